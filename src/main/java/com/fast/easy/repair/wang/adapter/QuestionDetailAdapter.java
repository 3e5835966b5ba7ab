/*
 * Lists the replies to a question; each row shows the replier's avatar, name, content, date, up to
 * three image thumbnails and an adopt button that depends on who is viewing. The host must call
 * setmUserId with the question owner's id and setState with the question state. These setters do
 * not redraw, so they take effect on the next getView, for example after setDatas or addDatas.
 * getView compares AccountUtil's current user id with those fields to choose the button. Adopt
 * taps go to the listener given in the constructor, and thumbnail taps go to the one set with
 * setOnItemButtonClickListener.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionReplyBean;
import com.fast.easy.repair.wang.bean.QuestionReplyBean.QuestionReplyDataListBean;
import com.fast.easy.repair.wang.bean.QuestionReplyBean.QuestionReplyDataListImageBean;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DateUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	private List<QuestionReplyDataListBean> datas;

	/**
	 * Question state: 0 selects the adopted-reply display, and any other value lets eligible
	 * replies be adopted.
	 */
	private int state;

	/**
	 * Compared with the logged-in user's id to tell whether the viewer owns the question.
	 */
	private int mUserId;

	private OnAdoptQuestionClickListener mListener;

	private OnItemButtonClickListener onItemButtonClickListener;

	public QuestionDetailAdapter(Context ctx, OnAdoptQuestionClickListener listener) {
		mContext = ctx;
		mListener = listener;
		inflater = LayoutInflater.from(ctx);
		datas = new ArrayList<QuestionReplyBean.QuestionReplyDataListBean>();
	}

	public void setDatas(List<QuestionReplyDataListBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<QuestionReplyDataListBean> datas) {
		this.datas.addAll(datas);
		notifyDataSetChanged();
	}

	public void setmUserId(int mUserId) {
		this.mUserId = mUserId;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		Holder holder = null;
		// Inflation caches the three thumbnails in holder.images, in order image1 to image3, so
		// index i of a reply's image list maps to the i-th thumbnail.
		if (v == null) {
			holder = new Holder();
			v = inflater.inflate(R.layout.question_detail_adapter_layout, parent, false);
			holder.ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
			holder.tvName = (TextView) v.findViewById(R.id.tvName);
			holder.tvContent = (TextView) v.findViewById(R.id.tvContent);
			holder.tvDate = (TextView) v.findViewById(R.id.tvDate);
			holder.btnAdopt = (TextView) v.findViewById(R.id.btnAdopt);
			holder.imageLayout = (LinearLayout) v.findViewById(R.id.image_layout);
			holder.image1 = (ImageView) v.findViewById(R.id.image1);
			holder.image2 = (ImageView) v.findViewById(R.id.image2);
			holder.image3 = (ImageView) v.findViewById(R.id.image3);
			holder.images.add(holder.image1);
			holder.images.add(holder.image2);
			holder.images.add(holder.image3);
			v.setTag(holder);
		} else
			holder = (Holder) v.getTag();

		final QuestionReplyDataListBean bean = datas.get(position);
		holder.tvName.setText(bean.getName());
		holder.tvContent.setText(bean.getContent());
		// When DateUtils.getStandardDay accepts the creation time, it is shown unchanged;
		// otherwise the text from DateUtils.getAudioComtDate is shown.
		if (DateUtils.getStandardDay(bean.getCreate_time()))
			holder.tvDate.setText(bean.getCreate_time());
		else
			holder.tvDate.setText(DateUtils.getAudioComtDate(bean.getCreate_time()));

		// A row without an icon URL gets the default head drawable, which also replaces any avatar
		// left over in a recycled row.
		if (!TextUtils.isEmpty(bean.getIcon()))
			ImageLoader.getInstance().displayImage(bean.getIcon(), holder.ivIcon, ImageManager.headOptions);
		else
			holder.ivIcon.setImageResource(R.drawable.head);

		// only the question's owner may adopt a reply; state 0 means the first reply is already adopted
		if (AccountUtil.getUserId(mContext) == mUserId) {
			// In state 0, row 0 gets a disabled label instead of a tappable button. Other rows use
			// INVISIBLE, so the button keeps its space in the layout.
			if (state == 0) {
				if (position == 0) {
					holder.btnAdopt.setVisibility(View.VISIBLE);
					holder.btnAdopt.setText(R.string.question_detail_has_adopt);
					holder.btnAdopt.setEnabled(false);
				} else
					holder.btnAdopt.setVisibility(View.INVISIBLE);
			} else {
				// Only replies whose own state is 1 get an enabled, underlined adopt button.
				// Re-enabling it and resetting its text matter because a recycled row may still
				// carry the disabled label.
				if (bean.getState() == 1) {
					holder.btnAdopt.setVisibility(View.VISIBLE);
					holder.btnAdopt.setTag(bean);
					holder.btnAdopt.setEnabled(true);
					holder.btnAdopt.setText(Html.fromHtml("<u>" + mContext.getString(R.string.question_detail_btn_adopt)
							+ "</u>"));
					holder.btnAdopt.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null) {
								QuestionReplyDataListBean data = (QuestionReplyDataListBean) v.getTag();
								mListener.onAdoptQuestionClick(data);
							}
						}
					});
				} else
					holder.btnAdopt.setVisibility(View.INVISIBLE);
			}
			// This check runs after all the choices above and overrides them, so the owner never
			// sees a button on a reply of their own, not even the adopted label.
			if (AccountUtil.getUserId(mContext) == bean.getUser_id())
				holder.btnAdopt.setVisibility(View.INVISIBLE);
		} else {
			// Viewers other than the owner never get a tappable button; they see only the adopted
			// label on the first row in state 0.
			if (state == 0) {
				if (position == 0) {
					holder.btnAdopt.setVisibility(View.VISIBLE);
					holder.btnAdopt.setText(R.string.question_detail_has_adopt);
					holder.btnAdopt.setEnabled(false);
				} else
					holder.btnAdopt.setVisibility(View.INVISIBLE);
			} else
				holder.btnAdopt.setVisibility(View.INVISIBLE);
		}

		List<QuestionReplyDataListImageBean> imageBeans = bean.getImages();
		if (imageBeans == null || imageBeans.size() <= 0) {
			holder.imageLayout.setVisibility(View.GONE);
		} else {
			holder.imageLayout.setVisibility(View.VISIBLE);
			// All thumbnails are hidden before the loop so that a recycled row does not keep
			// images from a reply that had more of them.
			hideImages(holder);
			int size = imageBeans.size();
			// At most three thumbnails are shown; with five images, for example, only the first
			// three appear.
			if (imageBeans.size() > 3) {
				size = 3;
			}
			for (int i = 0; i < size; i++) {
				holder.images.get(i).setVisibility(View.VISIBLE);
				holder.images.get(i).setTag(imageBeans.get(i).getImage());
				ImageLoader.getInstance().displayImage(imageBeans.get(i).getImage(), holder.images.get(i),
						ImageManager.pictureOptions);
				holder.images.get(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Object tag = v.getTag();
						if (tag != null) {
							String curUrl = tag.toString();
							if (!TextUtils.isEmpty(curUrl) && onItemButtonClickListener != null) {
								// The listener gets every URL of the reply, not just the three
								// shown, plus the tapped one. With five images, tapping the second
								// thumbnail passes all five URLs and the second one.
								onItemButtonClickListener.onImageClick(getImageUrls(bean.getImages()), curUrl);
							}
						}
					}
				});
			}
		}
		return v;
	}

	private void hideImages(Holder holder) {
		for (ImageView view : holder.images) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Collects the image URLs in list order; the list must not be null.
	 */
	private List<String> getImageUrls(List<QuestionReplyDataListImageBean> images) {
		List<String> urls = new ArrayList<String>();
		for (QuestionReplyDataListImageBean bean : images) {
			urls.add(bean.getImage());
		}
		return urls;
	}

	public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
		this.onItemButtonClickListener = onItemButtonClickListener;
	}

	static class Holder {
		ImageView ivIcon;
		TextView tvName;
		TextView tvContent;
		TextView tvDate;
		TextView btnAdopt;

		LinearLayout imageLayout;
		ImageView image1;
		ImageView image2;
		ImageView image3;

		/**
		 * Filled once, when the row is inflated, and indexed by image position in getView.
		 */
		List<ImageView> images = new ArrayList<ImageView>();
	}

	public interface OnAdoptQuestionClickListener {
		void onAdoptQuestionClick(QuestionReplyDataListBean bean);
	}

	public interface OnItemButtonClickListener {
		void onImageClick(List<String> urls, String curUrl);
	}

}
