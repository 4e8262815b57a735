/*
 * A video list fragment that differs from AbstractVideoListFragment only in the type code it
 * returns. newInstance creates it with no arguments.
 */
package com.zendarel.migutv.fragments;

public class VideoFullTimePlayBackFragment extends AbstractVideoListFragment {
    public static final String TAG = "VideoFullTimePlayBackFragment";

    public VideoFullTimePlayBackFragment() {
    }


    public static VideoFullTimePlayBackFragment newInstance() {

        VideoFullTimePlayBackFragment mSpecialProgramFragment = new VideoFullTimePlayBackFragment();

        return mSpecialProgramFragment;
    }

    @Override
    protected String getVideoType() {
        // Fixed code "3". The sibling list fragments return "2", "4" and "5".
        return "3";
    }


}
