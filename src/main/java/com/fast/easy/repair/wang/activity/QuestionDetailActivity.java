/*
 * Shows one forum question with its replies below it, in a pull-to-refresh list. The flow is a
 * chain of calls. onCreate builds the views and requests the question detail. A successful detail
 * parse fills the list header and only then requests the first page of replies. Reply paging is
 * tracked in pageNum. Pulling down reloads page one and pulling up appends the next page. Posting
 * a reply and adopting a reply both reload page one and report RESULT_OK to the calling screen.
 */
package com.fast.easy.repair.wang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionDetailAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.QuestionDetailBean;
import com.fast.easy.repair.wang.bean.QuestionReplyBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.QuestionDetailLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DateUtils;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Receives its own button clicks, pull-to-refresh callbacks, and the adopt and image clicks raised
 * from reply rows in the adapter.
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener,
		QuestionDetailAdapter.OnAdoptQuestionClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		QuestionDetailAdapter.OnItemButtonClickListener {

	private TextView btnBack;
	private TextView btnRight;
	private TextView tvTitle;

	private PullToRefreshListView refreshListView;
	private ListView lvComments;
	private QuestionDetailAdapter adapter;

	/**
	 * Read from the "questionId" extra that createIntent sets; it is sent as "id" to both the
	 * detail and the reply endpoints.
	 */
	private String questionId;

	/**
	 * headContainer is added to the list at once but starts empty; head is put inside it only
	 * after the detail has loaded, so no question content shows before then.
	 */
	private LinearLayout headContainer;
	private LinearLayout head;
	private ImageView ivIcon;
	private ImageView ivSolve;
	private TextView tvName;
	private TextView tvSolve;
	private TextView tvQuestion;
	private TextView tvLocation;
	private TextView tvAnswerCnt;
	private LinearLayout imageLayout;
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	/**
	 * Holds the three header image slots in display order, so image i of the question goes to slot
	 * i.
	 */
	private List<ImageView> images = new ArrayList<ImageView>();

	private MultiStateView multiStateView;

	/**
	 * Set only by a successful detail parse; parseComments and parseAdoptQuestion read it, so
	 * replies must not be parsed before it is set.
	 */
	private QuestionDetailBean.QuestionDetailDataBean detailBean;
	/**
	 * Last page number the server reported; loadMoreLists asks for pageNum + 1 and the parse
	 * methods overwrite it from the response.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id is read before any request so that requestDetail can send it.
		questionId = getIntent().getStringExtra("questionId");
		setContentView(R.layout.question_detail_activity_layout);
		// initView must run before addHeader, which needs lvComments; the header is added before
		// setAdapter in initData, the order older ListView versions require.
		initView();
		addHeader();
		initData();
		initAction();
		requestDetail();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// After a reply is posted, the list restarts at page one so the new reply shows, and
			// RESULT_OK is passed on so the caller can refresh too.
			case Constant.REQUEST_REPLY_QUESTION:
				pageNum = 1;
				DialogUtils.getInstance().showProgressDialog(this);
				requestComments();
				setResult(Activity.RESULT_OK);
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnRight = (TextView) findViewById(R.id.btnRight);

		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		lvComments = refreshListView.getRefreshableView();

		btnRight.setText(R.string.question_detail_reply);

		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}

	private void addHeader() {
		LayoutInflater inflater = getLayoutInflater();
		// Both layouts are inflated with a null parent, so their root layout params from XML are
		// not applied.
		headContainer = (LinearLayout) inflater.inflate(R.layout.head_base,
				null);
		head = (LinearLayout) inflater.inflate(
				R.layout.question_detail_head_layout, null);

		ivIcon = (ImageView) head.findViewById(R.id.ivIcon);
		ivSolve = (ImageView) head.findViewById(R.id.ivSolve);
		tvName = (TextView) head.findViewById(R.id.tvName);
		tvSolve = (TextView) head.findViewById(R.id.tvSolve);
		tvQuestion = (TextView) head.findViewById(R.id.tvQuestion);
		tvLocation = (TextView) head.findViewById(R.id.tvLocation);
		tvAnswerCnt = (TextView) head.findViewById(R.id.tvAnswerCnt);
		imageLayout = (LinearLayout) head.findViewById(R.id.image_layout);
		image1 = (ImageView) head.findViewById(R.id.image1);
		image2 = (ImageView) head.findViewById(R.id.image2);
		image3 = (ImageView) head.findViewById(R.id.image3);
		images.add(image1);
		images.add(image2);
		images.add(image3);

		// The header is added as not selectable, so taps on it do not count as list item clicks.
		lvComments.addHeaderView(headContainer, null, false);
	}

	private void initData() {
		tvTitle.setText(R.string.comments_title);

		adapter = new QuestionDetailAdapter(this, this);
		lvComments.setAdapter(adapter);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		btnRight.setOnClickListener(this);

		refreshListView.setOnRefreshListener(this);
		adapter.setOnItemButtonClickListener(this);
	}

	private void requestDetail() {
		String url = Constant.URL_BASE + "/bbs/get";
		RequestParams params = new RequestParams();
		params.put("id", questionId);
		// Any failure here, whether a non-200 status, an empty body or a network error, switches
		// the screen to the error state, and replies are never requested.
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					// The body is decoded with the platform default charset.
					String result = new String(responseBody);
					parseQuestionDetail(result);
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
			}
		});
	}

	private void parseQuestionDetail(String result) {
		QuestionDetailBean bean = QuestionDetailLogic.parseDetail(result);
		// A code of 0 marks success. Replies are requested only after detailBean is stored,
		// because parseComments reads its state and user id.
		if (bean != null && bean.getCode() == 0) {
			detailBean = bean.getData();
			updateHeadView(detailBean);
			multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			// 去请求评论
			requestComments();
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.ERROR);
		}
	}

	private void requestComments() {
		String url = Constant.URL_BASE + "/bbs/getReplys";
		RequestParams params = createParams(pageNum);
		// Sends whatever pageNum currently holds, so callers that want a fresh list set it to 1
		// first.
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					String result = new String(responseBody);
					parseComments(result);
				}
				// The refresh and the progress dialog are closed on success, on a bad status and
				// on failure alike, so the list never stays in its refreshing state.
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}

	private void parseComments(String result) {
		QuestionReplyBean bean = QuestionDetailLogic.parseComments(result);
		if (bean != null && bean.getCode() == 0) {
			// The adapter gets the question state and the asker's user id before the rows are
			// replaced, so the new rows render with both.
			adapter.setState(detailBean.getState());
			adapter.setmUserId(detailBean.getUser_id());
			// Replaces the adapter's rows, unlike parseMoreLists, which appends.
			adapter.setDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			// The page comes from the response rather than from the request.
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();

			// For example, totalPage 3 with pageNum 1 enables pulling up, while pageNum 3 of 3
			// leaves only pull-down.
			showOrHideFoot(totalPage > pageNum);

			// The reply count comes from the replies' total, so a reply posted since the detail
			// loaded is counted too.
			tvAnswerCnt.setText(getString(
					R.string.question_detail_answer_cnt_format, bean.getData()
							.getTotalRow()));
		}
	}

	private void updateHeadView(QuestionDetailBean.QuestionDetailDataBean bean) {
		if (bean != null) {
			tvName.setText(bean.getName());

			final SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(
					this, tvQuestion);
			// Builds the question text as a 40x40 score icon, then the point value in orange
			// padded with spaces, then the question content.
			simplifySpanBuild.appendSpecialUnit(
					new SpecialImageUnit(BitmapFactory.decodeResource(
							getResources(),
							R.drawable.question_list_score_icon), 40, 40)
							.setGravity(2)).appendSpecialUnit(
					new SpecialTextUnit(" " + String.valueOf(bean.getPoint())
							+ " ", Color.parseColor("#FF9000")));
			simplifySpanBuild.appendNormalText(bean.getContent());
			tvQuestion.setText(simplifySpanBuild.build());

			// 城市 小区
			if (DateUtils.getStandardDay(bean.getCreate_time())) {
				tvLocation
						.setText(getString(
								R.string.question_list_location_format,
								bean.getCity_name(), bean.getArea_name(),
								bean.getCreate_time()));
			} else {
				tvLocation.setText(getString(
						R.string.question_list_location_format,
						bean.getCity_name(), bean.getArea_name(),
						DateUtils.getAudioComtDate(bean.getCreate_time())));
			}
			// Uses the reply count stored with the question; parseComments later overwrites it
			// with the reply total.
			tvAnswerCnt.setText(getString(
					R.string.question_detail_answer_cnt_format,
					bean.getReplys()));

			// State 0 uses the solve drawable and text and hides the reply button. State 1 uses
			// the no-solve pair and shows the button. Any other value shows the overdue text,
			// again with the button hidden.
			if (bean.getState() == 0) {
				ivSolve.setImageResource(R.drawable.question_list_solve);
				tvSolve.setText(R.string.question_list_text_solve);
				btnRight.setVisibility(View.INVISIBLE);
			} else if (bean.getState() == 1) {
				ivSolve.setImageResource(R.drawable.question_list_no_solve);
				tvSolve.setText(R.string.question_list_text_no_solve);
				btnRight.setVisibility(View.VISIBLE);
			} else {
				ivSolve.setImageResource(R.drawable.question_list_no_solve);
				tvSolve.setText(R.string.question_list_text_overdue);
				btnRight.setVisibility(View.INVISIBLE);
			}

			if (!TextUtils.isEmpty(bean.getIcon())) {
				ImageLoader.getInstance().displayImage(bean.getIcon(), ivIcon,
						ImageManager.headOptions);
			}

			final List<QuestionDetailBean.QuestionDetailDataListImageBean> imageBeans = bean
					.getImages();

			/** 图片布局 */
			if (imageBeans != null && imageBeans.size() > 0) {
				imageLayout.setVisibility(View.VISIBLE);
				// All three slots are hidden first, because this method runs again after an
				// adoption and a slot from an earlier call must not stay visible.
				for (ImageView image : images) {
					image.setVisibility(View.GONE);
				}
				int size = imageBeans.size();
				// Only three slots exist. With five images, the first three are shown, but
				// getImageUrls still passes all five to the viewer.
				if (imageBeans.size() > 3) {
					size = 3;
				}
				for (int i = 0; i < size; i++) {
					images.get(i).setVisibility(View.VISIBLE);
					// The URL is stored as the view's tag, and the click handler reads it back; a
					// missing or empty tag ignores the click.
					images.get(i).setTag(imageBeans.get(i).getImage());
					ImageLoader.getInstance().displayImage(
							imageBeans.get(i).getImage(), images.get(i),
							ImageManager.pictureOptions);
					images.get(i).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Object object = v.getTag();
							if (object != null) {
								String curUrl = object.toString();
								if (!TextUtils.isEmpty(curUrl)) {
									startActivity(ImagesActivity
											.createIntent(QuestionDetailActivity.this,
													getImageUrls(imageBeans),
													curUrl));
								}
							}
						}
					});
				}
			} else {
				imageLayout.setVisibility(View.GONE);
			}

			// Adds head only on the first call, since updateHeadView can run more than once and a
			// view cannot be added to a second parent.
			if (headContainer.getChildCount() == 0) {
				headContainer.addView(head);
			}
		}
	}

	private List<String> getImageUrls(
			List<QuestionDetailBean.QuestionDetailDataListImageBean> images) {
		// Keeps the list order, so the viewer pages through the images in the same order as the
		// header slots.
		List<String> urls = new ArrayList<String>();
		for (QuestionDetailBean.QuestionDetailDataListImageBean image : images) {
			urls.add(image.getImage());
		}
		return urls;
	}

	private void showOrHideFoot(boolean show) {
		// BOTH lets the user pull up for the next page; PULL_FROM_START allows only the reload
		// from the top.
		if (show) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets paging before reloading, since requestComments sends the current pageNum.
		pageNum = 1;
		requestComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMoreLists();
	}

	private void loadMoreLists() {
		String url = Constant.URL_BASE + "/bbs/getReplys";
		// pageNum is not changed here. It moves forward only when parseMoreLists succeeds, so
		// after a failure the next pull asks for the same page again.
		RequestParams params = createParams(pageNum + 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					String result = new String(responseBody);
					parseMoreLists(result);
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
		QuestionReplyBean bean = QuestionDetailLogic.parseComments(result);
		if (bean != null && bean.getCode() == 0) {
			// Appends the new page after the rows already in the adapter.
			adapter.addDatas(bean.getData().getList());
			refreshListView.onRefreshComplete();
			pageNum = bean.getData().getPageNumber();
			int totalPage = bean.getData().getTotalPage();

			showOrHideFoot(totalPage > pageNum);
		}
	}

	private RequestParams createParams(int page) {
		RequestParams params = new RequestParams();
		params.put("id", questionId);
		params.put("page_number", page);
		return params;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnRight) {
			// A user who is not logged in is sent to login without a result request, so they must
			// tap reply again afterwards.
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				startActivityForResult(
						QuestionReplyActivity.createIntent(this,
								String.valueOf(questionId)),
						Constant.REQUEST_REPLY_QUESTION);
			}
		}
	}

	public static Intent createIntent(Context cxt, String questionId) {
		Intent intent = new Intent(cxt, QuestionDetailActivity.class);
		// The key must match the one read in onCreate.
		intent.putExtra("questionId", questionId);
		return intent;
	}

	@Override
	public void onAdoptQuestionClick(final QuestionReplyBean.QuestionReplyDataListBean bean) {
		// Nothing is sent until the user confirms in the dialog.
		DialogUtils.getInstance().showOkCancelDialog(this,
				R.string.question_detail_adopt_confirm,
				new OnOkButtonClickListener() {

					@Override
					public void onOkButtonClick() {
						adoptQuestion(bean);
					}
				});
	}

	private void adoptQuestion(QuestionReplyBean.QuestionReplyDataListBean bean) {
		DialogUtils.getInstance()
				.showProgressDialog(this, R.string.commit_ing);
		String url = Constant.URL_BASE + "/bbs/rightReply";
		RequestParams params = new RequestParams();
		// The question id comes from the reply bean rather than from questionId.
		params.put("bbs_id", bean.getBbs_id());
		params.put("reply_id", bean.getId());
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					String result = new String(responseBody);
					parseAdoptQuestion(result);
				} else {
					ToastUtils.getInstance().showDefineToast(
							QuestionDetailActivity.this, R.string.commit_fail);
				}
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				refreshListView.onRefreshComplete();
				DialogUtils.getInstance().closeMaterialDialog();
				ToastUtils.getInstance().showDefineToast(
						QuestionDetailActivity.this, R.string.commit_fail);
			}
		});
	}

	private void parseAdoptQuestion(String result) {
		ComonBean bean = QuestionDetailLogic.parseAdoptQuestion(result);
		if (bean != null && bean.getCode() == 0) {
			// Adopting marks the question solved locally. The header then hides the reply button,
			// the caller gets RESULT_OK, and the replies reload, the adopted one first, as the
			// adapter labels the first row of a solved question as adopted.
			detailBean.setState(0);
			updateHeadView(detailBean);
			setResult(Activity.RESULT_OK);
			ToastUtils.getInstance().showDefineToast(this,
					R.string.commit_success);
			// Passing the new state and notifying the adapter redraws the rows already shown
			// before the reload below replaces them.
			adapter.setState(detailBean.getState());
			adapter.notifyDataSetChanged();
			pageNum = 1;
			requestComments();
		} else {
			ToastUtils.getInstance().showDefineToast(this, R.string.commit_fail);
		}
	}

	@Override
	public void onImageClick(List<String> urls, String curUrl) {
		// Images tapped inside reply rows open the same viewer as the header images, starting at
		// the tapped URL.
		startActivity(ImagesActivity.createIntent(this, urls, curUrl));
	}
}
