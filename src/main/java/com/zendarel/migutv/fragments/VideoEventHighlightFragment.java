/*
 * A video list fragment that differs from AbstractVideoListFragment only in the type code it
 * returns. newInstance just calls the empty constructor and sets no arguments.
 */
package com.zendarel.migutv.fragments;

public class VideoEventHighlightFragment extends AbstractVideoListFragment {
    public static final String TAG = "VideoEventHighlightFragment";

    public VideoEventHighlightFragment() {
    }


    public static VideoEventHighlightFragment newInstance() {

        VideoEventHighlightFragment mSpecialProgramFragment = new VideoEventHighlightFragment();

        return mSpecialProgramFragment;
    }

    @Override
    protected String getVideoType() {
        // Fixed code "2". The sibling list fragments return "3", "4" and "5".
        return "2";
    }


}
