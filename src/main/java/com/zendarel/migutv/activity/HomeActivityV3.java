/*
 * Runs a TV home screen built from a home-page object that must already be cached when the
 * activity is created. It builds one fragment per page: a user profile page, a feature page, and
 * one page for each remaining section. Each is stored under an integer index in mFragmentMap, and
 * switchTab shows one page at a time, using D-pad keys, the back key and EventBus events to move
 * between indices. A clock label refreshes on each time-tick broadcast and shows either local time
 * or one or two remote time zones loaded in the background. A connectivity receiver updates the
 * network icon, global MainApp mode flags and a settings dialog, while key presses reset a
 * 15-second idle timer that plays looping panda animations.
 */
package com.zendarel.migutv.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.media.ViviTV.service.MainService;
import android.media.models.TextAdItem;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.AbstractBaseFragment;
import com.zendarel.migutv.fragments.BaseHomeItemFragmentV2;
import com.zendarel.migutv.fragments.FeatureFragmentV2;
import com.zendarel.migutv.fragments.HomeItemFragmentV2;
import com.zendarel.migutv.fragments.UserProfileFragment;
import com.owen.focus.FocusBorder;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BaseHomeItemFragment;
import unnamed.BuyVipDialog;
import unnamed.CellItem;
import unnamed.ApngAssetLoader;
import unnamed.ApngDrawable;
import unnamed.AppUtils;
import unnamed.ChannelMap;
import unnamed.CustomToast;
import unnamed.DanmakuView;
import unnamed.DanmuController;
import unnamed.DualTimeZoneResponse;
import com.talbetec.danmulibrary.model.DanmuBean;
import com.talbetec.danmulibrary.model.DanmuSwitchBean;
import unnamed.EquityGiftHelper;
import unnamed.FragmentListPagerAdapter;
import unnamed.IabHelper;
import unnamed.IabResult;
import unnamed.NetworkHelper;
import unnamed.VideoPlayAuthBiz;

public class HomeActivityV3 extends BaseActivity implements View.OnClickListener, AbstractBaseFragment.FocusBorderHelper, BaseHomeItemFragment.OnTitleFocusRequestListener {


    private static final String TAG = "HomeActivityV3";

    private static final int MSG_DISMISS_DIALOG = 0X0;

    /**
     * Request code shared by the permission request and by the library's settings dialog opened
     * after a permanent denial.
     */
    private static final int RC_PRMSSN = 13423;
    /**
     * Request code for the dual-time web page opened from the clock label; onActivityResult
     * reloads the time zones when it matches.
     */
    private static final int REQUEST_CODE_TIME = 0x66;
    /**
     * Clock pattern with minute precision and 24-hour hours, used by getBeiJingTime for the plain
     * local-time label.
     */
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm";
    /**
     * Filled in creation order: profile first, then feature, then each section. The back key
     * handler treats a null or empty list as nothing to show and exits.
     */
    private List<Fragment> fragments;
    FeatureFragmentV2 featureFragment;
    private NetStatReceiver netStatReceiver;
    private TimeTickReceiver timeTickReceiver;

    private String mPageName = "";
    private long exitTime = 0;

    private RelativeLayout rlTopWrapper;

    private RadioGroup rgTitle;
    private RelativeLayout rlMain;

    public ImageView ivDown;
    public ImageView ivUp;

    public Fragment mCurrentFrgment;

    FragmentListPagerAdapter adapter;

    private ImageView imgLogo;

    private DanmakuView mDanmakuView;
    private DanmuController mDanmuHelper;

    private boolean showTitleBarScrollCompleted = false;

    TextView tvSystemTime;
    private ImageView ivNetType;
    private TextView tvSearch;
    TextView tvRedEnvelopesRain;
    DualTimezoneInfo timezoneFirst;
    DualTimezoneInfo timezoneSecond;
    private Timer timerAddOneMinute = null;
    private TimerTask taskAddOneMinute = null;
    private String timeFirstCity = "";
    private String timeSecondCity = "";
    /**
     * Caches the measured title width per radio button id, so the text only needs measuring once
     * per button.
     */
    private SparseArray<Integer> rbWidthMap = new SparseArray<>();
    /**
     * Decoded from the resource on first use and then reused for every title button.
     */
    private BitmapDrawable drawableBottomIndicator;
    private String baseUrl = MainApp.baseUrl;
    /**
     * Chooses what the per-minute tick writes: false gives the plain local time, true advances the
     * time-zone label through updateDualTimezone.
     */
    boolean isDualTimeZoneConfigured;
    private FocusBorder mFocusBorder;

    private TextView tvAppLabel;

    private CustomToast toastExit;

    Shader textShader;

    AlertDialog exit_dialog;
    private TextView tvLogin;
    private HomePageInfo homePageInfo;

    List<String> mGPGoods = new ArrayList<>();

    IabHelper mHelper;


    /**
     * Set after the first home-page load completes. loadHomePageData checks it, together with
     * MainApp.reportEnabled, before starting a load.
     */
    private boolean mIsLoadHomePage = false;

    private ImageView ivPandaBottom;
    private ImageView ivPandaRight1;
    private ImageView ivPandaRight2;
    private ImageView ivPandaUp;

    /**
     * Index in mFragmentMap of the page on screen. It starts at -1, so the first switchTab call
     * always runs and uses the forward slide animation.
     */
    public int mCurrentFragmentType = -1;
    /**
     * Page index to fragment: 0 is the profile page, 1 the feature page, and 2 onward the sections
     * in list order.
     */
    public HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Next free key in mFragmentMap; it increases by one each time a fragment is registered.
     */
    private int mFragmentIndex = 0;

    /**
     * Set from EventBus type 100005: true only when the reported down-arrow visibility is GONE.
     */
    public boolean isShowPandaUp = false;


    /**
     * Read by playPandaAnim on page 2 to decide whether a right-side panda is shown; EventBus type
     * 100010 updates it.
     */
    public boolean isShowPandaRight = true;


    /**
     * Read by playPandaAnim on page 2 to decide whether the bottom panda is shown; EventBus type
     * 100011 updates it.
     */
    public boolean isShowPandaBottom = true;

    /**
     * Idle delay in milliseconds (15000 = 15 s) before PlayPandaAnim runs; every handled key press
     * restarts this delay.
     */
    public long DELAYED_KEY_TIME = 15000;

