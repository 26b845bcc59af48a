/*
 * Holds one view for each of the six widgets, built once when the enum is first used, and
 * refreshes them. updateAllWidgets runs update() on each view in list order, so each one pushes
 * its own layout to its own provider.
 */
package com.galrobex.hd.widgets.view;

import java.util.ArrayList;
import java.util.List;

public enum WidgetHolder {
	INSTANCE;

	private final List<WidgetView> widgetViewList;

	WidgetHolder() {
		widgetViewList = new ArrayList<WidgetView>();
		widgetViewList.add(new ClockView1());
		widgetViewList.add(new ClockView2());
		widgetViewList.add(new ClockView3());
		widgetViewList.add(new ClockView4());
		widgetViewList.add(new ForecastsView());
		widgetViewList.add(new SmallView());
	}

	public void updateAllWidgets() {
		for (WidgetView view : widgetViewList) {
			view.update();
		}
	}

	/**
	 * Each single-widget method builds a new view, which attaches the click intents again, instead
	 * of reusing the entry in the list. The list copy is left untouched.
	 */
	public void updateClock1() {
		WidgetView view = new ClockView1();
		view.update();
	}

    public void updateClock2() {
        WidgetView view = new ClockView2();
        view.update();
    }

    public void updateClock3() {
        WidgetView view = new ClockView3();
        view.update();
    }

    public void updateClock4() {
        WidgetView view = new ClockView4();
        view.update();
    }
    public void updateSmallClock() {
        WidgetView view = new SmallView();
        view.update();
    }

    public void updateForecasts() {
        WidgetView view = new ForecastsView();
        view.update();
    }

}
