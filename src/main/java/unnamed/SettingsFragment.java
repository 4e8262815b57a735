/*
 * Settings screen whose rows are all wired in onCreateView. Clicks, d-pad keys and the auto-play
 * switch all go through this fragment's own listener methods, which write each choice straight
 * into the app-wide MainApp settings. Quality cycles through levels 0 to 6, and language cycles
 * through ids 1 to 3 with wraparound and a restart notice. Clearing history or favorites first
 * asks for confirmation in a dialog; the clear helpers then wipe record types and send a local
 * change broadcast.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.DoubleTimeActivity;

/**
 * #「⻉设置」界面
 */
public final class SettingsFragment extends Fragment
        implements View.OnClickListener, View.OnKeyListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 默认清晰度栏
     */
    private RelativeLayout defaultQualityRow;
    /**
     * Shows the current quality name and is refreshed on each click of its row.
     */
    private TextView defaultQualityText;
    private ImageView defaultQualityNext;

    /**
     * 清除历史记录栏
     */
    private RelativeLayout historyRow;
    private Button clearHistoryButton;

    /**
     * 清楚收藏记录栏
     */
    private RelativeLayout favRow;
    private Button clearFavButton;

    /**
     * 儿童模式开关栏
     */
    private RelativeLayout childModeRow;
    private ToggleButton childModeSwitch;

    /**
     * 自动播放下一集栏
     */
    private RelativeLayout autoPlayRow;
    /**
     * Mirrors MainApp's auto-play setting; both a row click and a direct toggle write the value
     * back.
     */
    private ToggleButton autoPlaySwitch;

    /**
     * 检测版本更新栏
     */
    private RelativeLayout checkUpdateRow;
    private Button checkUpdateButton;

    /**
     * 双倍时长栏
     */
    private RelativeLayout doubleTimeRow;

    /**
     * The left and right arrows step the language backward and forward.
     */
    private ImageView languageLeft;
    private ImageView languageRight;
    private TextView languageText;
    private LinearLayout languageRow;

    private int languageIndex = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, because the fragment manager adds the view to
        // the container itself.
        View contentView = inflater.inflate(R.layout.fragment_lite_setting,
                container, false);
        defaultQualityRow = (RelativeLayout) contentView
                .findViewById(R.id.rl_default_quality);
        defaultQualityText = (TextView) contentView
                .findViewById(R.id.tv_default_quality);
        defaultQualityNext = (ImageView) contentView
                .findViewById(R.id.iv_default_quality_next);

        historyRow = (RelativeLayout) contentView.findViewById(R.id.rl_history);
        clearHistoryButton = (Button) contentView
                .findViewById(R.id.btn_clear_history);

        favRow = (RelativeLayout) contentView.findViewById(R.id.rl_fav_record);
        clearFavButton = (Button) contentView
                .findViewById(R.id.btn_clear_fav_record);

        childModeRow = (RelativeLayout) contentView
                .findViewById(R.id.rl_child_mode);
        childModeSwitch = (ToggleButton) contentView
                .findViewById(R.id.tb_child_mode_switch);

        autoPlayRow = (RelativeLayout) contentView
                .findViewById(R.id.rl_auto_play_next);
        autoPlaySwitch = (ToggleButton) contentView
                .findViewById(R.id.tb_auto_play_next);

        checkUpdateRow = (RelativeLayout) contentView
                .findViewById(R.id.rl_check_new_version);
        checkUpdateButton = (Button) contentView
                .findViewById(R.id.btn_check_new_version);

        doubleTimeRow = (RelativeLayout) contentView
                .findViewById(R.id.rl_double_time);

        // Every row routes to this fragment's onClick, which tells the rows apart by view
        // identity.
        defaultQualityRow.setOnClickListener(this);
        doubleTimeRow.setOnClickListener(this);
        historyRow.setOnClickListener(this);
        favRow.setOnClickListener(this);
        childModeRow.setOnClickListener(this);
        autoPlayRow.setOnClickListener(this);
        checkUpdateRow.setOnClickListener(this);
        // The switch also reports direct toggles through onCheckedChanged.
        autoPlaySwitch.setOnCheckedChangeListener(this);


        languageLeft = (ImageView) contentView.findViewById(R.id.set_language_left);
        languageRight = (ImageView) contentView.findViewById(R.id.set_language_right);
        languageText = (TextView) contentView.findViewById(R.id.set_language_tv);
        languageRow = (LinearLayout) contentView.findViewById(R.id.setting_language);

        languageLeft.setOnClickListener(this);
        languageRight.setOnClickListener(this);
        // The language row handles d-pad left and right itself in onKey, and a click on it steps
        // forward.
        languageRow.setOnKeyListener(this);
        languageRow.setOnClickListener(this);

        // The initial labels and switch state come from the values currently stored in MainApp.
        languageText.setText(languageName(MainApp.langId));

        defaultQualityText.setText(PlaySettingsFragment
                .qualityName(getActivity(), MainApp.sharpness));
        autoPlaySwitch.setChecked(MainApp.isAutoPlayNextEpisode());

        // The update-check row starts hidden.
        checkUpdateRow.setVisibility(View.GONE);

        return contentView;
    }

    /**
     * Static so the dialog listener can call it with the fragment. It deletes the play-history
     * records, shows a toast, and sends a local broadcast on the play-record-changed action so
     * listening screens can refresh.
     */
    static void clearPlayHistory(SettingsFragment fragment) {
        RecordManager recordManager = RecordManager.getInstance(fragment.getActivity());
        // record types 3 and 4 hold the play history
        recordManager.clear(3);
        recordManager.clear(4);
        Toast.makeText(fragment.getActivity(),
                R.string.play_record_remove, Toast.LENGTH_SHORT)
                .show();
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.getPlayRecordChangedAction(fragment.getActivity()));
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }

    /**
     * Follows the same steps as clearPlayHistory for favorites, with its own record types, toast
     * text and favorite-changed action.
     */
    static void clearFavorites(SettingsFragment fragment) {
        RecordManager recordManager = RecordManager.getInstance(fragment.getActivity());
        // record types 1, 5 and 2 hold the favorites
        recordManager.clear(1);
        recordManager.clear(5);
        recordManager.clear(2);
        Toast.makeText(fragment.getActivity(),
                R.string.collect_record_remove, Toast.LENGTH_SHORT)
                .show();
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.getFavoriteChangedAction(fragment.getActivity()));
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }

    @Override
    public final void onClick(View v) {
        if (v == defaultQualityRow) {
            Activity activity = getActivity();
            // Creates the shared holder with this activity on first use; later clicks reuse it.
            if (AppContextHolder.instance == null) {
                AppContextHolder.instance = new AppContextHolder(activity);
            }
            AppContextHolder holder = AppContextHolder.instance;
            // step to the next quality level, wrapping around after 6
            int sharpness = 0;
            int current = MainApp.sharpness;
            // For example, 2 becomes 3, while 6 or any higher value becomes 0.
            if (current < 6) {
                sharpness = current + 1;
            }
            MainApp.setSharpness(sharpness);
            // The name for the new level is resolved through the holder's context; a null name
            // leaves the old label on screen.
            AppContextHolder.TagValue next = new AppContextHolder.TagValue(sharpness,
                    PlaySettingsFragment.qualityName(holder.context, sharpness));
            if (next.label != null) {
                defaultQualityText.setText(next.label);
            }

        } else if (v == historyRow) {
            // The listener clears history only when the positive button is pressed.
            ConfirmDialog.showDialog(getActivity(), R.string.title_dialog_default, R.string.are_you_sure_clear_history, new ClearConfirmListener(this));
        } else if (v == favRow) {
            ConfirmDialog.showDialog(getActivity(), R.string.title_dialog_default, R.string.are_you_sure_clear_favorite, new ClearFavoriteConfirmListener(this));
        } else if (v == childModeRow) {
            childModeSwitch.toggle();
        } else if (v == autoPlayRow) {
            // toggle() also fires onCheckedChanged, which stores the same value, so the setting
            // ends up the same either way.
            autoPlaySwitch.toggle();
            MainApp.setAutoPlayNextEpisode(autoPlaySwitch.isChecked());
        } else if (v == checkUpdateRow) {
            // The update service is started with the updateapk command, and the dialog shown, only
            // when MainApp marks a third-party channel.
            if(MainApp.isThirdPartyChannel) {
                Intent service = new Intent(getActivity(), TaskService.class);
                service.putExtra("imsg", "updateapk");
                getActivity().startService(service);
                new UpdateDialog(getActivity()).show();
            }
        } else if (v == languageLeft) {
            previousLanguage();
        } else if (v == languageRight) {
            nextLanguage();
        } else if (v == languageRow) {
            nextLanguage();
        } else if (v == doubleTimeRow) {
            Intent intent = new Intent(getActivity(), DoubleTimeActivity.class);
            startActivity(intent);
        }
    }

    private void previousLanguage() {
        // Ids run from 1 to 3 and wrap, so 1 steps back to 3.
        int languageNum = MainApp.langId > 1 ? MainApp.langId - 1 : 3;
        applyLanguage(languageNum);
    }

    private void nextLanguage() {
        int languageNum;
        // 3 wraps forward to 1.
        languageNum = MainApp.langId < 3 ? MainApp.langId + 1 : 1;
        applyLanguage(languageNum);
    }

    /**
     * Updates the label and the stored language id, then shows a long custom toast with the
     * restart notice.
     */
    private void applyLanguage(int languageNum) {
        languageText.setText(languageName(languageNum));
        MainApp.setLangId(languageNum);
        CustomToast toast = new CustomToast(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setIcon(R.drawable.toast_smile);
        toast.setText(R.string.toast_language_restart);
        toast.show();
    }

    /**
     * Maps 2 and 3 to their own names; 1 and any other id fall back to language_chs.
     */
    private String languageName(int languageNum) {
        String language = getString(R.string.language_chs);
        if (languageNum == 2) {
            language = getString(R.string.language_cht);
        } else if (languageNum == 3) {
            language = getString(R.string.language_english);
        }
        return language;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int key = keyCode;
        int action = event.getAction();
        // Only the language row is handled: each key-down of left or right steps once, and key-ups
        // are ignored.
        switch (v.getId()) {
            case R.id.setting_language:
                if (key == KeyEvent.KEYCODE_DPAD_LEFT && action == KeyEvent.ACTION_DOWN) {
                    previousLanguage();
                } else if (key == KeyEvent.KEYCODE_DPAD_RIGHT && action == KeyEvent.ACTION_DOWN) {
                    nextLanguage();
                }
                break;
            default:
                break;
        }
        // Always returns false so the key still reaches default handling, such as focus movement.
        return false;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isSelected) {
        // Covers direct toggles of the switch as well as those made by a row click.
        if (v == autoPlaySwitch) {
            MainApp.setAutoPlayNextEpisode(autoPlaySwitch.isChecked());
        }
    }
}
