/*
 * Shows one platform's orders as four tabs, each an OrderKyxListFragment built from the intent's
 * platform and a state filter string. The fragments live in a ViewPager backed by
 * OrderFragmentPagerAdapter, and PagerSlidingTab is bound to the pager only after the adapter is
 * set. When a fragment reports a change through OnRefreshFragmentListener, every tab is flagged to
 * refresh.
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
import com.fast.easy.repair.wang.fragment.OrderKyxListFragment;
import com.fast.easy.repair.wang.fragment.OrderShopListFragment;
import com.fast.easy.repair.wang.view.PagerSlidingTab;

import java.util.ArrayList;
import java.util.List;

public class OrderKyxListActivity extends BaseActivity implements View.OnClickListener,OrderShopListFragment.OnRefreshFragmentListener{

	private TextView btnBack;
	private TextView tvTitle;
	private ViewPager mViewPager;
	private PagerSlidingTab mPagerSlidingTab;
	
	private String platform;
	
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		platform = getIntent().getStringExtra("platform");
		setContentView(R.layout.order_cyy_list_activity_layout);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// Keeps one page on each side of the current tab alive.
		mViewPager.setOffscreenPageLimit(1);
		mPagerSlidingTab = (PagerSlidingTab) findViewById(R.id.pager_sliding_tab);
	}

	private void initData() {
		tvTitle.setText(R.string.order_manager_menu_text_4);
		initViewPager();
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}
	
	private void initViewPager(){
		List<String> titles = new ArrayList<String>();
		List<OrderFragmentBean> beans = new ArrayList<OrderFragmentBean>();
		beans.add(new OrderFragmentBean("未接单", "1"));
		// A state string may hold several comma-separated values, such as "2,22", and is handed to
		// the fragment unchanged.
		beans.add(new OrderFragmentBean("未安装", "2,22"));
		beans.add(new OrderFragmentBean("已安装", "3,4"));
		beans.add(new OrderFragmentBean("已结款", "5"));
		
		int count = beans.size();
		for(int i=0; i<count; i++){
			OrderFragmentBean bean = beans.get(i);
			Fragment fragment = OrderKyxListFragment.newInstance(platform, bean.getState());
			mFragments.add(fragment);
			titles.add(bean.getTitle());
		}
		// The fragments and titles lists are filled in step, so tab i shows title i over fragment
		// i.
		mViewPager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
		mPagerSlidingTab.setViewPager(mViewPager);
		mPagerSlidingTab.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btnBack){
			finish();
		}
		
	}
	
	public static Intent createIntent(Context cxt, String platform) {
		Intent intent = new Intent(cxt, OrderKyxListActivity.class);
		intent.putExtra("platform", platform);
		return intent;
	}

	@Override
	public void onRefreshFragment() {
		
		// The cast holds because initViewPager adds only OrderKyxListFragment instances; each is
		// flagged rather than reloaded at once.
		for(Fragment f : mFragments){
			((OrderKyxListFragment)f).setRefresh(true);
		}
		
	}
	
}