    private AnimatorSet animatorSetShowTopWrapper;
    private AnimatorSet animatorSetHideTopWrapper;

    public ImageView ivGuide;
    /**
     * Selects which right-side panda view page 2 uses: D-pad up there sets TYPE_PANDA_INDEX_1,
     * D-pad down sets TYPE_PANDA_INDEX_2.
     */
    public int mPandaIndex = 0;
    public final int TYPE_PANDA_INDEX_1 = 0, TYPE_PANDA_INDEX_2 = 1;

    public String[] emails = new String[]{"user1@mail.example", "user2@mail.example", "user3@mail.example",
            "user4@mail.example", "user5@mail.example", "user6@mail.example"};


    /**
     * Logs screen size in pixels and dp, where the dp size is pixels divided by density. For
     * example, 1920 x 1080 pixels at density 2.0 logs 960 x 540 dp.
     */
    private void displayDpi() {
        startFunc("dpDpi");
        DisplayMetrics dm = getApplicationContext().getResources()
                .getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        String str = "屏幕分辨率为:" + dm.widthPixels + " * " + dm.heightPixels + "\n";
        String str1 = "绝对宽度:" + String.valueOf(screenWidth) + "pixels" + "\n";
        String str2 = "绝对高度:" + String.valueOf(screenHeight) + "pixels" + "\n";
        String str3 = "逻辑密度:" + String.valueOf(density) + "\n";
        String str4 = "屏幕长 :" + String.valueOf(dm.widthPixels / density) + "dp"
                + "\n";
        String str5 = "屏幕宽:" + String.valueOf(dm.heightPixels / density) + "dp"
                + "\n";
        String info = str + str1 + str2 + str3 + str4 + str5;
        Log.i("displayDpi", info);
        endFunc("dpDpi");
    }


    public void setArrowDownVis(int visibility) {
        ivDown.setVisibility(visibility);
    }

    public void setArrowUpVis(int visibility) {
        ivUp.setVisibility(visibility);
    }

