/*
 * Lists the current user's own questions from the myBBS endpoint with paging and pull-to-refresh,
 * using the same flow as the general question list but without module or list-type parameters.
 * onCreate, a pull-down, and a RESULT_OK return from the detail screen each load page 1 and
 * replace the list, while a pull-up loads the page after pageNum and appends it. The server's page
 * number and total page count decide whether pull-up stays available. Tapping a row opens the
 * detail screen for a result, and tapping an image opens ImagesActivity.
 */
package com.fast.easy.repair.wang.activity;

import android.app.Activity;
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
import com.fast.easy.repair.wang.adapter.QuestionMyQuestionAdapter;
import com.fast.easy.repair.wang.bean.QuestionListBean;
import com.fast.easy.repair.wang.logic.QuestionListLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * <h1>我的问题</h1>
 */
public class QuestionMyQuestionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, QuestionMyQuestionAdapter.OnItemImageClickListener {

    private TextView btnBack;
    private TextView tvTitle;

    private PullToRefreshListView refreshListView;
    private ListView lvQuestions;
    private QuestionMyQuestionAdapter adapter;
    private MultiStateView multiStateView;

    /**
     * Last page confirmed by a response; starts at 1 and is reset to 1 before each full reload.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_my_question_activity_layout);
        this.initView();
        // initData must run before initAction, which registers a listener on the adapter that
        // initData creates.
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
        this.tvTitle.setText(R.string.question_my_question_title);

        this.adapter = new QuestionMyQuestionAdapter(this);
        this.lvQuestions.setAdapter(this.adapter);
    }

    private void initAction() {
        this.btnBack.setOnClickListener(this);
        this.refreshListView.setOnRefreshListener(this);
        this.lvQuestions.setOnItemClickListener(this);
        this.adapter.setOnItemImageClickListener(this);
    }

    private void requestQuestions() {
        String url = Constant.URL_BASE + "/bbs/myBBS";
        // Every caller has pageNum at 1, so this fetches the first page and its result replaces
        // the adapter's data.
        RequestParams params = this.createParams(this.pageNum);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                    parseQuestions(new String(responseBody));
                } else {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                // Runs on success and on an unusable response alike, so the refresh spinner stops
                // and any progress dialog opened by onActivityResult closes.
                refreshListView.onRefreshComplete();
                DialogUtils.getInstance().closeMaterialDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network failure shows the error state, whereas a parsed but unsuccessful
                // response shows the empty state in parseQuestions.
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                refreshListView.onRefreshComplete();
                DialogUtils.getInstance().closeMaterialDialog();
            }

        });
    }

    private void parseQuestions(String result) {
        QuestionListBean bean = QuestionListLogic.parseQuestions(result);
        if (bean != null && bean.getCode() == 0) {
            this.adapter.setDatas(bean.getData().getList());
            this.refreshListView.onRefreshComplete();
            // Example: a response for page 2 of 2 sets pageNum to 2, and 2 > 2 is false, so
            // pull-up is removed.
            this.pageNum = bean.getData().getPageNumber();
            int totalpage = bean.getData().getTotalPage();
            this.showOrHideFoot(totalpage > this.pageNum);
            // An empty first page shows the empty state even though parsing succeeded.
            if (bean.getData().getList().size() == 0) {
                this.multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                this.multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            this.multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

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
     * Asks for pageNum + 1. If the request or parsing fails, pageNum does not move, so the next
     * pull-up requests the same page. The multi-state view and the dialog are left alone.
     */
    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/bbs/myBBS";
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

    private void parseMoreLists(String result) {
        QuestionListBean bean = QuestionListLogic.parseQuestions(result);
        if (bean != null) {
            if (bean.getCode() == 0) {
                // Appends to the existing rows; the mode check that follows turns pull-up off once
                // the returned page reaches the total.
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
        params.put("page_number", pageNum);
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            this.finish();
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionMyQuestionActivity.class);
        return intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Reads the row through the parent's adapter rather than the field, so position resolves
        // against whatever adapter the ListView uses, including a header-wrapping adapter if the
        // list has header rows.
        QuestionListBean.QuestionListDataListBean bean = (QuestionListBean.QuestionListDataListBean) parent.getAdapter().getItem(position);
        this.startActivityForResult(QuestionDetailActivity.createIntent(this, String.valueOf(bean.getId())), Constant.REQUEST_ADOPT_QUESTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the detail screen reloads from page 1, with a progress dialog that
        // requestQuestions' callbacks close; any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.REQUEST_ADOPT_QUESTION) { // 详情页
                this.pageNum = 1;
                DialogUtils.getInstance().showProgressDialog(this);
                this.requestQuestions();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageClick(List<String> list, String url) {
        // Forwards the adapter's image list and the tapped url to ImagesActivity.
        this.startActivity(ImagesActivity.createIntent(this, list, url));
    }

}
