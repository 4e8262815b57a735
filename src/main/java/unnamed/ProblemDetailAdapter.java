/*
 * Binds a list of FAQ entries to RecyclerView rows, each showing a title and an answer rendered
 * from HTML. The holder looks up both text views once, when the row is inflated.
 */
package unnamed;

import android.media.ViviTV.model.ProblemDetailBean;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;

/**
 * Questions and answers of one FAQ category.
 */
public final class ProblemDetailAdapter extends RecyclerView.Adapter<ProblemDetailAdapter.Holder> {
    private ArrayList<ProblemDetailBean> items;

    public ProblemDetailAdapter(ArrayList<ProblemDetailBean> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProblemDetailBean bean = items.get(position);
        holder.title.setText(bean.getFaqTitle());
        // A null answer shows empty text. Anything else is parsed as HTML, so tags render as
        // formatting rather than as literal markup.
        holder.content.setText(bean.getFaqContent() == null ? "" : Html.fromHtml(bean.getFaqContent()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return items == null ? 0 : items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_faq_title);
            content = (TextView) itemView.findViewById(R.id.tv_faq_content);
        }
    }
}
