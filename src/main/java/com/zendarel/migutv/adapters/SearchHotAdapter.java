package com.zendarel.migutv.adapters;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.ProblemBean;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * Hot search words on the search screen; each item shows the word (its value holds the pinyin
 * initials that a click searches for).
 */
public class SearchHotAdapter extends AbstractBaseAdapter<ProblemBean, SearchHotAdapter.ViewHolder> {
    public SearchHotAdapter(SearchActivity activity, List<ProblemBean> hotWords) {
        super(hotWords);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hot_word_list_item;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, ProblemBean bean) {
        holder.word.setText(bean.getItemName());
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;

        ViewHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.tv_word_layout_hot_word_list_item);
        }
    }
}
