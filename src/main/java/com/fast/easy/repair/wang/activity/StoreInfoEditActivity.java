/*
 * Lets the user create or update their store. With no StoreInfoDataBean extra it posts a new store
 * to /shop/addShop; otherwise it prefills the form and posts to /shop/updateShop with the store
 * id. City and area, the map address and the service items come back from child screens through
 * onActivityResult and are kept in fields until saving. Coordinates come from the stored store,
 * the first location fix for a new store, or a map pick. saveStoreInfo checks every field and
 * sends them, and on server code 0 it sets RESULT_OK and finishes so the caller reloads.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.AddressMapBean;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.StoreInfoBean;
import com.fast.easy.repair.wang.logic.StoreInfoLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 门店信息编辑
 * 
 *
 */
public class StoreInfoEditActivity extends BaseActivity implements View.OnClickListener {

    // 定位相关
    private LocationClient mLocClient;
    private boolean isFirstLoc = true; // 是否首次定位
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Coordinates sent as lat and lng; they stay 0.0 while there is no stored store, no fix and no
     * map pick yet.
     */
    private double latitude;
    private double longitude;

    private TextView btnBack;
    private TextView tvTitle;
    private EditText etName;
    private EditText etAddress;
    private ImageView ivChoiceAddress;
    private EditText etContactPhone;
    private ImageView ivCityArea;
    private TextView tvCity;
    private TextView tvArea;
    private TextView tvProject;
    private EditText etDesc;
    private TextView btnCommit;

    /**
     * Ids are kept as strings for the request and set from the stored store or the city picker.
     * They are null for a new store until one is picked, which fails the city check in
     * saveStoreInfo.
     */
    private String cityId;
    private String areaId;
    /**
     * Selected item ids as returned by the item picker; they are passed back to the picker on the
     * next open and sent as items.
     */
    private String mProject;
    /**
     * Address seed and result of the map picker; null for a new store until a pick returns.
     */
    private AddressMapBean mLocalAddressMapBean;
    private StoreInfoBean.StoreInfoDataBean storeInfoBean;

