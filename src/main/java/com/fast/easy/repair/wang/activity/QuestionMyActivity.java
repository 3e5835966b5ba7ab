/*
 * Shows a personal question summary screen. A percentage is fetched once from the myRight endpoint
 * into tvCainalv; a point total and an icon are read from the locally stored user; and three
 * clickable views open further activities. tvCainalv starts at 0% in initData and is replaced only
 * when the response parses with code 0, so a failed request leaves the placeholder. The point text
 * and icon are not set when no stored user is found.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.QuestionMyLogic;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.view.MaterialRippleLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;

/**
 * <h1>我的问答</h1>
 */
public class QuestionMyActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnBack;
    private TextView tvTitle;

    private ImageView ivIcon;
    private TextView tvCainalv;
    private TextView tvCaifuzhi;
    private TextView tvSeeDetail;

    private TextView btnTiwen;
    private TextView btnHuida;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_my_activity_layout);
        this.initView();
        this.initData();
        this.initAction();
        this.requestCainalv();
    }

    private void initView() {
        this.btnBack = (TextView) this.findViewById(R.id.btnBack);
        this.tvTitle = (TextView) this.findViewById(R.id.tvTitle);

        this.ivIcon = (ImageView) this.findViewById(R.id.ivIcon);
        this.tvCainalv = (TextView) this.findViewById(R.id.tvCainalv);
        this.tvCaifuzhi = (TextView) this.findViewById(R.id.tvCaifuzhi);
        this.tvSeeDetail = (TextView) this.findViewById(R.id.tvSeeDetail);

        this.btnTiwen = (TextView) this.findViewById(R.id.btnTiwen);
        this.btnHuida = (TextView) this.findViewById(R.id.btnHuida);

        // 水波纹
        View[] views = new View[] {
            this.btnTiwen, this.btnHuida
        };
        // Applied to each of the two buttons: a white background, an opaque light-grey ripple
        // drawn at 0.3 alpha, and hover ripple turned on.
        for (View view : views) {
            MaterialRippleLayout.on(view).rippleBackground(Color.WHITE).rippleColor(Color.argb(255, 192, 192, 192))
                    .rippleAlpha(0.3f).rippleHover(true).create();
        }
    }

    private void initData() {
        this.tvTitle.setText(R.string.question_my_title);
        // Placeholder value that stays on screen unless parseCainalv overwrites it.
        this.tvCainalv.setText(this.getString(R.string.question_my_cainalv_format, "0%"));
        UserBean user = SerialManager.getUserBean(this);
        if (user != null) {
            // The point value is wrapped in a font tag and rendered through Html.fromHtml, so only
            // the number appears in orange inside the formatted string.
            this.tvCaifuzhi.setText(Html.fromHtml(this.getString(R.string.question_my_caifuzhi_format, "<font color='#FF9100'>"
                    + user.getBean().getPoint() + "</font>")));
            ImageLoader.getInstance().displayImage(user.getBean().getIcon_url(), this.ivIcon, ImageManager.headOptions);
        }
    }

    private void initAction() {
        this.btnBack.setOnClickListener(this);
        this.tvSeeDetail.setOnClickListener(this);
        this.btnTiwen.setOnClickListener(this);
        this.btnHuida.setOnClickListener(this);
    }

    private void requestCainalv() {
        String url = Constant.URL_BASE + "/bbs/myRight";
        RequestParams params = new RequestParams();
        // Sends an empty parameter set to the myRight endpoint.
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Unlike the list screens, the status code is not checked here; any non-null body
                // is parsed.
                if (responseBody != null) {
                    parseCainalv(new String(responseBody));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

        });
    }

    private void parseCainalv(String result) {
        ComonBean bean = QuestionMyLogic.parseCainalv(result);
        if (bean != null) {
            if (bean.getCode() == 0) {
                // The server data gets a percent sign appended before formatting; for example, a
                // data value of 75 is shown as 75%.
                this.tvCainalv.setText(this.getString(R.string.question_my_cainalv_format, bean.getData() + "%"));
            }
        }
    }

    /**
     * Routes each of the four views registered in initAction; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            this.finish();
        } else if (v.getId() == R.id.btnTiwen) {
            this.startActivity(QuestionMyQuestionActivity.createIntent(this));
        } else if (v.getId() == R.id.btnHuida) {
            this.startActivity(QuestionMyReplyActivity.createIntent(this));
        } else if (v.getId() == R.id.tvSeeDetail) {
            this.startActivity(QuestionMySeeDetailActivity.createIntent(this));
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionMyActivity.class);
        return intent;
    }

}
