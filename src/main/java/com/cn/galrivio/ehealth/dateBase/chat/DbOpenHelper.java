/*
 * Creates and upgrades one SQLite database per chat account, holding the contact table whose names
 * come from HxcontactDao's constants. A single helper is kept in a static field and handed out by
 * getInstance. closeDB closes that helper's connection and drops it, so the next getInstance call
 * builds a new one.
 */
package com.cn.galrivio.ehealth.dateBase.chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cn.galrivio.ehealth.util.EHealthApplication;

/**
 * 数据库帮助类，用来创建数据库和联系人表
 *
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;

    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        // The file name depends on the account; for example, account "abc" gives "abc_demo.db".
        // The account is read only when the helper is constructed.
        super(context, EHealthApplication.hanxinaccount + "_demo.db", null, DATABASE_VERSION);
    }

    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the long-lived helper from holding on to an
            // Activity.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }


    public void closeDB() {
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes the next getInstance build a new helper, which picks up
            // whatever account name is current at that time.
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String USERNAME_TABLE_CREATE = "CREATE TABLE "
                + HxcontactDao.TABLE_NAME + " ("
                + HxcontactDao.COLUMN_NAME_NICK + " TEXT, "
                + HxcontactDao.COLUMN_NAME_AVATAR + " TEXT, "
                + HxcontactDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY);";
        db.execSQL(USERNAME_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 databases lack the avatar column; newly created databases already get it
        // from onCreate.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + HxcontactDao.TABLE_NAME + " ADD COLUMN " +
                    HxcontactDao.COLUMN_NAME_AVATAR + " TEXT ;");
        }
    }

}
