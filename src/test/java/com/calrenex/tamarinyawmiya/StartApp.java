/*
 * Starts the app's launcher activity the way the launcher would, then prints every visible text
 * and saves the drawn screen as a PNG. Native graphics mode is set so that drawing to the Canvas
 * produces real pixels.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, prints the texts on its screen and writes target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The launcher activity is resolved from the manifest instead of being named, so the test
		// follows whichever activity carries the launcher category.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// If several activities match, the first is used. If none match, get(0) throws and the
		// test fails.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume and makes it visible, so the
		// views are laid out with a real size.
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();
		View screen = activity.getWindow().getDecorView();
		print(screen);
		// The decor view needs a laid-out, non-zero size here, because createBitmap rejects a
		// width or height of zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory of the test run.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// The quality argument is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	private static void print(View view) {
		// isShown leaves out text views that are hidden themselves or sit under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		// Children are visited depth-first, so texts print in view-tree order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
