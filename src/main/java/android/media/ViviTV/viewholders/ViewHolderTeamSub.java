/*
 * Shows a horizontal row of the teams the user follows. A TeamSubReceiver is registered for the
 * team-subscription-changed action, and only through registerWhileAttached. createAdapter supplies
 * a TeamSubLoader, whose fetchPage reads every stored team in order from CBATeamDaoUtils. Each
 * team becomes a card holding its id, logo and Chinese name. Clicking a card starts
 * TeamDetailActivity with that team id, but only from an Activity context.
 */
package android.media.ViviTV.viewholders;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.model.VideoInfo;
import android.view.View;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.TeamDetailActivity;
import com.zendarel.migutv.database.greendao.CBATeamDaoUtils;
import com.zendarel.migutv.model.TeamDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastActions;
import unnamed.DataListAdapter;
import unnamed.TeamSubReceiver;
import unnamed.VideoInfoCardAdapter;

// 我关注的球队
public class ViewHolderTeamSub extends ViewHolderHorizontalLoad {

    private BroadcastReceiver receiver;

    public ViewHolderTeamSub(View itemView) {
        super(itemView);

        receiver = new TeamSubReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
                BroadcastActions.getTeamSubChangedAction(itemView.getContext()));
        registerWhileAttached(receiver, intentFilter);
    }

    final class TeamSubLoader extends VideoInfoCardAdapter {

        public TeamSubLoader(Context context, List<VideoInfo> voiceInfos) {
            super(context, voiceInfos);

            clearOnLoad = true;
        }

        /**
         * Replaces the adapter's default item layout with the team card layout.
         */
        @Override
        public final int getLayoutId() {
            return R.layout.layout_video_list_item_rv_v2;
        }

        @Override
        public final List<VideoInfo> fetchPage(int page) {
            List<TeamDetailBean> teamDetailBeans = null;
            List<VideoInfo> presenters = null;
            CBATeamDaoUtils teamDaoUtils = new CBATeamDaoUtils(itemView.getContext());
            // A null result and a thrown exception both make fetchPage return null. An empty list
            // instead yields an empty card list.
            try{
                teamDetailBeans = teamDaoUtils.queryAllTeamOrder();
                if(teamDetailBeans == null){
                    return null;
                }
            }catch (Exception e){
                return null;
            }

            List<VideoInfo> cards = new ArrayList<>();

            for(TeamDetailBean teamDetailBean: teamDetailBeans){
                VideoInfo obj = new VideoInfo();
                // The team id is stored in zid rather than id, and onItemClick reads it back from
                // zid.
                obj.setZid(teamDetailBean.teamid);
                obj.setImg(teamDetailBean.logo);
                obj.setTitle(teamDetailBean.teamcnname);
                cards.add(obj);
            }

            presenters = cards;

            return presenters;
        }

    }

    @Override
    public final DataListAdapter<VideoInfoCardAdapter.CardViewHolder, VideoInfo> createAdapter() {
        TeamSubLoader presenter = new TeamSubLoader(itemView.getContext(),
                new ArrayList<VideoInfo>());
        return presenter;
    }

    @Override
    public final void prepareAdapter() {

    }

    @Override
    public final void onItemClick(int position, Object item) {
        VideoInfo voiceInfo = (VideoInfo) item;
        // A non-Activity context leaves activity null, so the click does nothing.
        Activity activity = null;
        if(itemView.getContext() instanceof  Activity){
            activity = (Activity)itemView.getContext();
        }
        if (activity != null) {
            Intent intent = new Intent(activity, TeamDetailActivity.class );
            // The value passed is the zid set in fetchPage, under the key extra_teamId.
            intent.putExtra("extra_teamId", voiceInfo.zid);
            activity.startActivity(intent);
        }
    }

    @Override
    public final int getEmptyTextRes() {
        // String resource used for the text when no teams are followed.
        return R.string.cba_sub_no_tips;
    }

}
