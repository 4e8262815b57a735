/*
 * Home-row banner drawn by ViewPagerEffective with a card adapter. doBindView builds an adapter
 * whose page count is Integer.MAX_VALUE, so the pager can keep moving. Every index is wrapped onto
 * the banner list by modulo, both in bindItem and in getOperUrl. The D-pad left and right keys
 * reach the pager through the layout's dispatcher, throttled to at most one accepted key per half
 * second, and focus changes toggle the pager's border.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.ExtendedLinearLayout;
import android.media.ViviTV.widget.ViewPagerEffective;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.BroadcastActions;
import unnamed.ItemViewHolder;

public class ViewHolderBannerEffective extends BaseHomeRecyclerViewHolder implements
        ExtendedLinearLayout.KeyEventDispatcher, ItemViewHolder {

    /**
     * Static, so it applies to every instance; when it is false, every key is accepted.
     */
    private static boolean throttleEnabled = true;

    private ViewPagerEffective viewPager;
    private ExtendedLinearLayout linearLayout;
    private List<HomeItemInfo.BannerInfo> banners;
    private long lastKeyTime;

    public ViewHolderBannerEffective(View itemView) {
        super(itemView);
        lastKeyTime = 0;
        viewPager = (ViewPagerEffective) itemView.findViewById(R.id.vp_main);

        linearLayout = (ExtendedLinearLayout) itemView.findViewById(R.id.ll_main);
        linearLayout.setKeyEventDispatcher(this);
    }

    /**
     * The first key is accepted and starts the clock; later keys pass only when more than 500 ms
     * have gone by since the last accepted one. For example, after a key accepted at 1000 ms, a
     * key at 1300 is refused and one at 1600 passes. Refused keys do not move the clock.
     */
    private boolean isKeyAccepted() {
        if (!throttleEnabled) {
            return true;
        }
        if (lastKeyTime == 0) {
            lastKeyTime = System.currentTimeMillis();
            return true;
        }
        long current = System.currentTimeMillis();
        if (current - lastKeyTime > 500) {
            lastKeyTime = current;
            return true;
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // There is no action check here, so both the down and the up event of a key go through the
        // throttle and on to the pager. A throttled key is still consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (!isKeyAccepted()) {
                return true;
            }
            viewPager.executeKeyEvent(event);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!isKeyAccepted()) {
                return true;
            }
            viewPager.executeKeyEvent(event);
            return true;
        }
        return false;
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        banners = homeItemInfo.getBannerList();
        // An empty or null list leaves whatever adapter the pager already had.
        if (banners != null && !banners.isEmpty()) {
            EffectiveBannerAdapter adapter = new EffectiveBannerAdapter(banners, viewPager.getContext());
            viewPager.setAdapter(adapter, banners.size());
        }
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }


    @Override
    public void handleViewHolderFocusChange(boolean  hasFocus) {
        if (viewPager == null) {
            return;
        }
        // The border is drawn only while this holder has focus.
        viewPager.setNeedDrawBorder(hasFocus);
    }

    @Override
    public final String getOperUrl() {
        if (banners != null && !banners.isEmpty()) {
            // Wraps the unbounded pager index, so item 1003 with 4 banners gives 3.
            int pos = viewPager.getCurrentItem() % banners.size();
            if (pos >= 0 && pos < banners.size()) {
                String url = banners.get(pos).getOper();
                String bgUrl = banners.get(pos).getBgUrl();
                // The background URL is handed to BroadcastActions.appendQueryParam as the
                // backgroundUrl parameter.
                return BroadcastActions.appendQueryParam(url,"backgroundUrl", bgUrl);
            }
        }

        return null;
    }

    public final class EffectiveBannerAdapter extends ViewPagerEffective.CardPagerAdapter {

        private List<HomeItemInfo.BannerInfo> banners;
        private Context context;

        public EffectiveBannerAdapter(List<HomeItemInfo.BannerInfo> banners,
                Context context) {
            super();
            this.banners = banners;
            this.context = context;
        }

        @Override
        public final void bindItem(int index, View itemView) {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.img_card_item);
            TextView mvIcon = (TextView) itemView.findViewById(R.id.vip_mark_layout_type_details_item);
            int pos = 0;
            if (banners != null && !banners.isEmpty()) {// the pager count is Integer.MAX_VALUE, so wrap the index
                pos = index % banners.size();
            }
            HomeItemInfo.BannerInfo info = banners.get(pos);

            if (info == null || TextUtils.isEmpty(info.getImgUrl())) {
                imageView.setImageResource(R.drawable.ic_banner_default);
            } else {
                Picasso.with(context).load(info.getImgUrl()).placeholder(R.drawable.ic_banner_default)
                        .into(imageView, null);
            }
            // The VIP mark shows only when the banner's vp value is "y".
            if (info != null && "y".equals(info.getVp())) {
                mvIcon.setVisibility(View.VISIBLE);
            } else {
                mvIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public final int getCount() {
            if (banners == null || banners.isEmpty()) {
                return 0;
            } else {
                return Integer.MAX_VALUE;
            }
        }

    }

}
