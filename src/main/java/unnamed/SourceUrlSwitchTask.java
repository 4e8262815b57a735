/*
 * Runnable that calls LivePlayer.switchSourceUrl for its player with the source URL and
 * force-reload flag fixed at construction.
 */
package unnamed;

import android.media.ViviTV.model.LiveSourceUrl;
import android.media.ViviTV.player.LivePlayer;

public final class SourceUrlSwitchTask implements Runnable {
	private LivePlayer player;
	private LiveSourceUrl sourceUrl;
	private boolean forceReload;

	public SourceUrlSwitchTask(LivePlayer who, LiveSourceUrl source, boolean force) {
		player = who;
		sourceUrl = source;
		forceReload = force;
	}

	@Override
	public final void run() {
		LivePlayer.switchSourceUrl(player, sourceUrl, forceReload);
	}
}
