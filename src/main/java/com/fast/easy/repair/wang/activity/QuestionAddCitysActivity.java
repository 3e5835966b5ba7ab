/*
 * A two-step picker that uses one list for both steps. The first request fills the rows with every
 * city from all groups of the city reply. A tap on a city stores it and requests that city's
 * areas, which replace the rows. A tap on an area returns both choices and finishes. cityName
 * serves as the step flag: while it is null, cities are shown. ids and names are parallel lists
 * behind the ArrayAdapter. Each request shows the loading state, and its reply chooses between the
 * error, empty and content states.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.CityBean;
import com.fast.easy.repair.wang.logic.CityLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Picks a city, then one of its areas; returns CityName, AreaName (String) and CityId, AreaId (int)
 * with RESULT_OK. Back finishes with no result.
 */
public class QuestionAddCitysActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TextView btnBack;
	private TextView tvTitle;
	private ListView lvList;
	private MultiStateView multiStateView;
	private ArrayAdapter<String> adapter;

	// the rows shown: the cities first, then the areas of the chosen city
	private List<Integer> ids = new ArrayList<>();
	/**
	 * Backs the ArrayAdapter directly. It is cleared and refilled in place, never replaced,
	 * because the adapter holds this same list.
	 */
	private List<String> names = new ArrayList<>();
	/**
	 * The chosen city, set on the first tap. Until then cityName stays null, and that decides how
	 * replies and taps are handled.
	 */
	private int cityId;
	private String cityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_add_citys_activity_layout);
		initView();
		initData();
		initAction();
		// The first request has no parameters and loads the cities.
		request("/app/listCitys", new RequestParams());
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvList = (ListView) findViewById(R.id.lvList);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		tvTitle.setText(R.string.citys_title);
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
		lvList.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		lvList.setOnItemClickListener(this);
	}

	private void request(String path, RequestParams params) {
		// The loading state covers the list until a reply arrives, for the cities and for the
		// areas alike.
		multiStateView.setViewState(MultiStateView.ViewState.LOADING);
		HttpUtils.post(Constant.URL_BASE + path, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Only status 200 with a body is parsed. Any other success code, or an empty body,
				// shows the error state.
				if (statusCode == 200 && responseBody != null) {
					parseRows(new String(responseBody));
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

	private void parseRows(String result) {
		// Both lists are emptied first, so a reply that yields nothing leaves no rows from the
		// previous step.
		ids.clear();
		names.clear();
		if (cityName == null) {
			CityBean bean = CityLogic.parseCitys(result);
			// A null bean or a nonzero code adds no rows, which ends in the empty state.
			if (bean != null && bean.getCode() == 0) {
				for (CityBean.CityDataBean group : bean.getData()) {
					for (CityBean.CityDataListBean city : group.getCitys()) {
						ids.add(city.getId());
						names.add(city.getName());
					}
				}
			}
		} else {
			// Areas are read as plain JSON. Code 0 takes the "data" array and any other code an
			// empty one. Each element supplies "id" and "name".
			JSONObject bean = JSON.parseObject(result);
			JSONArray areas = bean.getIntValue("code") == 0 ? bean.getJSONArray("data") : new JSONArray();
			for (int i = 0; i < areas.size(); i++) {
				ids.add(areas.getJSONObject(i).getIntValue("id"));
				names.add(areas.getJSONObject(i).getString("name"));
			}
		}
		adapter.notifyDataSetChanged();
		// Once the rows are in place, an empty list shows the empty state. For example, a city
		// with no areas shows the empty view under the area title.
		multiStateView.setViewState(names.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (cityName == null) {
			// The position indexes both parallel lists, which hold cities at this step.
			cityId = ids.get(position);
			cityName = names.get(position);
			tvTitle.setText(R.string.question_add_hint_location_area);
			RequestParams params = new RequestParams();
			// The area request sends the chosen city's id as "city_id".
			params.put("city_id", cityId);
			request("/app/listCityAreas", params);
		} else {
			Intent intent = new Intent();
			intent.putExtra("CityName", cityName);
			intent.putExtra("AreaName", names.get(position));
			intent.putExtra("CityId", cityId);
			// The cast unboxes the Integer. Without it, the call would bind to the Serializable
			// overload, and getIntExtra would not find an int under "AreaId".
			intent.putExtra("AreaId", (int) ids.get(position));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	public static Intent createIntent(Context cxt) {
		return new Intent(cxt, QuestionAddCitysActivity.class);
	}
}
