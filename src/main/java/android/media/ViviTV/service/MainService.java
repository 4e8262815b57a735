/*
 * Background worker started with the service. onCreate sets the running flag and starts a thread
 * on run(), which loops through three steps: an update check against MainApp.baseUrl, a
 * MainApp.isTrial() call and a six-hour sleep. onDestroy clears the flag, but the loop only sees
 * the change after its current sleep ends.
 */
package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.IBinder;
import android.util.Log;

import unnamed.BroadcastActions;

public class MainService extends Service implements Runnable {
	private boolean running = false;
	private int runCount = 0;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("ViviTV/MainSvc", "service ................onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		(new Thread(this)).start();
		Log.d("ViviTV/MainSvc", "service ................onCreate");
	}

	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
		Log.d("ViviTV/MainSvc", "service ................onDestroy");
	}

	@Override
	public void run() {
		while (running) {
			MainApp.logFunc("MainSrv","parseLive");
			String url = MainApp.baseUrl;
			// Failures of the update check are caught, so one bad pass does not end the loop.
			try {
				MainApp.logFunc("MainSrv","parseUpdInfo");
				BroadcastActions.checkUpdate(this, url);
				MainApp.logEnd("MainSrv","parseUpdInfo");
			} catch (Exception e) {
				e.printStackTrace();
			}

			MainApp.isTrial();

			try {
				Thread.sleep(21600000);//6 hours
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			runCount++;
		}
	}
}
