/*
 * Runs a 60-second resend countdown on the verify-code button of the email registration screen. It
 * reposts itself once a second through the activity's handler until the count reaches zero, then
 * re-enables the button and restores its label.
 */
package unnamed;

import android.media.ViviTV.activity.RegisterActivityEmail;

import com.zendarel.migutv.R;

public final class CountdownRunnable implements Runnable {
    private RegisterActivityEmail activity;
    private int secondsLeft;

    public CountdownRunnable(RegisterActivityEmail ownerActivity) {
        this.activity = ownerActivity;
        secondsLeft = 60;
    }

    @Override
    public final void run() {
        // Stops rescheduling once the activity is finishing, so no further posts are made for a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        // The decrement comes before the check, so the first run shows 59 and the 60th run
        // restores the button.
        --secondsLeft;
        if (secondsLeft == 0) {
            RegisterActivityEmail.getSendVerifyCodeButton(activity).setEnabled(true);
            RegisterActivityEmail.getSendVerifyCodeButton(activity).setText(R.string.get_verify_code);
        } else {
            RegisterActivityEmail.getSendVerifyCodeButton(activity).setText(String.format(activity.getString(R.string.send_code_again), secondsLeft));
            RegisterActivityEmail.getHandler(activity).postDelayed(this, 1000L);
        }
    }
}
