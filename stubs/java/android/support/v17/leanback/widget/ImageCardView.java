// Stand-in for leanback's ImageCardView (no registry serves leanback for the support library): a card with a main image, a badge, a title and a content line.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends LinearLayout and stacks its views itself, unlike leanback's ImageCardView, which extends
 * BaseCardView, a FrameLayout, and inflates its layout from a resource.
 */
public class ImageCardView extends LinearLayout {
    private final ImageView mainImage;
    private final ImageView badgeImage;
    private final TextView title;
    private final TextView content;

    public ImageCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mainImage = new ImageView(context);
        mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mainImage);
        LinearLayout info = new LinearLayout(context);
        info.setId(com.zendarel.migutv.R.id.info_field);
        info.setOrientation(VERTICAL);
        title = new TextView(context);
        content = new TextView(context);
        badgeImage = new ImageView(context);
        info.addView(title);
        info.addView(content);
        info.addView(badgeImage);
        addView(info);
    }

    public ImageView getMainImageView() {
        return mainImage;
    }

    public void setMainImage(Drawable drawable) {
        mainImage.setImageDrawable(drawable);
    }

    public void setMainImageDimensions(int width, int height) {
        ViewGroup.LayoutParams lp = mainImage.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mainImage.setLayoutParams(lp);
    }

    public void setBadgeImage(Drawable drawable) {
        badgeImage.setImageDrawable(drawable);
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setContentText(CharSequence text) {
        content.setText(text);
    }
}
