/*
 * Turns focus into selection on TypeDetailsActivity tabs: a RadioButton that gains focus is
 * checked, which fires any checked-change listener set on it.
 */
package unnamed;

import android.media.ViviTV.activity.TypeDetailsActivity;
import android.view.View;
import android.widget.RadioButton;

public final class TypeDetailsRadioFocusListener implements View.OnFocusChangeListener {
    private TypeDetailsActivity activity;

    public TypeDetailsRadioFocusListener(TypeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean b) {
        RadioButton radioBtn;
        if (view instanceof RadioButton) {
            radioBtn = (RadioButton) view;
        } else {
            radioBtn = null;
        }
        // Focus loss and non-RadioButton views are ignored; checking a button that is already
        // checked changes nothing.
        if (b && radioBtn != null) {
            radioBtn.setChecked(true);
        }
    }
}
