/*
 * Owns the app's SQLite database and exposes one static SQLiteDatabase, dbInstance, which the
 * office and hospital helpers query directly. The first constructor call opens a writable
 * database, and SQLiteOpenHelper runs onCreate when the file is new. Later calls keep the existing
 * instance. closeDatabase closes it and clears the field, so the next construction opens it again.
 */
package com.cn.galrivio.ehealth.dateBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {
	
	public static final String DB_NAME = "ehealth_db";
	public static final String DB_TABLENAME_FIND_OFFICE = "ehealth_doctor_office";
	public static final String DB_TABLENAME_FIND_HOSPITAL = "ehealth_hospital";
	public static final String DB_TABLENAME_MY_FOLLOWS = "ehealth_myfollows";  //我的关注

	/**
	 * Shared by all instances; it is null until the first constructor runs and null again after
	 * closeDatabase.
	 */
	public static SQLiteDatabase dbInstance = null;
	/**
	 * Passed to SQLiteOpenHelper as the schema version; raising it makes SQLiteOpenHelper call
	 * onUpgrade.
	 */
	public static final int VERSION = 1;
	
	public MyDBHelper(Context paramContext) {
		super(paramContext, DB_NAME, null, VERSION);
		// Only the first instance opens the database; later instances reuse the open one rather
		// than opening another.
		if (dbInstance == null) {
			dbInstance = getWritableDatabase();
		}
	}
	
	public static void closeDatabase() {
		
		// Does nothing when no database is open; if close throws, the trace is printed and
		// dbInstance keeps its old reference.
		if (MyDBHelper.dbInstance != null)
			try {
				MyDBHelper.dbInstance.close();
				MyDBHelper.dbInstance = null;
				return;
			} catch (Exception localException) {
				localException.printStackTrace();
				return;
			}
	}
	
	/**
	 * SQLiteOpenHelper calls this when the database file is first created; "if not exists" lets
	 * each statement run without error when its table is already present.
	 */
	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		
		// Each table is keyed by an autoincrement id, while the app's own ids (oid, hid, did) are
		// plain text columns with no unique constraint, so duplicates stay out only when callers
		// check first, as the office and hospital helpers do.
		StringBuilder localStringBuilder_office = new StringBuilder()
				.append("create table if not exists ").append(DB_TABLENAME_FIND_OFFICE).append(" (id integer primary key autoincrement,")
				.append("oid text,").append("title text,").append("parentid text,").append("level integer)");
		
		StringBuilder localStringBuilder_hospital = new StringBuilder()
		.append("create table if not exists ").append(DB_TABLENAME_FIND_HOSPITAL).append(" (id integer primary key autoincrement,")
		.append("hid text,").append("title text,").append("level text,").append("picture text,")
		.append("brief text,").append("phone text,").append("address text,").append("location_x text,").append("location_y text)");
		
		StringBuilder localStringBuilder_follows = new StringBuilder()
		.append("create table if not exists ").append(DB_TABLENAME_MY_FOLLOWS).append(" (id integer primary key autoincrement,")
		.append("did text,").append("truename text,").append("job_title text,").append("skilled text,").append("hospital text,")
		.append("avatar text,").append("department text)");
		
		// All three statements share one try, so if one fails, the statements after it are skipped
		// and the error is only printed.
		try {
			paramSQLiteDatabase.execSQL(localStringBuilder_office.toString());
			paramSQLiteDatabase.execSQL(localStringBuilder_hospital.toString());
			paramSQLiteDatabase.execSQL(localStringBuilder_follows.toString());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		
		
	}

	/**
	 * Left empty, so an upgrade keeps existing tables and their data unchanged.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
