/*
 * Shows a list of cities for the user to pick from. onCreate wires the views and adapter and
 * remembers the current city id, then posts to the city-list endpoint and feeds the parsed groups
 * into a sticky-header list. A MultiStateView switches between content, empty and error. The whole
 * parsed reply is kept in mCityBean, so the search button filters it locally without another
 * request. Tapping a city stores its id and name in preferences, clears cached data first if the
 * id differs from the one read at start, and finishes with RESULT_OK.
 */
package com.fast.easy.repair.wang.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.CitysAdapter;
import com.fast.easy.repair.wang.bean.CityBean;
import com.fast.easy.repair.wang.logic.CityLogic;
import com.fast.easy.repair.wang.sticky.StickyListHeadersListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SpUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.ClearEditText;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * @Description:选择城市
 */
public class CitysActivity extends BaseActivity implements View.OnClickListener,
		com.fast.easy.repair.wang.adapter.CitysAdapter.OnListItemClickListener,
		StickyListHeadersListView.OnHeaderClickListener,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
		StickyListHeadersListView.OnStickyHeaderChangedListener {

	private TextView btnBack;
	private TextView tvTitle;
	private ClearEditText etSearch;
	private TextView tvSearch;
	private MultiStateView multiStateView;
	private StickyListHeadersListView stickyList;
	private CitysAdapter adapter;

	/**
	 * When true, onStickyHeaderOffsetChanged fades the sticky header as it is pushed off; it is
	 * never switched off here.
	 */
	private boolean fadeHeader = true;
	/**
	 * City id read once in initData and compared in onListItemClick to decide whether cached data
	 * must be cleared.
	 */
	private String oldCityId;

	/**
	 * Last successfully parsed reply; it stays null until a response arrives, so doSearch does
	 * nothing before then.
	 */
	private CityBean mCityBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys_activity_layout);
		initView();
		initData();
		initAction();
		// The request goes out last because its callbacks use multiStateView and the adapter
		// prepared by the earlier steps.
		requestCitys();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		etSearch = (ClearEditText) findViewById(R.id.etSearch);
		tvSearch = (TextView) findViewById(R.id.tvSearch);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
		stickyList = (StickyListHeadersListView) findViewById(R.id.lvCitys);
		stickyList.setOnHeaderClickListener(CitysActivity.this);
		stickyList.setOnStickyHeaderChangedListener(CitysActivity.this);
		stickyList.setOnStickyHeaderOffsetChangedListener(CitysActivity.this);
		stickyList.setDrawingListUnderStickyHeader(true);
		stickyList.setAreHeadersSticky(true);
	}

	private void initData() {
		tvTitle.setText(R.string.citys_title);
		adapter = new CitysAdapter(this);
		stickyList.setAdapter(adapter);
		oldCityId = AccountUtil.getCityId(this);
	}

	private void initAction() {
		btnBack.setOnClickListener(CitysActivity.this);
		adapter.setListener(CitysActivity.this);
		tvSearch.setOnClickListener(CitysActivity.this);
	}

	private void requestCitys() {
		String url = Constant.URL_BASE + "/app/listCitys";
		RequestParams params = new RequestParams();
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A missing body is treated like a network failure and shows the error state.
				if (responseBody != null) {
					parseCitys(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
			}
		});
	}

	private void parseCitys(String result) {
		mCityBean = CityLogic.parseCitys(result);
		// A parse failure (null) and a non-zero server code both fall to the EMPTY state rather
		// than ERROR.
		if (mCityBean != null && mCityBean.getCode() == 0) {
			if (mCityBean.getData().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				adapter.setDatas(mCityBean.getData(), true);
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, CitysActivity.class);
		return intent;
	}

	@Override
	public void onListItemClick(CityBean.CityDataListBean cityBean) {
		ResourceUtil.hideSoftInputFromWindow(this);
		String newCityId = String.valueOf(cityBean.getId());
		// Caches are cleared only when the city really changes; choosing the same city again, for
		// example "3" when the stored id is "3", keeps them.
		if (!oldCityId.equals(newCityId)) {
			AccountUtil.clearCacheChangeCity(this);
		}
		SpUtil.setInfo(this, "cityId", String.valueOf(cityBean.getId()));
		SpUtil.setInfo(this, "cityName", String.valueOf(cityBean.getName()));
		ToastUtils.getInstance().showDefineToast(this,
				getString(R.string.citys_select_hint, cityBean.getName()));
		// RESULT_OK tells the caller a city was chosen; the back button finishes without setting
		// it.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.tvSearch) {
			doSearch();
		}
	}

	private void doSearch() {
		if (mCityBean != null) {
			String filter = etSearch.getText().toString().trim();
			if (!TextUtils.isEmpty(filter)) {
				List<CityBean.CityDataBean> groups = new ArrayList<CityBean.CityDataBean>();
				for (CityBean.CityDataBean dataBean : mCityBean.getData()) {
					List<CityBean.CityDataListBean> citys = new ArrayList<CityBean.CityDataListBean>();
					for (CityBean.CityDataListBean bean : dataBean.getCitys()) {
						// Matching works both ways: filter "Nan" matches a city named "Nanjing",
						// and so does filter "Nanjing City".
						if (bean.getName().contains(filter) || filter.contains(bean.getName())) {
							citys.add(bean);
						}
					}
					// Groups with no match are dropped. Kept groups are new objects that copy only
					// id and name, so mCityBean's full data stays intact and an empty search can
					// restore it.
					if (citys.size() > 0) {
						CityBean.CityDataBean cityDataBean = new CityBean.CityDataBean();
						cityDataBean.setCitys(citys);
						cityDataBean.setId(dataBean.getId());
						cityDataBean.setName(dataBean.getName());
						groups.add(cityDataBean);
					}
				}
				if (groups.size() == 0) {
					multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
					return;
				}
				adapter.setDatas(groups, false);
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			} else {
				// An empty or blank filter restores the full list, or the empty state if there are
				// no cities.
				if (mCityBean.getData().size() == 0) {
					multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
				} else {
					adapter.setDatas(mCityBean.getData(), true);
					multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
				}
			}
		}
	}

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition,
			long headerId, boolean currentlySticky) {

	}

	@TargetApi(11)
	@Override
	public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
		// setAlpha needs API 11. Alpha falls linearly with offset: with offset 10 and a measured
		// height of 40, it is 1 - 10/40 = 0.75.
		if (fadeHeader && Build.VERSION.SDK_INT >= 11) {
			header.setAlpha(1.0f - (offset / (float) header.getMeasuredHeight()));
		}
	}

	@Override
	public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition,
			long headerId) {
	}

}
