/*
 * Builds a preference-based settings screen from R.xml.settings. Android persists each preference
 * itself once its change listener returns true. initWidgets hooks up listeners that keep the city
 * and region fields disabled while the location checkbox is ticked, clear the region when the city
 * changes, open support email or the site, and store extra values through SettingsPref for the
 * refresh interval and background. fillWidgets then sets the starting enabled state, and onCreate
 * ends by passing current SettingsPref values to L.e.
 */
package com.galrobex.hd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.jd.utils.log.L;
import com.galrobex.hd.R;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.utils.IntentUtils;

import java.util.Calendar;

public class SettingsPrefActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        initWidgets();
        fillWidgets();
        L.e("useCity = [" + SettingsPref.useCity(this) + "]");
        L.e("getSettingsCity = [" + SettingsPref.getSettingsCity(this) + "]");
        L.e("getWeatherInterval = [" + SettingsPref.getWeatherInterval(this) + "]");
        L.e("getWeatherUpdateTime = [" + SettingsPref.getWeatherUpdateTime(this) + "]");
        L.e("getTimeFormat = [" + SettingsPref.getTimeFormat(this).toString() + "]");
        L.e("getWeatherDate = [" + SettingsPref.getWeatherDate(this).toString() + "]");
        L.e("getWeatherUnit = [" + SettingsPref.getWeatherUnit(this).toString() + "]");
        L.e("isFirstLaunch = [" + SettingsPref.isFirstLaunch(this) + "]");
    }

    /**
     * Every key looked up here must exist in R.xml.settings with the matching preference type;
     * findPreference returns null otherwise and the cast or listener call fails.
     */
    private void initWidgets() {
        final EditTextPreference cityLocation;
        final EditTextPreference regionLocation;

        cityLocation = (EditTextPreference) findPreference(getString(R.string.key_city_location));
        regionLocation = (EditTextPreference) findPreference(getString(R.string.key_region_location));
        final CheckBoxPreference myLocation = (CheckBoxPreference) findPreference(getString(R.string.key_my_location));

        myLocation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue is the state about to be stored; isChecked() would still report the old
                // one at this point.
                Boolean isChecked = (Boolean) newValue;
                cityLocation.setEnabled(!isChecked);
                regionLocation.setEnabled(!isChecked);
                return true;
            }
        });

        cityLocation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A new city makes the region entered for the old one stale, so the region text is
                // cleared.
                regionLocation.setText(null);
                return true;
            }
        });

        final Preference support = findPreference(getString(R.string.key_support));

        support.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                IntentUtils.sendEmail(SettingsPrefActivity.this, new String[] { "support@widgets.example" }, "", "");
                return true;
            }
        });

        final Preference visit = findPreference(getString(R.string.key_visit));

        visit.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                startBrowserActivity();
                return true;
            }
        });

        final ListPreference refreshInterval = (ListPreference) findPreference(getString(R.string.key_refresh_interval));

        refreshInterval.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // ListPreference values arrive as strings holding minutes, and a non-numeric entry
                // throws NumberFormatException. E.g. "60" at 09:15:20 schedules the next update
                // for 10:15:00, with milliseconds kept.
                int value = Integer.valueOf((String) newValue);
                Calendar updateDate = Calendar.getInstance();
                updateDate.set(Calendar.SECOND, 0);
                updateDate.add(Calendar.MINUTE, value);
                SettingsPref.setWeatherUpdateTime(SettingsPrefActivity.this, updateDate.getTimeInMillis());
                return true;
            }
        });

        final ListPreference background = (ListPreference) findPreference(getString(R.string.key_background));

        background.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // parseBoolean yields true only for "true" in any letter case; every other entry
                // value means false.
                boolean useVideo = Boolean.parseBoolean((String) newValue);
                L.e("test " + useVideo);
                SettingsPref.setBackground(SettingsPrefActivity.this, useVideo);
                return true;
            }
        });
    }

    private void fillWidgets() {
        EditTextPreference cityLocation = (EditTextPreference) findPreference(getString(R.string.key_city_location));
        EditTextPreference regionLocation = (EditTextPreference) findPreference(getString(R.string.key_region_location));
        CheckBoxPreference myLocation = (CheckBoxPreference) findPreference(getString(R.string.key_my_location));
        // Sets the starting state, because the checkbox listener only fires when the user changes
        // it.
        cityLocation.setEnabled(!myLocation.isChecked());
        regionLocation.setEnabled(!myLocation.isChecked());
    }

    /**
     * Opens the fixed site address inside BrowserActivity, the same target the other settings
     * screen uses.
     */
    private void startBrowserActivity() {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra(BrowserActivity.EXTRA_URL, "http://www.widgets.example");
        startActivity(intent);
    }

}
