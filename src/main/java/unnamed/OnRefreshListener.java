/*
 * A single-method callback, so a screen or a small class can answer the pull.
 */
package unnamed;

/**
 * Told by a BaseListView when the user has pulled its header down and let go: the screen reloads
 * its first page and then calls onRefreshComplete on the list.
 */
public interface OnRefreshListener {

	void onRefresh();
}
