/*
 * Shows one sale item passed in through the launching Intent and lets a logged-in user exchange
 * points for it. onCreate reads the item first, then fills the views and builds the image banner
 * from it, then wires the clicks. Pressing exchange either opens the login page, hands type 1
 * items to a separate confirm page, or asks for confirmation of the point total. After
 * confirmation it posts the exchange and, on a zero result code, fetches the user profile again
 * and saves it. The banner turns only between onResume and onPause.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.NetworkImageHolderView;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentMyLogic;
import com.fast.easy.repair.wang.logic.SaleDetailLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.NumberChangeView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.apache.http.Header;

public class SaleDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnBack;
	private TextView tvTitle;

	private TextView tvBrief;
	private TextView tvFlow;
	private TextView tvCareful;
	private TextView tvImportant;

	private TextView tvScore;
	private TextView btnExchange;
	private NumberChangeView numberChangeView;
	private ConvenientBanner convenientBanner;
	private ImageView bannerImage;

	/**
	 * Set once in onCreate from the "SaleDataListBean" extra written by createIntent; every later
	 * method reads it without a null check.
	 */
	private SaleBean.SaleDataListBean saleBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView/initView, because initView calls initViewPager, which
		// already reads the item's images.
		saleBean = (SaleBean.SaleDataListBean) getIntent().getSerializableExtra("SaleDataListBean");
		setContentView(R.layout.sale_detail_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);

		tvBrief = (TextView) findViewById(R.id.tvBrief);
		tvFlow = (TextView) findViewById(R.id.tvFlow);
		tvCareful = (TextView) findViewById(R.id.tvCareful);
		tvImportant = (TextView) findViewById(R.id.tvImportant);
		tvScore = (TextView) findViewById(R.id.tvScore);
		btnExchange = (TextView) findViewById(R.id.btnExchange);
		numberChangeView = (NumberChangeView) findViewById(R.id.numberChangeView);
		// The quantity starts at 1 and is bounded below by 1, which makes 1 the smallest total
		// offered for confirmation.
		numberChangeView.setNum(1);
		numberChangeView.setMinimumValue(1);

		convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);

		bannerImage = (ImageView) findViewById(R.id.bannerImage);

		initViewPager();
	}

	private void initData() {
		tvTitle.setText(R.string.sale_detail_title);
		tvBrief.setText(saleBean.getDescript());
		tvFlow.setText(saleBean.getCash_flow());
		tvCareful.setText(saleBean.getAttention());
		tvImportant.setText(saleBean.getImportant());
		
		tvScore.setText(String.valueOf(saleBean.getSale_point()));
		
		// Type 1 items hide the quantity picker, since their exchange goes to SaleConfirmActivity
		// and never reads it; INVISIBLE keeps the layout space.
		if(saleBean.getType() == 1){
			numberChangeView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * With no image list, the banner is hidden and the main image is shown instead, but only when
	 * its URL is non-empty; otherwise neither view is made visible here.
	 */
	private void initViewPager() {

		List<SaleBean.SaleDataListImageBean> beans = saleBean.getImages();
		if (beans == null || beans.size() == 0) {
			convenientBanner.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(saleBean.getMain_image())) {
				bannerImage.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(saleBean.getMain_image(), bannerImage, ImageManager.pictureOptions);
			}
			return;
		}

		// Each banner page gets a new NetworkImageHolderView bound to one image bean, and the two
		// drawables are the indicator dots.
		convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, beans).setPageIndicator(new int[]{R.drawable.banner_point_1, R.drawable.banner_point_2});

		convenientBanner.setVisibility(View.VISIBLE);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		btnExchange.setOnClickListener(this);
	}

	public static Intent createIntent(Context cxt, SaleBean.SaleDataListBean saleBean) {
		Intent intent = new Intent(cxt, SaleDetailActivity.class);
		intent.putExtra("SaleDataListBean", saleBean);
		return intent;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if(v.getId() == R.id.btnExchange) {
			onButtonExchangeClick();
		}
	}

	/**
	 * Login is checked first, so a logged-out user never reaches the type or quantity checks.
	 */
	private void onButtonExchangeClick(){
		if (!AccountUtil.isLogin(this)) {
			startActivity(LoginActivity.createIntent(this));
		} else {
			// type 1 sales are confirmed on a separate page
			if(saleBean.getType() == 1){
				startActivity(SaleConfirmActivity.createIntent(this, saleBean));
				return;
			}
			
			ResourceUtil.hideSoftInputFromWindow(this);
			int count = numberChangeView.getNum();
			// Guards against a non-positive quantity by shaking the picker instead of opening the
			// dialog.
			if (count <= 0) {
				AnimUtil.doingShakeAnimation(numberChangeView);
			} else {
				// The message shows the total points, sale_point times count; for example 50
				// points with a quantity of 3 gives 150.
				DialogUtils.getInstance().showOkCancelDialog(this,
						getString(R.string.sale_detail_confirm_msg, saleBean.getSale_point() * count),
						new OnOkButtonClickListener() {
							@Override
							public void onOkButtonClick() {
								exchangeSale();
							}
						});
			}
		}
	}
	
	/**
	 * Reads the quantity again when the user confirms and repeats the guard, then posts sale_id
	 * and num while a progress dialog is shown.
	 */
	private void exchangeSale() {
		ResourceUtil.hideSoftInputFromWindow(this);
		int count = numberChangeView.getNum();
		if (count <= 0) {
			AnimUtil.doingShakeAnimation(numberChangeView);
		} else {
			DialogUtils.getInstance().showProgressDialog(this, R.string.exchange_ing);
			String url = Constant.URL_BASE + "/sale/paySale";
			RequestParams params = new RequestParams();
			params.put("sale_id", saleBean.getId());
			params.put("num", count);
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// The progress dialog is closed after parsing on success and before the toast
					// on failure, so it closes on both paths.
					if (responseBody != null) {
						parseBuySale(new String(responseBody));
					} else {
						ToastUtils.getInstance().showDefineToast(SaleDetailActivity.this, R.string.exchange_fail);
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
					ToastUtils.getInstance().showDefineToast(SaleDetailActivity.this, R.string.exchange_fail);
				}
			});
		}
	}

	/**
	 * A zero code counts as success; any other code shows the server's data text as the toast, and
	 * an unparseable body shows the generic failure text.
	 */
	private void parseBuySale(String result){
		ComonBean bean = SaleDetailLogic.parseBuySale(result);
		if(bean != null){
			if(bean.getCode() == 0){
				ToastUtils.getInstance().showDefineToast(this, R.string.exchange_success);
				// Fetches the profile again so the saved user record is replaced with the server's
				// copy after the exchange.
				requestMyInfo();
			}else{
				ToastUtils.getInstance().showDefineToast(this, bean.getData());
			}
		}else{
			ToastUtils.getInstance().showDefineToast(this, R.string.exchange_fail);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// start turning
		convenientBanner.startTurning(5000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// stop turning
		convenientBanner.stopTurning();
	}

	/**
	 * Sends nothing when offline, and a failed or empty response leaves the saved user unchanged.
	 */
	private void requestMyInfo() {
		if (NetworkUtils.isConnect(this)) {
			String url = Constant.URL_BASE + "/user/getMyInfo";
			RequestParams params = new RequestParams();
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (responseBody != null) {
						parseMyInfo(new String(responseBody));
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}
	
	/**
	 * The saved user is overwritten only when parsing succeeds and the code is 0.
	 */
	private void parseMyInfo(String result) {
		UserBean userBean = FragmentMyLogic.parseUserInfo(result);
		if (userBean != null && userBean.getCode() == 0) {
			SerialManager.saveUserBean(this, userBean);
		}
	}
}
