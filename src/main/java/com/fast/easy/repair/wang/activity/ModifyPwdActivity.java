/*
 * Lets a signed-in user change their password. The OK button first checks connectivity. Then
 * modifyPwd validates the three fields with checkInput, shows a progress dialog and posts the old
 * and new passwords with the stored user id to the modifyPassword endpoint. The reply goes to
 * parseModifyPwd. On a zero code it shows the server's text, sets RESULT_OK and closes the screen.
 * On any other outcome the screen stays open for another try.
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
import com.fast.easy.repair.wang.logic.LoginLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.ClearEditText;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener{
	private TextView btnBack;
	private TextView tvTitle;

	private ClearEditText editOldPwd;
	private ClearEditText editNewPwd;
	private ClearEditText editNewPwd2;
	private TextView okBtn;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_pwd_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		editOldPwd = (ClearEditText)findViewById(R.id.editOldPwd);
		editNewPwd = (ClearEditText)findViewById(R.id.editNewPwd);
		editNewPwd2 = (ClearEditText)findViewById(R.id.editNewPwd2);
		okBtn = (TextView)findViewById(R.id.okBtn);
	}

	private void initData() {
		tvTitle.setText(R.string.modify_pwd_title);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		okBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			this.finish();
		}else if(v.getId()== R.id.okBtn){
			// Connectivity is checked before validation, so with no network the user sees the
			// dialog even when the fields are empty.
			if (!NetworkUtils.isConnect(this)) {
				DialogUtils.getInstance().showOkDialog(this, R.string.dialog_title, R.string.network_error);
			}else {
				modifyPwd();
			}
		}
	}

	/**
	 * Fields are checked in the order old, new, confirm. Only the first empty one gets a toast, and
	 * a confirm that differs from the new password gets one too.
	 * Text is trimmed, so input of only spaces counts as empty.
	 */
	private boolean checkInput(){
		boolean flag = false;
		String oldpwd = editOldPwd.getText().toString().trim();
		String newpwd = editNewPwd.getText().toString().trim();
		String newpwd2 = editNewPwd2.getText().toString().trim();

		if(TextUtils.isEmpty(oldpwd)){
			ToastUtils.getInstance().showDefineToast(this, R.string.modify_pwd_hint_old);
		}else if(TextUtils.isEmpty(newpwd)){
			ToastUtils.getInstance().showDefineToast(this, R.string.modify_pwd_hint_new);
		}else if(TextUtils.isEmpty(newpwd2)){
			ToastUtils.getInstance().showDefineToast(this, R.string.modify_pwd_hint_new_2);
		}else if(!newpwd.equals(newpwd2)){
			ToastUtils.getInstance().showDefineToast(this, R.string.regist_edit_pwd_hint_3);
		}else{
			flag = true;
		}
		return flag;
	}

	private void modifyPwd(){
		if(checkInput()){
			ResourceUtil.hideSoftInputFromWindow(this);
			DialogUtils.getInstance().showProgressDialog(this);

			// The fields are read again with the same trim as checkInput, so what is sent matches
			// what was validated. A password with leading or trailing spaces is sent without them.
			String oldpass = editOldPwd.getText().toString().trim();
			String newPass = editNewPwd.getText().toString().trim();

			String strUrl = Constant.URL_BASE + "/user/modifyPassword";
			RequestParams params = new RequestParams();
			// The user id is not typed on this screen; it comes from the stored account.
			params.put("user_id", AccountUtil.getUserId(this));
			params.put("oldpass", oldpass);
			params.put("newpass", newPass);
			HttpUtils.post(strUrl, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// A success callback with another status or a null body parses nothing and
					// shows no message. Only the progress dialog is closed.
					if (statusCode == 200 && responseBody != null) {
						parseModifyPwd(new String(responseBody));
					}
					// The dialog is closed in both callbacks, so the progress dialog shown in
					// modifyPwd never outlasts the request.
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					ToastUtils.getInstance().showDefineToast(ModifyPwdActivity.this, R.string.modify_pwd_fail);
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}

	private void parseModifyPwd(String result){
		ComonBean bean = LoginLogic.parse(result);
		// Code 0 means success. The toast shows the server's data text, so its wording comes from
		// the response rather than from local resources.
		if (bean!=null && bean.getCode()==0) {
			ToastUtils.getInstance().showDefineToast(this, bean.getData());
			this.setResult(RESULT_OK);
			this.finish();
		}else if(bean!=null && !TextUtils.isEmpty(bean.getData())){
			DialogUtils.getInstance().showOkDialog(this, R.string.dialog_title, bean.getData());
		}else{
			ToastUtils.getInstance().showDefineToast(this, R.string.modify_pwd_fail);
		}
	}
	
	/**
	 * Builds an explicit intent with no extras, because this screen needs nothing from its caller.
	 */
	public static Intent createIntent(Context cxt){
		Intent intent = new Intent();
		intent.setClass(cxt, ModifyPwdActivity.class);
		return intent;
	}
}
