/*
 * IntentService that runs queued requests one at a time on its worker thread and picks the job
 * from the "imsg" extra. An update request fetches update info and posts ApkUpdateRunnable to the
 * main looper. A play-log request sends a GET carrying the channel id. The static updateApk
 * compares version codes, downloads a newer APK and announces the result with a sticky broadcast.
 */
package android.media.ViviTV.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ApkUpdateInfo;
import android.os.Handler;
import android.os.Looper;

import unnamed.ApkUpdateRunnable;
import unnamed.BroadcastActions;
import unnamed.HttpClient;
import unnamed.NetworkHelper;
import unnamed.UrlBuilder;

public class TaskService extends IntentService {

	public TaskService() {
		super("Task");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The extra must be present, since a missing one makes msg null and equals then throws.
		String msg = intent.getStringExtra("imsg");
		if(msg.equals("updatelive")){
		}else if(msg.equals("updateapk")){
			// Update checks are skipped unless MainApp.isThirdPartyChannel is set.
			if(!MainApp.isThirdPartyChannel)
				return;
			final TaskService ts = this;
			final String url = MainApp.baseUrl;//我们服务器的链接地址
			MainApp.logFunc("TaskService","parseUpdInf");
			final ApkUpdateInfo ui = BroadcastActions.checkUpdate(ts, url);
			MainApp.logEnd("TaskService","parseUpdInf");
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new ApkUpdateRunnable(ts, ui));
		}else if(msg.equals("reportLivePlayLog")){
			final int channelId = intent.getIntExtra("channelid", 0);
			MainApp.logFunc("TaskService","reportLp");
			String urlbase = MainApp.baseUrl + "ReportLivePlayLog.aspx";
			boolean isNet = NetworkHelper.isNetworkAvailable(this);
			if(isNet){
				StringBuilder urlsb = new StringBuilder(urlbase);
				urlsb.append("?channelid=");
				urlsb.append(String.valueOf(channelId));
				// For channel 12 this gives baseUrl + "ReportLivePlayLog.aspx?channelid=12", to
				// which UrlBuilder adds its parameters.
				String reqUrl = urlsb.toString();
				reqUrl = UrlBuilder.appendParams(reqUrl);	
				HttpClient.get(reqUrl);
			}
			MainApp.logEnd("TaskService","reportLp");		
		}
	}

	public static void updateApk(TaskService service, ApkUpdateInfo ui) {
		MainApp.logFunc("TaskService","updApk");	
		if (ui != null) {
			try {
				PackageInfo packageInfo = service.getPackageManager().getPackageInfo(
				service.getApplication().getPackageName(), 0);
				int cv = packageInfo.versionCode;
				int sv = ui.verCode;
				Intent versionIntent = new Intent("android.media.ViviTV.ACRION.NewZealandClientApkUpdate_check");
				// Downloads only when the server code is higher: installed 10 with server 11
				// downloads, while equal codes do not.
				if (sv > cv) {
					String savepath = BroadcastActions.downloadApk(service, ui.apkurl, ui.apkmd5);
					if (savepath != null) {
						ui.apkpath = savepath;
						versionIntent.putExtra("updatemsg", ui.instruction);
						versionIntent.putExtra("filepath", ui.apkpath);// 文件保存路径
						versionIntent.putExtra("version", ui.verCode);// 最新版本号
						versionIntent.putExtra("type",ui.type);
					}
				}
				// Sent in every case, without extras when there is no newer version or the
				// download returns null. Because it is sticky, receivers registered later still
				// get it.
				service.sendStickyBroadcast(versionIntent);
			} catch (Exception e) {
			}
		}
		MainApp.logEnd("TaskService","updApk");
	}

}
