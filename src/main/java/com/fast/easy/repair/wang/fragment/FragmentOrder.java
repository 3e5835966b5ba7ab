/*
 * Order-management tab: a five-row menu where each row opens a different order list activity.
 * onCreateView inflates the layout into mView and then runs initView, initData and initAction in
 * that order, because the later steps use the fields that initView fills.
 */
package com.fast.easy.repair.wang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.OrderCyyListActivity;
import com.fast.easy.repair.wang.activity.OrderKyxListActivity;
import com.fast.easy.repair.wang.activity.OrderPointListActivity;
import com.fast.easy.repair.wang.activity.OrderSaleListActivity;
import com.fast.easy.repair.wang.activity.OrderShopListActivity;
import com.fast.easy.repair.wang.view.MaterialRippleLayout;

public class FragmentOrder extends Fragment implements View.OnClickListener {
	
	private TextView btnBack;
	private TextView tvTitle;
	
	private TextView tvMenu1;
	private TextView tvMenu2;
	private TextView tvMenu3;
	private TextView tvMenu4;
	private TextView tvMenu5;
	
	/**
	 * Root view kept so that initView can find the title bar and menu rows after inflation.
	 */
	private View mView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.order_manager_menu_activity_layout, container, false);
		initView();
		initData();
		initAction();
		return mView;
	}
	
	private void initView() {
		btnBack = (TextView)mView.findViewById(R.id.btnBack);
		tvTitle = (TextView)mView.findViewById(R.id.tvTitle);
		
		tvMenu1 = (TextView)mView.findViewById(R.id.tvMenu1);
		tvMenu2 = (TextView)mView.findViewById(R.id.tvMenu2);
		tvMenu3 = (TextView)mView.findViewById(R.id.tvMenu3);
		tvMenu4 = (TextView)mView.findViewById(R.id.tvMenu4);
		tvMenu5 = (TextView)mView.findViewById(R.id.tvMenu5);
	}

	private void initData() {
		tvTitle.setText(R.string.order_manager_menu_title);
		btnBack.setVisibility(View.GONE);
		// Each row is wrapped in a ripple before initAction attaches its click listener to the
		// same view.
		TextView[] array = new TextView[]{tvMenu1,tvMenu2,tvMenu3,tvMenu4,tvMenu5};
		for(int i=0; i<array.length; i++){
			MaterialRippleLayout
				.on(array[i])
				.rippleBackground(Color.WHITE)
				.rippleColor(Color.argb(255, 192, 192, 192))
				.rippleAlpha(0.3f)
				.rippleHover(true)
				.create();
		}
	}
	
	private void initAction() {
		tvMenu1.setOnClickListener(this);
		tvMenu2.setOnClickListener(this);
		tvMenu3.setOnClickListener(this);
		tvMenu4.setOnClickListener(this);
		tvMenu5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each menu row id maps to one list activity; clicks on views with other ids do nothing.
		if(v.getId() == R.id.tvMenu1){
			startActivity(OrderShopListActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.tvMenu2){
			startActivity(OrderPointListActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.tvMenu3){
			startActivity(OrderSaleListActivity.createIntent(getActivity()));
		}else if(v.getId() == R.id.tvMenu4){
			// The last two rows pass a type string ("kyx" or "cyy") to their list activity along
			// with the context.
			startActivity(OrderKyxListActivity.createIntent(getActivity(), "kyx"));
		}else if(v.getId() == R.id.tvMenu5){
			startActivity(OrderCyyListActivity.createIntent(getActivity(), "cyy"));
		}
	}
	
}
