/*
 * Home-row banner shown as an auto-playing RecyclerView carousel laid out by a ScaleLayoutManager,
 * with a page indicator below it. doBindView sets the indicator count and installs a fresh
 * BannerPagerAdapter. Page changes from the layout manager move the indicator and, while the
 * holder has focus, the highlighted card. The D-pad left and right keys scroll one page through
 * the AutoPlayHelper attached to the recycler view, and focus changes show or clear the highlight
 * on the current card.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.leochuan.AutoPlayRecyclerView;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.zendarel.migutv.R;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AutoPlayHelper;
import unnamed.ItemViewHolder;
import unnamed.PagerScrollHelper;

public class ViewHolderBannerPager extends BaseHomeRecyclerViewHolder implements
        ExtendedRelativeLayout.KeyEventDispatcher, ViewPagerLayoutManager.OnPageChangeListener, ItemViewHolder {

    private List<HomeItemInfo.BannerInfo> banners;

    private ExtendedRelativeLayout keyLayout;
    private AutoPlayRecyclerView recyclerView;
    private PageIndicatorView pageIndicator;
    private ScaleLayoutManager layoutManager;
    private ViewHolderBannerPager.BannerPagerAdapter adapter;

    public ViewHolderBannerPager(View itemView) {
        super(itemView);

        keyLayout = (ExtendedRelativeLayout) itemView.findViewById(R.id.rl_main);
        keyLayout.setKeyEventDispatcher(this);

        recyclerView = (AutoPlayRecyclerView) itemView.findViewById(R.id.rv_banner_pager);
        Context context = itemView.getContext();
        layoutManager = new ScaleLayoutManager(context, 0, 0);
        layoutManager.setOnPageChangeListener(this);
        layoutManager.setInfinite(false);
        layoutManager.assertNotInLayoutOrScroll(null);
        // minimum scale of the side pages; relayout only when it changes
        if (layoutManager.minScale != 0.95f) {
            layoutManager.minScale = 0.95f;
            layoutManager.removeAllViews();
        }
        recyclerView.setLayoutManager(layoutManager);

        pageIndicator = (PageIndicatorView) itemView.findViewById(R.id.page_indicator);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // Only key-down of left or right is handled. Both keys are consumed even when no autoplay
        // helper is attached, and other keys return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            int reverseSign = -1;
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                AutoPlayRecyclerView view = recyclerView;
                if (view.autoPlaySnapHelper != null) {
                    AutoPlayHelper helper = view.autoPlaySnapHelper;
                    RecyclerView.LayoutManager lm = helper.recyclerView.getLayoutManager();
                    if (lm instanceof ViewPagerLayoutManager) {
                        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) lm;
                        // The sign of the offset flips when the layout is reversed.
                        int current = manager.getCurrentPositionOffset() * (!manager.getReverseLayout() ? 1 : reverseSign);
                        // The step follows helper.direction: when it is 2, right goes to current +
                        // 1, otherwise to current - 1, so from offset 3 that is 4 or 2. The left
                        // key below uses the opposite steps.
                        int target = helper.direction == 2 ? current + 1 : current - 1;
                        PagerScrollHelper.smoothScrollToPosition(helper.recyclerView, manager, target);
                    }
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                AutoPlayRecyclerView view = recyclerView;
                if (view.autoPlaySnapHelper != null) {
                    AutoPlayHelper helper = view.autoPlaySnapHelper;
                    RecyclerView.LayoutManager lm = helper.recyclerView.getLayoutManager();
                    if (lm instanceof ViewPagerLayoutManager) {
                        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) lm;
                        int current = manager.getCurrentPositionOffset() * (!manager.getReverseLayout() ? 1 : reverseSign);
                        int target = helper.direction == 2 ? current - 1 : current + 1;
                        PagerScrollHelper.smoothScrollToPosition(helper.recyclerView, manager, target);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void doBindView(HomeItemInfo homeItemInfo) {
        banners = homeItemInfo.getBannerList();
        // A null list gives the indicator zero pages.
        pageIndicator.setCount(banners == null ? 0 : banners.size());
        // A new adapter on each bind also starts with no selected card.
        adapter = new ViewHolderBannerPager.BannerPagerAdapter(homeItemInfo.getBannerList());
        recyclerView.setAdapter(adapter);

    }


    @Override
    public final void onPageSelected(int position) {
        if (banners == null || pageIndicator == null) {
            return;
        }
        // Wraps the position onto the list; for example, position 7 with 3 banners selects 1.
        position = position % banners.size();
        if (position < 0 || position >= banners.size()) {
            return;
        }
        pageIndicator.setSelected(position);

        // Without focus the indicator still moves, but the card highlight is left alone.
        if (isHasGotFocus()) {
            adapter.updateSelection(position, isHasGotFocus());
        }
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }


    @Override
    public void handleViewHolderFocusChange(boolean hasFocus) {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        // Passes the new focus state for the centred card, so gaining focus highlights it and
        // losing focus clears the highlight.
        int nextPosition = layoutManager.getCurrentPosition();
        nextPosition = nextPosition % banners.size();
        if (nextPosition >= 0 && nextPosition < banners.size()) {
            adapter.updateSelection(nextPosition, hasFocus);
        }
    }

    @Override
    public final String getOperUrl() {
        if (banners != null && !banners.isEmpty()) {
            // The centred adapter position is wrapped onto the list, the same way as in onPageSelected().
            int pos = layoutManager.getCurrentPosition() % banners.size();
            if (pos >= 0 && pos < banners.size()) {
                // No background parameter is appended here, unlike ViewHolderBanner and
                // ViewHolderBannerEffective.
                return banners.get(pos).getOper();
            }
        }

        return null;
    }

    /**
     * Plain holder that keeps the card's iv_main image view.
     */
    static final class BannerItemHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerItemHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_main);
        }

    }

    /**
     * Adapter for the carousel cards. It tracks one selected position and a flag telling whether
     * that position is drawn highlighted.
     */
    static final class BannerPagerAdapter extends RecyclerView.Adapter {

        /**
         * -1 means no card has been selected yet.
         */
        private int selectedPosition = -1;
        private boolean selected = false;
        private List<HomeItemInfo.BannerInfo> banners;

        public BannerPagerAdapter(List<HomeItemInfo.BannerInfo> banners) {
            this.banners = banners;
        }

        /**
         * Refreshes the whole list once if a card was selected before, so the old highlight is
         * redrawn, and again when the new state is selected. The first call with selected false
         * sets the position without any refresh.
         */
        public final void updateSelection(int position, boolean selected) {
            this.selected = selected;
            // notifyDataSetChanged throws IllegalStateException when called while RecyclerView
            // computes a layout or scrolls; such a failure is only printed.
            try {
                if (this.selectedPosition != -1) {
                    notifyDataSetChanged();
                }
                this.selectedPosition = position;
                if (selected) {
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final int getItemCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BannerItemHolder viewHolder = (BannerItemHolder) holder;
            // The position indexes the list directly, since getItemCount is the list size.
            HomeItemInfo.BannerInfo info = banners.get(position);

            // Without an image URL, the card shows the default film image instead of loading one.
            if (TextUtils.isEmpty(info.getImgUrl())) {
                viewHolder.imageView.setImageResource(R.drawable.default_film_img);
            } else {
                Picasso.with(viewHolder.imageView.getContext()).load(info.getImgUrl())
                        .placeholder(R.drawable.ic_banner_default).into(viewHolder.imageView, null);
            }
            // The card is highlighted only when it is at the selected position and the selected
            // flag is true.
            if (selectedPosition == position && selected) {
                viewHolder.itemView.setBackgroundResource(
                        R.drawable.selector_home_recycler_item_banner_pager_checked);
            } else {
                viewHolder.itemView.setBackgroundResource(
                        R.drawable.selector_home_recycler_item_banner_pager_unchecked);
            }


        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                int position) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_pager_image_view, null);
            return new BannerItemHolder(itemView);
        }
    }

}
