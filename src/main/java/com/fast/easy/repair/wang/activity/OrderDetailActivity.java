/*
 * Shows the details of one order passed in through the intent. Each optional field is shown only
 * when it has a value; otherwise its row is hidden. There are two image areas. One is a grid built
 * from a comma-separated list of URLs. The other is a single image. Tapping either image opens
 * ImagesActivity with the URL list and the tapped URL. Start this screen through createIntent so
 * that the "cyy_bean" extra is present.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.OrderDetailGvAdapter;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order being shown, read once in onCreate; every text and image in initView comes from
     * it, and onClick reads its save_path again.
     */
    private OrderCyyListBean.OrderCyyListDataListBean mCyyBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // This read must happen before initView, because initView dereferences mCyyBean on nearly
        // every line.
        mCyyBean = (OrderCyyListBean.OrderCyyListDataListBean) getIntent().getSerializableExtra("cyy_bean");
		setContentView(R.layout.order_detail_activity_layout);
		initView();
	}
	
	private void initView() {
        TextView btnBack = (TextView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.order_detail_title);
		
        TextView tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvOrderId.setText(getString(R.string.order_detail_key_order_id, mCyyBean.getTaobao_order_id()));
        TextView tvOrderInfo = (TextView) findViewById(R.id.tvOrderInfo);
        tvOrderInfo.setText(getString(R.string.order_detail_key_order_info, mCyyBean.getOrder_info()));
        
        View llOrderPrice = findViewById(R.id.llOrderPrice);
        TextView tvOrderPrice = (TextView) findViewById(R.id.tvOrderPrice);
        // TextUtils.isEmpty is true for both null and "", so a missing price hides the whole price
        // row instead of showing the format string with no value.
        if (TextUtils.isEmpty(mCyyBean.getInstall_price())) {
        	llOrderPrice.setVisibility(View.GONE);
        } else {
        	llOrderPrice.setVisibility(View.VISIBLE);
            tvOrderPrice.setText(getString(R.string.order_detail_price_format, mCyyBean.getInstall_price()));
        }
        TextView tvOrderPhone = (TextView) findViewById(R.id.tvOrderPhone);
        tvOrderPhone.setText(getString(R.string.order_detail_key_order_phone, mCyyBean.getJsname()));
        
        TextView tvPaiDanTime = (TextView) findViewById(R.id.tvPaiDanTime);
        TextView tvJieShouTime = (TextView) findViewById(R.id.tvJieShouTime);
        TextView tvInstallTime = (TextView) findViewById(R.id.tvInstallTime);
        TextView tvDaKuanTime = (TextView) findViewById(R.id.tvDaKuanTime);
        // Each of the four timestamps is checked on its own, so any subset of them can be visible
        // at once.
        if (TextUtils.isEmpty(mCyyBean.getPd_time())) {
        	tvPaiDanTime.setVisibility(View.GONE);
        } else {
        	tvPaiDanTime.setVisibility(View.VISIBLE);
            tvPaiDanTime.setText(getString(R.string.order_detail_pdtime_format, mCyyBean.getPd_time()));
        }
        if (TextUtils.isEmpty(mCyyBean.getAc_time())) {
        	tvJieShouTime.setVisibility(View.GONE);
        } else {
        	tvJieShouTime.setVisibility(View.VISIBLE);
        	tvJieShouTime.setText(getString(R.string.order_detail_actime_format, mCyyBean.getAc_time()));
        }
        if (TextUtils.isEmpty(mCyyBean.getInstall_time())) {
        	tvInstallTime.setVisibility(View.GONE);
        } else {
        	tvInstallTime.setVisibility(View.VISIBLE);
        	tvInstallTime.setText(getString(R.string.order_detail_aztime_format, mCyyBean.getInstall_time()));
        }
        if (TextUtils.isEmpty(mCyyBean.getDk_time())) {
        	tvDaKuanTime.setVisibility(View.GONE);
        } else {
        	tvDaKuanTime.setVisibility(View.VISIBLE);
        	tvDaKuanTime.setText(getString(R.string.order_detail_dktime_format, mCyyBean.getDk_time()));
        }
        
        View llOrderPic1 = findViewById(R.id.llOrderPic1);
        // install_save_path holds comma-separated URLs; for example "a.jpg,b.jpg" splits into two
        // grid cells, and a single URL with no comma gives one cell.
        if (TextUtils.isEmpty(mCyyBean.getInstall_save_path())) {
            llOrderPic1.setVisibility(View.GONE);
        } else {
        	llOrderPic1.setVisibility(View.VISIBLE);
			GridView gv = (GridView) findViewById(R.id.gvPictrue);
			// On a tap, the adapter passes back the tapped URL and the full list, so
			// ImagesActivity receives every grid image along with the one to start from.
			OrderDetailGvAdapter gvAdapter = new OrderDetailGvAdapter(this, new OrderDetailGvAdapter.OnItemImageClickListener () {
				@Override
				public void onItemImageClick(String curUrl, List<String> urls) {
					startActivity(ImagesActivity.createIntent(OrderDetailActivity.this, urls, curUrl));
				}
			});
			gv.setAdapter(gvAdapter);
			// Arrays.asList returns a fixed-size list backed by the split array, so the adapter
			// must not add to it or remove from it.
			gvAdapter.setDatas(Arrays.asList(mCyyBean.getInstall_save_path().split(",")));
        }
        
        View llOrderPic2 = findViewById(R.id.llOrderPic2);
        ImageView ivPictrue = (ImageView) findViewById(R.id.ivPictrue);
        // save_path is a single image URL; the image's click is handled in onClick rather than
        // through the adapter.
        if (TextUtils.isEmpty(mCyyBean.getSave_path())) {
        	llOrderPic2.setVisibility(View.GONE);
        } else {
        	llOrderPic2.setVisibility(View.VISIBLE);
	        ImageLoader.getInstance().displayImage(mCyyBean.getSave_path(), ivPictrue, ImageManager.pictureOptions);
	        ivPictrue.setOnClickListener(this);
        }
        
        TextView tvWuliuNumber = (TextView) findViewById(R.id.tvWuliuNumber);
        if (TextUtils.isEmpty(mCyyBean.getKuaidi_order_id())) {
        	tvWuliuNumber.setVisibility(View.GONE);
        } else {
        	tvWuliuNumber.setVisibility(View.VISIBLE);
        	tvWuliuNumber.setText(getString(R.string.order_detail_wuliu_format, mCyyBean.getKuaidi_order_id()));
        }
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.ivPictrue) {
        	// The single URL is wrapped in a one-element list so ImagesActivity gets the same
        	// arguments as it does from the grid.
        	List<String> urls = new ArrayList<String>();
        	urls.add(mCyyBean.getSave_path());
            startActivity(ImagesActivity.createIntent(OrderDetailActivity.this, urls, mCyyBean.getSave_path()));
		}
	}

	/**
	 * The bean goes in as a Serializable extra under "cyy_bean", the same key onCreate reads;
	 * changing one without the other leaves mCyyBean null.
	 */
	public static Intent createIntent(Context c, OrderCyyListBean.OrderCyyListDataListBean mCyyBean) {
		Intent intent = new Intent(c, OrderDetailActivity.class);
		intent.putExtra("cyy_bean", mCyyBean);
		return intent;
	}
}
