/*
 * Opens or creates search.db at version 1 with one table of search words; an upgrade does nothing.
 */
package com.t3.zypwt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史: table search(_id, words) in search.db.
 */
public class SearchHistory extends SQLiteOpenHelper {

	public SearchHistory(Context context) {
		super(context, "search.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when search.db doesn't exist yet; _id autoincrements, so each saved word gets
		// its own row, duplicates included.
		db.execSQL("create table search (_id INTEGER PRIMARY KEY AUTOINCREMENT, words varchar)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
