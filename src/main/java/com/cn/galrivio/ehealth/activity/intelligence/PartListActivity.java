/*
 * Shows the body-part list for one crowd and, beside it, the departments of the selected entry.
 * onCreate reads a serialized BodyPartResult from the private file partlist; when that yields
 * nothing it shows a loading spinner and fetches through HospitalManager, whose PartListCallback
 * fills the list and saves the result back to the file. partData2List then preselects the row
 * given by the position extra and clicks it, so the disease list is filled on open.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.BodyPartBean;
import com.cn.galrivio.ehealth.bean.BodyPartResult;
import com.cn.galrivio.ehealth.service.HospitalManager;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PartListActivity extends Activity {
	private ListView partList;
	ListView diseaseList;
	private int position;
	private int crowd;

	/**
	 * Any failure, such as a missing file on first launch or an unreadable object, returns null,
	 * which makes onCreate fetch from the network.
	 */
	private BodyPartResult loadPartResult() {
		FileInputStream fi = null;
		ObjectInputStream obi = null;
		BodyPartResult result = null;
		try {
			 fi = PartListActivity.this
					.openFileInput("partlist");
			 obi = new ObjectInputStream(fi);
			 result = (BodyPartResult) obi.readObject();
			 // The finally block still closes both streams after this return.
			 return result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fi != null) {
				try {
					fi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (obi != null) {
				try {
					obi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part_list);
		findViewById(R.id.real_back_ll).setOnClickListener(
				new PartListBackListener(this));
		((TextView) PartListActivity.this
				.findViewById(R.id.common_center_title_tv)).setText("症状列表");
		this.partList = ((ListView) findViewById(R.id.body_list));
		this.diseaseList = ((ListView) findViewById(R.id.disease_list));
		// The extra is 1-based: 18 becomes row 17, and a missing extra gives row 0.
		this.position = (getIntent().getIntExtra("position", 1) - 1);
		this.crowd = getIntent().getIntExtra("crowd", 0);
		BodyPartResult result = loadPartResult();
		if (result == null) {
			YmProgressLoading.show(PartListActivity.this, "正在加载");
			HospitalManager.getBodyPartList(PartListActivity.this,
					new PartListCallback(this));
		} else
			partData2List(result);
	}

	protected void partData2List(BodyPartResult result) {
		// crowd indexes the result's data list directly, so 0, 1 and 2 each pick one entry.
		BodyPartBean bean = result.getData().get(this.crowd);
		PartListAdapter<BodyPartBean.Disease> partListAdapter = new PartListAdapter<BodyPartBean.Disease>(
				PartListActivity.this, bean.getDiseaseData());
		partList.setAdapter(partListAdapter);
		partList.setOnItemClickListener(new PartItemClickListener(this,
				partListAdapter, bean));
		partList.setSelection(this.position);
		partListAdapter.setSelectItem(this.position);
		partListAdapter.notifyDataSetInvalidated();
		// Clicking programmatically runs PartItemClickListener for the preselected row, which
		// fills diseaseList; passing null convertView and parent works because PartListAdapter
		// inflates a new row each time.
		partList.performItemClick(
				partList.getAdapter().getView(position, null, null), position,
				partList.getItemIdAtPosition(position));
	}

	protected void saveFile(BodyPartResult result) {
		FileOutputStream fo = null;
		ObjectOutputStream obo = null;
		try {
			// MODE_PRIVATE replaces any earlier cache file.
			fo = PartListActivity.this.openFileOutput("partlist",
					Context.MODE_PRIVATE);
			obo = new ObjectOutputStream(fo);
			obo.writeObject(result);
			// push buffered object data out before the file stream is closed
			obo.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fo != null) {
				try {
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (obo != null) {
				try {
					obo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
