/*
 * Map overlay for the nearby load that places one marker for each want with a position, chosen by
 * the owner's gender. A tap passes the tapped WantModel to MapStateCallback.onWantTap. items and
 * wants are filled in step, so an index means the same entry in both. populate runs only after
 * both lists are complete.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;
import com.veltelix.travel.model.WantModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

public class WantItemOverlay extends ItemizedOverlay {

	private List items;
	private List wants;
	private MapStateCallback listener;
	
    public WantItemOverlay(Context context, Drawable marker,
                           List wants,
                           MapStateCallback callback) {
        super(boundCenterBottom(marker));
        
        this.wants = new ArrayList();
        this.listener = callback;
        this.items = new ArrayList();

        for (int i = 0; i < wants.size(); i ++) {
        	// wants without a position are not placed on the map
        	if (0 == ((WantModel) wants.get(i)).latitude || 0 == ((WantModel) wants.get(i)).longitude) {
        		continue;
        	}
			// latitude and longitude go to GeoPoint unscaled, so wants must already carry integer
			// microdegrees. The title is the want code and the snippet is the owner's user id.
			OverlayItem item = new OverlayItem(new GeoPoint(
					((WantModel) wants.get(i)).latitude,
					((WantModel) wants.get(i)).longitude),
					((WantModel) wants.get(i)).code + "", ((WantModel) wants.get(i)).um.userID+"");

			Drawable marakerItem = null;
			if (1 == ((WantModel) wants.get(i)).um.gender) {
				marakerItem = context.getResources().getDrawable(R.drawable.default_user_on_map_man);
			} else if (2 == ((WantModel) wants.get(i)).um.gender) {
				marakerItem = context.getResources().getDrawable(R.drawable.default_user_on_map_woman);
			} else {
				marakerItem = context.getResources().getDrawable(R.drawable.default_user_on_map_unknown);
			}
			// The bounds anchor the marker's bottom centre on the point; for example a 30 by 48
			// marker gives -15, -48, 15, 0.
			marakerItem.setBounds(-marakerItem.getIntrinsicWidth() / 2, -marakerItem.getIntrinsicHeight(), marakerItem.getIntrinsicWidth() / 2, 0);
			item.setMarker(marakerItem);

			this.items.add(item);
			this.wants.add(wants.get(i));
		}
        
        this.populate();
    }

    @Override
    protected boolean onTap(int index) {
    	listener.onWantTap((WantModel) wants.get(index));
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
