/*
 * Shows one shop, identified by the "shopId" intent extra, as a header above a list of comments.
 * Two independent POSTs load the shop detail and a page of comments. Only the detail request
 * switches multiStateView between CONTENT and ERROR. The loaded detail is kept in detailBean for
 * the phone, address and buy actions. Favourite and buy actions post to the server and update the
 * UI from the parsed reply. Returning from the comments screen with RESULT_OK reloads comment page
 * 1.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.ShopDetailAdapter;
import com.fast.easy.repair.wang.bean.CarShopDetailBean;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.ShopDetailCommentBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.ShopDetailLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 商铺详情
 * 
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Shop id from the launching intent. It is sent with the detail, comments, buy and favourite
	 * requests.
	 */
	private String shopId;
	
	private TextView btnBack;
	private TextView tvTitle;
	private ImageView btnFav;
	private ListView lvDetail;
	private TextView tvScore, btnBuy, btnGetScore;

	private MultiStateView multiStateView;
	private ShopDetailAdapter adapter;
	private LinearLayout headContainer;
	private LinearLayout head;
	private ImageView ivImage;
	private TextView tvCmtCnt, tvName, tvAddress, tvPhone, tvContent, tvDeadline, tvFinish;
	private TextView tvNoComt;
	private LinearLayout btnAllComts;
	private RelativeLayout btnPhone, btnAddress;
	
	/**
	 * Page number sent with the comment request. It starts at 1 and is set back to 1 before a
	 * reload.
	 */
	private int pageNum = 1;
	/**
	 * Favourite state: set from the detail's is_style field and after each favourite save the
	 * server accepts.
	 */
	private boolean isFav = false;
	/**
	 * Last shop detail received. It stays null until updateHeadPage stores a non-null bean.
	 */
	private CarShopDetailBean.CarShopDetailDataBean detailBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before any request is built, because every request uses it.
		shopId = getIntent().getStringExtra("shopId");
		setContentView(R.layout.shop_detail_activity_layout);
		initView();
		// The header is added before initData sets the adapter, because older platform versions
		// require ListView header views to be added before setAdapter.
		addHeader();
		initData();
		initAction();
		// The two requests run in parallel with no fixed order. Both write tvCmtCnt, so whichever
		// reply arrives last decides the count shown.
		requestDetail();
		requestComments();
	}
	
	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnFav = (ImageView) findViewById(R.id.btnFav);
		lvDetail = (ListView) findViewById(R.id.lvDetail);
		tvScore = (TextView) findViewById(R.id.tvScore);
		btnGetScore = (TextView) findViewById(R.id.btnGetScore);
		btnBuy = (TextView) findViewById(R.id.btnBuy);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
	}
	
	private void initData() {
		btnFav.setVisibility(View.VISIBLE);
		adapter = new ShopDetailAdapter(this);
		lvDetail.setAdapter(adapter);
		btnGetScore.setText(Html.fromHtml("<u>" + getString(R.string.shop_detail_fee_get_score) + "</u>"));
	}
	
	private void addHeader() {
		LayoutInflater inflater = getLayoutInflater();
		// The container is inflated with a null parent, because ListView attaches it as a header.
		headContainer = (LinearLayout) inflater.inflate(R.layout.head_base, null);
		head = (LinearLayout) inflater.inflate(R.layout.shop_detail_head_layout, null);
		ivImage = (ImageView) head.findViewById(R.id.ivImage);
		tvCmtCnt = (TextView) head.findViewById(R.id.tvCmtCnt);
		tvName = (TextView) head.findViewById(R.id.tvName);
		tvAddress = (TextView) head.findViewById(R.id.tvAddress);
		tvPhone = (TextView) head.findViewById(R.id.tvPhone);
		tvContent = (TextView) head.findViewById(R.id.tvContent);
		tvDeadline = (TextView) head.findViewById(R.id.tvDeadline);
		tvFinish = (TextView) head.findViewById(R.id.tvFinish);
		tvNoComt = (TextView) head.findViewById(R.id.tvNoComt);
		btnPhone = (RelativeLayout) head.findViewById(R.id.btnPhone);
		btnAddress = (RelativeLayout) head.findViewById(R.id.btnAddress);
		btnAllComts = (LinearLayout) head.findViewById(R.id.btnAllComts);
		// The shop head is added only when head_base inflates with no children.
		if (headContainer.getChildCount() == 0) {
			headContainer.addView(head);
		}
		// Passing false makes the header unselectable, so it does not react as a list item.
		lvDetail.addHeaderView(headContainer, null, false);
	}
	
	private void initAction() {
		btnBack.setOnClickListener(this);
		btnFav.setOnClickListener(this);
		btnBuy.setOnClickListener(this);
		btnGetScore.setOnClickListener(this);
		btnAllComts.setOnClickListener(this);
		btnPhone.setOnClickListener(this);
		btnAddress.setOnClickListener(this);
	}
	
	private void requestDetail() {
		String url = Constant.URL_BASE + "/shop/get";
		RequestParams params = new RequestParams();
		params.put("id", shopId);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 status or a null body shows the error state instead of the content.
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					parseShopDetail(new String(responseBody));
				} else {
					multiStateView.setViewState(MultiStateView.ViewState.ERROR);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				multiStateView.setViewState(MultiStateView.ViewState.ERROR);
			}
		});
	}
	
	private void parseShopDetail(String result) {
		CarShopDetailBean bean = ShopDetailLogic.parseShopDetail(result);
		// A parsed bean with code 0 is treated as success. A null bean or any other code shows the
		// error state.
		if (bean != null && bean.getCode() == 0) {
			updateHeadPage(bean.getData());
			multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.ERROR);
		}
	}
	
	private void updateHeadPage(CarShopDetailBean.CarShopDetailDataBean bean) {
		if (bean != null) {
			this.detailBean = bean;
			tvTitle.setText(bean.getName());
			tvName.setText(bean.getName());
			// Initial comment count from the detail. parseComments replaces it when the comment
			// page is not empty.
			tvCmtCnt.setText(String.valueOf(bean.getComments()));
			tvAddress.setText(getString(R.string.shop_detail_address_format, bean.getAddress()));
			tvPhone.setText(getString(R.string.shop_detail_phone_format, bean.getPhone()));
			tvContent.setText(bean.getContent());
			tvScore.setText(getString(R.string.shop_detail_score_format, bean.getSale_point()));
			tvDeadline.setText(getString(R.string.shop_detail_deadline_format, bean.getVouchers()));
			tvFinish.setText(getString(R.string.shop_detail_finish_format, bean.getOrders()));
			if (!TextUtils.isEmpty(bean.getMain_image())) {
				ImageLoader.getInstance().displayImage(bean.getMain_image(), ivImage, ImageManager.pictureOptions);
			}
			// Any non-zero is_style marks the shop as a favourite and shows the filled icon.
			if (bean.getIs_style() != 0) {
				isFav = true;
				btnFav.setImageResource(R.drawable.detail_icon_fav_s);
			} else {
				btnFav.setImageResource(R.drawable.detail_icon_fav);
			}
		}
	}
	
	private void requestComments() {
		String url = Constant.URL_BASE + "/comment/list";
		RequestParams params = createParams(pageNum);
		// Failed or non-200 replies are ignored, so the list and labels keep their current
		// content.
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == HttpStatus.SC_OK && responseBody != null) {
					parseComments(new String(responseBody));
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}
	
	private void parseComments(String result) {
		ShopDetailCommentBean bean = ShopDetailLogic.parseShopDetailComments(result);
		if (bean != null && bean.getCode() == 0) {
			adapter.setDatas(bean.getData().getList());
			int size = bean.getData().getList().size();
			// An empty page leaves the no-comments label visible and keeps the count taken from
			// the shop detail; otherwise the count is the total of all the shop's comments.
			if (size > 0) {
				tvNoComt.setVisibility(View.GONE);
				tvCmtCnt.setText(String.valueOf(bean.getData().getTotalRow()));
			}
		}
	}
	
	/**
	 * Comment query: the shop id, the type "shop" and the page number; for example, page 1 sends
	 * page_number=1.
	 */
	private RequestParams createParams(int page) {
		RequestParams params = new RequestParams();
		params.put("id", shopId);
		params.put("type", "shop");
		params.put("page_number", page);
		return params;
	}
	
	public static Intent createIntent(Context cxt, String shopId) {
		Intent intent = new Intent(cxt, ShopDetailActivity.class);
		intent.putExtra("shopId", shopId);
		return intent;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.btnFav) {
			// Sends "0" to remove the favourite and "1" to add it. isFav takes the sent value only after
			// the server answers with code 0, so taps made before the reply send the same value again.
			saveFavorite(isFav ? "0" : "1");
		} else if (v.getId() == R.id.btnAllComts) {
			startActivityForResult(CommentsActivity.createIntent(this, shopId), Constant.REQUEST_TO_COMMENTS);
		} else if (v.getId() == R.id.btnPhone) {
			// The dialer is opened only when the loaded detail has a non-empty phone.
			if (!TextUtils.isEmpty(detailBean.getPhone())) {
				ResourceUtil.callPhone(this, detailBean.getPhone());
			}
		} else if (v.getId() == R.id.btnAddress) {
			// The stored latitude and longitude are converted to strings for the location screen.
			startActivity(LocationActivity.createIntent(this, String.valueOf(detailBean.getLat()), String.valueOf(detailBean.getLng())));
		} else if (v.getId() == R.id.btnBuy) {
			// Buying requires a login; otherwise the login screen opens instead.
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				showConfirmDialog();
			}
		} else if (v.getId() == R.id.btnGetScore) {
			startActivity(ProtocolActivity.createIntent(this, "free_get_point"));
		}
	}
	
	private void showConfirmDialog() {
		// The confirmation text includes the shop's sale_point value, and buyShop runs only when
		// OK is pressed.
		DialogUtils.getInstance().showOkCancelDialog(this, getString(R.string.shop_detail_confirm_msg, detailBean.getSale_point()), new OnOkButtonClickListener() {
			
			@Override
			public void onOkButtonClick() {
				buyShop();
			}
		});
	}
	
	private void buyShop() {
		DialogUtils.getInstance().showProgressDialog(this, R.string.buy_ing);
		String url = Constant.URL_BASE + "/shop/payShop";
		RequestParams params = new RequestParams();
		params.put("shop_id", shopId);
		
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Any non-null body is parsed whatever its status. A null body shows the failure
				// toast. The progress dialog closes in both cases.
				if (responseBody != null) {
					parseBuyShop(new String(responseBody));
				} else {
					ToastUtils.getInstance().showDefineToast(ShopDetailActivity.this, R.string.buy_fail);
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.getInstance().closeMaterialDialog();
				ToastUtils.getInstance().showDefineToast(ShopDetailActivity.this, R.string.buy_fail);
			}
		});
	}
	
	private void parseBuyShop(String result) {
		ComonBean bean = ShopDetailLogic.parseBuyShop(result);
		if (bean != null) {
			// Code 0 shows the success toast. Any other code shows the server's data text as the
			// toast.
			if (bean.getCode() == 0) {
				ToastUtils.getInstance().showDefineToast(ShopDetailActivity.this, R.string.buy_success);
			} else {
				ToastUtils.getInstance().showDefineToast(ShopDetailActivity.this, bean.getData());
			}
		} else {
			ToastUtils.getInstance().showDefineToast(ShopDetailActivity.this, R.string.buy_fail);
		}
	}
	
	private void saveFavorite(String deal) {
		String url = Constant.URL_BASE + "/style/saveStyle";
		RequestParams params = new RequestParams();
		params.put("id", shopId);
		params.put("deal", deal);
		params.put("type", "shop");
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (responseBody != null) {
					// The sent deal value is passed on, so the icon can be set from what was
					// requested.
					parseSaveFavorite(new String(responseBody), deal);
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}
	
	private void parseSaveFavorite(String result, String deal) {
		ComonBean bean = ShopDetailLogic.parseSaveFavorite(result);
		if (bean != null && bean.getCode() == 0) {
			// For example, deal "1" sets isFav to true and shows the filled icon, while "0" sets
			// it to false and shows the outline icon.
			isFav = "1".equals(deal);
			if (isFav) {
				btnFav.setImageResource(R.drawable.detail_icon_fav_s);
			} else {
				btnFav.setImageResource(R.drawable.detail_icon_fav);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the comments screen resets to page 1 and reloads the comments. super is
		// called only for other result codes.
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.REQUEST_TO_COMMENTS) {
				pageNum = 1;
				requestComments();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
