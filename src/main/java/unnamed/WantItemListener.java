/*
 * Callback interface with one method, given a want and its row's new checked state.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;

/**
 * Hears the ticking or clearing of a row's check box in WantInviteAdapter (the want of a nearby
 * user).
 */
public interface WantItemListener {

	void onWantChecked(WantModel want, boolean checked);
}
