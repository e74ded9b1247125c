/*
 * Relays a tap on its view to selectWant4 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId4 on the publish screen: picks want 4.
 */
public class Want4ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want4ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant4();
	}
}
