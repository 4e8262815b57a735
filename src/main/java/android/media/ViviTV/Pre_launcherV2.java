/*
 * Splash activity that loads the home page data and then opens HomeActivityV3. onCreate sets up
 * the layout and requests permissions through AndPermission. start2 starts either a theme task or
 * LaunchTask, arms a 10-second timeout and reports basic user data. When LaunchTask finishes,
 * onPostExecute sets dataReady and starts the 6-second countdown. It jumps straight to the home
 * screen only if markReady has already set launchReady. Otherwise the confirm key or a click on
 * the top image calls gotoHome, and both are ignored until dataReady is true. The public static
 * helpers give outside task and callback classes access to private state and the trace calls.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.HomeActivityV3;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

import unnamed.PreLauncherV2PermissionCallback;
import unnamed.PreLauncherV2PermissionRationale;
import unnamed.PreLauncherV2SplashCountDownTimer;
import unnamed.PreLauncherV2PreloadPicTask;
import unnamed.PreLauncherV2LaunchTaskStarter;
import unnamed.ThemeLoadTask;
import unnamed.HomeTimeoutTask;
import unnamed.HomePageManager;
import unnamed.AnalyticsReporter;
import unnamed.VideoPlayAuthBiz;
import unnamed.PathUtils;
import unnamed.ChannelMap;
import unnamed.RangeSelector;

public class Pre_launcherV2 extends BaseActivity implements View.OnClickListener {

	private Context context;
	private HomePageInfo homePageInfo;
	/**
	 * Copied once when the activity is built, so a later change to MainApp.baseUrl is not seen
	 * here.
	 */
	private String baseUrl = MainApp.baseUrl;

	private Toast toast = null;
	/**
	 * Set only by markReady; together with dataReady it decides whether onPostExecute goes home
	 * right away.
	 */
	private boolean launchReady = false;
 	/**
 	 * Becomes true once home data loading has finished while the activity is running; the click
 	 * and key handlers do nothing until then.
 	 */
 	private boolean dataReady = false;
	private ImageView topImage;
	/**
	 * Shared by the timeout task, onClick and gotoHome; once cancel is called a java.util.Timer
	 * cannot schedule again, so start2 must run before any cancel.
	 */
	private Timer timer = new Timer();

	/**
	 * 6000 ms total with a 1000 ms interval gives six ticks; started in onPostExecute and
	 * cancelled in onStop and onClick.
	 */
	private CountDownTimer countDown = new PreLauncherV2SplashCountDownTimer(this, 6000, 1000);
	private TextView tipView;
	/**
	 * 30 × 24 × 60 × 60 = 2,592,000 seconds.
	 */
	public long cacheMaxAge = 30L * 24L * 60L * 60L; // 30天，单位秒
    private TimerTask timeoutTask=new HomeTimeoutTask(this);

    public final class LaunchTask extends AsyncTask<String, String, Boolean> {
        /**
         * Runs off the main thread: fetches the device key, starts image preloading without
         * waiting for it, then fetches the home page from baseUrl + "getThemeData"; the String
         * params are not read.
         */
        @Override
        protected final Boolean doInBackground(String... params) {
            startFunc("prew-doback");
            Boolean result = true;
            startFunc("BfrPwGtHsh");
            publishProgress(getResources().getString(R.string.data_sync_home_page));
            MainApp.getDeviceKey();
            endFunc("BfrPwGtHsh");
            //预先加载图片。
            Log.i(TAG, "doInBackground: 1");
            startFunc("BfrPwLdPic");
            // Runs on MainApp.executor in parallel, so the BfrPwLdPic markers only bracket the
            // submission, not the download.
            new PreLauncherV2PreloadPicTask(Pre_launcherV2.this).executeOnExecutor(MainApp.executor);
            endFunc("BfrPwLdPic");

            // 激活
            startFunc("BfrPwGtActBn");
            MainApp.isStartCache();
            ActiveBean activeBean = null;
            // The non-short-circuit & keeps result true only while every checked value is
            // non-null.
            result = result & null != activeBean;
            endFunc("BfrPwGtActBn");

            Log.i(TAG, "doInBackground: 2");
            // 主页数据
            startFunc("BfrPwGtHmDt");
            homePageInfo = HomePageManager.saveHomePage(context, baseUrl + "getThemeData");
            Log.i(TAG, "doInBackground: 3");
            result = result & null != homePageInfo;
            endFunc("BfrPwGtHmDt");
            // A failed fetch is only traced; the method still completes and returns false.
            if (null == homePageInfo) {
                startFunc("BfrPwGHD_FAIL!!serious!!");
            }

            startFunc("parsead");
            endFunc("parsead");
            Log.i(TAG, "doInBackground: 4");
            startFunc("gp");
            endFunc("gp");
            
            // onProgressUpdate only calls super, so these progress strings are not shown on
            // screen.
            publishProgress(getResources().getString(R.string.goog_begin));

			MainApp.setStartCache(true);
	         
            endFunc("prew-doback");
            return result;
        }
        /**
         * Runs on the main thread; if isRunning is false the result is dropped and dataReady stays
         * false, leaving the click and key handlers inert.
         */
        @Override
        protected final void onPostExecute(Boolean result) {
        	Log.i(TAG, "doInBackground: 6");
        	startFunc("onPostExec");
            if (!isRunning) {
                return;
            } else {
            	Log.i(TAG, "doInBackground: 7");
                super.onPostExecute(result);
                ActiveBean activeBean=null;
                if (null != activeBean) {
                    MainApp.setActiveBean(activeBean);
                }
                Log.i(TAG, "doInBackground: 8");

                startFunc("onPostExec-step1");
            	MainApp.getInstance().saveEncryptedMacAddress();
                dataReady = true;
                // The countdown starts only here, after data is ready; onStop cancels it.
                countDown.start();
                Log.i(TAG, "doInBackground: 11");
                // If launchReady is still false, the activity waits for a click, the confirm key,
                // the countdown or the timeout task.
                if (launchReady) {
                	startFunc("onPostExec-step2");
                    Intent intent = new Intent(context, HomeActivityV3.class);
                    
                    // The home data is cached for HomeActivityV3 only when every check in
                    // doInBackground succeeded.
                    if (result) {
                        VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);
                    }
                    
                    MainApp.interactiveMode = true;
                    context.startActivity(intent);
                    finish();
                    endFunc("onPostExec");
                }
            }
        }
        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * 加载本地主页数据并进入主页
     */
    public final void loadHomeData() {
        // Offline path: reads the locally saved home page and, unlike gotoHome, navigates without
        // a null check and without waiting for launchReady.
        homePageInfo = HomePageManager.loadLocalHomePage(context);
        Log.i(TAG, "doInBackground: 3");
        endFunc("BfrPwGtHmDt");
        if (null == homePageInfo) {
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
        } else {
            Log.i(TAG, "doInBackground: 8");

            startFunc("onPostExec-step1");
            MainApp.getInstance().saveEncryptedMacAddress();
            dataReady = true;

            Log.i(TAG, "doInBackground: 11");
            startFunc("onPostExec-step2");

            Intent intent = new Intent(context, HomeActivityV3.class);

            VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);

            MainApp.interactiveMode = true;
            context.startActivity(intent);
            finish();
            endFunc("onPostExec");
        }

    }

    @Override
	public void onClick(View v) {
    	final int id = v.getId();
		// Only the top image is handled; dataReady guards against leaving before data exists.
		if (id == R.id.pre_top) {
			// 如果预加载相关数据没有准备好，则不作处理
			if (!dataReady) {
				return;
			}
			// Both the countdown and the timeout timer are stopped first so they do not fire after
			// this navigation.
			countDown.cancel();
			timer.cancel();
			gotoHome();
		}
	}

	private void gotoHome() {
		// Cancelling before the null check means that, without home data, the activity stays open
		// and the timeout task will not run again.
		timer.cancel();
		startFunc("gotoHm");
		if (null == homePageInfo) {
			endFunc("gotoHm-noHomeData!!!!");
			return;
		}
		Intent intent = new Intent(context, HomeActivityV3.class);
	
		VideoPlayAuthBiz.getInstance().putCached("homePageData", homePageInfo);

		MainApp.interactiveMode = true;
		context.startActivity(intent);
		finish();
		
		endFunc("gotoHm");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//遥控器确认键，数据准备好后按下即进入主页
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && dataReady) {
				gotoHome();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startFunc("OnCreate");
		// When this activity is not the task root and was opened by a launcher MAIN intent, it
		// finishes so the existing task is resumed instead of starting the splash again.
		if (!isTaskRoot()) {
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action != null && action.equals(Intent.ACTION_MAIN)) {

				finish();
				return;
			}
		}
		startFunc("setCv");
		setContentView(R.layout.pre_launcher);
		getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
		topImage=(ImageView)findViewById(R.id.pre_top);
		topImage.setOnClickListener(this);
		context = this;

		tipView = (TextView) findViewById(R.id.tv_tip_layout_pre_launcher);
		final String tipFormat = getResources().getString(R.string.pre_launcher_tip_format);
		// Fills the tip format with 5 and then hides the tip view.
		tipView.setText(String.format(Locale.CHINA, tipFormat, 5));
		tipView.setVisibility(View.GONE);
		endFunc("setCv");
		startFunc("BfrLdPreImg");
        endFunc("BfrLdPreImg");

		// Request code 12340 identifies this request to the rationale and callback objects.
		AndPermission
				.with(Pre_launcherV2.this)
				.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.READ_PHONE_STATE)
				.requestCode(12340).rationale(new PreLauncherV2PermissionRationale(Pre_launcherV2.this))
				.callback(new PreLauncherV2PermissionCallback(Pre_launcherV2.this))
				.start();

	}

	@Override
	public void onDestroy() {
		// Swaps in the empty view_null layout before the base teardown, then requests a garbage
		// collection.
		setContentView(R.layout.view_null);
		context = this;
		super.onDestroy();
		System.gc();
	}
	@Override
    public void onStop() {
		// Only the countdown is stopped here; the timer and the running tasks continue.
		countDown.cancel();
        super.onStop();
	}
	/**
	 * The autoSwitchEnabled flag decides the loader: ThemeLoadTask on MainApp.executor, or
	 * LaunchTask on AsyncTask's default executor.
	 */
	public static void start2(Pre_launcherV2 activity){
		if (MainApp.autoSwitchEnabled) {
			ThemeLoadTask task = new ThemeLoadTask(activity);
			task.executeOnExecutor(MainApp.executor);
		} else {

				activity.new LaunchTask().execute(activity.baseUrl);
		}
		activity.endFunc("onCreate");
		// If no path has reached the home screen, timeoutTask runs 10,000 ms later.
		activity.timer.schedule(activity.timeoutTask, 10000);



		String userName = RangeSelector.getPreference(activity, "userName");
		String userId = RangeSelector.getPreference(activity, "userId");
		String password = RangeSelector.getPreference(activity, "password");
		String token = RangeSelector.getPreference(activity, "token");
		// Stored credentials are restored only when a user name exists; the other three values are
		// passed through as read.
		if (!TextUtils.isEmpty(userName)) {
			UserInfo userInfo = new UserInfo(userName, userId, token, password);
			MainApp.getInstance().saveUserInfo(userInfo);
		}
		// The channel codes must be initialised before getChannelCode looks up the default
		// channel.
		ChannelMap.initChannelCodes();
		int channelId1 = ChannelMap.getChannelCode(ChannelMap.getDefaultChannel());
		String mac = StatisticsBaseInfo.getInstance().getMac();
		String ip = StatisticsBaseInfo.getInstance().getIp();
		LogRecord userObj = new LogRecord(mac, ip, channelId1, "", "2.1", activity.getPackageName());
		AnalyticsReporter.reportBasicUser(userObj);
	}
	public static void loadInBackground(Pre_launcherV2 activity ,String url){
		PreLauncherV2LaunchTaskStarter task = new PreLauncherV2LaunchTaskStarter(activity, url);
		task.executeOnExecutor(MainApp.executor);
	}
	/**
	 * The boolean argument is ignored and the method always returns true.
	 */
	public static boolean markReady(Pre_launcherV2 activity ,boolean a){
		activity.launchReady = true;
		return true;
	}
	public static TextView getTipView(Pre_launcherV2 activity){
		return activity.tipView;
	}




	public static void saveUrlDebug(Pre_launcherV2 activity, String url){
		// Works only when a local config exists; it overwrites the preload-image file with a JSON
		// object such as {"url":"…"}, and any exception is printed and swallowed.
		if(MainApp.hasLocalConfig){
			try {
				PathUtils.addToList(url);
				File file = new File(PathUtils.getPreloadImageFile());
				JSONObject preloadImage = new JSONObject();
				preloadImage.put("url", url);
				FileUtils.writeStringToFile(file, preloadImage.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static boolean isDataReady(Pre_launcherV2 activity){
		return activity.dataReady;
	}
	public static void gotoHomeAction(Pre_launcherV2 activity){
		activity.gotoHome();
	}

	public static HomePageInfo getHomePageInfo(Pre_launcherV2 activity){
		return activity.homePageInfo;
	}
	public static String getBaseUrl(Pre_launcherV2 activity){
		return activity.baseUrl;
	}

	/**
	 * This and the following trace helpers only forward to startFunc or endFunc. The five end
	 * variants are identical, and getLogTag and getTagName both return TAG.
	 */
	public static void traceStart(Pre_launcherV2 activity,String value) {
		activity.startFunc(value);
	}
	public static void traceEnd(Pre_launcherV2 activity,String value) {
		activity.endFunc(value);
	}
	public static ImageView getTopImage(Pre_launcherV2 activity) {
		return activity.topImage;
	}
	public static void traceEndTag(Pre_launcherV2 activity,String value) {
		activity.endFunc(value);
	}
	public static String getLogTag(Pre_launcherV2 activity) {
		return activity.TAG;
	}

	public static void traceEndLabel(Pre_launcherV2 activity,String value) {
		activity.endFunc(value);
	}
	public static String getTagName(Pre_launcherV2 activity) {
		return activity.TAG;
	}
	public static void traceStartLabel (Pre_launcherV2 activity,String value) {
		activity.startFunc(value);
	}
	public static Timer getTimer(Pre_launcherV2 activity) {
		return activity.timer;
	}
	public static void traceEndMark (Pre_launcherV2 activity,String value) {
		activity.endFunc(value);
	}
	public static void traceEndSpan (Pre_launcherV2 activity,String value) {
		activity.endFunc(value);
	}

}
