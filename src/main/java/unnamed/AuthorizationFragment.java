package unnamed;

import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activation settings page: this device's key and whether it is activated. After an activation
 * started from the launch screen, Back goes on to the home screen (shouldBackThere, with the
 * recommendation and type lists it carries).
 */
public final class AuthorizationFragment extends BaseKeyFragment {
    public boolean shouldBackThere;
    public Object tjList;
    public ArrayList<String> typeList;
    private TextView infoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status is read only here, so an activation made while this page is open does not
        // change the text.
        infoView = new TextView(getActivity());
        infoView.setFocusable(true);
        infoView.setOnKeyListener(keyListener);
        // A missing activeBean counts as not activated.
        boolean active = MainApp.activeBean != null && MainApp.activeBean.IsActive();
        infoView.setText(MainApp.getDeviceKey() + (active ? " \u2713" : " \u2717"));
        return infoView;
    }

    @Override
    public void setupViews() {
        // Does nothing until onCreateView has built the view.
        if (infoView != null) {
            infoView.requestFocus();
        }
    }
}
