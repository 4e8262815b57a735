/*
 * Holds two dialogs. The first is built in code, and its positive button either opens the system
 * settings or finishes the activity, depending on the networkAlert and dialogType flags at click
 * time. The second is a static helper that shows a MaterialDialog and forwards its buttons to a
 * ButtonListener. The custom dialog's views exist only after init, so init must run before
 * setTitle, setMessage, the text setters, refreshContent and show, which all use those view
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zendarel.migutv.R;

/**
 * The home screen's two-button dialog: "no network" (positive opens the system settings) or
 * "exit" (dialogType 2, positive closes the activity). Negative dismisses.
 */
public class ConfirmDialog extends Dialog {

    /** Buttons of showDialog. */
    public interface ButtonListener {
        void onPositive(MaterialDialog dialog);

        void onNegative(MaterialDialog dialog);
    }

    public static final int TYPE_EXIT = 2;

    /**
     * Both flags are read when the positive button is clicked, not at build time, so callers can
     * change them between shows.
     */
    public boolean networkAlert;
    public int dialogType;
    private final Activity activity;
    /**
     * Set by setElapsedTime and shown only when refreshContent formats it with
     * BroadcastActions.formatDuration.
     */
    private long elapsedTime;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public ConfirmDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Builds the views; call once before the setters. */
    public void init() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding on all four sides is three times the 6dp dimension resource.
        int pad = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp) * 3;
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor("#EE202020"));
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.LTGRAY);
        LinearLayout buttons = new LinearLayout(getContext());
        positiveButton = new Button(getContext());
        negativeButton = new Button(getContext());
        buttons.addView(positiveButton);
        buttons.addView(negativeButton);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // networkAlert is checked first. With it set and dialogType also TYPE_EXIT, the
                // settings open and the activity stays.
                if (networkAlert) {
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else if (dialogType == TYPE_EXIT) {
                    activity.finish();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(int messageId) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageId);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    /** Exit layout: no network alert, the message line shows how long the app has run. */
    public void refreshContent() {
        // Clearing networkAlert makes the positive button follow dialogType, so a TYPE_EXIT dialog
        // then finishes the activity.
        networkAlert = false;
        messageView.setText(BroadcastActions.formatDuration(elapsedTime, false));
    }

    @Override
    public void show() {
        super.show();
        // Focus goes to the positive button once the dialog is shown, so a remote's centre key
        // picks it first.
        positiveButton.requestFocus();
    }

    /** A two-button MaterialDialog (OK / cancel) whose buttons go to listener. */
    public static void showDialog(Context context, int titleRes, int contentRes, final ButtonListener listener) {
        // Each button hands the dialog to the listener, so the listener can cancel it, as
        // ClearFavoriteConfirmListener does.
        new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title(titleRes)
                .content(contentRes)
                .positiveText(R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        listener.onPositive(dialog);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        listener.onNegative(dialog);
                    }
                })
                .show();
    }
}
