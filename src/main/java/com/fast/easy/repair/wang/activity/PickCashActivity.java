/*
 * Lets the user turn part of their point balance into a cash request. The balance is read once in
 * initData from the user bean that SerialManager returns. pickCash checks the typed amount against
 * that balance and posts it, and parsePickCash closes the screen when the reply code is 0. The
 * shown balance is not updated here after a submission.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.PickCashLogic;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.math.BigInteger;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class PickCashActivity extends BaseActivity implements
		OnClickListener {

	private TextView btnBack;
	private TextView tvTitle;
	private TextView tvCanScore;
	private EditText etScore;
	private TextView btnCommit;
	/**
	 * Read once when the screen is created; both the displayed balance and the upper limit in
	 * pickCash come from this copy.
	 */
	private UserBean mUserBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_cash_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvCanScore = (TextView) findViewById(R.id.tvCanScore);
		etScore = (EditText) findViewById(R.id.etScore);
		btnCommit = (TextView) findViewById(R.id.btnCommit);
	}

	private void initData() {
		tvTitle.setText(R.string.pick_cash_title);
		mUserBean = SerialManager.getUserBean(this);
		// The point balance is formatted into the pick_cash_score_format string resource.
		tvCanScore.setText(getString(R.string.pick_cash_score_format,
				mUserBean.getBean().getPoint()));
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnCommit) {
			pickCash();
		}
	}

	private void pickCash() {
		int canScore = mUserBean.getBean().getPoint();
		// Trimmed, so surrounding spaces do not fail the digits check; " 50 " is checked and sent
		// as "50".
		String score = etScore.getText().toString().trim();
		// Empty input, or input that is not a whole number, shows a hint and sends nothing. An
		// amount equal to the balance is allowed: with a balance of 100, entering 100 is sent and
		// 101, or any number too long for an int, is rejected.
		if (TextUtils.isEmpty(score) || !TextUtils.isDigitsOnly(score)) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.pick_cash_score_hint);
		} else if (new BigInteger(score).compareTo(BigInteger.valueOf(canScore)) > 0) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.pick_cash_can_score_hint);
		} else {
			// Reached when the amount is not above the balance. Leading zeros are kept: with a
			// balance of 100, "007" compares as 7, passes, and is posted as "007". "0" passes too.
			ResourceUtil.hideSoftInputFromWindow(this);
			DialogUtils.getInstance()
					.showProgressDialog(this, R.string.commit_ing);
			String url = Constant.URL_BASE + "/pointMoney/submitOrder";
			RequestParams params = new RequestParams();
			// Posted as the string the user typed, not as a parsed number.
			params.put("point", score);
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// A non-200 status or an empty body counts as a failure; the progress dialog
					// is closed on every path.
					if (statusCode == HttpStatus.SC_OK && responseBody != null) {
						String result = new String(responseBody);
						parsePickCash(result);
					} else {
						ToastUtils.getInstance().showDefineToast(
								PickCashActivity.this, R.string.pick_cash_fail);
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					ToastUtils.getInstance().showDefineToast(
							PickCashActivity.this, R.string.pick_cash_fail);
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}

	/**
	 * On success the screen closes. On a non-zero code or an unparsable reply it stays open with
	 * the input kept, so the user can correct it and submit again.
	 */
	private void parsePickCash(String result) {
		ComonBean bean = PickCashLogic.parsePickCash(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.pick_cash_success);
			finish();
		} else {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.pick_cash_fail);
		}
	}

	/**
	 * Carries no extras; the balance comes from stored user data rather than from the intent.
	 */
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, PickCashActivity.class);
		return intent;
	}

}
