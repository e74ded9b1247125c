/*
 * Turns the server's answer to a route publish into feedback on the PublishRoute screen. Success
 * toasts, sets a result and closes the screen; failure only toasts the message and leaves the form
 * open for another try.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * Answer of publishing a route: PublishRoute closes with result 1119 and "paramsIsRefresh", so
 * that the screen that opened it (RouteMain) reloads its list.
 */
public class PublishCallback extends LoadCallback {

	private final PublishRoute publishRoute;

	public PublishCallback(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(publishRoute, "发布成功", Toast.LENGTH_SHORT).show();
		// setResult must run before finish for the opener to receive it, and the code and extra
		// key must match what the opener checks.
		publishRoute.setResult(1119, new Intent().putExtra("paramsIsRefresh", true));
		publishRoute.finish();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(publishRoute, strMsg, Toast.LENGTH_SHORT).show();
	}
}
