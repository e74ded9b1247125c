/*
 * Shows an animated loading image centred over an activity's content, stored under a long key so
 * the caller can hide its own image later. showView first hides any image under the same key and
 * the refresh box, then adds a new view and stores it in the map. hideView takes the view out of
 * the map and sets it to GONE. The animation field is static and shared, so each showView points
 * it at the newest view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lvyou.ba.R;

import java.util.HashMap;
import java.util.Map;

public class LoadingIndicator {
	private static ImageView loadingView;
	static AnimationDrawable animation;
	/**
	 * A raw map from boxed Long keys to ImageViews.
	 */
	private static Map loadingViews = new HashMap();
	private static ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawListener();
	

	
	/**
	 * 隐藏与该ID对应的加载View
	 */
	public static void hideView(long key){
		// ID 0 is never hidden here, even though showView stores it. A hidden view is forgotten.
		if(key != 0 && loadingViews.get(key) != null){
			((ImageView)loadingViews.remove(key)).setVisibility(View.GONE); 
		}
		
	}
	
	public static void showView(Context context,long key){
		//先让之前的View消失
		hideView(key);
		RefreshView.hideView();//隐藏刷新的点击框
		loadingView = new ImageView(context);
		loadingView.setBackgroundResource(R.anim.loading_animation);
		animation = (AnimationDrawable) loadingView.getBackground();
		// The one shared pre-draw listener is registered on each new view's tree observer.
		loadingView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		((Activity)context).addContentView(loadingView, layoutParams);
		loadingViews.put(key,loadingView);//保存每个ID对应的View
		return;
	}
	
}
