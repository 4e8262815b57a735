/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife,
 * creates a loading dialog and then calls the subclass hooks in a fixed order: dealExtras and
 * initView during onCreateView, then initData once onActivityCreated runs. The host activity is
 * cached in mActivity by whichever onAttach overload the platform calls, and the view bindings are
 * released in onDestroyView. Subclasses can also give views a focus zoom animation through
 * setFocusAnim.
 */
package com.zendarel.migutv.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendarel.migutv.R;
import com.owen.focus.FocusBorder;

import unnamed.LottieLoadingDialog;

public abstract class AbstractBaseFragment extends Fragment {

    /**
     * The tag is the runtime subclass's simple name, so log lines show which concrete fragment
     * wrote them.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Unbinder unbinder;
    protected Activity mActivity;


    private boolean isDebug = true;
    protected LottieLoadingDialog dialog;

    /**
     * Logs at info level only while isDebug is set; a null message is logged as an empty string.
     */
    protected void Log(String msg) {
        if (isDebug) {
            msg = (TextUtils.isEmpty(msg) ? "" : msg);
            Log.i(TAG, msg);
        }
    }

    public void dealExtras() {

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API M and later the platform also calls onAttach(Context), which sets mActivity
        // there, so this overload stores it only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.mActivity = activity;
            Log("onAttach-" + mActivity);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context, so this fragment must be attached to an Activity host.
        this.mActivity = (Activity) context;
        Log("onAttach-" + mActivity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView so that subclass fields annotated with BindView are already
        // set when initView reads them.
        unbinder = ButterKnife.bind(this, view);
        // The dialog is created here, before initData runs, because subclass loading tasks show
        // and dismiss it.
        dialog = new LottieLoadingDialog(getActivity());
        dealExtras();
        initView(view, savedInstanceState);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();

    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract int getLayoutId();


    public void setFocusAnim(View... views) {
        for (View v : views) {
            v.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    /**
     * Starts the gain-focus or lose-focus animation on each focus change; it loads the animations
     * through mActivity, so it needs the fragment to be attached.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int anima = hasFocus ? R.anim.twowayview_item_anim_get_focus : R.anim.twowayview_item_anim_lose_focus;
            v.startAnimation(AnimationUtils.loadAnimation(mActivity, anima));
        }
    };


    /**
     * Implemented by host activities that share a FocusBorder with their fragments;
     * BaseHomeItemFragmentV2 checks its activity for it.
     */
    public interface FocusBorderHelper {
        public FocusBorder getFocusBorder();
    }

}
