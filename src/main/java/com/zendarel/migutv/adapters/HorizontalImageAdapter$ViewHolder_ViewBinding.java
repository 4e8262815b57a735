/*
 * Fills the annotated view fields of a HorizontalImageAdapter.ViewHolder by resource id and clears
 * them again on unbind; ButterKnife.bind in that holder's constructor creates an instance of this
 * class.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.widget.BlurringView;
import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class HorizontalImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HorizontalImageAdapter.ViewHolder target;

    public HorizontalImageAdapter$ViewHolder_ViewBinding(HorizontalImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the item view by id and throws if the view is missing or of another
        // type; the quoted string names the field in that error.
        target.blur_img = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blur_img'", BlurringView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", TextView.class);
        target.vShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow'");
    }

    @Override
    public void unbind() {
        HorizontalImageAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.blur_img = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvScore = null;
        target.ivYoutube = null;
        target.tvVip = null;
        target.vShadow = null;
    }
}
