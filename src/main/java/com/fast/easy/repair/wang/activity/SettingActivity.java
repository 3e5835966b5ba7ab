/*
 * Runs the settings screen: it shows the app version and the image disk-cache size, turns push
 * notifications on or off, clears the cache, asks the server for an update, and opens the
 * protocol, password and login screens. onCreate binds the views first, because initData and
 * initAction read the fields that initView fills. Cache clearing and the update check both open a
 * progress dialog through the DialogUtils singleton and close it when their work ends. Logout
 * clears the stored account data, opens the login screen and finishes with RESULT_OK. Logout also
 * runs when the password screen returns RESULT_OK.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.VersionBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.VersionParse;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.CustomUtils;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.FileSizeUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.view.ShSwitchView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 设置Activity
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack, tvTitle;

	private TextView tvCurVersion, tvCacheSize;

	private RelativeLayout btnClearCache, btnCheckUpdate;

	private TextView btnLogout;

	private RelativeLayout btnModifyPwd;

	private RelativeLayout btnProtocol;

	/**
	 * Switch whose position mirrors the stored notification preference from AccountUtil.
	 */
	private ShSwitchView switchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvCacheSize = (TextView) findViewById(R.id.tvCacheSize);
		tvCurVersion = (TextView) findViewById(R.id.tvCurVersion);
		btnClearCache = (RelativeLayout) findViewById(R.id.btnClearCache);
		btnCheckUpdate = (RelativeLayout) findViewById(R.id.btnCheckUpdate);
		btnProtocol = (RelativeLayout) findViewById(R.id.btnProtocol);
		btnModifyPwd = (RelativeLayout) findViewById(R.id.btnModifyPwd);
		btnLogout = (TextView) findViewById(R.id.btnLogout);
		switchView = (ShSwitchView) findViewById(R.id.switch_view);
		// Each user toggle saves the choice first and then resumes or stops push delivery, so the
		// stored flag and the push state change together.
		switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {

			@Override
			public void onSwitchStateChange(boolean isOn) {
				AccountUtil.saveIsNotify(SettingActivity.this, isOn);
				setNotification(isOn);
			}
		});
		switchView.setOn(AccountUtil.getIsNotify(this));
	}

	private void initData() {
		tvTitle.setText(R.string.setting_title);
		String versionName = CustomUtils.getVersionName(this);
		// The version name is wrapped in a font tag, put into the setting_version_key pattern and
		// parsed by Html.fromHtml, so only the version text is drawn in #f54a3d.
		tvCurVersion.setText(Html.fromHtml(String.format(getString(R.string.setting_version_key), "<font color='#f54a3d'>" + versionName + "</font>")));

		setCacheSize();
		// The button label follows the login state at creation time; onClick checks the login
		// state again rather than trusting the label.
		if (!AccountUtil.isLogin(this)) {
			btnLogout.setText(R.string.setting_btn_login);
		} else {
			btnLogout.setText(R.string.setting_btn_logout);
		}
	}

	/**
	 * Reads the size of the Constant.DIR_CACHE_IMAGE directory. It is called at startup and again
	 * after clearing, so the label shows the size after deletion.
	 */
	private void setCacheSize() {
		String sizeStr = FileSizeUtil.getDirSizeToG(Constant.DIR_CACHE_IMAGE);
		tvCacheSize.setText(Html.fromHtml(String.format(getString(R.string.setting_cache_key), "<font color='#f54a3d'>" + sizeStr + "</font>")));
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		btnClearCache.setOnClickListener(this);
		btnCheckUpdate.setOnClickListener(this);
		btnProtocol.setOnClickListener(this);
		btnModifyPwd.setOnClickListener(this);
		btnLogout.setOnClickListener(this);
	}

	/**
	 * Uses the application context, so the push service is not tied to this activity instance.
	 */
	private void setNotification(boolean isOn) {
		if (isOn) {
			JPushInterface.resumePush(getApplicationContext());
		} else {
			JPushInterface.stopPush(getApplicationContext());
		}
	}

	/**
	 * Two steps: the user confirms first, and doClearCache runs only when OK is pressed.
	 */
	private void clearCache() {
		DialogUtils.getInstance().showOkCancelDialog(this, R.string.dialog_title, R.string.setting_clear_cahce_tip, new OnOkButtonClickListener() {

			@Override
			public void onOkButtonClick() {
				doClearCache();
			}
		});
	}

	private void doClearCache() {
		DialogUtils.getInstance().showProgressDialog(this, R.string.setting_clear_cache_loading);
		// The disk cache is deleted on a background thread so that file deletion does not block
		// the UI thread.
		new AsyncTask<Void, Integer, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				ImageLoader.getInstance().clearDiskCache();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// If the screen finished while files were being deleted, the views and the dialog
				// are left untouched.
				if (!isFinishing()) {
					setCacheSize();
					DialogUtils.getInstance().closeMaterialDialog();
				}
			}

		}.execute();

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {// back button clicked.
			finish();
		} else if (v.getId() == R.id.btnClearCache) {// clear cache button clicked
			clearCache();
		} else if (v.getId() == R.id.btnCheckUpdate) {// check update
			checkVersion();
		} else if (v.getId() == R.id.btnProtocol) {// protocol
			startActivity(ProtocolActivity.createIntent(this, "xieyi"));
		} else if (v.getId() == R.id.btnModifyPwd) {// modify pwd
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				// When the password screen returns RESULT_OK, the user is signed out in
				// onActivityResult.
				startActivityForResult(ModifyPwdActivity.createIntent(this), Constant.REQUEST_MODIFY_PWD);
			}
		} else if (v.getId() == R.id.btnLogout) {
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				showLogoutDialog();
			}
		}
	}

	/**
	 * Sends the version name and the version code. The progress dialog is closed in both the
	 * success and the failure callback.
	 */
	private void checkVersion() {
		DialogUtils.getInstance().showProgressDialog(this, R.string.check_update_loading);

		String url = Constant.URL_BASE + "/app/checkUpdate";
		RequestParams params = new RequestParams();
		params.put("version", CustomUtils.getVersionName(this));
		params.put("version_num", CustomUtils.getVersionCode(this));
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (responseBody != null) {
					Log.i("devlog", new String(responseBody));
				}
				// Any other success status, or an empty body, only closes the progress dialog and
				// shows the user nothing.
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					parseCheckVersion(new String(responseBody));
				}

				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.getInstance().closeMaterialDialog();
				// A failed request shows the same "no update" tip as a reply that offers no
				// update.
				DialogUtils.getInstance().showOkDialog(SettingActivity.this, R.string.no_update_tip);
			}
		});
	}

	private void parseCheckVersion(String result) {
		final VersionBean versionBean = VersionParse.parseCheckUpdate(result);
		// An update is offered only when the reply's code is the string "0". A null bean, an empty
		// code or any other code shows the no-update tip.
		if (versionBean != null && !TextUtils.isEmpty(versionBean.getCode()) && versionBean.getCode().equals("0")) {
			DialogUtils.getInstance().showOkCancelDialog(this, R.string.dialog_title, getString(R.string.dialog_update_version_msg), new OnOkButtonClickListener() {

				@Override
				public void onOkButtonClick() {
					// Opens the download dialog with the package location taken from the parsed
					// data bean.
					DialogUtils.getInstance().showDownloadDialog(SettingActivity.this, R.string.dialog_title_update, versionBean.getDataBean().getPkg_location());
				}
			});
		} else {
			DialogUtils.getInstance().showOkDialog(this, R.string.no_update_tip);
		}
	}

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, SettingActivity.class);
		return intent;
	}

	/**
	 * 显示退出确认框
	 */
	private void showLogoutDialog() {
		DialogUtils.getInstance().showOkCancelDialog(this, R.string.dialog_title, R.string.sign_out_tip, new OnOkButtonClickListener() {

			@Override
			public void onOkButtonClick() {
				logout();
			}
		});
	}

	/**
	 * 退出登录
	 */
	private void logout() {
		// The phone is read before signOut and clearCache run, so it can still be passed to the
		// login screen.
		String userPhone = AccountUtil.getUserPhone(this);
		AccountUtil.signOut(this);
		AccountUtil.clearCache(this);
		SerialManager.clearUserBean(this);
		startActivity(LoginActivity.createIntent(this, userPhone));
		// Tells the activity that started this one for a result that the user signed out.
		this.setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for REQUEST_MODIFY_PWD signs the user out. super is called for every
		// result.
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.REQUEST_MODIFY_PWD) {// 修改密码退出
				logout();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
