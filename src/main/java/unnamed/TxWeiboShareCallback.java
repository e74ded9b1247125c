/*
 * Casts the SDK result to ModelResult and logs a warning only when the post failed. A successful
 * share does nothing, and the user sees nothing in either case.
 */
package unnamed;

import android.util.Log;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/** Weibo's answer to sharing a message: a message that was not posted is logged with the reason. */
public class TxWeiboShareCallback implements HttpCallback {

	@Override
	public void onResult(Object result) {
		ModelResult answer = (ModelResult) result;
		if (!answer.isSuccess()) {
			Log.w("TxWeiboService", "not shared on Tencent Weibo: " + answer.getError_message());
		}
	}
}
