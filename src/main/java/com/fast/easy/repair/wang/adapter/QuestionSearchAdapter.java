/*
 * Fills a list of searched questions. Each row shows the asker's name and avatar, the question
 * text led by a score icon and the point value, the city, area and time, the reply count, and a
 * solve state that decides whether the go-answer button is active. Up to three thumbnails are
 * shown from the question's images. Every tap is handed to an optional OnItemButtonClickListener
 * together with the row's bean or image URLs, read from view tags set at bind time. setDatas
 * replaces the backing list, addDatas appends a page to it, and both redraw the list.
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
import com.fast.easy.repair.wang.bean.QuestionSearchBean;
import com.fast.easy.repair.wang.util.DateUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionSearchAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<QuestionSearchBean.QuestionSearchDataListBean> datas;
    private OnItemButtonClickListener onItemButtonClickListener;

    public QuestionSearchAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object, so later addDatas calls append into it.
     */
    public void setDatas(List<QuestionSearchBean.QuestionSearchDataListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows and redraws.
     */
    public void addDatas(List<QuestionSearchBean.QuestionSearchDataListBean> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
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
            // The three thumbnail views are gathered once, at inflation, so the bind loop and
            // hideImages can address them by index; each Holder therefore always has exactly
            // three.
            holder.images.add(holder.image1);
            holder.images.add(holder.image2);
            holder.images.add(holder.image3);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final QuestionSearchBean.QuestionSearchDataListBean data = datas.get(position);
        holder.tvName.setText(data.getName());
        // The question text is built as a span: the score icon bitmap at 40 by 40, then the point
        // value padded with spaces in a fixed colour, then the plain content.
        final SimplifySpanBuild spanBuild = new SimplifySpanBuild(mContext, holder.tvQuestion);
        SpecialImageUnit imageUnit = new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.question_list_score_icon), 40, 40).
                setGravity(2);
        spanBuild.appendSpecialUnit(imageUnit).appendSpecialUnit(new SpecialTextUnit(" " + String.valueOf(data.getPoint()) + " ", 0xFFFF9000)).
                appendNormalText(data.getContent());
        holder.tvQuestion.setText(spanBuild.build());
        // When DateUtils.getStandardDay accepts the creation time, it is shown as stored;
        // otherwise it is shown as DateUtils.getAudioComtDate formats it. Either way it fills the
        // same location format with the city and area names.
        if (DateUtils.getStandardDay(data.getCreate_time())) {
            holder.tvLocation.setText(mContext.getString(R.string.question_list_location_format, data.getCity_name(), data.getArea_name(), data.getCreate_time()));
        } else {
            holder.tvLocation.setText(mContext.getString(R.string.question_list_location_format, data.getCity_name(), data.getArea_name(), DateUtils.getAudioComtDate(data.getCreate_time())));
        }
        holder.tvAnswerCnt.setText(mContext.getString(R.string.question_list_text_answer_cnt, data.getReplys()));
        // State 0 shows the solved icon and text and disables go-answer. State 1 shows unsolved
        // and enables it. Any other value shows the unsolved icon with the overdue text and
        // disables it.
        if (data.getState() == 0) {
            holder.ivSolve.setImageResource(R.drawable.question_list_solve);
            holder.tvSolve.setText(R.string.question_list_text_solve);
            holder.tvGoAnswer.setEnabled(false);
        } else if (data.getState() == 1) {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_no_solve);
            holder.tvGoAnswer.setEnabled(true);
            // The bean is put on the button's tag and read back when it is clicked, so a recycled
            // row reports the record it currently shows, not the one it was inflated for.
            holder.tvGoAnswer.setTag(data);
            holder.tvGoAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemButtonClickListener != null) {
                        QuestionSearchBean.QuestionSearchDataListBean bean = (QuestionSearchBean.QuestionSearchDataListBean) v.getTag();
                        onItemButtonClickListener.onItemGoAnswerButtonClick(bean);
                    }
                }
            });
        } else {
            holder.ivSolve.setImageResource(R.drawable.question_list_no_solve);
            holder.tvSolve.setText(R.string.question_list_text_overdue);
            holder.tvGoAnswer.setEnabled(false);
        }
        // An empty icon URL falls back to the default head drawable, which also clears an avatar
        // left over in a recycled row.
        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageLoader.getInstance().displayImage(data.getIcon(), holder.ivIcon, ImageManager.headOptions);
        } else {
            holder.ivIcon.setImageResource(R.drawable.head);
        }
        // The reply-count button is bound in every state, unlike go-answer, so the replies can be
        // opened whatever the solve state.
        holder.tvAnswerCnt.setTag(data);
        holder.tvAnswerCnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemButtonClickListener != null) {
                    QuestionSearchBean.QuestionSearchDataListBean bean = (QuestionSearchBean.QuestionSearchDataListBean) v.getTag();
                    onItemButtonClickListener.onItemAnswerCntButtonClick(bean);
                }
            }
        });
        // Thumbnails are capped at three: five images show three, and two images show image1 and
        // image2 with image3 hidden. hideImages runs first so that a recycled row that showed
        // three does not keep extras.
        final List<QuestionSearchBean.QuestionSearchDataListImageBean> images = data.getImages();
        if (images != null && images.size() > 0) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            hideImages(holder);
            int size = images.size();
            if (images.size() > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                holder.images.get(i).setVisibility(View.VISIBLE);
                // Each thumbnail's tag holds its own URL. On tap, the listener receives every URL
                // of the question (even past the third) plus the tapped one.
                holder.images.get(i).setTag(images.get(i).getImage());
                ImageLoader.getInstance().displayImage(images.get(i).getImage(), holder.images.get(i), ImageManager.pictureOptions);
                holder.images.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag != null) {
                            String curUrl = tag.toString();
                            if (!TextUtils.isEmpty(curUrl) && onItemButtonClickListener != null) {
                                onItemButtonClickListener.onImageClick(getImageUrls(data.getImages()), curUrl);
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
     * Hides all three thumbnail views before the bind loop turns back on only the ones in use.
     */
    private void hideImages(Holder holder) {
        for (ImageView imageView : holder.images) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the order of the images and includes all of them, e.g. five image beans give five
     * URLs.
     */
    private List<String> getImageUrls(List<QuestionSearchBean.QuestionSearchDataListImageBean> images) {
        List<String> urls = new ArrayList<>();
        for (QuestionSearchBean.QuestionSearchDataListImageBean image : images) {
            urls.add(image.getImage());
        }
        return urls;
    }

    /**
     * Holds the row's looked-up views. The images list is filled in getView from image1 to image3
     * in order.
     */
    static class Holder {
        ImageView ivIcon;
        TextView tvName;
        ImageView ivSolve;
        TextView tvSolve;
        TextView tvQuestion;
        TextView tvLocation;
        Button tvAnswerCnt;
        Button tvGoAnswer;
        LinearLayout imageLayout;
        List<ImageView> images = new ArrayList<>();
        ImageView image1;
        ImageView image2;
        ImageView image3;
    }

    /**
     * The receiver for the row taps: the go-answer button, the reply-count button, and a thumbnail
     * with the full URL list.
     */
    public interface OnItemButtonClickListener {
        void onItemGoAnswerButtonClick(QuestionSearchBean.QuestionSearchDataListBean data);

        void onItemAnswerCntButtonClick(QuestionSearchBean.QuestionSearchDataListBean data);

        void onImageClick(List<String> urls, String curUrl);
    }

    public OnItemButtonClickListener getOnItemButtonClickListener() {
        return onItemButtonClickListener;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }
}
