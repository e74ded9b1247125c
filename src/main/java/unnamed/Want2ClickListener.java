/*
 * Relays a tap on its view to selectWant2 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId2 on the publish screen: picks want 2.
 */
public class Want2ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want2ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant2();
	}
}
