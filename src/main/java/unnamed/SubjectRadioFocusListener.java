/*
 * Checks a SubjectAlbumActivity radio button as soon as it gains focus, so moving the D-pad over
 * the tabs switches them without a click.
 */
package unnamed;

import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.view.View;
import android.widget.RadioButton;

public final class SubjectRadioFocusListener implements View.OnFocusChangeListener {
    private SubjectAlbumActivity activity;

    public SubjectRadioFocusListener(SubjectAlbumActivity activity) {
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
        // Losing focus changes nothing, and views that are not RadioButtons are ignored.
        if (b && radioBtn != null) {
            radioBtn.setChecked(true);
        }
    }
}
