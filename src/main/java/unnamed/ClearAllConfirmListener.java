/*
 * Confirms the clear-all dialog. One tap runs the same deletions as the fragment's separate
 * buttons: cached pictures, record types 1, 5, 2, 3 and 4, and channels under "custom_tid". Each
 * matching hint is updated as it goes. The user_app table is left untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.zendarel.migutv.R;

final class ClearAllConfirmListener implements DialogInterface.OnClickListener {

    private ClearCacheFragment fragment;

    ClearAllConfirmListener(ClearCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.deletePictures();
        this.fragment.recordDao.deleteRecords(1);
        this.fragment.recordDao.deleteRecords(5);
        this.fragment.recordDao.deleteRecords(2);
        this.fragment.collectHintView.setText(R.string.collect_record_remove);
        this.fragment.recordDao.deleteRecords(3);
        this.fragment.recordDao.deleteRecords(4);
        this.fragment.cacheHintView.setText(R.string.play_record_remove);
        this.fragment.channelDao.deleteChannels("custom_tid");
        this.fragment.channelHintView.setText(R.string.custom_channel_remove);
    }
}
