/*
 * Builds the playback settings screen, where each row shows one option that changes when the row
 * or its arrows are clicked or when left or right is pressed. onCreateView copies the current
 * values from MainApp into index fields, fills the labels and registers this fragment as the click
 * and key listener. onClick and onKey dispatch by view id to select and toggle methods, and each
 * of these updates the field, the label and MainApp together. Cyclic options wrap around at both
 * ends. The renew row asks TaskService to refresh live data, and the inner receiver re-enables
 * that row when the update broadcast arrives.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

public final class PlaySettingsFragment extends BaseKeyFragment implements android.view.View.OnClickListener, android.view.View.OnKeyListener {

    /**
     * Listens for the live-update broadcast while the fragment exists. On that broadcast it shows
     * a toast and restores the renew row that onClick disabled while the refresh was running.
     */
    final class LiveUpdateReceiver extends BroadcastReceiver
    {
        private PlaySettingsFragment fragment;

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // The action is compared to the same string that onCreateView uses in the
            // IntentFilter, so the two must stay identical or the renew row stays unclickable.
            if (intent.getAction().equals("android.media.ViviTV.v1.liveupdate_ACION"))
            {
                CustomToast customtoast = new CustomToast(fragment.getActivity());
                customtoast.setDuration(1);
                customtoast.setIcon(com.zendarel.migutv.R.drawable.toast_smile);
                customtoast.setText(com.zendarel.migutv.R.string.toast_set_live_renew_ok);
                customtoast.show();
                // Reverses setClickable(false) from the renew case in onClick, so only one refresh
                // request runs at a time.
                renewRow.setClickable(true);
                renewText.setText(com.zendarel.migutv.R.string.update_complete);
            }
        }

        private LiveUpdateReceiver()
        {
            super();
            fragment = PlaySettingsFragment.this;
        }

        /**
         * Lets the fragment create the receiver; the byte is ignored and construction goes through
         * the private constructor, which binds the enclosing fragment.
         */
        LiveUpdateReceiver(byte byte0)
        {
            this();
        }
    }


    private ImageView lrLeftArrow;
    private ImageView lrRightArrow;
    private ImageView autoUseSrtLeftArrow;
    private ImageView autoUseSrtRightArrow;
    private ImageView autoLiveLeftArrow;
    private ImageView autoLiveRightArrow;
    private ImageView definedLeftArrow;
    private ImageView definedRightArrow;
    private ImageView jumpLeftArrow;
    private ImageView jumpRightArrow;
    private ImageView scalorRightArrow;
    private ImageView scalorLeftArrow;
    private ImageView sharpLeftArrow;
    private ImageView sharpRightArrow;
    private ImageView udLeftArrow;
    private ImageView udRightArrow;
    private ImageView decodeTypeLeftArrow;
    private ImageView decodeTypeRightArrow;
    private LinearLayout autoLiveRow;
    private LinearLayout autoUseSrtRow;
    private LinearLayout jumpRow;
    private LinearLayout lrRow;
    private LinearLayout udRow;
    private LinearLayout scalorRow;
    private LinearLayout sharpRow;
    private LinearLayout renewRow;
    private LinearLayout definedRow;
    private LinearLayout decodeTypeRow;
    private RelativeLayout mainLayout;
    private TextView autoLiveText;
    private TextView autoUseSrtText;
    private TextView definedValueText;
    private TextView jumpText;
    private TextView lrText;
    private TextView renewText;
    private TextView scalorText;
    private TextView sharpText;
    private TextView udText;
    private TextView decodeTypeText;
    /**
     * Each index mirrors a MainApp setting. They are loaded in onCreateView and written back by
     * the matching select or toggle method, and each one's valid range equals the cases of its
     * label method.
     */
    private int autoLiveIndex;
    private boolean autoUseSrtEnabled;
    private int definedMode;
    private int lrIndex;
    private int sharpIndex;
    private int scalorIndex;
    private int udIndex;
    private int decodeTypeIndex;
    /**
     * Registered in onCreateView and unregistered in onDestroy; these two calls must stay paired.
     */
    private LiveUpdateReceiver liveUpdateReceiver;
    private boolean jumpEnabled;

    public PlaySettingsFragment()
    {
    }

    /**
     * Maps 0..3 to the auto, hard, soft and server decode strings. Any other index yields an empty
     * string, so the label goes blank instead of throwing.
     */
    private String decodeTypeName(final int decodeTypeIndex) {
        String name = "";
        switch (decodeTypeIndex)
        {
            default:
                return name;
            case 0:
                name = getString(R.string.settingPlay_autoDecode);
                return name;
            case 1:
                name = getString(R.string.settingPlay_hardDecode);
                return name;
            case 2:
                name = getString(R.string.settingPlay_softDecode);
                return name;
            case 3:
                name = getString(R.string.settingPlay_serverDecode);
        }
        return name;
    }

    /**
     * Static so that other code can label a quality index with only a Context. Indices 0..6 are
     * valid, which matches the wrap points 0 and 6 in the quality selectors; any other value gives
     * an empty string.
     */
    public static String qualityName(Context context, int sharpIndexInput)
    {
        String sharpName = "";

        switch (sharpIndexInput)
        {
            case 0:
                sharpName = context.getString(R.string.LD);
                return sharpName;
            case 1:
                sharpName = context.getString(R.string.SD);
                return sharpName;
            case 2:
                sharpName = context.getString(R.string.HD);
                return sharpName;
            case 3:
                sharpName = context.getString(R.string.UD);
                return sharpName;
            case 4:
                sharpName = context.getString(R.string.P_1080);
                return sharpName;
            case 5:
                sharpName = context.getString(R.string.H265_SD);
                return sharpName;
            case 6:
                sharpName = context.getString(R.string.H265_HD);
                return sharpName;
        }
        return sharpName;
    }

    /**
     * Shared by the auto-subtitle row and the jump row: true gives the start_using text, and false
     * reuses the set_autolive_tv text.
     */
    private String autoUseLabel(boolean flag)
    {
        if (flag)
        {
            return getString(R.string.start_using);
        } else
        {
            return getString(R.string.set_autolive_tv);
        }
    }

    /**
     * Keeps the field, the label and MainApp in step. Callers pass a boxed Boolean that is unboxed
     * here, so it must not be null.
     */
    private void setAutoUseSrt(Boolean boolean1)
    {
        autoUseSrtEnabled = boolean1;
        autoUseSrtText.setText(autoUseLabel(boolean1));
        MainApp.setCanAutoPlaySrt(boolean1);
    }

    /**
     * Valid range 0..2, matching the scale selectors. Anything else returns null rather than a
     * string.
     */
    private String scalorLabel(int posIndex)
    {
        switch (posIndex)
        {
            case 0:
                return getString(R.string.original_proportion);
            case 1:
                return "4:3";
            case 2:
                return "16:9";
            default:
                return null;
        }
    }

    /**
     * Two states: 0 gives control_volume, and any other value gives set_lr_tv.
     */
    private String lrLabel(int posIndex)
    {
        if (posIndex == 0)
        {
            return getString(R.string.control_volume);
        } else
        {
            return getString(R.string.set_lr_tv);
        }
    }

    /**
     * Steps back through the four decode types and wraps from 0 to 3. For example, 2 becomes 1,
     * while 0 becomes 3.
     */
    private void selectPreviousDecodeType()
    {
        int typeIndex;
        if (decodeTypeIndex > 0)
        {
            typeIndex = decodeTypeIndex - 1;
        } else
        {
            typeIndex = 3;
        }
        decodeTypeIndex = typeIndex;
        decodeTypeText.setText(decodeTypeName(decodeTypeIndex));
        MainApp.setDecodeType(decodeTypeIndex);
    }


    /**
     * Two states: 0 gives set_ud_tv, and any other value gives under_key.
     */
    private String udLabel(int posIndex)
    {
        if (posIndex == 0)
        {
            return getString(R.string.set_ud_tv);
        } else
        {
            return getString(R.string.under_key);
        }
    }

    /**
     * Steps forward and wraps from 3 to 0, so 3 becomes 0 and 1 becomes 2; the range must match
     * decodeTypeName.
     */
    private void selectNextDecodeType()
    {
        int typeIndex;
        if (decodeTypeIndex < 3)
        {
            typeIndex = decodeTypeIndex + 1;
        } else
        {
            typeIndex = 0;
        }
        decodeTypeIndex = typeIndex;
        decodeTypeText.setText(decodeTypeName(decodeTypeIndex));
        MainApp.setDecodeType(decodeTypeIndex);
    }

    /**
     * Three states, 0..2, matching the auto-live selectors. Any other value yields null.
     */
    private String autoLiveLabel(int posIndex)
    {
        switch (posIndex)
        {
            case 0:
                return getString(R.string.set_autolive_tv);
            case 1:
                return getString(R.string.boot_into_live);
            case 2:
                return getString(R.string.software_boot_live);
            default:
                return null;
        }
    }

    /**
     * Wraps from 0 to the last quality, 6. For example, 0 becomes 6 and 4 becomes 3; the label is
     * rebuilt with the static qualityName.
     */
    private void selectPreviousQuality()
    {
        int index;
        if (sharpIndex > 0)
        {
            index = sharpIndex - 1;
        } else
        {
            index = 6;
        }
        sharpIndex = index;
        sharpText.setText(qualityName(getActivity(), sharpIndex));
        MainApp.setSharpness(sharpIndex);
    }

    /**
     * Mode 3 shows all_list and mode 2 shows network_custom; every other mode, including 1 and
     * stored values outside 1..3, shows set_defined_tv.
     */
    private String definedLabel(int posIndex)
    {
        if (posIndex == 3)
        {
            return getString(R.string.all_list);
        }
        if (posIndex == 2)
        {
            return getString(R.string.network_custom);
        }
        return getString(R.string.set_defined_tv);
    }

    /**
     * Wraps from 6 to 0, so raising the bound here also needs a new case in qualityName.
     */
    private void selectNextQuality()
    {
        int index;
        if (sharpIndex < 6)
        {
            index = sharpIndex + 1;
        } else
        {
            index = 0;
        }
        sharpIndex = index;
        sharpText.setText(qualityName(getActivity(), sharpIndex));
        MainApp.setSharpness(sharpIndex);
    }

    /**
     * Three scale modes; 0 wraps to 2, and 1 becomes 0.
     */
    private void selectPreviousScalor()
    {
        int index;
        if (scalorIndex > 0)
        {
            index = scalorIndex - 1;
        } else
        {
            index = 2;
        }
        scalorIndex = index;
        scalorText.setText(scalorLabel(scalorIndex));
        MainApp.setScaleMode(scalorIndex);
    }

    /**
     * Cycles forward 0, 1, 2 and then back to 0.
     */
    private void selectNextScalor()
    {
        int index;
        if (scalorIndex < 2)
        {
            index = scalorIndex + 1;
        } else
        {
            index = 0;
        }
        scalorIndex = index;
        scalorText.setText(scalorLabel(scalorIndex));
        MainApp.setScaleMode(scalorIndex);
    }

    /**
     * Flips between 0 and 1. Any stored value other than 0 becomes 0 on the first toggle.
     */
    private void toggleLr()
    {
        int index;
        if (lrIndex == 0)
        {
            index = 1;
        } else
        {
            index = 0;
        }
        lrIndex = index;
        lrText.setText(lrLabel(lrIndex));
        MainApp.setLiveLeftRight(lrIndex);
    }

    /**
     * Same two-state flip as toggleLr, applied to the up/down setting.
     */
    private void toggleUd()
    {
        int index;
        if (udIndex == 0)
        {
            index = 1;
        } else
        {
            index = 0;
        }
        udIndex = index;
        udText.setText(udLabel(udIndex));
        MainApp.setLiveUpDown(udIndex);
    }

    /**
     * Only enabling opens the jump dialog; disabling just clears the flag. The dialog returns at
     * once from show(), so the flag and MainApp are updated before the user confirms any times.
     */
    private void toggleJump()
    {
        if (jumpEnabled)
        {
            jumpEnabled = false;
        } else
        {
            jumpEnabled = true;
            showJumpDialog();
        }
        jumpText.setText(autoUseLabel(jumpEnabled));
        MainApp.setVodJump(jumpEnabled);
    }

    /**
     * Cycles the channel list mode 1 → 2 → 3 → 1, and any other stored value goes to 1. Because
     * both arrow directions and both keys call this method, the cycle runs forward only.
     */
    private void toggleDefined()
    {
        if (definedMode == 1)
        {
            definedMode = 2;
            // Without a login key, mode 2 is shown in the label but not passed to MainApp, and no
            // fetch is started.
            if (MainApp.getLoginKey() != null)
            {
                MainApp.setChannelListType(definedMode);
                // no cached live data yet: ask the service to fetch it
                if (LiveDataStore.getInstance(getActivity()).getLiveData(10000) == null)
                {
                    Intent intent = new Intent(getActivity(), TaskService.class);
                    intent.putExtra("imsg", "updatelive");
                    getActivity().startService(intent);
                }
            }
        } else
        if (definedMode == 2)
        {
            definedMode = 3;
            MainApp.setChannelListType(definedMode);
        } else
        {
            definedMode = 1;
            MainApp.setChannelListType(definedMode);
        }
        definedValueText.setText(definedLabel(definedMode));
    }

    /**
     * Three auto-live states; 0 wraps to 2.
     */
    private void selectPreviousAutoLive()
    {
        int index;
        if (autoLiveIndex > 0)
        {
            index = autoLiveIndex - 1;
        } else
        {
            index = 2;
        }
        autoLiveIndex = index;
        autoLiveText.setText(autoLiveLabel(autoLiveIndex));
        MainApp.setAutoPlayLive(autoLiveIndex);
    }

    /**
     * Cycles forward 0, 1, 2 and then back to 0.
     */
    private void selectNextAutoLive()
    {
        int index;
        if (autoLiveIndex < 2)
        {
            index = autoLiveIndex + 1;
        } else
        {
            index = 0;
        }
        autoLiveIndex = index;
        autoLiveText.setText(autoLiveLabel(autoLiveIndex));
        MainApp.setAutoPlayLive(autoLiveIndex);
    }


    /**
     * Builds a fresh dialog on each call and hands it to both button listeners, which dismiss it.
     * The OK listener writes the parsed field values to MainApp.
     */
    private void showJumpDialog()
    {
        final Dialog dialog = new Dialog(getActivity(), com.zendarel.migutv.R.style.CustomDialog);
        View v = LayoutInflater.from(getActivity()).inflate(com.zendarel.migutv.R.layout.set_jump_dialog, null);
        EditText startEt = (android.widget.EditText) v.findViewById(com.zendarel.migutv.R.id.set_vod_jump_start_et);
        EditText endEt = (android.widget.EditText) v.findViewById(com.zendarel.migutv.R.id.set_vod_jump_end_et);
        // Shows the stored values integer-divided by 1000, so a stored 65500 appears as "65".
        startEt.setText((new StringBuilder()).append(MainApp.getJumpStart() / 1000).toString());
        endEt.setText((new StringBuilder()).append(MainApp.getJumpEnd() / 1000).toString());
        Button okbtn = (Button) v.findViewById(R.id.jump_dialog_ok);
        Button cancleBtn = (Button) v.findViewById(R.id.jump_dialog_cancle);
        okbtn.setOnClickListener(new JumpOkClickListener(this, startEt, endEt, dialog));
        cancleBtn.setOnClickListener(new JumpCancelClickListener(this, dialog));

        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Gives the decode type row initial focus. The row is null until onCreateView runs, so the
     * check avoids a crash when this is called before the view exists.
     */
    @Override
    public final void setupViews()
    {
        if (decodeTypeRow != null)
        {
            decodeTypeRow.requestFocus();
        }
    }

    /**
     * Both switches run on every click, but their ids do not overlap, so at most one action fires.
     * Left arrows step backward, while right arrows and the row itself step forward.
     */
    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.settingPlay_imgDecodetypeLeft:
                selectPreviousDecodeType();
                break;
            case R.id.settingPlay_imgDecodetypeRight:
            case R.id.settingPlay_lineDecodetype:
                selectNextDecodeType();
                break;
        }
        // Holds the inverse of the current flag, so each click on the row or either arrow toggles
        // the setting.
        Boolean autoUseSrtValue;
        switch (view.getId())
        {
            case R.id.set_sharp_left:
                selectPreviousQuality();
                break;
            case R.id.set_sharp_right:
            case R.id.set_sharp:
                selectNextQuality();
                break;
            case R.id.set_defined_right:
            case R.id.set_defined:
                toggleDefined();
                break;
            case R.id.set_defined_left:
                toggleDefined();
                break;
            case R.id.set_autolive_left:
                selectPreviousAutoLive();
                break;
            case R.id.set_autolive_right:
            case R.id.set_autolive:
                selectNextAutoLive();
                break;
            case R.id.set_autoUseSrt_left:
            case R.id.set_autoUseSrt_right:
            case R.id.set_autoUseSrt:
                if (autoUseSrtEnabled)
                {
                    autoUseSrtValue = Boolean.valueOf(false);
                } else
                {
                    autoUseSrtValue = Boolean.valueOf(true);
                }
                setAutoUseSrt(autoUseSrtValue);
                break;
            case R.id.set_jump_left:
            case R.id.set_jump_right:
            case R.id.set_jump:
                toggleJump();
                break;
            case R.id.set_scalor_left:
                selectPreviousScalor();
                break;
            // Shows the updating text and starts TaskService with imsg=updatelive. Disables the
            // row until LiveUpdateReceiver sees the broadcast, which keeps repeated clicks from
            // queueing more requests.
            case R.id.set_renew:
                renewText.setText(R.string.updating);
                Intent intent = new Intent(getActivity(), TaskService.class);
                intent.putExtra("imsg", "updatelive");
                getActivity().startService(intent);
                renewRow.setClickable(false);
                break;
            case R.id.set_scalor_right:
            case R.id.set_scalor:
                selectNextScalor();
                break;
            case R.id.set_lr_right:
            case R.id.set_lr_left:
            case R.id.set_lr:
                toggleLr();
                break;
            case R.id.set_ud_right:
            case R.id.set_ud_left:
            case R.id.set_ud:
                toggleUd();
                break;
        }
    }

    /**
     * Loads the settings before touching any view, because every label is built from these fields.
     * The layout is inflated without a parent, so the root is not attached here.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle)
    {
        View v = inflater.inflate(R.layout.setting_play, null);

        sharpIndex = MainApp.sharpness;
        scalorIndex = MainApp.scaleMode;
        lrIndex = MainApp.lrMode;
        udIndex = MainApp.udMode;
        jumpEnabled = MainApp.isVodJump();
        autoUseSrtEnabled = MainApp.canAutoPlaySrt();
        definedMode = MainApp.getChannelListType();
        autoLiveIndex = MainApp.getAutoPlayLive();
        decodeTypeIndex = MainApp.getDecodeType();

        mainLayout = (RelativeLayout) v.findViewById(R.id.rl_main_layout_setting_play);
        sharpLeftArrow = (ImageView)v.findViewById(R.id.set_sharp_left);
        sharpRightArrow = (ImageView)v.findViewById(R.id.set_sharp_right);
        scalorLeftArrow = (ImageView)v.findViewById(R.id.set_scalor_left);
        scalorRightArrow = (ImageView)v.findViewById(R.id.set_scalor_right);
        sharpText = (TextView)v.findViewById(R.id.set_sharp_tv);
        scalorText = (TextView)v.findViewById(R.id.set_scalor_tv);
        autoUseSrtText = (TextView)v.findViewById(R.id.set_autoUseSrt_tv);
        sharpText.setText(qualityName(getActivity(), sharpIndex));
        scalorText.setText(scalorLabel(scalorIndex));
        sharpRow = (LinearLayout)v.findViewById(R.id.set_sharp);
        scalorRow = (LinearLayout)v.findViewById(R.id.set_scalor);
        sharpLeftArrow.setOnClickListener(this);
        sharpRightArrow.setOnClickListener(this);
        scalorLeftArrow.setOnClickListener(this);
        scalorRightArrow.setOnClickListener(this);
        sharpRow.setOnKeyListener(this);
        scalorRow.setOnKeyListener(this);
        sharpRow.setOnClickListener(this);
        scalorRow.setOnClickListener(this);
        lrLeftArrow = (ImageView)v.findViewById(R.id.set_lr_left);
        lrRightArrow = (ImageView)v.findViewById(R.id.set_lr_right);
        udLeftArrow = (ImageView)v.findViewById(R.id.set_ud_left);
        udRightArrow = (ImageView)v.findViewById(R.id.set_ud_right);
        lrText = (TextView)v.findViewById(R.id.set_lr_tv);
        udText = (TextView)v.findViewById(R.id.set_ud_tv);
        lrText.setText(lrLabel(lrIndex));
        udText.setText(udLabel(udIndex));
        lrRow = (LinearLayout)v.findViewById(R.id.set_lr);
        udRow = (LinearLayout)v.findViewById(R.id.set_ud);
        lrLeftArrow.setOnClickListener(this);
        lrRightArrow.setOnClickListener(this);
        udLeftArrow.setOnClickListener(this);
        udRightArrow.setOnClickListener(this);
        lrRow.setOnKeyListener(this);
        udRow.setOnKeyListener(this);
        lrRow.setOnClickListener(this);
        udRow.setOnClickListener(this);
        jumpLeftArrow = (ImageView)v.findViewById(R.id.set_jump_left);
        jumpRightArrow = (ImageView)v.findViewById(R.id.set_jump_right);
        definedLeftArrow = (ImageView)v.findViewById(R.id.set_defined_left);
        definedRightArrow = (ImageView)v.findViewById(R.id.set_defined_right);
        jumpText = (TextView)v.findViewById(R.id.set_jump_tv);
        definedValueText = (TextView)v.findViewById(R.id.set_defined_tv);
        jumpText.setText(autoUseLabel(jumpEnabled));
        definedValueText.setText(definedLabel(definedMode));
        jumpRow = (LinearLayout)v.findViewById(R.id.set_jump);
        definedRow = (LinearLayout)v.findViewById(R.id.set_defined);
        jumpLeftArrow.setOnClickListener(this);
        jumpRightArrow.setOnClickListener(this);
        definedLeftArrow.setOnClickListener(this);
        definedRightArrow.setOnClickListener(this);
        // The jump row is hidden, and it is the only row without a key listener, so jump is
        // reachable only through clicks on its views.
        jumpRow.setVisibility(View.GONE);
        definedRow.setOnKeyListener(this);
        jumpRow.setOnClickListener(this);
        definedRow.setOnClickListener(this);
        autoLiveLeftArrow = (ImageView)v.findViewById(R.id.set_autolive_left);
        autoLiveRightArrow = (ImageView)v.findViewById(R.id.set_autolive_right);
        autoLiveText = (TextView)v.findViewById(R.id.set_autolive_tv);
        autoLiveText.setText(autoLiveLabel(autoLiveIndex));
        autoLiveRow = (LinearLayout)v.findViewById(R.id.set_autolive);
        autoLiveRow.setOnClickListener(this);
        autoLiveRow.setOnKeyListener(this);
        autoLiveLeftArrow.setOnClickListener(this);
        autoLiveRightArrow.setOnClickListener(this);
        autoUseSrtLeftArrow = (ImageView)v.findViewById(R.id.set_autoUseSrt_left);
        autoUseSrtRightArrow = (ImageView)v.findViewById(R.id.set_autoUseSrt_right);
        autoUseSrtText = (TextView)v.findViewById(R.id.set_autoUseSrt_tv);
        autoUseSrtText.setText(autoUseLabel(autoUseSrtEnabled));
        autoUseSrtRow = (LinearLayout)v.findViewById(R.id.set_autoUseSrt);
        autoUseSrtRow.setOnKeyListener(this);
        autoUseSrtLeftArrow.setOnClickListener(this);
        autoUseSrtRightArrow.setOnClickListener(this);
        autoUseSrtRow.setOnClickListener(this);
        // The renew row has only a click listener; it is not in the left/right key switch of
        // onKey.
        renewRow = (LinearLayout)v.findViewById(R.id.set_renew);
        renewText = (TextView)v.findViewById(R.id.set_renew_tv);
        renewRow.setOnClickListener(this);

        decodeTypeRow = (LinearLayout) v.findViewById(R.id.settingPlay_lineDecodetype);
        decodeTypeLeftArrow = (ImageView) v.findViewById(R.id.settingPlay_imgDecodetypeLeft);
        decodeTypeRightArrow = (ImageView) v.findViewById(R.id.settingPlay_imgDecodetypeRight);
        decodeTypeText = (TextView) v.findViewById(R.id.txt_setDecodeType);
        decodeTypeText.setText(decodeTypeName(decodeTypeIndex));
        decodeTypeRow.setOnKeyListener(this);
        decodeTypeRow.setOnClickListener(this);
        decodeTypeLeftArrow.setOnClickListener(this);
        decodeTypeRightArrow.setOnClickListener(this);

        // Only direct LinearLayout children of mainLayout get the focus animation; rows nested
        // deeper would not.
        PlaySettingsFocusAnimationListener listener = new PlaySettingsFocusAnimationListener(this);
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View child = mainLayout.getChildAt(i);
            if (child instanceof LinearLayout) {
                child.setOnFocusChangeListener(listener);
            }
        }

        // Registered on the activity, so onDestroy must unregister it from the same activity.
        liveUpdateReceiver = new LiveUpdateReceiver((byte) 0);
        getActivity().registerReceiver(liveUpdateReceiver, new IntentFilter("android.media.ViviTV.v1.liveupdate_ACION"));


        return v;
    }

    /**
     * Unregisters before super.onDestroy while getActivity() is still usable.
     */
    @Override
    public final void onDestroy()
    {
        getActivity().unregisterReceiver(liveUpdateReceiver);
        super.onDestroy();
    }

    /**
     * Left and right presses on a focused row change its value. Every path except the navigator
     * one returns false, so the event still reaches normal key handling.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // When a focus navigator is set, every left key-down is sent to it and consumed, so the
        // per-row left branches below run only when the navigator is null.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN && focusNavigator != null)
        {
            focusNavigator.doAfterFocusReachedMostLeft(this);
            return true;
        }
        switch (view.getId())
        {
            case R.id.set_sharp:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectPreviousQuality();
                    break;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectNextQuality();
                }
                break;
            default:
                break;
            case R.id.set_defined:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleDefined();
                    break;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleDefined();
                }
                break;
            case R.id.set_autolive:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectPreviousAutoLive();
                    break;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectNextAutoLive();
                }
                break;
            // Unlike the click path, keys set the value directly: left always enables and right
            // always disables, whatever the current state.
            case R.id.set_autoUseSrt:
                Boolean autoUseSrtValue;
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    autoUseSrtValue = Boolean.valueOf(true);
                    setAutoUseSrt(autoUseSrtValue);
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    autoUseSrtValue = Boolean.valueOf(false);
                    setAutoUseSrt(autoUseSrtValue);
                }
                break;

            // Both keys toggle, so each left or right press flips jump on or off, and turning it
            // on opens the dialog.
            case R.id.set_jump:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleJump();
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleJump();
                }
                break;
            case R.id.set_scalor:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectPreviousScalor();
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectNextScalor();
                }
                break;
            // A two-state option, so both directions do the same flip.
            case R.id.set_lr:
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleLr();
                }
                break;
            case R.id.set_ud:
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    toggleUd();
                }
                break;
            // The decode type row uses the settingPlay_ id family, the same ids that the first
            // switch in onClick handles.
            case R.id.settingPlay_lineDecodetype:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectPreviousDecodeType();
                    break;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyevent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    selectNextDecodeType();
                }
                break;
        }
        return false;
    }
}
