/*
 * Lists the user's earnings details for the category given in the "type" extra. "1" selects one
 * title and any other value the other. onCreate posts the type to the earnings-detail endpoint,
 * parses the reply into an IncomeDetailBean, fills the adapter and switches MultiStateView. A
 * failed request or a non-200 status shows ERROR. An unparsable reply or a non-zero code shows
 * EMPTY.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.IncomeDetailAdapter;
import com.fast.easy.repair.wang.bean.IncomeDetailBean;
import com.fast.easy.repair.wang.logic.IncomeDetailLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class IncomeDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView btnBack;
	private ListView lvLists;
	private MultiStateView multiStateView;
	private IncomeDetailAdapter adapter;
	private TextView tvTitle;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type is read before initData, which compares it to choose the title, and before the
		// request, which sends it.
		type = getIntent().getStringExtra("type");
		setContentView(R.layout.income_detail_activity_layout);
		initView();
		initData();
		initAction();
		// The request is sent last so the adapter already exists when parseDatas fills it.
		requestDatas();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvLists = (ListView) findViewById(R.id.lvLists);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);

	}

	private void initData() {
		adapter = new IncomeDetailAdapter(this);
		lvLists.setAdapter(adapter);
		if (type.equals("1")) {
			tvTitle.setText(R.string.fragment_main_top_text_1);
		} else {
			tvTitle.setText(R.string.fragment_main_top_text_2);
		}
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	private void requestDatas() {
		String url = Constant.URL_BASE + "/user/listMyEarningsDetail";
		RequestParams params = new RequestParams();
		params.put("type", type);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The body is only parsed on status 200 with a body; any other reply shows the
				// error state.
				if (statusCode == 200 && responseBody != null) {
					parseDatas(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);

			}
		});
	}

	private void parseDatas(String result) {
		IncomeDetailBean bean = IncomeDetailLogic.parseLists(result);
		// Code 0 with zero rows shows EMPTY and with any rows shows CONTENT. A failed parse or a
		// non-zero code also shows EMPTY, so ERROR only ever means the request itself failed.
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData());
			if (bean.getData().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	/**
	 * The "type" key here must match the one read in onCreate.
	 */
	public static Intent createIntent(Context cxt, String type) {
		Intent intent = new Intent(cxt, IncomeDetailActivity.class);
		intent.putExtra("type", type);
		return intent;
	}
}
