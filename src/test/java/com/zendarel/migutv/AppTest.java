package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server runs for each test class and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        // Set after start, since the url is known only once the server runs.
        System.setProperty("app.server", StubServer.url());
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        // Cleared so classes run later do not reach the stopped server.
        System.clearProperty("app.server");
    }

    /** ButterKnife's click debouncer is static and stays off when a test ends before the looper re-enables it. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, hence the null receiver.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (clock included) while background work goes on for about ms. */
    static void pump(long ms) throws InterruptedException {
        // Each round sleeps 50 ms of wall time and advances the looper clock 100 ms, so pump(1000)
        // runs about 20 rounds and 2 s of looper time.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper (clock included) and waits for background work until the activity starts another one. */
    protected static Intent waitForNextActivity(Activity from, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        // Returns null on timeout; each round advances the looper clock 500 ms.
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        }
        return next;
    }
}
