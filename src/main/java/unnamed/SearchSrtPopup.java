/*
 * A popup that lists subtitle search results and downloads the one picked. The constructor fills
 * the list and schedules TimeoutDismissRunnable on the shared handler, after 1 s when there are no
 * results and after dismissDelay otherwise. downloadSelected creates an empty cache file, then
 * runs SrtDownloadWork in the background. SrtDownloadCallback posts SrtExtractRunnable, which
 * unpacks the archive and reports the .srt files through SearchPopupListener. The helpers reach
 * into the package-private fields here, so those fields form the state they share.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.ShooterSRTBean;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendarel.migutv.R;

import java.io.File;
import java.util.ArrayList;

public final class SearchSrtPopup extends PopupWindow {
    public ShooterSRTBean selectedSrt;
    /**
     * Posted only after a successful download. The timeout runnable removes it, so a popup that
     * times out does not go on to extract.
     */
    Runnable extractRunnable = new SrtExtractRunnable(this);
    Handler handler;
    String downloadPath;
    /**
     * Milliseconds before the popup closes itself: 60 s, restarted on every result tap.
     */
    int dismissDelay = 60000;
    String extractDir;
    SrtListAdapter srtListAdapter;
    Runnable timeoutRunnable = new TimeoutDismissRunnable(this);
    private final String TAG = "SearchSrtPop";
    private ListView listView;
    private File srtFile;
    private Button titleButton;
    private String title;
    private ArrayList<ShooterSRTBean> srtBeans;
    Context context;
    SearchPopupListener listener;
    /**
     * When true, every failure toast in the download and extract chain is suppressed, and a
     * successful extraction calls onSearchStarted instead of onSrtFilesReady.
     */
    boolean silent = false;
    LoadingDialog loadingDialog;

    public interface SearchPopupListener {
        void onDownloadStateChanged(boolean silent);

        void onSearchStarted();

        void onSrtFilesExtracted(ArrayList<String> files);

        void onSrtFilesReady(ArrayList<String> files);
    }

    public SearchSrtPopup(Context context, ArrayList<ShooterSRTBean> srtBeans, Handler handler, String title, SearchPopupListener searchPopupListener) {
        this.context = context;
        this.handler = handler;
        this.title = title;
        this.srtBeans = srtBeans;
        this.listener = searchPopupListener;
        setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setWindowLayoutMode(-2, -2);
        View contentView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.search_srt_pop, null);
        this.titleButton = (Button) contentView.findViewById(R.id.search_srt_search_content);
        this.listView = (ListView) contentView.findViewById(R.id.search_srt_search_liseview);
        this.loadingDialog = new LoadingDialog(this.context);
        this.loadingDialog.setMessage(this.context.getString(R.string.loading));
        setContentView(contentView);
        Handler targetHandler;
        Runnable runnable;
        long delay;
        // silent is still false while the constructor runs, so the no-results toast is always
        // shown, and the popup closes after 1000 ms.
        if (this.srtBeans == null || this.srtBeans.size() <= 0) {
            if (!this.silent) {
                CustomToast.makeText(this.context, this.context.getString(R.string.not_subtitle), 3000).show();
            }
            // Clears any timeout already queued on the handler for this runnable, so that exactly
            // one dismissal is pending.
            this.handler.removeCallbacks(this.timeoutRunnable);
            targetHandler = this.handler;
            runnable = this.timeoutRunnable;
            delay = 1000;
        } else {
            this.srtListAdapter = new SrtListAdapter(this.context, this.srtBeans);
            Log.d("info", this.srtBeans.toString());
            this.listView.setAdapter(this.srtListAdapter);
            this.handler.removeCallbacks(this.timeoutRunnable);
            targetHandler = this.handler;
            runnable = this.timeoutRunnable;
            delay = (long) this.dismissDelay;
        }
        targetHandler.postDelayed(runnable, delay);
        this.listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /**
     * Must follow the setting of selectedSrt. downloadPath is cleared first, so if the file name
     * cannot be derived it stays null and no task starts.
     */
    public final void downloadSelected(boolean silent) {
        this.silent = silent;
        this.listener.onDownloadStateChanged(this.silent);
        try {
            this.downloadPath = null;
            // Takes the file name from the subtitle URL. An empty result ends the method after an
            // optional toast.
            String fileName = URLUtil.guessFileName(this.selectedSrt.getSrtUrl(), null, null);
            if (TextUtils.isEmpty(fileName)) {
                if (!this.silent) {
                    CustomToast.makeText(this.context, R.string.caption_load_failed, 0).show();
                }
                return;
            }
            // For a cache dir of /cache and a name of sub.zip, the download goes to
            // /cache/srt/sub.zip and extraction goes to /cache/srt/srtFile.
            this.downloadPath = this.context.getCacheDir().getPath() + "/srt/" + fileName;
            this.extractDir = this.context.getCacheDir().getPath() + "/srt/srtFile";
            Log.i("info", "path=" + this.downloadPath);
            this.srtFile = new File(this.downloadPath);
            if (!this.srtFile.getParentFile().exists()) {
                this.srtFile.getParentFile().mkdirs();
            }
            // Any earlier download with the same name is deleted, so the background task starts
            // from a new empty file.
            if (this.srtFile.exists()) {
                this.srtFile.delete();
            }
            this.srtFile.createNewFile();
            // Starts the download off the calling thread; its Boolean result goes to
            // SrtDownloadCallback.
            new BackgroundTask<>(new SrtDownloadWork(this), new SrtDownloadCallback(this)).execute(new Void[0]);
        } catch (Exception e) {
            if (!this.silent) {
                CustomToast.makeText(this.context, R.string.get_list_fail, 0).show();
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // The title is copied into the button on every show, just before the window appears.
        this.titleButton.setText(this.title);
        super.showAtLocation(parent, gravity, x, y);
    }
}
