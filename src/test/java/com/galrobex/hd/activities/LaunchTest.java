/*
 * Checks where the launcher entry leads. The first MainActivity goes to the video loader and
 * finishes, and a later one goes to the weather screen. A later launch with stored video files
 * plays the file named for the current weather.
 */
package com.galrobex.hd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.galrobex.hd.Feed;
import com.galrobex.hd.R;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.video.VideoVO;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.VideoHolder;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

	@Test
	public void firstLaunchOpensTheVideoLoaderLaterOnesTheWeatherScreen() {
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(VideoLoadingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		// Nothing is reset between the two builds, so the different target comes from what the
		// first run left in the app's state.
		main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(WeatherDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** A later launch in a new process, where no loader screen computed the video size and folder. */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void laterLaunchPlaysTheStoredVideoOfTheCurrentWeather() throws Exception {
		Feed.start();
		SettingsPref.setFirstLaunch(context, false);
		SettingsPref.setSettingsCity(context, "Tokyo");
		SettingsPref.setSettingsRegion(context, "Japan");
		// The size is computed here only to find the folder, where one empty file per video name
		// is created with the 480x800 prefix the final assert expects.
		VideoHolder.INSTANCE.calculateCurrentVideoSize(context);
		final File folder = VideoHolder.INSTANCE.getVideoRootPath();
		for (String name : VideoLoadingTest.NAMES) {
			new File(folder, "480x800_" + name + ".3gp").createNewFile();
		}
		// Clearing the folder and putting in a 1280x800 size unlike the files' prefix makes the
		// assert pass only if the launch works out both again.
		reset("rootVideoPath", null);
		reset("currentVideoSize", new VideoVO(1280, 800));

		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Activity detail = Robolectric.buildActivity(WeatherDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		VideoView video = (VideoView) detail.findViewById(R.id.video);
		// The path is set only after the weather loads, so the looper is run until it appears.
		VideoLoadingTest.idleUntil(() -> shadowOf(video).getVideoPath() != null);
		// The expected file is derived from the loaded weather through the same icon-to-video
		// lookup, so it holds for whatever condition the reply carries.
		String icon = PremiumWeatherDAO.getPremiumWeather().getCurrentCondition().getWeatherIconUrl();
		String name = VideoHolder.INSTANCE.getVideoNameByWeatherIcon(IconHolder.INSTANCE.getWeatherIcon(icon));
		assertEquals(new File(folder, "480x800_" + name + ".3gp").getPath(), shadowOf(video).getVideoPath());
	}

	/**
	 * Writes a private field of the VideoHolder INSTANCE by reflection.
	 */
	private static void reset(String field, Object value) throws ReflectiveOperationException {
		Field holder = VideoHolder.class.getDeclaredField(field);
		holder.setAccessible(true);
		holder.set(VideoHolder.INSTANCE, value);
	}
}
