/*
 * Reads province, city and county lookup lists from the database behind ProvinceCityDb, which the
 * constructor first asks to createDataBase. queryProvince and queryCityOrCounty return each row's
 * ID and name as two index-aligned lists in a CursorsBean, ordered by the RANK column. queryById
 * returns a single column value. Each query opens the database through the helper and closes it
 * before returning.
 */
package com.t3.zypwt.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.t3.zypwt.bean.CursorsBean;

import java.io.IOException;
import java.util.ArrayList;

public class ProvinceCitydbDAO {

	private ProvinceCityDb db;

	public ProvinceCitydbDAO(Context context) {
		db = new ProvinceCityDb(context);
		// An IOException is only printed, so the DAO is still built and later queries run against
		// whatever the helper then opens.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void insert(String words) {
		
	}

	

	public void queryAll() {
		
	}

	public CursorsBean queryProvince() {
		ArrayList<String> province = new ArrayList<String>();
		ArrayList<Integer> provinceid = new ArrayList<Integer>();
		SQLiteDatabase database = db.getReadableDatabase();
		Cursor cursor = database.query("provice", new String[] { "ID", "PROVINCE_NAME" },
				 null, null, null, null,
				"RANK");
		while (cursor.moveToNext()) {
			String provincename = cursor.getString(cursor.getColumnIndex("PROVINCE_NAME"));
			province.add(provincename);
			int id = cursor.getInt(cursor.getColumnIndex("ID"));
			provinceid.add(id);
		}
		CursorsBean bean=new CursorsBean(provinceid,province);
		cursor.close();
		database.close();
		return bean;

	}
	public CursorsBean queryCityOrCounty(String table,String Column,String selection,String selectionArgs) {
		ArrayList<String> province = new ArrayList<String>();
		ArrayList<Integer> provinceid = new ArrayList<Integer>();
		SQLiteDatabase database = db.getReadableDatabase();
		// selection must hold exactly one ? placeholder, such as "ID=?", because exactly one
		// argument is bound; Column must name an existing column of the table.
		Cursor cursor = database.query(table, new String[] { "ID", Column },
				 selection, new String[]{selectionArgs}, null, null,
				"RANK");
		while (cursor.moveToNext()) {
			String provincename = cursor.getString(cursor.getColumnIndex(Column));
			province.add(provincename);
			int id = cursor.getInt(cursor.getColumnIndex("ID"));
			provinceid.add(id);
		}
		CursorsBean bean=new CursorsBean(provinceid,province);
		cursor.close();
		database.close();
		return bean;

	}
	


	public String queryById(String table,String Column,String selection,String selectionArgs) {
		String name=null;
		SQLiteDatabase database = db.getReadableDatabase();
		// name stays null when no row matches; otherwise the first matching row's value is
		// returned.
		Cursor cursor = database.query(table, new String[] { Column },
				 selection, new String[]{selectionArgs}, null, null,
				null);
		if (cursor.moveToNext()) {
		name = cursor.getString(cursor.getColumnIndex(Column));
		}
	
		cursor.close();
		database.close();
		return name;

	}
}
