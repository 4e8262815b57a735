/*
 * Public facade for crash reporting: init stores the app key and, only in the app's main process,
 * hands off to CrashConfig.init, while onEvent queues a custom event on TaskExecutor. Both methods
 * swallow exceptions, so callers get false or nothing rather than a throw.
 */
package com.zendarel.uem.crash;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class CrashAgent {
	public static boolean init(Application application,String appKey){
		try{
		
			if(application == null || TextUtils.isEmpty(appKey)){
				return false;
			}
			
			// The key is stored before the process check, so secondary processes also hold it for
			// onEvent.
			CrashConfig.getInstance().setAppKey(appKey);

			int pid = android.os.Process.myPid();
			String processName = null;		
			ActivityManager am = (ActivityManager)application.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
			if(runningProcess != null){
				for(RunningAppProcessInfo process : runningProcess){
					if(process.pid == pid){
						processName = process.processName;
						break;
					}
				}
			}			
			
			// 仅在主进程中初始化
			if(processName != null && (processName.contains(":") || !application.getPackageName().equals(processName))){
				// A secondary process reports success without setting up capture; if no process
				// name was found, init goes on as if this were the main process.
				return true;
			}

			return CrashConfig.init(application);
		}catch(Exception e){}
     
		return false;
	}
	
	public static void onEvent(String event, String value, Context context){
		try{
			if(!TextUtils.isEmpty(event) && !TextUtils.isEmpty(value) && context != null){
				EventReporter reporter = EventReporter.getInstance();
				if(TextUtils.isEmpty(CrashConfig.getInstance().getAppKey())){
					return;
				}
				int runFlag = NetUtil.getCrashUploadFlag(context);
				int crashFlag = NetUtil.getUploadControlFlag(context);
				// Any nonzero value of both flags is enough to send an event, while
				// CrashConfig.init needs both to equal 1.
				if(runFlag != 0 && crashFlag != 0){
					TaskExecutor.execute(new EventTask(reporter, context, event, value));
				}
			}
		}catch(Exception e){}
	}
}
