/*
 * Forwards a row click from a VideoInfoAdapter to its clickCallback, using the position and item
 * that getView stored in the row's ViewTag. Nothing happens for a view without that tag, for a tag
 * with no item, or while no callback is set.
 */
package unnamed;

import android.view.View;

final class VideoInfoClickListener implements View.OnClickListener {
    private VideoInfoAdapter adapter;

    VideoInfoClickListener(VideoInfoAdapter videoInfoAdapter) {
        this.adapter = videoInfoAdapter;
    }

    @Override//View.OnClickListener
    public final void onClick(View view) {

            VideoInfoAdapter.ViewTag holder =view.getTag() instanceof VideoInfoAdapter.ViewTag ? (VideoInfoAdapter.ViewTag) view.getTag() : null;


            if (holder != null && holder.info != null && this.adapter.clickCallback != null) {

                this.adapter.clickCallback.doOnVideoInfoClick(holder.position, holder.info);
            }
    }
}
