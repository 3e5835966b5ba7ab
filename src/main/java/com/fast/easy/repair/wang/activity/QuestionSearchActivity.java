/*
 * Shows a paged, pull-to-refresh list of forum questions, fetched by posting a page number and a
 * search term to /bbs/search. pageNum holds the page the server last reported, and name holds the
 * term from the last search tap; both feed createParams. A fresh load asks for page 1 and replaces
 * the adapter's rows. It runs on first open, on search, on pull-down, or on return from a detail
 * or reply screen with RESULT_OK. Pull-up asks for pageNum + 1 and appends. After each load,
 * pull-up stays enabled only while pages remain, and the state view switches between content,
 * empty and error.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionSearchAdapter;
import com.fast.easy.repair.wang.bean.QuestionSearchBean;
import com.fast.easy.repair.wang.logic.QuestionSearchLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

public class QuestionSearchActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> ,QuestionSearchAdapter.OnItemButtonClickListener{

	private ImageView btnBack;
	private TextView searchBtn;
	private EditText searchInput;
	private PullToRefreshListView refreshListView;
	private ListView lvQuestions;
	private MultiStateView multiStateView;
	/**
	 * Last page loaded, taken from the server's pageNumber in the response rather than from the
	 * request.
	 */
	private int pageNum = 1;
	/**
	 * Search term; it starts empty, so the first load runs with an empty name.
	 */
	private String name = "";
	private QuestionSearchAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_search_activity_layout);
		initView();
		initData();
		initAction();
		requestQuestions();
	}
	
	private void initView(){
		btnBack = (ImageView) findViewById(R.id.btnBack);
		searchBtn = (TextView) findViewById(R.id.searchBtn);
		searchInput = (EditText) findViewById(R.id.searchInput);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvQuestions = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}
	
	private void initData(){
		adapter = new QuestionSearchAdapter(this);
		lvQuestions.setAdapter(adapter);
	}
	
	private void initAction(){
		btnBack.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		adapter.setOnItemButtonClickListener(this);
		refreshListView.setOnRefreshListener(this);
	}
	
	private void requestQuestions(){
		String url = Constant.URL_BASE+"/bbs/search";
        RequestParams params = createParams(pageNum);
		HttpUtils.post(url, params,new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 success or an empty body shows the error state. Both callbacks stop
				// the pull animation and close any progress dialog opened by a search or reload.
				if(statusCode == 200 && responseBody != null){
					parseQuestions(new String(responseBody));
				}else{
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}});
	}
	
	private void parseQuestions(String result){
		QuestionSearchBean bean = QuestionSearchLogic.parseQuestions(result);
		if(null != bean && bean.getCode() == 0){
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			// Pull-up stays on only while pages remain. For example, totalPage 3 with pageNumber 1
			// gives BOTH, and with pageNumber 3 gives PULL_FROM_START only.
			showOrHideFoot(totalPage>pageNum);
			if(bean.getData().getList().size() == 0){
				multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
			}else{
				multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			}
		}else{
			// A response the parser rejects, or one with a nonzero code, is shown as empty rather
			// than as an error.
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
		pageNum = 1;
		requestQuestions();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}
	
	private void loadMoreLists() {
		String url = Constant.URL_BASE+"/bbs/search";
        // Asks for the page after the last loaded one. pageNum changes only once a reply is
        // parsed, so a failed load retries the same page.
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
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				refreshListView.onRefreshComplete();
			}
		});
	}

	private void parseMoreLists(String result) {
		QuestionSearchBean bean = QuestionSearchLogic.parseQuestions(result);
		if (null != bean && bean.getCode() == 0) {
			// Rows are appended. Unlike a fresh load, a failure here leaves the list and the state
			// view as they were.
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();
			showOrHideFoot(totalPage > pageNum);
		}
	}
	
	private RequestParams createParams(int pageNum){
		RequestParams params = new RequestParams();
        params.put("page_number",pageNum);
        params.put("name",name);
        return params;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnBack){
			finish();
		}else if(v.getId() == R.id.searchBtn){
			// name is stored before the empty check, so tapping search with an empty box sends
			// nothing but makes later pulls use the empty term.
			name  = searchInput.getText().toString().trim();
			if(!TextUtils.isEmpty(name)){
				ResourceUtil.hideSoftInputFromWindow(this);
				pageNum = 1;
				DialogUtils.getInstance().showProgressDialog(this);
				requestQuestions();
			}
		}
	}
	
	public static Intent createIntent(Context cxt){
		Intent intent = new Intent(cxt,QuestionSearchActivity.class);
		return intent;
	}
	
	@Override
	public void onItemAnswerCntButtonClick(QuestionSearchBean.QuestionSearchDataListBean data) {
		// The detail and the reply both reload page 1 when they return RESULT_OK.
		startActivityForResult(QuestionDetailActivity.createIntent(this, data.getId()+""), Constant.REQUEST_ADOPT_QUESTION);
	}

	@Override
	public void onItemGoAnswerButtonClick(QuestionSearchBean.QuestionSearchDataListBean data) {
		// Without a login the reply screen is not opened; the login screen is started without a
		// request code.
		if(!AccountUtil.isLogin(this)){
			startActivity(LoginActivity.createIntent(this));
		}else{
			startActivityForResult(QuestionReplyActivity.createIntent(this, data.getId()+""), Constant.REQUEST_REPLY_QUESTION);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes reload from page 1 behind a progress dialog. A cancelled or non-OK
		// result leaves the list unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.REQUEST_REPLY_QUESTION) {
				pageNum = 1;
				DialogUtils.getInstance().showProgressDialog(this);
				requestQuestions();
			}else if(requestCode == Constant.REQUEST_ADOPT_QUESTION){
				pageNum = 1;
				DialogUtils.getInstance().showProgressDialog(this);
				requestQuestions();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onImageClick(List<String> list, String url) {
		startActivity(ImagesActivity.createIntent(this, list, url));
	}
	
}
