/*
 * A settings page that shows how much is stored in each category and clears a category when its
 * button is pressed. onCreateView must run first, because it resolves the storage helper, the
 * record and channel stores and the hint TextViews. The click handler, the clear-all dialog
 * listener and the delete handler later reach these through package-private fields. Picture files
 * are removed by a FileDeleteTask on MainApp.executor, which reports back through the handler
 * field. Records, custom channels and the user_app table are cleared on the calling thread, and
 * their hints change at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.LiveChannelInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.io.File;
import java.util.ArrayList;

public final class ClearCacheFragment extends BaseKeyFragment implements View.OnClickListener {
    LiveDataStore channelDao;
    private StoragePathHelper storageHelper;
    /**
     * Shared with ClearAllConfirmListener, which repeats these record deletions. It is set in
     * onCreateView, so it is null until the view exists.
     */
    RecordManager recordDao;
    TextView picHintView;
    private TextView appHintView;
    TextView collectHintView;
    TextView cacheHintView;
    TextView channelHintView;
    private Button clearAllButton;
    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the fragment.
     * FileDeleteTask posts its start and finish codes here.
     */
    Handler handler = new DeleteResultHandler(this);
    /**
     * Lists the cache directory and deletes every entry found there, not only the ".cach" files
     * counted in the hint. A directory that cannot be listed (null) or is empty starts no task, so
     * the hint stays as it was.
     */
    final void deletePictures() {
        File[] files = new File(storageHelper.getCachePath()).listFiles();
        if (files != null && files.length != 0) {
            MainApp.executor.execute(new FileDeleteTask(this, files));
        }
    }
    @Override public final void setupViews() {
        // Null until onCreateView has run, so focus is only requested once the buttons exist.
        if (clearAllButton != null) {
            clearAllButton.requestFocus();
        }
    }
    @Override public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.setting_clear_pic_btn:
                this.deletePictures();
                return;
            case R.id.setting_clear_colection_btn:
                // Types 1, 5 and 2 are the ones summed into the collection hint. The hint is
                // replaced with a fixed message rather than recounted.
                this.recordDao.deleteRecords(1);
                this.recordDao.deleteRecords(5);
                this.recordDao.deleteRecords(2);
                this.collectHintView.setText(R.string.collect_record_remove);
                return;
            case R.id.setting_clear_cache_btn:
                // Types 3 and 4 are the ones counted in cacheHintView.
                this.recordDao.deleteRecords(3);
                this.recordDao.deleteRecords(4);
                this.cacheHintView.setText(R.string.play_record_remove);
                return;
            case R.id.setting_clear_all_btn:
                // Nothing is deleted here. The positive button hands off to
                // ClearAllConfirmListener, and the negative one does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.delete_all_recode).setMessage(R.string.operate_all_recode).setPositiveButton(R.string.jump_dialog_ok, new ClearAllConfirmListener(this)).setNegativeButton(R.string.details_cancle, new ClearCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            case R.id.setting_clear_channed_btn:
                this.channelDao.deleteChannels("custom_tid");
                this.channelHintView.setText(R.string.custom_channel_remove);
                return;
            case R.id.setting_clear_topapp_btn:
                // A null where-clause deletes every row of user_app. The database is closed, then
                // the app_db_change action is broadcast for any receiver registered for it.
                SQLiteDatabase db = new UserAppDbHelper(getActivity()).getWritableDatabase();
                db.delete("user_app", null, null);
                db.close();
                getActivity().sendBroadcast(new Intent("android.media.ViviTV.v1.app_db_change"));
                this.appHintView.setText(R.string.home_page_remove);
                return;
        }
    }
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_clearcache, null);
        this.storageHelper = new StoragePathHelper();
        this.recordDao = RecordManager.getInstance(getActivity());
        this.channelDao = LiveDataStore.getInstance(getActivity());
        this.picHintView = (TextView)view.findViewById(R.id.setting_clear_pic_hint);
        // The picture_take text carries two placeholders: "##s##" for the cache size and "##d##"
        // for free external space, both in megabytes.
        String usedText = this.getString(R.string.picture_take);
        String cachePath = this.storageHelper.getCachePath();
        File[] cacheFiles = new File(cachePath).listFiles();
        int cacheSize = 0;
        // Files are only counted while external storage is mounted. Otherwise, or if the directory
        // can't be listed, the size stays 0.
        if ((cacheFiles != null) && (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            for (int i = 0; i < cacheFiles.length; i++) {
                // Only names containing ".cach" count. For example, files of 2,000,000 and
                // 1,500,000 bytes give 3,500,000, which shows as 3 after integer division by 1024
                // twice.
                if (cacheFiles[i].getName().contains(".cach")) {
                    cacheSize += cacheFiles[i].length();
                }
            }
        }
        usedText = usedText.replace("##s##", String.valueOf(cacheSize / 1024 / 1024));
        StoragePathHelper storage = this.storageHelper;
        File phonePath = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(phonePath.getPath());
        // Gives free space in megabytes. For example, 1000 available blocks of 4096 bytes is
        // 4,096,000 bytes; divided by 1,048,576 that is about 3.9, which the int cast truncates to
        // 3.
        long freeBytes = (int) ((double) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1.048576E6d);
        usedText = usedText.replace("##d##", String.valueOf(freeBytes));
        this.picHintView.setText(usedText);
        this.collectHintView = (TextView)view.findViewById(R.id.setting_clear_colection_hint);
        // The collection count is the sum of record types 1, 2 and 5, inserted at "%s" in
        // total_depart.
        String collectedText = this.getString(R.string.total_depart).replace("%s", String.valueOf(this.recordDao.getRecordCount(1) + this.recordDao.getRecordCount(2) + this.recordDao.getRecordCount(5)));
        this.collectHintView.setText(collectedText);
        this.cacheHintView = (TextView)view.findViewById(R.id.setting_clear_cache_hint);
        String cacheText = this.getString(R.string.item_recode).replace("%s", String.valueOf(this.recordDao.getRecordCount(3) + this.recordDao.getRecordCount(4)));
        this.cacheHintView.setText(cacheText);
        this.channelHintView = (TextView)view.findViewById(R.id.setting_clear_channel_tv);
        ArrayList<LiveChannelInfo> customChannelList = this.channelDao.getChannels("custom_tid");
        // A null list from the channel store counts as zero channels.
        int customSize = customChannelList != null ? customChannelList.size() : 0;
        String customText = this.getString(R.string.channel).replace("%s", String.valueOf(customSize));
        this.channelHintView.setText(customText);
        this.appHintView = (TextView)view.findViewById(R.id.setting_clear_app_tv);

        Button picButton = (Button)view.findViewById(R.id.setting_clear_pic_btn);
        Button collectButton = (Button)view.findViewById(R.id.setting_clear_colection_btn);
        Button cacheButton = (Button)view.findViewById(R.id.setting_clear_cache_btn);
        // Kept in a field so setupViews can give it initial focus.
        clearAllButton = (Button)view.findViewById(R.id.setting_clear_all_btn);
        Button channelButton = (Button)view.findViewById(R.id.setting_clear_channed_btn);
        Button appButton = (Button)view.findViewById(R.id.setting_clear_topapp_btn);

        picButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        cacheButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        channelButton.setOnClickListener(this);
        appButton.setOnClickListener(this);

        // All six buttons also share the base fragment's keyListener alongside this click handler.
        picButton.setOnKeyListener(this.keyListener);
        collectButton.setOnKeyListener(this.keyListener);
        cacheButton.setOnKeyListener(this.keyListener);
        clearAllButton.setOnKeyListener(this.keyListener);
        channelButton.setOnKeyListener(this.keyListener);
        appButton.setOnKeyListener(this.keyListener);
        return view;
    }
}
