/*
 * Keeps a single checked radio button across SubjectAlbumActivity's tabs by hand. When a button
 * changes, the previously stored button is unchecked; a newly checked button is shown through
 * selectView and stored as the selection.
 */
package unnamed;

import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class SubjectRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private SubjectAlbumActivity activity;

    public SubjectRadioCheckedListener(SubjectAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking the old button calls this listener again for it with checked false; because
        // it equals the stored button, that nested call does nothing.
        if (SubjectAlbumActivity.getSelectedButton(this.activity) != null && SubjectAlbumActivity.getSelectedButton(this.activity) != compoundButton) {
            SubjectAlbumActivity.getSelectedButton(this.activity).setChecked(false);
        }
        if (checked) {
            SubjectAlbumActivity.selectView(this.activity, compoundButton);
            SubjectAlbumActivity.setSelectedButton(this.activity, (RadioButton) compoundButton);
        }
    }
}
