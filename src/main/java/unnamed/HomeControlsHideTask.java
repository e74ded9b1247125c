/*
 * A Runnable that, when run, calls HomePage's static hideControls for the page it holds.
 */
package unnamed;

import com.veltelix.travel.ui.HomePage;

/**
 * Hides the home map's zoom buttons again some time after they were shown.
 */
public class HomeControlsHideTask implements Runnable {

	final HomePage page;

	public HomeControlsHideTask(HomePage page) {
		this.page = page;
	}

	@Override
	public void run() {
		HomePage.hideControls(page);
	}
}
