/*
 * Opens a WebView titled with Title and loading ADR. Both fields are static and onCreate reads
 * them once, so the values last assigned before the screen starts are the ones shown.
 */
package com.mivotia.snapwithbatman;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web viewer. The caller sets Title and ADR before it starts this screen.
 */
public class More extends Activity {
	static String Title, ADR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		setTitle(Title);
		WebView webkit = (WebView) findViewById(R.id.webkit);
		// Links open in this viewer rather than in a browser.
		webkit.setWebViewClient(new WebViewClient());
		webkit.getSettings().setJavaScriptEnabled(true);
		webkit.loadUrl(ADR);
	}
}
