package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lvyou.ba.R;

import java.lang.ref.WeakReference;

/**
 * [点击刷新的弹框]
 * 
 */

public class RefreshView {
	/**
	 * Only the most recent view is tracked, weakly, so that it keeps no left screen; earlier ones
	 * stay hidden in their layouts.
	 */
	private static WeakReference<View> shown = new WeakReference<View>(null);

	public static void hideView() {
		View view = shown.get();
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	public static void showView(Context context, RefreshListener listener) {
		// 先让之前的View消失
		hideView();
		View view = LayoutInflater.from(context).inflate(R.layout.refresh_view_layout, null);
		shown = new WeakReference<View>(view);
	
		view.findViewById(R.id.refreshButt).setOnClickListener(
				new RefreshClickListener(listener));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				AppState.screenWidth / 4 * 3, AppState.screenHeight / 6);
		layoutParams.gravity = Gravity.CENTER;
		((Activity) context).addContentView(view, layoutParams);
	
	}
}
