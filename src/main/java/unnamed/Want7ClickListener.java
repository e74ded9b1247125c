/*
 * Relays a tap on its view to selectWant7 on the publish screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The want button wantId7 on the publish screen: picks want 7.
 */
public class Want7ClickListener implements View.OnClickListener {

	final PublishWant page;

	public Want7ClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.selectWant7();
	}
}
