/*
 * Splash screen that shows a launcher image and asks for storage, network and phone-state
 * permissions. It then prepares home page data before opening HomeActivityV3. initData either
 * starts HomeDataTask directly or, when the cached area is missing or stale, starts
 * ConfigLoadTask; it also starts a 6-second countdown and a 15-second timeout task. HomeDataTask
 * fills the shared homePageInfo field off the main thread and sets readyToEnter on the main
 * thread. gotoHome and loadHomeData both cache homePageInfo in VideoPlayAuthBiz under
 * "homePageData", start the home screen and finish; static methods let helper classes show an
 * error dialog, save the preload image URL or start theme loading.
 */
package android.media.ViviTV;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.model.ActiveBean;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.StatisticsBaseInfo;
import android.media.ViviTV.model.UserInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.HomeActivityV3;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

import unnamed.AnalyticsReporter;
import unnamed.ChannelMap;
import unnamed.ConfigLoadTask;
import unnamed.DialogDismissListener;
import unnamed.LoadErrorDialogShowListener;
import unnamed.HomePageManager;
import unnamed.PathUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRationale;
import unnamed.RangeSelector;
import unnamed.PreloadPicTask;
import unnamed.SplashCountDownTimer;
import unnamed.ThemeDataTask;
import unnamed.TimeoutTask;
import unnamed.VideoPlayAuthBiz;

public class Pre_launcher extends BaseActivity implements View.OnClickListener {

	/**
	 * Ticks every 1000 ms for 6000 ms; it is cancelled in onStop and when the user enters early by
	 * clicking the top image.
	 */
	private CountDownTimer countDownTimer = new SplashCountDownTimer(this, 6000L, 1000L);
	private Context context;
	private HomePageInfo homePageInfo;
	private Toast toast = null;
	private String baseUrl = MainApp.baseUrl;
	public TextView tipView;
	/**
	 * Only read in HomeDataTask.onPostExecute; while false, that method marks the screen ready but
	 * leaves navigation to gotoHome or loadHomeData.
	 */
	private boolean dataLoaded = false;
	/**
	 * Gates entering the home screen by the DPAD center key or by clicking the top image; set once
	 * home data handling has finished.
	 */
	public boolean readyToEnter = false;
	/**
	 * Runs timeoutTask once after 15 seconds; gotoHome and onClick cancel it, and a cancelled
	 * Timer accepts no further schedules.
	 */
	private Timer timer = new Timer();
	private ImageView topImage;
	// Validity of the cached area type: 30 days, in seconds
	private long expireMillis = 2592000L;
	/**
	 * Loads startup data off the main thread; the String parameters passed to execute are not read
	 * by doInBackground.
	 */
	public final class HomeDataTask extends AsyncTask {

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected final Object doInBackground(Object[] arg0) {

			// Returns a Boolean that is true only when both an active bean and home page info were
			// obtained; onPostExecute uses it to decide whether to cache the home page data.
			startFunc("prew-doback");

			startFunc("BfrPwGtHsh");
			publishProgress(new String[]{getResources().getString(R.string.data_sync_home_page)});

			MainApp.getDeviceKey();


			endFunc("BfrPwGtHsh");
			Log.i(TAG, "doInBackground: 1");



			startFunc("BfrPwLdPic");

			PreloadPicTask preloadPicTask = new PreloadPicTask(Pre_launcher.this);
			// Picture preloading runs in parallel on the shared executor; this task does not wait
			// for it to finish.
			preloadPicTask.executeOnExecutor(MainApp.executor);
			endFunc("BfrPwLdPic");


			startFunc("BfrPwGtActBn");
			MainApp.isStartCache();
			Boolean result = getActiveBean() != null;
			endFunc("BfrPwGtActBn");

			Log.i(TAG, "doInBackground: 2");


			startFunc("BfrPwGtHmDt");
			// Stored in the shared field so gotoHome can later pass it on; null means the fetch
			// failed, and gotoHome then stays on the splash screen.
			homePageInfo = HomePageManager.saveHomePage(context, baseUrl + "getThemeData");

			Log.i(TAG, "doInBackground: 3");

			result = result && homePageInfo != null;

			endFunc("BfrPwGtHmDt");
			if (homePageInfo == null) {
				startFunc("BfrPwGHD_FAIL!!serious!!");

			}


			startFunc("parsead");

			endFunc("parsead");
			Log.i(TAG, "doInBackground: 4");
			startFunc("gp");
			endFunc("gp");
			publishProgress(new String[]{getResources().getString(R.string.goog_begin)});

			// Marks the start cache as set even when the home page fetch failed.
			MainApp.setStartCache(true);
			endFunc("prew-doback");

			return result;

		}

