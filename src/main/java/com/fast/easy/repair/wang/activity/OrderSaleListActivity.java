/*
 * Shows the points-mall orders as three swipeable tabs, one OrderSaleListFragment per order state,
 * with a sliding tab strip above them. initViewPager creates the fragments once and keeps them in
 * mFragments. The same list feeds the pager adapter and onRefreshFragment, which calls
 * setRefresh(true) on every fragment, the shown one and the hidden ones alike. The class
 * implements the listener interface declared in OrderShopListFragment, so that callback type is
 * shared with the shop order screen. Back closes the screen.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.OrderFragmentPagerAdapter;
import com.fast.easy.repair.wang.bean.OrderFragmentBean;
import com.fast.easy.repair.wang.fragment.OrderSaleListFragment;
import com.fast.easy.repair.wang.fragment.OrderShopListFragment;
import com.fast.easy.repair.wang.view.PagerSlidingTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed list of points-mall orders, with one fragment per state.
 */
public class OrderSaleListActivity extends BaseActivity implements View.OnClickListener,OrderShopListFragment.OnRefreshFragmentListener{

	private TextView btnBack;
	private TextView tvTitle;
	private ViewPager mViewPager;
	private PagerSlidingTab mPagerSlidingTab;
	
	/**
	 * Holds the fragments in tab order. onRefreshFragment casts each one to OrderSaleListFragment,
	 * so only fragments of that type may be added here.
	 */
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_shop_list_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// Keeps one page on each side alive. With three tabs, the middle tab keeps all three
		// fragments, while an end tab keeps two.
		mViewPager.setOffscreenPageLimit(1);
		mPagerSlidingTab = (PagerSlidingTab) findViewById(R.id.pager_sliding_tab);
	}

	private void initData() {
		tvTitle.setText(R.string.order_manager_menu_text_3);
		initViewPager();
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}
	
	private void initViewPager(){
		List<String> titles = new ArrayList<String>();
		List<OrderFragmentBean> beans = new ArrayList<OrderFragmentBean>();
		// Each bean pairs a tab title with the state string its fragment is built with. The tabs
		// run in list order, so their states are "1", "2", then "0", not in numeric order.
		beans.add(new OrderFragmentBean("已提交", "1"));
		beans.add(new OrderFragmentBean("已发货", "2"));
		beans.add(new OrderFragmentBean("已收货", "0"));
		
		int count = beans.size();
		for(int i=0; i<count; i++){
			OrderFragmentBean bean = beans.get(i);
			Fragment fragment = OrderSaleListFragment.newInstance(bean.getState());
			mFragments.add(fragment);
			titles.add(bean.getTitle());
		}
		mViewPager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
		// The strip is bound only once the pager has its adapter and pages, and is then made
		// visible.
		mPagerSlidingTab.setViewPager(mViewPager);
		mPagerSlidingTab.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btnBack){
			finish();
		}
		
	}
	
	public static Intent createIntent(Context cxt) {
		Intent intent = new Intent(cxt, OrderSaleListActivity.class);
		return intent;
	}

	@Override
	public void onRefreshFragment() {
		
		// The cast holds because initViewPager adds only OrderSaleListFragment instances.
		for(Fragment f : mFragments){
			((OrderSaleListFragment)f).setRefresh(true);
		}
		
	}
	
}
