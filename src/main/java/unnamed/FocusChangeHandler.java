package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.view.View;

/** Focusing a tab button of the details screen checks it, which turns to its page. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    private final VideoDetailsFragmentActivity activity;

    public FocusChangeHandler(VideoDetailsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The favourite button is no tab, so it checks nothing; losing focus also leaves the
        // checked tab as it is.
        if (hasFocus && v != VideoDetailsFragmentActivity.getAddFavoriteButton(activity)) {
            VideoDetailsFragmentActivity.getRadioGroup(activity).check(v.getId());
        }
    }
}
