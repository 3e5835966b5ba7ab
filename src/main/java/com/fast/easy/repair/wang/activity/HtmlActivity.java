/*
 * Shows the HTML text handed over by createIntent in a WebView, under a fixed title, with a back
 * button that closes the screen. onCreate reads the extra before it builds the views, then fills
 * them and wires the click handler, in that order, because each step uses what the step before
 * set.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;

/**
 * Shows the HTML text of the "htmlContent" extra in a WebView; HtmlUrlActivity loads a URL instead.
 */
public class HtmlActivity extends BaseActivity implements View.OnClickListener {
	private WebView mWebView;
	private TextView btnBack;
	private TextView tvTitle;
	private String htmlContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		htmlContent = getIntent().getStringExtra("htmlContent");
		setContentView(R.layout.html_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mWebView = (WebView) findViewById(R.id.webView);
	}

	private void initData() {
		tvTitle.setText(R.string.fragment_main_ad_title);
		// With a null base URL, relative links and images inside the text have no base to resolve
		// against. The text is given as UTF-8 HTML.
		mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	/**
	 * Builds the intent that opens this screen, with the given HTML under the "htmlContent" key
	 * that onCreate reads back.
	 */
	public static Intent createIntent(Context cxt, String htmlContent) {
		Intent intent = new Intent(cxt, HtmlActivity.class);
		intent.putExtra("htmlContent", htmlContent);
		return intent;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
