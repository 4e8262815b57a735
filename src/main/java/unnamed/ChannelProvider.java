package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.ViviTV.MainApp;

/**
 * Kind of device the app runs on.
 */
public final class ChannelProvider {
    /** True on a phone or tablet, false on a TV. */
    public static boolean isPhoneDevice() {
        UiModeManager ui = (UiModeManager) MainApp.getInstance().getSystemService(Context.UI_MODE_SERVICE);
        // Every mode other than television counts as a phone, including desk, car and watch modes.
        return ui.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
