/*
 * Runnable that hides the given player's control bar through LivePlayer.dismissControls each time
 * it runs.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

/**
 * 隐藏控制栏任务
 */
public final class DismissControlsTask implements Runnable
{
	private LivePlayer player;

	public DismissControlsTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void run()
	{
		LivePlayer.dismissControls(player);
	}
}
