/*
 * Lets a right-press on an album screen button move focus into the activity's album list, landing
 * on the adapter's selected episode or, when none is selected, on the first visible row.
 */
package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Album screen buttons: right moves focus to the selected episode in the album list.
 */
public final class ButtonKeyListener implements View.OnKeyListener {
    private VideoAlbumActivityBase activity;

    public ButtonKeyListener(VideoAlbumActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of D-pad right is taken. Key-up and every other key return false so
        // default handling still runs.
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ListView list = VideoAlbumActivityBase.getAlbumList(activity);
        AlbumListAdapter adapter = VideoAlbumActivityBase.getAlbumAdapter(activity);
        if (adapter == null || list.getCount() == 0) {
            return false;
        }
        // A negative selectedPosition means no episode is marked. For example, -1 with the list
        // scrolled to row 12 selects row 12.
        int position = adapter.selectedPosition >= 0 ? adapter.selectedPosition : list.getFirstVisiblePosition();
        list.setSelection(position);
        list.requestFocus();
        return true;
    }
}
