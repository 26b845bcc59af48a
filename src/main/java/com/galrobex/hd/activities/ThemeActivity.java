/*
 * Lets the user page through the saved themes of one widget type and makes the viewed theme
 * active. getWidget reads the type from the intent and fills themes from that type's DAO.
 * getActiveTheme finds the active entry, and initWidgets starts the ViewPager on it. Arrows and
 * swipes move the pager, and each page change writes the theme id back through the same type's
 * DAO. Add refreshes every widget before returning RESULT_OK, while Cancel returns RESULT_CANCELED
 * without a refresh.
 */
package com.galrobex.hd.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galrobex.hd.R;
import com.galrobex.hd.adapters.ViewThemeAdapter;
import com.galrobex.hd.dao.ForecastsDAO;
import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.dao.SmallClockDAO;
import com.galrobex.hd.themes.vo.Forecasts;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.themes.vo.SmallClock;
import com.galrobex.hd.weather.vo.Displayable;
import com.galrobex.hd.widgets.view.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the themes of the widget type passed in WIDGET_TYPE. Showing a page makes that
 * theme active at once; Add and Cancel only set the result.
 */
public class ThemeActivity extends LicenseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	public static final int UNDEFINED = -1;
	/**
	 * Extra keys: open() puts WIDGET_TYPE, and getWidget reads it with UNDEFINED as the default.
	 */
	public static final String WIDGET_TYPE = "ThemeSelectorActivity.WIDGTE_TYPE";
	public static final String WIDGET_ID = "ThemeSelectorActivity.WIDGTE_ID";
	private static final int DEFAULT_REQUEST = 0;

	/**
	 * Theme entries in pager order; onPageSelected uses the pager position directly as the index.
	 */
	private List<Displayable> themes;
	private int currentWidget = UNDEFINED;
	/**
	 * Pager start index; it stays 0 when no theme is marked active.
	 */
	private int selectedTheme = 0;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_theme_selector);
		// Order matters: getWidget fills themes, getActiveTheme searches it, and initWidgets
		// starts the pager on the theme it found.
		getWidget();
		getActiveTheme();
		initWidgets();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.imgBtnleftArrow:
			dec();
			break;
		case R.id.imgBtnRightArrow:
			inc();
			break;
		case R.id.btnAdd:
			add();
			break;
		case R.id.btnCancel:
			cancel();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(final int position) {
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(final int position) {
		// Looks up the id by position, so themes must stay in the order the adapter shows.
		selectedTheme = position;
		saveTheme(themes.get(position).getId());
	}

	private void initWidgets() {
		final ViewThemeAdapter adapter = new ViewThemeAdapter(this, themes);
		final ViewPager skinViewer = (ViewPager) findViewById(R.id.skinViewer);

		skinViewer.setAdapter(adapter);
		skinViewer.setOnPageChangeListener(this);
		// Starts on the active theme found by getActiveTheme, or on the first page.
		skinViewer.setCurrentItem(selectedTheme);

		findViewById(R.id.btnAdd).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);

		findViewById(R.id.imgBtnleftArrow).setOnClickListener(this);
		findViewById(R.id.imgBtnRightArrow).setOnClickListener(this);
	}

	private void dec() {
		final ViewPager skinViewer = (ViewPager) findViewById(R.id.skinViewer);
		int selected = skinViewer.getCurrentItem();

		// Stops at the first page: at position 0 nothing moves.
		if (selected > 0) {
			--selected;
			skinViewer.setCurrentItem(selected);
		}
	}

	private void inc() {
		final ViewPager skinViewer = (ViewPager) findViewById(R.id.skinViewer);
		final ViewThemeAdapter adapter = (ViewThemeAdapter) skinViewer.getAdapter();
		final int count = adapter.getCount();
		int selected = skinViewer.getCurrentItem();

		// Stops at the last page; e.g. with 5 themes, position 4 stays put.
		if (selected < (count - 1)) {
			++selected;
			skinViewer.setCurrentItem(selected);
		}
	}

	/**
	 * The first active entry wins; with none active, selectedTheme keeps its default of 0. E.g.
	 * active flags false, false, true give 2.
	 */
	private void getActiveTheme() {
		int i = 0;

		for (final Displayable item : themes) {
			if (item.isActive()) {
				selectedTheme = i;
				break;
			}
			++i;
		}
	}

	// Widget types: 1, 2, 3 and 6 are clock layouts, 4 is the small clock, 5 the forecasts widget
	private void getWidget() {
		// A missing or unknown type leaves themes empty, and saveTheme then ignores page changes.
		currentWidget = getIntent().getIntExtra(WIDGET_TYPE, UNDEFINED);
		themes = new ArrayList<Displayable>();

		switch (currentWidget) {
		case 1:
			getClockTheme(1);
			break;
		case 2:
			getClockTheme(2);
			break;
		case 3:
			getClockTheme(3);
			break;
		case 4:
			getSmallThemes();
			break;
		case 5:
			getForecastsThemes();
			break;
		case 6:
			getClockTheme(6);
			break;
		default:
			break;
		}
	}

	private void getForecastsThemes() {
		final List<Forecasts> list = ForecastsDAO.get();

		for (final Forecasts forecasts : list) {
			// Null entries are skipped, so positions in themes can differ from the DAO list.
			// Themes are saved by id, not by position.
			if (forecasts != null) {
				final Displayable item = new Displayable();

				item.setId(forecasts.getId());
				item.setPreview(forecasts.getPreview());
				item.setActive(forecasts.isActive());
				themes.add(item);
			}
		}
	}

	private void getSmallThemes() {
		final List<SmallClock> list = SmallClockDAO.get();

		for (final SmallClock smallClock : list) {
			if (smallClock != null) {
				final Displayable item = new Displayable();

				item.setId(smallClock.getId());
				item.setPreview(smallClock.getPreview());
				item.setActive(smallClock.isActive());
				themes.add(item);
			}
		}
	}

	/**
	 * layoutId is the widget type number itself, and saveTheme passes the same number, so reads
	 * and writes address the same layout.
	 */
	private void getClockTheme(final int layoutId) {
		final List<PremiumClock> list = PremiumClockDAO.get(layoutId);

		for (final PremiumClock premiumClock : list) {
			if (premiumClock != null) {
				final Displayable item = new Displayable();

				item.setId(premiumClock.getId());
				item.setPreview(premiumClock.getPreview());
				item.setActive(premiumClock.isActive());
				themes.add(item);
			}
		}
	}

	private void add() {
		// Refreshes the widgets before finishing so they show the theme set while paging; cancel
		// skips this.
		WidgetHolder.INSTANCE.updateAllWidgets();
		setResult(RESULT_OK);
		finish();
	}

	private void cancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	private void saveTheme(final long id) {
		// Mirrors the type switch in getWidget, so each theme is saved through the DAO it was read
		// from.
		switch (currentWidget) {
		case 1:
			PremiumClockDAO.setActive(id, 1);
			break;
		case 2:
			PremiumClockDAO.setActive(id, 2);
			break;
		case 3:
			PremiumClockDAO.setActive(id, 3);
			break;
		case 4:
			SmallClockDAO.setActive(id);
			break;
		case 5:
			ForecastsDAO.setActive(id);
			break;
		case 6:
			PremiumClockDAO.setActive(id, 6);
			break;
		default:
			break;
		}
	}

	/**
	 * Any type outside 1 to 6 opens an empty pager.
	 */
	public static void open(final Activity activity, final int type) {
		final Intent intent = new Intent(activity, ThemeActivity.class);
		intent.putExtra(WIDGET_TYPE, type);
		// Request code 0, so the caller's onActivityResult sees requestCode 0 with RESULT_OK or
		// RESULT_CANCELED.
		activity.startActivityForResult(intent, DEFAULT_REQUEST);
	}
}
