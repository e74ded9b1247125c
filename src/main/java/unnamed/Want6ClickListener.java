/*
 * Relays a tap on its view to selectWant6 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId6 on the publish screen: picks want 6.
 */
public class Want6ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want6ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant6();
	}
}
