/*
 * Runs the home screen of a TV app: a vertically scrolling pager whose pages are a user profile
 * page, a feature page and one list page for each remaining home category, driven by a row of
 * radio-button tabs. onCreate takes the home page data from the VideoPlayAuthBiz cache, and
 * initView builds the pages and tabs from it. LoadHomeTask later reloads the data, caches it again
 * and posts MSG_FreshMainCategory so mHandlerFreshUI rebuilds the pages. Two broadcast receivers
 * keep the clock text, the network icon and several MainApp flags current, and a lost connection
 * shows a dialog. The exit confirmation and the network alert share the exit_dialog instance; the
 * barrage overlay, in-app billing and permission requests are set up alongside.
 */
package com.zendarel.migutv.activity;

import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.LoginActivityEmail;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.WebViewActivity;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.DualTimezoneInfo;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.media.ViviTV.model.UserInfo;
import android.media.ViviTV.service.MainService;
import android.media.models.TextAdItem;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.FeatureFragment;
import com.zendarel.migutv.fragments.UserProfileFragment;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.AppUtils;
import unnamed.NetworkHelper;
import unnamed.BarrageActModel;
import unnamed.BarrageItem;
import unnamed.DanmuController;
import unnamed.DualTimeZoneResponse;
import unnamed.FilePathGenerator;
import unnamed.IabHelper;
import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.Purchase;
import unnamed.DanmakuView;
import unnamed.FragmentListPagerAdapter;
import unnamed.VideoPlayAuthBiz;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.BaseHomeItemFragment;
import unnamed.BaseListHomeFragment;
import unnamed.EquityGiftHelper;
import unnamed.PathUtils;
import unnamed.ChannelMap;
import unnamed.TaskSource;
import unnamed.HttpClient;

/**
 * Receives clicks from the search, login, clock, red envelope and text ad views, and title-focus
 * callbacks from the home item fragments.
 */
public class HomeActivityV2 extends BaseActivity implements View.OnClickListener, BaseHomeItemFragment.OnTitleFocusRequestListener {
    private static final String TAG = "ViviTV/Home";
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm";
    /**
     * Equals the what value 0 that onBackPressed posts to handler; that handler does not read the
     * value.
     */
    private static final int MSG_DISMISS_DIALOG = 0;
    /**
     * Has the same value as the literal request code passed to AndPermission in
     * requestPermissionNeeded.
     */
    private static final int RC_PRMSSN = 13423;
    /**
     * Used both when opening the dual-time web page and in onActivityResult to recognise its
     * return.
     */
    private static final int REQUEST_CODE_TIME = 102;

