/*
 * Key listener for home category views. A D-pad down press hands focus to the first visible item
 * of the category fragment whose index is stored in the view's tag.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.view.KeyEvent;
import android.view.View;

public final class HomeDpadDownListener
        implements View.OnKeyListener
{
    private HomeActivity activity;

    public HomeDpadDownListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down action is consumed. Key-up events, other keys, and a null or empty
        // fragment list return false, so default handling continues.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && (event.getAction() == KeyEvent.ACTION_DOWN) && (HomeActivity.getCategoryFragments(activity) != null) && (HomeActivity.getCategoryFragments(activity).size() != 0))
        {
            // The view's tag must be an Integer that is a valid index into the fragment list;
            // otherwise the cast or the get throws.
            int fragmentIndex = ((Integer)view.getTag()).intValue();
            ((BaseHomeItemFragment) HomeActivity.getCategoryFragments(activity).get(fragmentIndex)).makeFirstVisibleItemFocus();
            return true;
        }
        return false;
    }
}
