/*
 * TimerTask that, on each run on the Timer's thread, reports the player's current stats through
 * StatsTask.reportStats with a null first argument.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

import java.util.TimerTask;

/**
 * 定时上报统计信息
 *
 */
public final class ProgressTimerTask extends TimerTask
{
	private LivePlayer player;

	public ProgressTimerTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void run()
	{
		StatsTask.reportStats(null, player.getStatsInfo());
	}
}
