/*
 * Backs an AdapterView with VodRecode records, showing title, banben text, a quality badge, a
 * check mark in select mode and a poster. The first adapter built sets up the shared BitmapLoader
 * singleton with its static memory cache and thread pool, and every adapter then reuses it.
 * getView takes posters from the memory cache when it can; otherwise it starts a LoadTask on the
 * loader's executor, cancelling a task left on the recycled view for another url. checkedPositions
 * is null outside select mode, and getView reads that as no row checked.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ViviTV.model.VodRecode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public final class RecordAdapter extends BaseAdapter {

    public ArrayList<VodRecode> records;
    public ArrayList<Integer> checkedPositions;
    public boolean selectMode = false;
    private Context context;
    private BitmapLoader imageLoader;

    public RecordAdapter(Context context, ArrayList<VodRecode> videos) {
        this.context = context;
        this.setRecords(videos);

        String cacheDir = context.getCacheDir().toString();
        // Setup runs only while the static instance is null, so it happens once for all adapters.
        // The cache dir is set before config.prepare(), and the cache params and executor read the
        // config afterwards.
        if (BitmapLoader.instance == null) {
            BitmapLoader.instance = new BitmapLoader(context.getApplicationContext());
            BitmapLoader.instance.setCacheDir(cacheDir);
            BitmapLoader loader = BitmapLoader.instance;
            loader.config.prepare();
            ImageCache.CacheParams cacheParams = new ImageCache.CacheParams(loader.config.cacheDir);
            // memory cache takes 30% of the app's memory class, converted from MB to bytes
            cacheParams.memoryCacheSize = Math.round(((ActivityManager) loader.context.getSystemService("activity"))
                    .getMemoryClass() * 0.3F * 1024.0F * 1024.0F);
            // For example, a memory class of 192 gives 192 × 0.3 × 1048576 = 60397977.6, which
            // rounds to 60397978 bytes of memory cache.
            BitmapLoader.imageCache = new ImageCache(cacheParams);
            // A fixed pool of config.threadCount threads, made by a LoaderThreadFactory bound to
            // this loader; getView submits its poster loads here.
            BitmapLoader.executor = Executors.newFixedThreadPool(loader.config.threadCount,
                    new LoaderThreadFactory(loader));
            // The init task gets the single argument 1 and runs on BackgroundTask's default
            // executor rather than the poster pool.
            BackgroundTask initTask = loader.new InitTask((byte) 0);
            Object[] taskParams = {1};
            initTask.executeOnExecutor(BackgroundTask.defaultExecutor, taskParams);
        }
        this.imageLoader = BitmapLoader.instance;
        BitmapLoader bitmapLoader = this.imageLoader;
        // These values go into the loader's shared loadOptions on every construction, so the last
        // adapter built sets them for all adapters.
        bitmapLoader.config.loadOptions.placeholder = BitmapFactory.decodeResource(bitmapLoader.context.getResources(),
                R.drawable.default_film_img);
        this.imageLoader.config.loadOptions.size = 1000;
    }

    /**
     * Keeps the given list by reference. A null list is replaced with an empty one, so getCount
     * and getView never see null.
     */
    private void setRecords(ArrayList<VodRecode> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        this.records = records;
    }

    /**
     * Starts a new empty checked list, so no row shows its mark, then redraws.
     */
    public final void resetCheckedPositions(ArrayList<Integer> checkedPositions) {
        this.checkedPositions = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    /**
     * Entering select mode starts with nothing checked. Leaving it sets the list to null, which
     * getView treats as nothing checked.
     */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            this.checkedPositions = new ArrayList<>();
        } else {
            this.checkedPositions = null;
        }
        this.notifyDataSetChanged();
    }

    public final void updateRecords(ArrayList<VodRecode> records) {
        this.setRecords(records);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.records.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.records.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Bitmap bitmap = null;
        RecordViewHolder holder;
        View itemView;
        // A new row inflates the item layout and keeps its child views in a holder stored as the
        // tag. A recycled row reuses that holder instead of looking the views up again.
        if (convertView == null) {
            holder = new RecordViewHolder();
            itemView= LayoutInflater.from(this.context).inflate(R.layout.type_details_item, null);
            holder.superHdView = (ImageView) itemView.findViewById(R.id.video_superHD);
            holder.posterView = (ImageView) itemView.findViewById(R.id.video_poster);
            holder.banbenView = (TextView) itemView.findViewById(R.id.video_banben);
            holder.nameView = (TextView) itemView.findViewById(R.id.video_name);
            holder.checkedView = (ImageView) itemView.findViewById(R.id.video_gou);
            itemView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
            itemView=convertView;
        }

        VodRecode vodRecode = this.records.get(position);
        holder.nameView.setText(vodRecode.title);
        holder.banbenView.setText(vodRecode.banben);
        // The sharp_tv string is tested before HD, so a banben containing both gets the sd badge,
        // and one containing neither hides the badge. banben must be non-null here.
        if (vodRecode.banben.contains(context.getString(R.string.player_menu_sharp_tv))) {
            holder.superHdView.setImageResource(R.drawable.sd);
            holder.superHdView.setVisibility(View.VISIBLE);
        } else if (vodRecode.banben.contains(context.getString(R.string.HD))) {
            holder.superHdView.setImageResource(R.drawable.hd);
            holder.superHdView.setVisibility(View.VISIBLE);
        } else {
            holder.superHdView.setVisibility(View.GONE);
        }

        // The int position is autoboxed, so it matches Integer entries by value.
        if (this.checkedPositions != null && this.checkedPositions.contains(position)) {
            holder.checkedView.setVisibility(View.VISIBLE);
        } else {
            holder.checkedView.setVisibility(View.GONE);
        }

        BitmapLoader loader = this.imageLoader;
        ImageView posterView = holder.posterView;
        String imgUrl = vodRecode.imgUrl;
        // A row with an empty url or no poster view is not given a new image.
        if (!TextUtils.isEmpty(imgUrl) && posterView != null) {
            LoadOptions loadOptions = loader.config.loadOptions;
            // try the memory cache first
            if (BitmapLoader.imageCache != null) {
                ImageCache cache = BitmapLoader.imageCache;
                if (cache.memoryCache != null) {
                    Bitmap cachedBitmap = cache.memoryCache.get(imgUrl);
                    if (cachedBitmap != null) {
                        bitmap = cachedBitmap;
                    }
                }
            }
            if (bitmap != null) {
                posterView.setImageBitmap(bitmap);
            } else {
                // cancel a running load for another url on the same view
                BitmapLoader.LoadTask oldTask = BitmapLoader.getLoadTask(posterView);
                boolean startLoad;
                if (oldTask != null) {
                    Object oldUrl = oldTask.getData();
                    // A pending task for the same url is left to finish and no new load starts. A
                    // task for a different url is cancelled, with interruption if it is already
                    // running.
                    if (oldUrl != null && oldUrl.equals(imgUrl)) {
                        startLoad = false;
                    } else {
                        oldTask.cancel(true);
                        startLoad = true;
                    }
                } else {
                    startLoad = true;
                }
                if (startLoad) {
                    // The view shows the placeholder through a LoadingDrawable that also holds the
                    // task. The task then runs on the shared pool with the url as its only
                    // parameter.
                    BitmapLoader.LoadTask task = loader.new LoadTask(posterView, loadOptions);
                    posterView.setImageDrawable(new BitmapLoader.LoadingDrawable(loader.context.getResources(),
                            loadOptions.placeholder, task));
                    task.executeOnExecutor(BitmapLoader.executor, new Object[]{imgUrl});
                }
            }
        }
        return itemView;
    }



    /**
     * Child views of one row, stored in the row's tag.
     */
    final class RecordViewHolder {

        ImageView superHdView;
        ImageView posterView;
        ImageView checkedView;
        TextView banbenView;
        TextView nameView;
    }
}
