// Stand-in for owen TvRecyclerView's SimpleOnItemListener (served by no registry), under the name the decompiler gave it.
package unnamed;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemListenerAdapter implements TvRecyclerView.OnItemListener {
}
