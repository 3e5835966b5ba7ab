/*
 * Shows a paged list of shop orders for one order state, loaded by POSTing the state and a page
 * number to listMyShopOrder. Pulling down reloads page 1 and replaces the adapter's rows. Pulling
 * up asks for pageNum + 1 and appends the rows. pageNum holds the last page number the server
 * reported, and comparing it with totalPage decides whether pull-up stays enabled. Item clicks
 * open the order detail, and a finish click opens the finish screen for a result. A cancel click
 * posts a cancel after the user confirms. A successful finish or cancel reloads page 1 and
 * notifies the host activity through OnRefreshFragmentListener.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.OrderFinishActivity;
import com.fast.easy.repair.wang.activity.OrderShopDetailActivity;
import com.fast.easy.repair.wang.adapter.OrderShopListAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.OrderShopListBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.OrderShopListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 门店订单Fragment
 */
public class OrderShopListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener, OrderShopListAdapter.OnOrderShopListFinishClickListener {
    /**
     * 主页View
     */
    private View mView;
    /**
     * 当前请求第几页
     */
    private int pageNum = 1;
    /**
     * 下拉刷新
     */
    private PullToRefreshListView refreshListView;
    /**
     * 请求列表
     */
    private ListView lvLists;
    /**
     * 多状态视图
     */
    private MultiStateView multiStateView;
    /**
     * 是否刷新
     */
    private boolean isRefresh;
    /**
     * 订单列表适配器
     */
    private OrderShopListAdapter adapter;
    /**
     * 订单状态
     */
    private String state = "1";

    public OrderShopListFragment() {
        // Required empty public constructor
    }

