// Stand-in for leanback's SearchOrbView (no registry serves leanback for the support library): the search button of a browse screen, tinted by its Colors.
package android.support.v17.leanback.widget;

import android.content.Context;
import android.widget.ImageView;

public class SearchOrbView extends ImageView {
    public static class Colors {
        public final int color;

        public Colors(int color) {
            this.color = color;
        }
    }

    public SearchOrbView(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_menu_search);
        setFocusable(true);
    }

    public void setOrbColors(Colors colors) {
        // Fills the background; leanback tints its orb.
        setBackgroundColor(colors.color);
    }
}
