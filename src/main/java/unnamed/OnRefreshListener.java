package unnamed;

/**
 * Told by a BaseListView when the user has pulled its header down and let go: the screen reloads
 * its first page and then calls onRefreshComplete on the list. The screens name the method
 * onRefresh or refresh: a screen writes one of the two and the other calls it.
 */
public interface OnRefreshListener {

	default void onRefresh() {
		refresh();
	}

	default void refresh() {
		onRefresh();
	}
}
