/*
 * Searches the shop's orders by keyword and shows them in a pull-to-refresh list with paging. Each
 * row opens a detail screen and offers finish, cancel and call actions. Every list load posts the
 * current key and a page number to the same endpoint. requestOrders replaces the adapter's rows,
 * while loadMoreLists appends the next page; both read pageNum from the reply and, through
 * showOrHideFoot, decide whether pulling up may load more. The first load in onCreate runs with an
 * empty key, and finishing or cancelling an order reloads page 1 under a progress dialog that the
 * load's handlers close.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.OrderShopListAdapter;
import com.fast.easy.repair.wang.adapter.OrderShopListAdapter.OnOrderShopListFinishClickListener;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.OrderShopListBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.OrderShopListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.Mode;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.OnRefreshListener2;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.MultiStateView.ViewState;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class OrderShopSearchActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, OnRefreshListener2<ListView>,
		OnOrderShopListFinishClickListener {

	private ListView lvOrders;
	private ImageView btnBack;
	private TextView searchBtn;
	private PullToRefreshListView refreshListView;
	private MultiStateView multiStateView;

	private OrderShopListAdapter adapter;
	/**
	 * Page last loaded, as reported by the server. It is reset to 1 before a full reload, and
	 * loading more asks for pageNum + 1.
	 */
	private int pageNum = 1;
	private EditText searchInput;
	/**
	 * Search text sent with every list request, including load-more and pull-down, so paging stays
	 * within the last search.
	 */
	private String key = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_shop_search_activity_layout);
		initView();
		initData();
		// Runs after initData because it registers this activity on the adapter created there.
		initAction();
		requestOrders();
	}

	private void initView() {
		btnBack = (ImageView) findViewById(R.id.btnBack);
		searchBtn = (TextView) findViewById(R.id.searchBtn);
		searchInput = (EditText) findViewById(R.id.searchInput);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvOrders = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		adapter = new OrderShopListAdapter(this);
		lvOrders.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
		lvOrders.setOnItemClickListener(this);
		adapter.setOnOrderShopListFinishClickListener(this);
	}

	private void requestOrders() {
		String url = Constant.URL_BASE + "/user/listMyShopOrder";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A non-200 status or an empty body shows the error state. On every path the pull
				// indicator and any progress dialog are closed, including the one opened by a
				// search, a finish or a cancel.
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					String result = new String(responseBody);
					parseOrders(result);
				} else {
					multiStateView.setViewState(ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				multiStateView.setViewState(ViewState.ERROR);
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}

	/**
	 * Parses a first-page reply and replaces the list. On a non-zero code or an unparsable reply
	 * the empty state is shown, while the adapter rows and pageNum keep their old values.
	 */
	private void parseOrders(String result) {
		OrderShopListBean bean = OrderShopListLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// Taken from the reply rather than the request, so the counter follows the server. For
			// example, page 1 with totalPage 3 turns pull-up on, and page 3 of 3 turns it off.
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
			// An empty first page shows the empty state rather than an empty list.
			if (bean.getData().getList().size() == 0) {
				multiStateView.setViewState(ViewState.EMPTY);
			} else {
				multiStateView.setViewState(ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(ViewState.EMPTY);
		}
	}

	/**
	 * Mode.BOTH adds pull-up to load more on top of pull-down refresh. PULL_FROM_START leaves only
	 * pull-down, so the list starts no request for a page beyond totalPage.
	 */
	private void showOrHideFoot(boolean show) {
		if (show) {
			refreshListView.setMode(Mode.BOTH);
		} else {
			refreshListView.setMode(Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNum = 1;
		requestOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}

	// 加载更多列表
	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/user/listMyShopOrder";
		// Requests the page after the last loaded one. pageNum only advances in parseMoreLists, so
		// a failed or rejected reply leaves it unchanged and the next pull-up asks for the same
		// page again.
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					String result = new String(responseBody);
					parseMoreLists(result);
				}
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				refreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * Appends rather than replaces and, unlike parseOrders, never changes the view state. A reply
	 * with a non-zero code is ignored.
	 */
	private void parseMoreLists(String result) {
		OrderShopListBean bean = OrderShopListLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}

	/**
	 * Both list loads build their parameters here, so they differ only in the page number.
	 */
	private RequestParams createParams(int page) {
		RequestParams params = new RequestParams();
		params.put("key", key);
		params.put("page_number", page);
		return params;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.searchBtn) {
			// The field is overwritten before the emptiness check. Pressing search with blank
			// input sends nothing now, but later pull refreshes then use the empty key.
			key = searchInput.getText().toString().trim();
			if (!TextUtils.isEmpty(key)) {
				ResourceUtil.hideSoftInputFromWindow(this);
				pageNum = 1;
				DialogUtils.getInstance().showProgressDialog(this);
				requestOrders();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Looks the row up through the adapter the ListView itself holds, which counts any header
		// rows in the position, rather than through the adapter field.
		OrderShopListBean.OrderShopListDataListBean bean = (OrderShopListBean.OrderShopListDataListBean) parent
				.getAdapter().getItem(position);
		startActivity(OrderShopDetailActivity.createIntent(this, bean));
	}

	/**
	 * Carries no extras, so the screen opens with the empty-key listing.
	 */
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, OrderShopSearchActivity.class);
		return intent;
	}

	@Override
	public void onOrderShopListFinishClick(
			final OrderShopListBean.OrderShopListDataListBean bean) {
		// The same request code is checked in onActivityResult.
		startActivityForResult(
				OrderFinishActivity.createIntent(this, bean.getOrder_id()),
				Constant.REQUEST_FINISH_ORDER);
	}

	@Override
	public void onOrderShopListCancelClick(
			final OrderShopListBean.OrderShopListDataListBean bean) {
		// The order is only cancelled after the user confirms in the OK/Cancel dialog; any other
		// outcome sends nothing.
		DialogUtils.getInstance().showOkCancelDialog(this,
				R.string.order_shop_confirm_cancel_order,
				new OnOkButtonClickListener() {
					@Override
					public void onOkButtonClick() {
						cancelOrder(bean.getOrder_id());
					}
				});
	}

	@Override
	public void onOrderShopListCallClick(String mobile) {
		ResourceUtil.callPhone(this, mobile);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK for the finish request reloads page 1; the superclass is called for
		// every result.
		if (resultCode == RESULT_OK
				&& requestCode == Constant.REQUEST_FINISH_ORDER) {
			pageNum = 1;
			DialogUtils.getInstance().showProgressDialog(this);
			requestOrders();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens its own progress dialog. After a successful cancel the reload opens a fresh one, which
	 * the list handlers close.
	 */
	private void cancelOrder(String orderId) {
		DialogUtils.getInstance().showProgressDialog(this, R.string.cancel_ing);
		String url = Constant.URL_BASE + "/shop/cancelOrder";
		RequestParams params = new RequestParams();
		params.put("order_id", orderId);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Closed before the reply is read, so the reload that a success starts keeps its own dialog.
				DialogUtils.getInstance().closeMaterialDialog();
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					String result = new String(responseBody);
					parseCancelOrder(result);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(
						OrderShopSearchActivity.this, R.string.cancel_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}

	private void parseCancelOrder(String result) {
		// Parses the reply into a ComonBean, where code 0 means the cancel succeeded. Any other
		// code or an unparsable reply shows the failure toast and leaves the list as it is.
		ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(OrderShopSearchActivity.this,
					R.string.cancel_success);
			pageNum = 1;
			DialogUtils.getInstance().showProgressDialog(this);
			requestOrders();
		} else {
			ToastUtils.getInstance().showDefineToast(OrderShopSearchActivity.this,
					R.string.cancel_fail);
		}
	}
}
