/*
 * After play authentication for a VOD item, logs the play event and starts playback at the episode
 * matching the owner's fileId. With directPlay, it starts VideoDetailsFragmentActivityV2 with the
 * info and episode index in a bundle. Otherwise VideoDetailsFragmentActivity.playWithSetIndex
 * plays that index.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoSet;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zendarel.uem.statistics.event.EventAction;

import java.util.ArrayList;

final class VodAuthCallback implements VideoPlayAuthBiz.AuthCallback {
    private VodLoadCallback owner;
    private VideoDetailInfo info;

    VodAuthCallback(VodLoadCallback owner, VideoDetailInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onAuthVideoCompleted(int result, int errorCode) {
        EventAction.onEvent("EventBtnPlayClick", owner.activity);
        MainApp.logOperation("PLAY-" + info.getId());
        // Only the first playlist is searched, and the loop keeps the last matching set. With
        // matches at 1 and 4, index is 4; no match leaves 0, the first episode.
        ArrayList<VideoSet> videoSets = info.getPlaylist().get(0).sets;
        // 查找fileId对应的集数序号
        int index = 0;
        for (int i = 0; i < videoSets.size(); i++) {
            if (TextUtils.equals(videoSets.get(i).fileID, owner.fileId)) {
                index = i;
            }
        }
        Log.i("startWithArgs", "onLoadVodDetailCompleted: index " + index);
        if (owner.directPlay) {
            Intent intent = new Intent(owner.activity, VideoDetailsFragmentActivityV2.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("media", info);
            bundle.putBoolean("isGenericMethod", true);
            bundle.putBoolean("IsBackDetail", true);
            // The episode index travels under the isDirectPlay key.
            bundle.putInt("isDirectPlay", index);
            intent.putExtra("VODEXTRA", bundle);
            owner.activity.startActivityForResult(intent, 0);
        } else {
            VideoDetailsFragmentActivity.playWithSetIndex(owner.activity, info, 0, index, null);
        }
    }
}
