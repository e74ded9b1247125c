/*
 * Map overlay that places one marker for each user with a position, picks the marker by gender,
 * and reports a tap as the tapped UserModel. The constructor fills two parallel lists, the map
 * items and the matching users. It then calls populate so that the base class reads them through
 * size and createItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

public class NearbyUserOverlay extends ItemizedOverlay {

	/**
	 * items and users keep the same length and order, so a tap index from the base class picks the
	 * user behind that marker.
	 */
	private List items;
	private List users;

	private UserClickListener listener;

    public NearbyUserOverlay(Context context, Drawable marker,
                             List users,
                             UserClickListener listener) {
        super(boundCenterBottom(marker));
        
        this.users = new ArrayList();
        this.listener = listener;
        this.items = new ArrayList();

        for (int i = 0; i < users.size(); i++) {
        	// users without a position are not placed on the map
        	if (0 == ((UserModel) users.get(i)).location.locLatitude
                    || 0 == ((UserModel) users.get(i)).location.locLongitude) {
        		continue;
        	}
			// Degrees become integer microdegrees, so 30.25 becomes 30250000. The item title is
			// the user id as text and the snippet is the account.
			OverlayItem item = new OverlayItem(new GeoPoint(
					(int)(((UserModel) users.get(i)).location.locLatitude * 1E06),
					(int)(((UserModel) users.get(i)).location.locLongitude * 1E06)),
					((UserModel) users.get(i)).userID + "",
                ((UserModel) users.get(i)).account
            );

			Drawable marakerItem = null;
			// Gender 1 and 2 pick their own markers; any other value gets the unknown marker.
			if (1 == ((UserModel) users.get(i)).gender) {
				marakerItem = context.getResources()
                    .getDrawable(R.drawable.default_user_on_map_man);
			} else if (2 == ((UserModel) users.get(i)).gender) {
				marakerItem = context.getResources()
                    .getDrawable(R.drawable.default_user_on_map_woman);
			} else {
				marakerItem = context.getResources()
                    .getDrawable(R.drawable.default_user_on_map_unknown);
			}
			// The bounds put the image's bottom centre on the point: a 40 by 60 marker gets -20,
			// -60, 20, 0.
			marakerItem.setBounds(-marakerItem.getIntrinsicWidth() / 2,
                -marakerItem.getIntrinsicHeight(),
                marakerItem.getIntrinsicWidth() / 2, 0);
			item.setMarker(marakerItem);

			this.items.add(item);
			this.users.add(users.get(i));
		}
        
        this.populate();
    }

    @Override
    protected boolean onTap(int index) {
    	listener.onUserClick((UserModel) users.get(index));
    	return true;
    }

    @Override
    protected OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    @Override
    public int size() {
        return items.size();
    }
}
