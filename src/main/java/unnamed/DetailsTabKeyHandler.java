package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

/** Right on a tab button of the details screen moves focus into that tab's page. */
public final class DetailsTabKeyHandler implements View.OnKeyListener {
    private final VideoDetailsFragmentActivity activity;

    public DetailsTabKeyHandler(VideoDetailsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Right is handled; its key-up and all other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // The first two children of the group (favourite, play) have no page.
        int page = VideoDetailsFragmentActivity.getRadioGroup(activity).indexOfChild(v) - 2;
        List fragments = VideoDetailsFragmentActivity.getFragments(activity);
        // The favourite and play buttons, and any button past the page list, leave Right to the
        // default focus search.
        if (page < 0 || page >= fragments.size()) {
            return false;
        }
        ((BaseKeyFragment) fragments.get(page)).setupViews();
        // The key is consumed, so the default focus move does not follow the one setupViews makes.
        return true;
    }
}