    /**
     * 初始化碎片
     *
     * @param state
     * @return
     */
    public static OrderShopListFragment newInstance(String state) {
        // The state goes into the arguments bundle rather than a field, so it survives fragment
        // recreation; onCreate reads it back.
        OrderShopListFragment fragment = new OrderShopListFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Whenever arguments exist this overwrites the default "1", so a null passed to
            // newInstance leaves state null and it is sent as such.
            state = bundle.getString("state");
        }
    }

    /**
     * 刷新片段界面接口
     */
    private OnRefreshFragmentListener mOnRefreshFragmentListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnRefreshFragmentListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mOnRefreshFragmentListener = (OnRefreshFragmentListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.order_shop_list_fragment_layout, container, false);
        // Order matters: initView sets lvLists before initData attaches the adapter, and
        // initAction needs both the adapter and the list view.
        initView();
        initData();
        initAction();
        // The first page is requested each time the view is created, so returning to this fragment
        // reloads the list from page 1.
        pageNum = 1;
        requestOrders();
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //需要刷新时重新请求第一页
        if (isRefresh) {
            pageNum = 1;
            requestOrders();
        }
        isRefresh = false;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // lvLists is the ListView wrapped by the pull-to-refresh view; the adapter and item-click
        // listener are set on it.
        refreshListView = (PullToRefreshListView) mView.findViewById(R.id.pull_refresh_list);
        lvLists = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) mView.findViewById(R.id.multiStateView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        adapter = new OrderShopListAdapter(getActivity());
        lvLists.setAdapter(adapter);
    }

    /**
     * 初始化动作
     */
    private void initAction() {
        //下拉刷新
        refreshListView.setOnRefreshListener(this);
        adapter.setOnOrderShopListFinishClickListener(this);
        lvLists.setOnItemClickListener(this);
    }

    /**
     * 请求订单
     */
    private void requestOrders() {
        // Sends whatever pageNum currently holds; every caller sets it to 1 first, so this always
        // reloads from the first page.
        String url = Constant.URL_BASE + "/user/listMyShopOrder";
        RequestParams params = createParams(pageNum);

        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A non-200 status or an empty body counts as an error; the spinner and dialog are
                // closed on every path so neither is left showing.
                if (statusCode == 200 && responseBody != null) {
                    parseOrders(new String(responseBody));
                } else {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                //关闭刷新动画
                refreshListView.onRefreshComplete();
                // Closes the progress dialog that onActivityResult or parseCancelOrder opened
                // before calling requestOrders.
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

    /**
     * 解析订单列表
     *
     * @param result
     */
    private void parseOrders(String result) {
        OrderShopListBean bean = OrderShopListLogic.parseLists(result);
        // Code 0 is treated as success. For example, a reply with pageNumber 1 and totalPage 3
        // sets pageNum to 1 and enables pull-up (3 > 1); a reply with pageNumber 3 and totalPage 3
        // allows pull-down only.
        if (bean != null && bean.getCode() == 0) {
            //刷新最新数据
            adapter.setDatas(bean.getData().getList());
            //关闭刷新动画
            refreshListView.onRefreshComplete();
            //保存当前页
            pageNum = bean.getData().getPageNumber();

            int totalPage = bean.getData().getTotalPage();
            //若是最后1页关闭上拉加载
            showOrHideFoot(totalPage > pageNum);

            //验证是否有数据
            if (bean.getData().getList().size() == 0) {
                // An empty first page shows the EMPTY state instead of a blank list.
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            // A parse failure or non-zero code also shows EMPTY, not ERROR, unlike a network
            // failure in requestOrders.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * 显示或隐藏页脚
     *
     * @param isShow
     */
    private void showOrHideFoot(boolean isShow) {
        //若是最后1页关闭上拉加载
        if (isShow) {
            //下拉刷新支持上拉下拉加载
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            //下拉刷新只支持下拉加载
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //下拉刷新
        pageNum = 1;
        // Resetting pageNum before the request makes the reply replace the list instead of
        // appending to it.
        requestOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //上拉加载
        loadMoreLists();
    }

    /**
     * 加载更多列表
     */
    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/user/listMyShopOrder";
        // pageNum is not advanced here; only a successful parse takes the server's page number. A
        // failed load leaves pageNum unchanged, so the next pull-up asks for the same page again.
        // For example, pageNum 2 requests page 3.
        RequestParams params = createParams(pageNum + 1);

        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Unlike the first-page load, a failure sets no error state, so rows already shown
                // stay visible.
                if (statusCode == 200 && responseBody != null) {
                    parseMoreLists(new String(responseBody));
                }
                //关闭刷新动画
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //关闭刷新动画
                refreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 解析更多列表
     *
     * @param result
     */
    private void parseMoreLists(String result) {
        OrderShopListBean bean = OrderShopListLogic.parseLists(result);
        if (bean != null && bean.getCode() == 0) {
            // Rows are appended to the existing data, and no empty check is made, so an empty
            // later page leaves the CONTENT state as it is.
            adapter.addDatas(bean.getData().getList());
            //关闭刷新动画
            refreshListView.onRefreshComplete();
            pageNum = bean.getData().getPageNumber();

            int totalPage = bean.getData().getTotalPage();
            //若是最后1页关闭上拉加载
            showOrHideFoot(totalPage > pageNum);
        }
    }

    /**
     * 根据页码,创建参数
     *
     * @param index
     * @return
     */
    private RequestParams createParams(int index) {
        // Both the first-page load and load-more build their parameters here, so both always
        // filter by the fragment's state.
        RequestParams params = new RequestParams();
        params.put("state", state);
        params.put("page_number", index);
        return params;
    }

    /**
     * 设置刷新
     *
     * @param refresh
     */
    public void setRefresh(boolean refresh) {
        // Only records the request; the reload happens on the next setUserVisibleHint call.
        isRefresh = refresh;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up through the list's own adapter, so the position the ListView
        // reports is resolved against the adapter it actually uses.
        OrderShopListBean.OrderShopListDataListBean bean = (OrderShopListBean.OrderShopListDataListBean) parent.getAdapter().getItem(position);
        startActivity(OrderShopDetailActivity.createIntent(getActivity(), bean));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the finish request triggers a reload; all results are still passed
        // on to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.REQUEST_FINISH_ORDER) {
                //刷新
                pageNum = 1;
                // The dialog is closed by requestOrders' success or failure callback.
                DialogUtils.getInstance().showProgressDialog(getActivity());
                requestOrders();
                //通知刷新
                if (mOnRefreshFragmentListener != null) {
                    // The host is notified as soon as the reload starts, not when it completes.
                    mOnRefreshFragmentListener.onRefreshFragment();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOrderShopListFinishClick(final OrderShopListBean.OrderShopListDataListBean bean) {
        // The same request code is checked in onActivityResult, so a finished order reloads the list.
        startActivityForResult(OrderFinishActivity.createIntent(getActivity(), bean.getOrder_id()), Constant.REQUEST_FINISH_ORDER);
    }

    @Override
    public void onOrderShopListCancelClick(final OrderShopListBean.OrderShopListDataListBean bean) {
        // cancelOrder runs only if the user presses OK; bean is final so the anonymous listener
        // can capture it.
        DialogUtils.getInstance().showOkCancelDialog(getActivity(), R.string.order_shop_confirm_cancel_order, new OnOkButtonClickListener() {
            @Override
            public void onOkButtonClick() {
                cancelOrder(bean.getOrder_id());
            }
        });
    }

    @Override
    public void onOrderShopListCallClick(String phone) {
        // The phone string from the adapter is passed on unchanged.
        ResourceUtil.callPhone(getActivity(), phone);
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(String orderId) {
        // Both callbacks close this dialog, so it never outlives the request.
        DialogUtils.getInstance().showProgressDialog(getActivity(), R.string.cancel_ing);
        String url = Constant.URL_BASE + "/shop/cancelOrder";
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);

        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Closed before the reply is read, so the reload that a success starts keeps its own dialog.
                DialogUtils.getInstance().closeMaterialDialog();
                // A non-200 status or empty body here gives no toast at all, while a network
                // failure shows cancel_fail.
                if (statusCode == 200 && responseBody != null) {
                    parseCancelOrder(new String(responseBody));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.getInstance().showDefineToast(getActivity(), R.string.cancel_fail);
                DialogUtils.getInstance().closeMaterialDialog();
            }
        });
    }

    /**
     * 解析取消订单
     *
     * @param result
     */
    private void parseCancelOrder(String result) {
        // Only the code of the parsed reply is checked; 0 means the cancel succeeded, and a null
        // bean or any other code shows cancel_fail.
        ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
        if (bean != null && bean.getCode() == 0) {
            ToastUtils.getInstance().showDefineToast(getActivity(), R.string.cancel_success);
            pageNum = 1;
            // A new progress dialog is opened because onSuccess closed the cancel dialog before
            // parsing; requestOrders' callbacks close this one.
            DialogUtils.getInstance().showProgressDialog(getActivity());
            requestOrders();
            //通知刷新
            if (mOnRefreshFragmentListener != null) {
                mOnRefreshFragmentListener.onRefreshFragment();
            }
        } else {
            ToastUtils.getInstance().showDefineToast(getActivity(), R.string.cancel_fail);
        }
    }

    /**
     * 刷新片段界面接口
     */
    public interface OnRefreshFragmentListener {
        /**
         * 刷新界面
         */
        void onRefreshFragment();
    }
}
