// Stand-in for leanback's ArrayObjectAdapter (no registry serves leanback for the support library), under the name the decompiler gave it: a list of items and the presenters that show them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter {
    public ViewPresenterSelector presenterSelector;
    private final List<Object> items = new ArrayList<Object>();
    Runnable observer;

    public ItemAdapter() {
    }

    public ItemAdapter(final ViewPresenter presenter) {
        presenterSelector = new ViewPresenterSelector() {
            @Override
            public ViewPresenter getPresenter(Object item) {
                return presenter;
            }

            @Override
            public ViewPresenter[] getPresenters() {
                return new ViewPresenter[]{presenter};
            }
        };
    }

    public ItemAdapter(ViewPresenterSelector selector) {
        presenterSelector = selector;
    }

    public void setPresenterSelector(ViewPresenterSelector selector) {
        presenterSelector = selector;
        notifyArrayItemRangeChanged(0, size());
    }

    public void add(Object item) {
        items.add(item);
        notifyArrayItemRangeChanged(items.size() - 1, 1);
    }

    public Object get(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }

    /**
     * The range is ignored here: the one observer redraws everything, where leanback tells each
     * observer the range.
     */
    public void notifyArrayItemRangeChanged(int positionStart, int itemCount) {
        if (observer != null) {
            observer.run();
        }
    }
}
