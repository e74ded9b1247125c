/*
 * Relays a tap on its view to selectWant5 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId5 on the publish screen: picks want 5.
 */
public class Want5ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want5ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant5();
	}
}