		@Override
		protected final void onProgressUpdate(Object[] progress) {
			// publishProgress received a String[] as its whole varargs array, so the cast to
			// String[] succeeds.
			super.onProgressUpdate((String[]) progress);
		}

		@Override
		protected final void onPostExecute(Object data) {
			Boolean bfree = (Boolean) data;
			Log.i(TAG, "doInBackground: 6");
			startFunc("onPostExec");
			// When isRunning is false the results are dropped and readyToEnter stays false.
			if (isRunning) {
				Log.i(TAG, "doInBackground: 7");
				super.onPostExecute(bfree);
				if (getActiveBean() != null) {
					MainApp.setActiveBean(getActiveBean());
				}


				Log.i(TAG, "doInBackground: 8");

				startFunc("onPostExec-step1");

				MainApp.getInstance().saveEncryptedMacAddress();
				// From here the DPAD center key and the top image can open the home screen through
				// gotoHome.
				readyToEnter = true;

				Log.i(TAG, "doInBackground: 11");

				if (dataLoaded) {
					startFunc("onPostExec-step2");
					Intent intent = new Intent(context, HomeActivityV3.class);
					// bfree is the doInBackground result, so the home data is cached here only if
					// both lookups succeeded.
					if (bfree) {
						VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);
					}

					MainApp.interactiveMode = true;
					context.startActivity(intent);
					finish();
					endFunc("onPostExec");
				}
			}

		}
	}

	@Override
	public void onStop() {
		// Stops the splash countdown so it cannot tick or finish while the activity is not
		// visible.
		countDownTimer.cancel();
		super.onStop();
	}


	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		// Swaps in an empty layout before destruction, then requests a garbage collection.
		setContentView(R.layout.view_null);
		context = this;
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startFunc("OnCreate");

		// Started again from the launcher while the task already runs: close this instance
		if (!isTaskRoot()) {
			Intent launchIntent = getIntent();
			String action = launchIntent.getAction();
			// Only a launcher MAIN intent closes a non-root instance; other intents continue
			// normally.
			if (launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		startFunc("setCv");
		setContentView(R.layout.pre_launcher);

		Window window = Pre_launcher.this.getWindow();
		View decorView = window.getDecorView();
		// Hides the status bar for the splash screen.
		int options = View.SYSTEM_UI_FLAG_FULLSCREEN;
		decorView.setSystemUiVisibility(options);

		topImage = (ImageView) findViewById(R.id.pre_top);
		topImage.setOnClickListener(this);

		context = this;

		tipView = (TextView) findViewById(R.id.tv_tip_layout_pre_launcher);
		this.endFunc("setCv");


		startFunc("BfrLdPreImg");
		String url = MainApp.getLauncherImageUrl();
		Picasso picasso = Picasso.with(this);
		RequestCreator request;
		// Falls back to the bundled launcher_bg image when no launcher image URL is stored;
		// initData may later replace it with the saved preload image.
		if (!TextUtils.isEmpty(url)) {
			request = picasso.load(url);
		} else {
			request = picasso.load(R.mipmap.launcher_bg);
		}
		request.into(topImage, null);
		endFunc("BfrLdPreImg");

		// Requests the five permissions under request code 12340; the rationale and the result are
		// handled by PermissionRationale and PermissionCallback, which both receive this activity.
		AndPermission.with(this)
				.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.INTERNET,
						Manifest.permission.ACCESS_WIFI_STATE,
						Manifest.permission.READ_PHONE_STATE)
				.requestCode(12340)
				.rationale(new PermissionRationale(this))
				.callback(new PermissionCallback(this))
				.start();


	}

	public void initData() {
		// With auto switch on, the cached area string is split on "-" into a buffer-seconds value
		// and a saved time in milliseconds; a string without a dash makes params[1] throw
		// ArrayIndexOutOfBoundsException.
		if(MainApp.autoSwitchEnabled){
			String str = MainApp.getLauncherArea();
			if(TextUtils.isEmpty(str)){
				loadConfig();
			}else{
				String[] params = str.split("-");
				long curTime = System.currentTimeMillis();
				Log.i(TAG, "getIpAreaType:curtime " + curTime);
				// Age in seconds: saved 1,000,000 ms and now 5,000,000 ms gives a diff of 4,000,
				// and a config reload happens only once diff exceeds 2,592,000.
				long diff =(curTime-Long.parseLong(params[1])) / 1000;
				Log.i(TAG, "getIpAreaType:diff " + diff);
				if(diff>expireMillis){
					loadConfig();
					Log.i(TAG, "getIpAreaType: 过期");
				}else{
					Log.i(TAG, "getIpAreaType: 未过期");
					// A fresh entry such as "3-..." sets bufferSeconds to 3 and skips the config
					// fetch.
					MainApp.bufferSeconds = Integer.parseInt(params[0]);
					HomeDataTask homeDataTask = new HomeDataTask();
					homeDataTask.execute(new String[]{baseUrl});
				}
			}
		}else{
			// Without auto switch, home data is loaded at once with no area check.
			HomeDataTask homeDataTask = new HomeDataTask();
			homeDataTask.execute(new String[]{baseUrl});
		}
		countDownTimer.start();
		startFunc("ckConn");
		endFunc("ckConn");
		endFunc("onCreate");
		// timeoutTask fires after 15 seconds unless gotoHome or onClick cancel the timer first.
		timer.schedule(timeoutTask, 15000L);
		String userName = RangeSelector.getPreference(this, "userName");
		String userId = RangeSelector.getPreference(this, "userId");
		String life = RangeSelector.getPreference(this, "password");
		String ticket = RangeSelector.getPreference(this,"token");
		// User info is restored only when a user name was stored; the id, token and password
		// values are passed on as read, even if empty.
		if (!TextUtils.isEmpty(userName)) {
			UserInfo ui = new UserInfo(userName, userId, ticket, life);
			MainApp.getInstance().saveUserInfo(ui);
		}
		ChannelMap.initChannelCodes();
		String firstChannel = ChannelMap.getDefaultChannel();
		int code = ChannelMap.getChannelCode(firstChannel);
		String macAddress = StatisticsBaseInfo.getInstance().getMac();
		String ip = StatisticsBaseInfo.getInstance().getIp();
		// The basic user report carries the MAC, the IP and the default channel's code.
		LogRecord record = new LogRecord(macAddress, ip, code, "", "2.1", getPackageName());
		AnalyticsReporter.reportBasicUser(record);
		// The preload image file holds JSON of the form {"url": ...} written by
		// savePreloadImageUrl, and a non-empty URL replaces the launcher image. Read or parse
		// errors are printed and ignored.
		File f = new File(PathUtils.getPreloadImageFile());
		if (f.exists()) {
			try {
				String jsonStr = FileUtils.readFileToString(f, "UTF-8");
				JSONObject obj = new JSONObject(jsonStr);
				String url = obj.getString("url");
				if (!TextUtils.isEmpty(url)) {
					Picasso.with(this).load(url).into(topImage, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Constructed with this activity at field initialisation and scheduled by initData.
	 */
	private TimerTask timeoutTask = new TimeoutTask(this);


	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

		// Only a key-down of DPAD center after readyToEnter enters the home screen; other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				&& keyEvent.getAction() == KeyEvent.ACTION_DOWN && readyToEnter) {
			gotoHome();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.pre_top) {
			if (!readyToEnter) {
				return;
			}
			// Both timers are stopped so neither the countdown nor the timeout fires after
			// leaving.
			countDownTimer.cancel();
			timer.cancel();
			gotoHome();

		}
	}

	public void gotoHome() {
		timer.cancel();
		startFunc("gotoHm");

		// Without home page info it stays on the splash screen; the timer is already cancelled, so
		// the timeout will not run either.
		if (homePageInfo == null) {
			endFunc("gotoHm-noHomeData!!!!");
			return;
		}

		Intent intent = new Intent(context, HomeActivityV3.class);
		VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);

		MainApp.interactiveMode = true;
		context.startActivity(intent);

		// Finishing removes the splash from the back stack, so Back from the home screen does not
		// return here.
		finish();

		endFunc("gotoHm");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Offline path that uses the locally stored home page instead of fetching and runs on the
	 * calling thread. When isRunning holds, it sets readyToEnter and opens the home screen at
	 * once, even if homePageInfo is null.
	 */
	public final void loadHomeData() {
		homePageInfo = HomePageManager.loadLocalHomePage(context);

		Log.i(TAG, "doInBackground: 3");

		endFunc("BfrPwGtHmDt");
		if (homePageInfo == null) {
			startFunc("BfrPwGHD_FAIL!!serious!!");
		}


		startFunc("parsead");


		endFunc("parsead");
		Log.i(TAG, "doInBackground: 4");
		startFunc("gp");
		endFunc("gp");

		MainApp.setStartCache(true);
		Log.i(TAG, "doInBackground: 6");
		startFunc("onPostExec");
		if (!isRunning) {
			return;
		}
		Log.i(TAG, "doInBackground: 8");
		startFunc("onPostExec-step1");
		MainApp.getInstance().saveEncryptedMacAddress();
		readyToEnter = true;

		Log.i(TAG, "doInBackground: 11");


		startFunc("onPostExec-step2");
		Intent intent = new Intent(context, HomeActivityV3.class);
		VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);
		MainApp.interactiveMode = true;
		context.startActivity(intent);
		finish();
		endFunc("onPostExec");
	}

	private void loadConfig() {
		// ConfigLoadTask runs on the shared executor and receives this activity; HomeDataTask is
		// not started here.
		new ConfigLoadTask(this).executeOnExecutor(MainApp.executor);
	}

	// No active bean is loaded at startup
	private ActiveBean getActiveBean() {
		return null;
	}

	public static void showLoadErrorDialog(Pre_launcher activity) {
		// cancelable(false) blocks Back and outside taps, so the dialog closes only through the OK
		// button handled by DialogDismissListener.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(activity).title(R.string.title_dialog_default)
				.content(R.string.program_load_error_please_retry).positiveText(R.string.ok).cancelable(false);
		builder.onPositive(new DialogDismissListener(activity));
		MaterialDialog dialog = builder.build();
		dialog.setOnShowListener(new LoadErrorDialogShowListener(activity, dialog));
		dialog.show();
	}

	public static void savePreloadImageUrl(Pre_launcher activity, String url) {
		// Does nothing unless preloading is enabled. The URL is added to the PathUtils list and
		// written as {"url": url} to the file that initData reads; write errors are printed and
		// ignored.
		if (MainApp.preloadImageEnabled) {
			try {
				PathUtils.addToList(url);
				File file = new File(PathUtils.getPreloadImageFile());
				JSONObject obj = new JSONObject();
				obj.put("url", url);
				FileUtils.writeStringToFile(file, obj.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void loadThemeData(Pre_launcher activity, String url) {
		// Runs ThemeDataTask on the shared executor with no task parameters; the URL goes in
		// through the constructor.
		new ThemeDataTask(activity, url).executeOnExecutor(MainApp.executor, new String[0]);
	}

}
