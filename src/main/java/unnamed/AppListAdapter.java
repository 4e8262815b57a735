/*
 * Fills list rows with an app's icon and name from an AppBean, and shows or hides an uninstall
 * mark on each row from one shared flag. A row is inflated only when no recycled convertView is
 * passed in; otherwise the recycled view is rebound.
 */
package unnamed;

import android.media.ViviTV.model.AppBean;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {

    /**
     * Read on every getView call, so rows already on screen show a change only after the list
     * rebinds them, for example after notifyDataSetChanged.
     */
    public boolean showUninstallMark;

    @Override
    public int getCount() {
        List<AppBean> list = null;

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        List<AppBean> list = null;

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_list_item, null);
        }
        List<AppBean> list = null;
        AppBean appBean = list.get(position);

        ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon_layout_app_list_item);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_app_name_layout_app_list_item);
        ImageView markView = (ImageView) convertView.findViewById(R.id.iv_uninstall_mark_layout_app_list_item);

        iconView.setImageDrawable(appBean.getIcon());
        nameView.setText(appBean.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so a row does not shift when the flag
        // flips.
        markView.setVisibility(showUninstallMark ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
