/*
 * Callback for a video detail load. On success it starts VideoAlbumActivity with the detail and
 * the episode index in a Bundle under the extra "VODEXTRA". On failure, or when the loaded detail
 * is null, it shows a short "fail_load" toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.VideoAlbumActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.zendarel.migutv.R;

/**
 * Opens the album screen once the album detail is loaded, starting at the given episode index.
 */
public final class AlbumDetailCallback implements ConfigStore.VideoDetailCallback {
    private Activity context;
    private int index;

    public AlbumDetailCallback(Activity context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public void onLoaded(VideoDetailInfo videoDetailInfo) {
        // A null result is handled the same way as a failed load.
        if (videoDetailInfo == null) {
            onFailed();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", videoDetailInfo);
        bundle.putInt("index", index);
        Intent intent = new Intent(context, VideoAlbumActivity.class);
        // The values sit inside a nested Bundle, so the receiver must first get the "VODEXTRA"
        // Bundle and then read "media" and "index" from it.
        intent.putExtra("VODEXTRA", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onFailed() {
        Toast.makeText(context, R.string.fail_load, Toast.LENGTH_SHORT).show();
    }
}
