/*
 * Confirmation dialog with OK and cancel buttons, laid out from dialog_close. Cancel dismisses it.
 * OK only calls closeListener.onConfirm when a listener is set and leaves dismissal to that
 * listener, which DanmuController's onConfirm does. Both buttons change background color as focus
 * moves between them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendarel.migutv.R;

public final class CloseDialog extends Dialog {

    /**
     * Assigned by the owner after construction; while it is null, pressing OK does nothing.
     */
    public OnCloseConfirmListener closeListener;
    Context context;

    private Button cancelButton;
    private Button okButton;

    private View.OnClickListener okClickListener = new ConfirmClickListener(this);
    private View.OnClickListener cancelClickListener = new CancelClickListener(this);
    private View.OnFocusChangeListener focusListener = new FocusColorListener(this);

    public CloseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnFocusChangeListener(focusListener);
        cancelButton.setOnFocusChangeListener(focusListener);
        cancelButton.setOnClickListener(cancelClickListener);
        okButton.setOnClickListener(okClickListener);
    }

    public interface OnCloseConfirmListener {
        void onConfirm();

    }
}
