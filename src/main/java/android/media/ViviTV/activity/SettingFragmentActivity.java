/*
 * Hosts the settings screen. onCreate hides the left tab column and the right pane, takes the
 * authorization tab out of the menu, and shows a single SettingsFragment in the main frame. The
 * radio-button tabs in menuGroup and the ViewPager are kept in step by position: focusing or
 * clicking a tab moves the pager through selectTab, and selecting a page asks the tab at the same
 * index for focus. The fragments list is read by position. On Back, slot 1 can hand control to the
 * authorization fragment's return-to-home path. On a window-focus change, slot 3 can restart the
 * whole process after a language change.
 */
package android.media.ViviTV.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zendarel.migutv.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutUsFragment;
import unnamed.AuthorizationFragment;
import unnamed.ClearCacheFragment;
import unnamed.FocusNavigator;
import unnamed.OtherSettingFragment;
import unnamed.PlaySettingsFragment;
import unnamed.SettingTabKeyListener;
import unnamed.SettingsFragment;
import unnamed.VideoPlayAuthBiz;

public class SettingFragmentActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, View.OnFocusChangeListener, FocusNavigator {

    private RadioButton playButton;
    private RadioButton authButton;
    private RadioButton clearRecordButton;
    private RadioButton otherButton;
    private RadioButton aboutUsButton;
    
    private ViewPager viewPager;
    /**
     * Starts empty here. onKeyDown reads slot 1 and onWindowFocusChanged reads slot 3 by position,
     * so both checks depend on what is later placed at those indices.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Built once at field initialisation with this activity, then shared by every tab button wired
     * up in onCreate.
     */
    private View.OnKeyListener keyListener = new SettingTabKeyListener(this);

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Moves focus to the tab at the selected page's position, which keeps the menu in step with
     * the pager. The focus change then reaches onFocusChange and selectTab, which sets the pager
     * to the index it is already on.
     */
    @Override
    public void onPageSelected(int arg0) {
    	if (arg0 < menuGroup.getChildCount()) {
    		menuGroup.getChildAt(arg0).requestFocus();
    	}
    }

    
    private FrameLayout mainFrame;

    private RelativeLayout rightWrapper;

    private RelativeLayout leftWrapper;

    private RadioGroup menuGroup;

    public static RadioGroup getMenuGroup(SettingFragmentActivity activity) {
        return activity.menuGroup;
    }

    /**
     * Hands out the live list, not a copy, so changes made by the caller are seen by onKeyDown and
     * onWindowFocusChanged.
     */
    public static List getFragments(SettingFragmentActivity activity) {
        return activity.fragments;
    }

    /**
     * A null context is ignored silently, and no activity is launched.
     */
    public static final void start(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, SettingFragmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "Setting";
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_fragment_setting);
        menuGroup = (RadioGroup) findViewById(R.id.rg_left_layout_activity_fragment_setting);
        playButton = (RadioButton) findViewById(R.id.rb_setting_play_layout_activity_fragment_setting);
        authButton = (RadioButton) findViewById(R.id.rb_setting_authorization_layout_activity_fragment_setting);
        clearRecordButton = (RadioButton) findViewById(R.id.rb_setting_clear_record_layout_activity_fragment_setting);
        otherButton = (RadioButton) findViewById(R.id.rb_setting_other_layout_activity_fragment_setting);
        aboutUsButton = (RadioButton) findViewById(R.id.rb_about_us_layout_activity_fragment_setting);
        viewPager = (ViewPager) findViewById(R.id.vp_main_layout_activity_fragment_setting);

        viewPager.setOnPageChangeListener(this);
        leftWrapper = (RelativeLayout) findViewById(R.id.rl_left_wrapper_layout_activity_fragment_setting);
        rightWrapper = (RelativeLayout) findViewById(R.id.rl_right_wrapper);
        mainFrame = (FrameLayout) findViewById(R.id.fl_main);
        // Taking the authorization tab out of the group shifts the positions of the tabs after it.
        // selectTab and onPageSelected then count only the remaining children.
        menuGroup.removeView(authButton);
        // The two-pane tab layout is hidden, and the screen is driven by the fragment placed in
        // mainFrame below.
        leftWrapper.setVisibility(View.GONE);
        rightWrapper.setVisibility(View.GONE);
        mainFrame.setVisibility(View.VISIBLE);
        
        SettingsFragment settingsFragment = new SettingsFragment();
        // Uses the platform android.app fragment manager, not the support one that the Fragment
        // type in this class comes from.
        FragmentManager mgr = getFragmentManager();
        FragmentTransaction tx = mgr.beginTransaction();
        tx.add(R.id.fl_main, settingsFragment);
        tx.commit();

