/*
 * There are two overloads: the one without an exception only shows the network message, and the
 * one with an exception also logs it, with its stack trace, under the ErrorHandler tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Tells the user that a load went wrong: a toast, and for an answer that could not be read the
 * error goes to the log as well.
 */
public class ErrorHandler {

	public static void showError(Context context) {
		Toast.makeText(context, "网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	public static void showError(Context context, Exception error) {
		Log.e("ErrorHandler", "unreadable answer", error);
		Toast.makeText(context, "数据有误，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
