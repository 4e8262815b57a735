/*
 * Puts an ErrorFragment and a LoadingFragment into the same container in two separate
 * transactions, then posts ErrorFragmentSetupTask with this activity. The two static getters
 * expose the private fragment fields, so that task, holding only the activity, can read both
 * fragments when it runs.
 */
package com.zendarel.migutv;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.ErrorFragment;
import unnamed.ErrorFragmentSetupTask;

/**
 * Shows a browse fragment with a loading spinner stacked over it. ErrorFragmentSetupTask runs after
 * three seconds.
 */
public class BrowseErrorActivity extends Activity {
    private ErrorFragment browseFragment;

    private LoadingFragment progressFragment;

    /**
     * Static accessor that lets ErrorFragmentSetupTask reach the loading fragment.
     */
    public static LoadingFragment getProgressFragment(BrowseErrorActivity activity) {
        return activity.progressFragment;
    }

    public static ErrorFragment getBrowseFragment(BrowseErrorActivity activity) {
        return activity.browseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_home);

        browseFragment = new ErrorFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.main_browse_fragment, browseFragment)
                .commit();
        // Added after the error fragment into the same container id, so its spinner view is placed
        // later in that container than the error fragment's view.
        progressFragment = new LoadingFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.main_browse_fragment, progressFragment)
                .commit();
        // A no-argument Handler made in onCreate uses the main thread's looper, so the task runs
        // on the UI thread 3000 ms later.
        new Handler().postDelayed(new ErrorFragmentSetupTask(this), 3000);
    }

    /**
     * Simple Fragment to represent the loading.
     */
    public static final class LoadingFragment extends Fragment {
        @Override
        public final View onCreateView(
                LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ProgressBar progressBar = new ProgressBar(container.getContext());
            // The 100 by 100 pixel centered size applies only inside a FrameLayout; any other
            // parent gives the bar its own default layout params when adding it.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100,
                        Gravity.CENTER);
                progressBar.setLayoutParams(layoutParams);
            }
            return progressBar;
        }
    }
}
