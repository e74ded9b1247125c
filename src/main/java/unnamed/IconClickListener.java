/*
 * Forwards the click to PersonInfoCard.onIconClick, which chooses between the large picture and
 * settings. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The picture (iconImg) of a person's card: shows it large, or opens settings on one's own card.
 */
public class IconClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public IconClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.onIconClick();
	}
}
