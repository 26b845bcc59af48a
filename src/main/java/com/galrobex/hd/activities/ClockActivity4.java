/*
 * City or location picker that opens ThemeActivity with the value 6 after a successful load.
 */
package com.galrobex.hd.activities;

import android.os.Bundle;

public class ClockActivity4 extends BaseActivity {
	
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	protected void openThemeScreen() {
		ThemeActivity.open(this, 6);		
	}
	
}
