/*
 * Click listener bound to one ViewHolderHorizontalLoad that passes each click, with the clicked
 * view, to that holder's static dispatchItemClick.
 */
package unnamed;

import android.media.ViviTV.viewholders.ViewHolderHorizontalLoad;
import android.view.View;

public final class HorizontalLoadClickListener
        implements View.OnClickListener {
    private ViewHolderHorizontalLoad holder;

    public HorizontalLoadClickListener(
            ViewHolderHorizontalLoad holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        ViewHolderHorizontalLoad.dispatchItemClick(this.holder, view);
    }
}
