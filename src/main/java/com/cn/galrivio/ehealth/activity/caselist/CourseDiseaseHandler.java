/*
 * Handles UI messages for the course-disease screen by their what code. 10010 and 10011 show and
 * hide the voice area, and 10012 starts the camera. 10013 passes obj back to the activity and
 * 10014 passes the whole message. 10015 and 10016 delete an attachment: arg1 is its index in
 * displayFiles and obj is its url. Both delete codes prune the activity's lists shared with
 * AddPictureRunnable and ImportPhotoRunnable, then rebind the grid with a fresh adapter.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cn.galrivio.ehealth.activity.picturemultiple.Bimp;
import com.cn.galrivio.ehealth.adapter.caselist.CourseDiseaseImagviewAdpater;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CourseDiseaseHandler extends Handler {
	//所属的新建病历诊疗信息界面
	final CourseDiseaseActivity activity;

	CourseDiseaseHandler(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity; 
	}

	@Override
	public final void handleMessage(Message message) {
		switch(message.what)
		{

			//显示语音区域
			case 10010:
				activity.yuyinLayout.setVisibility(View.VISIBLE);
				break;
				
			//隐藏语音区域
			case 10011:
				activity.yuyinLayout.setVisibility(View.GONE);
				break;
			
			case 10012:
				activity.startCameraForSetting();
				break;
				
			case 10013:
				activity.runObjectOnUiThread(message.obj);
				break;
				
			case 10014:
				activity.runMessageOnUiThread(message);
				break;
			case 10015:
				YmProgressLoading.show(activity, "正在删除，请稍等...");
	    		// obj must be non-null here, because toString is called on it.
	    		String path = message.obj.toString();
				
	    		//在展现集合中删除
	    		int deleteItemIndex = message.arg1;
	    		// Starting as "" means that when no file bean matches, the Bimp loop below
	    		// compares each image path with the empty string.
	    		String deleteItemUrl = "";
	    		// This removes by position only. recordFiles is a separate list, so it is cleaned
	    		// by url below.
	    		activity.displayFiles.remove(deleteItemIndex);
	    		
	    		// Going backwards keeps remove(j) from skipping the element that shifts into slot
	    		// j.
	    		for(int j=activity.fileBeans.size()-1;j>=0;j--){
	    			// fileBeans match by contains (a camera photo's url carries "file://", its file
	    			// does not), recordFiles by equals. If several file beans match, deleteItemUrl
	    			// ends with the lowest index's url.
	    			if(activity.fileBeans.get(j).getFile().toString().contains(path.replace("file://", "")))
	    			{
	    				deleteItemUrl = activity.fileBeans.get(j).getUrl();
	    				//在文件集合中删除
	    				activity.fileBeans.remove(j);
	    			}
	    		}
	    		//在记录集合中删除
	    		if(activity.recordFiles != null && activity.recordFiles.size()>0){
	    			for(int j=activity.recordFiles.size()-1;j>=0;j--){
	    				if(path.equals(activity.recordFiles.get(j).getUrl()))
	    				{
	    					activity.recordFiles.remove(j);
	    				}
		    		}
	    		}
	    		if(deleteItemUrl != null){
	    			// Drops every picker selection whose path equals the matched bean's url, so
	    			// the picker no longer counts that picture.
	    			for(int m=Bimp.tempSelectBitmap.size()-1;m>=0;m--){
	        			if(deleteItemUrl.equals(Bimp.tempSelectBitmap.get(m).getImagePath().toString()))
	        			{
	        				Bimp.tempSelectBitmap.remove(m);
	        			}
	        		}
	    		}
	    	
	    		activity.imageAdapter = new CourseDiseaseImagviewAdpater(activity, activity.displayFiles, activity.handler, activity.courseType);
	    		activity.imageGrid.setAdapter(activity.imageAdapter);
				activity.imageAdapter.notifyDataSetChanged();
				
				YmProgressLoading.close();
				
				break;
			// Unlike 10015, this only prunes displayFiles and recordFiles. fileBeans and
			// Bimp.tempSelectBitmap are left unchanged.
			case 10016:
				
				YmProgressLoading.show(activity, "正在删除，请稍等...");
				String path2 = message.obj.toString();
				
	    		//在展现集合中删除
	    		int deleteItemIndex2 = message.arg1;
	    		activity.displayFiles.remove(deleteItemIndex2);
	    		
	    		//在记录集合中删除
	    		if(activity.recordFiles != null && activity.recordFiles.size()>0){
	    			for(int j=activity.recordFiles.size()-1;j>=0;j--){
	    				if(path2.equals(activity.recordFiles.get(j).getUrl()))
	    				{
	    					activity.recordFiles.remove(j);
	    				}
		    		}
	    		}
	    	
	    		activity.imageAdapter = new CourseDiseaseImagviewAdpater(activity, activity.displayFiles, activity.handler, activity.courseType);
	    		activity.imageGrid.setAdapter(activity.imageAdapter);
				activity.imageAdapter.notifyDataSetChanged();
				
				YmProgressLoading.close();
				
				break;
			default:
				break;
		}
		super.handleMessage(message);
	}
}
