/*
 * Caches hospital records in the shared SQLite hospital table opened through MyDBHelper. The
 * constructor must run before any other method, because MyDBHelper's constructor sets the static
 * dbInstance that every query uses. getAllHospital maps each row into a Hospital through its
 * setters, and getHospitalNameById returns one title by hid. insert works as an upsert: it calls
 * query to check for the hid, then either inserts a new row or calls update.
 */
package com.cn.galrivio.ehealth.dateBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cn.galrivio.ehealth.bean.Hospital;

import java.util.ArrayList;
import java.util.List;

public class HospitalDBHelper {

	/**
	 * Builds a MyDBHelper only for its effect on the static MyDBHelper.dbInstance; the helper
	 * object itself is not kept.
	 */
	public HospitalDBHelper(Context paramContext) {

		// opens the shared database instance
		new MyDBHelper(paramContext);
	}

	
	public ArrayList<Hospital> getAllHospital(){
		
		
		ArrayList<Hospital> listvalue = new ArrayList<Hospital>();
		// Runs an unfiltered query over all hospital rows; an empty table yields an empty list,
		// not null.
		Cursor local_cs = MyDBHelper.dbInstance.query(MyDBHelper.DB_TABLENAME_FIND_HOSPITAL, null, null, null, null, null, null);
		while (local_cs.moveToNext()) {
			
			Hospital hospital = new Hospital();
			String id = local_cs.getString(local_cs.getColumnIndex("hid"));
			hospital.setId(id);
			String title = local_cs.getString(local_cs.getColumnIndex("title"));
			hospital.setTitle(title);
			// level is read as text, which matches the text column that MyDBHelper creates for
			// this table.
			String level = local_cs.getString(local_cs.getColumnIndex("level"));
			hospital.setLevel(level);
			String picture = local_cs.getString(local_cs.getColumnIndex("picture"));
			hospital.setPicture(picture);
			String brief = local_cs.getString(local_cs.getColumnIndex("brief"));
			hospital.setBrief(brief);
			String phone = local_cs.getString(local_cs.getColumnIndex("phone"));
			hospital.setPhone(phone);
			String address = local_cs.getString(local_cs.getColumnIndex("address"));
			hospital.setAddress(address);
			String location_x = local_cs.getString(local_cs.getColumnIndex("location_x"));
			hospital.setLocation_x(location_x);
			String location_y = local_cs.getString(local_cs.getColumnIndex("location_y"));
			hospital.setLocation_y(location_y);
			listvalue.add(hospital);
		}
		local_cs.close();
		return listvalue;
	}
	
	public String getHospitalNameById(String hid) {

		// Stays null when no row has this hid.
		String locaStr = null;

		Cursor localCursor = MyDBHelper.dbInstance.query(MyDBHelper.DB_TABLENAME_FIND_HOSPITAL, null, "hid=?", new String[] { hid },
				null, null, null, null);
		// If several rows share the hid, each pass overwrites locaStr, so the title of the last
		// row returned wins.
		while (localCursor.moveToNext()) {
			locaStr = localCursor.getString(localCursor.getColumnIndex("title"));
		}
		localCursor.close();
		
		return locaStr;
	}
	

	/**
	 * Returns false on every path, so its result carries no success information.
	 */
	public boolean insert(List<Hospital> list) {

		int size = list.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {

				Hospital hospital = list.get(i);
				try {
					// The hid lookup picks the branch: a count of 0 inserts a full row, and any
					// other count calls update.
					Cursor existing = query(hospital);
					int count = existing.getCount();
					existing.close();
					if (count == 0) {
						ContentValues localContentValues = new ContentValues();

						localContentValues.put("hid", hospital.id);
						localContentValues.put("title", hospital.title);
						localContentValues.put("level", hospital.level);
						localContentValues.put("picture", hospital.picture);
						localContentValues.put("brief", hospital.brief);
						localContentValues.put("phone", hospital.phone);
						localContentValues.put("address", hospital.address);
						localContentValues.put("location_x", hospital.location_x);
						localContentValues.put("location_y", hospital.location_y);
						
						// Writes the hid plus all eight data columns; location_x and location_y go
						// in as text.
						MyDBHelper.dbInstance.insert(MyDBHelper.DB_TABLENAME_FIND_HOSPITAL, null, localContentValues);
					}else{
						// update rewrites every row with this hid, so duplicates already stored
						// all receive the new values.
						update(hospital);
					}
				} catch (Exception e) {
					// An exception for one hospital is printed, and the loop continues with the
					// next.
					e.printStackTrace();
				}

			}
		}

		return false;
	}

	/**
	 * 查询数据
	 * 
	 * @param hospital
	 * @return
	 */
	public Cursor query(Hospital hospital) {

		// Returns a cursor over all columns of the rows with this hid; the caller must close it.
		return MyDBHelper.dbInstance.query(MyDBHelper.DB_TABLENAME_FIND_HOSPITAL, null, "hid=?", new String[] { hospital.id }, null, null,
				null, null);

	}

	/**
	 * Writes the eight data columns by hid and leaves hid itself unchanged; when no row matches,
	 * nothing is written.
	 */
	public void update(Hospital hospital) {

		ContentValues localContentValues = new ContentValues();
		localContentValues.put("title", hospital.title);
		localContentValues.put("level", hospital.level);
		localContentValues.put("picture", hospital.picture);
		localContentValues.put("brief", hospital.brief);
		localContentValues.put("phone", hospital.phone);
		localContentValues.put("address", hospital.address);
		localContentValues.put("location_x", hospital.location_x);
		localContentValues.put("location_y", hospital.location_y);

		MyDBHelper.dbInstance.update(MyDBHelper.DB_TABLENAME_FIND_HOSPITAL, localContentValues, "hid=?", new String[] { hospital.id });

	}
}
