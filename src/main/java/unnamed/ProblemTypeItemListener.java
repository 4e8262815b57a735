/*
 * Scales the selected FAQ category row up to 1.1 and the row losing selection back to 1.0. When
 * the selected category's value differs from the current FAQ type, it stores the new type and
 * starts a task to load that category's data.
 */
package unnamed;

import android.media.ViviTV.activity.FaqTypeListActivity;
import android.media.ViviTV.model.ProblemBean;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Selecting a FAQ category loads its questions into the right list.
 */
public final class ProblemTypeItemListener implements TvRecyclerView.OnItemListener {
    private FaqTypeListActivity activity;

    public ProblemTypeItemListener(FaqTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();
        ProblemBean bean = (ProblemBean) FaqTypeListActivity.getProblemList(activity).get(position);
        // TextUtils.equals treats two nulls as equal, so reselecting the same category starts no
        // reload, even when its value is null.
        if (!TextUtils.equals(bean.getItemValue(), FaqTypeListActivity.getFaqType(activity))) {
            FaqTypeListActivity.setFaqType(activity, bean.getItemValue());
            activity.new LoadFaqDataTask().execute();
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
