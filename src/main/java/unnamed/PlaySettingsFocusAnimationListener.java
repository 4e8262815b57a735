/*
 * Starts one animation resource on a view when it gains focus and another when it loses focus.
 * Each animation is loaded through the fragment's activity on every change.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

final class PlaySettingsFocusAnimationListener implements android.view.View.OnFocusChangeListener
{

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        if (flag)
        {
            view.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.setting_item_get_focus));
            return;
        } else
        {
            view.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.setting_item_lose_focus));
            return;
        }
    }

    /**
     * One instance is shared by every row of the settings screen; the fragment supplies the
     * activity context used to load the animations.
     */
    PlaySettingsFocusAnimationListener(PlaySettingsFragment playsettingsfragment)
    {
        super();
        fragment = playsettingsfragment;
    }

    private PlaySettingsFragment fragment;
}
