/*
 * Loads the shop's selectable items into a list that cannot be pulled to refresh, and returns the
 * user's choice to the calling activity. The "project" string from the launching Intent goes to
 * the adapter along with the loaded items. The OK button in the title bar appears only after a
 * non-empty list arrives. Pressing it returns the adapter's selected ids and names as RESULT_OK
 * extras, or keeps the page open with a hint when nothing is selected.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.SelectStoreItemAdapter;
import com.fast.easy.repair.wang.bean.StoreItemBean;
import com.fast.easy.repair.wang.logic.StoreInfoLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class SelectStoreItemActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack;
	private TextView btnRight;
	private TextView tvTitle;

	private ListView lvList;
	private PullToRefreshListView refreshListView;
	private MultiStateView multiStateView;
	private SelectStoreItemAdapter adapter;
	
	/**
	 * Taken from the "project" extra written by createIntent and passed to the adapter unchanged;
	 * it may be null if the activity is started another way.
	 */
	private String mProject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProject = getIntent().getStringExtra("project");
		setContentView(R.layout.select_store_item_activity_layout);
		initView();
		initData();
		initAction();
		requestShopItems();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvList = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
		// Pulling is disabled because the item list is fetched once in onCreate, and there is no
		// paging or reload.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		btnRight = (TextView) findViewById(R.id.btnRight);
		btnRight.setText(R.string.dialog_ok);
		// The click listener is attached here, but the button becomes visible only in
		// parseShopItem.
		btnRight.setOnClickListener(this);
	}

	private void initData() {
		tvTitle.setText(R.string.store_info_key_project);
		adapter = new SelectStoreItemAdapter(this,mProject);
		lvList.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	private void requestShopItems() {
		String url = Constant.URL_BASE + "/shop/listShopItem";
		RequestParams params = new RequestParams();
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 status or an empty body shows the error state; nothing retries, so the
				// page stays in that state.
				if (statusCode == 200 && responseBody != null) {
					parseShopItem(new String(responseBody));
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

	private void parseShopItem(String result) {
		StoreItemBean bean = StoreInfoLogic.parseStoreItem(result);
		if (bean != null && bean.getCode() == 0) {
			// An empty list shows the empty state and leaves the OK button hidden, so no empty
			// selection can be returned.
			if(bean.getData().size() == 0){
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			}else {
				adapter.setDatas(bean.getData());
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
				btnRight.setVisibility(View.VISIBLE);
			}
		} else {
			// An unparseable body or a non-zero code also shows the empty state.
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnRight) {
			String ids = adapter.getSelectorItemIds();
			String names = adapter.getSelectorItemNames();
			// An empty id string means nothing is selected; the toast keeps the user here instead
			// of finishing without a result.
			if (TextUtils.isEmpty(ids)) {
				ToastUtils.getInstance().showDefineToast(this, R.string.store_info_key_project_tip);
				return;
			}
			Intent intent = new Intent();
			// The caller reads the choice from these two extras; the ids and names strings come as
			// built by the adapter.
			intent.putExtra("store_items_id", ids);
			intent.putExtra("store_items_name", names);

			setResult(RESULT_OK, intent);
			finish();
		}
	}

	public static Intent createIntent(Context cxt, String project) {
		Intent intent = new Intent(cxt, SelectStoreItemActivity.class);
		intent.putExtra("project", project);
		return intent;
	}
}
