/*
 * Shows a list of areas, one row per AreaInfo, with its name in a single text view. The caller's
 * list is kept by reference, so changes appear after notifyDataSetChanged. It must be non-null,
 * since getCount calls size on it.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.AreaInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

public final class AreaListAdapter extends BaseAdapter {
    private Context context;
    private List<AreaInfo> areas;

    public AreaListAdapter(Context context, List<AreaInfo> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation and only have their text replaced below.
        if (convertView == null) {
            // 填充子选项布局
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_area_list_item, null);
        }
        AreaInfo areaInfo = areas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_area_name_layout_area_list_item)).setText(areaInfo.getName());
        return convertView;
    }
}
