package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;

import java.util.Iterator;
import java.util.Map;

/**
 * Opens the course screen for one image path, passed as a file URI together with the case id.
 */
final class OpenCourseImageRunnable implements Runnable {
	
	//所属的病例详情界面
	final CaseDetailsActivity activity;
	final Object data;

	OpenCourseImageRunnable(CaseDetailsActivity caseDetailsActivity, Object data){
		this.activity = caseDetailsActivity;
		this.data = data;
	}
	
	@Override
	public final void run() {
		// A null path does nothing, and no screen is opened.
		if(data != null){
			activity.params.clear();
			activity.params.put("image_data", data.toString());
			if(activity.params != null){
				 Iterator<?> iterator = activity.params.entrySet().iterator();  
				    while(iterator.hasNext()){  
				    	Map.Entry<?,?> mapentry = (Map.Entry<?,?>) iterator.next();  
				    	mapentry.getKey();  
				    	activity.courseTypeName = (String)mapentry.getValue();
				    	activity.fName = "file://"+ activity.courseTypeName;
				    }  
			}
			Intent intent=new Intent(activity,CourseDiseaseActivity.class);
	    	intent.putExtra("FNAME", activity.fName);
	    	intent.putExtra("CASEID", activity.caseId);
	    	activity.startActivityForResult(intent,CaseDetailsActivity.COURSEDISEASEREQUESTCODE);
		}
	}

}
