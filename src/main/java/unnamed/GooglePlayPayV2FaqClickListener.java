/*
 * Click handler that opens FaqTypeDetailActivity from the payment screen. It passes the string
 * extra "extra_type" with the value "5", and the opened screen reads that value.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.FaqTypeDetailActivity;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.view.View;

public final class GooglePlayPayV2FaqClickListener implements View.OnClickListener {
    private GooglePlayPayActivityV2 activity;

    public GooglePlayPayV2FaqClickListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FaqTypeDetailActivity.class);
        intent.putExtra("extra_type", "5");
        activity.startActivity(intent);
    }
}
