/*
 * Drives the splash countdown. Each tick writes the whole seconds left into the tip text and shows
 * it. On finish, it marks the timer side ready and opens home only if the data is ready as well.
 */
package unnamed;

import android.media.ViviTV.Pre_launcherV2;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.Locale;

/**
 * Splash countdown of Pre_launcherV2: shows the seconds left in the tip, then opens home.
 */
public final class PreLauncherV2SplashCountDownTimer extends CountDownTimer {
    private Pre_launcherV2 activity;

    public PreLauncherV2SplashCountDownTimer(Pre_launcherV2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView tip = Pre_launcherV2.getTipView(activity);
        if (tip != null) {
            tip.setText(String.format(Locale.CHINA,
                    activity.getString(R.string.pre_launcher_tip_format), millisUntilFinished / 1000));
            tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // Set before the check, so the ready mark is in place whether or not home opens now.
        Pre_launcherV2.markReady(activity, true);
        if (Pre_launcherV2.isDataReady(activity)) {
            Pre_launcherV2.gotoHomeAction(activity);
        }
    }
}