    /**
     * Draws a line under a checked title button, as wide as its text measured at the 12sp
     * dimension. An unchecked button, or any button when isClearAll is true, gets no bottom
     * drawable. A null button is ignored.
     */
    final void adjustBottomIndicatorFor(CompoundButton rb, boolean isClearAll) {
        if (rb == null) {
            return;
        }
        int widthTitle;

        if (rbWidthMap.indexOfKey(rb.getId()) > 0) {
            widthTitle = rbWidthMap.get(rb.getId());
        } else {
            // Measuring with a copy of the button's paint keeps setTextSize from changing the size
            // the button itself draws with.
            TextPaint textPaint = new TextPaint(rb.getPaint());
            textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.dimen_12sp_sw_320_dp));
            widthTitle = (int) textPaint.measureText(rb.getText().toString());
            rbWidthMap.put(rb.getId(), widthTitle);
        }

        if (drawableBottomIndicator == null) {
            Bitmap bitmapIndicator =
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_bottom_indicator_line);
            drawableBottomIndicator =
                    new BitmapDrawable(getResources(), bitmapIndicator);
        }
        // Bounds are the measured text width by the 1dp dimension, so the line matches the title
        // text rather than the whole button.
        drawableBottomIndicator.setBounds(0, 0, widthTitle, getResources().getDimensionPixelOffset(R.dimen.dimen_1dp_sw_320_dp));

        // getCompoundDrawables returns left, top, right and bottom in that order; the first three
        // are passed back unchanged and only the bottom slot is replaced.
        Drawable[] drawables = rb.getCompoundDrawables();
        rb.setCompoundDrawables(
                drawables[0],
                drawables[1],
                drawables[2],
                isClearAll ? null : (rb.isChecked() ? drawableBottomIndicator : null));
    }

    /**
     * A section fragment asking for title focus steps back one page through makeTopWrapperVisible.
     */
    @Override
    public void doOnHomeItemFragmentRequestMakeTitleViewFocus() {
        Log.i(TAG, "doOnHomeItemFragmentRequestMakeTitleViewFocus: ");
        makeTopWrapperVisible();
    }

    public void doOnHomeItemFragmentTwoWayViewScrolled(RecyclerView twoWayView, int dx, int dy) {
        Log.i(TAG, "doOnHomeItemFragmentTwoWayViewScrolled: ");
        int maxFadeTopOffset = getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp);
    }

    public void doOnHomeItemFragmentTwoWayViewScrollStateChanged(RecyclerView twoWayView, int state) {
        Log.i(TAG, "doOnHomeItemFragmentTwoWayViewScrollStateChanged: ");
    }

    /**
     * Shared with fragments through FocusBorderHelper. It stays null until onCreate reaches
     * initFocusBorder, which is skipped when the cached home data is missing.
     */
    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    @Override
    public String getPageName() {
        return "Home";
    }

    /**
     * Requests the page one index lower. From page 1 this shows the profile page; from page 0 it
     * asks for -1, which has no map entry, and switchTab leaves the state as it was.
     */
    private void makeTopWrapperVisible() {
        switchTab(mCurrentFragmentType - 1);
    }

    /**
     * EventBus subscriber registered in onCreate and unregistered in onDestroy. Any event that is
     * not a CustomEvent is ignored, and type 100003 behaves like a title-focus request by stepping
     * back one page.
     */
    @Subscribe
    public void handleEvent(Object msg) {
        { // 用于在各Fragment发生焦点变化时, 联动底部箭头显示
            if (!(msg instanceof CustomEvent))
                return;
            CustomEvent customEvent = (CustomEvent) msg;
            if (customEvent.getType() == 100003) {
                switchTab(mCurrentFragmentType - 1);
            } else if (customEvent.getType() == 100005) {
                // The data object is unboxed to int, so events of types 100005, 100010 and 100011
                // must carry an Integer visibility value, or the cast throws.
                int visibility = (int) customEvent.getDataObject();
                setArrowDownVis(visibility);
                if (visibility != View.GONE) {
                    isShowPandaUp = false;
                } else {
                    isShowPandaUp = true;
                }


            } else if (customEvent.getType() == 100010) {
                int visibility = (int) customEvent.getDataObject();
                Log.i(TAG, "handleEvent EV_PANDA_RIGHT_ANIM: " + visibility);
                if (visibility != View.GONE) {
                    isShowPandaRight = true;
                } else {
                    isShowPandaRight = false;
                }


            } else if (customEvent.getType() == 100011) {
                int visibility = (int) customEvent.getDataObject();
                Log.i(TAG, "handleEvent EV_PANDA_BOTTOM_ANIM: " + visibility);
                if (visibility == View.GONE) {
                    isShowPandaBottom = false;
                } else {
                    isShowPandaBottom = true;
                }
            }
        }
    }

    /**
     * Forward animation: the new page slides in from the bottom while the old one leaves through
     * the top. switchTab uses it when the index grows.
     */
    public void setNextAnim(FragmentTransaction transaction){
        transaction.setCustomAnimations(R.anim.slide_bottom_in,
                R.anim.slide_top_out);
    }

    /**
     * Reverse of setNextAnim, used by switchTab when moving to a lower index.
     */
    public void setPreAnim(FragmentTransaction transaction){
        transaction.setCustomAnimations(R.anim.slide_top_in,
                R.anim.slide_bottom_out);
    }

    /**
     * Shows the page at index by hiding the current fragment and adding or showing the new one in
     * one transaction. Fragments are hidden rather than removed, so each keeps its view state
     * between switches. An index with no map entry makes the lookup throw before any field
     * changes; the catch prints the trace and the screen stays as it was.
     */
    public void switchTab(int index) {
        try {
            // Asking for the page already shown is a no-op, so repeated requests do not restart
            // the slide animation.
            if (mCurrentFragmentType == index){
                return;
            }
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            // The direction comes from the index: for example, 1 to 2 slides forward and 2 to 1
            // slides back.
            if(index > mCurrentFragmentType){
                setNextAnim(transaction);
            }else{
                setPreAnim(transaction);
            }
            if (mCurrentFrgment != null) {
                transaction.hide(mCurrentFrgment);
            }
            // Looks the fragment up by its class-name tag first. If nothing is added under that
            // tag, it falls back to the instance stored in the map.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                    mFragmentMap.get(index).getClass().getName());
            if (fragment == null) {
                fragment = mFragmentMap.get(index);
            }
            if (mCurrentFrgment != null && mCurrentFrgment != fragment) {
                transaction.hide(mCurrentFrgment);
            }
            // Current fragment and index are updated before the commit, so key handlers and events
            // that run later see the new page.
            mCurrentFrgment = fragment;
            mCurrentFragmentType = index;
            // The first visit adds the fragment to the container, tagged with its class name;
            // later visits only show it again.
            if (!fragment.isAdded()) {
                transaction.add(R.id.container, fragment,
                        fragment.getClass().getName());
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss lets a switch go through even after the activity state has
            // been saved. The cost is that such a transaction can be lost if the activity is later
            // restored.
            transaction.commitAllowingStateLoss();

            // Arrow rules: page 0 shows only the down arrow, pages 1 and 2 show both. Page 2 also
            // posts event 100004 with value 0, and pages above 2 leave the arrows unchanged.
            if (mCurrentFragmentType == 0) {
                setArrowDownVis(View.VISIBLE);
                setArrowUpVis(View.GONE);
            } else if (mCurrentFragmentType == 1) {
                setArrowDownVis(View.VISIBLE);
                setArrowUpVis(View.VISIBLE);
            } else if (mCurrentFragmentType == 2) {
                EventBus.getDefault().post(new CustomEvent(
                        100004, 0));

                setArrowDownVis(View.VISIBLE);
                setArrowUpVis(View.VISIBLE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hides all four panda views but leaves their drawables assigned; playPandaAnim sets them
     * again when it shows a view.
     */
    public void clearPandaAnim() {
        ivPandaBottom.setVisibility(View.GONE);
        ivPandaRight1.setVisibility(View.GONE);
        ivPandaRight2.setVisibility(View.GONE);

        ivPandaUp.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the dual-time page reloads the time zones, whatever the result code, so
        // the label picks up changed settings.
        if (requestCode == REQUEST_CODE_TIME) {
            initLoadDualTimezone(true);

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checked in order: an unready danmu controller first gets its close dialog, any page other
     * than 1 returns to page 1, and only on page 1 is an exit scheduled.
     */
    @Override
    public void onBackPressed() {
        if (mDanmuHelper != null && !mDanmuHelper.ready) {
            mDanmuHelper.showCloseDialog();
            return;
        }


        if (mCurrentFragmentType != 1) {
            switchTab(1);
            return;
        }
        startFunc("onBackPressed");
        Log.i(TAG, "onBackPressed>>>>>>");
        // Message 0 reaches handler after 30000 ms (30 s), which clears pending message 0 and
        // calls exitApp.
        handler.sendEmptyMessageDelayed(0, 30000);

        endFunc("onBackPressed");
    }

    @Override
    public void onClick(View v) {
        startFunc("onClick");


        Intent intent;
        switch (v.getId()) {
            // The clock label opens the web page in dual-time mode for a result, so
            // onActivityResult can reload the zones afterward.
            case R.id.top_system_time:
                intent = new Intent(HomeActivityV3.this, WebViewActivity.class);
                intent.putExtra("webType", "dualTime");
                startActivityForResult(intent, REQUEST_CODE_TIME);
                break;
            case R.id.tv_login:
                intent = new Intent();
                intent.setClass(HomeActivityV3.this, LoginActivityEmail.class);
                startActivity(intent);
                break;
            case R.id.ib_search_layout_home_layout:
                intent = new Intent();
                intent.setClass(HomeActivityV3.this, SearchActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_red_envelopes_rain:
                intent = new Intent(HomeActivityV3.this, WebViewActivity.class);
                intent.putExtra("webType", "redEnvelopes");
                startActivity(intent);
                break;

            // A text ad opens its target only when the view tag is a TextAdItem with a non-empty
            // target. Any exception from startActivity, such as no app handling the URI, is
            // swallowed and the click does nothing.
            case R.id.tv_text_ad_content_layout_text_ad:
                TextAdItem textAdItem = null;
                if (v.getTag() instanceof TextAdItem) {
                    textAdItem = (TextAdItem) v.getTag();
                }
                if (textAdItem == null) {
                    break;
                }
                if (TextUtils.isEmpty(textAdItem.getTarget())) {
                    break;
                }
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(textAdItem.getTarget()));

                try {
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
        endFunc("onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");

        // Applied before setContentView, so the inflated layout already uses the app's chosen
        // language.
        MainApp.applyLanguage(this);
        EventBus.getDefault().register(this);
        // 关联用户
        MobclickAgent.onProfileSignIn(MainApp.getUsername());
        setContentView(R.layout.home_layoutv2);


        rlTopWrapper = (RelativeLayout) findViewById(R.id.rl_top_wrapper_layout_home_layout);
        rgTitle = (RadioGroup) findViewById(R.id.title_group);

        // Page name reported to analytics in onResume and onPause.
        this.mPageName = ChannelMap.getLastSegment(getClass().getName());
        tvSystemTime = (TextView) findViewById(R.id.top_system_time);

        // Shows local time at once; later updates come from the time-tick receiver.
        tvSystemTime.setText(getBeiJingTime());
        tvSystemTime.setOnClickListener(this);
        ivNetType = (ImageView) findViewById(R.id.top_net_type);
        tvSearch = (TextView) findViewById(R.id.ib_search_layout_home_layout);
        tvSearch.setOnClickListener(this);
        rlMain = (RelativeLayout) findViewById(R.id.rl_main_layout_home_layout);
        imgLogo = (ImageView) findViewById(R.id.tv_app_name_layout_home_layout);
        imgLogo.getBackground().setAlpha(255);
        tvAppLabel = (TextView) findViewById(R.id.tv_app_label);

        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        tvRedEnvelopesRain = (TextView) findViewById(R.id.tv_red_envelopes_rain);
        tvRedEnvelopesRain.setOnClickListener(this);

        this.mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        ivUp = (ImageView) findViewById(R.id.iv_up);
        ivPandaUp = (ImageView) findViewById(R.id.iv_panda_up);
        ivPandaBottom = (ImageView) findViewById(R.id.iv_panda_bottom);
        ivPandaRight1 = (ImageView) findViewById(R.id.iv_panda_right1);
        ivPandaRight2 = (ImageView) findViewById(R.id.iv_panda_right2);
        ivGuide = (ImageView) findViewById(R.id.iv_guide);

        initSearchButtonStyle();
        MainApp.interactiveMode = true;



        // The home data must already be cached by an earlier screen. Without it the activity
        // finishes before building any page, and only the EventBus registration happens first,
        // which onDestroy undoes.
        homePageInfo = (HomePageInfo) VideoPlayAuthBiz.getInstance().takeCached("homePageData");
        if (homePageInfo == null) {
            finish();
            endFunc("onCreate");
            return;
        }


        // The time-zone and red-envelope loads run on MainApp.executor and update their labels
        // later on the main thread; the rest of onCreate continues without waiting for them.
        initLoadDualTimezone(false);
        initLoadRedEnvelopesRain();
        initNetType();
        registerReceiver();
        initFocusBorder();
        initView(false);
        // The service runs while this activity lives; onDestroy stops it.
        startService(new Intent(this, MainService.class));
        requestPermissionNeeded();

        displayDpi();
        endFunc("onCreate");
        initBarrageAbout();
        initEquityGiftAbout();
        initADImg();
        initPandaAnim();


        // On the very first run the guide image takes focus and the flag is saved, so later
        // launches skip it. That first run schedules no panda animation: the first key press only
        // hides the guide, and the next one starts the 15 s countdown.
        if (!MainApp.isGuideShown()) {
            ivGuide.setVisibility(View.VISIBLE);
            ivGuide.requestFocus();
            MainApp.setGuideShown(true);
        } else {
            mHandlerFreshUI.postDelayed(PlayPandaAnim, DELAYED_KEY_TIME);
        }
    }

    /**
     * apngDrawable1 feeds the bottom panda view; apngDrawable2 and apngDrawable3 feed the two
     * right-side views.
     */
    ApngDrawable apngDrawable1;
    ApngDrawable apngDrawable2;
    ApngDrawable apngDrawable3;

    /**
     * Each drawable loops forever. The right-side pair loads the same asset through two loaders,
     * so the two right views do not share one drawable instance.
     */
    private void initPandaAnim() {
        ApngAssetLoader loader = new ApngAssetLoader(this, "panda_down.png");

        apngDrawable1 = new ApngDrawable(loader);
        // -1: loop forever
        apngDrawable1.setLoopCount(-1);

        ApngAssetLoader loader2 = new ApngAssetLoader(this, "panda_right.png");

        apngDrawable2 = new ApngDrawable(loader2);
        apngDrawable2.setLoopCount(-1);

        ApngAssetLoader loader3 = new ApngAssetLoader(this, "panda_right.png");

        apngDrawable3 = new ApngDrawable(loader3);
        apngDrawable3.setLoopCount(-1);
    }

    /**
     * Does nothing on page 1 or on pages other than 2. On page 2 it shows the right-side panda
     * chosen by mPandaIndex when isShowPandaRight is set, and the bottom panda when
     * isShowPandaBottom is set.
     */
    final void playPandaAnim() {

        if (mCurrentFragmentType == 1) {
            return;
        }
        if (mCurrentFragmentType == 2) {
            if (isShowPandaRight) {
                if (mPandaIndex == TYPE_PANDA_INDEX_1) {
                    ivPandaRight1.setVisibility(View.VISIBLE);
                    ivPandaRight1.setImageDrawable(apngDrawable2);
                } else if (mPandaIndex == TYPE_PANDA_INDEX_2) {
                    ivPandaRight2.setVisibility(View.VISIBLE);
                    ivPandaRight2.setImageDrawable(apngDrawable3);
                }
            }
            if (isShowPandaBottom) {
                ivPandaBottom.setVisibility(View.VISIBLE);
                ivPandaBottom.setImageDrawable(apngDrawable1);
            }
        }
    }

    /**
     * Posted on mHandlerFreshUI after DELAYED_KEY_TIME. onKeyDown removes and reposts it, so it
     * runs only after 15 s without a handled key press.
     */
    Runnable PlayPandaAnim = new Runnable() {

        @Override
        public void run() {
            playPandaAnim();
        }
    };


    /**
     * Built with transparent border and shadow colors and no breathing effect. Fragments receive a
     * working border object, but it draws nothing visible.
     */
    private void initFocusBorder() {
        mFocusBorder = new FocusBorder.Builder()
                .asColor()
                .borderColorRes(R.color.transparent)
                .borderWidth(1, 1f)
                .shadowColorRes(R.color.transparent)
                .shadowWidth(1, 1f)
                .noBreathing()
                .build(this);
    }

    /**
     * Queries the configured zones in the background and stores one or two of them. A null
     * response, or one without a first zone, leaves the earlier zones, city times and flag
     * unchanged.
     */
    private void initLoadDualTimezone(final boolean isClickView) {
        AsyncTask<Void, Void, List<DualTimezoneInfo>> task = new AsyncTask<Void, Void, List<DualTimezoneInfo>>() {


            @Override
            protected List<DualTimezoneInfo> doInBackground(Void... params) {
                startFunc("doInBack2");
                List<DualTimezoneInfo> timezoneInfos = null;
                DualTimeZoneResponse response = AppUtils.queryCurrentDualTimezones();
                if (response != null && response.first != null) {
                    // Gives a one-element list when only the first zone exists and a two-element
                    // list when both exist; the first zone is always at index 0.
                    timezoneInfos = response.second == null ? Arrays.asList(response.first) : Arrays.asList(response.first, response.second);
                }
                endFunc("doInBack2");
                return timezoneInfos;
            }

            @Override
            protected void onPostExecute(List<DualTimezoneInfo> timezoneInfos) {
                startFunc("onPostExec2");
                if (timezoneInfos == null || timezoneInfos.size() <= 0) {
                    endFunc("onPostExec2");
                    return;
                }
                // The city times are cleared along with the zones, so the next update starts from
                // each zone's getTime instead of advancing an old value.
                timezoneFirst = timezoneInfos.get(0);
                timezoneSecond = null;
                timeFirstCity = null;
                timeSecondCity = null;
                if (timezoneInfos.size() > 1) {
                    timezoneSecond = timezoneInfos.get(1);
                }
                // While this flag is set, the per-minute tick receiver advances the dual time-zone
                // label instead of writing the plain local time.
                isDualTimeZoneConfigured = timezoneFirst != null || timezoneSecond != null;
                // Writes the label at once instead of waiting up to a minute for the next tick.
                updateDualTimezone();
                endFunc("onPostExec2");
            }
        };
        task.executeOnExecutor(MainApp.executor);
    }

    /**
     * The label appears only when the fetched activity array exists and is non-empty. It then
     * shows the new-year title string; otherwise the label keeps its layout state.
     */
    private void initLoadRedEnvelopesRain() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                startFunc("doInBack3");
                JSONArray acts = AppUtils.getRedEnvelopesRainData(HomeActivityV3.this);
                String redEnvelopesRainTitle = acts != null && acts.length() > 0 ? getString(R.string.new_year_red_rain) : null;
                endFunc("doInBack3");
                return redEnvelopesRainTitle;
            }

            @Override
            protected void onPostExecute(String result) {
                startFunc("onPostExec3");
                if (result == null) {
                    endFunc("onPostExec3");
                    return;
                }
                tvRedEnvelopesRain.setVisibility(View.VISIBLE);
                tvRedEnvelopesRain.setText(result);
                endFunc("onPostExec3");
            }
        };
        task.executeOnExecutor(MainApp.executor);
    }

    private void synchronizData() {

        loadHomePageData();
    }

    public void postHandlerTask() {
        try {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e) {

        }
    }


    private void initADImg() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                startFunc("doInBack4");
                endFunc("doInBack4");
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                startFunc("onPostExec4");
                endFunc("onPostExec4");
            }
        };
        task.executeOnExecutor(MainApp.executor);
    }

    /**
     * Ethernet is checked before Wi-Fi. A connection that is available but is neither leaves the
     * icon unchanged, and no connection shows the disconnected icon.
     */
    private final void initNetType() {
        startFunc("initNetType");
        if (NetworkHelper.isNetworkAvailable(this)) {
            if (NetworkHelper.isEthernetConnected(this)) {
                ivNetType.setImageResource(R.drawable.et_connect_normal);
            } else if (NetworkHelper.isWifiConnected(this)) {
                ivNetType.setImageResource(R.drawable.wifi0401);
            }
        } else {
            ivNetType.setImageResource(R.drawable.et_disconnected);
        }
        endFunc("initNetType");
    }

    private void initSearchButtonStyle() {
        startFunc("initSBS");
        endFunc("initSBS");
    }

    /**
     * Rebuilds the page list from homePageInfo. With at least one section, item 0 feeds the
     * feature page (index 1), the rest become section pages, and the feature page opens. With a
     * null or empty list, only the profile page exists; it is marked area-limited and shown.
     */
    private void initView(boolean isSwitchAccount) {
        startFunc("initView");

        // data is the same list that loses element 0 below, so the loop sees only the later
        // sections. For example, four items give the feature page from item 0 and section pages at
        // indices 2, 3 and 4 from items 1 to 3.
        List<HomePageItemInfo> data = homePageInfo.getItemList();
        fragments = new ArrayList<Fragment>();

        UserProfileFragment userFragment = new UserProfileFragment();


        fragments.add(userFragment);
        mFragmentMap.put(mFragmentIndex++, userFragment);

        if (homePageInfo.getItemList() != null && homePageInfo.getItemList().size() != 0) {
            featureFragment = new FeatureFragmentV2();
            featureFragment.setItemList(homePageInfo.getItemList().get(0).getItemList());
            fragments.add(featureFragment);
            // Removing the feature section from the shared list means a later initView call on the
            // same object treats the next section as the feature page.
            homePageInfo.getItemList().remove(0);
            mFragmentMap.put(mFragmentIndex++, featureFragment);

            rgTitle.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < data.size(); i++) {
                HomePageItemInfo pageItemInfo = data.get(i);
                initOneTabContent(inflater, View.generateViewId(), i, pageItemInfo, null);
            }

            adapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
                    fragments);

            if (rgTitle.getChildCount() >= 2) {
                View rb = rgTitle.getChildAt(1);
                rgTitle.check(rb.getId());
                rb.requestFocus();
            }
            // The feature page at index 1 is the start page. The back key always returns here
            // before offering to exit.
            switchTab(1);
            endFunc("initView");
        } else {
            userFragment.setIpAreaLitmit(true);
            switchTab(0);
        }
    }

    /**
     * Builds one section fragment, or fills destFragmentV2 when one is given, and registers it at
     * the next index. Every item must be a HomeItemInfo, or the casts throw.
     */
    private void initOneTabContent(LayoutInflater inflater, int index, int position, HomePageItemInfo itemInfo, BaseHomeItemFragmentV2 destFragmentV2) {
        startFunc("initOTC");
        // MainApp.appVersionCode is reset for each section and counts its items of view type 22 or
        // 49. MainApp.defaultMode is never reset here, so those items get running indices across
        // all sections. For example, types [22, 8, 49, 3] with defaultMode at 5 give indices 5 and
        // 6, leave defaultMode at 7 and set appVersionCode to 2.
        MainApp.appVersionCode = 0;
        for (CellItem item : itemInfo.getItemList()) {

            HomeItemInfo movieSiteInfo = (HomeItemInfo) item;
            Log.i(TAG, "initOneTabContent getViewType : " + movieSiteInfo.getViewType());
            if (movieSiteInfo.getViewType() == 22
                    || movieSiteInfo.getViewType() == 49) {
                movieSiteInfo.currentIndex = MainApp.defaultMode++;
                MainApp.appVersionCode++;
            }

        }
        Log.i(TAG, "initOneTabContent: " + MainApp.appVersionCode);
        BaseHomeItemFragmentV2 fragment = destFragmentV2;
        if (fragment == null) {
            fragment = new HomeItemFragmentV2();
        }
        List<CellItem> cellItems = new ArrayList<>();
        // Items of view type 8 are dropped from the fragment's list after the counting pass; in
        // the example above the fragment receives the 22, 49 and 3 items.
        for (CellItem item : itemInfo.getItemList()) {
            if (((HomeItemInfo) item).getViewType() != 8) {
                cellItems.add(item);
            }
        }
        fragment.setItemList(cellItems);
        fragment.setBackgroundUrl(itemInfo.getBackgroundUrl());
        Bundle bundle = new Bundle();
        // The page id goes to the fragment as its string "categoryId" argument.
        bundle.putString("categoryId", String.valueOf(itemInfo.getPageId()));
        fragment.setArguments(bundle);


        fragments.add(fragment);
        mFragmentMap.put(mFragmentIndex++, fragment);
        endFunc("initOTC");
    }

    /**
     * Asks for storage, internet, Wi-Fi state and phone state permissions through AndPermission
     * under RC_PRMSSN.
     */
    private void requestPermissionNeeded() {
        startFunc("rPermissionN");
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE)
                .requestCode(RC_PRMSSN)
                .rationale(new RationaleListener() {
                    // Both rationale buttons have empty listeners, so either one only closes the
                    // dialog and the rationale is not resumed or cancelled.
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 自定义对话框。
                        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(HomeActivityV3.this)
                                .setTitle("权限申请")
                                .setMessage("在设置-应用-SampleTV-权限中开启权限，以正常使用功能")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // 还有引导的，不用管了。
                        Log.i(TAG, "onSucceed: " + grantedPermissions);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 下次在申请的时候会弹出提示，已经设置永不提示就算了。
                        if (AndPermission.hasAlwaysDeniedPermission(HomeActivityV3.this, deniedPermissions)) {
                            // 第一种：用默认的提示语。
                            AndPermission.defaultSettingDialog(HomeActivityV3.this, RC_PRMSSN)
                                    .setTitle("权限申请失败")
                                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权")
                                    .setPositiveButton("好，去设置")
                                    .show();
                        }
                    }
                })
                .start();
        endFunc("rPermissionN");
    }

    /**
     * Skipped when MainApp.reportEnabled is set and no load has completed yet. A completed load
     * marks mIsLoadHomePage even when its result is null, and a non-null result replaces
     * homePageInfo and rebuilds the pages through initView.
     */
    private void loadHomePageData() {
        if (MainApp.reportEnabled && !mIsLoadHomePage) {
            return;
        }

        AsyncTask<Void, Void, HomePageInfo> task = new AsyncTask<Void, Void, HomePageInfo>() {

            @Override
            protected HomePageInfo doInBackground(Void... params) {
                startFunc("doInBack6");
                HomePageInfo homePageInfo = null;
                endFunc("doInBack6");
                return homePageInfo;
            }

            @Override
            protected void onPostExecute(HomePageInfo result) {
                startFunc("onPostExec6");
                HomeActivityV3.this.mIsLoadHomePage = true;
                if (result == null) {
                    endFunc("onPostExec6");
                    return;
                }
                homePageInfo = result;

                initView(false);

                endFunc("onPostExec6");
            }
        };
        task.executeOnExecutor(MainApp.executor);
    }

    /**
     * The first update comes one minute after the call and then repeats every minute. The task
     * runs on the Timer's own thread and hands the update to the main thread, which owns the views.
     */
    final void startTimer() {
        // stopTimer runs first so only one timer is ever active. It also nulls the task, so a
        // fresh TimerTask is built each time, which matters because a cancelled TimerTask cannot
        // be scheduled again.
        stopTimer();
        timerAddOneMinute = new Timer();
        if (taskAddOneMinute == null) {
            taskAddOneMinute = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(HomeActivityV3.this::updateDualTimezone);
                }
            };
        }
        // 60 * 1000 = 60000 ms serves as both the first delay and the repeat period.
        timerAddOneMinute.schedule(taskAddOneMinute, 60 * 1000, 60 * 1000);
    }

    /**
     * Cancels the timer and the task and clears both fields, so startTimer starts from a clean
     * state.
     */
    final void stopTimer() {
        if (timerAddOneMinute != null) {
            timerAddOneMinute.cancel();
            timerAddOneMinute = null;
        }
        if (taskAddOneMinute != null) {
            taskAddOneMinute.cancel();
            taskAddOneMinute = null;
        }
    }

    /**
     * Each call moves every stored city time forward by exactly one minute through nextMinute,
     * whatever time has really passed, so calls must line up with real minutes. With only a first
     * zone, the label shows plain local time; with a second zone, it shows both as "name time  |
     * name time".
     */
    final void updateDualTimezone() {
        if (timezoneFirst != null) {
            if (!TextUtils.isEmpty(timeFirstCity)) {
                timeFirstCity = timezoneFirst.nextMinute(timeFirstCity);
            } else {
                timeFirstCity = timezoneFirst.nextMinute(timezoneFirst.getTime());
            }
        }
        if (timezoneSecond == null) {
            String tm = String.format(Locale.CHINA, "%s %s  |  %s %s",
                    getString(R.string.local_time), getBeiJingTime(),
                    timezoneFirst != null ? timezoneFirst.getName() : "", timeFirstCity);
            tvSystemTime.setText(getBeiJingTime());
            return;
        }
        if (!TextUtils.isEmpty(timeSecondCity)) {
            timeSecondCity = timezoneSecond.nextMinute(timeSecondCity);
        } else {
            timeSecondCity = timezoneSecond.nextMinute(timezoneSecond.getTime());
        }
        String tm = String.format(Locale.CHINA, "%s %s  |  %s %s",
                timezoneFirst != null ? timezoneFirst.getName() : "", timeFirstCity,
                timezoneSecond != null ? timezoneSecond.getName() : "", timeSecondCity);
        tvSystemTime.setText(tm);
    }

    /**
     * Formats the device's current time in the device's default time zone; the formatter sets no
     * zone of its own.
     */
    public String getBeiJingTime() {
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_DEFAULT);
        Date date = new Date();
        return df.format(date);
    }


    @Override
    public void onDestroy() {
        startFunc("onDestroy");
        // Cleanup runs in this order before the process is killed: the service is stopped, the
        // danmu controller released and EventBus unregistered.
        stopService(new Intent(this, MainService.class));
        if (mDanmuHelper != null) {
            mDanmuHelper.releaseDanmu();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MobclickAgent.onProfileSignOff();
        MobclickAgent.onKillProcess(this);
        // Killing the process ends the app itself, not just this screen, right after the analytics
        // calls above it.
        android.os.Process.killProcess(android.os.Process.myPid());
        endFunc("onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the guide image is visible, the first key of any kind only hides it and is
        // consumed.
        if (ivGuide.getVisibility() == View.VISIBLE) {
            ivGuide.setVisibility(View.GONE);
            return true;
        }

        // Every other key hides the pandas and restarts the 15 s idle countdown before the key
        // itself is handled.
        clearPandaAnim();
        mHandlerFreshUI.removeCallbacks(PlayPandaAnim);
        mHandlerFreshUI.postDelayed(PlayPandaAnim, DELAYED_KEY_TIME);

        // The search key or the blue program key opens search, then still falls through to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_PROG_BLUE) {

            startFunc("KEYCODE_SEARCH");
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            endFunc("KEYCODE_SEARCH");
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Up on the feature page hides the focus border and goes to the profile page. Up on
            // page 2 only selects the first right-side panda and does not change the page.
            if (mCurrentFragmentType == 1) {
                mFocusBorder.setVisible(false);
                switchTab(0);
            }
            if (mCurrentFragmentType == 2) {
                mPandaIndex = TYPE_PANDA_INDEX_1;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mCurrentFragmentType == 2) {
                mPandaIndex = TYPE_PANDA_INDEX_2;
            }
            // Down moves one page forward only from pages 0 and 1. The border is shown when going
            // 0 to 1 and hidden when going 1 to 2, so it is visible only on the feature page.
            if (mCurrentFragmentType <= 1) {
                if (mCurrentFragmentType == 0) {
                    mFocusBorder.setVisible(true);
                } else {
                    mFocusBorder.setVisible(false);
                }
                switchTab(mCurrentFragmentType + 1);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            startFunc("ACTION_D & KEYCODE_B");
            // With no pages built there is nothing to go back to, so back ends the process at
            // once.
            if (fragments == null || fragments.size() == 0) {
                finish();
                System.exit(0);
                return true;
            }
            if (mDanmuHelper != null && !mDanmuHelper.ready) {
                mDanmuHelper.showCloseDialog();
                return true;
            }

            if (mCurrentFragmentType != 1) {
                switchTab(1);
                return true;
            }

            // On page 1, back asks for confirmation, and only the confirm action exits. Returning
            // true consumes the key either way.
            BuyVipDialog.showBuyVipDialog(context, getString(R.string.exit_app_tips), getString(R.string.exit_app_tips_cancel), context.getString(R.string.itv_exit_confirm_tv), false, new BuyVipDialog.NetWorkListener() {
                @Override
                public void onClickAction() {
                    exitApp();
                }

                @Override
                public void onClickCancelAction() {

                }
            });
            endFunc("ACTION_D & KEYCODE_B");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish is followed straight away by System.exit, which ends the process.
     */
    public void exitApp() {
        finish();
        System.exit(0);
    }

    /**
     * Wires the controller to the danmaku view and starts its scheduled tasks. onPause, onResume
     * and onDestroy then pause, resume and release it.
     */
    private void initBarrageAbout() {
        mDanmuHelper = new DanmuController(mDanmakuView, this);
        mDanmuHelper.dataProvider = new DanmuController.DanmuDataProvider() {
            @Override
            public DanmuSwitchBean getBarrageSwitchInfo() {
                return null;
            }

            @Override
            public DanmuBean getBarrageData() {
                return null;
            }
        };
        mDanmuHelper.scheduleDanmuTasks();

    }

    /**
     * Any message clears pending message 0 and exits. It is built on the main thread during field
     * setup, so it runs there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            handler.removeMessages(0);
            exitApp();
            return;
        }

        ;
    };

    /**
     * Uploads the device address through the helper and routes its open-gift callback to
     * handleLogin.
     */
    private final void initEquityGiftAbout() {
        final EquityGiftHelper equityGiftHelper = new EquityGiftHelper(this);
        equityGiftHelper.uploadMac();
        equityGiftHelper.loginListener = new EquityGiftHelper.EquityLoginListener() {
            @Override
            public void onTrialFinish() {
            }

            @Override
            public void openGift(String obtainType, String code) {
                handleLogin(obtainType, code);
            }
        };
    }


    /**
     * TIME_TICK is delivered only to receivers registered at runtime, as here. The tick receiver
     * also gets TIME_CHANGED, and the second receiver gets connectivity changes.
     */
    private void registerReceiver() {
        startFunc("registerReceiver");
        timeTickReceiver = new TimeTickReceiver();

        IntentFilter timeTick = new IntentFilter();
        timeTick.addAction(Intent.ACTION_TIME_CHANGED);
        timeTick.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, timeTick);


        netStatReceiver = new NetStatReceiver();
        IntentFilter connectivityChange = new IntentFilter();
        connectivityChange.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStatReceiver, connectivityChange);
        endFunc("registerReceiver");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause()-----------");
        super.onPause();

        // Closes the analytics page opened in onResume and pauses the danmu animation while the
        // screen is hidden.
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);

        if (mDanmuHelper != null) {
            mDanmuHelper.pause();
        }
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume()-----------");
        super.onResume();

        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
        if (mDanmuHelper != null) {
            mDanmuHelper.resumeDanmu();
        }
        // Event 100007 is posted on every resume, including the first one after onCreate.
        EventBus.getDefault().post(new CustomEvent(100007, 0));

    }

    public void updateMainCateData() {
    }

    static int MSG_FreshMainCategory = 1;
    static int MSG_FreshRecommend = 0x0;

    /**
     * Carries the delayed PlayPandaAnim runnable. Runnables posted with postDelayed run directly
     * and do not pass through handleMessage.
     */
    private Handler mHandlerFreshUI = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_FreshMainCategory) { // 刷新首页
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (msg.what == MSG_FreshRecommend) {
            }
            return;
        }

        ;
    };

    /**
     * Redraws a title button's underline whenever its checked state changes. isClearAll is false,
     * so a button that becomes unchecked loses its line.
     */
    private final CompoundButton.OnCheckedChangeListener rbCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            adjustBottomIndicatorFor(buttonView, false);
        }
    };

    private final ViewPager.OnPageChangeListener focusListenerVP = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void processFeatureData() {
        HomePageItemInfo features = homePageInfo.getItemList().get(0);
        List<HomeItemInfo> list = new ArrayList<>();

        for (Object object : features.getItemList()) {
        }
    }

    /**
     * Handles each connectivity change and keeps the network icon, the no-network dialog and
     * several MainApp mode flags in step with it.
     */
    class NetStatReceiver extends BroadcastReceiver {

        private NetStatReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            startFunc("NetStatRcv");
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A broadcast without the extra counts as connected, because the default is false.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

                MainApp.keepAlive = !noConnectivity;

                if (!noConnectivity) {
                    // Reconnecting dismisses the no-network dialog if it is showing.
                    if (exit_dialog != null && exit_dialog.isShowing()) {
                        exit_dialog.dismiss();
                    }

                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        if (activeNetwork != null) {
                            int networkType = activeNetwork.getType();

                            if (networkType == ConnectivityManager.TYPE_ETHERNET) {
                                ivNetType.setImageResource(R.drawable.et_connect_normal);
                            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                                ivNetType.setImageResource(R.drawable.wifi0401);
                            }

                            // Ethernet and Wi-Fi set trialMode and fullscreenMode to true; any
                            // other network type sets both to false. pipMode is false in every
                            // case.
                            if (networkType == ConnectivityManager.TYPE_ETHERNET || networkType == ConnectivityManager.TYPE_WIFI) {
                                MainApp.trialMode = true;
                                MainApp.fullscreenMode = true;
                            } else {
                                MainApp.trialMode = false;
                                MainApp.fullscreenMode = false;
                            }
                            MainApp.pipMode = false;
                        }
                        Log.i(TAG, "onReceive:NetStatReceiver ");
                        // Each connected broadcast with a connectivity manager asks for a
                        // home-page load, which loadHomePageData's own check may skip.
                        loadHomePageData();
                    }
                } else {
                    // Losing the network sets trialMode false and fullscreenMode true, switches to
                    // the disconnected icon and shows the settings dialog.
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
     * The dialog is built once and reused, and it is shown only if it is not already showing. Its
     * confirm action opens the Wi-Fi settings.
     */
    private void showNetDialog() {
        if (exit_dialog == null) {
            exit_dialog = BuyVipDialog.showBuyVipDialog(context, getString(R.string.is_set_up_network), getString(R.string.set_up_network), context.getString(R.string.no_set_network), false, new BuyVipDialog.NetWorkListener() {
                @Override
                public void onClickAction() {
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onClickCancelAction() {

                }
            });
        }
        if (!exit_dialog.isShowing()) {
            exit_dialog.show();
        }
    }



    class TimeTickReceiver extends BroadcastReceiver {

        private TimeTickReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            System.out.println(action);

            if (action.equals(Intent.ACTION_TIME_TICK)) {

                if (tvSystemTime == null) {
                    return;
                }
                // A start time below 10000 ms is treated as unset, since real epoch times are far
                // larger, so the first tick records the current time. TIME_CHANGED always resets
                // it.
                if (MainApp.startTime < 10000) {
                    MainApp.startTime = System.currentTimeMillis();
                }
                if (!isDualTimeZoneConfigured) {
                    tvSystemTime.setText(getBeiJingTime());
                } else {
                    updateDualTimezone();
                }
            } else if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                MainApp.startTime = System.currentTimeMillis();
            } else if (action.equals(Intent.ACTION_DATE_CHANGED)) {
                sendBroadcast(new Intent("android.media.ViviTV.v1.synchronizData"));
            }
        }
    }

    /**
     * Creates the billing helper with debug logging and starts its setup; the setup result is only
     * logged.
     */
    final void initGP() {
        mHelper = new IabHelper(this, MainApp.lastError);
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.InitListener() {
            @Override
            public void onInitialization(IabResult iabResult) {
                Log.i(TAG, "setup: " + iabResult);
            }
        });

    }

    IabHelper.InitListener mGotInventoryListener = new IabHelper.InitListener() {
        @Override
        public void onInitialization(IabResult result) {
            Log.i(TAG, "result: " + result);
        }
    };

    IabHelper.ConsumeListener mConsumeFinishedListener = new IabHelper.ConsumeListener() {
        @Override
        public void onConsumeFinished(IabResult result) {
            Log.i(TAG, "consume: " + result);
        }
    };


    final void handleLogin(String responseData, String cancelSubscriptionData) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params2) {
                return null;
            }
        }.execute();
    }
}
