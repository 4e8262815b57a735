package unnamed;

import java.util.List;

/** Gives a PullRefreshRecyclerView its next items (called off the main thread). */
public interface ItemProvider {
    /**
     * This runs off the main thread, so implementations must not touch views.
     */
    List<? extends Object> getItems();
}
