/*
 * Hosts a login page and a register page in a vertically scrolling pager built once in onCreate.
 * The activity finishes itself when an EventBus CustomEvent of type 100001 arrives, so it
 * registers in onCreate and unregisters in onDestroy. Back on the register page scrolls back to
 * the login page instead of leaving.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.model.CustomEvent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.LoginFragment;
import com.zendarel.migutv.fragments.RegisterFragment;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FragmentListPagerAdapter;

/**
 * 登录、注册界面
 */
public class LoginRegActivity extends BaseActivity {
    @BindView(R.id.main_layout_pager)
    UltraViewPager vpMain;
    /**
     * The login fragment is at index 0 and the register fragment at index 1, and onKeyDown relies
     * on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter adapter;

    @Subscribe
    public void handleEvent(Object msg) {
        Log.i(TAG, "handleEvent: ");
        // The subscriber accepts any Object; anything other than a CustomEvent is ignored.
        if (!(msg instanceof CustomEvent)) return;

        CustomEvent event = (CustomEvent) msg;
        if (event.getType() == 100001) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reg);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        LoginFragment loginFragment = new LoginFragment();
        RegisterFragment registerFragment = new RegisterFragment();
        fragments.add(loginFragment);
        fragments.add(registerFragment);
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(adapter);
        vpMain.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // On page 1, Back scrolls to page 0 and is consumed; on page 0 it gets the default
            // handling.
            if (vpMain.viewPager.getCurrentItem() == 1) {
                scrollLastPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void scrollLastPage() {
        vpMain.scrollLastPage();
    }

    public void scrollNextPage() {
        vpMain.scrollNextPage();
    }
}
