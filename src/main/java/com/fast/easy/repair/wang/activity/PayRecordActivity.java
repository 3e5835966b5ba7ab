/*
 * Shows a titled list backed by PayRecordAdapter. No request is made and no click listener is
 * registered, so the list holds only what the adapter supplies by itself.
 */
package com.fast.easy.repair.wang.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.PayRecordAdapter;
import com.fast.easy.repair.wang.view.MultiStateView;

public class PayRecordActivity extends BaseActivity {

	private TextView btnBack;
	private TextView tvTitle;
	private ListView lvList;
	private MultiStateView multiStateView;
	private PayRecordAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_record_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvList = (ListView) findViewById(R.id.lvList);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	/**
	 * The adapter takes only this activity and is attached before the screen does anything else.
	 */
	private void initData() {
		tvTitle.setText(R.string.citys_title);
		adapter = new PayRecordAdapter(this);
		lvList.setAdapter(adapter);
	}

	private void initAction() {

	}

}
