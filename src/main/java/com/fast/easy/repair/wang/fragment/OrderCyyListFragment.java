/*
 * Shows one platform's orders for one state value as a pull-to-refresh list, paging through the
 * server's order list and letting the user accept, refuse or install an order. The platform and
 * state come in through arguments set by newInstance and are read back in onCreate, and
 * onCreateView builds the adapter and loads page 1. requestPage posts a request; parseOrders then
 * fills the adapter, stores the server's page number and switches the pull mode and the empty,
 * error or content state. Accepting, refusing or coming back from the install screen reloads page
 * 1 and tells the host activity through its listener.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.OrderDetailActivity;
import com.fast.easy.repair.wang.activity.OrderInstallActivity;
import com.fast.easy.repair.wang.adapter.OrderCyyListAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.logic.OrderListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.util.List;

/**
 * 平台订单Fragment：一个平台一种状态（或逗号分隔的几种状态）的订单
 */
public class OrderCyyListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        OrderCyyListAdapter.OnOrderCyyListClickListener {
    /**
     * Stays null until onCreateView runs; setUserVisibleHint uses it to tell whether a request may
     * touch the views yet.
     */
    private View mView;
    /**
     * 当前请求第几页
     */
    private int pageNum = 1;
    private PullToRefreshListView refreshListView;
    private MultiStateView multiStateView;
    /**
     * Set through setRefresh and consumed by the next setUserVisibleHint call, which clears it
     * whether or not that call led to a request.
     */
    private boolean isRefresh;
    /**
     * 订单列表适配器
     */
    protected BaseAdapter adapter;
    /**
     * 平台
     */
    private String platform;
    /**
     * 订单状态
     */
    private String state = "1";
    /**
     * Taken from the host activity in onAttach; refreshAll calls it so the host learns that orders
     * changed.
     */
    private OrderShopListFragment.OnRefreshFragmentListener mOnRefreshFragmentListener;

    /**
     * Puts platform and state into the arguments, so the system restores them with the fragment
     * instead of relying on a constructor.
     */
    public static OrderCyyListFragment newInstance(String platform, String state) {
        return withArguments(new OrderCyyListFragment(), platform, state);
    }

    /**
     * Generic so a subclass can build its own instance with the same two arguments and get it back
     * typed as itself.
     */
    protected static <T extends Fragment> T withArguments(T fragment, String platform, String state) {
        Bundle args = new Bundle();
        args.putString("platform", platform);
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A Bundle returns null for a missing key, so when arguments exist without "state" the
            // default "1" is replaced by null; newInstance always sets both keys.
            platform = bundle.getString("platform");
            state = bundle.getString("state");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement OnRefreshFragmentListener; any other
        // host throws ClassCastException here.
        mOnRefreshFragmentListener = (OrderShopListFragment.OnRefreshFragmentListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.order_cyy_list_fragment_layout, container, false);
        refreshListView = (PullToRefreshListView) mView.findViewById(R.id.pull_refresh_list);
        multiStateView = (MultiStateView) mView.findViewById(R.id.multiStateView);
        // The adapter must be in place before requestOrders, since the reply handler writes rows
        // into it.
        adapter = createAdapter();
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.setOnRefreshListener(this);
        // Fields outlive a destroyed view, so this reset makes a recreated view load from page 1
        // again rather than from the last page reached.
        pageNum = 1;
        requestOrders();
        return mView;
    }

    /**
     * 创建适配器
     */
    protected BaseAdapter createAdapter() {
        OrderCyyListAdapter cyyAdapter = new OrderCyyListAdapter(getActivity());
        cyyAdapter.setOnOrderCyyListClickListener(this);
        return cyyAdapter;
    }

