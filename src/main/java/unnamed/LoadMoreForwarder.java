/*
 * Connects the adapter's load-more callback to the fragment's doLoadMoreData, passing the same
 * adapter through.
 */
package unnamed;

final class LoadMoreForwarder implements BaseItemAdapter.LoadCallback {
    private BaseHomeItemFragment fragment;

    LoadMoreForwarder(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore(BaseItemAdapter adapter) {
        fragment.doLoadMoreData(adapter);
    }
}
