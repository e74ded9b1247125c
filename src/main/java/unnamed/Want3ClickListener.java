/*
 * Relays a tap on its view to selectWant3 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId3 on the publish screen: picks want 3.
 */
public class Want3ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want3ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant3();
	}
}
