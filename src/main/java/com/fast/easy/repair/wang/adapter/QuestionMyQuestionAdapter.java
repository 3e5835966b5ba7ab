/*
 * Binds the current user's questions into recycled rows showing avatar, name, a score-led question
 * line, a location line with a converted time, the raw creation time, a reply count, a status
 * chosen from state (0, 1 or any other value) and up to three thumbnails. Data arrives through
 * setDatas or addDatas. getView keeps a Holder in each row's tag and rebinds all fields on each
 * call. The only interaction is tapping a thumbnail, which reports all of the item's image URLs
 * and the tapped one to an optional OnItemImageClickListener.
 */
package com.fast.easy.repair.wang.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class QuestionMyQuestionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 until data is set; after setDatas it is the caller's own
     * list object.
     */
    private List<QuestionListBean.QuestionListDataListBean> datas;

    public interface OnItemImageClickListener {
        void onImageClick(List<String> images, String curImage);
    }

    /**
     * Null until setOnItemImageClickListener is called; thumbnail taps are dropped while it is
     * null.
     */
    private OnItemImageClickListener onItemImageClickListener;

    public QuestionMyQuestionAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<QuestionListBean.QuestionListDataListBean>();
    }

    /**
     * Keeps the given reference rather than a copy, then refreshes; it must not be null, since
     * getCount calls size on it.
     */
    public void setDatas(List<QuestionListBean.QuestionListDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends another page into the held list, which must accept addAll, then refreshes.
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
        // Ids follow position and so change when setDatas replaces the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Views are looked up only for a freshly inflated row; a recycled row returns its Holder
        // from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_my_question_adapter_layout, parent, false);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

            holder.ivSolve = (ImageView) convertView.findViewById(R.id.ivSolve);
            holder.tvSolve = (TextView) convertView.findViewById(R.id.tvSolve);

            holder.tvQuestion = (TextView) convertView.findViewById(R.id.tvQuestion);

            holder.tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);
            holder.tvAnswerCnt = (TextView) convertView.findViewById(R.id.tvAnswerCnt);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);

            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.image3);

            // The order fixes images index 0 to 2 as image1 to image3 for the thumbnail loop.
            holder.images.add(holder.image1);
            holder.images.add(holder.image2);
            holder.images.add(holder.image3);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final QuestionListBean.QuestionListDataListBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());

        // The question line is score icon, then the point padded with spaces as a coloured unit,
        // then the content; point 10 and content "Door" give icon, " 10 ", "Door".
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(mContext, holder.tvQuestion);
        simplifySpanBuild.appendSpecialUnit(new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.question_list_score_icon), 40, 40).setGravity(2))
                .appendSpecialUnit(new SpecialTextUnit(" " + String.valueOf(bean.getPoint()) + " ", 0xffff9000))
                .appendNormalText(bean.getContent());
        holder.tvQuestion.setText(simplifySpanBuild.build());

        // Here create_time always goes through DateUtils.getAudioComtDate for the location line,
        // while tvDate below shows the same value unchanged.
        holder.tvLocation.setText(mContext.getString(R.string.question_list_location_format, bean.getCity(), bean.getArea(), DateUtils.getAudioComtDate(bean.getCreate_time())));
        // Each branch sets both icon and text so no status survives recycling; any state other
        // than 0 or 1 uses the overdue text with the no-solve icon.
        if (bean.getState() == 0) {
            holder.ivSolve.setImageResource(R.drawable.question_list_solve);
            holder.tvSolve.setText(R.string.question_list_text_solve);
        } else if (bean.getState() == 1) {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_no_solve);
        } else {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_overdue);
        }

        // A null or empty icon URL shows the local head drawable instead, replacing any earlier
        // avatar on a reused row.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), holder.ivIcon, ImageManager.headOptions);
        } else {
            holder.ivIcon.setImageResource(R.drawable.head);
        }

        holder.tvAnswerCnt.setText(mContext.getString(R.string.question_my_question_answer_cnt, bean.getReplys()));
        holder.tvDate.setText(bean.getCreate_time());

        List<QuestionListBean.QuestionListDataListImageBean> imageBeans = bean.getImages();
        // A null or empty image list hides the whole strip.
        if (imageBeans != null && imageBeans.size() > 0) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // Hiding all three first stops a reused row from keeping thumbnails beyond this item's
            // count.
            hideImages(holder);
            // Caps the count at the three image views: 4 images give 3, and 1 image gives 1 with
            // image2 and image3 left hidden.
            int maxCnt = imageBeans.size();
            if (imageBeans.size() > 3) {
                maxCnt = 3;
            }
            for (int i = 0; i < maxCnt; i++) {
                holder.images.get(i).setVisibility(View.VISIBLE);
                // The tag carries the URL that onClick reports as the tapped image; a null or
                // empty tag means the tap is ignored.
                holder.images.get(i).setTag(imageBeans.get(i).getImage());
                ImageLoader.getInstance().displayImage(imageBeans.get(i).getImage(), holder.images.get(i), ImageManager.pictureOptions);
                holder.images.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object != null) {
                            String curImage = object.toString();
                            if (!TextUtils.isEmpty(curImage)) {
                                if (onItemImageClickListener != null) {
                                    // Sends every image URL of the item, including those beyond
                                    // the three shown, together with the tapped URL.
                                    onItemImageClickListener.onImageClick(getImageUrls(bean.getImages()), curImage);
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
     * Sets all three image views to GONE before getView shows the ones in use.
     */
    private void hideImages(Holder holder) {
        for (ImageView imageView : holder.images) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Per-row view cache stored in the row's tag; images lists image1 to image3 for indexed
     * access.
     */
    static class Holder {
        public ImageView ivIcon;
        public TextView tvName;
        public ImageView ivSolve;
        public TextView tvSolve;
        public TextView tvQuestion;
        public TextView tvLocation;
        public TextView tvAnswerCnt;
        public TextView tvDate;
        public List<ImageView> images = new ArrayList<ImageView>();
        public LinearLayout imageLayout;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
    }

    /**
     * Replaces any earlier listener; existing rows use it on their next tap because the handlers
     * read the field then.
     */
    public void setOnItemImageClickListener(OnItemImageClickListener onItemImageClickListener) {
        this.onItemImageClickListener = onItemImageClickListener;
    }

    /**
     * Copies getImage from each bean, in order, into a new list.
     */
    private List<String> getImageUrls(List<QuestionListBean.QuestionListDataListImageBean> questionListDataListImageBeans) {
        List<String> imageUrls = new ArrayList<String>();
        for (QuestionListBean.QuestionListDataListImageBean questionListDataListImageBean : questionListDataListImageBeans) {
            imageUrls.add(questionListDataListImageBean.getImage());
        }
        return imageUrls;
    }
}
