package com.t3.zypwt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 省市区数据库: shipped in assets as province_city.db (tables provice, city, county, zones) and
 * copied to the app's databases on first use.
 */
public class ProvinceCityDb extends SQLiteOpenHelper {
	private static final String DB_NAME = "province_city.db";
	private final Context context;

	public ProvinceCityDb(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/** Copies the shipped database unless the app already holds it. */
	public void createDataBase() throws IOException {
		File target = context.getDatabasePath(DB_NAME);
		if (target.exists()) {
			return;
		}
		target.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(target);
		try {
			FileUtils.copy(in, out);
		} finally {
			out.close();
			in.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
