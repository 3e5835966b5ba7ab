/*
 * Loads car brands from the server and lets the user pick one model of a brand, returning it to
 * the caller under the "CarTypeModel" extra. onCreate binds the views and adapter before posting
 * to /bbs/listCarBrand. The response is parsed by QuestionAddLogic, and MultiStateView is switched
 * to ERROR on transport failure or a null body, EMPTY for a bad or empty payload, and CONTENT
 * otherwise. Tapping a brand opens a dialog of its model names, and choosing one sets the result
 * and finishes the activity.
 */
package com.fast.easy.repair.wang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.CarTypeAdapter;
import com.fast.easy.repair.wang.bean.CarBrandBean;
import com.fast.easy.repair.wang.logic.QuestionAddLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

public class QuestionAddCarTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView btnBack;
    private TextView tvTitle;

    private ListView lvCarTypes;

    private MultiStateView multiStateView;

    private CarTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_type_activity_layout);

        initView();
        initData();
        initAction();
        // Runs last so the adapter is attached before the response can fill it.
        requestCarTypes();
    }

    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        lvCarTypes = (ListView) findViewById(R.id.lvCarTypes);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
    }

    private void initData() {
        tvTitle.setText(R.string.question_add_key_car_type);
        adapter = new CarTypeAdapter(this);
        lvCarTypes.setAdapter(adapter);
    }

    private void initAction() {
        btnBack.setOnClickListener(this);
        lvCarTypes.setOnItemClickListener(this);
    }

    private void requestCarTypes() {
        String url = Constant.URL_BASE + "/bbs/listCarBrand";
        RequestParams params = new RequestParams();
        // The request is a POST with no parameters.
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    parseCarTypes(new String(responseBody));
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

    private void parseCarTypes(String result) {
        CarBrandBean bean = QuestionAddLogic.parseCarBrand(result);
        // Only code 0 is success. A parse failure or any other code shows EMPTY rather than ERROR,
        // and the adapter keeps its old data in that case.
        if (bean != null && bean.getCode() == 0) {
            adapter.setDatas(bean.getData());
            if (bean.getData().size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionAddCarTypeActivity.class);
        return intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter, which holds the brands passed to setDatas.
        CarBrandBean.CarBrandDataBean carBrand = (CarBrandBean.CarBrandDataBean) parent.getAdapter().getItem(position);
        onListItemClick(carBrand);
    }

    private void onListItemClick(CarBrandBean.CarBrandDataBean carBrand) {
        // 选择该品牌的型号, 返回给发问页面
        final List<CarBrandBean.CarBrandDataModelBean> models = carBrand.getModels();
        // The names array runs parallel to models, so the dialog's `which` index selects the same
        // model it displays. For example, tapping the second name returns models.get(1).
        String[] names = new String[models.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = models.get(i).getModels();
        }
        new AlertDialog.Builder(this).setTitle(carBrand.getName()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The model object itself is put in the result intent, so the caller reads it back
                // from "CarTypeModel".
                setResult(RESULT_OK, new Intent().putExtra("CarTypeModel", models.get(which)));
                finish();
            }
        }).show();
    }
    
    @Override
    public void onClick(View v) {
        // Back closes without setting a result.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

}
