/*
 * Shows a horizontal row of play-history cards and keeps it in step with history changes. The
 * constructor creates a PlayHistoryReceiver bound to this holder and registers it for the
 * play-history action in two ways: directly with LocalBroadcastManager, and through
 * registerWhileAttached. createAdapter supplies a PlayHistoryLoader. Its fetchPage reads records
 * of types 3 and 4 from RecordManager and maps them to VideoInfo cards. A click on a card opens
 * the detail screen, but only when the view's context is an Activity.
 */
package android.media.ViviTV.viewholders;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VodRecode;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastActions;
import unnamed.DataListAdapter;
import unnamed.PlayHistoryReceiver;
import unnamed.RecordManager;
import unnamed.VideoInfoCardAdapter;

// 播放记录
public class ViewHolderPlayHistory extends ViewHolderHorizontalLoad {

    private BroadcastReceiver receiver;

    public ViewHolderPlayHistory(View itemView) {
        super(itemView);

        receiver = new PlayHistoryReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
                BroadcastActions.getPlayHistoryAction(itemView.getContext()));
        // If the direct registration throws, the error is only printed, so construction still goes
        // on to registerWhileAttached.
        try{
            LocalBroadcastManager.getInstance(itemView.getContext())
                    .registerReceiver(receiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
        registerWhileAttached(receiver, intentFilter);
    }

    final class PlayHistoryLoader extends VideoInfoCardAdapter {

        public PlayHistoryLoader(Context context, List<VideoInfo> voiceInfos) {
            super(context, voiceInfos);
            clearOnLoad = true;
        }

        @Override
        public final List<VideoInfo> fetchPage(int page) {
            RecordManager manager = RecordManager.getInstance(itemView.getContext());
            ArrayList<VodRecode> vodRecodes;
            ArrayList<VodRecode> vodRecodes2;
            // If either query throws, the method returns null rather than a partial list, so
            // neither type is shown.
            try {
                // records of program types 3 and 4
                vodRecodes = manager.getRecordsByType(3);
                vodRecodes2 = manager.getRecordsByType(4);
            }catch (Exception e){
                return null;
            }
            // Type 3 records come before type 4 records. For example, two type-3 records and one
            // type-4 record give three cards in that order.
            vodRecodes.addAll(vodRecodes2);
            // Each merged record is logged under the tag syncLoadDataList before any conversion
            // happens.
            for(VodRecode rc: vodRecodes){
                Log.i("syncLoadDataList", "syncLoadDataList: " + rc.toString() );

            }
            List<VideoInfo> cards = new ArrayList<>();
            for (VodRecode vodRecode : vodRecodes) {
                VideoInfo videoInfo = new VideoInfo();
                // The record id goes into the card id, which onItemClick later hands to the detail
                // screen.
                videoInfo.setId(vodRecode.getId());
                videoInfo.setImg(vodRecode.getImgUrl());
                videoInfo.setTitle(vodRecode.getTitle());
                videoInfo.setSource(vodRecode.getSource());
                // The record's VIP type is stored as the card's video type.
                videoInfo.setVideoType(vodRecode.getVipType());
                cards.add(videoInfo);
            }

            return cards;
        }
    }

    @Override
    public final DataListAdapter<VideoInfoCardAdapter.CardViewHolder, VideoInfo> createAdapter() {
        PlayHistoryLoader presenter = new PlayHistoryLoader(itemView.getContext(),
                new ArrayList<VideoInfo>());
        return presenter;
    }

    @Override
    public final void prepareAdapter() {

    }

    @Override
    public final void onItemClick(int position, Object item) {
        VideoInfo voiceInfo = (VideoInfo) item;
        Activity activity = null;
        // Any other context type leaves activity null, so the click is silently ignored.
        if(itemView.getContext() instanceof  Activity){
            activity = (Activity)itemView.getContext();
        }
        if (activity != null) {
            VideoDetailsFragmentActivity.startDetails(activity, voiceInfo.id);

        }
    }

    @Override
    public final int getEmptyTextRes() {
        // String resource used for the text of an empty history row.
        return R.string.play_history_no;
    }
}
