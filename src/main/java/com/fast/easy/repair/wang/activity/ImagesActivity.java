/*
 * Shows a full-screen swipeable gallery of image URLs passed in the intent. It opens at a chosen
 * URL and shows a "current / total" counter. onCreate finishes at once when there is no list, so
 * the rest of the code can assume a non-empty list. ImagesPagerAdapter inflates one page per URL
 * and loads it through ImageLoader, showing a percentage until the bitmap arrives. createIntent
 * writes the same two extras that onCreate reads.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.view.HackyViewPager;
import com.fast.easy.repair.wang.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra keys shared by createIntent and onCreate, so the two must stay in step.
	 */
	private static final String URLS = "urls";
	private static final String URL = "url";
	private ViewPager mViewPager;
	private List<String> urls;
	private String curUrl;
	private TextView curpage;
	private TextView allpage;
	private TextView btnBack;
	private TextView tvTitle;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_activity_layout);
		Intent intent = getIntent();
		// A missing intent, or a missing or empty URL list, closes the screen before any view is
		// set up. createIntent leaves out both extras for a null or empty list, so such calls end
		// here.
		if (intent == null) {
			finish();
			return;
		}
		urls = intent.getStringArrayListExtra(URLS);
		if (urls == null || urls.size() == 0) {
			finish();
			return;
		}
		curUrl = intent.getStringExtra(URL);
		initView();
		initData();
		initAction();
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		curpage = (TextView) findViewById(R.id.curpage);
		allpage = (TextView) findViewById(R.id.allpage);
	}

	private void initData() {
		imageLoader = ImageLoader.getInstance();
		mViewPager.setAdapter(new ImagesPagerAdapter());
		tvTitle.setText(R.string.images_title);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
		// The pager reports 0-based positions, so the counter shows position + 1.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				curpage.setText(String.valueOf(position + 1));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The start page is where curUrl sits in the list, or 0 if it is empty or absent. For
		// example, with urls [a, b, c] and curUrl "c" the index is 2 and the counter reads 3 of 3,
		// while curUrl "x" gives -1, which is reset to 0.
		int index = 0;
		if (!TextUtils.isEmpty(curUrl)) {
			index = urls.indexOf(curUrl);
			if (index < 0)
				index = 0;
		}
		// The counter for the start page is set here directly rather than left to the page-change
		// listener.
		curpage.setText(String.valueOf(index + 1));
		allpage.setText(String.valueOf(urls.size()));
		mViewPager.setCurrentItem(index);
	}

	public static Intent createIntent(Context context, List<String> urls,
			String curUrl) {
		Intent intent = new Intent();
		intent.setClass(context, ImagesActivity.class);
		if (urls != null && urls.size() > 0) {
			intent.putExtra(URL, curUrl);
			// The list is copied into an ArrayList because putStringArrayListExtra only accepts
			// that type.
			intent.putStringArrayListExtra(URLS, new ArrayList<String>(urls));
		}
		return intent;
	}

	public class ImagesPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			View v = getLayoutInflater().inflate(
					R.layout.images_page_view_layout, container, false);
			final TouchImageView photoView = (TouchImageView) v
					.findViewById(R.id.photoview);
			final View loadLayout = v.findViewById(R.id.loadLayout);
			final TextView txt = (TextView) v.findViewById(R.id.txt);
			imageLoader.displayImage(urls.get(position), photoView,
					ImageManager.transparentOptions, new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// Loads can finish after the activity starts closing. In that case the
							// bitmap is dropped and the loading overlay is left as it is.
							if (!isFinishing() && photoView != null) {
								photoView.setImageBitmap(loadedImage);
								loadLayout.setVisibility(View.GONE);
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					}, new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri,
								View view, int current, int total) {
							// Multiplying before dividing keeps integer precision. For example,
							// current 512 and total 2048 give 51200 / 2048 = 25, shown as "25%".
							txt.setText(current * 100 / total + "%");
						}
					});
			container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
