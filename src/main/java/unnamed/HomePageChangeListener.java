/*
 * Keeps the home screen header in step with the main ViewPager. When a page is selected, the
 * listener logs an event and checks the matching title tab. It shows the danmaku view only for the
 * tab whose text equals the spring_festival string, restores the pager's top margin and header if
 * they were changed, and updates the category background for the new page. Scroll callbacks do
 * nothing.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zendarel.migutv.R;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    private HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MainApp.logEvent("top_page_move");
        RadioButton radioBtn = null;

        // Tabs are matched to pages by child index, so the title group's children must be in page
        // order. A page index past the last child, or a child that is not a RadioButton, skips the
        // tab and danmaku updates.
        if (position < HomeActivity.getTitleGroup(activity).getChildCount()) {
            View view = HomeActivity.getTitleGroup(activity).getChildAt(position);
            radioBtn = view instanceof RadioButton ? (RadioButton) view : null;
            if (radioBtn != null) {
                radioBtn.setChecked(true);

                if (radioBtn.getText().equals(activity.getString(R.string.spring_festival))) {
                    HomeActivity.getDanmakuView(activity).setVisibility(View.VISIBLE);
                } else {
                    HomeActivity.getDanmakuView(activity).setVisibility(View.GONE);
                }
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) HomeActivity.getMainPager(activity).getLayoutParams();
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.top_wrapper_height_home_layout);
        // If the pager's top margin differs from the header height, the header is made visible and
        // fully opaque again and the margin is reset. When the margin already matches,
        // setLayoutParams is skipped, which avoids an extra layout pass.
        if (layoutParams.topMargin != topMargin) {
            HomeActivity.getTopWrapper(activity).setVisibility(View.VISIBLE);
            HomeActivity.getTopWrapper(activity).setAlpha(1.0f);

            layoutParams.topMargin = topMargin;
            HomeActivity.getMainPager(activity).setLayoutParams(layoutParams);
        }
        // This runs for every selected page, even when no tab matched.
        HomeActivity.updateCategoryBackgroundFrom(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
