package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** Progress dialog with a message (subtitle search and loading in the player). */
public class LoadingDialog extends ProgressDialog {

    /**
     * Adds nothing to ProgressDialog. Callers set the message.
     */
    public LoadingDialog(Context context) {
        super(context);
    }
}
