/*
 * Lists ShooterSRTBean entries by title in an AdapterView, inflating a new row for every position.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.ShooterSRTBean;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;

public final class SrtListAdapter extends BaseAdapter{
	private ArrayList<ShooterSRTBean> total;
	// 上下文
	private Context context;

	/**
	 * Holds only the title view of the most recent row built by getView.
	 */
	private TextView tv;

	  /**
     * 获取数据
     * 
     * @param i
     */
    public ShooterSRTBean getSrtBean(int i) {
		// Throws for an index outside the list rather than returning null.
		return total.get(i);
	}

	public SrtListAdapter(Context c,final ArrayList<ShooterSRTBean> list){
        // A null list becomes an empty one, so getCount returns 0.
        if (list == null) {
            this.total = new ArrayList<ShooterSRTBean>();
        } else {
            this.total = list;
        }
		context = c;
    }
	@Override
	public int getCount() {
		return total.size();
	}

	@Override
	public Object getItem(int pos) {
		return getSrtBean(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = LayoutInflater.from(context).inflate(R.layout.search_srt_item, null);
		
		//字幕名称
		tv = (TextView)view.findViewById(R.id.srtName);
		// A null entry still produces a row, only without a title set.
		if (total.get(position) != null) {
			tv.setText(total.get(position).getTitle());
		}
		return view;
	}
}
