/*
 * Hosts a RegisterFragment whose "isRegister" argument is false. The activity listens on the
 * default EventBus from onCreate to onDestroy and finishes when it receives a CustomEvent of type
 * 100001.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.model.CustomEvent;
import android.os.Bundle;

import com.zendarel.migutv.fragments.RegisterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Forgotten password: the register form in reset mode (email code, new password); closes once the
 * reset has logged the user in (event 100001).
 */
public class ForgetPwdActivity extends BaseActivity {

    @Subscribe
    public void handleEvent(Object msg) {
        // Because the parameter type is Object, every event posted on the default bus comes here.
        // Any event that is not a CustomEvent of type 100001 is ignored.
        if (msg instanceof CustomEvent && ((CustomEvent) msg).getType() == 100001) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so events reach the activity while
        // it is paused or stopped too.
        EventBus.getDefault().register(this);
        // On recreation the fragment manager restores the existing fragment. Adding the fragment
        // only on a fresh start avoids a second copy over the first.
        if (savedInstanceState == null) {
            RegisterFragment fragment = new RegisterFragment();
            Bundle args = new Bundle();
            args.putBoolean("isRegister", false);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
