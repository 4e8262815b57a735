/*
 * Closes the dialog given at construction when its cancel button is clicked, so the jump start and
 * end values in MainApp stay as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class JumpCancelClickListener
        implements android.view.View.OnClickListener
{


    JumpCancelClickListener(PlaySettingsFragment playsettingsfragment, Dialog dialog1)
    {
        super();
        fragment = playsettingsfragment;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    private PlaySettingsFragment fragment;
    private Dialog dialog;
}
