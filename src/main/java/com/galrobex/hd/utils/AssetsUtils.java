/*
 * Loads an image from the app's assets by path, either as a Bitmap or wrapped in a BitmapDrawable.
 * Both methods open the asset stream, decode it with BitmapFactory and close it. On IOException
 * they print the stack trace and return null.
 */
package com.galrobex.hd.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

	public static Drawable getDrawableImage(Context context, String fileName) {
		AssetManager am = context.getAssets();
		Drawable image = null;
		try {
			InputStream input = am.open(fileName);
			// decodeStream returns null when the data is not a decodable image, so a null bitmap
			// can come back without any exception.
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			image = new BitmapDrawable(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	public static Bitmap getBitmapImage(Context context, String fileName) {
		AssetManager am = context.getAssets();
		Bitmap bitmap = null;
		try {
			InputStream input = am.open(fileName);
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
