// Stand-in for APNG4Android's AssetStreamLoader (served by no registry): names an animated PNG in the app's assets.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ApngSource {
    final Context context;
    private final String assetName;

    public ApngSource(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /** The PNG's default image (an APNG's first frame); null when the asset is missing or unreadable. */
    Bitmap decodeFirstFrame() {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
