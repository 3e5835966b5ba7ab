/*
 * Home-screen fragment that shows the selected city, a looping banner carousel, the store name and
 * day and month earnings, and opens the matching screens when its tiles are tapped. Banners come
 * from a cached bean when its code is 0, otherwise from a POST whose parsed reply is cached for
 * the next start. The user bean is reloaded from SerialManager on every resume and replaced when a
 * store is added, and both the store-name label and the btn2 route depend on it. Earnings load
 * once at view creation and again on a resume only while AccountUtil's refresh flag is set.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.CitysActivity;
import com.fast.easy.repair.wang.activity.HtmlActivity;
import com.fast.easy.repair.wang.activity.HtmlUrlActivity;
import com.fast.easy.repair.wang.activity.IncomeDetailActivity;
import com.fast.easy.repair.wang.activity.OrderManagerMenuActivity;
import com.fast.easy.repair.wang.activity.QuestionActivity;
import com.fast.easy.repair.wang.activity.SaleActivity;
import com.fast.easy.repair.wang.activity.StoreInfoActivity;
import com.fast.easy.repair.wang.activity.StoreInfoEditActivity;
import com.fast.easy.repair.wang.adapter.FragmentMainBannerAdapter;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.bean.MyEarningBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.FragmentMainLogic;
import com.fast.easy.repair.wang.logic.FragmentMyLogic;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.view.CircleFlowIndicator;
import com.fast.easy.repair.wang.view.MaterialRippleLayout;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.ViewFlow;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.http.Header;

public class FragmentMain extends Fragment implements View.OnClickListener, FragmentMainBannerAdapter.OnBannerClickListener{
	
	private TextView tvCity;
	
	private FrameLayout flFlowView;
	private ViewFlow viewFlow;
	private LinearLayout llPoints;
	private FragmentMainBannerAdapter adAdapter;
	
	private MultiStateView multiStateView;
	
	private BannerBean bannerBean;
	/**
	 * Read by setStoreName and onClick; reloaded in onResume and replaced by parseMyInfo, so it
	 * may hold a failed parse until the next resume.
	 */
	private UserBean userBean;
	
	private LinearLayout shouYiLayout1, shouYiLayout2;
	
	private TextView tvShouYi1, tvShouYi2;
	
	private TextView tvStoreName;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_layout, container, false);
		initView(view);
		initData();
		initAction();
		
		// Earnings are requested here regardless of the refresh flag; onResume only repeats the
		// request when the flag is set.
		requestMyEarning();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		userBean = SerialManager.getUserBean(getActivity());
		setStoreName();
		
		// The flag is cleared before the request starts, so one set flag yields exactly one extra
		// request even if the reply fails.
		if(AccountUtil.getRefreshShouyi(getActivity())){
			AccountUtil.saveRefreshShouyi(getActivity(), false);
			requestMyEarning();
		}
	}

	private void initView(View view){
		tvCity = (TextView) view.findViewById(R.id.tvCity);
		flFlowView = (FrameLayout) view.findViewById(R.id.flFlowView);
		viewFlow = (ViewFlow) view.findViewById(R.id.vfBanners);
		llPoints = (LinearLayout) view.findViewById(R.id.llPoints);
		
		multiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
		
		tvStoreName = (TextView) view.findViewById(R.id.tvStoreName);
		tvShouYi1 = (TextView) view.findViewById(R.id.tvShouYi1);
		tvShouYi2 = (TextView) view.findViewById(R.id.tvShouYi2);
		
		shouYiLayout1 = (LinearLayout) view.findViewById(R.id.shou_yi_layout_1);
		shouYiLayout2 = (LinearLayout) view.findViewById(R.id.shou_yi_layout_2);
		
		final View btn1 = view.findViewById(R.id.btn1);
		final View btn2 = view.findViewById(R.id.btn2);
		final View btn3 = view.findViewById(R.id.btn3);
		final View btn4 = view.findViewById(R.id.btn4);
		
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		
		View[] views = new View[]{
				btn1, btn2, btn3, btn4
		};
		
		// Each of the four tiles gets the same white ripple with a light grey tint at 30% alpha.
		for(int i = 0 ; i < views.length ; i++){
			MaterialRippleLayout.on(views[i])
		    .rippleBackground(Color.WHITE)
		    .rippleColor(Color.argb(255, 192, 192, 192))
		    .rippleAlpha(0.3f)
		    .rippleHover(true)
		    .create();
		}
	}
	
	private void initData(){
		String cityName = AccountUtil.getCityName(getActivity());
		
		tvCity.setText(cityName);
		
		bannerBean = SerialManager.getMianBannerBean(getActivity());
		
		// A cached bean with code 0 skips the network; any other code or no cache triggers
		// requestBanners.
		if(bannerBean != null && bannerBean.getCode() == 0){
			setBannerView(bannerBean.getData());
			multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
		}else{
			requestBanners();
		}
		
		// This runs on both branches, so the view shows content even while the banner request is
		// still pending.
		multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
	}
	
	private void initAction(){
		tvCity.setOnClickListener(this);
		shouYiLayout1.setOnClickListener(this);
		shouYiLayout2.setOnClickListener(this);
	}
	
	private void setStoreName(){
		// An empty or missing shop name shows a tip string instead; btn2 uses the same test to
		// choose between viewing and creating the store.
		if(userBean != null && userBean.getBean() != null && !TextUtils.isEmpty(userBean.getBean().getShop_name())){
			tvStoreName.setText(userBean.getBean().getShop_name());
		}else{
			tvStoreName.setText(R.string.store_name_empty_tip);
		}
	}
	
	private void requestBanners(){
		String url = Constant.URL_BASE + "/app/listAD";
		
		RequestParams params = new RequestParams();
		// Banner type "0" is sent; the same request is repeated after a city change.
		params.put("type", "0");
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if(responseBody != null){
					String result = new String(responseBody);
					
					parseBanners(result);
				}
			}

			// Failure is ignored, leaving whatever banners or hidden frame were already shown.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			}
		});
	}
	
	private void parseBanners(String result){
		bannerBean = FragmentMainLogic.parseBanners(result);
		// A reply that comes after the fragment left its activity is dropped.
		if(bannerBean != null && bannerBean.getCode() == 0 && isAdded()){
			setBannerView(bannerBean.getData());
			multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			
			// Only a code-0 reply is cached, so a bad reply never overwrites a good cached bean.
			SerialManager.saveMianBannerBean(getActivity(), bannerBean);
		}
	}
	
	private void setBannerView(List<BannerBean.BannerDataBean> items){
		// With no items the whole banner frame is hidden and the indicator is left as it was.
		if(items == null || items.size() == 0){
			flFlowView.setVisibility(View.GONE);
			return;
		}

		flFlowView.setVisibility(View.VISIBLE);
		
		//清除
		llPoints.removeAllViews();
		
		adAdapter = new FragmentMainBannerAdapter(getActivity());
		adAdapter.setOnBannerClickListener(this);
		adAdapter.setItems(items);
		
		// The side buffer equals the item count, so for three banners three views are kept around
		// the current one.
		viewFlow.setmSideBuffer(items.size());
		viewFlow.setAdapter(adAdapter);
		viewFlow.setTimeSpan(5000);
		// Starting far from zero at a multiple of the count, for example 3000 for three items,
		// leaves room to scroll back as well as forward in the looping flow.
		viewFlow.setSelection(items.size()*1000);
		// Stopping before starting restarts the five-second cycle when banners are rebuilt, for
		// example after a city change.
		viewFlow.stopAutoFlowTimer();
		viewFlow.startAutoFlowTimer();
		
		// A fresh indicator is built each time; the earlier removeAllViews keeps only one in the
		// points bar.
		CircleFlowIndicator vfindic = new CircleFlowIndicator(getActivity());
		
		vfindic.setPadding(2, 2, 2, 2);
		vfindic.setProperty(R.dimen.banner_point_radius, R.dimen.banner_point_separation,
				R.dimen.banner_point_active_radius, 0, false);
		
		llPoints.addView(vfindic);
		
		llPoints.setBackgroundResource(R.drawable.shape_points_bg);
		
		viewFlow.setFlowIndicator(vfindic);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tvCity){
			startActivityForResult(CitysActivity.createIntent(getActivity()), Constant.REQUEST_SELECT_CITY);
		}else if(v.getId() == R.id.btn1){
			startActivity(OrderManagerMenuActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.btn2){
			// A named store opens its info screen; otherwise the edit screen opens for a result
			// that onActivityResult handles.
			if(userBean != null && userBean.getBean() != null && !TextUtils.isEmpty(userBean.getBean().getShop_name())){
				startActivity(StoreInfoActivity.createIntent(getActivity()));
			}else{
				startActivityForResult(StoreInfoEditActivity.createIntent(getActivity(), null), Constant.REQUEST_ADD_STORE_INFO);
			}
		}else if(v.getId() == R.id.btn3){
			startActivity(SaleActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.btn4){
			startActivity(QuestionActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.shou_yi_layout_1){
			// Both earnings panels open the same detail screen, told apart by the "1" or "2"
			// argument.
			startActivity(IncomeDetailActivity.createIntent(getActivity(), "1"));
		}else if(v.getId() == R.id.shou_yi_layout_2){
			startActivity(IncomeDetailActivity.createIntent(getActivity(), "2"));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled here, and OK results never reach super; any other result is
		// passed on unchanged.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == Constant.REQUEST_SELECT_CITY){
				// The city screen is expected to have stored the new name in AccountUtil already,
				// so it is read back rather than taken from the intent.
				tvCity.setText(AccountUtil.getCityName(getActivity()));
				
				requestBanners();
			}else if(requestCode == Constant.REQUEST_ADD_STORE_INFO){
				//刷新
				requestMyInfo();
				// The info screen opens at once, without waiting for requestMyInfo's reply.
				startActivity(StoreInfoActivity.createIntent(getActivity()));
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		
		try {
            // The support Fragment's private child-manager field is set to null by reflection; if
            // the field is absent or not writable, detaching throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
	}

	@Override
	public void onBannerClick(BannerBean.BannerDataBean bean) {
		// Only the keys "html" and "url" open a page, each with the banner's content; any other
		// key does nothing.
		if(bean.getAdkey().equals("html")){
			startActivity(HtmlActivity.createIntent(getActivity(), bean.getContent()));
		}else if(bean.getAdkey().equals("url")){
			startActivity(HtmlUrlActivity.createIntent(getActivity(), bean.getContent()));
		}
	}
	
	//积分赚取
	private void requestMyEarning(){
		String url = Constant.URL_BASE + "/user/listMyEarnings";
		
		RequestParams params = new RequestParams();
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if(responseBody != null){
					String result = new String(responseBody);
					parseMyEarning(result);
				}
				
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			}
		});
	}
	
	private void parseMyEarning(String result){
		MyEarningBean bean = FragmentMainLogic.parseMyEarningBean(result);
		
		// Text is updated only while the fragment is attached and the reply has code 0 with data.
		if(bean != null && bean.getCode() == 0 && bean.getData() != null && isAdded()){
			// An empty day or month value leaves that label's previous text in place.
			if(!TextUtils.isEmpty(bean.getData().getDay())){
				tvShouYi1.setText(getString(R.string.fragment_main_jifen_format, bean.getData().getDay()));
			}
			
			if(!TextUtils.isEmpty(bean.getData().getMonth())){
				tvShouYi2.setText(getString(R.string.fragment_main_jifen_format, bean.getData().getMonth()));
			}
		}
	}
	
	private void requestMyInfo(){
		// Without a connection no request is made and the dialog-closing callbacks never run.
		if(NetworkUtils.isConnect(getActivity())){
			String url = Constant.URL_BASE + "/user/getMyInfo";
			
			RequestParams params = new RequestParams();

			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					if(responseBody != null){
						String result = new String(responseBody);
						parseMyInfo(result);
					}
					// The material dialog is closed on success and on failure, whatever the parse
					// result.
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}
	
	private void parseMyInfo(String result){
		userBean = FragmentMyLogic.parseUserInfo(result);
		// A failed parse still replaces userBean, but only a code-0 reply is saved and shown.
		if(userBean != null && userBean.getCode() == 0 && isAdded()){
			SerialManager.saveUserBean(getActivity(), userBean);
			setStoreName();
		}
	}
}
