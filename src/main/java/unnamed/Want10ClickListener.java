/*
 * Relays a tap on its view to selectWant10 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId10 on the publish screen: picks want 10.
 */
public class Want10ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want10ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant10();
	}
}
