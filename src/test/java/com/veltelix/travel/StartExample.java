/*
 * A single test that launches the app as the home screen would, prints what the first screen shows
 * and renders its window to a PNG. launch() and visibleTexts() are also used by Steps, so other
 * tests start the app and read screens through the same code.
 */
package com.veltelix.travel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone would, with Robolectric standing in for the phone: the server
 * replacement runs, the launcher screen that the manifest names opens, its visible texts are
 * printed and a screenshot is saved as target/start-screen.png.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void start() throws Exception {
		Activity screen = launch();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : visibleTexts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
		// mkdirs creates the target folder if it is missing; opening the output stream would fail
		// without it.
		File shot = new File("target/start-screen.png");
		shot.getParentFile().mkdirs();
		View root = screen.getWindow().getDecorView();
		// The bitmap is sized from the laid-out decor view; the NATIVE graphics mode set on the
		// class is what lets the canvas draw real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(shot);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + shot.getAbsolutePath());
	}

	/** Opens the manifest's launcher activity, as the phone's home screen does. */
	public static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives the manifest's MAIN/LAUNCHER activity; Steps.open loads
		// its class by name and opens it.
		return Steps.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** The texts (or, for an empty field, its hint in brackets) of the views a user sees. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<String>();
		// isShown is false when the view or any ancestor is not visible, so a hidden group's whole
		// subtree is skipped.
		if (!view.isShown()) {
			return texts;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			if (textView.getText().length() > 0) {
				texts.add(textView.getText().toString());
			} else if (textView.getHint() != null && textView.getHint().length() > 0) {
				texts.add("[" + textView.getHint() + "]");
			}
		}
		if (view instanceof ViewGroup) {
			// Children are walked depth-first in index order, the order the tests' expected lines
			// follow.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
