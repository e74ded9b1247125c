/*
 * Relays a tap on its view to selectWant12 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId12 on the publish screen: picks want 12.
 */
public class Want12ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want12ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant12();
	}
}
