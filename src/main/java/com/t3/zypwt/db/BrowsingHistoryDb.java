/*
 * Opens browsing.db at schema version 1 and, when the file is first created, makes the browsing
 * table: an autoincrement _id plus eight varchar columns that BrowsingHistoryDAO reads and writes.
 */
package com.t3.zypwt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BrowsingHistoryDb extends SQLiteOpenHelper{

	public BrowsingHistoryDb(Context context) {
		super(context, "browsing.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table browsing (_id INTEGER PRIMARY KEY AUTOINCREMENT,itemid varchar,onlineid varchar,picurl varchar,itemname varchar,itemtime  varchar,itemaddress varchar,itemprice varchar,itemtype varchar)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