    /**
     * What codes read by mHandlerFreshUI: 1 rebuilds all tabs and pages through initView, 0 goes
     * to processFeatureData.
     */
    static int MSG_FreshMainCategory = 1;
    static int MSG_FreshRecommend = 0;
    FragmentListPagerAdapter adapter;
    private AnimatorSet animatorSetHideTopWrapper;
    private AnimatorSet animatorSetShowTopWrapper;
    private BitmapDrawable drawableBottomIndicator;
    private String mPageName = "";
    /**
     * Read at construction time and used only by handleLogin; the caching methods read
     * MainApp.baseUrl directly at call time.
     */
    String baseUrl = MainApp.baseUrl;
    private CustomToast toastExit;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast, since the current time is far more than 2000 ms later.
     */
    private long exitTime = 0;
    /**
     * While true, the per-minute TIME_TICK broadcast leaves the clock text alone and the
     * one-minute timer drives it through updateDualTimezone.
     */
    boolean isDualTimeZoneConfigured;
    private boolean showTitleBarScrollCompleted = false;
    /**
     * Only one timer and task pair exists at a time; startTimer cancels the previous pair through
     * stopTimer before creating new ones.
     */
    private Timer timerAddOneMinute = null;
    private TimerTask taskAddOneMinute = null;
    DualTimezoneInfo timezoneFirst;
    DualTimezoneInfo timezoneSecond;
    /**
     * Last time string shown for each configured city. Each minute nextMinute advances it; while
     * it is empty, the timezone's own getTime value is used as the starting point.
     */
    private String timeFirstCity = "";
    private String timeSecondCity = "";
    /**
     * Caches the measured text width of each tab button, keyed by view id, so
     * adjustBottomIndicatorFor measures each label only once.
     */
    private SparseArray<Integer> rbWidthMap = new SparseArray();
    TextView tvSystemTime;
    private TimeTickReceiver timeTickReceiver;
    private NetStatReceiver netStatReceiver;
    IabHelper mHelper;
    private ImageView imgLogo;
    private RelativeLayout rlMain;
    private RadioGroup rgTitle;
    List<Fragment> fragments;
    private RelativeLayout rlTopWrapper;
    private ImageView ivNetType;
    private TextView tvSearch;
    private TextView tvAppLabel;
    private TextView tvLogin;
    TextView tvRedEnvelopesRain;
    private DanmuController mDanmuHelper;
    private DanmakuView mDanmakuView;
    /**
     * Product ids that the inventory callback checks for purchases to consume; with an empty list,
     * nothing is consumed.
     */
    List<String> mGPGoods = new ArrayList<>();
    /**
     * Set by LoadHomeTask after the first successful reload. When MainApp.reportEnabled is on,
     * loadHomePageData does nothing until this becomes true.
     */
    private boolean mIsLoadHomePage = false;
    /**
     * Last step of initGP's chain (setup, then inventory query, then consume): every listed
     * product with a purchase whose developer payload verifies is consumed asynchronously.
     */
    IabHelper.QueryInventoryListener mGotInventoryListener = new IabHelper.QueryInventoryListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            AppUtils.debugLog("调试 ViviTV/Home", "Query inventory finished");
            // The callback arrives asynchronously, so the helper reference is checked again before
            // it is used.
            if (HomeActivityV2.this.mHelper == null) {
                return;
            }
            if (result.isFailure()) {
                AppUtils.debugLog("调试 ViviTV/Home", "Query inventory failed");
                return;
            }
            AppUtils.debugLog("调试 ViviTV/Home", "Query inventory was successful.");
            Iterator it = HomeActivityV2.this.mGPGoods.iterator();
            while (it.hasNext()) {
                String sku = (String) it.next();
                Purchase purchase = inventory.getPurchase(sku);
                // A purchase is consumed only when both conditions hold; an unverified purchase is
                // skipped without any message.
                if (purchase != null && HomeActivityV2.this.mHelper.verifyDeveloperPayload(purchase)) {
                    AppUtils.debugLog("调试 ViviTV/Home", "We have " + sku + ".Consuming it.");
                    try {
                        HomeActivityV2.this.mHelper.consumeAsync(inventory.getPurchase(sku), HomeActivityV2.this.mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        AppUtils.debugLog("调试 ViviTV/Home", "Error consuming. Another async operation in progress.");
                    }
                }
            }
        }
    };
    /**
     * Only logs the outcome; neither branch grants anything to the user.
     */
    IabHelper.ConsumeFinishedCallback mConsumeFinishedListener = new IabHelper.ConsumeFinishedCallback() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            AppUtils.debugLog("调试 ViviTV/Home", "Consume finished. Purchase: " + purchase + ", result: " + result);
            if (HomeActivityV2.this.mHelper == null) {
                return;
            }
            if (result.isSuccess()) {
                AppUtils.debugLog("调试 ViviTV/Home", "Consume successful. provisioning.");
                return;
            }
            AppUtils.debugLog("调试 ViviTV/Home", "Error while consuming: " + result);
        }
    };
    /**
     * Created on the main thread during construction, so messages sent from LoadHomeTask rebuild
     * the views on that thread.
     */
    private Handler mHandlerFreshUI = new Handler() {
        public void handleMessage(Message msg) {
            // Ignores both message codes until home page data with an item list is present.
            if (HomeActivityV2.this.homePageInfo == null || HomeActivityV2.this.homePageInfo.getItemList() == null) {
                return;
            }
            if (msg.what == HomeActivityV2.MSG_FreshMainCategory) {
                HomeActivityV2.this.initView(true);
            }
            if (msg.what == HomeActivityV2.MSG_FreshRecommend) {
                HomeActivityV2.this.processFeatureData();
            }
        }
    };

    /**
     * Gets the delayed message that onBackPressed posts 30 seconds after showing exit_dialog. It
     * closes the dialog only when a network is available and the link is not ethernet; otherwise
     * the dialog stays open.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (NetworkHelper.isNetworkAvailable(HomeActivityV2.this) && !NetworkHelper.isEthernetConnected(HomeActivityV2.this)) {
                HomeActivityV2.this.exit_dialog.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Focus loss passes uncheckedMode true, so the underline comes off a tab even if it stays
     * checked.
     */
    private final View.OnFocusChangeListener focusListenerRB = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                HomeActivityV2.this.adjustBottomIndicatorFor((CompoundButton) v, true);
            }
        }
    };
    /**
     * Checking a tab passes uncheckedMode false and draws its underline; unchecking passes true
     * and removes it.
     */
    private final CompoundButton.OnCheckedChangeListener rbCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            HomeActivityV2.this.adjustBottomIndicatorFor(buttonView, !isChecked);
        }
    };
    /**
     * A single gradient shader built from the first tab's measured height and shared by all tab
     * labels.
     */
    Shader textShader;
    /**
     * When the pager settles on a page, focus goes to the tab whose index equals the page
     * position.
     */
    private final ViewPager.OnPageChangeListener focusListenerVP = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            Log.i("ViviTV/Home", "onPageScrollStateChangedonPageScrollStateChangedonPageScrollStateChangedonPageScrollStateChangedonPageScrollStateChangedonPageScrollStateChanged");
            RadioButton mRadioButton = (RadioButton) HomeActivityV2.this.rgTitle.getChildAt(position);
            // the pager holds two more pages than the title bar has tabs
            if (mRadioButton != null) mRadioButton.requestFocus();
        }
    };
    /**
     * One dialog instance serves both the exit confirmation from onBackPressed and the network
     * alert from showNetDialog; whichever runs last sets its content.
     */
    ConfirmDialog exit_dialog;

    HomePageInfo homePageInfo;

    UltraViewPager vpMain;

    /**
     * Adds or removes an underline below a tab's label. The width comes from the label text
     * measured at the 12sp dimension, and the height from the 1dp dimension. The underline appears
     * only when uncheckedMode is false and the button is checked.
     */
    final void adjustBottomIndicatorFor(CompoundButton rb, boolean uncheckedMode) {
        if (rb == null) {
            return;
        }
        int textWidth;

        // Width comes from the cache when the id is present; otherwise the label is measured and
        // stored under the button id.
        if(this.rbWidthMap.indexOfKey(rb.getId()) > 0){
            textWidth = this.rbWidthMap.get(rb.getId());
        }
        else {
            // Measures with a copy of the button's paint, so changing the text size here does not
            // change how the button draws its own label.
            TextPaint paint = new TextPaint(rb.getPaint());
            paint.setTextSize(this.getResources().getDimensionPixelSize(R.dimen.dimen_12sp_sw_320_dp));
            textWidth = (int)paint.measureText(rb.getText().toString());
            this.rbWidthMap.put(rb.getId(), textWidth);
        }


        // The underline bitmap is decoded once and the same drawable is reused for every tab.
        if (drawableBottomIndicator == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bottom_indicator_line);
            drawableBottomIndicator = new BitmapDrawable(getResources(), bitmap);
        }
        // Because all tabs share this drawable, setting its bounds here changes the underline size
        // for any tab that currently shows it.
        drawableBottomIndicator.setBounds(0, 0, textWidth, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_1dp_sw_320_dp));

        // Keeps the left, top and right compound drawables and replaces only the bottom one.
        Drawable[] ds = rb.getCompoundDrawables();
        // Example: a checked tab losing focus arrives with uncheckedMode true, so the bottom
        // drawable is set to null; a tab becoming checked arrives with false and isChecked true,
        // so it gets the underline.
        if (uncheckedMode || !rb.isChecked()) {
            rb.setCompoundDrawables(ds[0], ds[1], ds[2], null);
        } else {
            rb.setCompoundDrawables(ds[0], ds[1], ds[2], drawableBottomIndicator);
        }
    }

    /**
     * Fetches the play URL text for each file in the first playlist of a movie info object and
     * writes it to a per-file cache under the play URI directory. A null object does nothing.
     */
    private void cachePlayUris(JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            String dir = PathUtils.getPlayUriDir();

            // Expects playlist[0].list. A missing key, a missing entry or a missing fileid throws,
            // and the catch below ends the whole loop, so files after the failing entry are not
            // cached.
            JSONArray ja = jo.getJSONArray("playlist").getJSONObject(0).getJSONArray("list");
            for (int i = 0; i < ja.length(); i++) {
                String fileid = ja.getJSONObject(i).getString("fileid");

                String pu = HttpClient.getPlainText(MainApp.baseUrl + "getPlayUrls?fileid=" + fileid);
                // An empty response writes no file for that id, and the loop moves on to the next
                // entry.
                if (TextUtils.isEmpty(pu)) {
                    continue;
                }
                // The file is named by file id plus ".data" and is written as UTF-8. Append mode
                // is false, so an existing cache file is replaced.
                FileUtils.writeStringToFile(new File(dir + fileid + ".data"), pu, "UTF-8", false);
                // Pauses 50 ms between entries, so requests go out one after another in the
                // calling thread rather than back to back.
                SystemClock.sleep(50);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs the screen size in pixels and in density-independent units, with the logical density,
     * between trace markers.
     */
    private void displayDpi() {
        startFunc("dpDpi");
        DisplayMetrics dm;
        int heightPixels, widthPixels;
        float density;
        String strwidthPixels,
                strheightPixels,
                strlength,
                Investor,
                strpixelHeigth,
                strDPI;

        dm = getApplicationContext().getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;//绝对宽度
        heightPixels = dm.heightPixels;//绝对高度
        density = dm.density;//屏幕的逻辑密度

        strwidthPixels = "屏幕分辨率为:" + dm.widthPixels + " * " + dm.heightPixels + "\n";
        strheightPixels = "绝对宽度:" + String.valueOf(widthPixels) + "pixels" + "\n";
        strpixelHeigth = "绝对高度:" + String.valueOf(heightPixels) + "pixels" + "\n";
        strDPI = "逻辑密度:" + String.valueOf(density) + "\n";
        // dp values are pixels divided by density; for example, a 1920 by 1080 screen at density
        // 1.5 logs 1280 by 720 dp.
        strlength = "屏幕长 :" + String.valueOf(dm.widthPixels / density) + "dp" + "\n";
        Investor = "屏幕宽:" + String.valueOf(dm.heightPixels / density) + "dp" + "\n";

        Log.i("displayDpi", strwidthPixels + strheightPixels + strpixelHeigth + strDPI + strlength + Investor);
        endFunc("dpDpi");
    }

    /**
     * Posts the credentials to the login API on a background task with up to three attempts.
     * Status 1 stores a UserInfo on MainApp when none is stored yet. Any other status, including 0
     * when every attempt failed, returns a message that onPostExecute shows as a long toast.
     */
    final void handleLogin(String loginName, String password) {
        new AsyncTask<Void, Void, String>() {
            Context context = HomeActivityV2.this.context;
            String username = loginName;
            String pass = password;
            protected String doInBackground(Void... params) {
                int status = 0;
                // Both an empty response and an unparsable body use up one attempt. Example: three
                // empty responses take trialLimit from 3 to 2 to 1 to 0, end the loop with status
                // still 0, and return the unknown-reason message.
                boolean retrialNeeded = true;
                int trialLimit = 3;
                JSONObject jResult = null;
                while (retrialNeeded) {

                    String login = HttpClient.post(baseUrl + MainApp.AT_LOGIN_API + "?from=" + MainApp.API_FROM + "&cversion=" + MainApp.API_VERSION_CODE, null, Arrays.asList(new Pair<>("username", username), new Pair<>("password", pass)));
                    if (TextUtils.isEmpty(login)) {
                        if (--trialLimit <= 0) {
                            retrialNeeded = false;
                        }
                        // Goes straight back to the loop condition, so a fresh request is made
                        // while attempts remain.
                        continue;
                    }
                    try {
                        // A parsed reply ends the retries whatever its status; optInt falls back
                        // to 0 when status is absent, which leads to the default message.
                        jResult = new JSONObject(login);
                        status = jResult.optInt("status", 0);
                        retrialNeeded = false;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        if (--trialLimit <= 0) {
                            retrialNeeded = false;
                        }
                    }
                }
                switch (status) {
                    case 1:
                        try {
                            JSONObject userInfo = jResult.optJSONObject("userInfo");
                            // An existing UserInfo is left unchanged, so logging in again here
                            // does not replace the stored user.
                            if (MainApp.getInstance().userInfo == null) {
                                MainApp.getInstance().userInfo = new UserInfo(userInfo.getInt("userid"), userInfo.getString("username"),
                                        userInfo.getString("email"), userInfo.getString("mobile"), userInfo.getString("iconpath"), userInfo.getInt("status"), userInfo.getString("md5cellphone"));
                            }
                            return null;
                        } catch (Exception e) {
                            return null;
                        }
                    case 1001: {
                        return "登录失败（用户名或密码为空）...";
                    }
                    case 2002: {
                        return "登录失败（用户名或密码错误）...";
                    }
                    case 1012: {
                        return "登录失败（系统异常）...";
                    }
                    default: {
                        return "登录失败（未知原因）...";
                    }
                }

            }

            // Null (success or a userInfo parse failure) and empty strings show nothing.
            protected void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Toast.makeText(HomeActivityV2.this, "" + result, Toast.LENGTH_LONG).show();
                }
            }

        }.execute(new Void[0]);
    }

    /**
     * Creates the barrage controller on the danmaku view and gives it three data sources before
     * scheduling its tasks, so the provider is in place before the tasks run.
     */
    private void initBarrageAbout() {
        mDanmuHelper = new DanmuController(mDanmakuView, this);
        mDanmuHelper.dataProvider = new DanmuController.DanmuItemBuilder() {
            public List<BarrageItem> buildDemoData() {
                List items = new ArrayList();
                // Demo data is always 80 items, each with a random path from FilePathGenerator and
                // empty text.
                for (int i = 0; i < 80; i++) {
                    items.add(new BarrageItem(FilePathGenerator.getRandomPath(), "", "未提供"));
                }
                return items;
            }

            // Returns null when no barrage data is available, leaving the controller to deal with
            // the missing list.
            public List<BarrageItem> buildNetData() {
                JSONArray barrageContent = AppUtils.getBarrageData(HomeActivityV2.this);
                if (barrageContent != null) {
                    return AppUtils.transferBarrageJson2List(barrageContent);
                }
                return null;
            }

            public List<BarrageItem> buildLocalData() {
                JSONArray barrageContent = AppUtils.getBarrageData(HomeActivityV2.this);
                if (barrageContent != null) {
                    JSONArray barrageLocalArray = new JSONArray();
                    for (int i = 0; i < barrageContent.length(); i++) {
                        JSONObject b = barrageContent.optJSONObject(i);
                        // Keeps only entries whose source is 2; an entry without a source field
                        // counts as 2 and is kept.
                        if (b.optInt("source", 2) == 2) {
                            barrageLocalArray.put(b);
                        }
                    }
                    return AppUtils.transferBarrageJson2List(barrageLocalArray);
                }
                return null;
            }
        };
        mDanmuHelper.scheduleDanmuTasks();
    }

    /**
     * Uploads the device MAC through the equity gift helper and registers a login listener. When
     * the helper reports that a login is needed, the email login screen opens; a received token is
     * only logged.
     */
    private final void initEquityGiftAbout() {
        EquityGiftHelper equityHelper = new EquityGiftHelper(this);
        equityHelper.uploadMac();
        equityHelper.loginListener = new EquityGiftHelper.LoginListener() {
            public void onNeedLogin() {
                Intent intent = new Intent();
                intent.setClass(HomeActivityV2.this, LoginActivityEmail.class);
                HomeActivityV2.this.startActivity(intent);
            }

            public void onGotToken(String token) {
                Log.i("ViviTV/VideoDetailActivity", "onGotToken > " + token);
            }

            public void onUserLogin(String username, String userId) {
            }
        };
    }

    /**
     * Starts the in-app billing helper with debug logging on. When setup succeeds and the helper
     * is still present, it queries the inventory, whose listener then consumes the listed
     * purchases.
     */
    final void initGP() {
        mHelper = new IabHelper(this, MainApp.lastError);
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                AppUtils.debugLog("调试 ViviTV/Home", "Setup finished.");
                if (!result.isSuccess()) {
                    AppUtils.debugLog("调试 ViviTV/Home", "Problem setting up in-app billing: " + result);
                } else if (HomeActivityV2.this.mHelper != null) {
                    AppUtils.debugLog("调试 ViviTV/Home", "Setup successful. Querying inventory.");
                    try {
                        HomeActivityV2.this.mHelper.queryInventoryAsync(HomeActivityV2.this.mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        AppUtils.debugLog("调试 ViviTV/Home", "Error querying inventory. Another async operation in progress.");
                    }
                }
            }
        });
    }

    /**
     * Runs CheckDualTimezoneTask on the shared executor. false loads both zones and starts the
     * minute timer; true only refreshes the plain local time after the user returns from the time
     * settings page.
     */
    private void initLoadDualTimezone(boolean change) {
        new HomeActivityV2.CheckDualTimezoneTask(change).executeOnExecutor(MainApp.executor, new Void[0]);
    }

    /**
     * Fetches red envelope rain data in the background and shows the entry button only when data
     * exists.
     */
    private void initLoadRedEnvelopesRain() {
        new AsyncTask<Void, Void, List<BarrageActModel>>() {
            protected List<BarrageActModel> doInBackground(Void... params) {
                JSONArray redEnvelopesRainData = AppUtils.getRedEnvelopesRainData(HomeActivityV2.this);
                if (redEnvelopesRainData != null) {
                    return AppUtils.transferBarrageActJson2List(redEnvelopesRainData);
                }
                return null;
            }

            protected void onPostExecute(List<BarrageActModel> barrageActModels) {
                boolean isNetValidate = NetworkHelper.isNetworkAvailable(HomeActivityV2.this);
                // Example: with a network and two parsed entries the button is VISIBLE; with no
                // network, null or an empty list it is GONE.
                int visiable = (!isNetValidate || barrageActModels == null || barrageActModels.size() <= 0) ? View.GONE : View.VISIBLE;
                tvRedEnvelopesRain.setVisibility(visiable);
            }
        }.executeOnExecutor(MainApp.executor, new Void[0]);
    }

    /**
     * Sets the network icon from the current link. Ethernet is checked first, so it wins when both
     * report connected; a connected link that is neither leaves the icon unchanged.
     */
    private final void initNetType() {
        startFunc("initNetType");

        //获取网络类型后  设置对应的网络图标
        if (NetworkHelper.isNetworkAvailable(this)) { //网络是否连接上
            if (NetworkHelper.isEthernetConnected(this)) { //是否是有线网络
                ivNetType.setImageResource(R.drawable.et_connect_normal); //显示有线连接图标
            } else if (NetworkHelper.isWifiConnected(this)) { //是否是WiFi网络
                ivNetType.setImageResource(R.drawable.wifi0401);
            }
        } else {
            ivNetType.setImageResource(R.drawable.et_disconnected);
        }
        endFunc("initNetType");
    }

    /**
     * Adds one category as a pager page plus its tab. A null fragment becomes a
     * BaseListHomeFragment fed the item list and background URL. The fragments list must already
     * exist, so initView creates it before calling here.
     */
    private void initOneTabContent(LayoutInflater inflater, int id, int position, HomePageItemInfo hpii, BaseHomeItemFragment frg) {
        startFunc("initOTC");
        if (frg == null) {
            frg = new BaseListHomeFragment();
        }
        frg.setItemList(hpii.getItemList());
        frg.setBackgroundUrl(hpii.getBackgroundUrl());

        Bundle mBundle = new Bundle();
        // The page id is passed as a string argument named categoryId, for example page id 7
        // becomes "7".
        mBundle.putString("categoryId", hpii.getPageId() + "");
        frg.setArguments(mBundle);

        // Pages are appended in tab order, after the two pages that initView adds first.
        fragments.add(frg);
        // Inflated without a parent; the RadioGroup layout params are supplied when it is added
        // below.
        RadioButton rb = (RadioButton) inflater.inflate(R.layout.layout_home_category_item_v2, null);
        rb.setText(hpii.getPageName());

        // The shader is built only for the first tab. If measuring gives height 0, the 22dp
        // dimension is used so the gradient still has a non-zero span.
        if (this.textShader == null) {
            rb.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int h = rb.getMeasuredHeight();
            h = (h > 0) ? h : (int) getResources().getDimensionPixelOffset(R.dimen.dimen_22dp_sw_320_dp);
            // A vertical gradient from the top of the label to its bottom, clamped beyond that
            // range, shared by every tab's paint.
            this.textShader = new LinearGradient(0f, 0f, 0f, (float) h, new int[]{Color.parseColor("#fcfcfc"), Color.parseColor("#bfc0c3")}, null, Shader.TileMode.CLAMP);
        }
        rb.getPaint().setShader(this.textShader);

        rb.setId(id);
        rb.setTag(position);
        rb.setOnFocusChangeListener(focusListenerRB);
        rb.setOnCheckedChangeListener(rbCheckedListener);
        // Zero width with weight 1 makes all tabs split the title bar width equally.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        rgTitle.addView(rb, lp);
        // Links the fragment to its tab and makes this activity receive its title-focus and scroll
        // callbacks.
        frg.setTitleItemView(rb);
        frg.setFragmentListener(this);
        endFunc("initOTC");
    }

    private void initSearchButtonStyle() {
        startFunc("initSBS");
        endFunc("initSBS");
    }

    /**
     * Rebuilds the pager pages and tabs from homePageInfo. The first category item supplies the
     * feature page's content. The change argument is not read here.
     */
    final void initView(boolean change) {
        startFunc("initView");
        List<HomePageItemInfo> hpiiList = homePageInfo.getItemList();

        fragments = new ArrayList();
        // Page 0 is always the user profile page and page 1 the feature page; category pages start
        // at index 2.
        UserProfileFragment upfrag = new UserProfileFragment();
        fragments.add(upfrag);
        FeatureFragment featureFragment = new FeatureFragment();
        featureFragment.setItemList(homePageInfo.getItemList().get(0).getItemList());

        fragments.add(featureFragment);
        // Removes the first item from the stored list, so a later rebuild from the same
        // homePageInfo would use the next item as the feature page.
        homePageInfo.getItemList().remove(0);
        rgTitle.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < hpiiList.size(); i++) {
            HomePageItemInfo hpii = hpiiList.get(i);

            // Each tab gets a fresh view id from View.generateViewId and its loop index as the
            // tag.
            initOneTabContent(inflater, View.generateViewId(), i, hpii, null);
        }

        // A new adapter replaces the previous one, so the pager shows the rebuilt fragment list.
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpMain.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        vpMain.setAdapter(adapter);
        // With at least two tabs, the second tab is checked and focused; with fewer, nothing is
        // preselected.
        if (rgTitle.getChildCount() >= 2) {
            View mRadioButton = rgTitle.getChildAt(1);
            rgTitle.check(mRadioButton.getId());
            mRadioButton.requestFocus();
        }
        endFunc("initView");
    }

    /**
     * Starts LoadHomeTask unless reporting is enabled and no reload has finished yet.
     */
    private void loadHomePageData() {
        if (MainApp.reportEnabled && !mIsLoadHomePage) {
            return;
        }
        new LoadHomeTask().executeOnExecutor(MainApp.executor, new Void[0]);
    }

    private void makeTopWrapperVisible() {
    }


    /**
     * Registers the clock receiver for TIME_SET and TIME_TICK and the network receiver for
     * connectivity changes; the instances are kept in fields.
     */
    private void registerReceiver() {
        startFunc("registerReceiver");
        this.timeTickReceiver = new TimeTickReceiver();
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction("android.intent.action.TIME_SET");
        timeFilter.addAction("android.intent.action.TIME_TICK");
        super.registerReceiver(this.timeTickReceiver, timeFilter);
        this.netStatReceiver = new NetStatReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.registerReceiver(this.netStatReceiver, netFilter);
        endFunc("registerReceiver");
    }

    /**
     * Requests storage, internet, Wi-Fi state and phone state permissions, showing the library's
     * rationale dialog when asked. checkUpdate runs whether the request is granted or denied.
     */
    private void requestPermissionNeeded() {
        startFunc("rPermissionN");
        AndPermission.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE").
                requestCode(13423).rationale(new RationaleListener() {
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AndPermission.rationaleDialog(HomeActivityV2.this, rationale).show();
            }
        }).callback(new PermissionListener() {
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                HomeActivityV2.this.checkUpdate();
            }

            public void onFailed(int requestCode, List<String> deniedPermissions) {
                HomeActivityV2.this.checkUpdate();
            }
        }).start();
        endFunc("rPermissionN");
    }

    /**
     * Caches a movie's details for offline use: it takes the vid query parameter, fetches the
     * movie info, queues its images, caches its play URLs and writes the raw JSON to the video
     * detail directory.
     */
    private void saveItemDetail(String url) throws IOException {
        String vid = Uri.parse(url).getQueryParameter("vid");
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // Example: a URL with vid=42 requests getMovieInfo?movieid=42&IsSearch=0 and, on a
        // non-empty reply, writes 42.json.
        String result = HttpClient.getPlainText(MainApp.baseUrl + String.format(Locale.CHINA, "getMovieInfo?movieid=%s&IsSearch=%d", vid, Integer.valueOf(0)));
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(result);
            // Only fields that are present are added to the PathUtils list; a missing img or
            // wideimg is skipped.
            if (jo.has("img")) {
                PathUtils.addToList(jo.getString("img"));
            }
            if (jo.has("wideimg")) {
                PathUtils.addToList(jo.getString("wideimg"));
            }
            cachePlayUris(jo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The raw reply is written even when parsing or play URL caching failed, because that
        // failure is caught above; the write itself can throw IOException to the caller.
        FileUtils.writeStringToFile(new File(PathUtils.getVideoDetailDir() + vid + ".json"), result, Charset.forName("UTF-8"));
        SystemClock.sleep(100);
    }

    /**
     * With no stored user, the label is left as it is; a user with an empty name shows the login
     * string.
     */
    private void setTvLogin() {
        if (MainApp.getInstance().userInfo == null) {
            return;
        }
        String username = MainApp.getInstance().userInfo.getUserName();
        if (!TextUtils.isEmpty(username)) {
            this.tvLogin.setText(username);
        } else {
            this.tvLogin.setText(R.string.login);
        }
    }

    /**
     * Reuses exit_dialog, creating and initialising it only on first use, and fills it with the
     * no-network title, message and buttons.
     */
    private void showNetDialog() {
        if (exit_dialog == null) {
            exit_dialog = new ConfirmDialog(HomeActivityV2.this);
            exit_dialog.init();
        }
        // Marks the dialog as a network alert so NetStatReceiver closes it once a connection
        // returns.
        exit_dialog.networkAlert = true;
        exit_dialog.setTitle(R.string.net_not_connect);
        exit_dialog.setMessage(R.string.is_set_up_network);
        exit_dialog.setPositiveText(getString(R.string.set_up_network));
        exit_dialog.setNegativeText(getString(R.string.no_set_network));
        exit_dialog.show();
    }

    /**
     * Schedules updateDualTimezone every 60 seconds, with the first run one minute after the call.
     */
    final void startTimer() {
        stopTimer();
        this.timerAddOneMinute = new Timer();
        // stopTimer has just cleared the task, so a new TimerTask is built every time; a cancelled
        // TimerTask cannot be scheduled again.
        if (this.taskAddOneMinute == null) {
            this.taskAddOneMinute = new TimerTask() {
                public void run() {
                    // Timer tasks run on the timer's own thread, so the view update is posted to
                    // the UI thread.
                    HomeActivityV2.this.runOnUiThread(HomeActivityV2.this::updateDualTimezone);
                }
            };
        }
        this.timerAddOneMinute.schedule(this.taskAddOneMinute, 60000, 60000);
    }

    /**
     * Cancels and drops both the timer and its task; safe to call when neither exists.
     */
    final void stopTimer() {
        if (this.timerAddOneMinute != null) {
            this.timerAddOneMinute.cancel();
            this.timerAddOneMinute = null;
        }
        if (this.taskAddOneMinute != null) {
            this.taskAddOneMinute.cancel();
            this.taskAddOneMinute = null;
        }
    }

    private void synchronizData() {
        loadHomePageData();
    }

    /**
     * Advances each configured city's time by one minute and writes the clock text. With no second
     * zone, only the local time is shown.
     */
    final void updateDualTimezone() {
        if (this.timezoneFirst != null) {
            // The first tick starts from the zone's getTime value; later ticks advance the stored
            // string, so the display keeps counting from the last value it showed.
            this.timeFirstCity = this.timezoneFirst.nextMinute(!TextUtils.isEmpty(this.timeFirstCity) ? this.timeFirstCity : this.timezoneFirst.getTime());
        }

        if (this.timezoneSecond == null) {
            String dualTimeZone = String.format(Locale.CHINA, "%s %s  |  %s %s", getString(R.string.local_time), this.getBeiJingTime(),
                    (timezoneFirst != null) ? timezoneFirst.getName() : "", timeFirstCity);
            tvSystemTime.setText(this.getBeiJingTime());
            return;
        }

        timeSecondCity = this.timezoneSecond.nextMinute(!TextUtils.isEmpty(this.timeSecondCity) ? this.timeSecondCity : this.timezoneSecond.getTime());

        // Produces "Name1 time1  |  Name2 time2", with an empty name for a missing first zone.
        String dualTimeZone = String.format(Locale.CHINA, "%s %s  |  %s %s",
                (timezoneFirst != null) ? timezoneFirst.getName() : "", timeFirstCity,
                (timezoneSecond != null) ? timezoneSecond.getName() : "", this.timeSecondCity);
        tvSystemTime.setText(dualTimeZone);
    }

    @Override
    public void doOnHomeItemFragmentRequestMakeTitleViewFocus() {
        this.makeTopWrapperVisible();
    }

    /**
     * Acts once per completed title bar scroll: when the flag is set and the list becomes idle
     * (state 0), it clears the flag, lines the first row up with the list's top padding and
     * focuses the tab for the current page.
     */
    public void doOnHomeItemFragmentTwoWayViewScrollStateChanged(RecyclerView view, int newState) {

        if (!this.showTitleBarScrollCompleted || newState != 0) {
            return;
        }

        this.showTitleBarScrollCompleted = false;
        this.makeTopWrapperVisible();
        // The snap applies only when the first adapter item is on screen and at least one child
        // exists.
        if (((TwoWayView) view).getFirstVisiblePosition() == 0 && view.getChildCount() > 0) {
            View child = view.getChildAt(0);
            // Example: top padding 20 and first child top at -35 give a scroll of 55 pixels down
            // to the padding line.
            view.smoothScrollBy(0, view.getPaddingTop() - child.getTop());
        }
        // Takes the tab at the same index as the current pager page; a page index without a tab
        // would give a null button here.
        int curPage = this.vpMain.viewPager.getCurrentItem();
        RadioButton mRadioButton = (RadioButton) this.rgTitle.getChildAt(curPage);
        mRadioButton.requestFocus();
    }

    public void doOnHomeItemFragmentTwoWayViewScrolled(RecyclerView view, int arg1, int arg2) {
        int first = ((TwoWayView) view).getFirstVisiblePosition();
        ViewGroup.LayoutParams lp = this.vpMain.getLayoutParams();
        int pixel2Scroll = this.getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp);
    }

    /**
     * Formats the current time in the device's default time zone as year-month-day hour:minute.
     */
    public String getBeiJingTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date());
    }

    @Override
    public String getPageName() {
        return "Home";
    }

    /**
     * Receives every EventBus event posted to this subscriber and reacts only to the CustomEvent
     * type 100001, which refreshes the login label.
     */
    @Subscribe
    public void handleEvent(Object event) {
        if (!(event instanceof CustomEvent)) {
            return;
        }
        switch (((CustomEvent) event).getType()) {
            case 100001:
                setTvLogin();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the dual-time page, whatever its result code, re-runs the timezone check
        // in refresh-only mode.
        switch (requestCode) {
            case REQUEST_CODE_TIME:
                initLoadDualTimezone(true);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the barrage controller is not ready, its close dialog is shown instead. Otherwise the
     * exit dialog is shown with the current time and the session length since MainApp.startTime,
     * and handler is asked to check it again after 30 seconds.
     */
    @Override
    public void onBackPressed() {
        if (mDanmuHelper != null && !mDanmuHelper.ready) {
            mDanmuHelper.showCloseDialog();
            return;
        }
        this.startFunc("onBackPressed");
        Log.i("ViviTV/Home", "onBackPressed>>>>>>");
        if (exit_dialog == null) {
            exit_dialog = new ConfirmDialog(HomeActivityV2.this);
            exit_dialog.init();
        }
        // The title combines a month-day hour:minute stamp with the elapsed session time formatted
        // by TaskSource.
        exit_dialog.setTitle(getString(R.string.now_time) + new SimpleDateFormat("MM-dd HH:mm").format(new Date()) + getString(R.string.soft_time)
                + TaskSource.formatDurationLocalized(System.currentTimeMillis() - MainApp.startTime, this));
        exit_dialog.dialogType = 2;
        exit_dialog.setElapsedTime(System.currentTimeMillis() - MainApp.startTime);
        exit_dialog.refreshContent();
        exit_dialog.setPositiveText(getString(R.string.itv_exit_confirm_tv));
        exit_dialog.setNegativeText(getString(R.string.itv_exit_cancle));
        exit_dialog.show();
        // The 30 000 ms delay makes handler's network check run half a minute after the dialog
        // appears.
        this.handler.sendEmptyMessageDelayed(0, 30000);
        this.endFunc("onBackPressed");
    }

    /**
     * Routes clicks by view id; unknown ids only record the trace markers.
     */
    @Override
    public void onClick(View v) {
        this.startFunc("onClick");
        switch (v.getId()) {
            // Top Right
            case R.id.top_system_time: // 北京时间可点击
                // Opened for a result so onActivityResult can refresh the clock once the user
                // leaves the time settings page.
                Intent iTransfer = new Intent(this, WebViewActivity.class);
                iTransfer.putExtra("webType", "dualTime");
                this.startActivityForResult(iTransfer, REQUEST_CODE_TIME);
                break;
            case R.id.ib_search_layout_home_layout:
                Intent intent1 = new Intent();
                intent1.setClass(this, SearchActivity.class);
                this.startActivity(intent1);
                break;
            case R.id.tv_login: // 登录与个人中心的入口
                Intent mIntent = new Intent();
                mIntent.setClass(this, LoginActivityEmail.class);
                this.startActivity(mIntent);
                break;
            case R.id.tv_red_envelopes_rain:
                Intent iRain = new Intent(this, WebViewActivity.class);
                iRain.putExtra("webType", "redEnvelopes");
                this.startActivity(iRain);
                break;
            case R.id.tv_text_ad_content_layout_text_ad:
                // The ad target comes from the view tag; a tag that is not a TextAdItem, or an
                // empty target, opens nothing.
                TextAdItem text = (v.getTag() instanceof TextAdItem) ? (TextAdItem) v.getTag() : null;

                if (text != null && !TextUtils.isEmpty(text.getTarget())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(text.getTarget()));
                    // A failure to start the viewer, such as no app able to open the URI, is
                    // ignored so the click does nothing.
                    try {
                        this.startActivity(intent);
                    } catch (Exception ignored) {
                    }

                }

                break;
            default:
                break;
        }

        this.endFunc("onClick");
    }

    /**
     * Sets up the screen in a fixed order: register with EventBus, inflate and bind views, take
     * the cached home page data, then start the timezone, red envelope, network icon, receivers,
     * pages, service, permissions, barrage and equity setups.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.startFunc("onCreate");
        MainApp.applyLanguage(this);


        // Registration happens before the early finish below, so onDestroy's unregister always has
        // a matching registration.
        EventBus.getDefault().register(this);
        MobclickAgent.onProfileSignIn(MainApp.getUsername());
        this.setContentView(R.layout.home_layoutv2);

        this.rlTopWrapper = (RelativeLayout) super.findViewById(R.id.rl_top_wrapper_layout_home_layout);
        this.vpMain = (UltraViewPager) super.findViewById(R.id.main_layout_pager);
        this.rgTitle = (RadioGroup) super.findViewById(R.id.title_group);
        this.mPageName = ChannelMap.getLastSegment(this.getClass().getName());
        vpMain.setOnPageChangeListener(focusListenerVP);

        this.tvSystemTime = (TextView) this.findViewById(R.id.top_system_time);
        tvSystemTime.setText(getBeiJingTime());
        this.imgLogo = (ImageView) this.findViewById(R.id.tv_app_name_layout_home_layout);
        this.imgLogo.getBackground().setAlpha(255);
        this.ivNetType = (ImageView) this.findViewById(R.id.top_net_type);
        this.tvSearch = (TextView) this.findViewById(R.id.ib_search_layout_home_layout);
        this.tvSearch.setOnClickListener(this);
        this.rlMain = (RelativeLayout) this.findViewById(R.id.rl_main_layout_home_layout);
        this.tvAppLabel = (TextView) this.findViewById(R.id.tv_app_label);
        tvLogin = (TextView) this.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);

        this.tvRedEnvelopesRain = (TextView) this.findViewById(R.id.tv_red_envelopes_rain);
        this.tvRedEnvelopesRain.setOnClickListener(this);

        this.mDanmakuView = (DanmakuView) this.findViewById(R.id.sv_danmaku);
        this.initSearchButtonStyle();
        MainApp.interactiveMode = true;

        // Without cached home page data the activity finishes at once, before any receiver or
        // timer is set up.
        this.homePageInfo = (HomePageInfo) VideoPlayAuthBiz.getInstance().takeCached("homePageData");
        if (this.homePageInfo == null) {
            finish();
            this.endFunc("onCreate");
            return;
        }

        // Runs after the data check because initView below dereferences homePageInfo, and the
        // receivers may trigger a reload through loadHomePageData.
        this.initLoadDualTimezone(false);
        this.initLoadRedEnvelopesRain();
        this.initNetType();
        this.registerReceiver();

        this.initView(false);
        startService(new Intent(this, MainService.class));
        requestPermissionNeeded();
        this.displayDpi();
        this.endFunc("onCreate");
        this.initBarrageAbout();
        this.setTvLogin();
        this.initEquityGiftAbout();
    }

    /**
     * Stops the background service, releases the barrage, unregisters from EventBus and signs off
     * analytics, then kills the whole process, so nothing placed after the kill runs.
     */
    @Override
    public void onDestroy() {
        this.startFunc("onDestroy");
        this.stopService(new Intent(this, MainService.class));
        if (mDanmuHelper != null)
            mDanmuHelper.releaseDanmu();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MobclickAgent.onProfileSignOff();
        MobclickAgent.onKillProcess(this);
        android.os.Process.killProcess(android.os.Process.myPid());
        this.endFunc("onDestroy");
    }

    /**
     * Handles search, vertical paging and back; every other key, and key-up events for the paging
     * and back keys, go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){

            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_PROG_BLUE:
                this.startFunc("KEYCODE_SEARCH");
                startActivity(new Intent(this, SearchActivity.class));
                this.endFunc("KEYCODE_SEARCH");
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Up moves only from the feature page (1) back to the profile page (0).
                    if (vpMain.viewPager.getCurrentItem() == 1) {
                        vpMain.setCurrentItem(0, true);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Down moves only from page 0 to 1 or from 1 to 2; from the first category
                    // page onward it does nothing here.
                    if (vpMain.viewPager.getCurrentItem() <= 1) {
                        vpMain.setCurrentItem(vpMain.viewPager.getCurrentItem() + 1, true);
                    }
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.startFunc("ACTION_D & KEYCODE_B");
                    // With pages built, back needs two presses; with no pages, a single press
                    // finishes and exits the process.
                    if (fragments != null && fragments.size() != 0) {
                        if (mDanmuHelper != null && !mDanmuHelper.ready) {
                            mDanmuHelper.showCloseDialog();
                            return true;
                        }
                        // Example: a press at time T shows the toast and stores T; a second press
                        // at T+1500 exits, while one at T+2500 shows the toast again and stores
                        // the new time.
                        if (System.currentTimeMillis() - exitTime > 2000) {
                            if (toastExit == null) {
                                toastExit = new CustomToast(this);
                                toastExit.setText(R.string.click_again_exit_app);
                                toastExit.setIcon(R.drawable.toast_smile);
                            }
                            toastExit.show();
                            exitTime = System.currentTimeMillis();
                        } else {
                            finish();
                            System.exit(0);
                        }
                        this.endFunc("ACTION_D & KEYCODE_B");
                        return true;
                    } else {
                        finish();
                        System.exit(0);
                        return true;
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the analytics page span started in onResume and pauses the barrage.
     */
    @Override
    public void onPause() {
        Log.i("ViviTV/Home", "onPause()-----------");
        super.onPause();
        MobclickAgent.onPageEnd(this.mPageName);
        MobclickAgent.onPause(this);
        if (mDanmuHelper != null)
            mDanmuHelper.pause();
    }

    /**
     * Starts the analytics page span under the last segment of the class name and resumes the
     * barrage.
     */
    @Override
    public void onResume() {
        Log.i("ViviTV/Home", "onResume()-----------");
        super.onResume();
        MobclickAgent.onPageStart(this.mPageName);
        MobclickAgent.onResume(this);
        if (mDanmuHelper != null)
            mDanmuHelper.resumeDanmu();
    }

    public void processFeatureData() {


        HomePageItemInfo hpiiFeature = homePageInfo.getItemList().get(0);
        List<HomePageItemInfo> featureList = new ArrayList<>();


        for (Object hpiiOne : hpiiFeature.getItemList()) {


        }
    }

    public void updateMainCateData() {
    }

    /**
     * Fetches the configured dual timezones in the background. checkSystemTime false stores both
     * zones, starts the minute timer and refreshes the text; true only writes the local time.
     */
    class CheckDualTimezoneTask extends AsyncTask<Void, Void, DualTimeZoneResponse> {
        boolean checkSystemTime;

        CheckDualTimezoneTask(boolean checkSystemTime) {
            this.checkSystemTime = checkSystemTime;
        }

        /**
         * Marking the zones as configured before the query keeps TIME_TICK from overwriting the
         * clock while the first query runs.
         */
        protected void onPreExecute() {
            if (!this.checkSystemTime) {
                HomeActivityV2.this.isDualTimeZoneConfigured = true;
            }
        }

        protected DualTimeZoneResponse doInBackground(Void[] params) {
            return AppUtils.queryCurrentDualTimezones();
        }

        protected void onPostExecute(DualTimeZoneResponse response) {
            // A null response leaves the flag as onPreExecute set it, which is true for the
            // initial load, and starts no timer.
            if (response == null) {
                return;
            }

            // Only status 1 counts as dual-timezone mode; any other status lets TIME_TICK write
            // the local time again.
            boolean dual = response.status == 1;
            HomeActivityV2.this.isDualTimeZoneConfigured = dual;

            if (!this.checkSystemTime) {
                HomeActivityV2.this.timezoneFirst = response.first;
                HomeActivityV2.this.timezoneSecond = response.second;
                HomeActivityV2.this.startTimer();
                HomeActivityV2.this.updateDualTimezone();
            } else {
                tvSystemTime.setText(getBeiJingTime());
            }
        }
    }

    /**
     * Loads fresh home page data in the background. A null result changes nothing; otherwise the
     * items are sorted, stored, marked loaded, cached for the next onCreate, and the pages are
     * rebuilt through mHandlerFreshUI.
     */
    class LoadHomeTask extends AsyncTask<Void, Void, HomePageInfo> {
        protected HomePageInfo doInBackground(Void[] params) {
            HomePageInfo pi = AppUtils.getHomePageInfo(HomeActivityV2.this);
            return pi;
        }

        protected void onPostExecute(HomePageInfo homePageInfo) {
            if (homePageInfo == null) {
                return;
            }
            homePageInfo.setItemList(AppUtils.sort(homePageInfo.getItemList()));

            HomeActivityV2.this.homePageInfo = homePageInfo;
            HomeActivityV2.this.mIsLoadHomePage = true;
            // Stored under the same key that onCreate reads, so a new instance of this screen
            // starts from the latest data.
            VideoPlayAuthBiz.getInstance().putCached("homePageData", HomeActivityV2.this.homePageInfo);
            mHandlerFreshUI.sendEmptyMessage(MSG_FreshMainCategory);
        }
    }

    /**
     * Reacts to connectivity broadcasts: on connect it closes a showing network alert, updates the
     * icon and flags and reloads data; on disconnect it sets the flags, shows the disconnected
     * icon and opens the network dialog.
     */
    class NetStatReceiver extends BroadcastReceiver {
        private NetStatReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            startFunc("NetStatRcv");

            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // A missing extra counts as connected.
                boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
                MainApp.keepAlive = !noConnectivity;

                if (!noConnectivity) {
                    if (exit_dialog != null) {
                        // Only a dialog flagged as a network alert is closed, so an open exit
                        // confirmation stays on screen.
                        if ((exit_dialog.networkAlert) && exit_dialog.isShowing()) {
                            exit_dialog.dismiss();
                        }
                    }

                    // 更换当前的图标
                    ConnectivityManager conn = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (conn != null) {
                        NetworkInfo netInfo = conn.getActiveNetworkInfo();

                        if (netInfo != null) {
                            // 修改UI
                            int netType = netInfo.getType();
                            if (netType == ConnectivityManager.TYPE_ETHERNET) { //TYPE_ETHERNET 来获取连接上的类型
                                ivNetType.setImageResource(R.drawable.et_connect_normal);
                            } else if (netType == ConnectivityManager.TYPE_WIFI) {
                                ivNetType.setImageResource(R.drawable.wifi0401);
                            }
                            // Ethernet and Wi-Fi turn trial and fullscreen mode on; any other link
                            // type turns both off. Picture-in-picture is turned off in every case.
                            if ((netType == ConnectivityManager.TYPE_ETHERNET) || (netType == ConnectivityManager.TYPE_WIFI)) {
                                MainApp.trialMode = true;
                                MainApp.fullscreenMode = true;
                            } else {
                                MainApp.trialMode = false;
                                MainApp.fullscreenMode = false;
                            }
                            MainApp.pipMode = false;
                        }

                        Log.i("ViviTV/Home", "onReceive:NetStatReceiver ");
                        // Runs only when the connectivity service is available, and is still
                        // subject to the reporting guard in loadHomePageData.
                        loadHomePageData();
                    }
                } else {
                    // Losing the connection disables trial and picture-in-picture modes but sets
                    // fullscreen mode on.
                    MainApp.trialMode = false;
                    MainApp.fullscreenMode = true;
                    MainApp.pipMode = false;
                    ivNetType.setImageResource(R.drawable.et_disconnected);
                    showNetDialog();
                }
            }
            endFunc("NetStatRcv");
        }
    }

    /**
     * Keeps the clock and session start time current: each minute tick writes the local time
     * unless dual timezones are configured, and a clock change restarts the session timer.
     */
    class TimeTickReceiver extends BroadcastReceiver {
        private TimeTickReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            System.out.println(action);
            if (action.equals("android.intent.action.TIME_TICK")) {
                if (HomeActivityV2.this.tvSystemTime == null) {
                    return;
                }

                // A start time under 10 000 ms since the epoch is treated as never set, so the
                // first tick records the current time.
                if (MainApp.startTime < 10000) {
                    MainApp.startTime = System.currentTimeMillis();
                }

                if (!isDualTimeZoneConfigured) {
                    HomeActivityV2.this.tvSystemTime.setText(HomeActivityV2.this.getBeiJingTime());
                    return;
                }
            } else if (action.equals("android.intent.action.TIME_SET")) {
                // Changing the device clock resets the session start, so the exit dialog's elapsed
                // time counts from the change.
                MainApp.startTime = System.currentTimeMillis();
            } else if (action.equals("android.intent.action.DATE_CHANGED")) {
                HomeActivityV2.this.sendBroadcast(new Intent("android.media.ViviTV.v1.synchronizData"));
            }
        }
    }
}
