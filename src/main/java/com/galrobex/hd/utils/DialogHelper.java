/*
 * Holds at most one progress dialog per instance. Show creates it on the first call and shows it
 * only if hidden. Close dismisses it and clears the field, so the next show builds a new one.
 */
package com.galrobex.hd.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.galrobex.hd.R;

/**
 * Helper class for dialogs
 *
 */
public final class DialogHelper {

	private ProgressDialog dialog;

	public void closeLoadingDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void showLoadingDialog(Context context) {
		if (dialog == null) {
			dialog = new ProgressDialog(context);
			dialog.setMessage(context.getString(R.string.loading));
		}
		if (!dialog.isShowing())
			dialog.show();
	}
}
