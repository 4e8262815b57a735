package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.FaqTypeDetailActivity;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.view.View;

public final class FaqClickListener2 implements View.OnClickListener {
    private GooglePlayPayActivityV2 activity;

    public FaqClickListener2(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FaqTypeDetailActivity.class);
        intent.putExtra("extra_type", "5");
        activity.startActivity(intent);
    }
}
