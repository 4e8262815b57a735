/*
 * Cancels the fragment's error dialog and then asks the fragment to play the next item.
 */
package unnamed;

import android.view.View;

final class PlayNextClickListener implements View.OnClickListener {
    private VodPlayFragment fragment;

     PlayNextClickListener(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View v) {
        fragment.errorDialog.cancel();
        fragment.playNext();
    }

}
