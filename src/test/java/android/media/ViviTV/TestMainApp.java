package android.media.ViviTV;

import com.facebook.soloader.SoLoader;

/** The app under Robolectric (picked by name): SoLoader in test mode, as Fresco needs native libraries. */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        // Set before super.onCreate, so test mode holds during app start-up.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
