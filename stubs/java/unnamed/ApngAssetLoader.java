// Stand-in for APNG4Android's AssetStreamLoader under its second name (served by no registry): same as ApngSource.
package unnamed;

import android.content.Context;

public class ApngAssetLoader extends ApngSource {
    public ApngAssetLoader(Context context, String assetName) {
        super(context, assetName);
    }
}
