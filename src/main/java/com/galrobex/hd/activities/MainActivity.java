/*
 * Launcher entry point that forwards and then finishes itself. On first launch it clears the flag
 * and opens VideoLoadingActivity; on later launches it opens WeatherDetailActivity.
 */
package com.galrobex.hd.activities;

import android.content.Intent;
import android.os.Bundle;

import com.galrobex.hd.settings.SettingsPref;

public class MainActivity extends LicenseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(SettingsPref.isFirstLaunch(this)) {
			SettingsPref.setFirstLaunch(this, false);
			startSelectCityScreen();
		} else {
			startWeatherDetailActivity();
		}
		
		// Finishing here keeps this screen out of the back stack, so Back from the next screen
		// does not return to it.
		finish();
	}

	private void startSelectCityScreen() {
		// The video loader downloads the missing videos, then opens the city screen.
		Intent intent = new Intent(this, VideoLoadingActivity.class);
		startActivity(intent);
	}

	private void startWeatherDetailActivity() {
		Intent intent = new Intent(this, WeatherDetailActivity.class);
		startActivity(intent);
	}
}
