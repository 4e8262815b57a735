/*
 * Fetches the live channel list from MainApp.baseUrl plus "livechannel.aspx" on a worker thread
 * and saves it through LiveDataStore. It then returns whether the player now holds at least one
 * channel. Back on the UI thread, that flag chooses between building the channel list and starting
 * playback, or reporting a load failure. A toast is shown before the fetch begins.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LiveDataInfo;
import android.media.ViviTV.player.LivePlayer;
import android.os.AsyncTask;

import com.zendarel.migutv.R;

/**
 * 加载频道列表异步任务
 *
 */
public final class ChannelListLoadTask extends AsyncTask<Object, Object, Object>
{
	private LivePlayer player;

	public ChannelListLoadTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// 获取直播频道列表
		LiveDataInfo liveData = BroadcastActions.fetchLiveData(MainApp.baseUrl
				+ "livechannel.aspx");

		// 存储频道数据
		LiveDataStore.getInstance(player).save(liveData);

		// 有频道时返回 true
		return LivePlayer.getLiveData(player).getChannelCount() > 0;
	}

	@Override
	protected final void onPostExecute(Object resultObj)
	{
		Boolean result = (Boolean) resultObj;
		// By the time the fetch finishes the activity may be closing, so list setup, playback and
		// failure handling are skipped then.
		if (!player.isFinishing())
		{
			if (result)
			{
				LivePlayer.initChannelList(player);
				LivePlayer.startPlay(player);
			}
			else
			{
				LivePlayer.onLoadFailed(player);
			}
		}
	}

	@Override
	protected final void onPreExecute()
	{
		CustomToast tv = new CustomToast(player);
		tv.setIcon(R.drawable.toast_smile);
		tv.setText(R.string.toast_live_list_unexsit);
		tv.show();
	}
}
