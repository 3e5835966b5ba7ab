/*
 * Shows the current account's store details fetched from the server, and opens the edit screen
 * either from the edit button or automatically when the server returns no store. A POST with no
 * parameters loads the data, and parseShopDetail switches the MultiStateView to content or error.
 * The fetched bean is kept so the edit screen starts prefilled. A successful edit returns
 * RESULT_OK, which sends the same request again so the page shows the saved values.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.StoreInfoBean;
import com.fast.easy.repair.wang.logic.StoreInfoLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 门店信息 
 *
 */
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for the edit screen; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_EDIT = 1001;
    
    private TextView btnBack;
    private TextView tvTitle;
    private ImageView btnEdit;
    private MultiStateView multiStateView;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvProject;
    private TextView tvDesc;
    
    /**
     * Last data returned by the server, null until a load succeeds or when none exists; it is
     * passed to the edit screen, which treats null as a new store.
     */
    private StoreInfoBean.StoreInfoDataBean storeInfoBean; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_info_activity_layout);
        // Views must be bound before initData and initAction use them, and the request is sent
        // last so its callbacks find the views ready.
        initView();
        initData();
        initAction();
        requestDetail();
    }
    
    private void initView() {
        btnBack = (TextView)findViewById(R.id.btnBack);
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        btnEdit = (ImageView)findViewById(R.id.btnEdit);
        multiStateView = (MultiStateView)findViewById(R.id.multiStateView);
        tvName = (TextView)findViewById(R.id.tvName);
        tvPhone = (TextView)findViewById(R.id.tvPhone);
        tvAddress = (TextView)findViewById(R.id.tvAddress);
        tvProject = (TextView)findViewById(R.id.tvProject);
        tvDesc = (TextView)findViewById(R.id.tvDesc);
    }

    private void initData() {
        tvTitle.setText(R.string.store_info_title);
        btnEdit.setVisibility(View.VISIBLE);
    }
    
    private void initAction() {
        btnBack.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
    }
    
    private void requestDetail() {
        String url =Constant.URL_BASE+"/shop/getShop";
        RequestParams params = new RequestParams();
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success callback with any other status or no body is still shown as an error.
                if(statusCode == 200 && responseBody != null) {
                    parseShopDetail(new String(responseBody));
                } else {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }
    
    private void parseShopDetail(String result) {
        StoreInfoBean bean = StoreInfoLogic.parseData(result);
        // Code 0 marks success; a null bean or any other code shows the error state.
        if(bean != null && bean.getCode() == 0) {
            storeInfoBean = bean.getData();
            updatePageView(bean.getData());
            if(bean.getData() != null) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                // With no store on the server, the edit screen opens directly with null data to
                // create one, and the view state is left as it was.
                enterToEditActivity();
            }
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }
    
    private void updatePageView(StoreInfoBean.StoreInfoDataBean data) {
        // Null data leaves the previous text in place.
        if(data != null) {
            tvName.setText(data.getName());
            tvPhone.setText(data.getPhone());
            tvAddress.setText(data.getAddress());
            tvProject.setText(data.getItems_name());
            tvDesc.setText(data.getContent());
        }
    }
    
    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, StoreInfoActivity.class);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack) {
            finish();
        } else if(v.getId() == R.id.btnEdit) {
            enterToEditActivity();
        }
    }
    
    private void enterToEditActivity() {
        startActivityForResult(StoreInfoEditActivity.createIntent(this, storeInfoBean), REQUEST_EDIT);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out of the edit screen, keeps the page as it is
        // without a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT: {
                    requestDetail();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
