/*
 * Relays a tap on its view to selectWant9 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId9 on the publish screen: picks want 9.
 */
public class Want9ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want9ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant9();
	}
}
