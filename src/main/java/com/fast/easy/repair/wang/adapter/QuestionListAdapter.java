/*
 * Binds a list of question entries into recycled rows, each showing the asker's avatar and name, a
 * question line led by a score icon and point value, a location and time line, a reply count, a
 * status chosen from state (0, 1 or any other value) and up to three thumbnails. Callers fill the
 * list with setDatas or addDatas and register one OnItemButtonClickListener. getView keeps each
 * row's Holder in the view tag and rebinds every field on every call. The reply-count button, the
 * answer button (live only for state 1) and the thumbnails pass their clicks to that listener, and
 * clicks do nothing while it is unset.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionListBean;
import com.fast.easy.repair.wang.util.DateUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    /**
     * Kept for resources, formatted strings and the span builder inside getView.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives; after setDatas it is
     * the caller's own list object.
     */
    private List<QuestionListBean.QuestionListDataListBean> datas;

    /**
     * One callback per clickable part of a row: the two buttons get the row's bean, and image taps
     * get all of the item's image URLs plus the tapped one.
     */
    public interface OnItemButtonClickListener {
        void onItemGoAnswerButtonClick(QuestionListBean.QuestionListDataListBean questionListDataListBean);

        void onItemAnswerCntButtonClick(QuestionListBean.QuestionListDataListBean questionListDataListBean);

        void onImageClick(List<String> images, String curImage);
    }

    /**
     * Null until setOnItemButtonClickListener is called; every click handler checks it and drops
     * the click while it is null.
     */
    private OnItemButtonClickListener onItemButtonClickListener;

    public QuestionListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<QuestionListBean.QuestionListDataListBean>();

    }

    /**
     * Stores the given reference rather than a copy, then refreshes. It must not be null, since
     * getCount calls size on it.
     */
    public void setDatas(List<QuestionListBean.QuestionListDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page and refreshes; the held list must accept addAll, which the initial
     * ArrayList does but which after setDatas depends on the caller's list.
     */
    public void addDatas(List<QuestionListBean.QuestionListDataListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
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
        // Ids follow position, so they change when setDatas replaces or reorders entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Child views are looked up only for a newly inflated row; a recycled row brings its
        // Holder back through the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_list_adapter_layout, parent, false);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

            holder.ivSolve = (ImageView) convertView.findViewById(R.id.ivSolve);
            holder.tvSolve = (TextView) convertView.findViewById(R.id.tvSolve);

            holder.tvQuestion = (TextView) convertView.findViewById(R.id.tvQuestion);

            holder.tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);
            holder.tvAnswerCnt = (Button) convertView.findViewById(R.id.tvAnswerCnt);
            holder.tvGoAnswer = (Button) convertView.findViewById(R.id.tvGoAnswer);

            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.image3);

            // This order maps index 0, 1, 2 of images to image1, image2, image3, which the
            // thumbnail loop relies on.
            holder.images.add(holder.image1);
            holder.images.add(holder.image2);
            holder.images.add(holder.image3);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final QuestionListBean.QuestionListDataListBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());

        // The question text is built as score icon, then the point padded with spaces as a
        // coloured text unit, then the content; point 5 and content "Leak" give icon, " 5 ",
        // "Leak".
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(mContext, holder.tvQuestion);
        simplifySpanBuild.appendSpecialUnit(new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.question_list_score_icon), 40, 40).setGravity(2))
                .appendSpecialUnit(new SpecialTextUnit(" " + String.valueOf(bean.getPoint()) + " ", 0xffff9000))
                .appendNormalText(bean.getContent());
        holder.tvQuestion.setText(simplifySpanBuild.build());

        // When DateUtils.getStandardDay returns true for create_time, the raw string fills the
        // time slot; otherwise it is first passed through DateUtils.getAudioComtDate. Both
        // branches use the same format with city, area and time.
        if (DateUtils.getStandardDay(bean.getCreate_time())) {
            holder.tvLocation.setText(mContext.getString(R.string.question_list_location_format, bean.getCity(), bean.getArea(), bean.getCreate_time()));
        } else {
            holder.tvLocation.setText(mContext.getString(R.string.question_list_location_format, bean.getCity(), bean.getArea(), DateUtils.getAudioComtDate(bean.getCreate_time())));
        }

        holder.tvAnswerCnt.setText(mContext.getString(R.string.question_list_text_answer_cnt, bean.getReplys()));

        // Every branch sets both icon and text, so a recycled row never keeps the previous item's
        // status. Only state 1 enables the answer button and installs its handler; state 0 and all
        // other values disable it.
        if (bean.getState() == 0) {
            holder.ivSolve.setImageResource(R.drawable.question_list_solve);
            holder.tvSolve.setText(R.string.question_list_text_solve);
            holder.tvGoAnswer.setEnabled(false);
        } else if (bean.getState() == 1) {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_no_solve);
            holder.tvGoAnswer.setEnabled(true);
            // The bean rides on the button's tag and is read back in onClick, so the callback
            // receives whichever bean this row was last bound to.
            holder.tvGoAnswer.setTag(bean);
            holder.tvGoAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemButtonClickListener != null) {
                        QuestionListBean.QuestionListDataListBean tmpBean = (QuestionListBean.QuestionListDataListBean) v.getTag();
                        onItemButtonClickListener.onItemGoAnswerButtonClick(tmpBean);
                    }
                }
            });
        } else {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_overdue);
            holder.tvGoAnswer.setEnabled(false);
        }

        // A null or empty icon URL falls back to the local head drawable, which also replaces any
        // avatar left over from a recycled row.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), holder.ivIcon, ImageManager.headOptions);
        } else {
            holder.ivIcon.setImageResource(R.drawable.head);
        }

        // The reply-count button is wired for every state, unlike the answer button.
        holder.tvAnswerCnt.setTag(bean);
        holder.tvAnswerCnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemButtonClickListener != null) {
                    QuestionListBean.QuestionListDataListBean tmpBean = (QuestionListBean.QuestionListDataListBean) v.getTag();
                    onItemButtonClickListener.onItemAnswerCntButtonClick(tmpBean);
                }
            }
        });

        List<QuestionListBean.QuestionListDataListImageBean> imageBeans = bean.getImages();
        // A null or empty image list hides the whole image strip.
        if (imageBeans != null && imageBeans.size() > 0) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // All three thumbnails are hidden first, so slots past this item's count stay hidden
            // when the row was last used for an item with more images.
            hideImages(holder);
            // The loop is capped at the three image views: 5 images give maxCnt 3, while 2 images
            // give 2 and leave image3 hidden.
            int maxCnt = imageBeans.size();
            if (imageBeans.size() > 3) {
                maxCnt = 3;
            }
            for (int i = 0; i < maxCnt; i++) {
                holder.images.get(i).setVisibility(View.VISIBLE);
                // The URL stored in the tag is what onClick reads as the tapped image; a null or
                // empty tag is ignored on click.
                holder.images.get(i).setTag(imageBeans.get(i).getImage());
                ImageLoader.getInstance().displayImage(imageBeans.get(i).getImage(), holder.images.get(i), ImageManager.pictureOptions);
                holder.images.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object != null) {
                            String curImage = object.toString();
                            if (!TextUtils.isEmpty(curImage)) {
                                if (onItemButtonClickListener != null) {
                                    // Sends the URLs of all the item's images, not only the three
                                    // shown; with 5 images and the second tapped, the listener
                                    // gets 5 URLs and the second URL as curImage.
                                    onItemButtonClickListener.onImageClick(getImageUrls(bean.getImages()), curImage);
                                }
                            }
                        }
                    }
                });
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sets every view in holder.images to GONE; getView makes the needed ones visible again right
     * after.
     */
    private void hideImages(Holder holder) {
        for (ImageView imageView : holder.images) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Per-row cache of child views stored in the row's tag; image1 to image3 are also collected in
     * images for indexed access.
     */
    static class Holder {
        public ImageView ivIcon;
        public TextView tvName;
        public ImageView ivSolve;
        public TextView tvSolve;
        public TextView tvQuestion;
        public TextView tvLocation;
        public Button tvAnswerCnt;
        public Button tvGoAnswer;
        public List<ImageView> images = new ArrayList<ImageView>();
        public LinearLayout imageLayout;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
    }

    /**
     * Copies getImage from each bean, in order, into a new list; callers pass the item's full
     * image list.
     */
    private List<String> getImageUrls(List<QuestionListBean.QuestionListDataListImageBean> questionListDataListImageBeans) {
        List<String> imageUrls = new ArrayList<String>();
        for (QuestionListBean.QuestionListDataListImageBean questionListDataListImageBean : questionListDataListImageBeans) {
            imageUrls.add(questionListDataListImageBean.getImage());
        }
        return imageUrls;
    }

    /**
     * Replaces any earlier listener; existing rows use the new one on their next click because the
     * handlers read the field at click time.
     */
    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }
}
