/*
 * Packs stored crash records into an AES-encrypted POST and deletes the uploaded records once the
 * server answers with code 200. upload fills the request field and passes this object, which is
 * also the ResponseListener, to an UploadThread. onUploadResponse then reads the timestamp and
 * record id that upload stored on the request.
 */
package com.zendarel.uem.crash;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.uem.crash.report.CrashReportBuilder;
import com.zendarel.uem.crash.net.HttpMethod;
import com.zendarel.uem.crash.net.ResponseListener;

import org.json.JSONObject;

public class CrashUploader implements ResponseListener {
    
    private Context context;
    HttpRequest request;
    
	public CrashUploader(Context context){
		this.context = context;
	}
	
	public final void upload(){

	        CrashDataStore.checkValue("上传异常信息");
	        request = new HttpRequest("https://crash.collector.example:18088/udcc/uploadCrash.html", this, HttpMethod.POST);
	        String appKey = CrashConfig.getInstance().getAppKey();
	        String currentDate = TimeUtil.getCurrentDate();
	        // The key comes from CrashDataStore.md5 over the current date, so the app key, payload
	        // and version string all share one key; a null date gives a null key.
	        String secretKey = currentDate == null ? null : CrashDataStore.md5(currentDate);
	
	        if(!TextUtils.isEmpty(appKey)){
	        	appKey   = CrashDataStore.encryptAes(appKey,secretKey);
	        }
	        
	        // Also catches encryption returning null or empty; nothing is sent without an
	        // encrypted app key.
	        if(appKey == null || appKey.isEmpty()){
	            onUploadFailure("");
	            return;
	        }
    	CrashReportBuilder builder = CrashReportBuilder.getInstance();
	    String[] report = builder.collectCrashData(context);
	
	    // report[0] is the JSON payload and report[1] the record id kept for pruning; an empty
	    // string or an empty JSON object means there is nothing to send.
	    if(report == null || report[0].equals(new JSONObject().toString()) ||  TextUtils.isEmpty(report[0])) {
	            CrashDataStore.checkValue("无异常信息");
	            onUploadFailure("");
	            return;
	    }
	        long timestamp  = System.currentTimeMillis();
			request.setTimestamp(timestamp);
			// The timestamp and record id ride on the request so the response handler knows which
			// records to delete.
			request.setRecordId(report[1]);
			CrashDataStore.checkValue("url = https://crash.collector.example:18088/udcc/uploadCrash.html");
			CrashDataStore.checkValue("upload data = " + report[0]);
			// Sent as a fixed version string, encrypted with the same date key.
			String version = CrashDataStore.encryptAes("2.3.11",secretKey);
			String data = CrashDataStore.encryptAes(report[0],secretKey);
			request.addParam("appKey",appKey);
			request.addParam("data",data);
			request.addParam("timeZone",TimeUtil.getTimeZoneOffset());
			request.addParam("version",version);
			new UploadThread(this).start();
	    }
	
	    @Override
	    public final void onUploadFailure(String response) {
	    	CrashDataStore.checkText("upload crash data failure " + response);
	    }
	    
	    @Override
	    public final void onUploadResponse(byte[] data, HttpRequest request) {
			try { 
			  String response = new String(data, "utf-8");
			  CrashDataStore.checkValue("post returned data：" + response);
			  if(!response.equals("")) {
			            JSONObject jsonObject = new JSONObject(response);
			            String code = jsonObject.optString("code");
			            // Any code other than 200 deletes nothing, so the records stay stored for
			            // a later upload.
			            if("200".equals(code)) {
			            	long curTime = request.getTimestamp();
			            	String id = request.getRecordId();
			            	long lastId = 0;
			            	// The record id bounds the deletion; without one, the send time is
			            	// used. For example, id "1500" passes 1500 to deleteRecordsBefore.
			            	if(!TextUtils.isEmpty(id)){
			                  lastId = Long.parseLong(id);
			                }else{
								lastId = curTime;
			                }
							CrashDataStore.checkValue("删除crash数据");
							CrashDataStore.getInstance(context).deleteRecordsBefore(lastId);
							CrashDataStore.saveDeviceInfo(context);
							CrashDataStore.checkValue("upload crash data success");
			            }
			        }
		    } catch (Exception e) {
				 // Parse errors, a non-numeric record id included, are only logged.
				 CrashDataStore.checkText("upload crash data failed");
		    } 
		}

}
