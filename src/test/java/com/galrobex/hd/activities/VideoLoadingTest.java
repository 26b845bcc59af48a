/*
 * Runs the video loading screens against the feed started by Feed.start(), on a display qualifier
 * whose size gives the 480x800 prefix in every video file name. The first test lets the loader
 * download all nine videos, then opens the weather detail screen it starts and checks that the
 * video chosen for the stored weather plays. The second creates the files first, so the loader
 * moves on at once, and then cuts the network to check that the loader stays put.
 * VideoHolder.INSTANCE is shared state: calculateCurrentVideoSize sets the folder that
 * getVideoRootPath returns and that every test reads.
 */
package com.galrobex.hd.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galrobex.hd.Feed;
import com.galrobex.hd.R;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.VideoHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The video loading screens on a 480x800 display, through the feed's https video host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class VideoLoadingTest {

	/**
	 * The nine weather videos the loader expects; both the download count of 9 and the pre-created
	 * files rely on this list being complete.
	 */
	static final String[] NAMES = { "partly_cloudy_night", "rain_night", "clear_night", "thunder", "snow",
			"partly_cloudy", "rain", "overcast", "clear" };

	/** Before the JVM's first TLS use: the default SSLContext reads javax.net.ssl.trustStore once. */
	@BeforeClass
	public static void startFeed() throws Exception {
		Feed.start();
	}

	@Test
	public void downloadsTheMissingVideosThenTheWeatherScreenPlaysItsVideo() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A stored city and region let the weather detail screen that follows load its weather by
		// name.
		SettingsPref.setSettingsCity(app, "Paris");
		SettingsPref.setSettingsRegion(app, "France");
		// Only create is run, so the status text can be read before start begins the loading.
		ActivityController<VideoLoadingWeatherDetailActivity> controller = Robolectric.buildActivity(VideoLoadingWeatherDetailActivity.class).create();
		Activity screen = controller.get();
		assertEquals("Start video loading", status(screen));
		controller.start().resume().visible();
		ProgressBar bar = (ProgressBar) screen.findViewById(R.id.status_progress);
		// Loading runs off the main thread and the screen finishes when all videos are present, so
		// finishing is the signal to stop idling.
		idleUntil(screen::isFinishing);
		assertEquals("Video loaded 9/9", status(screen));
		assertEquals(9, bar.getProgress());
		File folder = VideoHolder.INSTANCE.getVideoRootPath();
		for (String name : NAMES) {
			File file = new File(folder, "480x800_" + name + ".3gp");
			// Each file must hold the feed's body that names that same file, which shows that
			// every video came from its own request.
			assertTrue(new String(Files.readAllBytes(file.toPath())).contains("FeedServer video " + file.getName()));
		}
		Intent weather = shadowOf(screen).getNextStartedActivity();
		assertEquals(WeatherDetailActivity.class.getName(), weather.getComponent().getClassName());
		// Exactly one activity is started, the detail screen, and nothing after it.
		assertNull(shadowOf(screen).getNextStartedActivity());

		Activity detail = Robolectric.buildActivity(WeatherDetailActivity.class, weather).setup().get();
		VideoView video = (VideoView) detail.findViewById(R.id.video);
		// The video path is set only after the detail screen's weather has loaded, so the test
		// waits for it rather than reading it at once.
		idleUntil(() -> shadowOf(video).getVideoPath() != null);
		String icon = PremiumWeatherDAO.getPremiumWeather().getCurrentCondition().getWeatherIconUrl();
		// The expected name runs from the current condition's icon through IconHolder to
		// VideoHolder, the same mapping the screen uses.
		String name = VideoHolder.INSTANCE.getVideoNameByWeatherIcon(IconHolder.INSTANCE.getWeatherIcon(icon));
		assertEquals(new File(folder, "480x800_" + name + ".3gp").getPath(), shadowOf(video).getVideoPath());
	}

	@Test
	public void opensTheCityScreenAtOnceWhenAllArePresentAndStaysWithoutConnection() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Computes the size prefix and the root folder before any files are made there; without it
		// getVideoRootPath would have no folder to return.
		VideoHolder.INSTANCE.calculateCurrentVideoSize(app);
		for (String name : NAMES) {
			// Empty files are enough, because the loader only checks that each file exists and
			// sets the progress to 9 without downloading.
			new File(VideoHolder.INSTANCE.getVideoRootPath(), "480x800_" + name + ".3gp").createNewFile();
		}
		Activity screen = Robolectric.buildActivity(VideoLoadingActivity.class).create().get();
		assertEquals(SelectWeatherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(9, ((ProgressBar) screen.findViewById(R.id.status_progress)).getProgress());

		// A null active network is read as no connection, so the loader shows the message, starts
		// nothing and stays open.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen = Robolectric.buildActivity(VideoLoadingActivity.class).setup().get();
		assertEquals("No internet connection", status(screen));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void withoutExternalStorageTheVideosGoToTheAppsOwnStorage() {
		Context app = RuntimeEnvironment.getApplication();
		// With external storage unmounted, the recomputed root must fall under the app's own data
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		VideoHolder.INSTANCE.calculateCurrentVideoSize(app);
		assertTrue(VideoHolder.INSTANCE.getVideoRootPath().getPath().startsWith(app.getApplicationInfo().dataDir));
	}

	/** Runs the main looper, where HttpClient and AsyncTask post their results, for 10 s at most. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The condition is checked before each round and the loop sleeps 20 ms between rounds to
		// let worker threads post; when 10 s pass it just returns, and the caller's assertions
		// report the failure.
		for (long end = System.nanoTime() + 10_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String status(Activity screen) {
		return ((TextView) screen.findViewById(R.id.status_text)).getText().toString();
	}
}
