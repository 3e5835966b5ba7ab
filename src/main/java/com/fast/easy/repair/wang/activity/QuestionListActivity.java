/*
 * Shows a paged, pull-to-refresh list of questions fetched by POST from either the general list
 * endpoint or the waiting-list endpoint. An Intent flag picks the endpoint, and a module value
 * from the same Intent is sent with every request. A first-page request (from onCreate, from a
 * pull-down, or after a RESULT_OK return from the detail or reply screens) replaces the adapter's
 * data, while a pull-up requests the page after pageNum and appends it. Both parse paths store the
 * server's page number in pageNum and allow the pull-up gesture only while more pages remain. A
 * MultiStateView shows the content, empty or error state of the first page.
 */
package com.fast.easy.repair.wang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionListAdapter;
import com.fast.easy.repair.wang.bean.QuestionListBean;
import com.fast.easy.repair.wang.logic.QuestionListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * <h1>问题列表</h1>
 */
public class QuestionListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, QuestionListAdapter.OnItemButtonClickListener {

    private TextView btnBack;
    private TextView tvTitle;

    private PullToRefreshListView refreshListView;
    private ListView lvQuestions;
    private QuestionListAdapter adapter;
    private MultiStateView multiStateView;

    /**
     * Last page the server confirmed as loaded; starts at 1 and is reset to 1 before any full
     * reload, and a load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Selects the waiting-list endpoint instead of the general one, for both the first page and
     * later pages.
     */
    private boolean isWaitList;
    /**
     * Sent as the module parameter of every list request; read from the Intent extra that
     * createIntent writes.
     */
    private String module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read under the same keys createIntent writes, so renaming a key in one place
        // breaks the other.
        this.isWaitList = getIntent().getBooleanExtra("isWaitList", false);
        this.module = getIntent().getStringExtra("module");
        // setContentView must come before initView, whose findViewById calls find views only in
        // the inflated layout; initData must come before initAction because initAction registers a
        // listener on the adapter that initData creates.
        setContentView(R.layout.question_list_activity_layout);
        this.initView();
        this.initData();
        this.initAction();
        this.requestQuestions();
    }

    private void initView() {
        this.btnBack = (TextView) this.findViewById(R.id.btnBack);
        this.tvTitle = (TextView) this.findViewById(R.id.tvTitle);

        this.refreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        this.lvQuestions = this.refreshListView.getRefreshableView();
        this.multiStateView = (MultiStateView) this.findViewById(R.id.multiStateView);
    }

    private void initData() {
        this.tvTitle.setText(R.string.question_list_title);

        this.adapter = new QuestionListAdapter(this);
        this.lvQuestions.setAdapter(this.adapter);
    }

    private void initAction() {
        this.btnBack.setOnClickListener(this);
        this.adapter.setOnItemButtonClickListener(this);
        this.refreshListView.setOnRefreshListener(this);
    }

    private void requestQuestions() {
        String url = Constant.URL_BASE + "/bbs/list";
        if (this.isWaitList) {
            url = Constant.URL_BASE + "/bbs/listWait";
        }
        // Every caller leaves pageNum at 1 before calling, so this fetches the first page and its
        // result replaces the list rather than extending it.
        RequestParams params = this.createParams(this.pageNum);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success callback with a missing body is shown as an error, the same as a
                // failed request.
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                    parseQuestions(new String(responseBody));
                } else {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                // Stopping the refresh animation and closing the progress dialog happen whatever
                // the outcome, so a dialog opened by onActivityResult is dismissed however the
                // request ends.
                refreshListView.onRefreshComplete();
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

    private void parseQuestions(String result) {
        QuestionListBean bean = QuestionListLogic.parseQuestions(result);
        // A null bean or a non-zero code shows the empty state rather than the error state, and
        // the existing rows are left in the adapter.
        if (bean != null && bean.getCode() == 0) {
            this.adapter.setDatas(bean.getData().getList());
            this.refreshListView.onRefreshComplete();
            // pageNum is taken from the response rather than the requested number. Example: page 1
            // of totalPage 3 gives 3 > 1, so pull-up is enabled; page 3 of 3 gives false and only
            // pull-down remains.
            this.pageNum = bean.getData().getPageNumber();
            int totalpage = bean.getData().getTotalPage();
            this.showOrHideFoot(totalpage > this.pageNum);
            if (bean.getData().getList().size() == 0) {
                this.multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                this.multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            this.multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * BOTH allows a pull-up to load the next page; PULL_FROM_START removes that gesture, so no
     * request goes past the last page.
     */
    private void showOrHideFoot(boolean show) {
        if (show) {
            this.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.pageNum = 1;
        this.requestQuestions();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.loadMoreLists();
    }

    /**
     * Requests the page after the last confirmed one from the same endpoint as requestQuestions.
     * On a failed or unparsable response pageNum is unchanged, so the next pull-up asks for the
     * same page again; the view state and progress dialog are not touched here.
     */
    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/bbs/list";
        if (this.isWaitList) {
            url = Constant.URL_BASE + "/bbs/listWait";
        }
        RequestParams params = this.createParams(this.pageNum + 1);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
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

    /**
     * Appends rather than replaces. Example: with pageNum 2 and totalPage 3 the request asks for
     * page 3; the response sets pageNum to 3, and 3 > 3 is false, so pull-up is turned off. Any
     * code other than 0 is ignored.
     */
    private void parseMoreLists(String result) {
        QuestionListBean bean = QuestionListLogic.parseQuestions(result);
        if (bean != null) {
            if (bean.getCode() == 0) {
                this.adapter.addDatas(bean.getData().getList());
                this.refreshListView.onRefreshComplete();
                this.pageNum = bean.getData().getPageNumber();
                int totalpage = bean.getData().getTotalPage();
                this.showOrHideFoot(totalpage > this.pageNum);
            }
        }
    }

    private RequestParams createParams(int pageNum) {
        RequestParams params = new RequestParams();
        params.put("module", this.module);
        params.put("page_number", pageNum);
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            this.finish();
        }
    }

    /**
     * Builds the Intent carrying the module and list-type extras that onCreate reads back.
     */
    public static Intent createIntent(Context cxt, String module, boolean isWaitList) {
        Intent intent = new Intent(cxt, QuestionListActivity.class);
        intent.putExtra("module", module);
        intent.putExtra("isWaitList", isWaitList);
        return intent;
    }

    @Override
    public void onItemAnswerCntButtonClick(QuestionListBean.QuestionListDataListBean data) {
        // Both request codes are checked in onActivityResult.
        this.startActivityForResult(QuestionDetailActivity.createIntent(this, String.valueOf(data.getId())), Constant.REQUEST_ADOPT_QUESTION);
    }

    @Override
    public void onItemGoAnswerButtonClick(QuestionListBean.QuestionListDataListBean data) {
        // A logged-out user is sent to login with a plain startActivity, so coming back from login
        // triggers no reload; the reply screen is started for a result so that a successful reply
        // reloads the list.
        if (AccountUtil.isLogin(this)) {
            this.startActivityForResult(QuestionReplyActivity.createIntent(this, String.valueOf(data.getId())), Constant.REQUEST_REPLY_QUESTION);
        } else {
            this.startActivity(LoginActivity.createIntent(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads. Both request codes reset to page 1, show a progress dialog that
        // requestQuestions' callbacks close, and fetch the first page again, which drops any pages
        // appended before.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.REQUEST_REPLY_QUESTION) { // 回复成功
                this.pageNum = 1;
                DialogUtils.getInstance().showProgressDialog(this);
                this.requestQuestions();
            } else if (requestCode == Constant.REQUEST_ADOPT_QUESTION) { // 详情页
                this.pageNum = 1;
                DialogUtils.getInstance().showProgressDialog(this);
                this.requestQuestions();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageClick(List<String> list, String url) {
        // Passes the adapter's image list and the tapped image's url on to ImagesActivity.
        this.startActivity(ImagesActivity.createIntent(this, list, url));
    }

}
