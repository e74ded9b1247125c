package unnamed;

/**
 * Told by a BaseListView when the user has scrolled to its last row: the screen loads the next
 * page and then calls setLoadingMore(false) on the list. The screens name the method onLoadMore
 * or loadMore: a screen writes one of the two and the other calls it.
 */
public interface LoadMoreListener {

	default void onLoadMore() {
		loadMore();
	}

	default void loadMore() {
		onLoadMore();
	}
}
