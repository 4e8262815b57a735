/*
 * Starts setting_item_get_focus on a row when it gains focus and setting_item_lose_focus when it
 * loses it. The animation is loaded from the owning fragment's activity on every change.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

final class FocusAnimationListener implements View.OnFocusChangeListener {

    private OtherSettingFragment fragment;

    FocusAnimationListener(OtherSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FragmentActivity activity = null;
        int animRes=0;
        if(hasFocus){           //播放 获取焦点的 动画
            activity = this.fragment.getActivity();
            animRes = R.anim.setting_item_get_focus;
        }else{          //播放 失去焦点的 动画
            activity = this.fragment.getActivity();
            animRes = R.anim.setting_item_lose_focus;
        }

        // A fresh Animation is loaded for each event, and startAnimation replaces whatever is
        // still running on the view.
        Animation animation = AnimationUtils.loadAnimation(
                activity, animRes);
        v.startAnimation(animation);
    }
}
