/*
 * Base activity for the app's screens that inflates a subclass layout, binds views with
 * ButterKnife and then calls the subclass hooks, always initView before initData. It also switches
 * the Fragment shown in R.id.container by an integer tab number. Subclasses fill mFragmentMap with
 * tab number to Fragment, and switchTab hides the current one and adds or shows the chosen one.
 * mCurrentFragmentType and mCurrentFrgment record what is on screen between calls. Small helpers
 * cover debug logging, the loading dialog and starting other activities by class.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.activity.BaseActivity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zendarel.migutv.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.LottieLoadingDialog;

public abstract class AbstractBaseFragmentActivity extends BaseActivity {
    private String APP_NAME;
    private boolean isDebug;
    private boolean isSetStatusBar = true;// 是否改变状态栏颜色
    private boolean mAllowFullScreen = true;//是否全屏
    private boolean isAllowScreenRoate = true;//是否允许屏幕旋转
    private View mContextView = null;
    protected LottieLoadingDialog dialog;

    /**
     * Resolved at runtime, so it holds the subclass's simple name, e.g. "CBAScheduleActivity", not
     * this base class's name.
     */
    protected final String TAG = getClass().getSimpleName();

    private boolean fastClick() {
        long lastClickTime = 0;
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= 1000) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Writes nothing until onCreate has set isDebug and APP_NAME; after that every message goes to
     * logcat under the APP_NAME tag.
     */
    protected void Log(String msg) {
        if (isDebug) {
            Log.d(APP_NAME, msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDebug = true;
        APP_NAME = "migutv_hk";
        Log(TAG + "-->onCreate()");
        try {
            // Inflated with no parent, so the root's layout params from the XML are not applied
            // against a container.
            mContextView = LayoutInflater.from(this).inflate(
                    getLayoutId(), null);
            // The window feature has to be requested before setContentView, so a subclass that
            // wants to turn full screen off must call setAllowFullScreen before this runs.
            if (mAllowFullScreen) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setContentView(mContextView);
            // Binding needs the content view already set, because the generated binder looks views
            // up from the window's decor view.
            ButterKnife.bind(this);
            dialog = new LottieLoadingDialog(this);

            // Subclasses rely on this order: views and adapters made in initView exist by the time
            // initData fills them.
            initView(mContextView, savedInstanceState);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initView(View contentView, Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called for every subclass on destroy, whether or not that subclass registered with the
        // default EventBus.
        EventBus.getDefault().unregister(this);

        Log(TAG + "--->onDestroy()");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log(TAG + "--->onResume()");
    }

    /**
     * 是否改变状态栏颜色
     *
     * @param isSetStatusBar
     */
    public void setSteepStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
    }

    public void setScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    public void setAllowFullScreen(boolean isFullScreen) {
        this.mAllowFullScreen = isFullScreen;
    }

    /***
     * 显示
     */
    public void showLoadingDialog(){
        // Uses the dialog created in onCreate, so it may only be called after onCreate has run.
        dialog.show();
    }

    public void dismissLoadingDialog(){
        dialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle is skipped, so the started activity simply gets no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /* 当前fragment编号标签*/
    public int mCurrentFragmentType = 0;


    /*当前显示的fragment*/
    public Fragment mCurrentFrgment;

    /**
     * Keyed by tab number; switchTab falls back to it when no fragment with that tab's tag is
     * already in the fragment manager.
     */
    public HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();

    /**
     * 切换显示的fragment
     */
    public void switchTab(int tab) {
        try {
            if (mCurrentFragmentType != tab) {
                FragmentTransaction fts = null;
                fts = getSupportFragmentManager().beginTransaction();

                // The direction depends only on the number: going from tab 2 to tab 5 uses the
                // next animation, going from 5 to 2 the previous one.
                if (tab > mCurrentFragmentType) {
                    setNextAnim(fts);
                } else {
                    setPreAnim(fts);
                }

                if (mCurrentFrgment != null) {
                    fts.hide(mCurrentFrgment);
                }
                // The tag is the tab number as a string, e.g. "3", the same one given when the
                // fragment is added below, so a fragment that is already attached is reused rather
                // than added a second time.
                Fragment newFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
                if (newFragment == null) {
                    newFragment = mFragmentMap.get(tab);
                }

                if (mCurrentFrgment != null && mCurrentFrgment != newFragment) {
                    fts.hide(mCurrentFrgment);
                }

                mCurrentFrgment = newFragment;
                mCurrentFragmentType = tab;

                // First visit adds the fragment under its tag; later visits only show it again,
                // keeping its state.
                if (!newFragment.isAdded()) {
                    fts.add(R.id.container, newFragment, String.valueOf(tab));
                } else {
                    fts.show(newFragment);
                }

                // Allows the commit even after the state has been saved, at the cost of the change
                // not being kept in that saved state.
                fts.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for a higher tab number: the new fragment slides in from the bottom while the old one
     * leaves through the top.
     */
    public void setNextAnim(FragmentTransaction fts) {
        fts.setCustomAnimations(R.anim.slide_bottom_in,
                R.anim.slide_top_out);

    }

    /**
     * Mirror of setNextAnim for a lower tab number: the new fragment enters from the top and the
     * old one leaves at the bottom.
     */
    public void setPreAnim(FragmentTransaction fts) {
        fts.setCustomAnimations(R.anim.slide_top_in,
                R.anim.slide_bottom_out);

    }
}
