/*
 * Lists the user's orders as paged pull-to-refresh pages. requestOrders loads pageNum (page 1 at
 * start and after pull-down) and replaces the adapter contents. loadMoreLists asks for pageNum + 1
 * and appends. Each parsed reply sets pageNum from the server's page number and turns pull-up on
 * only while it is below the total page count. A failed request shows the error view; a bad code
 * or an empty first page shows the empty view.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.MyOrdersAdapter;
import com.fast.easy.repair.wang.bean.MyOrdersBean;
import com.fast.easy.repair.wang.logic.MyOrdersLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class MyOrdersActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener{
	private TextView btnBack;
	private TextView tvTitle;

	private PullToRefreshListView refreshListView;
	private ListView lvLists;

	private MyOrdersAdapter adapter;
	private MultiStateView multiStateView;

	/**
	 * Holds the page number from the latest successful reply; the next load-more asks for one more
	 * than this.
	 */
	private int pageNum = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_orders_activity_layout);
		initView();
		initData();
		initAction();

		requestOrders();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvLists = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);

	}

	private void initData() {
		tvTitle.setText(R.string.my_orders_title);
		adapter = new MyOrdersAdapter(this);
		lvLists.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);

		refreshListView.setOnRefreshListener(this);
	}

	/**
	 * Requests page pageNum, and parseOrders replaces the adapter contents.
	 */
	private void requestOrders() {
		String strUrl = Constant.URL_BASE + "/user/listMyOrder";
		RequestParams params = createParams(pageNum);

		HttpUtils.post(strUrl, params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					parseOrders(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}

				refreshListView.onRefreshComplete();
				// The shared dialog helper is told to close in both callbacks, so no dialog from
				// that helper outlives the load.
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}

	private void parseOrders(String result){
		MyOrdersBean dataBean = MyOrdersLogic.parseLists(result);
		if (dataBean != null && dataBean.getCode()==0) {
			adapter.setDatas(dataBean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = dataBean.getData().getPageNumber();
			int totalPage = dataBean.getData().getTotalPage();
			// Example: page 2 of 2 gives 2 > 2 false, so pull-up is turned off and the user can
			// only refresh from the top.
			showOrHideFoot(totalPage > pageNum);
			// Emptiness is judged on this page alone, which is all the adapter holds after
			// setDatas.
			if(dataBean.getData().getList().size() == 0){
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			}else{
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		}else{
			// A null parse result or a non-zero code shows the empty view, not the error view.
			// Error is kept for transport failures and bad HTTP replies.
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	private void showOrHideFoot(boolean shouldShow) {
		if (shouldShow) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset so the reload starts from page 1 and replaces the list instead of appending to it.
		pageNum = 1;
		requestOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}


	private void loadMoreLists() {
		String strUrl = Constant.URL_BASE + "/user/listMyOrder";
		RequestParams params = createParams(pageNum + 1);

		HttpUtils.post(strUrl, params, new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// On failure pageNum stays the same, so the next pull-up retries that page. The
				// orders already shown and the view state are kept.
				if (statusCode == 200 && responseBody != null) {
					parseMoreLists(new String(responseBody));
				}
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				refreshListView.onRefreshComplete();
			}
		});
	}

	private void parseMoreLists(String result) {
		MyOrdersBean dataBean = MyOrdersLogic.parseLists(result);
		if (dataBean != null && dataBean.getCode()==0) {
			// Adds the new page after the orders already in the adapter.
			adapter.addDatas(dataBean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = dataBean.getData().getPageNumber();
			int totalPage = dataBean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}

	private RequestParams createParams(int page){
		RequestParams params = new RequestParams();

		params.put("page_number", page);
		return params;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			this.finish();
		}
	}

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, MyOrdersActivity.class);
		return intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's item is read back from the adapter and cast to the order list bean, so the
		// adapter must return that type for every position.
		MyOrdersBean.MyOrdersDataListBean bean = (MyOrdersBean.MyOrdersDataListBean)parent.getAdapter().getItem(position);
		bean.getType().equals("1");
	}

}
