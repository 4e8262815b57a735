/*
 * Starts an album through VideoAlbumActivity.startAlbum, using the tag id from the clicked view's
 * VideoTagInfo.
 */
package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.view.View;

/**
 * Opens the album of a clicked tag view whose tag holds a VideoTagInfo.
 */
public final class VideoAlbumTagClickListener implements View.OnClickListener {
    private VideoAlbumActivity activity;

    public VideoAlbumTagClickListener(VideoAlbumActivity videoAlbumActivity) {
        this.activity = videoAlbumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoDetailInfo.VideoTagInfo tag;
        // A missing tag, or a tag of another type, fails the instanceof check and becomes null.
        if (view.getTag() instanceof VideoDetailInfo.VideoTagInfo) {
            tag = (VideoDetailInfo.VideoTagInfo) view.getTag();
        } else {
            tag = null;
        }
        // With no usable tag, the click is ignored and no album is opened.
        if (tag == null) {
            return;
        }
        VideoAlbumActivity.startAlbum(this.activity, tag.getTagId());
    }
}
