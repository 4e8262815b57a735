/*
 * Home-row banner backed by the Banner library. The constructor wires key handling, a shared image
 * loader, a three-second autoplay and a page listener. doBindView hands the item's banner list to
 * the carousel and starts it, and onPageSelected remembers the shown page. getOperUrl turns that
 * page's oper value into the target link, adding the background image URL when there is one. The
 * D-pad left and right keys step the carousel by hand.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.List;

import unnamed.BaseImageLoader;
import unnamed.ItemViewHolder;

public class ViewHolderBanner extends BaseHomeRecyclerViewHolder implements
        ExtendedRelativeLayout.KeyEventDispatcher, ViewPager.OnPageChangeListener, ItemViewHolder {

    /**
     * One loader serves all instances and is created once, when the class loads.
     */
    private static BannerImageLoader bannerLoader;

    static {
        bannerLoader = new BannerImageLoader();
    }

    private int currentPosition;
    private ExtendedRelativeLayout keyLayout;
    private Banner banner;
    private List<HomeItemInfo.BannerInfo> banners;

    public ViewHolderBanner(View itemView) {
        super(itemView);
        currentPosition = 0;

        keyLayout = (ExtendedRelativeLayout) itemView.findViewById(R.id.rl_main);
        keyLayout.setKeyEventDispatcher(this);

        banner = (Banner) itemView.findViewById(R.id.banner_home_item);
        banner.setIndicatorGravity(17);
        banner.setImageLoader(bannerLoader);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setOnPageChangeListener(this);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // Only key-down of left or right is consumed; anything else returns false and is left to
        // the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                banner.next();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                banner.previous();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        // Kept so getOperUrl can map currentPosition back to a banner.
        banners = homeItemInfo.getBannerList();
        banner.setImages(homeItemInfo.getBannerList());
        banner.start();
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        currentPosition = arg0;
    }

    @Override
    public final String getOperUrl() {
        // Returns null when there are no banners or when the remembered page lies outside the
        // list.
        if (banners != null && !banners.isEmpty() && currentPosition >= 0 && currentPosition < banners.size()) {
            String url = banners.get(currentPosition).getOper();
            String bgUrl = banners.get(currentPosition).getBgUrl();
            if (bgUrl != null && bgUrl.length() > 0) {
                // A "?" already in the link means the parameter is joined with "&". For example,
                // oper "play?id=3" with background "b.jpg" gives "play?id=3&backgroundUrl=b.jpg",
                // while oper "play" gives "play?backgroundUrl=b.jpg".
                url += (url.contains("?") ? "&backgroundUrl=" : "?backgroundUrl=");
                return url + banners.get(currentPosition).getBgUrl();
            }
            return url;
        }

        return null;
    }

    /**
     * Image loader for the carousel, whose pages are RoundedImageViews. Only a BannerInfo with a
     * non-empty image URL is loaded, through Picasso with the default banner placeholder; anything
     * else leaves the view as it is.
     */
    static final class BannerImageLoader extends BaseImageLoader {
        @Override
        public final ImageView createImageView(Context context) {
            return new RoundedImageView(context);
        }

        @Override
        public final void displayImage(Context context, Object o, View view) {
            ImageView imageView = (ImageView) view;
            HomeItemInfo.BannerInfo bannerInfo = o instanceof HomeItemInfo.BannerInfo ?
                    (HomeItemInfo.BannerInfo) o : null;
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getImgUrl())) {
                Picasso.with(context).load(bannerInfo.getImgUrl()).placeholder(R.drawable.ic_banner_default)
                        .into(imageView, null);
            }
        }

        @Override
        public final View createView(Context context) {
            return createImageView(context);
        }
    }
}
