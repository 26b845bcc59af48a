package com.galrobex.hd.themes;

import com.galrobex.hd.R;
import com.galrobex.hd.db.QueryFactory;

/**
 * A static seed list of widget themes. Each theme is handed to QueryFactory with a display name,
 * R.drawable ids and a lit flag. R.drawable values are generated at build time and can differ
 * between builds, so any id kept outside the running build must be matched against the current
 * build's R.
 */
public class ThemeCreator {
	
	final public static int DATABASE_VERSION = 17;

	/**
	 * Issues every create call for every family, in the order written. Nothing here records that
	 * it has already run, so a second call repeats all of them. This method makes no check of its
	 * own against duplicate themes.
	 */
	public static void initAllThemes() {
		// The init methods share no state in this class, so their order only decides which
		// family's create calls run first.
		initPremiumClock1();
		initPremiumClock2();
		initPremiumClock3();
		initPremiumClock4();

		initForecast();
		initSmallClock();
	}

	/**
	 * Forecast themes take no digit drawables, only a name, a big2 background, a preview and the
	 * flag.
	 */
	private static void initForecast() {
		// The last argument is 1 only for Light Theme. That is the same pattern the other families
		// pass under the label "if lit mode needed".
		QueryFactory.createForecastTheme("Light Theme",
				R.drawable.light_theme_big2, R.drawable.light_theme_preview, 1);
		QueryFactory.createForecastTheme("Dark Theme",
				R.drawable.dark_theme_big2, R.drawable.dark_theme_preview, 0);
		QueryFactory.createForecastTheme("Gold Theme",
				R.drawable.gold_theme_big2, R.drawable.gold_theme_preview, 0);
		QueryFactory.createForecastTheme("Square Theme", R.drawable.square_theme_big2, R.drawable.square_theme_preview, 0);
		QueryFactory.createForecastTheme("Neon Blue Theme", R.drawable.neonb_theme_big2, R.drawable.neonb_theme_preview, 0);
		QueryFactory.createForecastTheme("Glass Theme", R.drawable.glass_theme_big2, R.drawable.glass_theme_preview, 0);
		QueryFactory.createForecastTheme("Grey Theme", R.drawable.grey_theme_big2, R.drawable.grey_theme_preview, 0);
		QueryFactory.createForecastTheme("MiBlack Theme", R.drawable.miblack_theme_big2, R.drawable.miblack_theme_preview, 0);
		QueryFactory.createForecastTheme("MiWhite Theme", R.drawable.miwhite_theme_big2, R.drawable.miwhite_theme_preview, 0);
		QueryFactory.createForecastTheme("MiSilver Theme", R.drawable.misilver_theme_big2, R.drawable.misilver_theme_preview, 0);
	}

