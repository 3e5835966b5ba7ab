/*
 * Shows a three-page swipeable introduction with a stack page transition and a circle indicator
 * tied to the pager. The button on the last page leaves the guide: it opens the main screen when
 * AccountUtil reports a logged-in user and the login screen otherwise, then closes the guide.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.GuideAdapter;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.view.CircleIndicator;
import com.fast.easy.repair.wang.view.StackTransformer;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager vp;
	private GuideAdapter vpAdapter;
	private List<View> views;

	private CircleIndicator circleIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_layout);

		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();

		// 初始化引导页视图列表
		View view1 = inflater.inflate(R.layout.guide_view_1, null);
		View view2 = inflater.inflate(R.layout.guide_view_2, null);
		View view3 = inflater.inflate(R.layout.guide_view_3, null);

		// Only the third page's okBtn gets this listener, so within the pager the guide can only
		// be left from the last page.
		TextView okBtn = (TextView) view3.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(this);

		// The order the views are added is the page order shown by the pager and the indicator.
		views.add(view1);
		views.add(view2);
		views.add(view3);

		vp = (ViewPager) findViewById(R.id.viewpager);
		vpAdapter = new GuideAdapter(views);
		// 设置适配器
		vp.setAdapter(vpAdapter);
		vp.setPageTransformer(true, new StackTransformer());

		circleIndicator = (CircleIndicator) findViewById(R.id.circleIndicator);
		circleIndicator.setViewPager(vp);

	}

	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, GuideActivity.class);
		return intent;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.okBtn) {
			if (AccountUtil.isLogin(GuideActivity.this)) {
				Intent mainIntent = MainActivity.createIntent(this);
				startActivity(mainIntent);
			} else {
				startActivity(LoginActivity.createIntent(GuideActivity.this));
			}
			// The guide finishes after starting either screen, so pressing back from there does
			// not return to it.
			finish();
		}
	}

}
