/*
 * Lists option strings rendered as HTML. One selected index is marked with a visible check image
 * and a highlight background, and setSelectedIndex moves that mark and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

public final class HtmlStringAdapter extends BaseAdapter{
	private String [] options;
    private int selected = -1;
    private Context context;

    /**
     * Any index is accepted; -1 or an index past the end simply marks no row.
     */
    public final void setSelectedIndex(final int index) {
	    selected = index;
	    notifyDataSetChanged();
    }


	public HtmlStringAdapter(final String [] options, final Context vc){
		// A null array becomes an empty one, so getCount returns 0.
		if(null != options){
			this.options = options;
		}else{
			this.options = new String[]{};
		}
		this.context = vc;
	}
	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int position) {
		return options[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so the selected mark never carries over into
		// another position's row.
		View view = LayoutInflater.from(context).inflate(R.layout.srt_set_item, null);
		TextView tv = (TextView) view.findViewById(R.id.srt_set_item_name);
		ImageView img = (ImageView) view.findViewById(R.id.srt_set_item_gou);
        if (selected == position) {
            img.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.filter_sleted);
        }
		tv.setText(Html.fromHtml(options[position]));
		return view;
	}

}
