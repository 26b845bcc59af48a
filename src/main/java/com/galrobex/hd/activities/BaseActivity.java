/*
 * Screen where the user picks where weather is loaded from: a typed city and region, or the
 * device's location. onCreate inflates the layout, wires the three buttons to onClick, reads the
 * widget id from the launching intent and pre-fills both fields from SettingsPref. Each load path
 * first records in SettingsPref whether the city is used. It then runs a LoadPremiumWeatherTask
 * from getLoadWeatherTask, which shows a loading dialog while it runs and calls the subclass's
 * openThemeScreen on success. The activity's result is RESULT_OK with the widget id only when
 * onActivityResult receives RESULT_OK.
 */
package com.galrobex.hd.activities;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jd.utils.Utils;
import com.galrobex.hd.R;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.tasks.LoadPremiumWeatherTask;
import com.galrobex.hd.utils.DialogHelper;
import com.galrobex.hd.utils.LocationUtils;
import com.galrobex.hd.weather.vo.PremiumWeather;

public abstract class BaseActivity extends LicenseActivity implements
		OnClickListener {

	/**
	 * Taken from the launching intent's EXTRA_APPWIDGET_ID, or 0 when that extra is absent, and
	 * handed back to the caller in onActivityResult.
	 */
	protected int widgetId;
	
	/**
	 * Shared by every task this activity starts, so the same instance that showed the loading
	 * dialog is the one asked to close it.
	 */
	private final DialogHelper dHelper = new DialogHelper();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_base);
		
		// Must come after setContentView, because initView looks the buttons up in that layout.
		initView();
		getWidgetId();
		
		EditText editCity = (EditText) findViewById(R.id.editCity);
		editCity.setText(SettingsPref.getSettingsCity(this));
		
		EditText editRegion = (EditText) findViewById(R.id.editRegion);
		editRegion.setText(SettingsPref.getSettingsRegion(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSearch:
            loadWeatherFromInternet();
			break;
		case R.id.btnLocation:
            loadWeatherFromLocation();
			break;
		case R.id.btnExit:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back reports RESULT_CANCELED, the same outcome as a child screen that did not return
		// RESULT_OK.
		setResult(RESULT_CANCELED);
		finish();
	}

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Any other result code also ends this screen, so every result delivered here finishes the
        // activity one way or the other.
        if (resultCode == Activity.RESULT_OK) {
	        Intent resultValue = new Intent();
	        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
	        setResult(RESULT_OK, resultValue);
	        finish();
        } else {
    		setResult(RESULT_CANCELED);
    		finish();
        }
    }

	/**
	 * A new task is built for each load, with the dialog and result handling bound to this
	 * activity.
	 */
	private LoadPremiumWeatherTask getLoadWeatherTask() {
		return new LoadPremiumWeatherTask() {
			@Override
			protected void onPreExecute() {
				dHelper.showLoadingDialog(BaseActivity.this);
			}

			@Override
			protected void onPostExecute(PremiumWeather result) {
				dHelper.closeLoadingDialog();

				// A null result means the load failed; the user stays on this screen and can
				// retry.
				if (result == null) {
					Toast.makeText(BaseActivity.this,
							R.string.weather_loading_failed_please_try_again,
							Toast.LENGTH_LONG).show();
				} else {
					// getLocation is the task's accessor, so only a location-based load stores the
					// city returned with the weather, replacing the saved city.
					if (getLocation() != null) {
						String city = result.getCity();
						SettingsPref.setSettingsCity(BaseActivity.this, city);
					}

					// The subclass decides which screen follows a successful load.
					openThemeScreen();
					Toast.makeText(BaseActivity.this,
							R.string.weather_loaded_successfully,
							Toast.LENGTH_LONG).show();
				}
			}
		};
	}

	private void loadWeatherFromInternet() {
		// Set before the network check, so city mode is stored even when no load starts.
		SettingsPref.useCity(this, true);
		if (!Utils.Network.isOn(this)) {
			Toast.makeText(this, R.string.no_internet_connection,
					Toast.LENGTH_LONG).show();
			return;
		}
		
		EditText editCity = (EditText) findViewById(R.id.editCity);
		String city = editCity.getText().toString();
		
		EditText editRegion = (EditText) findViewById(R.id.editRegion);
		String region = editRegion.getText().toString();

		// Typed values are saved before loading, even when blank, so onCreate pre-fills them next
		// time.
		SettingsPref.setSettingsCity(this, city);
		SettingsPref.setSettingsRegion(this, region);

		final LoadPremiumWeatherTask loadWeatherTask = getLoadWeatherTask();
		loadWeatherTask.setCity(city);
		loadWeatherTask.setRegion(region);
		
		loadWeatherTask.execute();
	}

	private void loadWeatherFromLocation() {
		// Location mode is stored even when no usable fix is found below.
		SettingsPref.useCity(this, false);
			Location location = LocationUtils.getAccurateLocation(this);
			// A latitude or longitude of exactly 0 is treated as no fix and shows a toast instead
			// of starting a load.
			if (location.getLatitude() != 0 && location.getLongitude() != 0) {
				final LoadPremiumWeatherTask loadWeatherTask = getLoadWeatherTask();
				loadWeatherTask.setLocation(location);
				loadWeatherTask.execute();
			} else {
				Toast.makeText(this, R.string.cant_fin_your_location,
						Toast.LENGTH_LONG).show();
			}
	}

	private void initView() {
		Button btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(this);

		Button btnLocation = (Button) findViewById(R.id.btnLocation);
		btnLocation.setOnClickListener(this);

		Button btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
	}
	
	private void getWidgetId() {
		widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
	}

	/**
	 * Called only after a non-null weather result; each subclass opens its own next screen.
	 */
	protected abstract void openThemeScreen();
}
