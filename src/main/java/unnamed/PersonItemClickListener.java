/*
 * Passes only the tapped row's position to JoinedPerson.onPersonClick, ignoring the row view and
 * id, so the screen must look up the person at that position in its own list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.JoinedPerson;

/**
 * Taps on a person on JoinedPerson: opens their card.
 */
public class PersonItemClickListener implements AdapterView.OnItemClickListener {

	private final JoinedPerson joinedPerson;

	public PersonItemClickListener(JoinedPerson joinedPerson) {
		this.joinedPerson = joinedPerson;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		joinedPerson.onPersonClick(position);
	}
}
