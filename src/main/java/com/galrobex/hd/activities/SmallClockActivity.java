/*
 * Small clock screen whose theme action opens ThemeActivity for the small clock widget type.
 */
package com.galrobex.hd.activities;

import android.os.Bundle;

public class SmallClockActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	protected void openThemeScreen() {
		// 4 is the small clock widget type
		ThemeActivity.open(this, 4);
	}

}
