/*
 * Base class for the app's screens, built on FragmentActivity. The lifecycle overrides report each
 * resume and pause to the page statistics agent under getPageName, and keep isRunning true from
 * onCreate until onDestroy, which also dismisses any progress dialog. Subclasses change behaviour
 * by overriding getPageName and finishWhenBackTwice. The helpers send timing and errors to
 * MainApp, start TaskService for an update check and show one progress dialog that is reused.
 */
package android.media.ViviTV.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.uem.statistics.page.PageAgent;

/**
 * Base of the app's screens: timing logs, page statistics, the progress dialog, the back key.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Uses the runtime subclass name, so each screen logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    public Context context;
    public boolean isRunning;
    private ProgressDialog progressDialog;
    /**
     * Time of the back press that last showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackTime;

    private final View.OnFocusChangeListener focusAnimListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The animation is loaded again on every focus change, chosen by whether the view
            // gained or lost focus.
            v.startAnimation(AnimationUtils.loadAnimation(BaseActivity.this,
                    hasFocus ? R.anim.twowayview_item_anim_get_focus : R.anim.twowayview_item_anim_lose_focus));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isRunning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageAgent.onResume(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        // The dialog is dismissed before super.onDestroy so it is not left showing on a destroyed
        // window.
        progressDismiss();
        super.onDestroy();
    }

    /** Name of the screen for logs and statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Whether the back key must be pressed twice to leave the screen. */
    protected boolean finishWhenBackTwice() {
        return false;
    }

    /** Whether a hidden title bar keeps its space (INVISIBLE) instead of GONE. */
    protected boolean isUseInvisibleReplaceGoneForTitleBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (finishWhenBackTwice()) {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast, and a press at 11500 ms leaves the
            // screen. A press at 12500 ms instead shows the toast again and restarts the 2-second
            // window.
            if (now - lastBackTime > 2000) {
                lastBackTime = now;
                Toast.makeText(this, R.string.click_again_exit_app, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    public void startFunc(String func) {
        MainApp.logFunc(getPageName(), func);
    }

    public void endFunc(String func) {
        MainApp.logEnd(getPageName(), func);
    }

    public void reportException(String page, Exception e) {
        // The page argument is logged as the message, under this screen's own name.
        MainApp.logError(getPageName(), page, e);
    }

    /** Shows the up button of the action bar where the window has one. */
    public void initBackButtonIfNeeded() {
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setFocusAnim(LinearLayout... views) {
        for (View v : views) {
            v.setOnFocusChangeListener(focusAnimListener);
        }
    }

    /** Asks the task service to look for a new version of the app. */
    public void checkUpdate() {
        // The request is carried only by the "imsg" extra of the start intent.
        startService(new Intent(this, TaskService.class).putExtra("imsg", "updateapk"));
    }

    public void progressShow() {
        showProgress(getString(R.string.loading));
    }

    public void progressNoShowMsgText() {
        // A null message shows the spinner with no text.
        showProgress(null);
    }

    private void showProgress(String message) {
        // One dialog is created lazily and reused; it can be cancelled with the back key.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(message);
        // Repeated calls only change the message. The dialog is not shown while the activity is
        // finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
