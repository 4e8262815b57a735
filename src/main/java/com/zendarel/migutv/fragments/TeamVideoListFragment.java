/*
 * Adapts the shared video-list fragment to one team or player by supplying its layout, a view type
 * of 1, an empty video type, a fixed grid of four columns, and the team and player ids that
 * newInstance stores in the arguments and dealExtras reads back.
 */
package com.zendarel.migutv.fragments;

import android.os.Bundle;

import com.zendarel.migutv.R;

public class TeamVideoListFragment extends AbstractVideoListFragment {

    public static final String TAG = "TeamVideoListFragment";
    /**
     * Never changed after it is set, so the grid always has four columns.
     */
    private int mSpanCount = 4;

    private String mTeamId;
    private String mPlayerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_video_list;
    }

    @Override
    public void dealExtras() {
        mTeamId = getArguments().getString("extra_teamId");
        mPlayerId = getArguments().getString("extra_playerId");
    }

    /**
     * Either id may be null; it is stored as given, and getTeamId and getPlayerId then return
     * null.
     */
    public static TeamVideoListFragment newInstance(String teamId, String playerId) {
        TeamVideoListFragment fragment = new TeamVideoListFragment();
        Bundle args = new Bundle();
        args.putString("extra_teamId", teamId);
        args.putString("extra_playerId", playerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    protected String getVideoType() {
        return "";
    }

    @Override
    public String getTeamId() {
        return mTeamId;
    }

    @Override
    public String getPlayerId() {
        return mPlayerId;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

}
