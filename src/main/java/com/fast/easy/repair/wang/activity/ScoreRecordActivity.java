/*
 * Lists the logged-in user's point records, one page at a time, in a pull-to-refresh list. The
 * first page is requested in onCreate and again on each pull-down, with pageNum reset to 1. A
 * pull-up asks for pageNum + 1 and appends the results. After each good response, pageNum is taken
 * from the server's page number, and pull-up is enabled only while more pages remain.
 * MultiStateView shows error, empty or content for the first-page path only.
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
import com.fast.easy.repair.wang.adapter.ScoreRecordAdapter;
import com.fast.easy.repair.wang.bean.ScoreRecordBean;
import com.fast.easy.repair.wang.logic.ScoreRecordLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ScoreRecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private TextView btnBack;
	private TextView tvTitle;
	private ListView lvList;
	private PullToRefreshListView refreshListView;
	private MultiStateView multiStateView;
	private ScoreRecordAdapter adapter;
	/**
	 * Holds the last page number the server reported, not the number requested; loadMoreLists adds
	 * 1 to it for the next request.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_record_activity_layout);
		initView();
		initData();
		initAction();
		requestList();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvList = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		tvTitle.setText(R.string.fragment_my_key_jifen);
		adapter = new ScoreRecordAdapter(this);
		lvList.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
	}

	private void requestList() {
		String url = Constant.URL_BASE + "/user/listMyPointDetail";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 status or an empty body counts as an error, like a transport failure;
				// onRefreshComplete runs on every path so the refresh spinner stops.
				if (statusCode == 200 && responseBody != null) {
					parseList(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				refreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * Replaces the whole adapter list, so a pull-down discards any pages that were appended
	 * before.
	 */
	private void parseList(String result) {
		ScoreRecordBean bean = ScoreRecordLogic.parseList(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();

			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			// Pull-up stays on only while the server reports more pages; for example, page 1 of 3
			// gives BOTH, and after page 3 is loaded, 3 > 3 is false, so only pull-down remains.
			showOrHideFoot(totalPage > pageNum);
			if (bean.getData().getList().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			// An unparseable body or a non-zero code shows the empty state, not the error state.
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	private void showOrHideFoot(boolean isShow) {
		if (isShow) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets to 1 before the request because requestList sends pageNum itself, not pageNum +
		// 1.
		pageNum = 1;
		requestList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}

	/**
	 * Failures here change neither the list nor pageNum, so the next pull-up requests the same
	 * page again.
	 */
	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/user/listMyPointDetail";
		RequestParams params = createParams(pageNum + 1);

		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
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

	/**
	 * Appends rather than replaces, and leaves the view state unchanged even when the page is
	 * empty.
	 */
	private void parseMoreLists(String result) {
		ScoreRecordBean bean = ScoreRecordLogic.parseList(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();

			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}

	/**
	 * Each request carries the stored user id and the page number.
	 */
	private RequestParams createParams(int page){
		RequestParams params = new RequestParams();
		params.put("user_id", AccountUtil.getUserId(this));
		params.put("page_number",page);
		return params;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, ScoreRecordActivity.class);
		return intent;
	}
}
