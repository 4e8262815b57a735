/*
 * Builds and binds home-page cells for a TvRecyclerView, picking each cell's layout and holder
 * from its view type. A static block reads the ViewTypeInfo annotation on each view-type constant
 * into INJECT_MAP once, when the class loads. getItemViewType reads the type from each
 * HomeItemInfo. doOnCreateViewHolder turns that type into an inflated view and holder, mostly by
 * reflection, adds corner badge views, and doOnBindViewHolder then hands the item to the holder.
 * Three types are built by hand instead of from their annotation, and setTitleView must run before
 * a schedule cell is created for that holder to receive the title view.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.media.ViviTV.viewholders.EmptyViewHolder;
import android.media.ViviTV.viewholders.ViewHolderBanner;
import android.media.ViviTV.viewholders.ViewHolderBannerEffective;
import android.media.ViviTV.viewholders.ViewHolderBannerPager;
import android.media.ViviTV.viewholders.ViewHolderBannerWithRightTitle;
import android.media.ViviTV.viewholders.ViewHolderFavorite;
import android.media.ViviTV.viewholders.ViewHolderGif;
import android.media.ViviTV.viewholders.ViewHolderImage;
import android.media.ViviTV.viewholders.ViewHolderLikeApp;
import android.media.ViviTV.viewholders.ViewHolderLikeNews;
import android.media.ViviTV.viewholders.ViewHolderLikeNewsMarquee;
import android.media.ViviTV.viewholders.ViewHolderMovieFullWidth;
import android.media.ViviTV.viewholders.ViewHolderPlayHistory;
import android.media.ViviTV.viewholders.ViewHolderTeamSub;
import android.media.ViviTV.viewholders.ViewHolderTeleplay;
import android.media.ViviTV.viewholders.ViewHolderTeleplayBtmText;
import android.media.ViviTV.viewholders.ViewHolderTitle;
import android.media.ViviTV.viewholders.ViewHolderUserLogin;
import android.media.ViviTV.viewholders.ViewHolderUserSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;
import com.zendarel.migutv.viewholders.ViewHolderHorizontalImage;
import com.zendarel.migutv.viewholders.ViewHolderScheduleV2;
import com.zendarel.migutv.viewholders.ViewHolderVerticalImage;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.CellItem;
import unnamed.CornerExtendable;
import unnamed.ExtendViewHolder;

/**
 * 首页RecyclerViewAdapter
 */

public class HomeRecyclerViewAdapterV2 extends BaseSpannableRecyclerViewAdapterV2 {

    /**
     * Fallback type: unknown view types, and list entries that are not HomeItemInfo, resolve to
     * this entry's empty layout and EmptyViewHolder.
     */
    @ViewTypeInfo(holderClass = EmptyViewHolder.class, layoutId = R.layout.layout_home_item_empty)
    public static final int VT_EMPTY = 0;

