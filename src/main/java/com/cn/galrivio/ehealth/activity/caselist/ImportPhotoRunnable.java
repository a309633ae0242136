package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.adapter.caselist.CourseDiseaseImagviewAdpater;
import com.cn.galrivio.ehealth.bean.FileBean;
import com.cn.galrivio.ehealth.bean.RecordFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ImportPhotoRunnable implements Runnable {
	//所属的新建病历诊疗信息界面
	final CourseDiseaseActivity activity;
	final Object data;

	ImportPhotoRunnable(CourseDiseaseActivity courseDiseaseActivity, Object data){
		activity = courseDiseaseActivity;
		this.data = data;
	}
	@Override
	public final void run() {
		if(data != null){
			activity.params.clear();
			// params then holds only this entry, so caseTitle becomes data.toString().
			activity.params.put("image_data", data.toString());
			if(activity.params != null){
				 Iterator<?> iterator = activity.params.entrySet().iterator();  
				    while(iterator.hasNext()){  
				    	Map.Entry<?,?> mapentry = (Map.Entry<?,?>) iterator.next();  
				    	mapentry.getKey();  
				    	activity.caseTitle = (String)mapentry.getValue();
				    	activity.fName = "file://"+ activity.caseTitle;
				    }  
			}
			
			// This empties the old list object, which the previous adapter still holds, before
			// displayFiles is pointed at a new clone.
			if(activity.displayFiles != null && activity.displayFiles.size() > 0){
				activity.displayFiles.clear();
			}
			
			RecordFile voicRecordFile = new RecordFile();
			voicRecordFile.setId("");
			
			voicRecordFile.setType(4);
			voicRecordFile.setUrl(activity.fName);
			activity.recordFiles.add(voicRecordFile);
			
			//列表末尾的添加按钮
			RecordFile addBtnImg = new RecordFile();
			addBtnImg.setId("0");
			addBtnImg.setType(0);
			addBtnImg.setUrl("");
			activity.displayFiles =  (List<RecordFile>)((ArrayList<RecordFile>)activity.recordFiles).clone();
			activity.displayFiles.add(addBtnImg);
			
			activity.imageAdapter = new CourseDiseaseImagviewAdpater(activity, activity.displayFiles, activity.handler, activity.courseType);
			
			activity.imageGrid.setAdapter(activity.imageAdapter);
			activity.imageAdapter.notifyDataSetChanged();
			
			// This bean gets id 0 and no url, unlike the beans from AddPictureRunnable.
			File file = new File(activity.caseTitle);
			
			FileBean fb = new FileBean();
			fb.setId(0);
			fb.setType(1);
			fb.setFile(file);
			activity.fileBeans.add(fb);
		
		}
	}

}
