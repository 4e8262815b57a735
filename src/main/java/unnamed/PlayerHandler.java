/*
 * Dispatches message codes for the live player on the handler's thread. Code 0 switches channel, 2
 * opens the channel list popup, 7 starts playing a source URL, 10 removes the tip view, 11
 * retries, 12 changes source, 50 ticks the countdown, and 51 and 52 show and hide the media
 * controller. All state lives in LivePlayer and is reached through its static accessors; the
 * handler keeps only the player reference. RemainingTimeTask is one sender, posting code 50.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.model.LiveSourceUrl;
import android.media.ViviTV.player.LivePlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.zendarel.migutv.R;

/**
 * 直播播放界面消息处理
 *
 */
public final class PlayerHandler extends Handler
{
	private LivePlayer player;

	public PlayerHandler(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 0:
			{
				LivePlayer.setSwitchCount(player, 0);
				LiveChannelInfo channel = (LiveChannelInfo) msg.obj;
				LivePlayer.setChannelNum(player, LivePlayer.getChannelList(player)
						.get(LivePlayer.getChannelIndex(player)).num);
				// The old entry's vid is captured before selectChannel moves the channel index, so
				// the check below can tell whether the selection changed.
				String vid = LivePlayer.getChannelList(player)
						.get(LivePlayer.getChannelIndex(player)).vid;
				// Selection uses the first category id of the channel carried in the message,
				// together with its vid.
				LivePlayer.selectChannel(player, channel.tid[0], channel.vid);
				// 频道发生变化时切换播放
				if (LivePlayer.getChannelList(player)
						.get(LivePlayer.getChannelIndex(player)).vid != vid)
				{
					LivePlayer.setPlayingVid(player, LivePlayer.getChannelList(player)
							.get(LivePlayer.getChannelIndex(player)).vid);
					// The source is chosen by the lastSource of the entry that is selected after
					// the switch.
					LiveSourceUrl sourceUrl = channel.getSourceUrl(LivePlayer
							.getChannelList(player)
							.get(LivePlayer.getChannelIndex(player)).lastSource);
					LivePlayer.playChannel(player, channel, sourceUrl, false);
				}
			}
				break;
			case 2:
			{
				Bundle data = msg.getData();
				String tid = data.getString("tid");
				int index = data.getInt("index");
				// If the message carries no category, the current channel's first category is
				// used.
				if (tid == null)
					tid = LivePlayer.getChannelList(player)
							.get(LivePlayer.getChannelIndex(player)).tid[0];
				if (index == -1)
					LivePlayer.getChannelIndex(player);
				ChannelListPopup popup = LivePlayer.getChannelListPopup(player);
				popup.currentCategoryId = tid;
				popup.selectedChannelIndex = LivePlayer.getChannelIndex(player);
				ChannelListPopup listPopup = LivePlayer.getChannelListPopup(player);
				LivePlayer.getChannelIndex(player);
				listPopup.showChannels(tid, true);
				// Gravity 3 is Gravity.LEFT, so the popup is anchored to the left edge of the
				// video view at offset 0,0.
				LivePlayer.getChannelListPopup(player).showAtLocation(
						LivePlayer.getVideoView(player), 3, 0, 0);
			}
				break;
			case 7:
			{
				// onChannelChanged runs only when the index differs from the last played one, so
				// replaying the same channel does not trigger it.
				if (LivePlayer.getChannelIndex(player) != LivePlayer
						.getLastPlayedIndex(player))
					LivePlayer.onChannelChanged(player);
				player.progressDismiss();

				LivePlayer.onPlayStart(player);
				LivePlayer.setPlayStartTime(player, System.currentTimeMillis());
				LiveSourceUrl sourceUrl = (LiveSourceUrl) msg.obj;
				// 播放
				if (MainApp.getDecodeType() == 0)
				{
					// When decode type is 0, hardware decoding is switched on only for a new
					// source; a null current source counts as new.
					if (LivePlayer.getCurrentSourceUrl(player) == null
							|| !LivePlayer.getCurrentSourceUrl(player).equals(sourceUrl))
					{
						MainApp.preloadEnabled = true;
						LivePlayer.getVideoView(player).setIsHardDecode(MainApp.preloadEnabled);
						Log.e("ViviTV/LivePlayer", "MSG_PLAY_LIVE hard:"
								+ MainApp.preloadEnabled);
					}
				}
				LivePlayer.setRetryCount(player, 0);
				// Status 1 starts playback at once and moves to status 2. Any other status plays
				// only if more than 500 ms have passed since the last action: a request 300 ms
				// after it is skipped, and this branch leaves lastActionTime unchanged.
				if (LivePlayer.getPlayStatus(player) == 1)
				{
					if (sourceUrl != null)
					{
						LivePlayer.getVideoView(player).stopPlayback();
						String playUrl = LivePlayer.buildPlayUrl(player, sourceUrl);
						Log.d("info", "play live url:" + playUrl);
						LivePlayer.getVideoView(player).setVideoURI(Uri.parse(playUrl));
						LivePlayer.getVideoView(player).start();
					}
					LivePlayer.setPlayStatus(player, 2);
					LivePlayer.setLastActionTime(player, System.currentTimeMillis());
				}
				else
				{
					// 播放视频
					long dt = System.currentTimeMillis()
							- LivePlayer.getLastActionTime(player);
					if (dt > 500)
					{
						if (sourceUrl != null)
						{
							LivePlayer.getVideoView(player).stopPlayback();
							String playUrl = LivePlayer.buildPlayUrl(player, sourceUrl);
							Log.d("info", "play live url:" + playUrl);
							LivePlayer.getVideoView(player).setVideoURI(Uri.parse(playUrl));
							LivePlayer.getVideoView(player).start();
						}
					}
				}
				// The source is stored even when nothing was started, so the next code 7 compares
				// against it in the decode check above.
				LivePlayer.setCurrentSourceUrl(player, sourceUrl);
				MainApp
						.logOperation(LivePlayer.getChannelList(player)
								.get(LivePlayer.getChannelIndex(player)).vid);

				LivePlayer.getMediaController(player).setState(0);

				// On start, the loading dialog is closed and the controller is marked showing. On
				// a switch, show() is also called to display it.
				if (LivePlayer.isShowControllerOnStart(player))
				{
					if (LivePlayer.getLoadingDialog(player) != null
							&& LivePlayer.getLoadingDialog(player).isShowing())
					{
						LivePlayer.getLoadingDialog(player).dismiss();
					}
					LivePlayer.getMediaController(player).setShowing(true);
					LivePlayer.setLastActionTime(player, System.currentTimeMillis());
				}

				LivePlayer.getMediaController(player).setState(0);
				if (LivePlayer.isShowControllerOnSwitch(player))
				{
					if (LivePlayer.getLoadingDialog(player) != null
							&& LivePlayer.getLoadingDialog(player).isShowing())
					{
						LivePlayer.getLoadingDialog(player).dismiss();
					}
					LivePlayer.getMediaController(player).setShowing(true);
					LivePlayer.getMediaController(player).show();
				}
			}
				break;
			case 11:
				player.retry();
				break;
			case 10:
			{
				// removeView runs only while the tip is attached, so repeated code 10 messages are
				// harmless.
				if (LivePlayer.getTipView(player).getParent() != null)
				{
					LivePlayer.getRootLayout(player).removeView(LivePlayer.getTipView(player));
				}
				break;
			}
			case 12:
			{
				player.changeSource();
			}
				break;
			case 50:
			{
				// Ticks that arrive while no countdown is running are dropped. At zero the
				// countdown stops and the controls are hidden.
				if (LivePlayer.isCountingDown(player))
				{
					// 倒计时
					LivePlayer.decreaseRemainingTime(player);
					TextView et = (TextView) player
							.findViewById(R.id.vod_advertise_remainingTimes);
					if (et != null)
						et.setText(String.valueOf(LivePlayer.getRemainingTime(player)));
					// The label is updated only if that view exists in the current layout.
					if (LivePlayer.getRemainingTime(player) <= 0)
					{
						LivePlayer.stopCountDown(player);
						LivePlayer.dismissControls(player);
					}
				}
			}
				break;
			case 51:
			{
				// The isShown checks keep show and hide from repeating when the controller is
				// already in that state.
				if (!LivePlayer.getMediaController(player).isShown())
				{
					LivePlayer.getMediaController(player).setShowing(true);
					LivePlayer.getMediaController(player).show();
				}
			}
				break;
			case 52:
			{
				if (LivePlayer.getMediaController(player).isShown())
				{
					LivePlayer.getMediaController(player).hide();
				}
				break;
			}
		}
	}
}
