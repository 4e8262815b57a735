/*
 * Click handler that clears the stored login, redraws the pay screen's header with type 0 (the
 * non-VIP look), then opens LoginRegActivity.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.view.View;

import com.zendarel.migutv.activity.LoginRegActivity;

/**
 * "Switch account": clears the saved login and opens the login screen.
 */
public final class SwitchClickListener implements View.OnClickListener {
    private GooglePlayPayActivity activity;

    public SwitchClickListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GooglePlayPayActivity.clearLoginInfo(activity);
        activity.refreshUi(0);
        activity.startActivity(new Intent(activity, LoginRegActivity.class));
    }
}
