/*
 * Shows a paged list from the /bbs/myBBSPoint endpoint under the question-detail title, with
 * pull-down to reload from page 1 and pull-up to append the next page. onCreate wires the views
 * and the refresh listener, then requestList posts for page 1. parseList replaces the adapter rows
 * and parseMoreLists appends them. Both take pageNum from the server's reply, and showOrHideFoot
 * compares it with the total page count to turn pull-up on or off. No row-tap listener is
 * registered, so only the back button and the two pull gestures react here.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionMySeeDetailAdapter;
import com.fast.easy.repair.wang.bean.QuestionMySeeDetailBean;
import com.fast.easy.repair.wang.logic.QuestionMySeeDetailLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.Mode;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.OnRefreshListener2;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.MultiStateView.ViewState;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * pageNum is the one piece of paging state shared by the load and load-more paths.
 */
public class QuestionMySeeDetailActivity extends BaseActivity implements
		OnClickListener, OnRefreshListener2<ListView> {
	private TextView btnBack;
	private TextView tvTitle;
	private PullToRefreshListView refreshListView;
	private ListView lvQuestions;
	private MultiStateView multiStateView;
	private QuestionMySeeDetailAdapter adapter;
	// 目前的页数
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_my_see_detail_activity_layout);
		initView();
		initData();
		initAction();
		// This runs after the adapter and listener are set, because the response handlers write
		// into adapter and refreshListView.
		requestList();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvQuestions = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		tvTitle.setText(R.string.question_detail_text_title);
		adapter = new QuestionMySeeDetailAdapter(this);
		lvQuestions.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
	}

	private void requestList() {
		String url = Constant.URL_BASE + "/bbs/myBBSPoint";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A 2xx code other than 200, or a null body, shows the error state like a network
				// failure. The pull indicator is released on every path.
				if (statusCode == 200 && responseBody != null) {
					parseList(new String(responseBody));
				} else {
					multiStateView.setViewState(ViewState.ERROR);
				}
				// 刷新成功
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				multiStateView.setViewState(ViewState.ERROR);
				refreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * 解析Json
	 */
	private void parseList(String result) {
		QuestionMySeeDetailBean bean = QuestionMySeeDetailLogic
				.parseList(result);
		// A reply that fails to parse or has a nonzero code shows the empty state and leaves the
		// existing rows in the adapter.
		if (bean != null && bean.getCode() == 0) {
			// 返回成功了
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// 当前的页码
			pageNum = bean.getData().getPageNumber();
			// The reply's page number becomes pageNum. For example, page 1 of 4 sets Mode.BOTH and
			// page 4 of 4 sets PULL_FROM_START.
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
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
	 * Pull-up is available only in Mode.BOTH, that is, only while more pages remain.
	 */
	private void showOrHideFoot(boolean isShow) {
		if (isShow) {
			refreshListView.setMode(Mode.BOTH);
		} else {
			refreshListView.setMode(Mode.PULL_FROM_START);
		}
	}

	/**
	 * Resetting pageNum to 1 first means a pull-down always reloads from the start, and parseList
	 * replaces the rows.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 刷新页码
		pageNum = 1;
		// 刷新列表
		requestList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多
		loadMoreLists();
	}

	private void loadMoreLists() {
		// 开始加载更多
		String url = Constant.URL_BASE + "/bbs/myBBSPoint";
		// This requests pageNum + 1 without changing pageNum. A failed load therefore lets the
		// next pull-up retry the same page.
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A bad response here leaves the view state alone, so the rows already shown stay
				// in place.
				if (statusCode == 200 && responseBody != null) {
					parseMoreLists(new String(responseBody));
				}
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				refreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * This appends rows without touching the empty or content state. A reply that fails to parse
	 * or has a nonzero code changes nothing, not even pageNum.
	 */
	private void parseMoreLists(String result) {
		QuestionMySeeDetailBean bean = QuestionMySeeDetailLogic
				.parseList(result);
		if (bean != null && bean.getCode() == 0) {
			// 返回成功了
			adapter.addDatas(bean.getData().getList());
			// 刷新成功
			refreshListView.onRefreshComplete();
			// 当前的页码
			pageNum = bean.getData().getPageNumber();
			// 总共多少页
			int totalPage = bean.getData().getTotalPage();
			// 判断要不要显示脚步
			showOrHideFoot(totalPage > pageNum);

		}
	}

	/**
	 * 创建请求参数
	 */
	private RequestParams createParams(int curPageNum) {
		RequestParams params = new RequestParams();
		// The 1-based page number is sent as page_number, the only parameter.
		params.put("page_number", curPageNum);
		return params;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// 退出当前界面
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The intent carries no extras, so the screen needs no input from its caller.
	 */
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, QuestionMySeeDetailActivity.class);
		return intent;
	}
}
