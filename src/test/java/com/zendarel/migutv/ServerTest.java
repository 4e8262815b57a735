package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.UserInfo;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Tests of the jobs that run against the stand-in server: wait for background work, start screens, sign in. */
public abstract class ServerTest extends AppTest {
    /** A device as the app meets it: an Android ID, and an installed version (the manifest names none yet). */
    @Before
    public void device() {
        // A fixed id keeps anything derived from it the same between runs.
        Settings.Secure.putString(MainApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        PackageInfo installed = shadowOf(MainApp.getInstance().getPackageManager()).getInternalMutablePackageInfo(MainApp.getInstance().getPackageName());
        // Fills the name only when absent, so a version set by the manifest wins.
        if (installed.versionName == null) installed.versionName = "1.0";
    }

    /** Runs the main looper and waits for background tasks until done holds (at most 10 s); returns whether it held. */
    public static boolean until(Callable<Boolean> done) throws Exception {
        // Each round runs 100 ms of looper time, then checks, then sleeps 40 ms. It stops after 10
        // s of wall clock. Checking after the looper runs lets posted work be seen.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(40)) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (done.call()) return true;
        }
        return false;
    }

    /** Creates, starts and resumes the screen as the system does for intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component on the intent, so intents caught from other screens can
        // be replayed here.
        return Robolectric.buildActivity(screen, intent.setClass(MainApp.getInstance(), screen)).setup().get();
    }

    /** The app's session after a login: the user's email is both name and pass id. */
    public static void signIn(String email) {
        // Writes the session directly, skipping the login screen and the server.
        MainApp.getInstance().saveUserInfo(new UserInfo(email, email, "token", "Secret#1"));
    }
}
