/*
 * Callback contract between a BaseListView and the screen that owns it.
 */
package unnamed;

/**
 * Told by a BaseListView when the user has scrolled to its last row: the screen loads the next
 * page and then calls setLoadingMore(false) on the list.
 */
public interface LoadMoreListener {

	void onLoadMore();
}
