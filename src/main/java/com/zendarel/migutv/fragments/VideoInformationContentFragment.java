/*
 * A video list fragment that differs from AbstractVideoListFragment only in the type code it
 * returns. newInstance calls the empty constructor and sets no arguments.
 */
package com.zendarel.migutv.fragments;

public class VideoInformationContentFragment extends AbstractVideoListFragment {
    public static final String TAG = "VideoInformationContentFragment";

    public VideoInformationContentFragment() {
    }


    public static VideoInformationContentFragment newInstance() {

        VideoInformationContentFragment mSpecialProgramFragment = new VideoInformationContentFragment();

        return mSpecialProgramFragment;
    }

    @Override
    protected String getVideoType() {
        // Fixed code "5". The sibling list fragments return "2", "3" and "4".
        return "5";
    }


}
