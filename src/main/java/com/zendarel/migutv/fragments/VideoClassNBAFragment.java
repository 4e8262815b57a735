/*
 * Shows one image and makes the surrounding container open NBAHomeActivity when clicked. The image
 * URI is read from the static MainApp.deviceName when initView runs and is also logged under TAG.
 * Nothing is loaded in initData.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.NBAHomeActivity;

import unnamed.ImageLoader;

public class VideoClassNBAFragment extends AbstractBaseFragment {
    @BindView(R.id.iv_nba)
    SimpleDraweeView ivNBA;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_class_nba;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Log.i(TAG, "initView: " + MainApp.deviceName);
        // Whatever string MainApp.deviceName holds at this moment is used as the image URI; this
        // fragment does not set it.
        ImageLoader.loadUri(ivNBA, MainApp.deviceName);
        // The click target is the whole container rather than just the image.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NBAHomeActivity.class);
                startActivity(intent);
            }
        });

    }
}
