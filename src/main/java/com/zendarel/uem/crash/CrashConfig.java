/*
 * Holds the process-wide app key in a lazily created singleton and runs crash startup. When both
 * upload flags equal 1, init saves device info, uploads stored crash records and then installs the
 * uncaught-exception handler, in that order.
 */
package com.zendarel.uem.crash;

import android.app.Application;
import android.content.Context;

public final class CrashConfig {
	private static CrashConfig instance = null;

	private String appKey = null;
	
	private CrashConfig(){}	
	
	public synchronized static CrashConfig getInstance(){
		if(instance == null){
			synchronized (CrashConfig.class) {				
				if(instance == null)
					instance = new CrashConfig();
			}
		}
		return instance;
	}
	  
	public static boolean init(Application application){
		if(application == null) {
		 return false;
		}
		Context context = application.getApplicationContext();
		try {
		 int runFlag = NetUtil.getCrashUploadFlag(context);
		 int crashFlag = NetUtil.getUploadControlFlag(context);
		 if(runFlag == 1 && crashFlag == 1){
			 CrashDataStore.saveDeviceInfo(context);							
			 new CrashUploader(context).upload();
			 UncaughtHandler.getInstance().register(context);
		 }
		 // True means setup ran without throwing, even when the flags skipped all the work.
		 return true;
		} catch (Exception e) {
		 return false;
		}
	}

	public final void setAppKey(String appKey){
		this.appKey = appKey;
	}
	
	public final String getAppKey(){
		return this.appKey;
	}
}
