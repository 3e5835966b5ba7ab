/*
 * Shows the web page whose address arrives in the "httpUrl" extra, with JavaScript on and a fixed
 * title. GenericWebViewClient shows the progress bar when a page starts loading and hides it when
 * the page finishes. createIntent puts the address under the same key that onCreate reads.
 */
package com.fast.easy.repair.wang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;

public class HtmlUrlActivity extends BaseActivity implements View.OnClickListener {
	private WebView mWebView;
	private ProgressBar mProgressBar;
	private TextView btnBack;
	private TextView tvTitle;
	private String httpUrl;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key must match the one written by createIntent.
		httpUrl = getIntent().getStringExtra("httpUrl");
		setContentView(R.layout.html_url_activity_layout);
		initView();
		initData();
		initAction();

		// Some settings
		mWebView.getSettings().setJavaScriptEnabled(true);

		// The client is attached before loadUrl, so the first page's start and finish events
		// already drive the progress bar and its certificate errors go through the handler below.
		mWebView.setWebViewClient(new GenericWebViewClient());
		mWebView.loadUrl(httpUrl);
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mWebView = (WebView) findViewById(R.id.webView);
		mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
	}

	private void initData() {
		tvTitle.setText(R.string.fragment_main_ad_title);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	public static Intent createIntent(Context cxt, String httpUrl) {
		Intent intent = new Intent(cxt, HtmlUrlActivity.class);
		intent.putExtra("httpUrl", httpUrl);
		return intent;
	}

	/**
	 * This is a non-static inner class so its callbacks can reach the activity's progress bar
	 * field.
	 */
	private class GenericWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mProgressBar.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Refuse to load content over a connection with an invalid certificate
			handler.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
