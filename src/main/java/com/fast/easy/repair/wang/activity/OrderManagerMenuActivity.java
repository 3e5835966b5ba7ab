/*
 * Order management menu with five entries, each opening a different order list screen. Every entry
 * gets the same ripple effect, and clicks are routed by view id in onClick. The last two entries
 * open the kyx and cyy list screens with a platform string that those screens read from their
 * intent.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.view.MaterialRippleLayout;

public class OrderManagerMenuActivity extends BaseActivity implements View.OnClickListener{

	private TextView btnBack;
	private TextView tvTitle;
	private TextView tvMenu1;
	private TextView tvMenu2;
	private TextView tvMenu3;
	private TextView tvMenu4;
	private TextView tvMenu5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_manager_menu_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvMenu1 = (TextView) findViewById(R.id.tvMenu1);
		tvMenu2 = (TextView) findViewById(R.id.tvMenu2);
		tvMenu3 = (TextView) findViewById(R.id.tvMenu3);
		tvMenu4 = (TextView) findViewById(R.id.tvMenu4);
		tvMenu5 = (TextView) findViewById(R.id.tvMenu5);
	}

	private void initData() {
		tvTitle.setText(R.string.fragment_main_menu_1);
		// The array order is only the order in which the same ripple is applied; all five entries
		// are treated alike.
		TextView[] tvMenus = new TextView[]{tvMenu1, tvMenu2, tvMenu3, tvMenu4, tvMenu5};
		for(int i=0; i<tvMenus.length; i++){
			// Gives each entry a white background with a light grey ripple at 0.3 alpha.
			MaterialRippleLayout.on(tvMenus[i])
			.rippleBackground(Color.WHITE)
			.rippleColor(Color.argb(0xFF, 0xC0, 0xC0, 0xC0))
			.rippleAlpha(0.3f)
			.rippleHover(true)
			.create();
		}
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		tvMenu1.setOnClickListener(this);
		tvMenu2.setOnClickListener(this);
		tvMenu3.setOnClickListener(this);
		tvMenu4.setOnClickListener(this);
		tvMenu5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btnBack){
			finish();
		}else if(v.getId() == R.id.tvMenu1){
			startActivity(OrderShopListActivity.createIntent(this));
		}else if(v.getId() == R.id.tvMenu2){
			startActivity(OrderPointListActivity.createIntent(this));
		}else if(v.getId() == R.id.tvMenu3){
			startActivity(OrderSaleListActivity.createIntent(this));
		}else if(v.getId() == R.id.tvMenu4){
			// These platform strings are read back from the "platform" extra; "cyy" is the value
			// OrderInstallActivity tests for to switch endpoints.
			startActivity(OrderKyxListActivity.createIntent(this, "kyx"));
		}else if(v.getId() == R.id.tvMenu5){
			startActivity(OrderCyyListActivity.createIntent(this, "cyy"));
		}
		
	}
	
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, OrderManagerMenuActivity.class);
		return intent;
	}
	
}
