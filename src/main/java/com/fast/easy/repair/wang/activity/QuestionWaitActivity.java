/*
 * Shows a pull-to-refresh list of unresolved questions with a grid of modules above it, both
 * loaded from the server for the default city. onCreate builds the views, puts the grid inside
 * head, and registers an empty headContainer as a non-selectable list header before either request
 * starts. Each reply is parsed by QuestionWaitLogic and moves multiStateView between CONTENT,
 * EMPTY and ERROR. The item count of adapter is the shared state that keeps the grid reply from
 * overriding the list's state. Tapping a grid cell opens QuestionListActivity for that module, and
 * tapping a question opens QuestionDetailActivity with its id.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionWaitAdapter;
import com.fast.easy.repair.wang.adapter.QuestionWaitGridAdapter;
import com.fast.easy.repair.wang.bean.QuestionWaitBean;
import com.fast.easy.repair.wang.bean.QuestionWaitModuleBean;
import com.fast.easy.repair.wang.logic.QuestionWaitLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 问题待解决页面
 */
public class QuestionWaitActivity extends BaseActivity implements
        View.OnClickListener, QuestionWaitGridAdapter.OnHeadGridClickListener,
        AdapterView.OnItemClickListener {
    private TextView btnBack;
    private TextView tvTitle;
    private QuestionWaitAdapter adapter;
    private QuestionWaitGridAdapter gridAdapter;
    /**
     * Inflated layout that holds gridView; it is placed inside headContainer only after the
     * question list has loaded at least one item.
     */
    private LinearLayout head;
    private GridView gridView;

    // 下拉刷新的隔层
    private PullToRefreshListView refreshListView;
    // 下拉刷新的列表
    private ListView lvQuestions;

    /**
     * Registered as the list header while still empty, so the header slot exists from the start
     * and head can be attached later without adding another header to the list.
     */
    private LinearLayout headContainer;

    private MultiStateView multiStateView;// 各选的状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_wait_activity_layout);
        // initView must run before addHeader, which needs lvQuestions. addHeader must run before
        // initData so the header is added before the adapter is set, because on older Android
        // versions addHeaderView throws once an adapter is set.
        initView();
        addHeader();
        initData();
        initAction();
        // The grid request and the question list request run at the same time. The grid's reply
        // sets multiStateView to empty or error only while the list shows no question.
        requestHeadModule();
        requestHighQuestions();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvQuestions = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
    }

    /**
     * 添加头部
     */
    private void addHeader() {
        LayoutInflater in = getLayoutInflater();
        headContainer = (LinearLayout) in.inflate(R.layout.head_base, null);
        head = (LinearLayout) in.inflate(
                R.layout.question_wait_head_layout, null);
        gridView = (GridView) head.findViewById(R.id.gridView);
        gridAdapter = new QuestionWaitGridAdapter(this);
        gridAdapter.setOnHeadGridClickListener(this);
        gridView.setAdapter(gridAdapter);
        // The false flag makes the header row unselectable, so taps on it do not reach
        // onItemClick; the null argument is the data object getItem returns for that row.
        lvQuestions.addHeaderView(headContainer, null, false);     
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText(R.string.question_wait_title);
        adapter = new QuestionWaitAdapter(this);
        lvQuestions.setAdapter(adapter);
    }

    /**
     * 初始化监听时间
     */
    private void initAction() {
        btnBack.setOnClickListener(this);
        lvQuestions.setOnItemClickListener(this);
    }

    /**
     * 请求头部数据
     */
    private void requestHeadModule() {
        String url = Constant.URL_BASE + "/bbs/listModuleCount";
        RequestParams params = new RequestParams();
        // Both requests send the same Constant.DEFAULT_CITY_ID as their only parameter.
        params.put("city_id", Constant.DEFAULT_CITY_ID);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    // new String(byte[]) decodes the body with the platform default charset; the
                    // list handler below does the same.
                    String response = new String(responseBody);
                    parseHeadModule(response);
                } else if (adapter.getCount() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                // Called on every outcome so the pull indicator does not stay shown.
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    byte[] responseBody, Throwable error) {
                if (adapter.getCount() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                refreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * 处理头部模块列表
     * 
     * @param result
     */
    private void parseHeadModule(String result) {
        QuestionWaitModuleBean bean = QuestionWaitLogic
                .parseHeadModule(result);
        // While the list shows no question, a null bean or a non-zero code is shown as EMPTY, not
        // ERROR. ERROR is set only for a non-200 status, a null body or a failed request.
        if (bean != null && bean.getCode() == 0) {
            // The grid is filled even when the list is empty, but head stays hidden until a list
            // reply with items attaches it.
            gridAdapter.setDatas(bean.getData());
            // Example: a grid reply with 0 modules while adapter holds 3 questions gives CONTENT,
            // because only both being empty counts as EMPTY.
            if (bean.getData().size() == 0 && adapter.getCount() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else if (adapter.getCount() == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * 请求待解决的问题列表
     */
    private void requestHighQuestions() {
        String url = Constant.URL_BASE + "/bbs/listHighWait";
        RequestParams params = new RequestParams();
        params.put("city_id", Constant.DEFAULT_CITY_ID);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200 && responseBody != null) {
                    String response = new String(responseBody);
                    parseHighQuestions(response);
                } else {
                    // Unlike the grid handler, the list handler sets ERROR whatever the grid has
                    // already loaded.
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
     * 处理待解决的问题列表
     * 
     * @param result
     */
    private void parseHighQuestions(String result) {
        QuestionWaitBean bean = QuestionWaitLogic.parseHighQuestions(result);
        if (bean != null && bean.getCode() == 0) {
            // From here the adapter's count, which the grid handlers read, reflects this reply.
            adapter.setDatas(bean.getData());
            if (bean.getData().size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                // The child-count check keeps head from being added twice, which would throw
                // because a view can have only one parent; a later reload with items finds it
                // already attached.
                if (headContainer.getChildCount() == 0) {
                    headContainer.addView(head);                    
                }
            }
        } else {
            // A null parse result or a non-zero code shows EMPTY, not ERROR, even though the
            // request itself succeeded.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionWaitActivity.class);
        return intent;
    }

    @Override
    public void onHeadGridClick(QuestionWaitModuleBean.QuestionWaitModuleDataBean data) {
        startActivity(QuestionListActivity.createIntent(this,
                data.getModule(), true));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Once a header is added, parent.getAdapter() is the ListView's header-aware wrapper, so
        // position already counts header rows and getItem returns the matching question without
        // adjusting the index.
        QuestionWaitBean.QuestionWaitDataBean bean = (QuestionWaitBean.QuestionWaitDataBean) parent
                .getAdapter().getItem(position);
        // The numeric id is turned into a String because createIntent takes the id in that form.
        startActivity(QuestionDetailActivity
                .createIntent(this, String.valueOf(bean.getId())));
    }

}
