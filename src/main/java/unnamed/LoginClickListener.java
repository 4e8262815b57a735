/*
 * Clicking the bound view on the old pay screen opens the login and register screen; no result is
 * awaited and nothing else changes.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.view.View;

import com.zendarel.migutv.activity.LoginRegActivity;

public final class LoginClickListener implements View.OnClickListener {
    private GooglePlayPayActivity activity;

    public LoginClickListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginRegActivity.class));
    }
}