    private static final int CODE_CHOICE_ADDRESS = 1001;// 地图界面返回code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout so initData can choose between edit and add mode; null means a
        // new store.
        storeInfoBean = (StoreInfoBean.StoreInfoDataBean) getIntent().getSerializableExtra("StoreInfoDataBean");
        setContentView(R.layout.store_info_edit_activity_layout);
        initView();
        initData();
        initAction();
    }

    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etName = (EditText) findViewById(R.id.etName);
        etAddress = (EditText) findViewById(R.id.etAddress);
        ivChoiceAddress = (ImageView) findViewById(R.id.ivChoiceAddress);
        etContactPhone = (EditText) findViewById(R.id.etContactPhone);
        ivCityArea = (ImageView) findViewById(R.id.ivCityArea);
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvArea = (TextView) findViewById(R.id.tvArea);
        // The project row is wired here rather than in initAction, and onClick handles it like the
        // other controls.
        View rlProject = findViewById(R.id.rlProject);
        rlProject.setOnClickListener(this);
        tvProject = (TextView) findViewById(R.id.tvProject);
        etDesc = (EditText) findViewById(R.id.etDesc);
        btnCommit = (TextView) findViewById(R.id.btnCommit);
    }

    private void initData() {
        tvTitle.setText(R.string.store_info_title);
        if (storeInfoBean != null) {
            etName.setText(storeInfoBean.getName());
            etAddress.setText(storeInfoBean.getAddress());
            etContactPhone.setText(storeInfoBean.getPhone());
            tvCity.setText(storeInfoBean.getCity_name());
            tvArea.setText(storeInfoBean.getArea_name());
            tvProject.setText(storeInfoBean.getItems_name());
            etDesc.setText(storeInfoBean.getContent());
            // String.valueOf turns the stored ids into request strings, e.g. 12 becomes "12".
            cityId = String.valueOf(storeInfoBean.getCity_id());
            areaId = String.valueOf(storeInfoBean.getArea_id());
            mLocalAddressMapBean = new AddressMapBean();
            // The stored lat and lng seed the map picker and are sent on save unless a map pick
            // replaces them; the location fix does not overwrite them.
            latitude = storeInfoBean.getLat();
            longitude = storeInfoBean.getLng();
            isFirstLoc = false;
            mLocalAddressMapBean.setLatitude(storeInfoBean.getLat());
            mLocalAddressMapBean.setLongitude(storeInfoBean.getLng());
            mLocalAddressMapBean.setAddress(storeInfoBean.getAddress());
            mProject = storeInfoBean.getItems();
        }
        // The client runs in both modes; in edit mode its fix only stops it, since isFirstLoc is
        // already false.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度，默认值gcj02
        option.setCoorType("bd09ll");
        // 不打开GPS
        option.setOpenGps(false);
        // 设置发起定位请求的间隔时间为60000ms
        option.setScanSpan(60000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private void initAction() {
        btnBack.setOnClickListener(this);
        ivChoiceAddress.setOnClickListener(this);
        ivCityArea.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    /**
     * A null bean opens the screen in add mode.
     */
    public static Intent createIntent(Context cxt, StoreInfoBean.StoreInfoDataBean storeInfoBean) {
        Intent intent = new Intent(cxt, StoreInfoEditActivity.class);
        intent.putExtra("StoreInfoDataBean", storeInfoBean);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.ivChoiceAddress) {
            // The map picker starts from the current address bean, which is null for a new store
            // with no pick yet.
            startActivityForResult(AddressMapActivity.createIntent(this, mLocalAddressMapBean),
                    CODE_CHOICE_ADDRESS);
        } else if (v.getId() == R.id.ivCityArea) {
            Intent intent = QuestionAddCitysActivity.createIntent(this);
            startActivityForResult(intent, Constant.REQUEST_ADD_QUEST_CITY);
        } else if (v.getId() == R.id.rlProject) {
            // The current item ids go to the picker, which returns new ids and names under
            // store_items_id and store_items_name.
            Intent intent = SelectStoreItemActivity.createIntent(this, mProject);
            startActivityForResult(intent, Constant.REQUEST_SELECT_STORE_ITEM);
        } else if (v.getId() == R.id.btnCommit) {
            // Without a login the form stays filled and the login screen opens on top; nothing is
            // sent.
            if(!AccountUtil.isLogin(this)) {
                startActivity(LoginActivity.createIntent(this));
            } else {
                saveStoreInfo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are REQUEST_ADD_QUEST_CITY for city and area, CODE_CHOICE_ADDRESS for the
        // map, and REQUEST_SELECT_STORE_ITEM for store items. Any other RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_ADD_QUEST_CITY: {
                    Bundle bundle = data.getExtras();
                    tvCity.setText(bundle.getString("CityName"));
                    tvArea.setText(bundle.getString("AreaName"));
                    // getInt yields 0 when a key is absent, which String.valueOf turns into "0", a
                    // non-empty id that passes the check in saveStoreInfo.
                    cityId = String.valueOf(bundle.getInt("CityId"));
                    areaId = String.valueOf(bundle.getInt("AreaId"));
                    break;
                }
                case CODE_CHOICE_ADDRESS: {
                    if (data != null) {
                        mLocalAddressMapBean = (AddressMapBean) data.getSerializableExtra(
                                "address_map_bean");
                        latitude = mLocalAddressMapBean.getLatitude();
                        longitude = mLocalAddressMapBean.getLongitude();
                        // The shown address joins address and name with no separator, e.g. "North
                        // Road" and "No. 5" give "North RoadNo. 5"; latitude and longitude take
                        // the picked values.
                        etAddress.setText(mLocalAddressMapBean.getAddress() + mLocalAddressMapBean.getName());
                    }
                    break;
                }
                case Constant.REQUEST_SELECT_STORE_ITEM: {
                    if (data != null) {
                        mProject = data.getStringExtra("store_items_id");
                        tvProject.setText(data.getStringExtra("store_items_name"));
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void saveStoreInfo() {
        String name = etName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etContactPhone.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        // Checks run in form order and stop at the first empty field, shaking its view; e.g. a
        // filled name with an empty address shakes only etAddress and sends nothing.
        if (TextUtils.isEmpty(name)) {
            AnimUtil.doingShakeAnimation(etName);
        } else if (TextUtils.isEmpty(address)) {
            AnimUtil.doingShakeAnimation(etAddress);
        } else if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(areaId)) {
            AnimUtil.doingShakeAnimation(ivCityArea);
        } else if (TextUtils.isEmpty(phone)) {
            AnimUtil.doingShakeAnimation(etContactPhone);
        } else if (TextUtils.isEmpty(mProject)) {
            AnimUtil.doingShakeAnimation(tvProject);
        } else if (TextUtils.isEmpty(desc)) {
            AnimUtil.doingShakeAnimation(etDesc);
        } else {
            // The keyboard is hidden and a progress dialog shown before the request, and both
            // callbacks close the dialog.
            ResourceUtil.hideSoftInputFromWindow(this);
            DialogUtils.getInstance().showProgressDialog(this, R.string.commit_ing);
            String url = Constant.URL_BASE+"/shop/addShop";
            // An existing store is updated in place: the URL switches to updateShop and its id is
            // added below.
            if (storeInfoBean != null) {
                url = Constant.URL_BASE+"/shop/updateShop";
            }
            RequestParams params = new RequestParams();
            params.put("name", name);
            params.put("address", address);
            params.put("phone", phone);
            params.put("content", desc);
            // Coordinates go as numbers, from the stored store, the first fix or the last map
            // pick, whichever wrote last.
            params.put("lat", latitude);
            params.put("lng", longitude);
            params.put("city_id", cityId);
            params.put("area_id", areaId);
            params.put("items", mProject);
            if (storeInfoBean != null) {
                params.put("id", storeInfoBean.getId());
            }
            HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
                
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A success with any other status or no body closes the dialog without any
                    // toast, and the screen stays open.
                    if(statusCode == 200 && responseBody != null) {
                        parseSaveStoreInfo(new String(responseBody));
                    }
                    DialogUtils.getInstance().closeMaterialDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failed request keeps the form and its values for another commit.
                    ToastUtils.getInstance().showDefineToast(StoreInfoEditActivity.this, R.string.commit_fail);
                    DialogUtils.getInstance().closeMaterialDialog();
                }
            });
        }
    }
    
    private void parseSaveStoreInfo(String result) {
        ComonBean bean = StoreInfoLogic.parseSaveStoreInfo(result);
        // Code 0 sets RESULT_OK so StoreInfoActivity reloads; any other code or an unparsed reply
        // keeps the form open for another try.
        if(bean != null && bean.getCode() == 0) {
            ToastUtils.getInstance().showDefineToast(StoreInfoEditActivity.this, R.string.commit_success);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.getInstance().showDefineToast(StoreInfoEditActivity.this, R.string.commit_fail);
        }
    }

    @Override
    protected void onDestroy() {
        // The client is already null here if a fix has stopped it.
        if (null != mLocClient) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 定位回调
     * 
     *
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Only the first fix writes the coordinates, and only for a new store; the client is
                // stopped right after it. A later map pick in onActivityResult overwrites them.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // Stopping after any non-null fix ends the 60 s repeats even in edit mode, where
                // the fix is otherwise unused.
                if (null != mLocClient && mLocClient.isStarted()) {
                    mLocClient.stop();
                    mLocClient = null;
                }
            }
        }
    }

}
