/*
 * Drives the launcher activity under Robolectric and checks that it opens the newer home screen
 * with the server's home data. Other tests call launch() to get the home screen's intent. The
 * launch leaves the parsed home data cached under "homePageData" in VideoPlayAuthBiz, which the
 * test reads back.
 */
package com.zendarel.migutv;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.ViviTV.model.HomePageInfo;

import com.zendarel.migutv.activity.HomeActivityV3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import unnamed.VideoPlayAuthBiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher loads the home data from the server and opens the home screen. */
public class LaunchTest extends AppTest {

    /** Starts the launcher as the system does and returns the intent of the screen it opens. */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants these permissions before the splash starts, as an installed app would hold them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        // The same ACTION_MAIN and CATEGORY_LAUNCHER intent the system sends when the app's icon
        // is chosen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, TvHomeActivity.class);
        TvHomeActivity splash = Robolectric.buildActivity(TvHomeActivity.class, main).setup().get();
        // Returns the intent of the screen the splash starts, waiting up to 20000 for it; the test
        // treats null as the home not opening.
        return waitForNextActivity(splash, 20000);
    }

    @Test
    public void launcherOpensHomeWithServerData() throws Exception {
        Intent next = launch();
        assertNotNull("home not opened", next);
        assertEquals(HomeActivityV3.class.getName(), next.getComponent().getClassName());
        // Fails with the full request log as its message, so a missing /getThemeData call shows
        // what was asked instead.
        assertTrue(StubServer.requests().toString(), StubServer.requests().toString().contains("/getThemeData"));
        HomePageInfo home = (HomePageInfo) VideoPlayAuthBiz.getInstance().takeCached("homePageData");
        // The server offers three home pages, and the first is named Featured.
        assertEquals(3, home.getItemList().size());
        assertEquals("Featured", home.getItemList().get(0).getPageName());
    }
}
