/*
 * Shows the help page bundled as the asset help.html in a web view, with the page background set
 * to a fixed colour.
 */
package com.landelor;

import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.landelor.fluid.NoActionFluidActivity;

import java.io.IOException;

/**
 * Shows the bundled help page in a web view.
 */
public class HelpActivity extends NoActionFluidActivity {

	@Override
	public void buildContent(LinearLayout contentArea) {
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.helpview, contentArea, true);

		WebView webView = (WebView) findViewById(R.id.web_view);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		try {
			String help = ProtoReader.readAssetText(this, "help.html");
			// The regex matches only a bare "<body>" tag; a body tag carrying attributes is left
			// unchanged.
			help = help.replaceAll("<body>", "<body bgcolor=\"#fcfbf0\">");
			webView.loadDataWithBaseURL(null, help, "text/html", "utf-8", null);
		} catch (IOException e) {
			// A missing or unreadable help asset fails the activity instead of showing an empty
			// page.
			throw new IllegalStateException(e);
		}
	}
}
