/*
 * Collects feedback text and posts it to the feedback endpoint. The commit button first checks
 * login and opens the login screen if needed; otherwise commit validates the text. Empty text
 * shakes the field, and text with emoji also shows a toast. Valid text is posted behind a progress
 * dialog. Server code 0 shows success and finishes the screen; any other outcome shows a failure
 * toast and keeps the text for another try.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.logic.FeedbackLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.EmojiFilter;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * @Description:意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack;
	private TextView tvTitle;
	private EditText etContent;
	private TextView btnCommit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		etContent = (EditText) findViewById(R.id.etContent);
		btnCommit = (TextView) findViewById(R.id.btnCommit);
	}

	private void initData() {
		tvTitle.setText(R.string.feedback_title);
	}

	private void initAction() {
		btnBack.setOnClickListener(FeedbackActivity.this);
		btnCommit.setOnClickListener(FeedbackActivity.this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnCommit) {
			// When logged out, the typed text is kept and the user must tap commit again after
			// logging in.
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				commit();
			}
		}
	}

	private void commit() {
		String feedback = etContent.getText().toString().trim();
		// Trimming makes whitespace-only input count as empty.
		if (TextUtils.isEmpty(feedback)) {
			AnimUtil.doingShakeAnimation(etContent);
		} else if (EmojiFilter.containsEmoji(feedback)) {
			AnimUtil.doingShakeAnimation(etContent);
			ToastUtils.getInstance().showDefineToast(this,
					R.string.emoji_tip);
		} else {
			ResourceUtil.hideSoftInputFromWindow(FeedbackActivity.this);
			DialogUtils.getInstance().showProgressDialog(FeedbackActivity.this, R.string.commit_ing);
			String url = Constant.URL_BASE + "/user/saveMyOpinion";
			RequestParams params = new RequestParams();
			params.put("content", feedback);
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// The dialog is closed before parsing because the success branch of
					// parseCommit finishes the activity.
					DialogUtils.getInstance().closeMaterialDialog();
					if (responseBody != null) {
						parseCommit(new String(responseBody));
					} else {
						ToastUtils.getInstance().showDefineToast(FeedbackActivity.this, R.string.commit_fail);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
					ToastUtils.getInstance().showDefineToast(FeedbackActivity.this, R.string.commit_fail);
				}
			});
		}
	}

	private void parseCommit(String result) {
		ComonBean bean = FeedbackLogic.parseCommit(result);
		// Only code 0 counts as success; a null parse result or any other code shows the failure
		// toast.
		if(bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(FeedbackActivity.this, R.string.commit_success);
			this.finish();
		} else {
			ToastUtils.getInstance().showDefineToast(FeedbackActivity.this, R.string.commit_fail);
		}
	}

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, FeedbackActivity.class);
		return intent;
	}

}
