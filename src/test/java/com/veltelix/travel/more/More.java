/*
 * Opens AppMore_ directly with no intent, so the more-part tests start from the more tab.
 */
package com.veltelix.travel.more;

import android.app.Activity;

import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.AppMore_;

/** Opens the more tab for the more part's tests. */
final class More {

	/** The more tab, as the main screen opens it. */
	static Activity tab() {
		return Steps.open(AppMore_.class, null);
	}
}
