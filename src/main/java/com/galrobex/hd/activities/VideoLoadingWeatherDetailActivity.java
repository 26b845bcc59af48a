/*
 * Runs the same video download flow as VideoLoadingActivity, but when the videos are ready it
 * replaces itself with WeatherDetailActivity instead of the city selection screen.
 */
package com.galrobex.hd.activities;

import android.content.Intent;
import android.os.Bundle;

public class VideoLoadingWeatherDetailActivity extends VideoLoadingActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void startSelectCityScreen() {
		this.finish();
		Intent intent = new Intent(this, WeatherDetailActivity.class);
		startActivity(intent);
	}
}
