/*
 * Shows the user's payment records as a paged pull-to-refresh list fetched from
 * /user/listMyPayDetail. pageNum holds the last page number the server reported. A pull down
 * resets it to 1 and reloads, replacing the rows, while a pull up asks for pageNum + 1 and
 * appends. After each accepted page the list mode is switched so that pulling up is possible only
 * while totalPage is greater than pageNum. Only the first-page path changes multiStateView;
 * load-more replies never change the screen state.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.RechargeRecordAdapter;
import com.fast.easy.repair.wang.bean.RechargeRecordBean;
import com.fast.easy.repair.wang.logic.RechargeRecordLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseActivity implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private RechargeRecordAdapter adapter;
    private TextView btnBack;
    private TextView tvTitle;

    private ListView lvList;// 列表
    private PullToRefreshListView refreshListView;

    private MultiStateView multiStateView;

    /**
     * The current page as reported by the server, starting at 1; createParams gets pageNum for a
     * reload and pageNum + 1 for the next page.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_record_activity_layout);
        initView();
        initData();
        initAction();
        requestList();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvList = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText(R.string.recharge_record_title);
        adapter = new RechargeRecordAdapter(this);
        lvList.setAdapter(adapter);
    }

    /**
     * 初始化事件
     */
    private void initAction() {
        btnBack.setOnClickListener(this);
        refreshListView.setOnRefreshListener(this);
    }

    /**
     * 请求预交的列表
     */
    private void requestList() {
        String url = Constant.URL_BASE + "/user/listMyPayDetail";
        RequestParams params = createParams(pageNum);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    String response = new String(responseBody);
                    parseList(response);
                } else {
                    // A non-200 status or a null body on the first page shows ERROR; the success
                    // and empty cases are decided in parseList.
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    byte[] responseBody, Throwable error) {
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                refreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 解析列表数据
     * 
     * @param result
     */
    private void parseList(String result) {
        RechargeRecordBean bean = RechargeRecordLogic.parseList(result);
        if (bean != null && bean.getCode() == 0) {
            adapter.setDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();
            // Taken from the reply rather than counted locally, so pageNum follows the page the
            // server actually returned.
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            // Example: pageNumber 1 with totalPage 3 gives 3 > 1, so Mode.BOTH turns on pull up;
            // pageNumber 3 of 3 gives false, and only pull down is left.
            showOrHideFoot(totalPage > pageNum);
            if (bean.getData().getList().size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }

        } else {
            // A null parse result or a non-zero code is shown as EMPTY, not ERROR.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * 显示或隐藏下拉菜单的底部
     * 
     * @param isShow
     */
    private void showOrHideFoot(boolean isShow) {
        if (isShow) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 下拉刷新，由于只有一个列表，所以，也是刷新列表
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting before requestList makes it fetch page 1 again.
        pageNum = 1;
        requestList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadMoreLists();
    }

    /**
     * 加载更多
     */
    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/user/listMyPayDetail";
        // pageNum changes only when a reply is parsed, so after a failed or rejected load-more the
        // next pull up asks for the same page again.
        RequestParams params = createParams(pageNum + 1);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    String response = new String(responseBody);
                    // A non-200 status or a null body is dropped without any message; only the
                    // pull indicator is ended.
                    parseMoreLists(response);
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
     * 解析加载更多
     */
    private void parseMoreLists(String result) {
        RechargeRecordBean bean = RechargeRecordLogic.parseList(result);
        if (bean != null && bean.getCode() == 0) {
            // Rows are appended to those already shown, and multiStateView is left unchanged, so
            // an empty extra page keeps the current view state.
            adapter.addDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            showOrHideFoot(totalPage > pageNum);
        }
    }

    /**
     * 创建请求的参数
     * 
     * @param page
     * @return
     */
    private RequestParams createParams(int page) {
        RequestParams params = new RequestParams();
        // page_number is the only parameter sent with either request.
        params.put("page_number", page);
        return params;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, RechargeRecordActivity.class);
        return intent;
    }
}
