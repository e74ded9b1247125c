/*
 * Base for request callbacks: only onSuccess must be written, and onStart, onError and onFinish do
 * nothing unless overridden.
 */
package unnamed;

/**
 * Receives the answer of one server request, always on the main thread: onStart before the request
 * goes out, then onSuccess with the answer's data as text or onError, then onFinish.
 */
public abstract class LoadCallback {

	public void onStart() {
	}

	/**
	 * result is the answer's data as text; subclasses parse it themselves.
	 */
	public abstract void onSuccess(String result);

	/**
	 * t is the transport failure, or a plain Exception holding the server's message when the server
	 * refused the request; strMsg is that message.
	 */
	public void onError(Throwable t, String strMsg) {
	}

	public void onFinish() {
	}
}
