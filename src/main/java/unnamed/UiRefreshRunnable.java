/*
 * Runnable that sets the pay screen's header icon for the given type and makes it visible. For a
 * non-VIP type with no login, it also sets the gp_login_exp text.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.view.View;

import com.zendarel.migutv.R;

/**
 * Header of the old pay screen: type 1 = VIP user, other = plain user.
 */
public final class UiRefreshRunnable implements Runnable {
    private GooglePlayPayActivity activity;
    private int type;

    public UiRefreshRunnable(GooglePlayPayActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        GooglePlayPayActivity.getHeaderImage(activity).setImageResource(
                type == 1 ? R.mipmap.ic_profile_panda_vip : R.mipmap.ic_pay_user_head);
        GooglePlayPayActivity.getHeaderImage(activity).setVisibility(View.VISIBLE);
        // For a logged-in non-VIP user, the expiry text is left as it was.
        if (type != 1 && !GooglePlayPayActivity.isLoggedIn()) {
            GooglePlayPayActivity.getExpView(activity).setText(R.string.gp_login_exp);
        }
    }
}
