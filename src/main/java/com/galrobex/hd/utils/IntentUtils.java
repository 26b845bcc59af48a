/*
 * Helper that starts a mail chooser with the given recipients, subject and text.
 */
package com.galrobex.hd.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

	/**
	 * Lets the user pick a mail app, with the addresses, subject and text filled in.
	 */
	public static void sendEmail(Context context, String[] emails, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// This MIME type limits the chooser to apps that handle mail messages.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, emails);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A null title lets the platform show its default chooser title.
		context.startActivity(Intent.createChooser(intent, null));
	}
}
