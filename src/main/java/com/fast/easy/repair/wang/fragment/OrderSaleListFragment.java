/*
 * Shows a pageable, pull-to-refresh list of the user's sale orders for one state given in
 * newInstance, with row actions to confirm goods received and to view logistics. onCreateView
 * builds the views, wires the adapter and pull listeners, and loads page 1. Pull-down reloads page
 * 1, and pull-up appends page pageNum + 1 from the same endpoint. Each successful load copies the
 * server's page number into pageNum and compares it with the total page count to turn pull-up on
 * or off. Confirming goods asks in an OK/Cancel dialog, posts the order id, and on success reloads
 * page 1 and notifies the host activity; the logistics action opens the order's courier URL in
 * HtmlUrlActivity.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.HtmlUrlActivity;
import com.fast.easy.repair.wang.adapter.OrderSaleListAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.MyOrdersBean;
import com.fast.easy.repair.wang.bean.OrderSaleListBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.OrderSaleListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class OrderSaleListFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener,
		OrderSaleListAdapter.OnOrderSaleListConfirmClickListener {
	private View mView;
	/**
	 * Last page number the server confirmed; the base for the next pull-up request.
	 */
	private int pageNum = 1;
	private PullToRefreshListView refreshListView;
	private ListView lvLists;
	private OrderSaleListAdapter adapter;
	private MultiStateView multiStateView;
	/**
	 * Set by setRefresh and consumed by the next setUserVisibleHint call.
	 */
	private boolean isRefresh;
	/**
	 * Sent as the "state" parameter; keeps "-1" only when the fragment has no arguments.
	 */
	private String state = "-1";
	private OrderShopListFragment.OnRefreshFragmentListener mOnRefreshFragmentListener;

	public static OrderSaleListFragment newInstance(String state) {
		OrderSaleListFragment fragment = new OrderSaleListFragment();
		Bundle args = new Bundle();
		args.putString("state", state);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			state = args.getString("state");
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host activity implements OnRefreshFragmentListener.
		mOnRefreshFragmentListener = (OrderShopListFragment.OnRefreshFragmentListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.order_sale_list_fragment_layout,
				container, false);
		initView();
		initData();
		initAction();
		// Reset so a recreated view starts from page 1 even if the instance kept an old cursor.
		pageNum = 1;
		requestOrders();
		return mView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads only on a pending setRefresh(true); the flag is then cleared, so later hint
		// changes do nothing until it is set again.
		if (isRefresh) {
			pageNum = 1;
			requestOrders();
		}
		isRefresh = false;
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) mView
				.findViewById(R.id.pull_refresh_list);
		lvLists = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) mView
				.findViewById(R.id.multiStateView);
	}

	private void initData() {
		adapter = new OrderSaleListAdapter(getActivity());
		lvLists.setAdapter(adapter);
	}

	private void initAction() {
		refreshListView.setOnRefreshListener(this);
		// The row buttons call back into this fragment for confirm and logistics clicks.
		adapter.setOnOrderSaleListConfirmClickListener(this);
	}

	/**
	 * Replaces the list with page pageNum; also closes the progress dialog that parseTakeGoods
	 * opens before calling it.
	 */
	private void requestOrders() {
		String url = Constant.URL_BASE + "/user/listMySaleOrder";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					parseOrders(new String(responseBody));
				} else {
					// A non-200 reply or an empty body counts as an error, like a transport
					// failure.
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

		});
	}

	private void parseOrders(String result) {
		OrderSaleListBean bean = OrderSaleListLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// For example, a reply with page 2 of 5 sets pageNum to 2 and keeps pull-up on; page 5
			// of 5 switches to pull-down only.
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
			// Zero rows with code 0 shows the empty view; a failed parse or a nonzero code does
			// the same.
			if (bean.getData().getList().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	private void showOrHideFoot(boolean isFoot) {
		if (isFoot) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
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

	/**
	 * Requests one page past pageNum and appends; the cursor advances only when parseMoreLists
	 * accepts the reply.
	 */
	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/user/listMySaleOrder";
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Existing rows stay visible, so the error view is not shown here.
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					parseMoreLists(new String(responseBody));
				}
				refreshListView.onRefreshComplete();
			}

		});
	}

	private void parseMoreLists(String result) {
		OrderSaleListBean bean = OrderSaleListLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}

	}

	/**
	 * Both list requests share these parameters; only the page index differs.
	 */
	private RequestParams createParams(int index) {
		RequestParams params = new RequestParams();
		params.put("state", state);
		params.put("page_number", index);
		return params;
	}

	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyOrdersBean.MyOrdersDataListBean bean = (MyOrdersBean.MyOrdersDataListBean) parent
				.getAdapter().getItem(position);
		bean.getType().equals("1");
	}

	@Override
	public void onOrderSaleListConfirmClick(final OrderSaleListBean.OrderSaleListDataListBean bean) {
		DialogUtils.getInstance().showOkCancelDialog(getActivity(),
				R.string.order_sale_confirm_take_goods,
				new OnOkButtonClickListener() {

					@Override
					public void onOkButtonClick() {
						takeGoods(bean.getOrder_id());
					}
				});

	}

	/**
	 * Posts the order id to the sale completion endpoint while a progress dialog shows.
	 */
	private void takeGoods(String orderId) {
		DialogUtils.getInstance().showProgressDialog(getActivity(), R.string.commit_ing);
		String url = Constant.URL_BASE + "/sale/completeOrder";
		RequestParams params = new RequestParams();
		params.put("order_id", orderId);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						R.string.order_sale_take_goods_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Closed before the reply is read, so the reload that a success starts keeps its own dialog.
				DialogUtils.getInstance().closeMaterialDialog();
				if (statusCode == 200 && responseBody != null) {
					parseTakeGoods(new String(responseBody));
				}
			}

		});
	}

	private void parseTakeGoods(String result) {
		// Code 0 in the common result means the server accepted the completion.
		ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.order_sale_take_goods_success);
			// Reloads page 1 behind a fresh progress dialog, then lets the host activity refresh
			// its other views.
			pageNum = 1;
			DialogUtils.getInstance().showProgressDialog(getActivity());
			requestOrders();
			if (mOnRefreshFragmentListener != null) {
				mOnRefreshFragmentListener.onRefreshFragment();
			}
		} else {
			// A failed parse or a nonzero code gives the same message as a network failure.
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.order_sale_take_goods_fail);
		}
	}

	@Override
	public void onOrderSaleListLogisticsClick(String orderId) {
		StringBuilder sb = new StringBuilder(Constant.URL_SHOW_COURIER);
		sb.append("?order_id=").append(orderId);
		startActivity(HtmlUrlActivity.createIntent(getActivity(), sb.toString()));
	}
}
