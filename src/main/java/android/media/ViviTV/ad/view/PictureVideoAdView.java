/*
 * A black RelativeLayout that holds an ImageView filling the whole area and a DolitVideoView
 * centred on top of it. Each constructor calls initViews, so the children exist however the view
 * is created.
 */
package android.media.ViviTV.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.player.widget.DolitVideoView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PictureVideoAdView extends RelativeLayout {

    private BitmapDrawable backgroundDrawable;
    private ImageView imageView;
    private DolitVideoView videoView;


    public PictureVideoAdView(Context context) {
        super(context);
        initViews();
    }

    public PictureVideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PictureVideoAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        this.setBackgroundColor(Color.BLACK);
        backgroundDrawable = new BitmapDrawable();
        videoView = new DolitVideoView(this.getContext());
        imageView = new ImageView(this.getContext());
        // FIT_CENTER scales the picture to fit without cropping, leaving black bars where the
        // aspect ratio differs.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(imageView, lp);

        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Added after the image, so the video draws above it, at its own size in the centre.
        this.addView(videoView, lp1);
    }



}
