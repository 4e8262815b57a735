/*
 * Runnable that shows the player's control bar by calling LivePlayer.showControls with true.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

/**
 * 显示视频控制栏
 *
 */
public final class ShowControlsTask implements Runnable
{
	private LivePlayer player;

	public ShowControlsTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void run()
	{
		LivePlayer.showControls(this.player, true);
	}
}
