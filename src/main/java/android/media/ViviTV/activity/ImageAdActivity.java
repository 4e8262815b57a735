/*
 * Shows a single image from a url passed in the intent. start builds and launches the intent, and
 * onCreate loads the url into the ImageView with Picasso. The activity finishes right away when no
 * url is present.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

public class ImageAdActivity
        extends BaseActivity {

    private ImageView imageView;

    /**
     * A null context is ignored. An empty url is not attached, so the started activity finishes
     * itself in onCreate.
     */
    public static final void start(Context context, String url) {

        if (null == context) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ImageAdActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutResID = R.layout.layout_activity_image_ad;
        setContentView(layoutResID);

        imageView = (ImageView) findViewById(R.id.iv_main_layout_activity_image_ad);

        initBackButtonIfNeeded();

        Bundle extras = getIntent().getExtras();
        // Without extras there is no url to show, so the activity finishes itself.
        if (null == extras) {
            finish();
            return;
        }

        String url = extras.getString("url", null);

        // An extras bundle without a usable url also ends the activity instead of showing an empty
        // view.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(imageView, null);
        } else {
            finish();
        }
    }
}
