/*
 * Layout that reacts to clicks on an app list: a click either opens the system uninstall screen
 * for the clicked app or launches it, depending on a mode flag. onCheckedChanged sets that flag
 * from a compound button, so each click follows the last checked state seen before it. The flag
 * starts false, so clicks launch apps until the button is checked. The layout also acts as a
 * package-change listener, with an empty handler.
 */
package android.media.view;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.media.ViviTV.model.AppBean;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import java.util.Locale;

import unnamed.AppListAdapter;

public class ApplicationLayout extends RelativeLayout implements PackageReceiver.PackageListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * False by default; true sends item clicks to uninstall instead of launch.
     */
    private boolean uninstallMode;
    public ApplicationLayout(Context context) {
        super(context);
    }

    public ApplicationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Items that are not AppBean instances, null included, leave bean null and the click is
        // ignored.
        Object item = adapterView.getItemAtPosition(i);
        AppBean bean = null;
        if (item instanceof AppBean) {
            bean = (AppBean) item;
        }
        if (bean == null) return;
        try {
            // uninstall mode follows the last state of the uninstall checkbox
            if (uninstallMode) {
                // Builds a package: URI, e.g. package:com.example.app, as the data of an
                // ACTION_DELETE intent so the system shows its uninstall screen for that package.
                Uri packageURI = Uri.parse(String.format(Locale.CHINA, "package:%s", bean.getPackageName()));
                Intent uninstallIntent = new Intent();
                uninstallIntent.setData(packageURI);
                uninstallIntent.setAction(Intent.ACTION_DELETE);
                getContext().startActivity(uninstallIntent);
            } else {
                Intent intent = bean.getLauncherIntent();
                // Apps without a launcher intent are skipped without any message.
                if (intent != null)
                    getContext().startActivity(intent);
            }
        } catch (Exception e) {
            // A failure to start either activity is printed and swallowed, so the click does not
            // crash the view.
            e.printStackTrace();
        }
    }

    @Override
    public final void onPackageChanged(String aPackage) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        uninstallMode = isChecked;
        if (buttonView == null) {
            ((AppListAdapter) null).showUninstallMark = isChecked;
            ((AppListAdapter) null).notifyDataSetChanged();
        }
    }
}
