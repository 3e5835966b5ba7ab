/*
 * Shows a text stored in the server's app config, chosen by the "type" extra, as formatted HTML.
 * onCreate reads the extra and sets a title for the two known types. It then posts the type as the
 * key to the config endpoint. parseData shows the returned value, or switches the state view to
 * empty, and the handlers show an error when the request fails.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ProtocolBean;
import com.fast.easy.repair.wang.logic.ProtocolLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.MultiStateView.ViewState;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ProtocolActivity extends BaseActivity implements OnClickListener {

	private TextView btnBack;
	private TextView tvTitle;
	private TextView tvContent;
	private MultiStateView multiStateView;
	/**
	 * Replaced in onCreate by the intent extra, which createIntent sets.
	 */
	private String type = "xieyi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getStringExtra("type");
		setContentView(R.layout.protocol_activity_layout);
		initView();
		initData();
		initAction();
		requestData();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvContent = (TextView) findViewById(R.id.tvContent);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		// Only "xieyi" and "free_get_point" set a title. Any other type keeps the layout's default
		// title while its content still loads.
		if (type.equals("xieyi")) {
			tvTitle.setText(R.string.protocol_title);
		} else if (type.equals("free_get_point")) {
			tvTitle.setText(R.string.shop_detail_fee_get_score);
		}
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	private void requestData() {
		String url = Constant.URL_BASE + "/app/getAppConfig";
		RequestParams params = new RequestParams();
		// The type doubles as the config key, so the screen shows whatever value the server stores
		// under it.
		params.put("key", type);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Unlike the other screens, the status code is not checked here; any non-null body
				// goes to parseData.
				if (responseBody != null) {
					String result = new String(responseBody);
					parseData(result);
				} else {
					multiStateView.setViewState(ViewState.ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				multiStateView.setViewState(ViewState.ERROR);
			}
		});
	}

	private void parseData(String result) {
		ProtocolBean bean = ProtocolLogic.parseBean(result);
		if (bean != null && bean.getCode() == 0) {
			// A zero code with no data means the key has no value, and this is shown as the empty
			// state rather than an error.
			if (bean.getData() == null) {
				multiStateView.setViewState(ViewState.EMPTY);
			} else {
				multiStateView.setViewState(ViewState.CONTENT);
				// Html.fromHtml renders the stored markup as styled text, so tags show as
				// formatting rather than as raw text.
				tvContent.setText(Html.fromHtml(bean.getData().getValue()));
			}
		} else {
			multiStateView.setViewState(ViewState.EMPTY);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	public static Intent createIntent(Context cxt, String type) {
		Intent intent = new Intent(cxt, ProtocolActivity.class);
		intent.putExtra("type", type);
		return intent;
	}
}
