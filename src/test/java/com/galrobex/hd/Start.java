/*
 * Drives the app screen by screen in Robolectric. It opens the launch intent's activity, then
 * waits for that screen to start another and opens that one, until a screen starts nothing within
 * five seconds. Each screen's visible texts are printed as it is left, and the last screen's
 * window is drawn into a bitmap and written as a PNG.
 */
package com.galrobex.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrobex.hd.base.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher does: App.onCreate, then the launcher
 * activity of the manifest, then each screen that the open screen starts, with the feed stand-in
 * and external storage mounted as on a device. Prints each screen's texts and saves a PNG of the
 * last one to target/start.png. Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class Start {

	@Test
	public void start() throws Exception {
		Feed.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// follow prints the current screen before it returns, so every screen, the last one
		// included, is printed once.
		for (Intent next = follow(screen); next != null; next = follow(screen)) {
			screen = open(next);
		}

		View decor = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; native graphics mode makes draw produce
		// real pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The folder comes from the app.buildDir system property, with target when that is unset.
		File png = new File(System.getProperty("app.buildDir", "target"), "start.png");
		FileOutputStream out = new FileOutputStream(png);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("[start] picture: " + png.getAbsolutePath());
	}

	private static Activity open(Intent intent) throws Exception {
		// The class is resolved by name from the intent's component, so the intent must name its
		// component explicitly.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Runs the main looper, where the loader's downloads post their results, until the screen
	 * starts another, 5 s at most; prints the screen and returns what it started, or null.
	 */
	private static Intent follow(Activity screen) throws InterruptedException {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// The check runs before the first sleep, so a screen that started another during setup
		// returns at once.
		for (long end = System.nanoTime() + 5_000_000_000L; next == null && System.nanoTime() < end; next = shadowOf(screen).getNextStartedActivity()) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("[start] screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		return next;
	}

	private static void print(View view) {
		// Hidden or gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// A view without an id is printed under the entry name of android.R.id.empty, since
			// getResourceEntryName needs a real id; the hint is added only when set.
			System.out.println("[start] " + view.getClass().getSimpleName() + " "
					+ view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.empty : view.getId())
					+ ": " + text.getText() + (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
