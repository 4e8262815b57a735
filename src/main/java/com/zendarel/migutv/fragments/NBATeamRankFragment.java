/*
 * Shows one NBA conference's team ranking in a TvRecyclerView, with the conference chosen by the
 * int argument that newInstance stores. rvRank and tvTitle are filled by the generated binding
 * class, and initView, which uses them, reads the type, sets the title and attaches an adapter
 * backed by mDatas. setData refills that same list in place, and clicking a row opens
 * NBATeamDetailActivity with the team's id. At the list's edges the West page moves the host
 * NBATeamRankActivity down to the next page and the East page moves it up to the previous one;
 * other edge moves are consumed or shake the focused item.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.NBATeamDetailActivity;
import com.zendarel.migutv.activity.NBATeamRankActivity;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBATeamRankAdapter;
import com.zendarel.migutv.model.NBATeamRankBeanV2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtil;

public class NBATeamRankFragment extends AbstractBaseFragment  {

    public static final String TAG  = "NBATeamRankFragment" ;
    public static final String EXTRA_TEAM_TYPE = "extra_teamType"  ;
    public static final int TYPE_WEST = 0 ;
    public static final int TYPE_EAST = 1 ;

    @BindView(R.id.recycler_view)
    TvRecyclerView rvRank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private NBATeamRankAdapter mTeamRankAdatper;
    /**
     * The adapter keeps this exact list instance, so setData must clear and refill it; assigning a
     * new list would leave the adapter showing the old one.
     */
    List<NBATeamRankBeanV2.ListResBean> mDatas = new ArrayList<>() ;
    int mType ;

    public static NBATeamRankFragment newInstance(int teamType){
        NBATeamRankFragment rankFragment = new NBATeamRankFragment() ;
        Bundle bundle = new Bundle() ;
        bundle.putInt(EXTRA_TEAM_TYPE , teamType);
        rankFragment.setArguments(bundle);
        return rankFragment ;
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments() ;
        // Requires the fragment to be built through newInstance; without arguments getArguments
        // returns null and this line throws.
        mType =  bundle.getInt(EXTRA_TEAM_TYPE);
        // Any type other than 0 or 1 leaves the title as the layout sets it.
        if(mType == TYPE_EAST){
            tvTitle.setText("Eastern Conference");
        }else if(mType == TYPE_WEST){
            tvTitle.setText("Western Conference");
        }

        rvRank.setSelectedItemAtCentered(true);
        mTeamRankAdatper = new NBATeamRankAdapter(mDatas);
        rvRank.setAdapter(mTeamRankAdatper);
        mTeamRankAdatper.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                Intent intent = new Intent(mActivity, NBATeamDetailActivity.class);
                // The clicked position indexes mDatas directly, which matches the adapter only
                // because both share the one list.
                intent.putExtra("extra_teamId", mDatas.get(position).teamId);
                startActivity(intent);
            }
        });


         rvRank.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Returning true consumes the key at the list edge, so left and right presses
                // never move focus out of the list.
                if(direction == View.FOCUS_LEFT){
                    return true;
                }else if(direction == View.FOCUS_DOWN){
                    // Down at the bottom edge: the West page hands over to the next page, while
                    // the East page shakes the item and consumes the key.
                    if(mType == TYPE_WEST){
                        ((NBATeamRankActivity) getActivity()).scrollNextPage();
                        return  true;
                    }
                    AnimUtil.animateVerticalShake(focused);
                    return true;
                }else if(direction ==  View.FOCUS_UP){
                    // Up at the top edge: the East page goes back to the previous page, while the
                    // West page shakes the item and returns false, leaving the key to default
                    // handling.
                    if(mType == TYPE_EAST){
                        ((NBATeamRankActivity)getActivity()).scrollLastPage();
                        return true ;
                    }
                    AnimUtil.animateVerticalShake(focused);
                    return false;
                }else if(direction ==  View.FOCUS_RIGHT){
                    return true ;
                }
                return false;
            }
        });

        rvRank.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The selected item grows to 1.1, a 10 percent enlargement, and the pre-selected
                // item is set back to 1.0, so only one row shows enlarged.
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });

    }

    /**
     * Reads the adapter, so it needs initView to have run; it returns true once at least one team
     * is loaded.
     */
    public boolean isHasFavData(){
        return mTeamRankAdatper.getItemCount() != 0 ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nba_rank ;
    }

    /**
     * Needs initView first so the adapter exists, and a null list makes addAll throw.
     */
    public void setData(List<NBATeamRankBeanV2.ListResBean > datas){
        mDatas.clear();
        mDatas.addAll(datas);
        mTeamRankAdatper.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    public void setSelectBottom(){
        // The check skips empty lists, so setSelection never gets index -1; with 15 teams it
        // selects index 14.
        if(rvRank.getItemCount()>0){
            // Selection is posted to the view's queue with a 20 ms delay instead of being set at
            // once.
            rvRank.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvRank.setSelection(rvRank.getItemCount()-1);
                }
            },20);
        }

    }



}
