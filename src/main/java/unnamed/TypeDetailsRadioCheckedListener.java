/*
 * Enforces one checked radio button across TypeDetailsActivity's tabs. When a button changes, any
 * other stored button is unchecked; a newly checked one shows its page and becomes the stored
 * selection.
 */
package unnamed;

import android.media.ViviTV.activity.TypeDetailsActivity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class TypeDetailsRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private TypeDetailsActivity activity;

    public TypeDetailsRadioCheckedListener(TypeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking the old button calls back here with it as compoundButton. That nested call
        // matches the stored button and has checked false, so it ends without effect.
        if (TypeDetailsActivity.getSelectedRadio(this.activity) != null && TypeDetailsActivity.getSelectedRadio(this.activity) != compoundButton) {
            TypeDetailsActivity.getSelectedRadio(this.activity).setChecked(false);
        }
        if (checked) {
            TypeDetailsActivity.showPageForRadioBtnOf(this.activity, compoundButton);
            TypeDetailsActivity.setSelectedRadio(this.activity, (RadioButton) compoundButton);
        }
    }
}
