/*
 * Shows two clickable panels that share one click listener created with the activity, and sets up
 * focus animation for both; startFunc and endFunc bracket onCreate.
 */
package android.media.ViviTV.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zendarel.migutv.R;

import unnamed.FaqClickListener;
import unnamed.ScaleOnFocusListener;

public class FQActivity extends BaseActivity {

    private LinearLayout problemLayout;

    private LinearLayout feedbackLayout;
    private View.OnClickListener clickListener = new FaqClickListener(this);
    private View.OnFocusChangeListener focusChangeListener = new ScaleOnFocusListener(this);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        setContentView(R.layout.activity_fq);
        problemLayout = (LinearLayout) findViewById(R.id.rl_problem);
        feedbackLayout = (LinearLayout) findViewById(R.id.rl_feedback);
        // Both panels get the same listener instance.
        feedbackLayout.setOnClickListener(clickListener);
        problemLayout.setOnClickListener(clickListener);
        setFocusAnim(feedbackLayout, problemLayout);
        endFunc("onCreate");
    }
}
