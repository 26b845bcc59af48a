/*
 * Shows the app's settings screen. Each setting button shows its stored value and opens a
 * pick-list dialog; picking an item relabels the button and writes the choice through Settings.
 * The dialogs are built once in onCreate, after initView has bound the buttons, and a button click
 * only shows the prebuilt dialog. The city field saves its text on every edit, and the two radio
 * buttons switch between city and location. Leaving the screen through onPause asks WidgetHolder
 * to refresh every widget so the saved values show up.
 */
package com.galrobex.hd.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.galrobex.hd.R;
import com.galrobex.hd.settings.Settings;
import com.galrobex.hd.settings.SettingsDate;
import com.galrobex.hd.settings.SettingsTime;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.settings.SettingsWS;
import com.galrobex.hd.settings.WeatherIntervalHolder;
import com.galrobex.hd.themes.vo.WeatherInterval;
import com.galrobex.hd.utils.IntentUtils;
import com.galrobex.hd.widgets.view.WidgetHolder;

import java.util.Calendar;

public class SettingsActivity extends LicenseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Dialog titles and button label prefixes; a label is the prefix followed by the chosen
	 * value's toString().
	 */
	private static final String PICK_INTERVAL = "Pick refresh weather interval";
	private static final String REFRESH_WEATHER_INTERVAL = "Refresh Weather Interval: ";
	private static final String CLOCK_FORMAT = "Clock format: ";
	private static final String PICK_CLOCK_FORMAT = "Pick clock format";
	private static final String DATE_FORMAT = "Date Format: ";
	private static final String PICK_DATE_FORMAT = "Pick date format";
	private static final String PICK_UNITS_TYPE = "Pick units";
	private static final String UNITS = "Units: ";
	private static final String PICK_WEATHER_SERVICE = "Pick weather service";
	private static final String WEATHER_SERVICE = "Weather Service: ";

	/**
	 * Built once in onCreate and reused; onClick only shows them, so each must exist before the
	 * first click.
	 */
	private AlertDialog weatherIntervalAlert;
	private AlertDialog clockTypeAlert;
	private AlertDialog dateFormatAlert;
	private AlertDialog unitsAlert;
	private AlertDialog weatherServiceAlert;

	/**
	 * Bound in initView; the dialog listeners write their labels to these buttons.
	 */
	private EditText editCity;
	private Button btnRefreshWeather;
	private Button btnClockType;
	private Button btnDateFormat;
	private Button btnUnits;
	private Button btnWeatherService;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_settings);

        // initView runs first because it binds the buttons whose labels the dialog listeners later
        // update; the dialogs only have to exist before the user can click, which happens after
        // onCreate returns.
        initView();
        initRefreshWeatherAlert();
        initClockTypeAlert();
        initDateFormatAlert();
        initUnitsAlert();
        initWeatherServiceAlert();
    }

	private void initRefreshWeatherAlert() {
		// The interval list is fetched again inside the click listener, so the picked position is
		// only right while both calls return the items in the same order.
		ListAdapter adapter = new ArrayAdapter<WeatherInterval>(this, R.layout.item_text, WeatherIntervalHolder.INSTANCE.getIntervalList());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(PICK_INTERVAL);
	    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	WeatherInterval value = WeatherIntervalHolder.INSTANCE.getIntervalList().get(which);
	        	String text = value.toString();
	        	btnRefreshWeather.setText(REFRESH_WEATHER_INTERVAL + text);
	        	Settings.setWeatherInterval(SettingsActivity.this, value);
	        	// The next update time is now with seconds zeroed plus the interval in minutes;
	        	// milliseconds are left as they are. E.g. 10:42:37 with a 30-minute interval gives
	        	// 11:12:00.
	        	Calendar updateDate = Calendar.getInstance();
	        	updateDate.set(Calendar.SECOND, 0);
	        	updateDate.add(Calendar.MINUTE, value.getValue());
	        	Settings.setWeatherUpdateTime(SettingsActivity.this, updateDate.getTimeInMillis());
	        }
	    });
	    weatherIntervalAlert = builder.create();
	}

	private void initDateFormatAlert() {
		ListAdapter adapter = new ArrayAdapter<SettingsDate>(this, R.layout.item_text, SettingsDate.values());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(PICK_DATE_FORMAT);
	    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	// values() is called again here; enum order is fixed, so the index matches the row
	        	// the adapter showed. The clock, units and service dialogs below follow the same
	        	// pattern.
	        	SettingsDate value = SettingsDate.values()[which];
	        	String text = value.toString();
	        	btnDateFormat.setText(DATE_FORMAT + text);
	        	Settings.setDateFormat(SettingsActivity.this, value);
	        }
	    });
	    dateFormatAlert = builder.create();
	}

	private void initClockTypeAlert() {
		ListAdapter adapter = new ArrayAdapter<SettingsTime>(this, R.layout.item_text, SettingsTime.values());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(PICK_CLOCK_FORMAT);
	    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	SettingsTime value = SettingsTime.values()[which];
	        	String text = value.toString();
	        	btnClockType.setText(CLOCK_FORMAT + text);
	        	Settings.setTimeFormat(SettingsActivity.this, value);
	        }
	    });
	    clockTypeAlert = builder.create();
	}

	private void initUnitsAlert() {
		ListAdapter adapter = new ArrayAdapter<SettingsUnit>(this, R.layout.item_text, SettingsUnit.values());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(PICK_UNITS_TYPE);
	    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	SettingsUnit value = SettingsUnit.values()[which];
	        	String text = value.toString();
	        	btnUnits.setText(UNITS + text);
	        	Settings.setWeatherUnit(SettingsActivity.this, value);
	        }
	    });
	    unitsAlert = builder.create();
	}

	private void initWeatherServiceAlert() {
		ListAdapter adapter = new ArrayAdapter<SettingsWS>(this, R.layout.item_text, SettingsWS.values());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(PICK_WEATHER_SERVICE);
	    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	SettingsWS value = SettingsWS.values()[which];
	        	String text = value.toString();
	        	btnWeatherService.setText(WEATHER_SERVICE + text);
	        	Settings.setWeatherService(SettingsActivity.this, value);
	        }
	    });
	    weatherServiceAlert = builder.create();
	}

	private void initView() {
		btnRefreshWeather = (Button) findViewById(R.id.btnRefreshWeather);
		btnRefreshWeather.setOnClickListener(this);
		// Concatenation uses the stored value's toString(), the same text the dialogs write after
		// a pick.
		btnRefreshWeather.setText(REFRESH_WEATHER_INTERVAL + Settings.getWeatherInterval(this));

		btnClockType = (Button) findViewById(R.id.btnClockType);
		btnClockType.setOnClickListener(this);
		btnClockType.setText(CLOCK_FORMAT + Settings.getTimeFormat(this));

		btnDateFormat = (Button) findViewById(R.id.btnDateFormat);
		btnDateFormat.setOnClickListener(this);
		btnDateFormat.setText(DATE_FORMAT + Settings.getWeatherDate(this));

		btnUnits = (Button) findViewById(R.id.btnUnits);
		btnUnits.setOnClickListener(this);
		btnUnits.setText(UNITS + Settings.getWeatherUnit(this));

		btnWeatherService = (Button) findViewById(R.id.btnWeatherService);
		btnWeatherService.setOnClickListener(this);
		btnWeatherService.setText(WEATHER_SERVICE + Settings.getWeatherService(this));

		editCity = (EditText) findViewById(R.id.editCity);
		// The watcher field is set at construction, so it exists here; it is attached before
		// setText, so loading the stored city fires afterTextChanged and writes the same text
		// back.
		editCity.addTextChangedListener(watcher);
		editCity.setText(Settings.getSettingsCity(this));

		RadioButton rbUseCity = (RadioButton) findViewById(R.id.rbUseCity);
		rbUseCity.setOnCheckedChangeListener(this);
		// setChecked calls onCheckedChanged at once, which is why editCity is bound above; if the
		// stored flag is false, the next line's setChecked(true) on rbUseLocation stores false
		// again.
		rbUseCity.setChecked(Settings.useCity(this));

		RadioButton rbUseLocation = (RadioButton) findViewById(R.id.rbUseLocation);
		rbUseLocation.setOnCheckedChangeListener(this);
		rbUseLocation.setChecked(!rbUseCity.isChecked());

		// Set directly because onCheckedChanged only runs when a button's state actually changes.
		editCity.setEnabled(rbUseCity.isChecked());

		Button btnSupport = (Button) findViewById(R.id.btnSupport);
		btnSupport.setOnClickListener(this);

		Button btnVisitSite = (Button) findViewById(R.id.btnVisitSite);
		btnVisitSite.setOnClickListener(this);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One listener serves every button, dispatched by view id; any id not listed falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.btnSupport:
			IntentUtils.sendEmail(this, new String[] { "support@widgets.example" }, "", "");
			break;
		case R.id.btnVisitSite:
			startBrowserActivity();
			break;
		case R.id.btnRefreshWeather:
			weatherIntervalAlert.show();
			break;
		case R.id.btnClockType:
			clockTypeAlert.show();
			break;
		case R.id.btnDateFormat:
			dateFormatAlert.show();
			break;
		case R.id.btnUnits:
			unitsAlert.show();
			break;
		case R.id.btnWeatherService:
			weatherServiceAlert.show();
			break;
		case R.id.btnOk:
			// Every setting is already stored when it changes, so OK just closes; the widget
			// refresh happens in onPause.
			finish();
			break;

		default:
			break;
		}
	}

	private void startBrowserActivity() {
		// Opens the fixed site address inside BrowserActivity, passed in EXTRA_URL.
		Intent intent = new Intent(this, BrowserActivity.class);
		intent.putExtra(BrowserActivity.EXTRA_URL, "http://www.widgets.example");
		startActivity(intent);
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		// Only the button becoming checked acts; the call for the one being unchecked matches
		// neither branch, so each switch writes the flag once.
		if (view.getId() == R.id.rbUseCity && isChecked) {
			Settings.useCity(this, true);
			editCity.setEnabled(true);
		} else if (view.getId() == R.id.rbUseLocation && isChecked) {
			Settings.useCity(this, false);
			editCity.setEnabled(false);
		}
	}

	@Override
	protected void onPause() {
		// Runs on every pause, including when the browser or email screen opens, so widgets pick
		// up whatever has been saved so far.
		WidgetHolder.INSTANCE.updateAllWidgets();
        super.onPause();
	}

	/**
	 * Created as a field initializer, so it exists before onCreate attaches it in initView.
	 */
	private final TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Saves the full text on every keystroke; clearing the field stores empty text.
			Settings.setSettingsCity(SettingsActivity.this, s.toString());
		}
	};

}
