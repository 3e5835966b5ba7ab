/*
 * Shows one shop order, read-only. The row bean arrives as a Serializable extra from createIntent,
 * and onCreate writes its id, points, mobile, state label and date into the layout. Back closes
 * the screen.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.OrderShopListBean;

/**
 * Read-only screen for one shop order, built from the row passed in the intent.
 */
public class OrderShopDetailActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present. A null bean makes the first getter call below throw.
		OrderShopListBean.OrderShopListDataListBean bean = (OrderShopListBean.OrderShopListDataListBean) getIntent()
				.getSerializableExtra("order_shop_bean");
		setContentView(R.layout.order_shop_detail_activity_layout);
		findViewById(R.id.btnBack).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.order_shop_detail_title);
		((TextView) findViewById(R.id.tvOrderId)).setText(getString(R.string.recharge_record_order_id_format, bean.getOrder_id()));
		((TextView) findViewById(R.id.tvScore)).setText(getString(R.string.my_orders_score_format, bean.getPoint()));
		((TextView) findViewById(R.id.tvMobile)).setText(bean.getMobile());
		// State 1 picks order_shop_state_1, -1 picks order_shop_state_3, and any other value, for
		// example 0, picks order_shop_state_2. A cancelled order (state -1) shows its cancel time
		// as the date; every other state shows its create time.
		int state = bean.getState() == 1 ? R.string.order_shop_state_1
				: bean.getState() == -1 ? R.string.order_shop_state_3 : R.string.order_shop_state_2;
		((TextView) findViewById(R.id.tvState)).setText(state);
		((TextView) findViewById(R.id.tvDate)).setText(bean.getState() == -1 ? bean.getCancel_time() : bean.getCreate_time());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	/**
	 * Puts the bean under "order_shop_bean", the key onCreate reads back.
	 */
	public static Intent createIntent(Context c, OrderShopListBean.OrderShopListDataListBean bean) {
		Intent intent = new Intent(c, OrderShopDetailActivity.class);
		intent.putExtra("order_shop_bean", bean);
		return intent;
	}
}
