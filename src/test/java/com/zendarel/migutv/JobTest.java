package com.zendarel.migutv;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.UserInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;
import unnamed.CustomToast;
import unnamed.RecordManager;
import unnamed.UserAccountApi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the job tests: wait for background work, read what the screen shows, a logged-in user. */
public abstract class JobTest extends AppTest {

    /**
     * The local record store outlives the app between tests: start each job on an empty one, as after install.
     */
    @Before
    public void freshState() throws Exception {
        // Only record types 1 to 5 are cleared. Any other type would keep its records across
        // tests.
        for (int type = 1; type <= 5; type++) RecordManager.getInstance(RuntimeEnvironment.getApplication()).clear(type);
    }

    /** Runs the main looper (clock included) until the condition holds, while background tasks finish. */
    static void until(Callable<Boolean> done) throws Exception {
        // At most 300 turns before failing: 30 s on the looper clock (300 x 100 ms) plus at least
        // 6 s of real sleep (300 x 20 ms).
        for (int i = 0; i < 300; i++) {
            // Moves the looper clock so that delayed messages fire. The condition is checked only
            // afterwards, so at least one turn always runs.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            // Real sleep gives background threads time, which the looper clock alone does not.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits until every AsyncTask started so far has delivered its result (execute() runs them one after another). */
    static void drainTasks() throws Exception {
        // An array so that the anonymous task can set it.
        boolean[] done = {false};
        // On the serial default executor this task runs after earlier ones, so its result comes
        // last. Tasks sent to other executors are not waited for.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... v) {
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                done[0] = true;
            }
        }.execute();
        until(() -> done[0]);
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(View v) {
        v.performClick();
        // idle() runs only what is due now and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Text of the latest toast, plain or the app's CustomToast. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // For a CustomToast, child 1 of its view is taken as the text. getTextOfLatestToast only
        // covers plain toasts.
        return t instanceof CustomToast ? ((TextView) ((ViewGroup) t.getView()).getChildAt(1)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown in the view and its children, one string. */
    static String texts(View v) {
        // Each text ends with a space to keep neighbouring texts apart. Children of a TextView,
        // such as a Button, are not visited. Views that are neither give "".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a 1920x1080 screen and returns the view of the item at pos. */
    static View item(RecyclerView rv, int pos) {
        // Exact specs force a layout even when no window gives one. findViewByPosition returns
        // null for items that fall outside 1920x1080.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1920, 1080);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** Registers email with the emailed code and logs it in, through the account calls the login screens make. */
    static void loginNewUser(String email, String password) throws Exception {
        // The session id from checkEmail is required by the registration call. The emailed code is
        // read from the stub server.
        String session = new JSONObject(UserAccountApi.checkEmail(email, "0")).getJSONObject("data").getString("sessionid");
        UserAccountApi.registerOrResetPassword(email, password, StubServer.lastEmailCode(email), session, true);
        JSONObject d = new JSONObject(UserAccountApi.passportLogin(email, password)).getJSONObject("data");
        MainApp.getInstance().saveUserInfo(new UserInfo(email, d.getString("passid"), d.getString("usessionid"), password));
    }
}
