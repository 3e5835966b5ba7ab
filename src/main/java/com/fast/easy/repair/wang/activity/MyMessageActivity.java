/*
 * Shows the user's messages as a paged pull-to-refresh list. onCreate and pull-down load page 1
 * through requestDatas, and parseDatas replaces the adapter contents and picks the empty, content
 * or error view. Pull-up calls loadMoreLists for pageNum + 1, and parseMoreLists appends the
 * result. Both parsers copy the page number from the reply into pageNum and call showOrHideFoot,
 * which enables pull-up only while more pages remain.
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
import com.fast.easy.repair.wang.adapter.MyMessageAdapter;
import com.fast.easy.repair.wang.bean.MyMessageBean;
import com.fast.easy.repair.wang.logic.MyMessageLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    private TextView btnBack;
    private TextView tvTitle;

    private PullToRefreshListView refreshListView;
    private ListView lvLists;

    private MyMessageAdapter adapter;
    private MultiStateView multiStateView;

    /**
     * Holds the last page the server confirmed. It starts at 1 and is reset to 1 on pull-down.
     * Load-more asks for pageNum + 1, and only a successful reply advances it.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_activity_layout);
        initView();
        initData();
        initAction();

        // The first load runs after the adapter and listeners are set, so the reply always has an
        // adapter to fill.
        requestDatas();
    }

    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvLists = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);

    }

    private void initData() {
        tvTitle.setText(R.string.fragment_my_key_message);
        adapter = new MyMessageAdapter(this);
        lvLists.setAdapter(adapter);
    }

    private void initAction() {
        btnBack.setOnClickListener(this);
        refreshListView.setOnRefreshListener(this);
        lvLists.setOnItemClickListener(this);
    }

    private void requestDatas() {
        String url = Constant.URL_BASE + "/user/listMyMsg";
        RequestParams params = createParams(pageNum);

        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    parseDatas(new String(responseBody));
                } else {
                    // A non-200 success or a null body shows the error view. A parsed reply with a
                    // non-zero code shows the empty view instead, in parseDatas.
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                // Ends the refresh spinner in every outcome, whether the load came from onCreate
                // or from a pull-down.
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                refreshListView.onRefreshComplete();
            }
        });
    }

    private void parseDatas(String result) {
        MyMessageBean bean = MyMessageLogic.parseLists(result);
        if (bean != null && bean.getCode() == 0) {
            adapter.setDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();
            // Example: a reply with page number 1 and total page 3 sets pageNum to 1, and 3 > 1
            // enables pull-up. Once load-more returns page 3, 3 > 3 is false and the list goes
            // back to pull-down only.
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            showOrHideFoot(totalPage > pageNum);
            // Emptiness is judged on the returned page alone, which is the whole adapter content
            // here because setDatas replaced it.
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
     * BOTH lets pull-up fetch the next page, while PULL_FROM_START leaves only pull-down refresh.
     */
    private void showOrHideFoot(boolean shouldShow) {
        if (shouldShow) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset first so that requestDatas asks for page 1 and the list restarts from the top.
        pageNum = 1;
        requestDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadMoreLists();
    }


    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/user/listMyMsg";
        RequestParams params = createParams(pageNum + 1);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A failed or unparsed load-more leaves pageNum and the list unchanged, so the
                // next pull-up asks for the same page again. The view state is not switched to
                // error because the earlier pages are still shown.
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
        MyMessageBean bean = MyMessageLogic.parseLists(result);
        if (bean != null && bean.getCode() == 0) {
            // The new page is appended rather than replacing the list. The view state is left as
            // it is, since earlier pages are already shown.
            adapter.addDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            showOrHideFoot(totalPage > pageNum);
        }
    }

    private RequestParams createParams(int page) {
        RequestParams params = new RequestParams();

        // Only the page number is sent; this request adds no user id.
        params.put("page_number", page);
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, MyMessageActivity.class);
        return intent;
    }
}
