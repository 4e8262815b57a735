/*
 * Specializes VideoInfoAdapter with its own row layout and a per-item step that hides the super HD
 * badge and shows the source icon only for one source value.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoInfo;
import android.view.View;
import android.widget.ImageView;

import com.zendarel.migutv.R;

import java.util.ArrayList;

public final class TypeDetailsAdapter extends VideoInfoAdapter {
    // #region Constructors
    public TypeDetailsAdapter(Context con, ArrayList<VideoInfo> l, boolean flag) {
        super(con, null, true);
    }
    // #endregion

    @Override
    public final int getLayoutId() {
        return R.layout.type_details_item_migu;
    }

    @Override
    protected final void onBindItem(final ViewTag viewTag, final VideoInfo info) {
        {
            // The badge view may be absent from this layout, so it is checked before being hidden.
            final ImageView view = viewTag.superHdView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        {
            final ImageView imageView = viewTag.sourceIcon;
            // Only the exact string "y" shows the icon, and null or any other source hides it;
            // calling equals on the literal avoids a null check.
            if ("y".equals(info.getSource())) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
