/*
 * Shows the weather for the saved city or the device location over either a looping video or a
 * static image chosen by the current condition icon. onResume resets the panels and then picks a
 * source. When online, a LoadPremiumWeatherTask is run by city or by location. When offline, the
 * cached PremiumWeatherDAO data is used. initWeather fills every view and stores weatherIconId,
 * which playVideo, onError and the image background all read. A time broadcast receiver,
 * registered in onCreate and removed in onDestroy, keeps the clock current, while onClick switches
 * between the summary and the detailed current-weather panel.
 */
package com.galrobex.hd.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.jd.ui.DialogView;
import com.jd.utils.Utils;
import com.galrobex.hd.R;
import com.galrobex.hd.adapters.HourliesAdapter;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsTime;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.tasks.LoadPremiumWeatherTask;
import com.galrobex.hd.utils.LocationUtils;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.VideoHolder;
import com.galrobex.hd.weather.vo.PremiumWeather;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WeatherDetailActivity extends LicenseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener {

	/**
	 * The 12-hour pattern has no AM/PM marker. At 13:05 CLOCK_12 gives "01:05" while CLOCK_24
	 * gives "13:05".
	 */
	protected final SimpleDateFormat CLOCK_24 = new SimpleDateFormat("HH:mm");
	protected final SimpleDateFormat CLOCK_12 = new SimpleDateFormat("hh:mm");
	/**
	 * This dialog holder is shared with the weather task for its progress dialog, so onPostExecute
	 * closes the same dialog that onPreExecute opened.
	 */
	private final DialogView view = new DialogView();
	private TextView txtClock;
	/**
	 * The drawable id of the current condition icon, set in initWeather. playVideo and onError
	 * both derive the video file from it, so a restarted video matches the one first chosen. It
	 * stays 0 until weather has been shown.
	 */
	private int weatherIconId;

	/**
	 * One static filter, shared by every instance, covering the minute tick and both manual time
	 * changes and time zone changes.
	 */
	private final static IntentFilter intentFilter = new IntentFilter();
	static {
		intentFilter.addAction(Intent.ACTION_TIME_TICK);
		intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
	}
	private final BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK)) {
				initTime();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_weather_detail);
		// The video size and folder must be known before playVideo looks a video up.
		VideoHolder.INSTANCE.calculateCurrentVideoSize(this);

		// ACTION_TIME_TICK is only delivered to receivers registered in code. The registration
		// here is paired with unregisterReceiver in onDestroy, so the receiver lives exactly as
		// long as the activity.
		registerReceiver(timeChangedReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(timeChangedReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The clock is refreshed at once on resume rather than waiting up to a minute for the next
		// tick.
		initTime();
		initSettings();

		// Every resume starts from the summary layout, with the detailed panel hidden.
		closeCurWeather();
		PremiumWeather premiumWeather = PremiumWeatherDAO.getPremiumWeather();
		boolean hasInternetConnection = Utils.Network.isOn(this);
		// When online, the city setting chooses between a city query and a location query, and the
		// cached weather is ignored. When offline, the cache is shown, and only when nothing is
		// cached does a toast appear.
		if (hasInternetConnection) {
			if (SettingsPref.useCity(this)) {
				loadWeatherFromInternet();
			} else {
				loadWeatherFromLocation();
			}
		} else if (premiumWeather != null) {
			initWeather(premiumWeather);
		} else {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
		}
	}

	protected void showLocationOption() {
		Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		startActivity(gpsOptionsIntent);
	}

	public LoadPremiumWeatherTask getWeatherTask() {
		// Each call builds a new task. onPreExecute opens the shared progress dialog, and
		// onPostExecute closes it, then either fills the screen or offers the settings dialog when
		// the result is null.
		return new LoadPremiumWeatherTask() {
			@Override
			protected void onPostExecute(PremiumWeather result) {
				view.closeProgress();
				if (result != null) {
					initWeather(result);
				} else {
					showSettingsDialog(getString(R.string.weather_loading_failed_please_try_again));
				}
			}

			@Override
			protected void onPreExecute() {
				view.showProgressDialog(WeatherDetailActivity.this, "Loading weather..");
			}

		};
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// The top bar, the bottom bar and the settings icon all open the settings screen.
		case R.id.topBar:
		case R.id.bottomBar:
		case R.id.imgSettings:
			startSettingsActivity();
			break;
		// The condition icon and the radar icon act as a toggle. Each is visible only in the state
		// its click leaves, because closeCurWeather and openCurWeather swap their visibility.
		case R.id.imgCurWeatherIcon:
			closeCurWeather();
			break;
		case R.id.imgRadar:
			openCurWeather();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The error listener is attached to the player that VideoView prepared, so later playback
		// errors reach onError here.
		mp.setLooping(true);
		mp.setOnErrorListener(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// restart playback of the current weather video
		String videoName = VideoHolder.INSTANCE.getVideoNameByWeatherIcon(weatherIconId);
		String videoFullName = VideoHolder.INSTANCE.getVideoFullName(videoName);
		File videoPath = VideoHolder.INSTANCE.getVideoPath(videoFullName);
		try {
			mp.reset();
			mp.setDataSource(videoPath.getAbsolutePath());
			mp.prepare();
			mp.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return true;
	}

	private void initSettings() {
		// Listeners are attached on every resume. All five views share this activity's onClick,
		// which tells them apart by id.
		ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
		imgSettings.setOnClickListener(this);
		LinearLayout topBar = (LinearLayout) findViewById(R.id.topBar);
		topBar.setOnClickListener(this);
		LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		bottomBar.setOnClickListener(this);
		ImageView imgRadar = (ImageView) findViewById(R.id.imgRadar);
		imgRadar.setOnClickListener(this);
		ImageView imgCurWeatherIcon = (ImageView) findViewById(R.id.imgCurWeatherIcon);
		imgCurWeatherIcon.setOnClickListener(this);
	}

	private void initTime() {
		// getting time and date
		Date currentDate = new Date();

		// calculating the time
		String formattedHour = "";
		// A time format that is neither TIME12 nor TIME24 leaves the empty string, so the clock
		// shows blank.
		if (SettingsPref.getTimeFormat(this) == SettingsTime.TIME12) {
			formattedHour = CLOCK_12.format(currentDate);
		} else if (SettingsPref.getTimeFormat(this) == SettingsTime.TIME24) {
			formattedHour = CLOCK_24.format(currentDate);
		}

		// The view lookup is cached after the first call, since the receiver calls this method
		// every minute.
		if (txtClock == null) {
			txtClock = (TextView) findViewById(R.id.txtClock);
		}

		txtClock.setText(formattedHour);
	}

	private void playVideo() {
		// The lookup goes icon id, then video name, then full file name, then file in the holder's
		// folder. If that file does not exist, nothing is started and the VideoView is left as it
		// was.
		String videoName = VideoHolder.INSTANCE.getVideoNameByWeatherIcon(weatherIconId);
		String videoFullName = VideoHolder.INSTANCE.getVideoFullName(videoName);
		File videoPath = VideoHolder.INSTANCE.getVideoPath(videoFullName);
		VideoView view = (VideoView) findViewById(R.id.video);
		if (videoPath.exists()) {
			view.setVideoPath(videoPath.getAbsolutePath());
			view.setOnPreparedListener(this);
			view.start();
		}
	}

	private void initWeather(PremiumWeather premiumWeather) {
		// A null argument falls back to the cached weather.
		if (premiumWeather == null) {
			premiumWeather = PremiumWeatherDAO.getPremiumWeather();
		}

		PremiumWeather.CurrentCondition currentCondition = premiumWeather.getCurrentCondition();
		List<PremiumWeather.Weather> weathers = premiumWeather.getWeathers();
		final PremiumWeather.Weather curWeather = weathers.get(0);

		TextView txtTemp = (TextView) findViewById(R.id.txtTemp);
		TextView txtLowTemp = (TextView) findViewById(R.id.txtLowTemp);
		TextView txtHiTemp = (TextView) findViewById(R.id.txtHiTemp);
		TextView txtWind = (TextView) findViewById(R.id.txtWind);

		SettingsUnit settingsUnit = SettingsPref.getWeatherUnit(this);
		// A unit other than FARENHEIT or CELSIUS leaves the temperature and wind texts as they
		// were.
		if (settingsUnit == SettingsUnit.FARENHEIT) {
			txtTemp.setText(currentCondition.getTemp_F() + getString(R.string.sign_degree));
			txtLowTemp.setText(curWeather.getMintempF() + getString(R.string.sign_degree));
			txtHiTemp.setText(curWeather.getMaxtempF() + getString(R.string.sign_degree));
			txtWind.setText("Wind: " + currentCondition.getWinddir16Point() + " " + currentCondition.getWindspeedMiles() + " Mph");
		} else if (settingsUnit == SettingsUnit.CELSIUS) {
			txtTemp.setText(currentCondition.getTemp_C() + getString(R.string.sign_degree));
			txtLowTemp.setText(curWeather.getMintempC() + getString(R.string.sign_degree));
			txtHiTemp.setText(curWeather.getMaxtempC() + getString(R.string.sign_degree));
			txtWind.setText("Wind: " + currentCondition.getWinddir16Point() + " " + currentCondition.getWindspeedKmph() + " Kmh");
		}

		// The icon URL is mapped to a drawable id, which is kept in the field so the background
		// and the video follow the same condition.
		weatherIconId = IconHolder.INSTANCE.getWeatherIcon(currentCondition.getWeatherIconUrl());
		ImageView imgCurWeatherIcon = (ImageView) findViewById(R.id.imgCurWeatherIcon);
		imgCurWeatherIcon.setImageResource(weatherIconId);

		TextView txtCity = (TextView) findViewById(R.id.txtCity);
		txtCity.setText(premiumWeather.getCity());

		TextView txtCondition = (TextView) findViewById(R.id.txtCondition);
		txtCondition.setText(currentCondition.getWeatherDesc());

		TextView txtHumidity = (TextView) findViewById(R.id.txtHumidity);
		txtHumidity.setText(currentCondition.getHumidity() + "%");

		TextView txtVisibility = (TextView) findViewById(R.id.txtVisibility);
		txtVisibility.setText(currentCondition.getVisibility() + "km");

		TextView txtPrecipitation = (TextView) findViewById(R.id.txtPrecipitation);
		txtPrecipitation.setText(currentCondition.getPrecipMM() + " mm");

		TextView txtCloudCover = (TextView) findViewById(R.id.txtCloudCover);
		txtCloudCover.setText(currentCondition.getCloudcover() + "%");

		TextView txtPressure = (TextView) findViewById(R.id.txtPressure);
		txtPressure.setText(currentCondition.getPressure() + "mb");

		// forecast days, empty ones where the list is short
		List<PremiumWeather.Weather> weatherList = premiumWeather.getWeathers();
		// Missing forecast days are padded with empty Weather objects, so the labels and the day
		// handlers below always have an object to use. With two days in the list, for example,
		// today and day2 are real while day3 and day4 are empty. The four are final so the
		// listener can capture them.
		final PremiumWeather.Weather today, day2, day3, day4;
		if (weatherList.size() >= 1) {
			today = weatherList.get(0);
		} else {
			today = new PremiumWeather.Weather();
		}

		if (weatherList.size() >= 2) {
			day2 = weatherList.get(1);
		} else {
			day2 = new PremiumWeather.Weather();
		}

		if (weatherList.size() >= 3) {
			day3 = weatherList.get(2);
		} else {
			day3 = new PremiumWeather.Weather();
		}

		if (weatherList.size() >= 4) {
			day4 = weatherList.get(3);
		} else {
			day4 = new PremiumWeather.Weather();
		}

		PremiumWeather.Astronomy todaysAstronomy = today.getAstronomy();
		TextView txtSunRise = (TextView) findViewById(R.id.txtSunRise);
		txtSunRise.setText(todaysAstronomy.getSunrise());

		TextView txtMoonRise = (TextView) findViewById(R.id.txtMoonRise);
		txtMoonRise.setText(todaysAstronomy.getSunset());

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rdgDays);
		// The listener is replaced on each load, so it always refers to the days of the latest
		// weather. rdNow passes null because changeMode ignores the day in that mode.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rdNow:
					changeMode(true, null);
					break;
				case R.id.rdToday:
					changeMode(false, today);
					break;
				case R.id.rdDay2:
					changeMode(false, day2);
					break;
				case R.id.rdDay3:
					changeMode(false, day3);
					break;
				case R.id.rdDay4:
					changeMode(false, day4);
					break;
				default:
					break;
				}
			}
		});

		// set day names
		RadioButton rdDay2 = (RadioButton) findViewById(R.id.rdDay2);
		// Only the three later days get their names from the data; the now and today buttons keep
		// their layout text.
		rdDay2.setText(day2.getDay());
		RadioButton rdDay3 = (RadioButton) findViewById(R.id.rdDay3);
		rdDay3.setText(day3.getDay());
		RadioButton rdDay4 = (RadioButton) findViewById(R.id.rdDay4);
		rdDay4.setText(day4.getDay());

		ImageView imgBg = (ImageView) findViewById(R.id.imgBg);
		boolean useVideoBackground = SettingsPref.useVideoBackground(this);
		// In video mode the image is hidden and its background drawable is cleared before
		// playback. Otherwise a static image is chosen from the same icon id.
		if (useVideoBackground) {
			imgBg.setVisibility(View.GONE);
			imgBg.setBackgroundDrawable(null);
			playVideo();
		} else {
			imgBg.setVisibility(View.VISIBLE);
			int imageId = VideoHolder.INSTANCE.getImageByWeatherIcon(weatherIconId);
			imgBg.setImageResource(imageId);
		}
	}

	private void openCurWeather() {
		// Shows the detailed scroll panel and the condition icon, and hides the radar, settings
		// and day picker. closeCurWeather sets each of these five views to the opposite state.
		ImageView imgCurWeatherIcon = (ImageView) findViewById(R.id.imgCurWeatherIcon);
		ImageView imgRadar = (ImageView) findViewById(R.id.imgRadar);
		ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
		ScrollView scrollCurWeatherHolder = (ScrollView) findViewById(R.id.scrollCurWeatherHolder);
		RadioGroup rdgDays = (RadioGroup) findViewById(R.id.rdgDays);

		imgCurWeatherIcon.setVisibility(View.VISIBLE);
		imgRadar.setVisibility(View.GONE);
		imgSettings.setVisibility(View.GONE);
		rdgDays.setVisibility(View.GONE);
		scrollCurWeatherHolder.setVisibility(View.VISIBLE);
	}

	private void closeCurWeather() {
		ImageView imgCurWeatherIcon = (ImageView) findViewById(R.id.imgCurWeatherIcon);
		ImageView imgRadar = (ImageView) findViewById(R.id.imgRadar);
		ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
		ScrollView scrollCurWeatherHolder = (ScrollView) findViewById(R.id.scrollCurWeatherHolder);
		RadioGroup rdgDays = (RadioGroup) findViewById(R.id.rdgDays);

		imgCurWeatherIcon.setVisibility(View.GONE);
		imgRadar.setVisibility(View.VISIBLE);
		imgSettings.setVisibility(View.VISIBLE);
		rdgDays.setVisibility(View.VISIBLE);
		scrollCurWeatherHolder.setVisibility(View.GONE);
	}

	private void changeMode(boolean isNow, final PremiumWeather.Weather weather) {
		// In now mode the hourly list is hidden and the radar and settings icons return. For any
		// other day, a new adapter replaces the list contents with that day's hourly entries, so
		// an empty padded day supplies whatever getHourlies returns for it.
		ImageView imgRadar = (ImageView) findViewById(R.id.imgRadar);

		ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
		ListView listHourlies = (ListView) findViewById(R.id.listHourlies);

		if (isNow) {
			imgSettings.setVisibility(View.VISIBLE);
			listHourlies.setVisibility(View.GONE);
			imgRadar.setVisibility(View.VISIBLE);
		} else {
			imgRadar.setVisibility(View.GONE);
			imgSettings.setVisibility(View.GONE);
			listHourlies.setVisibility(View.VISIBLE);
			HourliesAdapter hourliesAdapter = new HourliesAdapter(this, weather.getHourlies());
			listHourlies.setAdapter(hourliesAdapter);
		}
	}

	private boolean loadWeatherFromInternet() {
		// Returns whether a task was started. With no saved city it starts nothing and returns
		// false, while a null region is still passed to the task.
		boolean loadStarted = false;
		String city = SettingsPref.getSettingsCity(this);
		String region = SettingsPref.getSettingsRegion(this);
		if (city != null) {
			LoadPremiumWeatherTask weatherTask = getWeatherTask();
			weatherTask.setCity(city);
			weatherTask.setRegion(region);
			weatherTask.execute();
			loadStarted = true;
		}

		return loadStarted;

	}

	private void loadWeatherFromLocation() {
		Location location = LocationUtils.getAccurateLocation(this);
		// A latitude or longitude of exactly 0 counts as no fix; for example (0, 12.5) is
		// rejected. In that case the saved city is tried instead, and only when there is none does
		// the settings dialog appear.
		if (location.getLatitude() != 0 && location.getLongitude() != 0) {
			LoadPremiumWeatherTask weatherTask = getWeatherTask();
			weatherTask.setLocation(location);
			weatherTask.execute();
		} else {
			if (!loadWeatherFromInternet()) {
				showSettingsDialog(getString(R.string.cant_fin_your_location));
			}
		}
	}

	private void showSettingsDialog(String title) {
		// A separate dialog holder from the progress one, so showing this alert does not touch the
		// task's progress dialog.
		DialogView view = new DialogView();
		view.showAlert(this, title, "Open settings screen?", "Yes", positiveListener, "No", negativeListener);
	}

	/**
	 * Yes opens settings. On return, onResume reloads the weather with the new settings.
	 */
	private final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startSettingsActivity();
		}
	};

	/**
	 * No closes this screen rather than leaving it without weather.
	 */
	private final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	};

	/**
	 * Opening settings pauses this activity, so coming back runs onResume and the weather loads
	 * again.
	 */
	private void startSettingsActivity() {
		Intent intent = new Intent(this, SettingsPrefActivity.class);
		startActivity(intent);
	}
}
