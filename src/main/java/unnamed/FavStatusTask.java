/*
 * Queries in the background whether the fragment's video is a favourite. It then sets the
 * favourite button's text and icon on the main thread to either the cancel state or the add state.
 */
package unnamed;

import android.media.ViviTV.biz.VideoDetailBiz;
import android.os.AsyncTask;

import com.zendarel.migutv.R;

final class FavStatusTask extends AsyncTask {
    private VideoIntroductionFragmentV2 fragment;

    FavStatusTask(VideoIntroductionFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return VideoDetailBiz.queryFavStatus(fragment.detailInfo);
    }

    @Override
    protected final void onPostExecute(Object rsl) {
        Boolean isFav = (Boolean) rsl;
        // Skipped once the fragment is detached, because getActivity would then return null and
        // there would be no activity to read the strings from.
        if (fragment.isAdded()) {
            if (isFav) {
                // 已收藏
                fragment.favButton.setText(fragment.getActivity().getString(R.string.details_cancel_fav));
                fragment.setButtonIcon(fragment.favButton, R.mipmap.ic_video_detail_fav_);
            } else {
                // 未收藏
                fragment.favButton.setText(fragment.getActivity().getString(R.string.details_add_fav));
                fragment.setButtonIcon(fragment.favButton, R.mipmap.ic_video_detail_fav);
            }
        }
    }
}
