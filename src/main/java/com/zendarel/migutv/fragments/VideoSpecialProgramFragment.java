/*
 * A video list fragment that differs from AbstractVideoListFragment only in the type code it
 * returns. newInstance creates it with no arguments.
 */
package com.zendarel.migutv.fragments;

public class VideoSpecialProgramFragment extends AbstractVideoListFragment {
    public static final String TAG = "VideoSpecialProgramFragment";

    public VideoSpecialProgramFragment() {
    }


    public static VideoSpecialProgramFragment newInstance() {

        VideoSpecialProgramFragment mSpecialProgramFragment = new VideoSpecialProgramFragment();

        return mSpecialProgramFragment;
    }

    @Override
    protected String getVideoType() {
        // Fixed code "4". The sibling list fragments return "2", "3" and "5".
        return "4";
    }


}
