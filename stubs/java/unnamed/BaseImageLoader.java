// Stand-in for Banner 1.x's ImageLoader (served by no registry): makes each page's view and shows the page's image in it.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public View createView(Context context) {
        return createImageView(context);
    }

    public abstract void displayImage(Context context, Object path, View view);
}
