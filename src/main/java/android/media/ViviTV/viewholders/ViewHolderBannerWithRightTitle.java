/*
 * Shows a banner carousel beside a vertical list of radio-button titles and keeps the current
 * slide and the checked title in step. doBindView gives the banner list to the Banner and inflates
 * one RadioButton per entry. A page change checks the matching title while the row has focus, and
 * checking a title moves the banner. Both paths share currentIndex and stop when the index already
 * matches, so neither listener sets off the other again. Losing focus clears the check and
 * remembers its index in lastFocusedIndex, and gaining focus checks that title again. Left and
 * right always page; up and down page only until the first or last slide, then leave the key
 * unhandled.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.List;

import unnamed.BaseImageLoader;
import unnamed.BroadcastActions;
import unnamed.ItemViewHolder;

public class ViewHolderBannerWithRightTitle extends BaseHomeRecyclerViewHolder implements ExtendedRelativeLayout.KeyEventDispatcher, ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener, ItemViewHolder {

    /**
     * One loader is shared by every instance; it is stateless, since its class declares no fields.
     */
    private static BannerImageLoader imageLoader = new BannerImageLoader();
    private ExtendedRelativeLayout mainLayout;
    private Banner                 banner;
    private RadioGroup             titleGroup;

    /**
     * The list from the last bind, read by getBackgroundUrl and by the down-key end check.
     */
    private List<HomeItemInfo.BannerInfo> bannerList;

    /**
     * Zero-based index of the current slide and of its title child, set by onPageSelected and
     * onCheckedChanged.
     */
    private int currentIndex   = 0;
    /**
     * -1 means no title has been remembered yet, so gaining focus checks the first title instead.
     */
    private int lastFocusedIndex = -1;

    public ViewHolderBannerWithRightTitle(View itemView) {
        super(itemView);

        mainLayout = (ExtendedRelativeLayout) itemView.findViewById(R.id.rl_main);
        mainLayout.setKeyEventDispatcher(this);

        banner = (Banner) itemView.findViewById(R.id.banner_home_item);
        banner.setIndicatorGravity(17);
        banner.setImageLoader(imageLoader);
        banner.setDelayTime(3000);
        // With autoplay off, slides move on key presses and title checks rather than on a timer.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(this);
        banner.setBannerStyle(0);

        titleGroup = (RadioGroup) itemView.findViewById(R.id.rg_banner_title_list);
        titleGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void handleViewHolderFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // Checking a title here goes through onCheckedChanged, which moves the banner to that
            // slide.
            if (lastFocusedIndex == -1) {
                RadioButton radioButton = null;
                if (titleGroup.getChildCount() > 0) {
                    radioButton = (RadioButton) titleGroup.getChildAt(0);
                }
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
            } else {
                if (lastFocusedIndex >= 0 && lastFocusedIndex < titleGroup.getChildCount()) {
                    RadioButton radioButton = (RadioButton) titleGroup.getChildAt(lastFocusedIndex);
                    if (radioButton != null) {
                        titleGroup.check(radioButton.getId());
                    }
                }
            }
        } else {
            // Looks up the checked button before clearCheck, because the checked id is gone
            // afterwards.
            RadioButton radioButton = (RadioButton) titleGroup.findViewById(titleGroup.getCheckedRadioButtonId());
            if (radioButton != null) {
                titleGroup.clearCheck();
                // This runs after clearCheck because the listener fired by clearCheck sets
                // lastFocusedIndex to -1. This line restores the real index, e.g. 2 when the third
                // title was checked.
                lastFocusedIndex = titleGroup.indexOfChild(radioButton);
            }
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are handled; key-up and other actions fall through and return
        // false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                banner.next();
                return true;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                banner.previous();
                return true;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // On the first slide, up is not consumed, so the key can be handled outside this
                // row.
                if (this.currentIndex == 0) {
                    return false;
                }
                banner.previous();
                return true;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // For example, with 4 banners, down on index 3 returns false instead of paging.
                if (this.currentIndex == bannerList.size() - 1) {
                    return false;
                }
                banner.next();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void doBindView(HomeItemInfo itemInfo) {
        // bannerList is stored and given to the banner before the null check below, so a null list
        // still reaches banner.setImages().
        bannerList = itemInfo.getBannerList();
        banner.setImages(itemInfo.getBannerList());
        banner.start();

        if (itemInfo != null && itemInfo.getBannerList() != null) {
            // Old titles are removed so that rebinding does not add a second set of buttons.
            titleGroup.removeAllViews();
            Context context = itemView.getContext();
            boolean isFirst = true;
            for (HomeItemInfo.BannerInfo bannerInfo : itemInfo.getBannerList()) {
                // With a non-null root, inflate attaches the new layout and returns titleGroup, so
                // findViewById searches the whole group. It finds the new button only because each
                // earlier button has already lost the R.id.content id.
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context)
                                                                      .inflate(R.layout.layout_banner_title_list_item, titleGroup)
                                                                      .findViewById(R.id.content);
                if (radioButton != null) {
                    // A generated id gives each button a unique id for RadioGroup.check. It also
                    // renames this button, so the next loop's findViewById(R.id.content) finds the
                    // next inflated button.
                    radioButton.setId(View.generateViewId());
                    // An empty title shows the loading string instead.
                    radioButton.setText(TextUtils.isEmpty(bannerInfo.getTitle()) ? context.getString(R.string.loading) :
                                        bannerInfo.getTitle());
                    if (isFirst) {
                        // The first title is checked only if the row already has focus; otherwise
                        // nothing is checked until handleViewHolderFocusChange runs.
                        if (isHasGotFocus()) {
                            radioButton.setChecked(true);
                        }
                        isFirst = false;
                    }
                }
            }
        }
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public String getBackgroundUrl() {
        // currentIndex is not reset on bind, so this range check covers a new list that is shorter
        // than the old one.
        if (bannerList != null && !bannerList.isEmpty() && currentIndex >= 0 && currentIndex < bannerList.size()) {
            HomeItemInfo.BannerInfo bannerInfo = bannerList.get(currentIndex);
            // Reads "backgroundUrl" from the banner's oper value through
            // BroadcastActions.optString, with getBgUrl() given as the fallback argument.
            return BroadcastActions.optString(bannerInfo.getOper(), "backgroundUrl",
                    bannerInfo.getBgUrl());
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (currentIndex >= 0 && currentIndex < titleGroup.getChildCount()) {
            int radioButtonToBeChecked = titleGroup.getChildAt(currentIndex)
                                                         .getId();
            // The title already matches the slide, so nothing needs to change.
            if (titleGroup.getCheckedRadioButtonId() == radioButtonToBeChecked) {
                return;
            }
            // Without focus no title is checked, which matches the state left by clearCheck on
            // focus loss.
            if (isHasGotFocus()) {
                // check() calls onCheckedChanged, where the index now equals currentIndex, so the
                // banner is not moved again.
                titleGroup.check(radioButtonToBeChecked);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * clearCheck reports checkedId -1; findViewById then gives null and indexOfChild gives -1, so
     * lastFocusedIndex can become -1 here, while currentIndex and the banner are left as they are.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View viewBeCheck = group.findViewById(checkedId);
        int index = group.indexOfChild(viewBeCheck);
        // A negative index (no match) or the current index does nothing, which stops
        // onPageSelected and this method from driving each other in a loop.
        if (index >= 0 && currentIndex != index) {
            currentIndex = index;
            // The banner's setCurrentItem() takes an index one higher than the title index, e.g. title 0 maps
            // to 1.
            banner.setCurrentItem(currentIndex + 1);
        }
        lastFocusedIndex = index;
    }

    /**
     * Builds a RoundedImageView for each banner page and fills it through Picasso with the default
     * banner drawable as placeholder. A path that is not a BannerInfo, or one with an empty image
     * URL, leaves the view untouched.
     */
    private static final class BannerImageLoader extends BaseImageLoader {

        @Override
        public ImageView createImageView(Context context) {
            return new RoundedImageView(context);
        }

        @Override
        public View createView(Context context) {
            return createImageView(context);
        }

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            ImageView image = (ImageView) imageView;
            HomeItemInfo.BannerInfo bannerInfo = path instanceof HomeItemInfo.BannerInfo ? (HomeItemInfo.BannerInfo) path :
                                                 null;
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getImgUrl())) {
                Picasso.with(context).load(bannerInfo.getImgUrl()).placeholder(R.drawable.ic_banner_default).into(image, null);
            }
        }

    }

}
