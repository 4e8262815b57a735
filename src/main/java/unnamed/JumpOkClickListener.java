/*
 * On OK, reads the jump dialog's start and end fields, parses each non-empty one as an integer,
 * stores it through MainApp, then closes the dialog. Parsing shares one try block, so if the start
 * text is not a number, the end field is never stored.
 */
package unnamed;

import android.app.Dialog;
import android.media.ViviTV.MainApp;
import android.view.View;
import android.widget.EditText;

final class JumpOkClickListener
        implements android.view.View.OnClickListener
{

    JumpOkClickListener(PlaySettingsFragment settingsFragment, EditText startInput, EditText endInput, Dialog jumpDialog)
    {
        super();
        fragment = settingsFragment;
        startText = startInput;
        endText = endInput;
        dialog = jumpDialog;
    }

    @Override
    public final void onClick(View v) {
        String start = startText.getText().toString();
        String end = endText.getText().toString();
        try {
            if ((start != null) && (!start.isEmpty())) {
                MainApp.setJumpStart(Integer.valueOf(start).intValue());
            }
            if ((end != null) && (!end.isEmpty())) {
                MainApp.setJumpEnd(Integer.valueOf(end).intValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the try, so the dialog closes even when a field fails to parse.
        dialog.dismiss();
    }

    private PlaySettingsFragment fragment;
    private EditText startText;
    private EditText endText;
    private Dialog dialog;
}
