/*
 * Routes clicks from FQActivity's entries. rl_problem opens FaqTypeListActivity and rl_feedback
 * opens FeedbackActivity, each started from that activity, and clicks from any other view are
 * ignored. Since it switches on the view id, one instance can be shared by both views.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.FQActivity;
import android.media.ViviTV.activity.FaqTypeListActivity;
import android.media.ViviTV.activity.FeedbackActivity;
import android.view.View;

import com.zendarel.migutv.R;

public final class FaqClickListener implements View.OnClickListener {

    private FQActivity activity;

    public FaqClickListener(FQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_problem:
                Intent intent1 = new Intent(activity, FaqTypeListActivity.class);
                activity.startActivity(intent1);
                break;

            case R.id.rl_feedback:
                Intent intent2 = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent2);
                break;

            default:
                break;
        }
    }
}
