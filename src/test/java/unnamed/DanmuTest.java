package unnamed;

import android.app.Dialog;
import android.media.ViviTV.activity.HomeActivity;
import android.os.Handler;

import com.zendarel.migutv.LaunchTest;
import com.zendarel.migutv.R;
import com.zendarel.migutv.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.*;

/** On the older home screen, a blessing time asks the switch, then hands the server's blessings to the danmaku view. */
public class DanmuTest extends ServerTest {

    @Test
    public void blessingTimeLoadsServerBlessings() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, LaunchTest.launch()).setup();
        DanmuController danmu = ReflectionHelpers.getField(screen.get(), "danmakuController");
        ((Handler) ReflectionHelpers.getField(danmu, "handler")).sendEmptyMessage(999); // what a blessing time sends
        DanmakuView view = screen.get().findViewById(R.id.sv_danmaku);
        assertTrue(until(view::isPrepared));
        assertTrue(StubServer.requests().toString().contains("/Blessings/barrageIsOpen"));
        List<DanmuItem> items = ReflectionHelpers.getField(view, "items");
        assertEquals("Happy new year!", items.get(0).text.toString().trim()); // the parser pads each blessing
        assertEquals(2, items.size());
        assertEquals(30000, danmu.switchInterval);

        view.start();
        screen.pause(); // leaving the screen pauses the blessings
        assertTrue(view.isPaused());
    }

    @Test // with the server out of reach the blessing check fails, and its loading dialog closes
    public void failedBlessingCheckClosesItsDialog() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, LaunchTest.launch()).setup().get();
        DanmuController danmu = ReflectionHelpers.getField(home, "danmakuController");
        Dialog loading = ReflectionHelpers.getField(danmu, "loadingDialog");
        int closedPort;
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:" + closedPort);
        try {
            ((Handler) ReflectionHelpers.getField(danmu, "handler")).sendEmptyMessage(999);
            assertTrue(until(() -> ShadowDialog.getShownDialogs().contains(loading) && !loading.isShowing()));
        } finally {
            System.setProperty("app.server", server);
        }
    }
}