	/**
	 * Small clock themes use the same big2 backgrounds as the forecast family for widget_bg. The
	 * premium clock families use the big drawables instead.
	 */
	private static void initSmallClock() {
		// The ten digit drawables follow the labels 0.png to 9.png in that order. They are
		// positional, so keeping this order keeps each image on its digit.
		QueryFactory.createSmallClockTheme(
				"Light Theme",
				/* widget_bg */R.drawable.light_theme_big2,
				/* config_prev_af_bg */R.drawable.light_theme_med,
				/* config_prev_bg */R.drawable.light_theme_preview,
				/* if lit mode needed */1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		// Dark Theme passes 0 for the lit flag and its own dark_theme_num set. Five other themes
		// in this family borrow that set.
		QueryFactory.createSmallClockTheme(
				"Dark Theme",
				/* widget_bg */R.drawable.dark_theme_big2,
				/* config_prev_af_bg */R.drawable.dark_theme_med,
				/* config_prev_bg */R.drawable.dark_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createSmallClockTheme(
				"Gold Theme",
				/* widget_bg */R.drawable.gold_theme_big2,
				/* config_prev_af_bg */R.drawable.gold_theme_med,
				/* config_prev_bg */R.drawable.gold_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.gold_theme_num_0,
				/* 1.png */R.drawable.gold_theme_num_1,
				/* 2.png */R.drawable.gold_theme_num_2,
				/* 3.png */R.drawable.gold_theme_num_3,
				/* 4.png */R.drawable.gold_theme_num_4,
				/* 5.png */R.drawable.gold_theme_num_5,
				/* 6.png */R.drawable.gold_theme_num_6,
				/* 7.png */R.drawable.gold_theme_num_7,
				/* 8.png */R.drawable.gold_theme_num_8,
				/* 9.png */R.drawable.gold_theme_num_9);
		// Square Theme passes the light_theme_num drawables rather than a set of its own, as
		// MiWhite does. A change to the light digits shows in both.
		QueryFactory.createSmallClockTheme(
				"Square Theme",
				/* widget_bg */R.drawable.square_theme_big2,
				/* config_prev_af_bg */R.drawable.square_theme_med,
				/* config_prev_bg */R.drawable.square_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		// Neon Blue, Glass, Grey and MiBlack all pass the dark_theme_num drawables. A change to
		// the dark digits shows in these four themes and in Dark Theme itself.
		QueryFactory.createSmallClockTheme(
				"Neon Blue Theme",
				/* widget_bg */R.drawable.neonb_theme_big2,
				/* config_prev_af_bg */R.drawable.neonb_theme_med,
				/* config_prev_bg */R.drawable.neonb_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createSmallClockTheme(
				"Glass Theme",
				/* widget_bg */R.drawable.glass_theme_big2,
				/* config_prev_af_bg */R.drawable.glass_theme_med,
				/* config_prev_bg */R.drawable.glass_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createSmallClockTheme(
				"Grey Theme",
				/* widget_bg */R.drawable.grey_theme_big2,
				/* config_prev_af_bg */R.drawable.grey_theme_med,
				/* config_prev_bg */R.drawable.grey_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createSmallClockTheme(
				"MiBlack Theme",
				/* widget_bg */R.drawable.miblack_theme_big2,
				/* config_prev_af_bg */R.drawable.miblack_theme_med,
				/* config_prev_bg */R.drawable.miblack_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createSmallClockTheme(
				"MiWhite Theme",
				/* widget_bg */R.drawable.miwhite_theme_big2,
				/* config_prev_af_bg */R.drawable.miwhite_theme_med,
				/* config_prev_bg */R.drawable.miwhite_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		
		// MiSilver is one of the four themes in this family with a digit set of its own, beside
		// Light, Dark and Gold.
		QueryFactory.createSmallClockTheme(
				"MiSilver Theme",
				/* widget_bg */R.drawable.misilver_theme_big2,
				/* config_prev_af_bg */R.drawable.misilver_theme_med,
				/* config_prev_bg */R.drawable.misilver_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.misilver_theme_num_0,
				/* 1.png */R.drawable.misilver_theme_num_1,
				/* 2.png */R.drawable.misilver_theme_num_2,
				/* 3.png */R.drawable.misilver_theme_num_3,
				/* 4.png */R.drawable.misilver_theme_num_4,
				/* 5.png */R.drawable.misilver_theme_num_5,
				/* 6.png */R.drawable.misilver_theme_num_6,
				/* 7.png */R.drawable.misilver_theme_num_7,
				/* 8.png */R.drawable.misilver_theme_num_8,
				/* 9.png */R.drawable.misilver_theme_num_9);

	}

	/**
	 * Family 1 has eleven themes, the ten shared with forecast and small clock plus Xmas. Light
	 * Theme is the only one with the lit flag at 1.
	 */
	private static void initPremiumClock1() {
		// Arguments are positional, and all are ints apart from the name, so two drawables in the
		// wrong slot still compile. The unlabelled argument after the med drawable is the small
		// drawable. It sits between config_prev_af_bg and config_prev_bg.
		QueryFactory.createPremiumClockTheme1(
				"Light Theme",
				/* widget_bg */R.drawable.light_theme_big,
				/* config_prev_af_bg */R.drawable.light_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.light_theme_preview,
				/* if lit mode needed */1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		// Dark Theme passes its own dark_theme_small. Gold reuses that drawable in every premium
		// clock family.
		QueryFactory.createPremiumClockTheme1(
				"Dark Theme",
				/* widget_bg */R.drawable.dark_theme_big,
				/* config_prev_af_bg */R.drawable.dark_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.dark_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		// Gold passes dark_theme_small in the small-drawable slot, so that drawable is shared with
		// Dark Theme. Families 2 and 3 do the same.
		QueryFactory.createPremiumClockTheme1(
				"Gold Theme",
				/* widget_bg */R.drawable.gold_theme_big,
				/* config_prev_af_bg */R.drawable.gold_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.gold_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.gold_theme_num_0,
				/* 1.png */R.drawable.gold_theme_num_1,
				/* 2.png */R.drawable.gold_theme_num_2,
				/* 3.png */R.drawable.gold_theme_num_3,
				/* 4.png */R.drawable.gold_theme_num_4,
				/* 5.png */R.drawable.gold_theme_num_5,
				/* 6.png */R.drawable.gold_theme_num_6,
				/* 7.png */R.drawable.gold_theme_num_7,
				/* 8.png */R.drawable.gold_theme_num_8,
				/* 9.png */R.drawable.gold_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"Square Theme",
				/* widget_bg */R.drawable.square_theme_big,
				/* config_prev_af_bg */R.drawable.square_theme_med,
				R.drawable.square_theme_small,
				/* config_prev_bg */R.drawable.square_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"Neon Blue Theme",
				/* widget_bg */R.drawable.neonb_theme_big,
				/* config_prev_af_bg */R.drawable.neonb_theme_med,
				R.drawable.neonb_theme_small,
				/* config_prev_bg */R.drawable.neonb_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"Glass Theme",
				/* widget_bg */R.drawable.glass_theme_big,
				/* config_prev_af_bg */R.drawable.glass_theme_med,
				R.drawable.glass_theme_small,
				/* config_prev_bg */R.drawable.glass_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"Grey Theme",
				/* widget_bg */R.drawable.grey_theme_big,
				/* config_prev_af_bg */R.drawable.grey_theme_med,
				R.drawable.grey_theme_small,
				/* config_prev_bg */R.drawable.grey_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"MiBlack Theme",
				/* widget_bg */R.drawable.miblack_theme_big,
				/* config_prev_af_bg */R.drawable.miblack_theme_med,
				R.drawable.miblack_theme_small,
				/* config_prev_bg */R.drawable.miblack_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme1(
				"MiWhite Theme",
				/* widget_bg */R.drawable.miwhite_theme_big,
				/* config_prev_af_bg */R.drawable.miwhite_theme_med,
				R.drawable.miwhite_theme_small,
				/* config_prev_bg */R.drawable.miwhite_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		// MiSilver passes light_theme_small in the small-drawable slot while keeping its own digit
		// set.
		QueryFactory.createPremiumClockTheme1(
				"MiSilver Theme",
				/* widget_bg */R.drawable.misilver_theme_big,
				/* config_prev_af_bg */R.drawable.misilver_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.misilver_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.misilver_theme_num_0,
				/* 1.png */R.drawable.misilver_theme_num_1,
				/* 2.png */R.drawable.misilver_theme_num_2,
				/* 3.png */R.drawable.misilver_theme_num_3,
				/* 4.png */R.drawable.misilver_theme_num_4,
				/* 5.png */R.drawable.misilver_theme_num_5,
				/* 6.png */R.drawable.misilver_theme_num_6,
				/* 7.png */R.drawable.misilver_theme_num_7,
				/* 8.png */R.drawable.misilver_theme_num_8,
				/* 9.png */R.drawable.misilver_theme_num_9);
		// Xmas Theme appears only in the three premium clock families, not in forecast or small
		// clock. Its digits 0 to 2 come from xmas_theme_num and 3 to 9 from light_theme_num.
		// Renaming or removing any light digit therefore touches this theme as well.
		QueryFactory.createPremiumClockTheme1(
				"Xmas Theme",
				/* widget_bg */R.drawable.xmas_theme_big,
				/* config_prev_af_bg */R.drawable.xmas_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.xmas_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.xmas_theme_num_0,
				/* 1.png */R.drawable.xmas_theme_num_1,
				/* 2.png */R.drawable.xmas_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);

	}

	private static void initPremiumClock2() {
		// Same argument layout and theme list as family 1. The display names recur in every
		// family, so within this class only the factory method called tells the families apart.
		QueryFactory.createPremiumClockTheme2("Light Theme",
				/* widget_bg */R.drawable.light_theme_big,
				/* config_prev_af_bg */R.drawable.light_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.light_theme_preview,
				/* if lit mode needed */1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		QueryFactory.createPremiumClockTheme2("Dark Theme",
				/* widget_bg */R.drawable.dark_theme_big,
				/* config_prev_af_bg */R.drawable.dark_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.dark_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		// Gold's digits are its own set, but its small drawable is dark_theme_small, as in family
		// 1.
		QueryFactory.createPremiumClockTheme2("Gold Theme",
				/* widget_bg */R.drawable.gold_theme_big,
				/* config_prev_af_bg */R.drawable.gold_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.gold_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.gold_theme_num_0,
				/* 1.png */R.drawable.gold_theme_num_1,
				/* 2.png */R.drawable.gold_theme_num_2,
				/* 3.png */R.drawable.gold_theme_num_3,
				/* 4.png */R.drawable.gold_theme_num_4,
				/* 5.png */R.drawable.gold_theme_num_5,
				/* 6.png */R.drawable.gold_theme_num_6,
				/* 7.png */R.drawable.gold_theme_num_7,
				/* 8.png */R.drawable.gold_theme_num_8,
				/* 9.png */R.drawable.gold_theme_num_9);
		QueryFactory.createPremiumClockTheme2("Square Theme",
				/* widget_bg */R.drawable.square_theme_big,
				/* config_prev_af_bg */R.drawable.square_theme_med,
				R.drawable.square_theme_small,
				/* config_prev_bg */R.drawable.square_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		QueryFactory.createPremiumClockTheme2("Neon Blue Theme",
				/* widget_bg */R.drawable.neonb_theme_big,
				/* config_prev_af_bg */R.drawable.neonb_theme_med,
				R.drawable.neonb_theme_small,
				/* config_prev_bg */R.drawable.neonb_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);

		QueryFactory.createPremiumClockTheme2("Glass Theme",
				/* widget_bg */R.drawable.glass_theme_big,
				/* config_prev_af_bg */R.drawable.glass_theme_med,
				R.drawable.glass_theme_small,
				/* config_prev_bg */R.drawable.glass_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createPremiumClockTheme2("Grey Theme",
				/* widget_bg */R.drawable.grey_theme_big,
				/* config_prev_af_bg */R.drawable.grey_theme_med,
				R.drawable.grey_theme_small,
				/* config_prev_bg */R.drawable.grey_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme2("MiBlack Theme",
				/* widget_bg */R.drawable.miblack_theme_big,
				/* config_prev_af_bg */R.drawable.miblack_theme_med,
				R.drawable.miblack_theme_small,
				/* config_prev_bg */R.drawable.miblack_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme2("MiWhite Theme",
				/* widget_bg */R.drawable.miwhite_theme_big,
				/* config_prev_af_bg */R.drawable.miwhite_theme_med,
				R.drawable.miwhite_theme_small,
				/* config_prev_bg */R.drawable.miwhite_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		// MiSilver passes miwhite_theme_small in the small-drawable slot, so that drawable is
		// shared with MiWhite Theme in this family.
		QueryFactory.createPremiumClockTheme2("MiSilver Theme",
				/* widget_bg */R.drawable.misilver_theme_big,
				/* config_prev_af_bg */R.drawable.misilver_theme_med,
				R.drawable.miwhite_theme_small,
				/* config_prev_bg */R.drawable.misilver_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.misilver_theme_num_0,
				/* 1.png */R.drawable.misilver_theme_num_1,
				/* 2.png */R.drawable.misilver_theme_num_2,
				/* 3.png */R.drawable.misilver_theme_num_3,
				/* 4.png */R.drawable.misilver_theme_num_4,
				/* 5.png */R.drawable.misilver_theme_num_5,
				/* 6.png */R.drawable.misilver_theme_num_6,
				/* 7.png */R.drawable.misilver_theme_num_7,
				/* 8.png */R.drawable.misilver_theme_num_8,
				/* 9.png */R.drawable.misilver_theme_num_9);
		// Xmas again mixes xmas_theme_num for 0 to 2 with light_theme_num for 3 to 9.
		QueryFactory.createPremiumClockTheme2("Xmas Theme",
				/* widget_bg */R.drawable.xmas_theme_big,
				/* config_prev_af_bg */R.drawable.xmas_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.xmas_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.xmas_theme_num_0,
				/* 1.png */R.drawable.xmas_theme_num_1,
				/* 2.png */R.drawable.xmas_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);

	}

	private static void initPremiumClock3() {
		// Same argument layout, theme list and borrowed drawables as families 1 and 2. Only the
		// factory method differs.
		QueryFactory.createPremiumClockTheme3("Light Theme",
				/* widget_bg */R.drawable.light_theme_big,
				/* config_prev_af_bg */R.drawable.light_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.light_theme_preview,
				/* if lit mode needed */1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		QueryFactory.createPremiumClockTheme3("Dark Theme",
				/* widget_bg */R.drawable.dark_theme_big,
				/* config_prev_af_bg */R.drawable.dark_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.dark_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);

		// Gold passes dark_theme_small here too, shared with Dark Theme.
		QueryFactory.createPremiumClockTheme3("Gold Theme",
				/* widget_bg */R.drawable.gold_theme_big,
				/* config_prev_af_bg */R.drawable.gold_theme_med,
				R.drawable.dark_theme_small,
				/* config_prev_bg */R.drawable.gold_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.gold_theme_num_0,
				/* 1.png */R.drawable.gold_theme_num_1,
				/* 2.png */R.drawable.gold_theme_num_2,
				/* 3.png */R.drawable.gold_theme_num_3,
				/* 4.png */R.drawable.gold_theme_num_4,
				/* 5.png */R.drawable.gold_theme_num_5,
				/* 6.png */R.drawable.gold_theme_num_6,
				/* 7.png */R.drawable.gold_theme_num_7,
				/* 8.png */R.drawable.gold_theme_num_8,
				/* 9.png */R.drawable.gold_theme_num_9);
		QueryFactory.createPremiumClockTheme3("Square Theme",
				/* widget_bg */R.drawable.square_theme_big,
				/* config_prev_af_bg */R.drawable.square_theme_med,
				R.drawable.square_theme_small,
				/* config_prev_bg */R.drawable.square_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		QueryFactory.createPremiumClockTheme3("Neon Blue Theme",
				/* widget_bg */R.drawable.neonb_theme_big,
				/* config_prev_af_bg */R.drawable.neonb_theme_med,
				R.drawable.neonb_theme_small,
				/* config_prev_bg */R.drawable.neonb_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		QueryFactory.createPremiumClockTheme3("Glass Theme",
				/* widget_bg */R.drawable.glass_theme_big,
				/* config_prev_af_bg */R.drawable.glass_theme_med,
				R.drawable.glass_theme_small,
				/* config_prev_bg */R.drawable.glass_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createPremiumClockTheme3("Grey Theme",
				/* widget_bg */R.drawable.grey_theme_big,
				/* config_prev_af_bg */R.drawable.grey_theme_med,
				R.drawable.grey_theme_small,
				/* config_prev_bg */R.drawable.grey_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createPremiumClockTheme3("MiBlack Theme",
				/* widget_bg */R.drawable.miblack_theme_big,
				/* config_prev_af_bg */R.drawable.miblack_theme_med,
				R.drawable.miblack_theme_small,
				/* config_prev_bg */R.drawable.miblack_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.dark_theme_num_0,
				/* 1.png */R.drawable.dark_theme_num_1,
				/* 2.png */R.drawable.dark_theme_num_2,
				/* 3.png */R.drawable.dark_theme_num_3,
				/* 4.png */R.drawable.dark_theme_num_4,
				/* 5.png */R.drawable.dark_theme_num_5,
				/* 6.png */R.drawable.dark_theme_num_6,
				/* 7.png */R.drawable.dark_theme_num_7,
				/* 8.png */R.drawable.dark_theme_num_8,
				/* 9.png */R.drawable.dark_theme_num_9);
		
		QueryFactory.createPremiumClockTheme3("MiWhite Theme",
				/* widget_bg */R.drawable.miwhite_theme_big,
				/* config_prev_af_bg */R.drawable.miwhite_theme_med,
				R.drawable.miwhite_theme_small,
				/* config_prev_bg */R.drawable.miwhite_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		
		// MiSilver passes miwhite_theme_small in the small-drawable slot here too.
		QueryFactory.createPremiumClockTheme3("MiSilver Theme",
				/* widget_bg */R.drawable.misilver_theme_big,
				/* config_prev_af_bg */R.drawable.misilver_theme_med,
				R.drawable.miwhite_theme_small,
				/* config_prev_bg */R.drawable.misilver_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.misilver_theme_num_0,
				/* 1.png */R.drawable.misilver_theme_num_1,
				/* 2.png */R.drawable.misilver_theme_num_2,
				/* 3.png */R.drawable.misilver_theme_num_3,
				/* 4.png */R.drawable.misilver_theme_num_4,
				/* 5.png */R.drawable.misilver_theme_num_5,
				/* 6.png */R.drawable.misilver_theme_num_6,
				/* 7.png */R.drawable.misilver_theme_num_7,
				/* 8.png */R.drawable.misilver_theme_num_8,
				/* 9.png */R.drawable.misilver_theme_num_9);
		
		// As in families 1 and 2, only digits 0 to 2 come from xmas_theme_num.
		QueryFactory.createPremiumClockTheme3("Xmas Theme",
				/* widget_bg */R.drawable.xmas_theme_big,
				/* config_prev_af_bg */R.drawable.xmas_theme_med,
				R.drawable.light_theme_small,
				/* config_prev_bg */R.drawable.xmas_theme_preview,
				/* if lit mode needed */0,
				/* 0.png */R.drawable.xmas_theme_num_0,
				/* 1.png */R.drawable.xmas_theme_num_1,
				/* 2.png */R.drawable.xmas_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);

	}
	
	/**
	 * Family 4 registers two themes whose names occur in no other family. Both use the light digit
	 * set.
	 */
	private static void initPremiumClock4() {
		// This family takes a different argument layout from families 1 to 3. The med drawable
		// comes before the big one, and two unlabelled drawables follow, so there is one more
		// drawable before the preview. Every argument after the name is an int, so the compiler
		// rejects a wrong count but not med and big swapped. Copying a call from another family
		// needs each slot rechecked by hand.
		QueryFactory.createPremiumClockTheme4(
				"Black Glass Theme",
				/*med*/R.drawable.light_theme_med,
				/*big*/R.drawable.biglight_theme_med,
				R.drawable.new_theme_bottom,
				R.drawable.new_theme_center,
				/*preview*/R.drawable.new_theme_preview,
				/*lit*/1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);
		
		// Crystal passes light_theme_big where Black Glass passes new_theme_bottom, so that
		// background drawable is used by this family too. Both themes here pass 1 as the lit flag.
		// In every other family only Light Theme passes 1.
		QueryFactory.createPremiumClockTheme4(
				"Crystal Theme",
				/*med*/R.drawable.miwhite_theme_med,
				/*big*/R.drawable.bigmiwhite_theme_med,
				R.drawable.light_theme_big,
				R.drawable.newwhite_theme_center,
				/*preview*/R.drawable.newwhite_theme_preview,
				/*lit*/1,
				/* 0.png */R.drawable.light_theme_num_0,
				/* 1.png */R.drawable.light_theme_num_1,
				/* 2.png */R.drawable.light_theme_num_2,
				/* 3.png */R.drawable.light_theme_num_3,
				/* 4.png */R.drawable.light_theme_num_4,
				/* 5.png */R.drawable.light_theme_num_5,
				/* 6.png */R.drawable.light_theme_num_6,
				/* 7.png */R.drawable.light_theme_num_7,
				/* 8.png */R.drawable.light_theme_num_8,
				/* 9.png */R.drawable.light_theme_num_9);

	}

}
