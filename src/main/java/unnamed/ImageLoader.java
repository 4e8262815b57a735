/*
 * Static helpers that send remote images to a library chosen by view type: Fresco for drawee views
 * (optionally at a set decode size), Picasso for plain ImageViews, and Glide's manager on request
 * for an activity. The loaders return without effect on a null view. An empty url either leaves
 * the view as it is or shows the default film image.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.widget.DrawableTextView;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.picasso.Picasso;
import com.zendarel.migutv.R;

/** The app's image helper: Fresco for SimpleDraweeViews, Picasso for plain ImageViews. */
public final class ImageLoader {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ImageLoader() {
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static void loadUri(SimpleDraweeView view, String url) {
        // An empty url leaves whatever image the view already shows.
        if (view == null || TextUtils.isEmpty(url)) return;
        view.setImageURI(Uri.parse(url));
    }

    /** Like loadUri, but an empty url shows the default image. */
    public static void loadUriOrPlaceholder(SimpleDraweeView view, String url) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.default_film_img);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }

    public static void loadImage(ImageView view, String url) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.default_film_img);
            return;
        }
        // The placeholder shows while Picasso loads; the null callback means there is no success
        // or error notice.
        Picasso.with(view.getContext()).load(url).placeholder(R.drawable.default_film_img).into(view, null);
    }

    /** Decodes the image at width x height, so a small size gives a blurred background. */
    public static void loadResizedImage(SimpleDraweeView view, String url, int width, int height) {
        if (view == null || TextUtils.isEmpty(url)) return;
        // Passing the current controller lets Fresco reuse it instead of building a new one.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(width, height)).build())
                .setOldController(view.getController())
                .build());
    }

    public static void applyDrawableStyle(Context context, DrawableTextView tv, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // The drawable goes on the left at its own intrinsic size, with the 4dp dimension as
        // padding between icon and text.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(context.getResources()
                .getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));
    }
}
