/*
 * Lets a user ask the server for a verification code for a phone number, then send the phone and
 * code to get a new password. Every click goes through onClick. The get-code button posts the
 * phone straight away. The OK button first checks the network, then submit validates both fields
 * and posts them. Replies are parsed into a ComonBean, where code 0 means success. On success the
 * server's message is shown, and confirming it finishes the activity with RESULT_OK and the phone
 * in a "phone" extra.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.LoginLogic;
import com.fast.easy.repair.wang.logic.RegistLogic;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.ClearEditText;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack;
	private ClearEditText editPhone, etCode;
	private TextView okBtn;
	private TextView btnGetCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initView looks up views. initView then has to run before
		// initData and initAction, because both use the fields it fills.
		setContentView(R.layout.forget_pwd_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		okBtn = (TextView) findViewById(R.id.okBtn);
		editPhone = (ClearEditText) findViewById(R.id.etPhone);
		btnGetCode = (TextView) findViewById(R.id.btnGetCode);
		etCode = (ClearEditText) findViewById(R.id.etCode);
	}

	private void initData() {
		btnBack.setText(R.string.forget_pwd_title);
	}

	private void initAction() {
		okBtn.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnGetCode.setOnClickListener(this);
	}

	/**
	 * The "phone" result set in parseForgetPwd only reaches the caller when this intent is started
	 * for a result.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, ForgetPwdActivity.class);
		return intent;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnGetCode) {
			getVerifyCode();
		} else if (v.getId() == R.id.okBtn) {
			// Only the submit path checks connectivity. When offline a dialog is shown and no
			// request is sent, while the get-code path posts without this check.
			if (!NetworkUtils.isConnect(this)) {
				DialogUtils.getInstance().showOkDialog(
						ForgetPwdActivity.this, R.string.dialog_title,
						R.string.network_error);
				return;
			}
			submit();
		}
	}

	private void getVerifyCode() {
		// Trimming makes a whitespace-only entry count as empty, so "  " becomes "" and only the
		// hint toast appears, with no progress dialog or request.
		final String phone = editPhone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.regist_edit_phone_hint);
			return;
		}
		// The keyboard is hidden before the progress dialog so the dialog is not drawn behind it.
		ResourceUtil.hideSoftInputFromWindow(ForgetPwdActivity.this);
		DialogUtils.getInstance().showProgressDialog(this,
				R.string.regist_get_code_ing);
		String url = Constant.URL_BASE + "/user/getVerifyCode";
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A reply is only parsed when the status is 200 and there is a body; anything else
				// shows the failure toast. The progress dialog is closed after either branch.
				if (statusCode == 200 && responseBody != null) {
					parseVerifyCode(new String(responseBody));
				} else {
					ToastUtils.getInstance().showDefineToast(
							ForgetPwdActivity.this,
							R.string.regist_get_code_fail);
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				DialogUtils.getInstance().closeMaterialDialog();
				ToastUtils.getInstance().showDefineToast(
						ForgetPwdActivity.this, R.string.regist_get_code_fail);
			}
		});
	}

	/**
	 * RegistLogic turns the body into a ComonBean. An unparsable body (null bean) and any code
	 * other than 0 both give the same failure toast.
	 */
	private void parseVerifyCode(String result) {
		ComonBean bean = RegistLogic.parseVerifyCode(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.regist_get_code_success);
		} else {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.regist_get_code_fail);
		}
	}

	/**
	 * The phone is checked before the code, and the method returns at the first empty field. So at
	 * most one field shakes per tap, and the code field only shakes once a phone is filled in.
	 */
	private boolean checkInput() {
		String phone = editPhone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			AnimUtil.doingShakeAnimation(editPhone);
			return false;
		}

		String code = etCode.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			AnimUtil.doingShakeAnimation(etCode);
			return false;
		}
		return true;
	}

	private void submit() {
		if (checkInput()) {
			ResourceUtil.hideSoftInputFromWindow(ForgetPwdActivity.this);
			DialogUtils.getInstance().showProgressDialog(this);
			// The fields are read again after validation. The phone is final so the response
			// callback can pass it to parseForgetPwd.
			final String phone = editPhone.getText().toString().trim();
			String code = etCode.getText().toString().trim();
			String url = Constant.URL_BASE + "/user/getNewPassword";
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			params.put("verifyCode", code);
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					if (statusCode == 200 && responseBody != null) {
						parseForgetPwd(new String(responseBody), phone);
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					ToastUtils.getInstance().showDefineToast(
							ForgetPwdActivity.this,
							R.string.forget_pwd_fail);
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}

	/**
	 * On code 0 the phone field is cleared and the server's data text is shown in a dialog that
	 * stays open until OK is pressed. Otherwise the server's text is shown if there is any, and
	 * the generic failure toast only if there is none.
	 */
	private void parseForgetPwd(String result, final String phone) {
		ComonBean bean = LoginLogic.parse(result);
		if (bean != null && bean.getCode() == 0) {
			editPhone.setText("");

			DialogUtils.getInstance().showOkNoCloseDialog(ForgetPwdActivity.this, R.string.dialog_title, bean.getData(),
					new OnOkButtonClickListener() {
						
						@Override
						public void onOkButtonClick() {
							Intent intent = new Intent();
							// This uses the phone captured when the request was sent, not the
							// field cleared above, so the caller still receives the number.
							intent.putExtra("phone", phone);
							setResult(RESULT_OK, intent);
							finish();
						}
					});
		} else {
			if (bean != null && !TextUtils.isEmpty(bean.getData())) {
				DialogUtils.getInstance().showOkDialog(ForgetPwdActivity.this,
						R.string.dialog_title, bean.getData());
				return;
			}
			ToastUtils.getInstance().showDefineToast(ForgetPwdActivity.this,
					R.string.forget_pwd_fail);
		}
	}

}
