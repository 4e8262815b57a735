/*
 * Click handler for the logout control on the payment screen. It delegates all work to the
 * activity's handleLogoutClicked.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.view.View;

public final class LogoutClickListener implements View.OnClickListener {
    private GooglePlayPayActivityV2 activity;

    public LogoutClickListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleLogoutClicked();
    }
}
