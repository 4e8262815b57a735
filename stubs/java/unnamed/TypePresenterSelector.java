// Stand-in for leanback's ClassPresenterSelector (no registry serves leanback for the support library): a presenter per item class.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class TypePresenterSelector extends ViewPresenterSelector {
    private final Map<Class<?>, ViewPresenter> presenters = new LinkedHashMap<Class<?>, ViewPresenter>();

    public TypePresenterSelector addClassPresenter(Class<?> cls, ViewPresenter presenter) {
        presenters.put(cls, presenter);
        return this;
    }

    @Override
    public ViewPresenter getPresenter(Object item) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            if (presenters.containsKey(c)) {
                return presenters.get(c);
            }
        }
        return null;
    }

    /**
     * A presenter mapped to several classes repeats here; leanback's ClassPresenterSelector lists
     * each presenter once.
     */
    @Override
    public ViewPresenter[] getPresenters() {
        return presenters.values().toArray(new ViewPresenter[0]);
    }
}
