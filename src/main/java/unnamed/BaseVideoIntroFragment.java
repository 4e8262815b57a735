/*
 * Base for video introduction screens: it inflates a layout chosen by the subclass, finds the
 * shared poster and text views by fixed ids, and fills them from detailInfo. Subclasses supply the
 * layout and wire their own views in initViews before any binding. They receive onContentBound
 * once the fields are filled, which is skipped entirely when detailInfo is null.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

public abstract class BaseVideoIntroFragment extends VideoDetailBaseFragment {
    /* 视频首屏，点播封面 */
    protected ImageView poster;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        logDebug("onCreateView");

        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        contentView = inflater.inflate(getLayoutId(), null);
        poster = (ImageView) contentView
                .findViewById(R.id.iv_poster_layout_fragment_video_introduction);
        tv1 = (TextView) contentView
                .findViewById(R.id.tv_name_layout_fragment_video_introduction);
        tv2 = (TextView) contentView
                .findViewById(R.id.tv_year_layout_fragment_video_introduction);
        tv3 = (TextView) contentView
                .findViewById(R.id.tv_area_layout_fragment_video_introduction);
        tv4 = (TextView) contentView
                .findViewById(R.id.tv_director_layout_fragment_video_introduction);
        tv5 = (TextView) contentView
                .findViewById(R.id.tv_actors_layout_fragment_video_introduction);

        introduce = (TextView) contentView
                .findViewById(R.id.tv_introduce_layout_fragment_video_introduction);

        iv1 = (ImageView) contentView
                .findViewById(R.id.iv_divider_1_layout_fragment_video_introduction);
        // Called before the data is bound, so subclass views are ready by the time onContentBound
        // runs.
        initViews(contentView);
        logDebug("asgUIVl");
        if (detailInfo != null) {
            // Subclasses override isPosterHidden to skip loading the cover image.
            if (!isPosterHidden()) {
                ImageLoader.loadImage(poster, detailInfo.img);
            }
            tv1.setText(detailInfo.title);
            tv2.setText(detailInfo.year);

            // An empty year also hides the divider next to it, when the layout has one.
            if (TextUtils.isEmpty(detailInfo.year) && iv1 != null) {
                iv1.setVisibility(View.GONE);
            }

            // Area is shown as the label plus the raw value, without the placeholder used for
            // director and actors.
            tv3.setText(getString(R.string.newvod_arealable) + detailInfo.area);
            String director = TextUtils.isEmpty(detailInfo.director) ? getString(R.string.details_no_info)
                    : detailInfo.director;
            // The director view may be absent from a subclass layout, so it is null-checked before
            // use.
            if(tv4 != null){
                tv4.setText(director);
            }

            String actor = TextUtils.isEmpty(detailInfo.actor) ? getString(R.string.details_no_info)
                    : detailInfo.actor;
            tv5.setText(actor);

            // The synopsis is HTML; when it is empty, the layout's own text is left in place.
            if (!TextUtils.isEmpty(detailInfo.info)) {
                introduce.setText(Html.fromHtml(detailInfo.info));
            }
            onContentBound();
        }
        logError("asgUIVl");
        logError("onCreateView");
        return contentView;
    }

    /**
     * Returns false by default so the poster is shown; subclasses return true to leave it
     * unloaded.
     */
    protected boolean isPosterHidden() {
        return false;
    }

    private View contentView;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView introduce;
    private ImageView iv1;

    protected abstract int getLayoutId();

    protected abstract void initViews(View contentView);

    protected abstract void onContentBound();
}
