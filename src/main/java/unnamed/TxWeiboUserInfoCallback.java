/*
 * Casts each SDK result to String and passes it to the wrapped callback's onSuccess; every result
 * takes that path.
 */
package unnamed;

import com.tencent.weibo.sdk.android.network.HttpCallback;

/** Weibo's answer to asking for the Weibo account's profile, handed on as text to the app's callback. */
public class TxWeiboUserInfoCallback implements HttpCallback {

	final LoadCallback callback;

	public TxWeiboUserInfoCallback(LoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		callback.onSuccess((String) result);
	}
}
