package com.galrobex.hd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstLaunchOpensTheCityScreenLaterOnesTheWeatherScreen() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(SelectWeatherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(WeatherDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
