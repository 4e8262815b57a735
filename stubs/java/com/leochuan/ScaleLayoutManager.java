// Stand-in for leochuan ScaleLayoutManager (served by no registry): pages shrink towards minScale as they move away from the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    public float minScale = 0.8f;

    public ScaleLayoutManager(Context context, int itemSpace, int orientation) {
        super(context, orientation, false);
        this.itemSpace = itemSpace;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(targetOffset) / mInterval);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
