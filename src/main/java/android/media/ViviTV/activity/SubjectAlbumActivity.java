/*
 * Shows a subject album: a fixed all-category radio button plus one radio button per label loaded
 * by SubjectLabelLoadTask, each tied to a BaseVideoListFragment stacked in one container. A
 * button's tag is its fragment's index in fragments, with 0 for all-category and 1, 2, … for the
 * labels in load order. showFragment uses that tag to hide every fragment and show one. The label
 * id passed to start decides which label is selected first. When a list fragment's focus reaches
 * its left edge, doAfterFocusReachedMostLeft uses the fragment's index to return focus to the
 * matching button.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.LabelInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zendarel.migutv.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListFragment;
import unnamed.BaseVideoListFragment;
import unnamed.SubjectAlbumKeyListener;
import unnamed.SubjectLabelLoadTask;
import unnamed.SubjectRadioCheckedListener;
import unnamed.SubjectRadioFocusListener;

public class SubjectAlbumActivity extends BaseActivity implements View.OnClickListener,
        BaseListFragment.OnFocusReachedListener {
    private LabelInfo labelInfo;

    private RadioButton allCategoryButton;

    private FrameLayout container;

    /**
     * Null until showLabels builds it. showFragment returns early while it is still null.
     */
    private List<Fragment> fragments;

    private Button reloadButton;

    private LinearLayout topicList;

    /**
     * Updated from outside through setSelectedButton. It starts as the all-category button.
     */
    private RadioButton selectedButton;

    private CompoundButton.OnCheckedChangeListener checkListener = new SubjectRadioCheckedListener(this);

    private View.OnFocusChangeListener focusListener = new SubjectRadioFocusListener(this);

    private View.OnKeyListener keyListener = new SubjectAlbumKeyListener(this);

    public static Button getReloadButton(SubjectAlbumActivity activity) {
        return activity.reloadButton;
    }

    /**
     * Returns the same button it stores, so a caller can assign and use it in one expression.
     */
    public static RadioButton setSelectedButton(SubjectAlbumActivity activity, RadioButton button) {
        activity.selectedButton = button;
        return button;
    }

    public static LabelInfo getLabelInfo(SubjectAlbumActivity activity) {
        return activity.labelInfo;
    }

    public static RadioButton getSelectedButton(SubjectAlbumActivity activity) {
        return activity.selectedButton;
    }

    /**
     * Hands out the live list, not a copy, and it may still be null before labels load.
     */
    public static List getFragments(SubjectAlbumActivity activity) {
        return activity.fragments;
    }

    /**
     * Nothing is launched for a null or empty labelId. The label arrives as a LabelInfo under the
     * "LABELTYPE" extra, with the fourth constructor argument left null.
     */
    public static void start(Context context, String labelArrId, String labelId, String title) {
        if (TextUtils.isEmpty(labelId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SubjectAlbumActivity.class);

        Serializable label = new LabelInfo(labelArrId, title, labelId, null);
        intent.putExtra("LABELTYPE", label);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(final android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startFunc and endFunc mark named phases of creation around each step.
        startFunc("onCreate");
        setContentView(R.layout.activity_subject_album);
        initBackButtonIfNeeded();

        startFunc("dealExtra");
        Serializable labelExtra = getIntent().getSerializableExtra("LABELTYPE");
        labelInfo = (LabelInfo)labelExtra;
        if (labelInfo == null) {
            finish();
        }
        endFunc("dealExtra");
        startFunc("initV");
        allCategoryButton = (RadioButton) findViewById(R.id.rb_category_all_layout_type_details);
        allCategoryButton.setOnCheckedChangeListener(checkListener);
        allCategoryButton.setOnFocusChangeListener(focusListener);
        // Tag 0 ties this button to the all-category fragment at index 0 of fragments.
        allCategoryButton.setTag(0);
        selectedButton = allCategoryButton;
        allCategoryButton.requestFocus();
        allCategoryButton.setChecked(true);
        allCategoryButton.setOnKeyListener(keyListener);

        topicList = (LinearLayout) findViewById(R.id.ll_topic_list_layout_subject_album);
        reloadButton = (Button) findViewById(R.id.btn_reload_layout_btn_reload);
        // The reload button starts hidden, and clicking it later re-runs loadData.
        reloadButton.setVisibility(View.GONE);
        reloadButton.setOnClickListener(this);
        container = (FrameLayout) findViewById(R.id.fl_container_layout_subject_album);

        startFunc("initV");
        loadData();
        endFunc("onCreate");
    }

    private void loadData() {
        SubjectLabelLoadTask labelLoadTask = new SubjectLabelLoadTask(this);
        labelLoadTask.execute();
    }

    /**
     * Rebuilds the whole album from a label result. A fresh fragments list starts with the
     * all-category fragment, which queries by "labelarrid". Each label then adds a button tagged
     * with its 1-based index and a fragment that queries by "label". Example: labels A, B and C,
     * launched with B's id, give fragments [all, A, B, C]. B's button gets tag 2, and checkedNum
     * is 2.
     */
    public static void showLabels(SubjectAlbumActivity activity, LabelInfo.LabelResult labelResult) {
        activity.startFunc("initUi");
        activity.fragments = new ArrayList<Fragment>();
        BaseVideoListFragment allFragment = new BaseVideoListFragment();
        allFragment.activity = activity;
        allFragment.category = "0";
        allFragment.index = 0;
        allFragment.title = activity.labelInfo.getLabelArrId();
        allFragment.paramKey = "labelarrid";
        activity.fragments.add(allFragment);

        List<LabelInfo> labelList = labelResult.getLabelInfoList();
        // Old label buttons are cleared first so a reload does not duplicate them in the topic
        // list.
        activity.topicList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int index = 1;
        RadioButton toCheck = null;
        int checkedNum = -1;
        for (LabelInfo label : labelList) {
            RadioButton radioButton = (RadioButton) inflater
                    .inflate(R.layout.layout_type_details_category_item, null);
            radioButton.setText(label.getTitle());
            radioButton.setOnCheckedChangeListener(activity.checkListener);
            radioButton.setOnFocusChangeListener(activity.focusListener);
            radioButton.setOnKeyListener(activity.keyListener);
            radioButton.setTag(index);

            activity.topicList.addView(radioButton);

            BaseVideoListFragment labelFragment = new BaseVideoListFragment();
            labelFragment.category = String.valueOf(index);
            labelFragment.index = index;
            labelFragment.activity = activity;
            labelFragment.title = label.getLabelId();
            labelFragment.paramKey = "label";
            activity.fragments.add(labelFragment);
            // Label ids are compared case-insensitively. If several labels match, the last one
            // wins because the loop keeps overwriting.
            if (activity.labelInfo.getLabelId().equalsIgnoreCase(label.getLabelId())) {
                checkedNum = index;
                toCheck = radioButton;
            }
            index++;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : activity.fragments) {
            transaction.add(activity.container.getId(), fragment);
        }

        transaction.commit();
        if (activity.fragments.size() > 0) {
            // With no matching label, checkedNum stays -1 and the all-category fragment is shown.
            // Otherwise the matched button is checked, focused and shown.
            if ((checkedNum < 0) || checkedNum > activity.fragments.size()) {
                activity.showFragment(activity.allCategoryButton);
            } else {
                toCheck.setChecked(true);
                toCheck.requestFocus();
                activity.showFragment(toCheck);
            }
        }
        activity.endFunc("initUi");
    }

    public static void selectView(SubjectAlbumActivity activity, View view) {
        activity.showFragment(view);
    }

    /**
     * Needs a RadioButton with a tag whose text parses as an integer. The tag is read as the
     * fragment index, and indices outside 0 to size-1 are ignored. All fragments are hidden and
     * one is shown in a single transaction, so exactly one stays visible.
     */
    private void showFragment(View view) {
        Object tag = view.getTag();
        if (!(view instanceof RadioButton) || tag == null) {
            return;
        }
        int fragmentIndex = Integer.parseInt(tag.toString());
        if (fragments == null) {
            return;
        }
        if (fragmentIndex >= 0 && fragmentIndex < fragments.size()) {
            FragmentManager mgr = getSupportFragmentManager();
            FragmentTransaction tx = mgr.beginTransaction();
            for (Fragment f : fragments) {
                tx.hide(f);
            }
            tx.show(fragments.get(fragmentIndex));
            tx.commit();
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.btn_reload_layout_btn_reload) {
            // A reload starts a new label task, whose result rebuilds the buttons and fragments.
            loadData();
        }
    }

    @Override
    public void doAfterFocusReachedMostLeft(final Fragment fragmentWrapper) {
        if (!(fragmentWrapper instanceof BaseListFragment)) {
            return;
        }
        int index = ((BaseListFragment) fragmentWrapper).index;
        // Index 0 is the all-category fragment, and its button sits outside topicList.
        if (index == 0) {
            allCategoryButton.requestFocus();
            return;
        }
        // topicList holds only label buttons, so fragment index n maps to child n-1. For example,
        // index 3 focuses the third label button at child 2.
        if ((index - 1) < topicList.getChildCount()) {
            View v = topicList.getChildAt(index - 1);
            if (v != null) {
                v.requestFocus();
            }
        }
    }

    @Override
    public void doAfterFocusReachedMostTop(final Fragment fragmentWrapper) {

    }
}
