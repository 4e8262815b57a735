package com.zendarel.migutv;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.service.TaskService;

import com.zendarel.uem.crash.CrashDataStore;
import com.zendarel.uem.crash.CrashUploader;
import com.zendarel.uem.crash.UncaughtHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Map;

import stubs.server.StubServer;
import unnamed.BroadcastActions;
import unnamed.Md5Util;
import unnamed.VisitLogReporter;

import static org.junit.Assert.*;

/** Crash reports, visit statistics, the update check and device activation against the server. */
public class ReportsTest extends ServerTest {

    @Test // a crash is kept by the handler the app's start installed, then uploaded, then dropped once the collector answers 200
    public void crashIsUploadedAndThenForgotten() throws Exception {
        MainApp app = MainApp.getInstance();
        // The crash below is stored only if the app's start installed this handler.
        assertSame(UncaughtHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // Calling the handler directly keeps the test thread alive.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, CrashDataStore.getInstance(app).countPendingRecords());
        new CrashUploader(app).upload();
        // The pending record goes only after the collector has answered.
        assertTrue(until(() -> CrashDataStore.getInstance(app).countPendingRecords() == 0));
        Map<String, String> sent = StubServer.stored("/udcc/uploadCrash.html").get(0);
        assertFalse(sent.get("data").isEmpty());
        // The plain message must not appear in the payload.
        assertFalse(sent.get("data").contains("boom")); // sent encrypted
    }

    @Test // a playback trouble report reaches the visit log; other pages are not reported
    public void playbackTroubleIsLogged() throws Exception {
        VisitLogReporter log = VisitLogReporter.getInstance(MainApp.getInstance());
        log.reportPageVisit("HomePage");
        log.reportTroubleshoot("setVideoUrl->error:1200ms");
        assertTrue(until(() -> !StubServer.stored("/AppVisitLog/add").isEmpty()));
        Map<String, String> sent = StubServer.stored("/AppVisitLog/add").get(0);
        assertEquals("VIDEO_PLAY_TROUBLESHOOT", sent.get("visitPage"));
        assertEquals("setVideoUrl->error:1200ms", sent.get("remark"));
        // Exactly one entry: the HomePage visit sent nothing.
        assertEquals(1, StubServer.stored("/AppVisitLog/add").size());
    }

    @Test // on a channel with updates, the server's newer version is downloaded, saved and announced
    public void newerVersionIsDownloaded() throws Exception {
        // The update check needs both flags. They are static, so the finally block resets them for
        // other tests.
        MainApp.isThirdPartyChannel = MainApp.updateEnabled = true;
        try {
            Robolectric.buildService(TaskService.class, new Intent().putExtra("imsg", "updateapk")).create().startCommand(0, 1);
            IntentFilter checked = new IntentFilter("android.media.ViviTV.ACRION.NewZealandClientApkUpdate_check");
            // registerReceiver with a null receiver returns the last sticky broadcast that
            // matches, so this polls for the announcement.
            assertTrue(until(() -> MainApp.getInstance().registerReceiver(null, checked) != null));
            Intent announced = MainApp.getInstance().registerReceiver(null, checked);
            assertEquals(2, announced.getIntExtra("version", 0)); // installed: 1
            File apk = new File(announced.getStringExtra("filepath"));
            assertTrue(StubServer.requests().toString().contains("GET /apk/app.apk"));
            // The saved file's MD5 must equal the one the update check names, so the download is
            // whole.
            assertEquals(BroadcastActions.checkUpdate(MainApp.getInstance(), MainApp.baseUrl).apkmd5, Md5Util.hashFile(apk));
        } finally {
            MainApp.isThirdPartyChannel = MainApp.updateEnabled = false;
        }
    }

    @Test // the activation service's answer grants no licence
    public void activationGrantsNothing() {
        // Null means the answer carries no licence.
        assertNull(BroadcastActions.getActiveInfo(MainApp.getInstance(), MainApp.baseUrl));
        assertTrue(StubServer.requests().toString().contains("/active.aspx?id="));
    }
}
