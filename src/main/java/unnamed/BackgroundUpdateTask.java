/*
 * Runnable that, when it runs, reloads the host fragment's background for the name of the
 * currently selected item.
 */
package unnamed;

import com.zendarel.migutv.MainFragment;

public final class BackgroundUpdateTask implements Runnable {
    private MainFragment.DelayedLoadTask host;

    public BackgroundUpdateTask(MainFragment.DelayedLoadTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MainFragment.loadBackground(host.fragment, MainFragment.getSelectedName(host.fragment));
    }
}
