/*
 * Signs a user in with a phone number and password, and on success stores the account locally
 * before handing over to MainActivity. doLogin checks the two fields and posts them to the
 * checkLogin endpoint. parseLogin handles the reply: server code 0 saves the user data, sets the
 * push alias and tags, requests the message count and opens the main screen; any other reply shows
 * a toast. The register and forgot-password screens are opened for a result, so the phone number
 * they return can be filled in here.
 */
package com.fast.easy.repair.wang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.MyMessageBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.LoginLogic;
import com.fast.easy.repair.wang.logic.MyMessageLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.SpUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/* 去注册页面 */
	private static final int CODE_TO_REGIST = 10001;
	/* 去忘记密码页面 */
	private static final int CODE_TO_FORGET = 10002;
	/* 标题 */
	private TextView btnBack;
	/* 电话号码 */
	private EditText etPhone;
	/* 密码 */
	private EditText etPwd;
	/* 登录按钮 */
	private TextView btnLogin;
	/* 注册按钮 */
	private TextView btnRegist;
	/**
	 * Opens the forgot-password screen; like the register button, it is wired to onClick in
	 * initAction.
	 */
	private TextView btnForgetPwd;
	/* 已退出登录 需自动填写 手机号码 */
	private String logoutPhone;

	/**
	 * The logout phone is read from the intent before initData runs, because initData uses it to
	 * prefill the phone field; initView must come before initData and initAction, since both use
	 * the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logoutPhone = getIntent().getStringExtra("logoutPhone");
		setContentView(R.layout.login_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etPwd = (EditText) findViewById(R.id.etPwd);
		btnLogin = (TextView) findViewById(R.id.btnLogin);
		btnRegist = (TextView) findViewById(R.id.btnRegist);
		btnForgetPwd = (TextView) findViewById(R.id.btnForgetPwd);
	}

	/**
	 * The phone field is left untouched when no logout phone was passed or it is empty.
	 */
	private void initData() {
		btnBack.setText(R.string.login_title);

		if (!TextUtils.isEmpty(logoutPhone)) {
			etPhone.setText(logoutPhone);
		}
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnRegist.setOnClickListener(this);
		btnForgetPwd.setOnClickListener(this);
	}

	/**
	 * With no extra, the phone field starts empty.
	 */
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, LoginActivity.class);
		return intent;
	}

	/**
	 * The extra key must match the one onCreate reads, "logoutPhone".
	 */
	public static Intent createIntent(Context cxt, String logoutPhone) {
		Intent intent = new Intent(cxt, LoginActivity.class);
		intent.putExtra("logoutPhone", logoutPhone);
		return intent;
	}

	/**
	 * Register and forgot-password are started for a result so onActivityResult can receive a
	 * phone number; back just closes this screen.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnLogin) {
			doLogin();
		} else if (v.getId() == R.id.btnRegist) {
			startActivityForResult(RegistActivity.createIntent(this), CODE_TO_REGIST);
		} else if (v.getId() == R.id.btnForgetPwd) {
			startActivityForResult(ForgetPwdActivity.createIntent(this), CODE_TO_FORGET);
		}
	}

	private void doLogin() {
		// Both values are trimmed, so a field holding only spaces counts as empty and gets the
		// matching hint toast instead of a request.
		String mobile = etPhone.getText().toString().trim();
		String password = etPwd.getText().toString().trim();

		if (TextUtils.isEmpty(mobile)) {
			ToastUtils.getInstance().showDefineToast(this, R.string.login_edit_phone_hint);
		} else if (TextUtils.isEmpty(password)) {
			ToastUtils.getInstance().showDefineToast(this, R.string.login_edit_pwd_hint);
		} else {
			// The keyboard is hidden and a progress dialog shown before the asynchronous post;
			// both response callbacks close the dialog, whatever the outcome.
			ResourceUtil.hideSoftInputFromWindow(this);
			DialogUtils.getInstance().showProgressDialog(this, R.string.dialog_logining);

			String url = Constant.URL_BASE + "/user/checkLogin";
			RequestParams params = new RequestParams();
			params.put("mobile", mobile);
			params.put("password", password);

			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					/*** 登录成功 */
					if (statusCode == 200 && responseBody != null) {
						parseLogin(new String(responseBody));
					} else {
						/** 登录失败 */
						ToastUtils.getInstance().showDefineToast(LoginActivity.this, R.string.login_fail);
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					ToastUtils.getInstance().showDefineToast(LoginActivity.this, R.string.login_fail);
					DialogUtils.getInstance().closeMaterialDialog();
				}

			});
		}
	}

	/**
	 * Code 0 means the login was accepted. A non-zero code shows the server's own message from
	 * getData, and a reply that cannot be parsed shows the generic failure text.
	 */
	private void parseLogin(String result) {
		UserBean bean = LoginLogic.parseLogin(result);
		if (bean != null && bean.getCode() == 0) {
			/** 保存用户信息 */
			String password = etPwd.getText().toString().trim();

			// These preference keys, together with the serialized UserBean, are what other screens
			// read to learn who is logged in.
			SpUtil.setInfo(this, "userPwd", AccountUtil.hashPassword(bean.getBean().getMobile(), password));
			SpUtil.setBooleanInfo(this, "isLogin", true);
			SpUtil.setInfo(this, "userId", bean.getBean().getId());

			SpUtil.setInfo(this, "nick", bean.getBean().getName());
			SpUtil.setInfo(this, "phoneNumber", bean.getBean().getMobile());
			SpUtil.setInfo(this, "user_icon", bean.getBean().getIcon_url());
			SerialManager.saveUserBean(LoginActivity.this, bean);

			/** 设置极光推送别名 */
			Set<String> tags = new HashSet<String>();
			// The single push tag is the current city id, and the alias joins the user id and the
			// user type with an underscore; for user id 15 it starts with "15_".
			tags.add(AccountUtil.getCityId(LoginActivity.this));
			JPushInterface.setAliasAndTags(this, bean.getBean().getId() + "_" + Constant.USER_TYPE, tags);

			// The message-count request is not awaited: MainActivity starts and this screen
			// finishes at once, and the count is saved only if the reply arrives with code 0.
			requestMyMessages();
			startActivity(MainActivity.createIntent(LoginActivity.this));
			finish();
		} else if (bean != null && bean.getCode() != 0) {
			ToastUtils.getInstance().showDefineToast(LoginActivity.this, bean.getData());
		} else {
			/** 登录失败 */
			ToastUtils.getInstance().showDefineToast(LoginActivity.this, R.string.login_fail);
		}
	}

	/**
	 * Both screens return the phone number under the same "phone" extra and are handled alike; a
	 * cancelled result leaves the field as it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CODE_TO_REGIST) {
				String phone = data.getStringExtra("phone");
				if (!TextUtils.isEmpty(phone)) {
					etPhone.setText(phone);
				}
			} else if (requestCode == CODE_TO_FORGET) {
				String phone = data.getStringExtra("phone");
				if (!TextUtils.isEmpty(phone)) {
					etPhone.setText(phone);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取消息数
	 */
	private void requestMyMessages() {
		String url = Constant.URL_BASE + "/user/listMyMsg";
		RequestParams params = new RequestParams();
		params.put("page_number", 1);

		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					parseMyMessages(new String(responseBody));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/**
	 * The total row count from the first page is saved as the message count; any other code leaves
	 * the stored count unchanged.
	 */
	private void parseMyMessages(String result) {
		MyMessageBean bean = MyMessageLogic.parseLists(result);

		if (bean != null && bean.getCode() == 0) {
			int totalRow = bean.getData().getTotalRow();
			AccountUtil.saveMessageCount(this, totalRow);
		}
	}
}
