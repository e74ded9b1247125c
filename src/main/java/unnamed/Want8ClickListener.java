/*
 * Relays a tap on its view to selectWant8 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId8 on the publish screen: picks want 8.
 */
public class Want8ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want8ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant8();
	}
}
