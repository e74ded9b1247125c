/*
 * Relays a tap on its view to selectWant11 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId11 on the publish screen: picks want 11.
 */
public class Want11ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want11ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant11();
	}
}
