/*
 * Countdown for the Pre_launcher splash. Each tick writes the whole seconds left into the
 * activity's tip view through a format string and shows the view. At the end, gotoHome is called
 * only if readyToEnter is set.
 */
package unnamed;

import android.media.ViviTV.Pre_launcher;
import android.os.CountDownTimer;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.Locale;

/**
 * Splash countdown of Pre_launcher: shows the seconds left in the tip, then opens home.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    private Pre_launcher activity;

    public SplashCountDownTimer(Pre_launcher activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.tipView != null) {
            activity.tipView.setText(String.format(Locale.CHINA,
                    activity.getString(R.string.pre_launcher_tip_format), millisUntilFinished / 1000));
            activity.tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // If readyToEnter is false when the timer ends, nothing happens here.
        if (activity.readyToEnter) {
            activity.gotoHome();
        }
    }
}
