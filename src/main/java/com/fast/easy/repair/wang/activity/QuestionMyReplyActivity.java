/*
 * Shows a paged list of the user's forum replies from the /bbs/myReply endpoint, with pull-down to
 * reload and pull-up to append. onCreate wires the views, adapter and listeners, then posts for
 * page 1. Responses go through parseQuestions, which replaces the rows, or parseMoreLists, which
 * appends them. Both take pageNum from the server's reply, and showOrHideFoot compares it with the
 * total page count to turn pull-up on or off. Tapping a row opens that question's detail screen,
 * and tapping an image in a row opens the image viewer.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionMyReplyAdapter;
import com.fast.easy.repair.wang.adapter.QuestionMyReplyAdapter.OnItemImageClickListener;
import com.fast.easy.repair.wang.bean.QuestionMyReplyBean;
import com.fast.easy.repair.wang.bean.QuestionMyReplyBean.QuestionMyReplyDataListBean;
import com.fast.easy.repair.wang.logic.QuestionMyReplyLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.Mode;
import com.fast.easy.repair.wang.pull.PullToRefreshBase.OnRefreshListener2;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.MultiStateView.ViewState;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

/**
 * The activity is its own listener for the back button, row taps, both pull directions and the
 * adapter's image taps, so initAction can pass this to every registration.
 */
public class QuestionMyReplyActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener,
		OnRefreshListener2<ListView>,OnItemImageClickListener {
	private TextView btnBack;
	private TextView tvTitle;
	private PullToRefreshListView refreshListView;
	private ListView lvQuestions;
	private MultiStateView multiStateView;
	private QuestionMyReplyAdapter adapter;
	// 目前的页数
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_my_reply_activity_layout);
		initView();
		initData();
		initAction();
		// The first load runs after initData and initAction, because the response handlers write
		// into adapter and refreshListView.
		requestQuestions();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// The adapter and the row-click listener go on this inner ListView, while the refresh
		// listener goes on the pull-to-refresh wrapper.
		lvQuestions = refreshListView.getRefreshableView();
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		tvTitle.setText(R.string.question_my_key_my_huida);
		adapter = new QuestionMyReplyAdapter(this);
		lvQuestions.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
		lvQuestions.setOnItemClickListener(this);
		adapter.setOnItemImageClickListener(this);
	}

	private void requestQuestions() {
		String url = Constant.URL_BASE + "/bbs/myReply";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A 2xx code other than 200, or a null body, shows the error state just as a
				// network failure does. onRefreshComplete runs on both paths so the pull indicator
				// is released either way.
				if (statusCode == 200 && responseBody != null) {
					parseQuestions(new String(responseBody));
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
	private void parseQuestions(String result) {
		QuestionMyReplyBean bean = QuestionMyReplyLogic.parseReplys(result);
		// A reply that fails to parse or has a nonzero code shows the empty state, not the error
		// state, and the adapter keeps whatever rows it already had.
		if (bean != null && bean.getCode() == 0) {
			// 返回成功了
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// 当前的页码
			pageNum = bean.getData().getPageNumber();
			// pageNum is taken from the reply rather than from the request. For example, page 2 of
			// 3 sets Mode.BOTH and page 3 of 3 sets PULL_FROM_START.
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
			// Emptiness is judged on this page alone, so a reload that returns no rows switches to
			// the empty state.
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
	 * Mode.BOTH allows pull-up loading, and PULL_FROM_START leaves only pull-down. Pull-up is
	 * therefore offered only while totalPage exceeds pageNum.
	 */
	private void showOrHideFoot(boolean isShow) {
		if (isShow) {
			refreshListView.setMode(Mode.BOTH);
		} else {
			refreshListView.setMode(Mode.PULL_FROM_START);
		}
	}

	/**
	 * Resetting pageNum to 1 before the request makes a pull-down start over, and parseQuestions
	 * then replaces the rows instead of appending.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 刷新页码
		pageNum = 1;
		// 刷新列表
		requestQuestions();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多
		loadMoreLists();
	}

	private void loadMoreLists() {
		// 开始加载更多
		String url = Constant.URL_BASE + "/bbs/myReply";
		// This asks for the next page without changing pageNum. pageNum moves forward only when
		// parseMoreLists reads a good reply, so after a failed load the next pull-up asks for the
		// same page again.
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A bad response here leaves the view state alone, so the rows already shown stay
				// visible.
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
	 * This appends rows and does not touch the empty or content state. A reply that fails to parse
	 * or has a nonzero code changes nothing, not even pageNum.
	 */
	private void parseMoreLists(String result) {
		QuestionMyReplyBean bean = QuestionMyReplyLogic.parseReplys(result);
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
		// The page number is 1-based and is the only parameter sent.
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

	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, QuestionMyReplyActivity.class);
		return intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到对应的问题详情界面
		QuestionMyReplyDataListBean bean = (QuestionMyReplyDataListBean) parent
				.getAdapter().getItem(position);
		// The row is read through parent's adapter so that position and item stay aligned if the
		// list wraps the adapter. The question id is sent as a string, and the detail screen
		// starts for a result under REQUEST_ADOPT_QUESTION.
		startActivityForResult(QuestionDetailActivity.createIntent(this,
				String.valueOf(bean.getBbs_id())), Constant.REQUEST_ADOPT_QUESTION);

	}

	@Override
	public void onImageClick(List<String> imageUrls, String curUrl) {
		// The viewer gets both the row's full image list and the URL that was tapped.
		startActivity(ImagesActivity.createIntent(this, imageUrls, curUrl));
	}
}
