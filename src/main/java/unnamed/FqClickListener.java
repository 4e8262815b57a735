/*
 * Click handler on the old pay screen that opens FaqTypeDetailActivity with extra_type set to "5".
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.FaqTypeDetailActivity;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.view.View;

public final class FqClickListener implements View.OnClickListener {
    private GooglePlayPayActivity activity;

    public FqClickListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FaqTypeDetailActivity.class);
        // The value is put as a String, not an int, so the receiver reads it as a string extra.
        intent.putExtra("extra_type", "5");
        activity.startActivity(intent);
    }
}
