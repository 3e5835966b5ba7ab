/*
 * Shows a pageable, pull-to-refresh list of the user's point orders for one state given in
 * newInstance, and lets each row confirm or cancel its order. onCreateView builds the views, wires
 * the adapter and pull listeners, then loads page 1. Pull-down reloads page 1, and pull-up appends
 * the next page; both post the state and a page number to the same list endpoint. pageNum is the
 * shared cursor: after each successful load it is set from the server reply, and the reply's total
 * page count decides whether pull-up stays enabled. Confirm and cancel first ask in an OK/Cancel
 * dialog, then post the order id, and on success reload page 1 and tell the host activity to
 * refresh.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.OrderPointListAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.OrderPointListBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.OrderPointListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * @Description: 积分订单列表fragment
 */
public class OrderPointListFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView>,
		OrderPointListAdapter.OnOrderPointListConfirmClickListener {

	private View mView;
	/**
	 * Page the server last reported as loaded, 1-based; pull-up asks for the page after it.
	 */
	private int pageNum = 1;
	private PullToRefreshListView refreshListView;
	private ListView lvLists;
	private OrderPointListAdapter adapter;
	private MultiStateView multiStateView;
	/**
	 * One-shot flag set through setRefresh and cleared by the next setUserVisibleHint call.
	 */
	private boolean isRefresh;
	/**
	 * Order state filter sent with every list request; "-1" stays only when no arguments were set.
	 */
	private String state = "-1";
	/**
	 * Host activity callback, assigned in onAttach and used after a successful confirm or cancel.
	 */
	private OrderShopListFragment.OnRefreshFragmentListener mOnRefreshFragmentListener;

	/**
	 * Stores the state in the arguments Bundle, so onCreate can read it back when the system
	 * recreates the fragment.
	 */
	public static OrderPointListFragment newInstance(String state) {
		OrderPointListFragment fragment = new OrderPointListFragment();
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
		// The host activity must implement OnRefreshFragmentListener; any other activity makes
		// this cast throw ClassCastException.
		mOnRefreshFragmentListener = (OrderShopListFragment.OnRefreshFragmentListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.order_point_list_fragment_layout,
				container, false);
		initView();
		initData();
		initAction();
		// The fragment instance can outlive its view, so the cursor is reset before each fresh
		// first-page load.
		pageNum = 1;
		requestOrders();
		return mView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A reload happens only when setRefresh(true) was called earlier; the flag is cleared
		// either way, so one request triggers at most one reload.
		if (isRefresh) {
			pageNum = 1;
			requestOrders();
		}
		isRefresh = false;
	}

	private void initView() {
		refreshListView = (PullToRefreshListView) mView
				.findViewById(R.id.pull_refresh_list);
		// The adapter goes on the inner ListView that the pull-to-refresh wrapper hosts.
		lvLists = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) mView
				.findViewById(R.id.multiStateView);
	}

	private void initData() {
		adapter = new OrderPointListAdapter(getActivity());
		lvLists.setAdapter(adapter);
	}

	private void initAction() {
		refreshListView.setOnRefreshListener(this);
		adapter.setOnOrderPointListConfirmClickListener(this);
	}

	/**
	 * Loads the page in pageNum and replaces the list; used for the first load, for pull-down and
	 * for reloads after an action.
	 */
	private void requestOrders() {
		String url = Constant.URL_BASE + "/user/listMyPointOrder";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Any failure shows the error state, ends the pull animation and closes a progress
				// dialog, such as the one the confirm and cancel handlers open before reloading.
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
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

		});
	}

	private void parseOrders(String result) {
		OrderPointListBean bean = OrderPointListLogic.parseLists(result);
		// A null parse result or a nonzero code is shown as the empty state, not as an error.
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// The cursor comes from the reply rather than the request: a reply reporting page 1 of
			// 3 enables pull-up, while page 3 of 3 leaves pull-down only.
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
			if (bean.getData().getList().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	/**
	 * BOTH lets the user pull up for more pages; PULL_FROM_START allows only a reload.
	 */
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
	 * Asks for pageNum + 1 and appends the rows; pageNum only moves in parseMoreLists, so after a
	 * failed load the next pull-up asks for the same page again.
	 */
	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/user/listMyPointOrder";
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// The rows already shown stay, so a failed extra page only ends the pull
				// animation.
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
		OrderPointListBean bean = OrderPointListLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}

	/**
	 * Builds the body shared by both list requests, e.g. state "-1" and index 2 give state=-1 and
	 * page_number=2.
	 */
	private RequestParams createParams(int index) {
		RequestParams params = new RequestParams();
		params.put("state", state);
		params.put("page_number", index);
		return params;
	}

	/**
	 * Called from outside to ask for a reload the next time the visibility hint is set.
	 */
	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	@Override
	public void onOrderPointListConfirmClick(final OrderPointListBean.OrderPointListDataListBean bean) {
		DialogUtils.getInstance().showOkCancelDialog(getActivity(),
				R.string.order_point_confirm_gathering_order,
				new OnOkButtonClickListener() {

					@Override
					public void onOkButtonClick() {
						gatheringOrder(bean.getOrder_id());
					}
				});
	}

	/**
	 * Posts the order id to the point-order completion endpoint while a progress dialog is up.
	 */
	private void gatheringOrder(String orderId) {
		DialogUtils.getInstance().showProgressDialog(getActivity(), R.string.commit_ing);
		String url = Constant.URL_BASE + "/pointMoney/completeOrder";
		RequestParams params = new RequestParams();
		params.put("order_id", orderId);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						R.string.commit_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Closed before the reply is read, so the reload that a success starts keeps its own dialog.
				DialogUtils.getInstance().closeMaterialDialog();
				if (statusCode == 200 && responseBody != null) {
					parseGatheringOrder(new String(responseBody));
				}
			}

		});
	}

	private void parseGatheringOrder(String result) {
		// The reply is read as a common result whose code 0 means success.
		ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.commit_success);
			// Reloads from page 1 so the changed order shows its new state; the progress dialog
			// opened here is closed by requestOrders' callback.
			pageNum = 1;
			DialogUtils.getInstance().showProgressDialog(getActivity());
			requestOrders();
			// Lets the host activity refresh other views that show this order.
			if (mOnRefreshFragmentListener != null) {
				mOnRefreshFragmentListener.onRefreshFragment();
			}
		} else {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.commit_fail);
		}
	}

	@Override
	public void onOrderPointListCancelClick(final OrderPointListBean.OrderPointListDataListBean bean) {
		DialogUtils.getInstance().showOkCancelDialog(getActivity(),
				R.string.order_point_cancel_order,
				new OnOkButtonClickListener() {

					@Override
					public void onOkButtonClick() {
						cancelOrder(bean.getOrder_id());
					}
				});
	}

	private void cancelOrder(String orderId) {
		DialogUtils.getInstance().showProgressDialog(getActivity(), R.string.cancel_ing);
		String url = Constant.URL_BASE + "/pointMoney/cancelOrder";
		RequestParams params = new RequestParams();
		params.put("order_id", orderId);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						R.string.cancel_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Closed before the reply is read, so the reload that a success starts keeps its own dialog.
				DialogUtils.getInstance().closeMaterialDialog();
				if (statusCode == 200 && responseBody != null) {
					parseCancelOrder(new String(responseBody));
				}
			}

		});
	}

	/**
	 * Success handling matches parseGatheringOrder, with cancel messages.
	 */
	private void parseCancelOrder(String result) {
		ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.cancel_success);
			pageNum = 1;
			DialogUtils.getInstance().showProgressDialog(getActivity());
			requestOrders();
			if (mOnRefreshFragmentListener != null) {
				mOnRefreshFragmentListener.onRefreshFragment();
			}
		} else {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.cancel_fail);
		}
	}
}
