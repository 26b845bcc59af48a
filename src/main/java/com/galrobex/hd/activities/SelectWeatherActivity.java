/*
 * City or location picker whose successful load opens WeatherDetailActivity instead of
 * ThemeActivity and then closes itself.
 */
package com.galrobex.hd.activities;

import android.content.Intent;
import android.os.Bundle;

public class SelectWeatherActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void openThemeScreen() {
		startWeatherDetailActivity();
		// Finishing means Back from the detail screen skips this picker.
		finish();
	}

	private void startWeatherDetailActivity() {
		Intent intent = new Intent(this, WeatherDetailActivity.class);
		startActivity(intent);
	}
}
