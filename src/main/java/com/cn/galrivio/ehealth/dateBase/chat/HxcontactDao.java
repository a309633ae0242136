/*
 * Keeps chat contacts (Hxcontactbean) in the sickhxuers table of the per-account database from
 * DbOpenHelper. Each row is keyed by username, and the nick column carries the bean's truename.
 * Reads return every row, either as a map keyed by username or as a list in cursor order. Writes
 * go through replace, so saving an existing username overwrites that row; saveContactList rewrites
 * the whole table. Every method skips its work silently when the database is not open.
 */
package com.cn.galrivio.ehealth.dateBase.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人表
 */
public class HxcontactDao {


    private DbOpenHelper dbHelper;
    /**
     * DbOpenHelper builds the table schema from these constants; COLUMN_NAME_ID becomes the
     * primary key.
     */
    public static final String TABLE_NAME = "sickhxuers";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_AVATAR = "avatar";
    public static final String COLUMN_NAME_NICK = "nick";

    public HxcontactDao(Context context) {
        // Every DAO shares the singleton helper and so works on the same database.
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 删除一个联系人
     *
     * @param username
     */
    public void deleteContact(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Parameterised match on username; an unknown username deletes nothing.
            db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[]{username});
        }
    }

    /**
     * 删除所有联系人
     */

    public void deleteContacts() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // A null where clause removes every row.
            db.delete(TABLE_NAME, null, null);
        }
    }

    /**
     * 查询所有联系人
     */

    public Map<String, Hxcontactbean> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Stays empty when the database is closed or the table has no rows.
        Map<String, Hxcontactbean> users = new HashMap<String, Hxcontactbean>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            while (cursor.moveToNext()) {
                // Column indexes are looked up by name, so the column order of select * does not
                // matter.
                String username = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
                String nick = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK));
                String avatar = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR));
                Hxcontactbean user = new Hxcontactbean();
                user.setHximusername(username);
                // The nick column maps back to truename.
                user.setTruename(nick);
                user.setAvatar(avatar);
                // Usernames are the primary key, so no map entry is overwritten by a second row.
                users.put(username, user);
                

            }
            cursor.close();
        }
        return users;
    }

    /**
     * 查询所有联系人
     */

    public List<Hxcontactbean> getHXContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Same rows as getContactList, but kept in cursor order as a list.
        List<Hxcontactbean> users = new ArrayList<>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            while (cursor.moveToNext()) {
                String username = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
                String nick = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK));
                String avatar = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR));
                Hxcontactbean user = new Hxcontactbean();
                user.setHximusername(username);
                user.setTruename(nick);
                user.setAvatar(avatar);
                users.add(user);
            }
            cursor.close();
        }
        return users;
    }

    /**
     * 保存单个联系人
     */
    public void saveContact(Hxcontactbean user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getHximusername());
        // A null truename or avatar is left out of the values. Because replace deletes the old row
        // and inserts a new one, an omitted column ends up NULL instead of keeping its old value.
        if (user.getTruename() != null) {
            values.put(COLUMN_NAME_NICK, user.getTruename());
        }
        if (user.getAvatar() != null) {
            values.put(COLUMN_NAME_AVATAR, user.getAvatar());
        }

        if (db.isOpen()) {
            // This inserts or overwrites by username. Saving "u1" twice leaves one row holding the
            // second save's values.
            db.replace(TABLE_NAME, null, values);
        }

    }

    /**
     * 保存一组联系人（先清空原有联系人）
     */
    public void saveContactList(List<Hxcontactbean> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Clearing first drops contacts that are missing from the new list; an empty list
            // leaves the table empty.
            db.delete(TABLE_NAME, null, null);
            for (Hxcontactbean user : contactList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, user.getHximusername());
                if (user.getTruename() != null) {
                    values.put(COLUMN_NAME_NICK, user.getTruename());
                }
                if (user.getAvatar() != null) {
                // Unlike saveContact, this stores the avatar prefixed with PictureUtil.UrlHead, so
                // reads return the prefixed value.
                values.put(COLUMN_NAME_AVATAR, PictureUtil.UrlHead+user.getAvatar());
                }
                db.replace(TABLE_NAME, null, values);
            }
        }
    }


}