        // Only RadioButton children get the click, focus and key listeners, so any other view
        // inside the group is left unwired.
        int child = 0;
        while (child < menuGroup.getChildCount()) {
            View childItem = menuGroup.getChildAt(child);
            if (childItem instanceof RadioButton) {
                childItem.setOnClickListener(this);
                childItem.setOnFocusChangeListener(this);
                childItem.setOnKeyListener(keyListener);
            }
            child++;
        }
    }
    

    @Override
    protected boolean isUseInvisibleReplaceGoneForTitleBar() {
    	return true;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View item, boolean isFocused) {
    	// Focus loss is ignored, and only a tab gaining focus selects its page.
    	if (isFocused) {
    		if (item instanceof RadioButton) {
    			selectTab((RadioButton)item, true);
    		}
    	}
    }

    
    /**
     * Maps the tab to its child position in menuGroup and moves the pager to that page. Nothing
     * happens if the tab is not in the group (index -1), the pager has no adapter, or the adapter
     * is empty. The radio is checked only when isRequestFocus is true, which is the focus path and
     * not the click path.
     */
    private void selectTab(RadioButton item, boolean isRequestFocus) {
    	int index = menuGroup.indexOfChild(item);
		if (index >= 0 && viewPager.getAdapter() != null) {
			if (viewPager.getAdapter().getCount() != 0) {
				viewPager.setCurrentItem(index);
				if (isRequestFocus) {
					menuGroup.check(item.getId());
				}
			}
		}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // The special Back handling applies only while page 1 is showing and slot 1 holds an
        // AuthorizationFragment.
        if (viewPager.getCurrentItem() == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragmeht = fragments.get(1);
            if (fragmeht instanceof AuthorizationFragment) {
                AuthorizationFragment authFragment = (AuthorizationFragment)fragmeht;
                boolean result = false;
                // Leaving for HomeActivity needs all three: the fragment's shouldBackThere flag, a
                // non-null MainApp.activeBean, and IsActive() returning true. Otherwise result
                // stays false and the generic Back path below runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && authFragment.shouldBackThere
                        && MainApp.activeBean != null
                        && MainApp.activeBean.IsActive()) {
                    Intent inte = new Intent(authFragment.getActivity(), HomeActivity.class);
                    // The tjList goes through the VideoPlayAuthBiz cache under "tjlist" rather
                    // than into the intent. The typelist extra is only added when tjList exists.
                    if (authFragment.tjList != null) {
                        VideoPlayAuthBiz.getInstance().putCached("tjlist", authFragment.tjList);
                        inte.putExtra("typelist", authFragment.typeList);
                    }
                    // The flag is cleared before leaving, so this redirect fires only once per set
                    // flag.
                    authFragment.shouldBackThere = false;
                    MainApp.interactiveMode = true;
                    authFragment.startActivity(inte);
                    authFragment.getActivity().finish();
                    authFragment.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    result = true;
                }
                if (result) {
                    return true;
                }
            }
        }
        // Every other Back press closes this screen, and the event is still passed on to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, ev);
    }

    
    @Override
    public void onWindowFocusChanged(boolean isFocus) {
    	// Runs on every window-focus change but only acts while page 3 shows an
    	// OtherSettingFragment whose stored languageIndex no longer matches MainApp.langId.
    	if (viewPager.getCurrentItem() == 3) {
    		Fragment fragment = fragments.get(3);
    		if (fragment instanceof OtherSettingFragment) {
    			OtherSettingFragment osFragment = (OtherSettingFragment) fragment;
    			// language changed: restart the app so the new language is applied
    			if (MainApp.langId != osFragment.languageIndex) {
    				// The index is synced first, so a later focus change with the same language
    				// does not restart again.
    				osFragment.languageIndex = MainApp.langId;
    				
    				MainApp.setStartCache(false);
                    MainApp.applyLanguage(osFragment.getActivity().getApplicationContext());
                    // Relaunches the app's own launcher entry with CLEAR_TOP. Analytics are then
                    // told the process is ending, and the process exits so the new language loads
                    // from a fresh start.
                    Intent intent = osFragment.getActivity().getPackageManager()
                            .getLaunchIntentForPackage(osFragment.getActivity().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    osFragment.startActivity(intent);
                    MobclickAgent.onKillProcess(osFragment.getActivity());
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
    	}
    	
    }

    @Override
    public void onClick(View v) {
    	// Clicks select the page but do not check the radio, unlike the focus path.
    	if (v instanceof RadioButton) {
    		selectTab((RadioButton)v, false);
    	}
    }

    @Override
    public void doAfterFocusReachedMostLeft(Fragment fragmentWrapper) {
    	Fragment f = fragmentWrapper;
    	RadioButton item = null;
    	if (f instanceof PlaySettingsFragment) {
    		item = playButton;
    	} else if (f instanceof AuthorizationFragment) {
    		item = authButton;
    	} else if (f instanceof ClearCacheFragment) {
    		item = clearRecordButton;
    	} else if (f instanceof OtherSettingFragment) {
    		item = otherButton;
    	} else if (f instanceof AboutUsFragment) {
    		// The about-us tab is focused directly here, so item stays null and the generic
    		// request below is skipped.
    		aboutUsButton.requestFocus();
    	}
    	if (item != null) {
    		item.requestFocus();
    	}
    }

	/**
	 * Reaching the top edge of a fragment needs no handling on this screen.
	 */
	@Override
	public void doAfterFocusReachedMostTop(Fragment fragmentWrapper) {
	}

}
