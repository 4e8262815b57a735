/*
 * Styles a home tab when its checked state changes. Checked tabs draw their text with no shader,
 * and unchecked ones use the activity's indicator shader. The indicator is then updated using the
 * tab's current focus.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.widget.CompoundButton;

public final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private HomeActivity activity;

    public TabCheckedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean checked) {
        if (checked) {
            v.getPaint().setShader(null);
        } else {
            v.getPaint().setShader(HomeActivity.getIndicatorShader(activity));
        }
        HomeActivity.updateIndicator(activity, v, v.hasFocus());
    }
}
