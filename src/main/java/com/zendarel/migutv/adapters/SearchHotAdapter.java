package com.zendarel.migutv.adapters;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.ProblemBean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * Hot search words on the search screen; each item shows the word (its value holds the pinyin
 * initials that a click searches for). Items carry no click listener of their own, so the list's
 * item listener (set by the screen) gets the clicks.
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {
    /**
     * Kept as given, not copied: changes to the list show only after the adapter is notified.
     */
    private final List<ProblemBean> hotWords;

    /**
     * The activity argument is not kept.
     */
    public SearchHotAdapter(SearchActivity activity, List<ProblemBean> hotWords) {
        this.hotWords = hotWords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hot_word_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list must not shrink without a notify, or get throws for a position that is gone.
        holder.word.setText(hotWords.get(position).getItemName());
    }

    @Override
    public int getItemCount() {
        return hotWords.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;

        ViewHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.tv_word_layout_hot_word_list_item);
        }
    }
}
