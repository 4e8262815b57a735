/*
 * Shows a grid of thumbnails taken from the ImageWorker's item source, prefixed by a row of blank
 * header cells as tall as the action bar. onCreate builds the adapter, the memory cache settings
 * and the ImageFetcher. onCreateView attaches the grid and a ColumnCountListener, which later
 * writes the column count and cell size into the adapter. Clicking a cell opens
 * ImageDetailActivity for that item, the options menu can clear the caches, and pause and resume
 * toggle the fetcher's paused flag.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.android.bitmapfun.ui.ImageDetailActivity;
import com.zendarel.migutv.R;

public final class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Package-visible so that ColumnCountListener can read these and update the adapter's header
     * count and item size.
     */
    ImageAdapter adapter;
    ImageWorker imageProvider;
    /**
     * Thumbnail size and gap in pixels from dimension resources; the grid width divided by their
     * sum gives the column count.
     */
    int columnWidth;

    int columnSpacing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        columnWidth = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        columnSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

        adapter = new ImageAdapter(getActivity());

        // Example for the size below: a memory class of 48 gives 1048576 * 48 / 3 = 16777216
        // bytes, that is 16 MiB.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("thumbs");
        // A third of the app's memory class, in bytes
        cacheParams.memoryCacheSize = 1048576 * ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() / 3;

        // Starts with columnWidth as the image size, which ColumnCountListener later replaces with
        // the measured cell size.
        imageProvider = new ImageFetcher(getActivity(), columnWidth);
        imageProvider.setItemSource(ImageUrls.gridSource);
        imageProvider.setLoadingImage(R.drawable.empty_photo);
        // onOptionsItemSelected checks this cache for null before clearing it.
        imageProvider.imageCache = ImageCache.obtain(getActivity(), cacheParams);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_grid_fragment, container, false);
        final GridView mGridView = (GridView) v.findViewById(R.id.gridView);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        // The column count is only known once the grid has a width, so it is computed on a layout
        // pass rather than here.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnCountListener(this, mGridView));
        return v;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        final Intent i = new Intent(getActivity(), ImageDetailActivity.class);
        // id is the item index with the header cells removed (see getItemId); header cells report
        // id 0.
        i.putExtra("extra_image", (int) id);
        startActivity(i);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Assumes the item is handled; only the default branch asks the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.clear_cache:
                // With no cache attached, nothing is cleared and no toast is shown, but the item
                // still counts as handled.
                if (imageProvider.imageCache != null) {
                    imageProvider.imageCache.clear();
                    ImageUtils.clearCache(getActivity(), "http");
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(getActivity(), R.string.clear_cache_complete_toast, 0).show();
                    break;
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set on pause and cleared on resume, so the fetcher's paused flag follows the fragment's
        // visible lifetime.
        imageProvider.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        imageProvider.paused = false;
        // Redrawing runs getView again for visible cells, so their images are requested once more
        // after a pause.
        adapter.notifyDataSetChanged();
    }

    /**
     * The first headerCount positions are blank spacer views, followed by one square ImageView per
     * item source entry; position p >= headerCount shows item p - headerCount.
     */
    final class ImageAdapter extends BaseAdapter {
        /**
         * itemHeight, itemLayoutParams and headerCount start at 0, match-parent and 0 until
         * ColumnCountListener sets them, so no header row shows before the columns are known.
         */
        int itemHeight = 0;
        AbsListView.LayoutParams itemLayoutParams;
        int headerCount = 0;
        private final Context context;
        /**
         * -1 means not yet resolved; it is looked up once, on the first header cell drawn.
         */
        private int actionBarHeight = -1;

        public ImageAdapter(Context context) {
            this.context = context;
            itemLayoutParams = new AbsListView.LayoutParams(-1, -1);
        }

        @Override
        public final int getCount() {
            // Example: 30 items and 4 columns give 34 positions.
            return imageProvider.getItemSource().size() + headerCount;
        }

        @Override
        public final Object getItem(int position) {
            if (position < headerCount) {
                return null;
            }
            return imageProvider.getItemSource().getItem(position - headerCount);
        }

        @Override
        public final long getItemId(int position) {
            // Example: with 4 header cells, position 6 gets id 2, and each header gets 0.
            return position < headerCount ? 0 : position - headerCount;
        }

        @Override
        public final int getViewTypeCount() {
            // Two types keep spacer views and ImageViews in separate recycling pools, which the
            // ImageView cast in getView relies on.
            return 2;
        }

        @Override
        public final int getItemViewType(int position) {
            return position < headerCount ? 1 : 0;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup container) {
            View itemView;
            if (position < headerCount) {
                if (convertView == null) {
                    itemView = new View(context);
                } else {
                    itemView = convertView;
                }
                // Calculate ActionBar height
                if (actionBarHeight < 0) {
                    TypedValue tv = new TypedValue();
                    // First try to get the value of the current theme's Action Bar height attr
                    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                        // Converts the theme's complex dimension value into pixels using the
                        // display metrics.
                        actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
                    } else { // Otherwise, default to 0
                        actionBarHeight = 0;
                    }
                }
                // Full width and action-bar height, so the first image row starts below a gap that
                // size.
                itemView.setLayoutParams(new AbsListView.LayoutParams(-1, actionBarHeight));
            } else {
                ImageView imageView;
                if (convertView == null) {
                    imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(itemLayoutParams);
                } else {
                    imageView = (ImageView) convertView;
                }
                // Recycled views may keep params from before itemHeight changed, so they are reset
                // when the heights differ.
                if (imageView.getLayoutParams().height != itemHeight) {
                    imageView.setLayoutParams(itemLayoutParams);
                }
                // The fetcher gets the item index, not the grid position.
                imageProvider.loadImage(position - headerCount, imageView);
                itemView = imageView;
            }
            return itemView;
        }
    }
}
