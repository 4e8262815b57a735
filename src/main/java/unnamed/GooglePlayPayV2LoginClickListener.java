/*
 * Click handler that opens LoginRegActivity from the payment screen. It passes no extras and uses
 * plain startActivity, so no result is delivered back to the payment screen.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.view.View;

import com.zendarel.migutv.activity.LoginRegActivity;

public final class GooglePlayPayV2LoginClickListener implements View.OnClickListener {
    private GooglePlayPayActivityV2 activity;

    public GooglePlayPayV2LoginClickListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginRegActivity.class);
        activity.startActivity(intent);
    }
}
