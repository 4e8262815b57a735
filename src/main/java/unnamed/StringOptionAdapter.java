/*
 * Lists option strings with one selected index marked by a check image and a highlight background.
 * mode decides how each string is shown: as HTML for 1, or as the part after the last slash for 2.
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

public final class StringOptionAdapter extends BaseAdapter{
	private String [] options;
	private int mode;
    private int selected = -1;
    private Context context;

    public final void setSelectedIndex(final int index) {
	    selected = index;
	    notifyDataSetChanged();
    }


	/**
	 * mode is stored as given; values other than 1 and 2 leave the row text untouched.
	 */
	public StringOptionAdapter(final String [] options, Context vc,int mode){
		if(null != options){
			this.options = options;
		}else{
			this.options = new String[]{};
		}
		this.mode = mode;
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
		View view = LayoutInflater.from(context).inflate(R.layout.srt_set_item, null);
		TextView tv = (TextView) view.findViewById(R.id.srt_set_item_name);
		 ImageView img = (ImageView) view.findViewById(R.id.srt_set_item_gou);

        // Rows are freshly inflated on each call, so only the selected position gets the mark.
        if (selected == position) {
            img.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.filter_sleted);
        }

		if(1 == mode){
			tv.setText(Html.fromHtml(options[position]));
		}else if(2 == mode){
			// Takes the text after the last slash: "subs/movie.srt" shows "movie.srt". A string
			// with no slash is shown whole, because lastIndexOf returns -1 and the start becomes
			// 0.
			String srtpath = options[position].substring(options[position].lastIndexOf("/")+1, options[position].length());
			tv.setText(new String(srtpath));
			// The full string stays on the text view's tag, so the complete path can still be read
			// from the row.
			tv.setTag(options[position]);
		}

		return view;
	}
}
