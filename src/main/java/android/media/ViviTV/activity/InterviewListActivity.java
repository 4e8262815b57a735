/*
 * Shows a list of labels in a TwoWayView for the one label passed in by the starting intent.
 * startWith packs an id, name and poster URL into a LabelInfo extra under "LABELTYPE", and
 * onCreate reads it back, binds the views and starts a LabelLoadTask. initAdapter is the static
 * entry point that installs a loaded list, and the helper tasks and listeners receive the activity
 * and reach its label and root layout through the static getters. When the label carries a
 * background image URL, an InterviewBackgroundTask is started as well.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.LabelInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendarel.migutv.R;

import java.io.Serializable;
import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.InterviewBackgroundTask;
import unnamed.InterviewFocusAnimListener;
import unnamed.InterviewLabelClickListener;
import unnamed.LabelLoadTask;
import unnamed.LabelAdapter;

public class InterviewListActivity extends BaseActivity {

    private TwoWayView starsView;

    private LabelAdapter interviewAdapter;

    private LabelInfo labelInfo;

    private RelativeLayout rootLayout;

    private List<LabelInfo> labelList;

    public static LabelInfo getLabelInfo(InterviewListActivity that) {
        return that.labelInfo;
    }

    /**
     * An empty or null name returns without starting anything, so a label is only opened when it
     * has a name; the id and poster URL are not checked.
     */
    public static void startWith(Context context,String LabelId,String LabelName,String LabelPosterUrl) {

        if (TextUtils.isEmpty(LabelName)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, InterviewListActivity.class);
        intent.putExtra("LABELTYPE", new LabelInfo(LabelId,LabelName,LabelPosterUrl));
        context.startActivity(intent);
    }

    /**
     * Field initializers run when the activity is constructed, so both listeners exist before
     * initAdapter reads them.
     */
    private View.OnClickListener itemClickListener = new InterviewLabelClickListener(this);

    /**
     * Builds a new LabelAdapter over the given list and wires both listeners into it. It needs
     * starsView, so it must run after onCreate has bound the views, or starsView is still null.
     */
    public static void initAdapter(InterviewListActivity that, List<LabelInfo> labelList) {
        that.startFunc("initAdp");
        that.labelList = labelList;
        that.interviewAdapter = new LabelAdapter(that, labelList);
        that.interviewAdapter.clickListener = that.itemClickListener;
        that.interviewAdapter.listener = that.adapterListener;
        that.starsView.setAdapter(that.interviewAdapter);
        that.endFunc("initAdp");
    }

    public static RelativeLayout getRootLayout(InterviewListActivity that) {
        return that.rootLayout;
    }

    private LabelAdapter.LabelFocusListener adapterListener = new InterviewFocusAnimListener(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");

        setContentView(R.layout.activity_interview_list);

        initBackButtonIfNeeded();

        startFunc("dealExtras");
        // A missing bundle or an extra of another type leaves labelInfo null, which later skips
        // the background load.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Object object = bundle.getSerializable("LABELTYPE");
            if (object instanceof LabelInfo) {
                this.labelInfo = (LabelInfo) object;
            }
        }
        endFunc("dealExtras");

        startFunc("initView");

        this.rootLayout = (RelativeLayout) findViewById(R.id.rl_main);


        this.starsView = (TwoWayView) findViewById(R.id.two_way_view_stars);
        starsView.setForceMaintainOldFocus(true);
        // 加载数据 开始

        startFunc("LoadMore");
        // The label list is requested on every start, whether or not an extra label arrived.
        LabelLoadTask labelLoadTask = new LabelLoadTask(this);
        labelLoadTask.execute();
        endFunc("LoadMore");

        endFunc("initView");

        startFunc("loadbg");
        // 加载数据 结束
        if (labelInfo != null && !TextUtils.isEmpty(labelInfo.getBgImageUrl())) {
            InterviewBackgroundTask backgroundTask =
                    new InterviewBackgroundTask(this);
            backgroundTask.execute();
        }
        endFunc("loadbg");

        startFunc("onCreate");
    }
}
