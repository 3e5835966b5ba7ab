/*
 * Binds the user's replies into recycled rows with avatar, name, raw creation time, plain reply
 * text, a status chosen from state (0, 1 or any other value) and up to three thumbnails. Data
 * comes in through setDatas or addDatas. getView stores a Holder in each row's tag and rebinds
 * every field on each call. Tapping a thumbnail sends all of that reply's image URLs and the
 * tapped one to an optional OnItemImageClickListener.
 */
package com.fast.easy.repair.wang.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.QuestionMyReplyBean;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionMyReplyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty so the list shows no rows until data is set; after setDatas it is the caller's
     * own list object.
     */
    private List<QuestionMyReplyBean.QuestionMyReplyDataListBean> datas;
    public interface OnItemImageClickListener {
        void onImageClick(List<String> images, String curImage);
    }
    /**
     * Null until setOnItemImageClickListener is called; taps are dropped while it is null.
     */
    private OnItemImageClickListener onItemImageClickListener;

    /**
     * The activity is used only to obtain the inflater and is not kept.
     */
    public QuestionMyReplyAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        datas = new ArrayList<QuestionMyReplyBean.QuestionMyReplyDataListBean>();
    }

    /**
     * Stores the given reference rather than a copy, then refreshes; it must not be null, since
     * getCount calls size on it.
     */
    public void setDatas(List<QuestionMyReplyBean.QuestionMyReplyDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page into the held list, which must accept addAll, then refreshes.
     */
    public void addDatas(List<QuestionMyReplyBean.QuestionMyReplyDataListBean> datas) {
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
        // Ids follow position and change when setDatas replaces the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Views are looked up only for a new row; a reused row gets its Holder back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_my_reply_adapter_layout, parent, false);

            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);

            holder.ivSolve = (ImageView) convertView.findViewById(R.id.ivSolve);
            holder.tvSolve = (TextView) convertView.findViewById(R.id.tvSolve);

            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);

            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.image3);

            // Index 0 to 2 of images maps to image1 to image3, which the thumbnail loop depends
            // on.
            holder.images.add(holder.image1);
            holder.images.add(holder.image2);
            holder.images.add(holder.image3);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final QuestionMyReplyBean.QuestionMyReplyDataListBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvDate.setText(bean.getCreate_time());
        holder.tvContent.setText(bean.getContent());
        // Both icon and text are set in each branch, so a reused row never shows the previous
        // reply's status; values other than 0 and 1 use the overdue text.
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
        // A null or empty icon URL falls back to the local head drawable, also clearing an avatar
        // left by a reused row.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), holder.icon, ImageManager.headOptions);
        } else {
            holder.icon.setImageResource(R.drawable.head);
        }

        List<QuestionMyReplyBean.QuestionMyReplyDataListImageBean> replyDataListImageBeans = bean.getImages();
        // A null or empty image list hides the whole strip.
        if (replyDataListImageBeans != null && replyDataListImageBeans.size() > 0) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // All three are hidden first so a row reused from a reply with more images shows no
            // leftover thumbnails.
            hideImages(holder);
            // Capped at three image views: 6 images give 3, and 2 give 2 with image3 left hidden.
            int maxCnt = replyDataListImageBeans.size();
            if (replyDataListImageBeans.size() > 3) {
                maxCnt = 3;
            }
            for (int i = 0; i < maxCnt; i++) {
                holder.images.get(i).setVisibility(View.VISIBLE);
                // The tag holds the URL that onClick reports as the tapped image; a null or empty
                // tag makes the tap do nothing.
                holder.images.get(i).setTag(replyDataListImageBeans.get(i).getImage());
                ImageLoader.getInstance().displayImage(replyDataListImageBeans.get(i).getImage(), holder.images.get(i), ImageManager.pictureOptions);
                holder.images.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object != null) {
                            String curImage = object.toString();
                            if (!TextUtils.isEmpty(curImage)) {
                                if (onItemImageClickListener != null) {
                                    // Passes every image URL of the reply, not only the three
                                    // shown, with the tapped URL.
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
     * Replaces any earlier listener; rows already shown use it on their next tap because the
     * handlers read the field then.
     */
    public void setOnItemImageClickListener(OnItemImageClickListener onItemImageClickListener) {
        this.onItemImageClickListener = onItemImageClickListener;
    }

    /**
     * Sets every thumbnail view to GONE; getView re-shows the ones needed.
     */
    private void hideImages(Holder holder) {
        for (ImageView imageView : holder.images) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Per-row cache of child views kept in the row's tag; images gathers image1 to image3 for
     * indexed access.
     */
    static class Holder {
        public ImageView icon;
        public TextView tvName;
        public TextView tvDate;
        public ImageView ivSolve;
        public TextView tvSolve;
        public TextView tvContent;

        public List<ImageView> images = new ArrayList<ImageView>();
        public LinearLayout imageLayout;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
    }

    /**
     * Copies getImage from each image bean, in order, into a new list.
     */
    private List<String> getImageUrls(List<QuestionMyReplyBean.QuestionMyReplyDataListImageBean> replyDataListImageBeans) {
        List<String> imageUrls = new ArrayList<String>();
        for (QuestionMyReplyBean.QuestionMyReplyDataListImageBean replyDataListImageBean : replyDataListImageBeans) {
            imageUrls.add(replyDataListImageBean.getImage());
        }
        return imageUrls;
    }
}
