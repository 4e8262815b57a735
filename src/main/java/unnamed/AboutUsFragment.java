/*
 * Settings page made of one focusable TextView that shows the app's label followed by its version
 * name. setupViews moves focus onto the view so the key listener from BaseKeyFragment receives the
 * remote's keys.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * "About us" settings page: the app's name and version.
 */
public final class AboutUsFragment extends BaseKeyFragment {
    private TextView infoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        infoView = new TextView(getActivity());
        infoView.setFocusable(true);
        infoView.setOnKeyListener(keyListener);
        // loadLabel gives the app name as the launcher shows it.
        String text = getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString();
        try {
            // If the package lookup fails, the text stays the label alone, with no version.
            text += " " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        infoView.setText(text);
        return infoView;
    }

    @Override
    public void setupViews() {
        if (infoView != null) {
            infoView.requestFocus();
        }
    }
}
