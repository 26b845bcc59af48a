/*
 * Base activity for the app's screens that holds license-check state and the unlicensed dialog.
 * doCheck turns on the title-bar progress indicator and asks mChecker for access.
 * MyLicenseCheckerCallback receives the answer: allow dismisses the dialog, while dontAllow and
 * applicationError show it. Each callback returns early if the activity is finishing. The dialog
 * offers this package's store page or quitting.
 */
package com.galrobex.hd.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.galrobex.hd.R;

public class LicenseActivity extends Activity {

    private LicenseCheckerCallback mLicenseCheckerCallback;
    private LicenseChecker mChecker;
    private Handler mHandler;
    
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // Replace with your own random salt.
    private static final byte[] SALT = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    
    /**
     * Dialog id shared by onCreateDialog, showDialog and dismissDialog; any other id falls through
     * to the platform default.
     */
    private static final int S_DIALOG = 333;
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected Dialog onCreateDialog(final int id) {
    	if (id == S_DIALOG) {
    		// The dialog cannot be cancelled, so the user must choose either buying or quitting.
    		return new AlertDialog.Builder(this)
	            .setTitle(R.string.unlicensed_dialog_title)
	            .setMessage(R.string.unlicensed_dialog_body)
	            .setCancelable(false)
	            .setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
	                public void onClick(final DialogInterface dialog, final int which) {
	                    // The store page address is built from this app's own package name.
	                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
	                        Uri.parse("http://market.android.com/details?id=" + getPackageName()));
	                    startActivity(marketIntent);
	                }
	            })
	            .setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {
	                public void onClick(final DialogInterface dialog, final int which) {
	                    finish();
	                }
	            })
	            .create();
    	}

    	return super.onCreateDialog(id);
    }
    
    private void doCheck() {
        setProgressBarIndeterminateVisibility(true);
        // The progress indicator turned on above stays visible until a callback reaches
        // displayResult.
        mChecker.checkAccess(mLicenseCheckerCallback);
    }
    
    private void displayResult(final String result) {
        // The reset is posted through mHandler, so the UI change runs on that handler's thread
        // whichever thread delivered the callback.
        mHandler.post(new Runnable() {
            public void run() {
                setProgressBarIndeterminateVisibility(false);
            }
        });
    }
    
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        public void allow() {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // dismissDialog throws when this dialog was never shown, so the exception is caught
            // and printed instead of ending the activity.
            try {
            	dismissDialog(S_DIALOG);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            // Should allow user access.
            displayResult(getString(R.string.allow));
        }

        public void dontAllow() {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            displayResult(getString(R.string.dont_allow));
            // Show a dialog that takes the user to Market.
            showDialog(S_DIALOG);
        }

        public void applicationError(final ApplicationErrorCode errorCode) {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // errorCode is inserted into the application_error format string, and the unlicensed
            // dialog is shown, so an error blocks the user just as a denial does.
            String result = String.format(getString(R.string.application_error), errorCode);
            displayResult(result);
            showDialog(S_DIALOG);
        }
    }
    
}
