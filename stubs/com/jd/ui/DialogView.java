// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a progress dialog or a two-button alert. One instance holds at most one progress dialog.
 */
public class DialogView {

	private ProgressDialog progress;

	public void showProgressDialog(Context context, String message) {
		progress = ProgressDialog.show(context, null, message);
	}

	/**
	 * Dismisses the progress dialog shown last, if one is open.
	 */
	public void closeProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public void showAlert(Context context, String title, String message, String positive,
			DialogInterface.OnClickListener positiveListener, String negative,
			DialogInterface.OnClickListener negativeListener) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positive, positiveListener)
				.setNegativeButton(negative, negativeListener)
				.show();
	}
}
