/*
 * Deferred step of KeyNavigationListener: when run, it marks the stored position as selected in
 * the owner holder's adapter, after the accompanying scroll has been started.
 */
package unnamed;

import android.media.ViviTV.viewholders.ViewHolderHorizontalLoad;

final class KeyNavigationSelectRunnable implements Runnable {
    KeyNavigationSelectRunnable(KeyNavigationListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        ViewHolderHorizontalLoad.getAdapter(owner.holder).setSelectedPosition(position);
    }

    private KeyNavigationListener owner;
    private int position;
}
