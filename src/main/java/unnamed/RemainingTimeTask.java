/*
 * TimerTask that posts message code 50 to the player's handler on each run. The countdown tick in
 * PlayerHandler therefore executes on the handler's thread, not the Timer's.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;
import android.os.Message;

import java.util.TimerTask;

/**
 * 更新倒计时任务
 *
 */
public final class RemainingTimeTask extends TimerTask
{
	private LivePlayer player;

	public RemainingTimeTask(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void run()
	{
		Message msg = new Message();
		msg.what = 50;
		LivePlayer.getPlayerHandler(player).sendMessage(msg);
	}
}
