/*
 * Switches a BaseActivityGroup to the tab whose index was fixed when the listener was built.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.app.BaseActivityGroup;

/**
 * A tab of a BaseActivityGroup: shows that tab's screen.
 */
public class BaseTabClickListener implements View.OnClickListener {

	final BaseActivityGroup group;
	final int index;

	public BaseTabClickListener(BaseActivityGroup group, int index) {
		this.group = group;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Every tab needs its own listener instance, because the index cannot change.
		group.showTab(index);
	}
}
