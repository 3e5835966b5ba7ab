/*
 * Lists a shop's comments with pull-to-refresh paging and lets the user post a new one. The shop
 * id comes from the "id" intent extra. requestComments fetches page pageNum and replaces the
 * adapter data, while loadMoreLists fetches pageNum + 1 and appends it. Both set pageNum from the
 * page number the server reports. Pull-up is enabled only while totalPage is greater than pageNum.
 * A successful save resets to page 1 and reloads the list.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.ShopDetailAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.ShopDetailCommentBean;
import com.fast.easy.repair.wang.logic.CommentsLogic;
import com.fast.easy.repair.wang.logic.ShopDetailLogic;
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
import org.apache.http.HttpStatus;

/**
 * @Description:商铺评论
 */
public class CommentsActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private TextView btnBack;
	private TextView tvTitle;
	private PullToRefreshListView refreshListView;
	private ListView lvComments;
	private EditText etComt;
	private TextView btnComt;
	private MultiStateView multiStateView;

	private ShopDetailAdapter adapter;

	/**
	 * Shop id from the launching intent, sent as "id" with type "shop" in both list and save
	 * requests.
	 */
	private String id;

	/**
	 * Last page shown. It is reassigned from the server's reply rather than incremented locally,
	 * so a failed load-more leaves it unchanged.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			id = intent.getStringExtra("id");
		}
		setContentView(R.layout.comments_activity_layout);
		initView();
		initData();
		initAction();
		requestComments(true);
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvComments = refreshListView.getRefreshableView();
		etComt = (EditText) findViewById(R.id.etComt);
		btnComt = (TextView) findViewById(R.id.btnComt);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void initData() {
		tvTitle.setText(R.string.comments_title);
		adapter = new ShopDetailAdapter(this);
		lvComments.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(CommentsActivity.this);
		btnComt.setOnClickListener(CommentsActivity.this);
		refreshListView.setOnRefreshListener(CommentsActivity.this);
	}

	private void requestComments(boolean isShowDialog) {
		String url = Constant.URL_BASE + "/comment/list";
		RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 status or an empty body shows the error state. onRefreshComplete runs
				// on every path so the pull indicator always stops.
				if(statusCode == HttpStatus.SC_OK && responseBody != null) {
					parseComments(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				refreshListView.onRefreshComplete();
			}
		});
	}

	private void parseComments(String result) {
		ShopDetailCommentBean bean = ShopDetailLogic.parseShopDetailComments(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// Example: pageNumber 2 with totalPage 3 gives Mode.BOTH; pageNumber 3 with totalPage
			// 3 gives PULL_FROM_START only.
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
			// A first page with no comments shows the empty state rather than an empty list.
			if (bean.getData().getList().size() == 0) {
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			} else {
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
		}
	}

	private void showOrHideFoot(boolean show) {
		if (show) {
			// BOTH lets a pull from the end trigger onPullUpToRefresh; PULL_FROM_START disables
			// loading more.
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling down restarts from page 1, and requestComments replaces the whole list.
		pageNum = 1;
		requestComments(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}

	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/comment/list";
		// Asks for the next page without changing pageNum; pageNum advances only when
		// parseMoreLists accepts the reply.
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					parseMoreLists(new String(responseBody));
				}
				// A failed or empty load-more leaves the list and state view as they were and only
				// stops the indicator.
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				refreshListView.onRefreshComplete();
			}
		});
	}

	private void parseMoreLists(String result) {
		ShopDetailCommentBean bean = ShopDetailLogic.parseShopDetailComments(result);
		if (bean != null && bean.getCode() == 0) {
			// Appends to the rows already shown, unlike parseComments, which replaces them.
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}

	private RequestParams createParams(int page) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("type", "shop");
		// Page number sent to the server; pages here start at 1.
		params.put("page_number", page);
		return params;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnComt) {
			saveComment();
		}
	}

	public static Intent createIntent(Context cxt, String id) {
		Intent intent = new Intent(cxt, CommentsActivity.class);
		intent.putExtra("id", id);
		return intent;
	}

	private void saveComment() {
		String comtMsg = etComt.getText().toString().trim();
		// A blank trimmed message only shows a hint toast and sends no request.
		if (TextUtils.isEmpty(comtMsg)) {
			ToastUtils.getInstance().showDefineToast(this, R.string.comments_edit_hint);
		} else {
			ResourceUtil.hideSoftInputFromWindow(CommentsActivity.this);
			DialogUtils.getInstance().showProgressDialog(CommentsActivity.this);
			String url = Constant.URL_BASE + "/comment/save";
			RequestParams params = new RequestParams();
			params.put("id", id);
			params.put("type", "shop");
			params.put("content", comtMsg);
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (statusCode == HttpStatus.SC_OK && responseBody != null) {
						parseSaveComment(new String(responseBody));
					} else {
						ToastUtils.getInstance().showDefineToast(CommentsActivity.this, R.string.comments_save_fail);
					}
					// On this success path the progress dialog is closed after parsing, even when
					// the reply is rejected.
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
					ToastUtils.getInstance().showDefineToast(CommentsActivity.this, R.string.comments_save_fail);
				}
			});
		}
	}

	private void parseSaveComment(String result) {
		ComonBean bean = CommentsLogic.parseSaveComment(result);
		if (bean != null && bean.getCode() == 0) {
			etComt.setText("");
			ToastUtils.getInstance().showDefineToast(this,
					R.string.comments_save_success);
			// Tells the caller a comment was added; the screen stays open and reloads page 1 so
			// the new comment appears.
			setResult(RESULT_OK);
			pageNum = 1;
			requestComments(true);
		} else {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.comments_save_fail);
		}
	}

}
