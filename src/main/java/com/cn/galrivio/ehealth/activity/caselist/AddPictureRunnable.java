/*
 * Adds one picked picture to the course-disease screen. message.obj holds the file path and arg1
 * is an index into Bimp.tempSelectBitmap. The path becomes a RecordFile with type 3 and a FileBean
 * with type 1, both stored in the activity's lists. The grid is then rebuilt from recordFiles.
 * CourseDiseaseHandler later removes these same entries when a delete message arrives.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Message;

import com.cn.galrivio.ehealth.activity.picturemultiple.Bimp;
import com.cn.galrivio.ehealth.adapter.caselist.CourseDiseaseImagviewAdpater;
import com.cn.galrivio.ehealth.bean.FileBean;
import com.cn.galrivio.ehealth.bean.RecordFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AddPictureRunnable implements Runnable {
	
	//所属的新建病历诊疗信息界面
	final CourseDiseaseActivity activity;
	
	//携带图片路径和所选图片位置的消息
	final Message message;

	AddPictureRunnable(CourseDiseaseActivity courseDiseaseActivity, Message message){
		activity = courseDiseaseActivity; 
		this.message = message;
	}
	
	@Override
	public final void run() {
		Object data = message.obj;
		// arg1 must be a valid index into Bimp.tempSelectBitmap, because both the record id and
		// the FileBean url are read from that entry.
		int position = message.arg1;
		if(data != null){
			// After clear and put, params holds only the "image_data" entry, so the loop below
			// sets caseTitle to data.toString().
			activity.params.clear();
			activity.params.put("image_data", data.toString());
			if(activity.params != null){
				 Iterator<?> iterator = activity.params.entrySet().iterator();  
				    while(iterator.hasNext()){  
				    	Map.Entry<?,?> mapentry = (Map.Entry<?,?>) iterator.next();  
				    	mapentry.getKey();  
				    	activity.caseTitle = (String)mapentry.getValue();
				    }  
			}
			RecordFile imageRecordFile = new RecordFile();
			imageRecordFile.setId(Bimp.tempSelectBitmap.get(position).getImageId());
			
			imageRecordFile.setType(3);
			imageRecordFile.setUrl(activity.caseTitle);
			activity.recordFiles.add(imageRecordFile);
			
			File file = new File(activity.caseTitle);
			
			FileBean fb = new FileBean();
			// The url is the picker's image path. Message 10015 in CourseDiseaseHandler compares
			// it with Bimp.tempSelectBitmap to drop the picture from the selection.
			fb.setId(1);
			fb.setType(1);
			fb.setFile(file);
			fb.setUrl(Bimp.tempSelectBitmap.get(position).getImagePath());
			activity.fileBeans.add(fb);
			
			//列表末尾的添加按钮
			RecordFile addBtnImg = new RecordFile();
			addBtnImg.setId("0");
			addBtnImg.setType(0);
			addBtnImg.setUrl("");
			// displayFiles is a shallow clone, so appending the add-button entry leaves
			// recordFiles without it. The grid therefore shows recordFiles plus one trailing
			// button cell.
			activity.displayFiles =  (List<RecordFile>)((ArrayList<RecordFile>)activity.recordFiles).clone();
			activity.displayFiles.add(addBtnImg);
			
			// A new adapter is built and set on each add instead of refreshing the old one.
			activity.imageAdapter = new CourseDiseaseImagviewAdpater(activity, activity.displayFiles, activity.handler, activity.courseType);
			
			activity.imageGrid.setAdapter(activity.imageAdapter);
			activity.imageAdapter.notifyDataSetChanged();
		
		}
	}

}
