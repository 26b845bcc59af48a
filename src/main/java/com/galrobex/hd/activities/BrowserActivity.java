/*
 * Full-screen WebView that opens the URL passed in EXTRA_URL, with zoom controls and JavaScript
 * turned on. It shows the loading dialog from each page start until that page finishes. Links are
 * followed inside this same view.
 */
package com.galrobex.hd.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrobex.hd.utils.DialogHelper;

public class BrowserActivity extends LicenseActivity {

	/**
	 * Intent extra key under which callers put the URL to open.
	 */
	public static final String EXTRA_URL = "extra.url";
	
	private DialogHelper dHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	private void initView() {
		dHelper = new DialogHelper();
		String url = getIntent().getStringExtra(EXTRA_URL);

		WebView web = new WebView(this);
		
		WebSettings webSettings = web.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		
		web.loadUrl(url);
		web.setWebViewClient(webViewClient);
		setContentView(web);
	}
	
	private final WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			dHelper.closeLoadingDialog();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			dHelper.showLoadingDialog(BrowserActivity.this);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}
	};
	
	
}
