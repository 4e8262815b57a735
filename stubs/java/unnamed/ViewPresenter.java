// Stand-in for leanback's Presenter (no registry serves leanback for the support library), under the name the decompiler gave it: makes and binds the view of one item.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPresenter {
    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);
}
