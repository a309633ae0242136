/*
 * Reads and writes office rows in the shared SQLite table that MyDBHelper opens, and rebuilds them
 * into a parent-child tree. The constructor must run first, because the MyDBHelper it creates sets
 * the static dbInstance that every method here uses. getAllOffices loads all rows and nests each
 * office whose parentid is not "0" under its parent. insert adds only offices whose oid is not
 * already stored, using query for the check. update rewrites title, parentid and level by oid.
 */
package com.cn.galrivio.ehealth.dateBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cn.galrivio.ehealth.bean.Office;

import java.util.ArrayList;
import java.util.List;

public class DocOfficeDBHelper {
	
	/**
	 * MyDBHelper sets its static dbInstance only while that is still null, so later helpers reuse
	 * the database opened first.
	 */
	public DocOfficeDBHelper(Context paramContext) {

		// opens the shared database instance
		new MyDBHelper(paramContext);
	}
	
	public ArrayList<Office> getAllOffices(){
		
		ArrayList<Office> treeoffice = new ArrayList<Office>();
		ArrayList<Office> listvalue = new ArrayList<Office>();
		
		// Reads every row of the office table with no filter or ordering, so child order inside
		// each son list follows the row order the query returns.
		Cursor local_cs = MyDBHelper.dbInstance.query(MyDBHelper.DB_TABLENAME_FIND_OFFICE, null, null, null, null, null, null);
		while (local_cs.moveToNext()) {
			
			String id = local_cs.getString(local_cs.getColumnIndex("oid"));
			String title = local_cs.getString(local_cs.getColumnIndex("title"));
			String parent_id = local_cs.getString(local_cs.getColumnIndex("parentid"));
			int level = local_cs.getInt(local_cs.getColumnIndex("level"));
			Office localHospital = new Office(id, title, parent_id, level);
			listvalue.add(localHospital);
		}

		// treeoffice starts as a copy of all offices; children are then moved out of it into their
		// parent's son list, so roots and offices whose parent is not found stay at the top level.
		treeoffice.addAll(listvalue);
		for (int i = 0; i < listvalue.size(); i++) {

			Office office = listvalue.get(i);
			// Offices whose parent_id is "0" are roots and are left in place; a null parent_id
			// would throw on this equals call.
			if (!office.parent_id.equals("0")) {

				// The parent is searched only among entries still in treeoffice, and only the
				// first one with a matching id receives the child.
				for (int j = 0; j < treeoffice.size(); j++) {

					Office twooffice = treeoffice.get(j);

					if (office.parent_id.equals(twooffice.id)) {

						twooffice.son.add(office);
						// twooffice is the object already in the list, so this set changes nothing
						// in the list; the add to son has already updated the parent.
						treeoffice.set(j, twooffice);

						// Removes the first top-level entry that carries the child's id, so the
						// child then appears only inside its parent's son list.
						for (int k = 0; k < treeoffice.size(); k++) {

							Office officeremove = treeoffice.get(k);
							if (officeremove.id.equals(office.id)) {
								treeoffice.remove(k);
								break;
							}
						}
						break;
					}
				}

			}
		}
		local_cs.close();
		return treeoffice;
	}

	
	/**
	 * 添加数据至数据库
	 */
	public void insert(List<Office> offices) {

		// A null list throws here, and an empty list simply skips the loop.
		int size = offices.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {

				Office office = offices.get(i);
				try {
					// Looks up rows with the same oid; the count check makes insert skip offices
					// already stored rather than update them.
					Cursor existing = query(office);
					int count;
					try {
						count = existing.getCount();
					} finally {
						existing.close();
					}
					if (count == 0) {
						ContentValues localContentValues = new ContentValues();
						
						localContentValues.put("oid", office.id);
						localContentValues.put("title", office.title);
						localContentValues.put("parentid", office.parent_id);
						localContentValues.put("level", office.level);
						MyDBHelper.dbInstance.insert(MyDBHelper.DB_TABLENAME_FIND_OFFICE, null, localContentValues);
					}
				} catch (Exception e) {
					// A failure for one office is printed, and the loop goes on to the next one.
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 查询数据
	 * @param office
	 * @return
	 */
	public Cursor query(Office office) {

		// Selects all columns of the rows whose oid equals office.id; the caller owns the returned
		// cursor and must close it, as insert does.
		return MyDBHelper.dbInstance.query(MyDBHelper.DB_TABLENAME_FIND_OFFICE, null, "oid=?", new String[] { office.id }, null, null,
				null, null);

	}
	
	
	/**
	 * Overwrites title, parentid and level on every row with this oid; the oid itself is not
	 * changed, and no row is added when none matches.
	 */
	public void update(Office office){
		
		ContentValues localContentValues = new ContentValues();
		
		localContentValues.put("title", office.title);
		localContentValues.put("parentid", office.parent_id);
		localContentValues.put("level", office.level);
		MyDBHelper.dbInstance.update(MyDBHelper.DB_TABLENAME_FIND_OFFICE, localContentValues, "oid=?", new String[] { office.id });
	}
	
	
}