    /**
     * exLeftTop and exRightTop name layouts that are inflated as corner badges on holders
     * implementing CornerExtendable; a value of 0 leaves that corner empty.
     */
    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderImage.class, layoutId = R.layout.layout_home_item_image_view)
    public static final int VT_IMAGE = 1;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderTeleplay.class, layoutId = R.layout.layout_home_item_teleplay_with_episode)
    public static final int VT_TELEPLAY_WITH_EPISODE = 2;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderLikeNews.class, layoutId = R.layout.layout_home_item_like_news)
    public static final int VT_LIKE_NEWS = 3;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderLikeApp.class, layoutId = R.layout.layout_home_item_like_app)
    public static final int VT_LIKE_APP_ITEM = 4;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderTeleplayBtmText.class, layoutId = R.layout.layout_home_item_teleplay_with_btm_text)
    public static final int VT_TELEPLAY_BOTTOM_TEXT = 5;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderMovieFullWidth.class, layoutId = R.layout.layout_home_item_movie_full_width)
    public static final int VT_MOVIE_FULL_WIDTH = 6;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderGif.class, layoutId = R.layout.layout_home_item_gif)
    public static final int VT_GIF = 7;

    @ViewTypeInfo(holderClass = ViewHolderTitle.class, layoutId = R.layout.layout_home_item_title)
    public static final int VT_TITLE = 8;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderLikeNewsMarquee.class, layoutId = R.layout.layout_home_item_like_news_marquee)
    public static final int VT_LIKE_NEWS_MARQUEE = 9;

    /**
     * doOnCreateViewHolder does not use this holderClass or layoutId; it builds
     * ViewHolderBannerEffective from layout_home_item_banner_effective, and only the corner values
     * apply, which gives a left-top badge and no right-top one.
     */
    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = 0,
            holderClass = ViewHolderBanner.class, layoutId = R.layout.layout_home_item_banner)
    public static final int VT_BANNER = 10;

    @ViewTypeInfo(holderClass = ViewHolderPlayHistory.class, layoutId = R.layout.layout_home_item_play_history)
    public static final int VT_PLAY_HISTORY = 11;

    /**
     * VT_FAVOURITE and VT_CBA_TEAM_SUB reuse the play-history layout, each with its own holder
     * class.
     */
    @ViewTypeInfo(holderClass = ViewHolderFavorite.class, layoutId = R.layout.layout_home_item_play_history)
    public static final int VT_FAVOURITE = 12;

    @ViewTypeInfo(holderClass = ViewHolderUserLogin.class, layoutId = R.layout.layout_home_item_user_login)
    public static final int VT_USER_LOGIN = 13;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderBannerWithRightTitle.class, layoutId = R.layout.layout_home_item_banner_with_right_title)
    public static final int VT_BANNER_WITH_RIGHT_TITLE = 14;

    /**
     * Built by hand so the holder receives titleView; the annotation still supplies the corner
     * badges.
     */
    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderScheduleV2.class, layoutId = R.layout.layout_cba_schedule)
    public static final int VT_CBA_SCHEDULE = 15;

    @ViewTypeInfo(holderClass = ViewHolderTeamSub.class, layoutId = R.layout.layout_home_item_play_history)
    public static final int VT_CBA_TEAM_SUB = 16;

    @ViewTypeInfo(holderClass = ViewHolderUserSet.class, layoutId = R.layout.layout_home_item_user_set)
    public static final int VT_USER_SET = 17;

    @ViewTypeInfo(exLeftTop = R.layout.video_source, exRightTop = R.layout.vip_mark,
            holderClass = ViewHolderBannerPager.class, layoutId = R.layout.layout_home_item_banner_pager)
    public static final int VT_BANNER_PAGER = Integer.MAX_VALUE;
    /**
     * Built by hand with getFocusBorder(); this annotation sets no corners, so no badges are
     * added.
     */
    @ViewTypeInfo(holderClass = ViewHolderVerticalImage.class, layoutId = R.layout.layout_secondary_screen_video_v2)
    public static final int VT_TELEPLAY_WITH_EPISODE1 = 22;
    @ViewTypeInfo(holderClass = ViewHolderHorizontalImage.class, layoutId = R.layout.layout_horizontal_image)
    public static final int VT_HORIZONTAL_IMAGE = 49;

    private static final int BANNER_STYLE = 3;
    /**
     * Maps view type to annotation, filled once by the static block and only read afterwards; keys
     * must be distinct because put replaces any earlier entry with the same key.
     */
    private static final SparseArray<ViewTypeInfo> INJECT_MAP = new SparseArray<>();
    // map each annotated view type constant to its layout info
    static {
        // getDeclaredFields returns only this class's own fields, in no set order, so the map must
        // not depend on declaration order.
        Field[] fieldArray = HomeRecyclerViewAdapterV2.class.getDeclaredFields();
        for (Field field : fieldArray) {
            // The annotation is visible here only because ViewTypeInfo has RUNTIME retention;
            // fields without it, such as titleView, are skipped.
            ViewTypeInfo annotation = field.getAnnotation(ViewTypeInfo.class);
            if (annotation != null) {
                try {
                    // The fields are static, so getInt ignores its object argument and reads the
                    // constant, for example 49 for VT_HORIZONTAL_IMAGE.
                    int viewType = field.getInt(HomeRecyclerViewAdapterV2.class);
                    INJECT_MAP.put(viewType, annotation);
                } catch (Exception e) {
                    // A field that cannot be read is left out of the map, so its type falls back
                    // to VT_EMPTY's entry when holders are created.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Header view handed to each ViewHolderScheduleV2 when it is created; holders created before
     * setTitleView receive null.
     */
    private View titleView;

    public HomeRecyclerViewAdapterV2(Context context, TvRecyclerView recyclerView, List<CellItem> itemList) {
        super(context, recyclerView, itemList);
    }

    /**
     * Adds the annotation's corner badge layouts to a new holder. Nothing happens for a null info
     * or root view, or for a holder that does not implement CornerExtendable. Each badge is
     * inflated with no parent, so the badge root's layout attributes are not applied at inflate
     * time.
     */
    private void tryAddIncludedView(View rootView, ViewTypeInfo info,
                                    ExtendViewHolder targetHolder) {
        if (info == null || rootView == null) {
            return;
        }
        if (targetHolder instanceof CornerExtendable) {
            if (info.exLeftTop() != 0) {
                targetHolder.addExtendViewAdCorner(LayoutInflater.from(context).inflate(
                        info.exLeftTop(), null),
                        CornerExtendable.Corner.LEFT_TOP);
            }
            if (info.exRightTop() != 0) {
                targetHolder.addExtendViewAdCorner(LayoutInflater.from(context).inflate(
                        info.exRightTop(), null),
                        CornerExtendable.Corner.RIGHT_TOP);
            }
        }
    }

    @Override
    protected void doOnBindViewHolder(ExtendViewHolder holder, int pos) {
        // Holders that are not BaseHomeRecyclerViewHolder are left unbound.
        BaseHomeRecyclerViewHolder castHolder = holder instanceof BaseHomeRecyclerViewHolder
                ? (BaseHomeRecyclerViewHolder) holder : null;
        if (castHolder != null) {
            CellItem item = dataList.get(pos);
            // getItemViewType gives entries that are not HomeItemInfo the type VT_EMPTY, so a
            // HomeItemInfo is expected here.
            HomeItemInfo info = (HomeItemInfo) item;
            castHolder.bindView(info);
            // The item is stored as the view's plain tag and the holder under
            // R.id.twowayview_view_holder, so code that only has the item view can get back both.
            castHolder.itemView.setTag(item);
            castHolder.itemView.setTag(R.id.twowayview_view_holder, holder);
        }
    }

    /**
     * Example: type 49 finds VT_HORIZONTAL_IMAGE's entry, inflates layout_horizontal_image and
     * calls ViewHolderHorizontalImage(View). An unknown type such as 30 finds nothing and uses
     * VT_EMPTY's entry, which gives an EmptyViewHolder on the empty layout.
     */
    @Override
    protected ExtendViewHolder doOnCreateViewHolder(ViewGroup parent, int viewType) {
        ExtendViewHolder holder;
        View view;
        ViewTypeInfo info = INJECT_MAP.get(viewType);
        if (info == null) {
            info = INJECT_MAP.get(VT_EMPTY);
        }
        // These three types bypass the reflective path: their holders take extra constructor
        // arguments or, for the banner, use a different class and layout than the annotation
        // names.
        if (viewType == VT_BANNER) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_item_banner_effective,parent,false);
            holder = new ViewHolderBannerEffective(view);
        }else if (viewType == VT_CBA_SCHEDULE) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_cba_schedule, parent, false);
            holder = new ViewHolderScheduleV2(view, titleView);
        }else if (viewType == VT_TELEPLAY_WITH_EPISODE1) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_secondary_screen_video_v2, parent, false);
            holder = new ViewHolderVerticalImage(view, getFocusBorder());

        } else {
            try {
                // holderClass is a raw Class, so the constructor lookup is unchecked; if it names
                // a type that is not an ExtendViewHolder, the cast fails and control lands in the
                // catch.
                Class holderClass = info.holderClass();
                view = LayoutInflater.from(context).inflate(info.layoutId(), parent, false);
                // Needs a public constructor taking exactly a View. A missing constructor, an
                // inflate failure or an exception thrown by the constructor all fall back to the
                // EmptyViewHolder below.
                holder = (ExtendViewHolder) holderClass.getConstructor(View.class).newInstance(view);
            } catch (Exception e) {
                //inflate默认空白item
                view = LayoutInflater.from(context).inflate(R.layout.layout_home_item_empty, parent, false);
                holder = new EmptyViewHolder(view);
            }
        }
        // info is the annotation of the requested type, or VT_EMPTY's, even when the catch swapped
        // in an EmptyViewHolder.
        tryAddIncludedView(view, info, holder);
        return holder;
    }



    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids are not stable: an item that moves gets a new id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a HomeItemInfo whose getViewType() is 15 yields VT_CBA_SCHEDULE; any other kind
        // of entry yields VT_EMPTY.
        return dataList.get(position) instanceof HomeItemInfo ? ((HomeItemInfo) dataList.get(position)).getViewType() : VT_EMPTY;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    /**
     * RUNTIME retention is required for the static block's getAnnotation lookups, and the
     * annotation can be placed on fields only.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(value = ElementType.FIELD)
    public @interface ViewTypeInfo {
        Class holderClass();
        int layoutId();
        /**
         * 0 means no badge at that corner; tryAddIncludedView skips zero values.
         */
        int exLeftTop() default 0;
        int exRightTop() default 0;
    }
}
