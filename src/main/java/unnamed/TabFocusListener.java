/*
 * Reacts to focus changes on home tab buttons. Losing focus clears the tab's drawables and resets
 * its text size. Gaining focus clears the shader, and for the spring_festival tab it also sets
 * left and right icons and removes the background. The indicator is updated either way. Once
 * category fragments exist, a focused tab moves the main pager to its page.
 */
package unnamed;

import android.content.res.Resources;
import android.media.ViviTV.activity.HomeActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import com.zendarel.migutv.R;

public final class TabFocusListener implements View.OnFocusChangeListener {
    private HomeActivity activity;

    public TabFocusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast assumes the listener is attached only to RadioButtons; any other view throws
        // ClassCastException.
        RadioButton button = (RadioButton) v;
        Resources resources = activity.getResources();
        if (!hasFocus) {
            BroadcastActions.setRadioButtonDrawables(null,null,button,0);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dimen_12sp_sw_320_dp));
        } else {
            int drawableSize = resources.getDimensionPixelOffset(R.dimen.dimen_18dp_sw_320_dp);
            button.getPaint().setShader(null);
            if (button.getText().equals(activity.getString(R.string.spring_festival))) {
                BroadcastActions.setRadioButtonIcons(R.drawable.home_bg_left, R.drawable.home_bg_right, button, drawableSize);
                button.setBackground(null);
            }
        }

        HomeActivity.updateIndicator(activity, button, hasFocus);

        // When there are no fragments there is nothing to page to, so the pager is left alone.
        if (HomeActivity.getCategoryFragments(activity) == null || HomeActivity.getCategoryFragments(activity).size() == 0) {
            return;
        }

        if (hasFocus) {
            // Each tab's tag must hold its page index as an Integer. A missing tag throws
            // NullPointerException on unboxing.
            int position = (Integer) v.getTag();
            HomeActivity.getMainPager(activity).setCurrentItem(position, true);
        }
    }
}
