/*
 * Keeps a list of search words in the search table of the SearchHistory helper. insert asks query
 * whether the exact word is already stored and adds a row only if it is not. queryAll returns all
 * words, newest first, and delete clears the table.
 */
package com.t3.zypwt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SearchHistoryDAO {

	private SearchHistory historyhelper;

	public SearchHistoryDAO(Context context) {
		historyhelper = new SearchHistory(context);
	}

	public void insert(String words) {
		SQLiteDatabase database = historyhelper.getWritableDatabase();
		// A repeated word is not added again, so it keeps the _id of its first search and does not
		// move to the top of queryAll's list.
		if(!query(words)){
		ContentValues cv = new ContentValues();
		cv.put("words", words);
		database.insert("search", null, cv);
		}
		database.close();
	}

	public boolean query(String words) {
		SQLiteDatabase database = historyhelper.getReadableDatabase();
		boolean result = false;
		Cursor cursor = database.query("search",
				new String[] { "words" }, "words=?",
				new String[] { words }, null, null, null);
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}

	public ArrayList<String> queryAll() {
		SQLiteDatabase database = historyhelper.getReadableDatabase();
		
		Cursor cursor = database
				.query("search", null, null, null, null, null, "_id DESC");
		ArrayList<String> result = new ArrayList<String>();

		while (cursor.moveToNext()) {
			String word = cursor.getString(cursor.getColumnIndex("words"));
			result.add(word);
		}
		cursor.close();
		database.close();
		return result;
	}

	public void delete() {
		SQLiteDatabase database = historyhelper.getWritableDatabase();
		database.delete("search", null, null);
		database.close();
	}
}
