/*
 * Shows the paths returned by PathUtils.getList in a grid. ImageAdapter reuses cell views and
 * loads each path with Picasso, falling back to a default image for an empty path. The list is
 * read once in onCreate and never refreshed.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import unnamed.PathUtils;

public class ImageCacheActivity
        extends Activity {

    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutResID = R.layout.activity_image_cache;
        setContentView(layoutResID);

        int viewId = R.id.gv_main;
        gridView = (GridView) findViewById(viewId);

        ImageAdapter imageAdapter = new ImageAdapter(this, PathUtils.getList());
        gridView.setAdapter(imageAdapter);
    }

    final class ImageAdapter
            extends BaseAdapter {

        /**
         * Context used to inflate cells and for Picasso. paths may be null, and getCount handles
         * that.
         */
        private Context context;
        private List<String> paths;

        public ImageAdapter(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;

        }

        @Override
        public final int getCount() {

            // A null list counts as zero items, so the grid stays empty and getItem and getView
            // are never called.
            if (null == paths) {
                return 0;
            }

            return paths.size();
        }

        @Override
        public final Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position is used as the item id, so ids are stable only while the list is
            // unchanged.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            // Views are inflated only when there is none to recycle, and without a parent, so
            // layout params come from the grid.
            if (null == convertView) {
                int layoutResID = R.layout.layout_image_cache_list_item;
                convertView = LayoutInflater
                        .from(context)
                        .inflate(layoutResID, null);
            }

            int imageViewId = R.id.iv_main;
            RatioImageView imageView = convertView.findViewById(imageViewId);

            // Both branches set the image, so a recycled cell never keeps an old picture; for
            // example, an empty path shows default_film_img.
            if (!TextUtils.isEmpty(paths.get(position))) {
                Picasso.with(context).load(paths.get(position)).into(imageView, null);
            } else {
                imageView.setImageResource(R.drawable.default_film_img);
            }

            return convertView;
        }
    }
}