    /**
     * 显示订单：替换或追加
     */
    protected void showDatas(List<OrderCyyListBean.OrderCyyListDataListBean> list, boolean more) {
        // The cast ties this method to OrderCyyListAdapter, so a subclass that returns another
        // adapter from createAdapter must override this too. A more of true appends a page below
        // the current rows, and false replaces them.
        if (more) {
            ((OrderCyyListAdapter) adapter).addDatas(list);
        } else {
            ((OrderCyyListAdapter) adapter).setDatas(list);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //需要刷新时重新请求第一页
        if (isRefresh && mView != null) {
            // This callback can arrive before onCreateView, so mView guards the reload; a refresh
            // flagged then is dropped, but onCreateView loads page 1 anyway.
            pageNum = 1;
            requestOrders();
        }
        // Cleared either way, so a later visibility change does not reload again.
        isRefresh = false;
    }

    /**
     * 请求订单
     */
    private void requestOrders() {
        // Always called right after pageNum is set to 1, so it loads the first page and replaces
        // the list.
        requestPage(pageNum, false);
    }

    /**
     * 请求一页订单
     */
    private void requestPage(int page, final boolean more) {
        RequestParams params = new RequestParams();
        params.put("platform", platform);
        params.put("state", state);
        // The page asked for. pageNum itself only moves when a reply is parsed, so a failed
        // load-more leaves it unchanged and the next pull-up asks for the same page again.
        params.put("page_number", page);
        HttpUtils.post(Constant.URL_BASE + Constant.URL_LIST_ORDER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Any status other than 200, or an empty body, counts as failure. Only a
                // first-page failure shows the error state, so a failed load-more keeps the rows
                // already shown.
                if (statusCode == 200 && responseBody != null) {
                    parseOrders(new String(responseBody), more);
                } else if (!more) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                //关闭刷新动画
                refreshListView.onRefreshComplete();
                // Closes the progress dialog that refreshAll may have opened; the success and
                // failure handlers both do this so it never stays up.
                DialogUtils.getInstance().closeMaterialDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (!more) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                // Both handlers stop the refresh animation so the list can be pulled again.
                refreshListView.onRefreshComplete();
                DialogUtils.getInstance().closeMaterialDialog();
            }
        });
    }

    /**
     * 解析订单列表
     */
    private void parseOrders(String result, boolean more) {
        // Success needs a parsed bean and code 0; any other code on the first page shows the empty
        // state rather than the error one.
        OrderCyyListBean bean = OrderListLogic.parseCyyLists(result);
        if (bean != null && bean.getCode() == 0) {
            showDatas(bean.getData().getList(), more);
            // Taken from the reply, not from the page asked for, so paging follows the server.
            // With totalPage 3 and pageNumber 2, 3 > 2 gives BOTH and pull-up stays on; with
            // pageNumber 3 it gives PULL_FROM_START and pull-up stops.
            pageNum = bean.getData().getPageNumber();
            //若是最后1页关闭上拉加载
            refreshListView.setMode(bean.getData().getTotalPage() > pageNum
                    ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
            if (!more) {
                // Only a first-page load decides between empty and content, judged by the
                // adapter's count after its rows were replaced.
                multiStateView.setViewState(adapter.getCount() == 0
                        ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
            }
        } else if (!more) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down always restarts at page 1 and replaces the rows.
        pageNum = 1;
        requestOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the page after the last one parsed and appends it.
        requestPage(pageNum + 1, true);
    }

    /**
     * 设置刷新
     */
    public void setRefresh(boolean refresh) {
        // Only stores the flag; the reload waits for the next setUserVisibleHint call.
        isRefresh = refresh;
    }

    /**
     * 刷新本页并通知其他页
     */
    private void refreshAll() {
        pageNum = 1;
        // The dialog shown here is closed by the list request's handler on success or on failure.
        DialogUtils.getInstance().showProgressDialog(getActivity());
        requestOrders();
        if (mOnRefreshFragmentListener != null) {
            // Told after this list's own reload has started, so the host learns of the change.
            mOnRefreshFragmentListener.onRefreshFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a completed install screen, started by onOrderCyyListInstallClick, triggers a
        // reload; other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.REQUEST_ORDER_INSTALL) {
            refreshAll();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOrderCyyListItemClick(OrderCyyListBean.OrderCyyListDataListBean bean) {
        // Opens the detail screen without asking for a result, so nothing reloads on return.
        startActivity(OrderDetailActivity.createIntent(getActivity(), bean));
    }

    @Override
    public void onOrderCyyListButtonClick(final OrderCyyListBean.OrderCyyListDataListBean bean) {
        // Reuses the photo-choice dialog's callbacks: its gallery choice accepts the order and its
        // camera choice refuses it.
        DialogUtils.getInstance().showOrderDialog(getActivity(), new OnPickPhotoChoiceListener() {
            @Override
            public void onClickGallery() {
                updateOrder(bean.getTaobao_order_id(), true);
            }

            @Override
            public void onClickCamera() {
                updateOrder(bean.getTaobao_order_id(), false);
            }
        });
    }

    @Override
    public void onOrderCyyListInstallClick(OrderCyyListBean.OrderCyyListDataListBean bean) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under REQUEST_ORDER_INSTALL.
        startActivityForResult(OrderInstallActivity.createIntent(getActivity(), bean.getTaobao_order_id(), platform),
                Constant.REQUEST_ORDER_INSTALL);
    }

    /**
     * 接单或拒单
     */
    private void updateOrder(String orderId, final boolean accept) {
        DialogUtils.getInstance().showProgressDialog(getActivity(), R.string.order_cyy_send_ing);
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("platform", platform);
        // deal is sent as "1" to accept and "0" to refuse.
        params.put("deal", accept ? "1" : "0");
        HttpUtils.post(Constant.URL_BASE + Constant.URL_UPDATE_ORDER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is closed first, so neither outcome leaves it showing.
                DialogUtils.getInstance().closeMaterialDialog();
                ComonBean bean = OrderListLogic.parseCommit(responseBody == null ? null : new String(responseBody));
                // Success needs status 200, a parsed bean and code 0; anything else is handed to
                // onFailure, so every failure shows the same toast for the chosen action.
                if (statusCode == 200 && bean != null && bean.getCode() == 0) {
                    ToastUtils.getInstance().showDefineToast(getActivity(),
                            accept ? R.string.order_cyy_accept_success : R.string.order_cyy_refuse_success);
                    // On success the list reloads page 1 and tells the host, since the order's
                    // state has changed.
                    refreshAll();
                } else {
                    onFailure(statusCode, headers, responseBody, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached with a null error when called from onSuccess, so nothing here may rely
                // on error.
                ToastUtils.getInstance().showDefineToast(getActivity(),
                        accept ? R.string.order_cyy_accept_fail : R.string.order_cyy_refuse_fail);
                DialogUtils.getInstance().closeMaterialDialog();
            }
        });
    }
}
