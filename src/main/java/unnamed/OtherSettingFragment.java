/*
 * A settings page with two D-pad driven rows: one toggles MainApp.playSound, the other cycles
 * MainApp.langId through 1, 2 and 3. Both rows react to clicks on themselves or their arrow images
 * and to left/right key presses. Each change goes through togglePlaySound or applyLanguage, which
 * update the row label and then persist the value through MainApp's setters. onCreateView builds
 * the labels from the current MainApp values and gives each LinearLayout child of the main layout
 * a FocusAnimationListener.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;

public final class OtherSettingFragment extends BaseKeyFragment implements View.OnClickListener, View.OnKeyListener{
    private LinearLayout playSoundItem;
    private LinearLayout languageItem;
    private ImageView playSoundLeftArrow;
    private ImageView playSoundRightArrow;
    private ImageView languageLeftArrow;
    private ImageView languageRightArrow;
    private RelativeLayout mainLayout;
    private TextView playSoundText;
    private TextView languageText;
    public int languageIndex = 0;

    /**
     * Maps a language id to its label: 3 gives language_english and 2 gives language_cht. Any
     * other value, including 1 and out-of-range ids, falls back to language_chs.
     */
    private String languageName(int langId) {
        String name = this.getString(R.string.language_chs);
        if (langId == 3) {
            name = this.getString(R.string.language_english);
        } else if (langId == 2) {
            name = this.getString(R.string.language_cht);
        }
        return name;
    }
    /**
     * The play-sound label is start_using when on and set_autolive_tv when off.
     */
    private String autoLiveText(boolean on) {
        int playText = R.string.set_autolive_tv;
        if (on) {
            playText = R.string.start_using;
        }

        return this.getString(playText);
    }
    /**
     * Sets the label first, then calls MainApp.setLangId. The long toast with
     * toast_language_restart is shown on each change.
     */
    private void applyLanguage(int langId) {
        languageText.setText(languageName(langId));
        MainApp.setLangId(langId);

        CustomToast toast = new CustomToast(this.getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setIcon(R.drawable.toast_smile);
        toast.setText(R.string.toast_language_restart);
        toast.show();
    }
    private void togglePlaySound() {
        // Reads the global value each time rather than a cached field, so repeated toggles stay in
        // step with MainApp.
        boolean on = !MainApp.playSound;
        playSoundText.setText(autoLiveText(on));
        MainApp.setPlaySound(on);
    }
    private void selectPreviousLanguage() {
        int langId = MainApp.langId;
        // Wraps backwards: 3 → 2 → 1 → 3. An id of 0 or below also becomes 3.
        langId = (langId > 1) ? langId - 1 : 3;
        applyLanguage(langId);
    }
    private void selectNextLanguage() {
        int langId = MainApp.langId;
        // Wraps forwards: 1 → 2 → 3 → 1. Any id of 3 or above becomes 1.
        langId = (langId < 3) ? langId + 1 : 1;
        applyLanguage(langId);
    }

    @Override public final void setupViews() {
        // Assumes onCreateView has already assigned playSoundItem.
        playSoundItem.requestFocus();
    }
    @Override public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // Either play-sound arrow or the row itself toggles the value.
            case R.id.set_play_sound_left:
            case R.id.set_play_sound_right:
            case R.id.setting_channel_play_sound:
                this.togglePlaySound();
                return;
            case R.id.set_language_left:
                this.selectPreviousLanguage();
                return;
            case R.id.set_language_right:
            // Clicking the language row advances, like the right arrow; only the left arrow steps
            // back.
            case R.id.setting_language:
                this.selectNextLanguage();
                return;
        }
    }
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_other, null);
        // A snapshot taken at view creation; later changes update MainApp.langId, not this field.
        this.languageIndex = MainApp.langId;

        this.mainLayout = (RelativeLayout)view.findViewById(R.id.rl_main_setting_other);
        this.playSoundLeftArrow = (ImageView)view.findViewById(R.id.set_play_sound_left);
        this.playSoundRightArrow = (ImageView)view.findViewById(R.id.set_play_sound_right);
        this.languageLeftArrow = (ImageView)view.findViewById(R.id.set_language_left);
        this.languageRightArrow = (ImageView)view.findViewById(R.id.set_language_right);
        this.playSoundText = (TextView)view.findViewById(R.id.set_play_sound_tv);
        this.languageText = (TextView)view.findViewById(R.id.set_language_tv);
        this.playSoundItem = (LinearLayout)view.findViewById(R.id.setting_channel_play_sound);
        this.languageItem = (LinearLayout)view.findViewById(R.id.setting_language);

        this.playSoundLeftArrow.setOnClickListener(this);
        this.playSoundRightArrow.setOnClickListener(this);
        this.languageLeftArrow.setOnClickListener(this);
        this.languageRightArrow.setOnClickListener(this);
        this.playSoundItem.setOnKeyListener(this);
        this.languageItem.setOnKeyListener(this);
        this.playSoundItem.setOnClickListener(this);
        this.languageItem.setOnClickListener(this);

        playSoundText.setText(autoLiveText(MainApp.playSound));
        languageText.setText(languageName(MainApp.langId));

        FocusAnimationListener focusListener = new FocusAnimationListener(this);
        // Only direct LinearLayout children of rl_main_setting_other get the focus animation;
        // nested views do not.
        int i = 0;
        while (i < this.mainLayout.getChildCount()) {
            View subView = this.mainLayout.getChildAt(i);
            if (subView instanceof LinearLayout) {
                subView.setOnFocusChangeListener(focusListener);
            }
            ++i;
        }
        return view;
    }
    @Override public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Checked before the per-row switch. When focusNavigator is set, a left press on either
        // row is handed to it and consumed. The language step-back and the play-sound toggle
        // therefore only react to left while focusNavigator is null.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && focusNavigator != null) {
            focusNavigator.doAfterFocusReachedMostLeft(this);
            return true;
        }
        switch (view.getId()) {
            default:
                return false;
            case R.id.setting_channel_play_sound:
                // Left and right both toggle. Only ACTION_DOWN acts, so a held key repeats the
                // toggle but the release does not.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    this.togglePlaySound();
                }
                // Returning false leaves the event unconsumed, so it continues to the view's
                // default key handling.
                return false;
            case R.id.setting_language:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.selectPreviousLanguage();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    this.selectNextLanguage();
                }
                return false;
        }
    }
}
