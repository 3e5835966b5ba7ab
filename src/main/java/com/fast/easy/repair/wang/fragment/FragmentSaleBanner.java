/*
 * One page of a sale banner showing a single image from a SaleBean image entry. newInstance stores
 * the bean in the arguments Bundle as a Serializable, onCreate reads it back into mImageBean, and
 * onCreateView loads the image and sets a click handler that calls enterToNextActivity.
 */
package com.fast.easy.repair.wang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FragmentSaleBanner extends Fragment {
	private SaleBean.SaleDataListImageBean mImageBean;
	
	/**
	 * Create pages through this factory, since initView reads the image URL from the bean that
	 * only the arguments supply.
	 */
	public static FragmentSaleBanner newInstance(SaleBean.SaleDataListImageBean imageBean) {
		FragmentSaleBanner fragment = new FragmentSaleBanner();
		Bundle args = new Bundle();
		args.putSerializable("SaleDataListImageBean", imageBean);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// The bean is restored from arguments, so it is present again when the system
			// recreates the fragment.
			mImageBean = (SaleBean.SaleDataListImageBean)args.getSerializable("SaleDataListImageBean");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_sale_banner_layout, container, false);
		initView(v);
		return v;
	}

	private void initView(View v) {
		ImageView bannerImageView = (ImageView) v.findViewById(R.id.banner_image_view);
		// The image URL is loaded asynchronously by ImageLoader using the shared pictureOptions.
		ImageLoader.getInstance().displayImage(mImageBean.getImage(),bannerImageView, ImageManager.pictureOptions);
		bannerImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enterToNextActivity();
			}
		});
	}

	private void enterToNextActivity() {

	}
	
}
