/*
 * Handles the two buttons of the player's VIP dialog, and both close the dialog first. The
 * negative button goes back to the last channel when it differs from the one at the current index.
 * The positive button finishes the player and starts the settings screen.
 */
package unnamed;

import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.player.LivePlayer;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogButtonListener implements HttpResult.VipDialogListener {

    private LivePlayer player;

    public DialogButtonListener(LivePlayer wat) {
        player = wat;
    }

    @Override
    public final void onNegativeButtonClicked(MaterialDialog dialog) {
        dialog.cancel();

        // Two channels are compared: the one at the current index in the player's list and the one
        // the data store finds under the last channel id.
        LiveChannelInfo liveChannelInfo = LivePlayer.getChannelList(player).get(LivePlayer.getChannelIndex(player));
        LiveChannelInfo channelInfo     = LivePlayer.getDataStore(player).findChannel(LivePlayer.getLastChannelId(player));

        if (channelInfo != null && liveChannelInfo != null && channelInfo.vid != liveChannelInfo.vid) {
            LivePlayer.setPlayingVid(player, channelInfo.vid);
            // The channel number is taken from the list entry at the current index, while the
            // first tid of the stored channel is passed as its category.
            LivePlayer.setChannelNum(player, LivePlayer.getChannelList(player).get(LivePlayer.getChannelIndex(player)).num);
            LivePlayer.playChannel(player, channelInfo.tid[0], channelInfo.vid);
        }
    }

    @Override
    public final void onPositiveButtonClicked(MaterialDialog dialog) {
        dialog.cancel();
        player.finish();
        SettingFragmentActivity.start(player);
    }
}
