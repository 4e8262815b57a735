/*
 * When run, logs a "TimeoutRetry" error through MobclickAgent, closes the player's progress
 * indicator and asks the player to retry playback.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

import com.umeng.analytics.MobclickAgent;

/**
 * 超时后重试播放
 *
 */
public final class TimeoutRetryTask implements Runnable
{
	private LivePlayer player;

	public TimeoutRetryTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void run()
	{
		MobclickAgent.reportError(player, "TimeoutRetry");
		// The progress indicator is dismissed before retry, which may show its own indicator.
		player.progressDismiss();
		player.retry();
	}
}
