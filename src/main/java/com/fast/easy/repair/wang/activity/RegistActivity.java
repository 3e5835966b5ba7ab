/*
 * Registers a new account with a phone number, a password typed twice and a verification code
 * requested for that number. Asking for a code starts a 60-second countdown on btnGetCode before
 * the request is sent. mIsCounting is set when the countdown starts and cleared by cancelCounting
 * or by the timer's onFinish; while it is set, further code requests are blocked. Submitting runs
 * checkInput, which stops at the first failed check; regist then posts the fields, and parseRegist
 * either returns RESULT_OK with the phone number to the caller or shows the server's message. A
 * progress dialog covers each request and is closed in both of its callbacks.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.logic.RegistLogic;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
    private TextView btnBack;
    private TextView btnGetCode;
    private TextView btnProtocol;
    private TextView btnRegist;
    private EditText edPwd;
    private EditText edPwd2;
    private EditText edPhone;
    private EditText edCode;

    /**
     * Created once in initData and restarted for each code request; cancelCounting and onDestroy
     * cancel it.
     */
    private MyCountTimeTick mMyCountTimeTick; // 倒计时
    /**
     * True from the moment a countdown starts until it finishes or is cancelled; while it is true,
     * taps on btnGetCode do nothing after the phone check passes.
     */
    private boolean mIsCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity_layout);
        initView();
        initData();
        initAction();
    }

    /**
     * 初始化控制
     */
    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        btnGetCode = (TextView) findViewById(R.id.btnGetCode);
        edPwd = (EditText) findViewById(R.id.etPwd);
        edPwd2 = (EditText) findViewById(R.id.etPwd2);
        edPhone = (EditText) findViewById(R.id.etPhone);
        edCode = (EditText) findViewById(R.id.etCode);
        btnProtocol = (TextView) findViewById(R.id.btnProtocol);
        btnRegist = (TextView) findViewById(R.id.btnRegist);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        btnBack.setText(R.string.regist_title);
        // A 60,000 ms countdown with a tick every 1,000 ms.
        mMyCountTimeTick = new MyCountTimeTick(60 * 1000, 1000);
    }

    /**
     * 初始化事件
     */
    private void initAction() {
        btnBack.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        btnProtocol.setOnClickListener(this);
        btnRegist.setOnClickListener(this);
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, RegistActivity.class);
        return intent;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        } else if (view.getId() == R.id.btnGetCode) {
            // 获取验证码
            getVerifyCode();
        } else if (view.getId() == R.id.btnRegist) {
            // 注册
            checkInput();
        } else if (view.getId() == R.id.btnProtocol) {
            // 协议
            startActivity(ProtocolActivity.createIntent(this,
                    "xieyi"));
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phone = edPhone.getText().toString().trim();
        // The phone check comes before the counting check, so an empty field shows the hint even
        // while a countdown is running.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_phone_hint);
            return;
        }
        if (!mIsCounting) {
            // The flag and the timer are set before the request is sent, so repeated taps while
            // the request is pending cannot start a second one.
            mIsCounting = true;
            // Shows 60s at once instead of waiting for the timer's first tick.
            btnGetCode.setText("60s");
            mMyCountTimeTick.start();
            ResourceUtil.hideSoftInputFromWindow(this);
            DialogUtils.getInstance().showProgressDialog(this,
                    R.string.regist_get_code_ing);
            String url = Constant.URL_BASE
                    + "/user/getVerifyCode";
            RequestParams params = new RequestParams();
            // The request carries only the trimmed phone number, under the key mobile.
            params.put("mobile", phone);
            HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                        byte[] responseBody) {
                    if (statusCode == 200 && responseBody != null) {
                        String response = new String(responseBody);
                        parseVerifyCode(response);
                    } else {
                        ToastUtils.getInstance().showDefineToast(
                                RegistActivity.this,
                                R.string.regist_get_code_fail);
                        // Each failure path stops the countdown so the user can ask for a code
                        // again at once.
                        cancelCounting();
                    }
                    DialogUtils.getInstance().closeMaterialDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                        byte[] responseBody, Throwable error) {
                    DialogUtils.getInstance().closeMaterialDialog();
                    ToastUtils.getInstance().showDefineToast(RegistActivity.this,
                            R.string.regist_get_code_fail);
                    cancelCounting();
                }
            });

        }

    }

    /**
     * 停止倒计时，并恢复获取验证码按钮
     */
    private void cancelCounting() {
        // cancel stops any further onTick and onFinish calls, so the button label and the flag are
        // restored here rather than in onFinish.
        mMyCountTimeTick.cancel();
        btnGetCode.setText(R.string.regist_btn_get_code);
        mIsCounting = false;
    }

    /**
     * 解析获取验证码的结果
     * 
     * @param result
     */
    private void parseVerifyCode(String result) {
        ComonBean bean = RegistLogic.parseVerifyCode(result);
        // On success nothing is shown and the countdown keeps running; only a null result or a
        // non-zero code ends it early.
        if (bean == null || bean.getCode() != 0) {
            cancelCounting();
            ToastUtils.getInstance().showDefineToast(RegistActivity.this,
                    R.string.regist_get_code_fail);
        }
    }

    /**
     * 检验注册的输入
     */
    private void checkInput() {
        String pwd = edPwd.getText().toString().trim();
        String pwd2 = edPwd2.getText().toString().trim();
        // The phone is read again here, so registration uses whatever the field holds now, which
        // may differ from the number a code was requested for.
        String mobile = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        // The checks run in this order: password, confirmation, match, phone, code. The first one
        // that fails shows its hint and returns.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_pwd_hint);
            return;
        }

        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_pwd_hint_2);
            return;
        }

        // Both values were trimmed above, so passwords that differ only by leading or trailing
        // spaces count as equal.
        if (!pwd.equals(pwd2)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_pwd_hint_3);
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_phone_hint);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_edit_code_hint);
            return;
        }

        regist(mobile, pwd, code);

    }

    /**
     * 注册
     * 
     * @param mobile
     * @param pwd
     * @param verifyCode
     */
    private void regist(final String mobile, String pwd, String verifyCode) {
        // mobile is declared final because the response handler below passes it on to parseRegist.
        ResourceUtil.hideSoftInputFromWindow(this);
        DialogUtils.getInstance().showProgressDialog(this,
                R.string.regist_regist_ing);
        String url = Constant.URL_BASE
                + "/user/registUser";
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        // The password is sent after trimming, the same value that was compared in checkInput.
        params.put("password", pwd);
        params.put("verifyCode", verifyCode);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    String response = new String(responseBody);
                    parseRegist(response, mobile);
                } else {
                    ToastUtils.getInstance().showDefineToast(RegistActivity.this,
                            R.string.regist_regist_fail);
                }
                DialogUtils.getInstance().closeMaterialDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    byte[] responseBody, Throwable error) {
                DialogUtils.getInstance().closeMaterialDialog();
                ToastUtils.getInstance().showDefineToast(RegistActivity.this,
                        R.string.regist_regist_fail);
            }
        });
    }

    /**
     * 解析注册的结果
     * 
     * @param result
     */
    private void parseRegist(String result, String mobile) {
        ComonBean bean = RegistLogic.parseRegist(result);
        if (bean != null) {
            if (bean.getCode() == 0) {
                ToastUtils.getInstance().showDefineToast(this,
                        R.string.regist_regist_success);
                Intent data = new Intent();
                // The caller gets the registered number under the extra key phone, together with
                // RESULT_OK.
                data.putExtra("phone", mobile);
                setResult(RESULT_OK, data);
                finish();
            } else {
                // For a non-zero code, bean.getData() is shown as the error text when it is
                // non-empty; otherwise the generic failure string is shown.
                if (!TextUtils.isEmpty(bean.getData())) {
                    ToastUtils.getInstance().showDefineToast(this,
                            bean.getData());
                } else {
                    ToastUtils.getInstance().showDefineToast(this,
                            R.string.regist_regist_fail);
                }
            }
        } else {
            ToastUtils.getInstance().showDefineToast(this,
                    R.string.regist_regist_fail);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep setting text on btnGetCode after the
        // activity is destroyed.
        mMyCountTimeTick.cancel();
    }

    /**
     * 内部类计时器
     */
    private class MyCountTimeTick extends CountDownTimer {

        public MyCountTimeTick(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs only when the full time passes without a cancel; it restores the label and
            // clears mIsCounting so a new code can be requested.
            btnGetCode.setText(R.string.regist_btn_get_code);
            mIsCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction of a second: 59,400 ms shows 59s, and 800 ms
            // shows 0s.
            String notify = millisUntilFinished / 1000 + "s";
            btnGetCode.setText(notify);
        }

    }
}
