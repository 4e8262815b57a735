/*
 * Holder for the demo item layout; it looks up its text view once at construction so binding can
 * reuse it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;

public final class DemoViewHolder extends ExtendViewHolder {

    public TextView textView;

    public DemoViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_content_layout_demo_recycler_item);
    }

}
