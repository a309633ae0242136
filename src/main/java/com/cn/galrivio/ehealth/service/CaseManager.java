/*
 * Wraps the medical-record endpoints: listing and reading records, saving the title, patient
 * details, illness, diagnosis and course entries, uploading or deleting course media, and fetching
 * departments. Each method fills a BaseRequestParams for one path and calls the inherited get,
 * except the upload, which uses post. Several save methods read member_id from
 * EHealthApplication's current member instead of from a parameter. Those methods therefore depend
 * on a member being held there at the time of the call.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.CaseDetailResult;
import com.cn.galrivio.ehealth.bean.CaseListResult;
import com.cn.galrivio.ehealth.bean.Casebean;
import com.cn.galrivio.ehealth.bean.DepartmentResult;
import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.io.File;
import java.io.FileNotFoundException;

public class CaseManager extends HttpApiBase {

    // : 病例列表
    public static void getCaseList(Context context, String memberId, ResponseCallbackImpl<CaseListResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/myrecordlist");
        params.put("member_id", memberId);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // : 病历详情获取
    public static void getCaseDetails(Context context, String recordId, int recordType, ResponseCallbackImpl<CaseDetailResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/myrecordlistinfo");
        params.put("id", recordId);
        // The record type is sent here as rank, whereas the save methods send it as record_type.
        params.put("rank", recordType);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：修改病历标题接口
    public static void saveCaseTitle(Context context, String id, String memberId, int recordType, String title, ResponseCallbackImpl<Casebean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/recordtitle");
        params.put("id", id);
        params.put("member_id", EHealthApplication.getInstance().getMember().member_id);
        params.put("record_type", recordType);
        params.put("title", title);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：保存患者信息接口
    public static void savePatientInfo(Context context, String id, String name, int gender, String brithday, int age, String phone, String idcard, String clinic_time, String department_id,
                                       int recordType, String member_id, ResponseCallbackImpl<Casebean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/savepatientsinfo");
        params.put("id", id);
        params.put("name", name);
        params.put("gender", gender);
        // Each argument maps to a key of the same name, brithday included; gender, age and
        // recordType are put as ints.
        params.put("brithday", brithday);
        params.put("age", age);
        params.put("phone", phone);
        params.put("idcard", idcard);
        params.put("clinic_time", clinic_time);
        params.put("department_id", department_id);
        params.put("record_type", recordType);
        // Unlike the other save methods, this one takes member_id from the caller's argument
        // rather than from the application's current member.
        params.put("member_id", member_id);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：保存现病史接口
    public static void saveIllness(Context context, String id, String illness, int recordType, ResponseCallbackImpl<Casebean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/saveillness");
        params.put("id", id);
        params.put("illness", illness);
        params.put("member_id", EHealthApplication.getInstance().getMember().member_id);
        params.put("record_type", recordType);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：保存确诊病情接口
    public static void saveDiagnose(Context context, String id, String diagnosis, int recordType, ResponseCallbackImpl<Casebean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/savediagnosis");
        params.put("id", id);
        params.put("diagnosis", diagnosis);
        params.put("member_id", EHealthApplication.getInstance().getMember().member_id);
        params.put("record_type", recordType);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：保存病历病程接口
    public static void addDiseaseCourse(Context context, String disease_id, String courseId,int course_type, String content, String ctime, int record_type, ResponseCallbackImpl<DiseaseCourseResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/savediseasecourse");
        // disease_id is sent under id and courseId under diseaseid.
        params.put("id", disease_id);
        params.put("diseaseid", courseId);
        params.put("course_type", course_type);
        params.put("content", content);
        params.put("ctime", ctime);
        // type is fixed at 3 and is separate from the caller's course_type.
        params.put("type", 3);
        params.put("record_type", record_type);
        params.put("member_id", EHealthApplication.getInstance().getMember().member_id);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：保存图片描述与文件（type 为 2 时按音频上传）
    public static void addDiseaseCourseImage(Context context, String disease_id, String courseId, int type, File image, int record_type, ResponseCallbackImpl<DiseaseCourseResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/saveupload");
        params.put("id", disease_id);
        // An empty courseId leaves diseaseid out of the upload; a null courseId is still put.
        if (!"".equals(courseId)) {
            params.put("diseaseid", courseId);
        }
        params.put("type", type);
        // The JSON streamer is switched off before the file is added, so the fields and the file
        // go as ordinary request parameters rather than as one JSON stream.
        params.setUseJsonStreamer(false);
        try {
            // type 2 sends the file with the audio/x-mei-aac content type; any other type uses
            // put's plain file overload.
            if (type == 2) {
                params.put("data", image, "audio/x-mei-aac");
            } else {
                params.put("data", image);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("member_id", EHealthApplication.getInstance().getMember().member_id);
        params.put("record_type", record_type);

        // This is the only call in the class that is sent with post.
        post(context, getBaseUrl(), params, responseCallback);
    }

    // ：执行删除图片
    public static void delDiseaseCourseImage(Context context, String id, ResponseCallbackImpl<DiseaseCourseResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/delimgovi");
        // Deletion sends only the id, with no member and no record type.
        params.put("id", id);
        get(context, getBaseUrl(), params, responseCallback);
    }

    public static void getDepartment(Context context, ResponseCallbackImpl<DepartmentResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientapi/getdepartment");
        // The department list takes only the fixed we_account_id and no member.
        params.put("we_account_id", "100102200");
        get(context, getBaseUrl(), params, responseCallback);
    }
}
