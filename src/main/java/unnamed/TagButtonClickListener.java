/*
 * Opens the album for a video tag when a tag button is clicked. The tag info is read from the
 * button's view tag, which is set when the buttons are built; clicks on views without one do
 * nothing.
 */
package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.view.View;

final class TagButtonClickListener implements View.OnClickListener {
    private VideoIntroductionFragment introFragment;

    TagButtonClickListener(VideoIntroductionFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoDetailInfo.VideoTagInfo tag = null;
        if (view.getTag() instanceof VideoDetailInfo.VideoTagInfo) {
            tag = (VideoDetailInfo.VideoTagInfo) view.getTag();
        }
        if (tag == null) {
            return;
        }
        VideoAlbumActivity.startAlbum(introFragment.getActivity(), tag.getTagId());
    }
}
