/*
 * Dialog with a message and an OK button. Built with an APK path, it shows the given message
 * straight away. Built without one, it registers a receiver for the update-check broadcast and
 * fills in the path, type and message when that intent arrives. OK launches the package installer
 * through a FileProvider URI when a path is known, then dismisses. Type 1 makes the dialog
 * non-cancelable, and the receiver is unregistered in onStop.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.io.File;

/**
 * New-version dialog. Given a downloaded APK it offers to install it (type 1 = forced update);
 * opened without one, it waits for TaskService's update check broadcast.
 */
public final class UpdateDialog extends Dialog implements View.OnClickListener {
    private static final String ACTION_CHECKED = "android.media.ViviTV.ACRION.NewZealandClientApkUpdate_check";
    private String message;
    private String apkPath;
    private int type;
    private TextView messageView;
    private BroadcastReceiver receiver;

    public UpdateDialog(Context context) {
        // The short form passes a null APK path, so onCreate waits for the broadcast.
        this(context, 0, null, null, 0, 0);
    }

    public UpdateDialog(Context context, int mode, String message, String apkPath, int versionCode, int type) {
        super(context);
        this.message = message;
        this.apkPath = apkPath;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.update);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(getContext());
        Button okButton = new Button(getContext());
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(this);
        layout.addView(messageView);
        layout.addView(okButton);
        setContentView(layout);
        // Back presses and outside touches cannot close a type 1 dialog; only OK dismisses it
        // here.
        setCancelable(type != 1);
        if (apkPath != null) {
            messageView.setText(message);
        } else {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast can change both the path and the type, so cancelability is
                    // worked out again on the next line.
                    apkPath = intent.getStringExtra("filepath");
                    type = intent.getIntExtra("type", 0);
                    setCancelable(type != 1);
                    if (apkPath != null) {
                        messageView.setText(intent.getStringExtra("updatemsg"));
                    } else {
                        messageView.setText(R.string.update_complete);
                    }
                    // Removes the sticky intent so a later registration for this action does not
                    // receive the same result again.
                    context.removeStickyBroadcast(intent);
                }
            };
            getContext().registerReceiver(receiver, new IntentFilter(ACTION_CHECKED));
        }
    }

    @Override
    public void onClick(View v) {
        if (apkPath != null) {
            Context context = getContext();
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider"; getUriForFile throws when the file is not covered by it.
            Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer, and the read grant lets
            // the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the broadcast-waiting path registers a receiver; setting it to null keeps a second
        // onStop from unregistering twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
