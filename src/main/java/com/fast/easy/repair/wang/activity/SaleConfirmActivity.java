/*
 * Confirms an exchange of one sale item, passed in the Intent, by collecting a quantity and the
 * recipient's name, phone and address, then posting them to /sale/paySale. A submit first requires
 * a login, then non-empty fields and a count of at least 1, and a progress dialog covers the
 * request. On code 0 it shows a success toast, finishes, and starts a profile fetch that saves the
 * new UserBean. SaleActivity reads that saved UserBean on resume to show the balance.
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
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.FragmentMyLogic;
import com.fast.easy.repair.wang.logic.SaleDetailLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.NumberChangeView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class SaleConfirmActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnBack;
    private TextView tvTitle;
    private TextView tvProName;
    private NumberChangeView numberChangeView;
    private EditText etPersonName;
    private EditText etPersonPhone;
    private EditText etPersonAddress;
    private TextView btnCommit;
    private SaleBean.SaleDataListBean saleBean;
    private TextView tvTotalScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set so initData can use it. The key must match the one
        // createIntent writes.
        saleBean= (SaleBean.SaleDataListBean) getIntent().getSerializableExtra("SaleDataListBean");
        setContentView(R.layout.sale_confirm_activity_layout);
        initView();
        initData();
        initAction();
    }

    private void initView() {
        btnBack = (TextView) this.findViewById(R.id.btnBack);
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);

        tvProName = (TextView) this.findViewById(R.id.tvProName);
        numberChangeView = (NumberChangeView) this.findViewById(R.id.numberChangeView);
        tvTotalScore = (TextView) this.findViewById(R.id.tvTotalScore);
        etPersonName = (EditText) this.findViewById(R.id.etPersonName);
        etPersonPhone = (EditText) this.findViewById(R.id.etPersonPhone);
        etPersonAddress = (EditText) this.findViewById(R.id.etPersonAddress);
        btnCommit = (TextView) this.findViewById(R.id.btnCommit);
    }

    private void initData() {
        tvTitle.setText(R.string.sale_confirm_title);
        if(saleBean!=null){
            tvProName.setText(saleBean.getName());
        }
        // The quantity starts at 1 with a minimum of 1. commit still rejects any count below 1.
        numberChangeView.setNum(1);
        numberChangeView.setMinimumValue(1L);
        UserBean userBean= SerialManager.getUserBean(this);
        // Shows the balance from the saved UserBean, not from a fresh request.
        tvTotalScore.setText(String.valueOf(userBean.getBean().getPoint()));
    }

    private void initAction() {
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    public static Intent createIntent(Context cxt,SaleBean.SaleDataListBean saleBean) {
        Intent intent = new Intent(cxt, SaleConfirmActivity.class);
        intent.putExtra("SaleDataListBean",saleBean);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack) {
            finish();
        } else if(v.getId() == R.id.btnCommit) {
            // A user who is not logged in goes to LoginActivity, and the filled form stays here
            // for when they return.
            if(!AccountUtil.isLogin(this)){
                startActivity(LoginActivity.createIntent(this));
            } else {
                commit();
            }
        }
    }

    /**
     * Fields are trimmed, so a field of only spaces counts as empty. They are checked in the order
     * name, phone, address, and the first empty one shakes with nothing sent.
     */
    private void commit() {
        String name=etPersonName.getText().toString().trim();
        String phone=etPersonPhone.getText().toString().trim();
        String address=etPersonAddress.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            AnimUtil.doingShakeAnimation(etPersonName);
        }else if(TextUtils.isEmpty(phone)){
            AnimUtil.doingShakeAnimation(etPersonPhone);
        }else if(TextUtils.isEmpty(address)){
            AnimUtil.doingShakeAnimation(etPersonAddress);
        } else {
            int count=numberChangeView.getNum();
            if(count<1) {
                AnimUtil.doingShakeAnimation(numberChangeView);
            } else {
                // The keyboard is hidden and a progress dialog shown. Both callbacks close the
                // dialog, so it never stays open after a reply or a failure.
                ResourceUtil.hideSoftInputFromWindow(this);
                DialogUtils.getInstance().showProgressDialog(this,R.string.exchange_ing);
                String url = Constant.URL_BASE + "/sale/paySale";
                RequestParams params = new RequestParams();
                params.put("sale_id",saleBean.getId());
                params.put("num",count);
                params.put("phone",phone);
                params.put("name",name);
                params.put("address",address);
                HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Any non-null body is parsed regardless of the status code. A null body
                        // gets the generic failure toast.
                        if(responseBody !=null) {
                            parseCommit(new String(responseBody));
                        } else {
                            ToastUtils.getInstance().showDefineToast(SaleConfirmActivity.this,R.string.exchange_fail);
                        }
                        DialogUtils.getInstance().closeMaterialDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        DialogUtils.getInstance().closeMaterialDialog();
                        ToastUtils.getInstance().showDefineToast(SaleConfirmActivity.this,R.string.exchange_fail);
                    }
                });
            }
        }
    }

    /**
     * Code 0 means success. Any other code shows the server's getData text as the message, and an
     * unparseable reply shows the generic failure.
     */
    private void parseCommit(String result) {
        ComonBean bean= SaleDetailLogic.parseBuySale(result);
        if(bean!=null) {
            if(bean.getCode()==0){
                // The profile fetch starts before finish and completes on its own, updating the
                // saved balance for the screens underneath.
                requestMyInfo();
                ToastUtils.getInstance().showDefineToast(this,R.string.exchange_success);
                finish();
            }else{
                ToastUtils.getInstance().showDefineToast(this,bean.getData());
            }
        }else {
            ToastUtils.getInstance().showDefineToast(this,R.string.exchange_fail);
        }
    }

    private void requestMyInfo() {
        if(NetworkUtils.isConnect(this)) {//联网获取我的积分
            String url = Constant.URL_BASE + "/user/getMyInfo";
            RequestParams params = new RequestParams();
            HttpUtils.post(url,params,new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        parseMyInfo(new String(responseBody));
                    }
                    DialogUtils.getInstance().closeMaterialDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    DialogUtils.getInstance().closeMaterialDialog();
                }
            });
        }
    }

    /**
     * Only a reply with code 0 overwrites the saved UserBean, so a failed refresh keeps the old
     * balance.
     */
    private void parseMyInfo(String result) {
        UserBean bean= FragmentMyLogic.parseUserInfo(result);
        if((bean!=null)&&(bean.getCode()==0)){
            SerialManager.saveUserBean(this,bean);
        }
    }


}
