/*
 * Drives the feedback, FAQ and settings screens under Robolectric and checks each result where it
 * is kept. The feedback choice is read from what StubServer stored for /feedback/add, the settings
 * from the "settings" SharedPreferences, and the cleared history from RecordManager. Waits go
 * through until, which runs the main looper until a condition holds.
 */
package com.zendarel.migutv;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.ViviTV.activity.FaqTypeListActivity;
import android.media.ViviTV.activity.FeedbackActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import unnamed.PlaySettingsFragment;
import unnamed.RecordManager;

import static org.junit.Assert.*;

/** Feedback and FAQ, and settings. */
public class ServiceJobsTest extends JobTest {

    @Test
    public void feedbackStoredOnServerAndFaqTypesListed() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView reasons = feedback.findViewById(R.id.rv_reason_list);
        // The reason list fills asynchronously, so the click below needs the three reasons to be
        // bound first.
        until(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        // The reason at adapter position 1 is picked, and the upload is expected to store
        // feedbackType "2" for it.
        click(item(reasons, 1));
        until(() -> str(R.string.feed_back_upload_ok).equals(toast()));
        assertEquals("2", StubServer.stored("/feedback/add").get(0).get("feedbackType"));

        FaqTypeListActivity faq = Robolectric.buildActivity(FaqTypeListActivity.class).setup().get();
        RecyclerView types = faq.findViewById(R.id.recycerview);
        // The server gives two FAQ types, and the row at position 1 must show Payment.
        until(() -> types.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(types, 1)).contains("Payment"));
    }

    @Test
    public void settingsPersistQualityAutoNextAndClearHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A history record is saved first so that clearing history has something to remove.
        // getRecordCount(3) must be zero afterwards.
        RecordManager.getInstance(app).saveRecord(RecordsJobsTest.record(7, 3), Boolean.FALSE);
        SettingFragmentActivity s = Robolectric.buildActivity(SettingFragmentActivity.class).setup().get();
        click(s.findViewById(R.id.rl_default_quality));
        click(s.findViewById(R.id.rl_auto_play_next));
        // The history click opens a confirmation MaterialDialog, and only its positive button
        // performs the clear.
        click(s.findViewById(R.id.rl_history));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, RecordManager.getInstance(app).getRecordCount(3));

        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        // After the single quality click the stored sharpness is 1, and the single auto-next click
        // stores autoPlayNext as false.
        assertEquals(1, prefs.getInt("sharpness", 0));
        assertFalse(prefs.getBoolean("autoPlayNext", true));
        // A second, fresh SettingFragmentActivity must show the stored values, which proves they
        // are read back from preferences and not only held by the first screen.
        View again = Robolectric.buildActivity(SettingFragmentActivity.class).setup().get().getWindow().getDecorView();
        assertEquals(PlaySettingsFragment.qualityName(app, 1), text(again, R.id.tv_default_quality));
        assertFalse(((CompoundButton) again.findViewById(R.id.tb_auto_play_next)).isChecked());
    }
}
