/*
 * Keeps a history of viewed items in the browsing table that BrowsingHistoryDb creates. insert
 * checks query first and writes a row only for an itemid not yet stored. queryAll returns every
 * row as beans, newest first, while queryFirst, deleteOne and delete read or remove rows by itemid
 * or clear the table. Each method other than query opens the database through the helper and
 * closes it before returning.
 */
package com.t3.zypwt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.t3.zypwt.bean.BrowsingHistoryBean;

import java.util.ArrayList;

public class BrowsingHistoryDAO {

	private BrowsingHistoryDb historyhelper;

	public BrowsingHistoryDAO(Context context) {
		historyhelper = new BrowsingHistoryDb(context);
	}

	public void insert(BrowsingHistoryBean bhb) {
		SQLiteDatabase database = historyhelper.getWritableDatabase();
		// Deduplicates by itemid: when a row for it already exists the bean is dropped, not
		// updated, so that row keeps its first stored values.
		if(!query(bhb.getItemid())){
		ContentValues cv = new ContentValues();
		
		cv.put("itemid", bhb.getItemid());
		cv.put("onlineid", bhb.getOnlineid());
		cv.put("picurl", bhb.getPicurl());
		cv.put("itemname", bhb.getItemname());
		cv.put("itemtime", bhb.getItemtime());
		cv.put("itemaddress", bhb.getItemaddress());
		cv.put("itemprice", bhb.getItemprice());
		cv.put("itemtype", bhb.getItemtype());
		database.insert("browsing", null, cv);
		}
		database.close();
	}

	public boolean query(String itemid) {
		SQLiteDatabase database = historyhelper.getReadableDatabase();
		boolean result = false;
		Cursor cursor = database.query("browsing",
				new String[] { "itemid" }, "itemid=?",
				new String[] { itemid }, null, null, null);
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}

	public ArrayList<BrowsingHistoryBean> queryAll() {
		SQLiteDatabase database = historyhelper.getReadableDatabase();

		Cursor cursor = database
				.query("browsing", null, null, null, null, null, "_id DESC");
		ArrayList<BrowsingHistoryBean> result = new ArrayList<BrowsingHistoryBean>();

		while (cursor.moveToNext()) {
			
			//get the data and add it to the result
			BrowsingHistoryBean bean=new BrowsingHistoryBean();
			// These column names must match the schema created in BrowsingHistoryDb.
			String itemid = cursor.getString(cursor.getColumnIndex("itemid"));
			bean.setItemid(itemid);
			String onlineid = cursor.getString(cursor.getColumnIndex("onlineid"));
			bean.setOnlineid(onlineid);
			String picurl = cursor.getString(cursor.getColumnIndex("picurl"));
			bean.setPicurl(picurl);
			String itemname = cursor.getString(cursor.getColumnIndex("itemname"));
			bean.setItemname(itemname);
			String itemtime = cursor.getString(cursor.getColumnIndex("itemtime"));
			bean.setItemtime(itemtime);
			String itemaddress = cursor.getString(cursor.getColumnIndex("itemaddress"));
			bean.setItemaddress(itemaddress);
			String itemprice = cursor.getString(cursor.getColumnIndex("itemprice"));
			bean.setItemprice(itemprice);
			String itemtype = cursor.getString(cursor.getColumnIndex("itemtype"));
			bean.setItemtype(itemtype);
			result.add(bean);
		}
		cursor.close();
		database.close();
		return result;
	}
	public String queryFirst() {
		String itemid="";
		SQLiteDatabase database = historyhelper.getReadableDatabase();
		Cursor cursor = database
				.query("browsing", null, null, null, null, null, null);
		if (cursor.moveToFirst()) { 
			itemid = cursor.getString(cursor.getColumnIndex("itemid"));
		}
		cursor.close();
		database.close();
		return itemid;
	}
	public void deleteOne(String itemid) {
		SQLiteDatabase database = historyhelper.getWritableDatabase();
		// Removes every row with this itemid, which insert's check keeps to at most one.
		database.delete("browsing", "itemid=?", new String[]{itemid});
		database.close();
	}

	public void delete() {
		SQLiteDatabase database = historyhelper.getWritableDatabase();
		database.delete("browsing", null, null);
		database.close();
	}
}
