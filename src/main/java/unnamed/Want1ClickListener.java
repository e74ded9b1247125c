/*
 * Relays a tap on its view to selectWant1 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId1 on the publish screen: picks want 1.
 */
public class Want1ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want1ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant1();
	}
}
