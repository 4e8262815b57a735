/*
 * Binds FAQ categories to focusable RecyclerView rows. Each row shows one name, chosen by the
 * app-wide language id. The holder finds the name view once, at inflation.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ProblemBean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;

/**
 * FAQ categories (left list of the FAQ screen); English names when the language is English.
 */
public final class ProblemTypeAdapter extends RecyclerView.Adapter<ProblemTypeAdapter.Holder> {
    private Context context;
    private ArrayList<ProblemBean> items;

    public ProblemTypeAdapter(Context context, ArrayList<ProblemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item, parent, false);
        // Made focusable in code, so each row can take key focus whatever the layout file sets.
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProblemBean bean = items.get(position);
        // Only language id 3 selects the English name; every other id shows the item name.
        holder.name.setText(MainApp.langId == 3 ? bean.getEngName() : bean.getItemName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }
}
