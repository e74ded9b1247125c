/*
 * Has one method, which each screen's own refresh handler implements.
 */
package unnamed;

/**
 * Told when the user taps the button of the click-to-refresh box that RefreshView shows over a
 * screen that has nothing to show: the screen loads its data again.
 */
public interface RefreshListener {

	void onRefresh();
}
