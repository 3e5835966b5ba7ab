/*
 * Acts as the entry screen of the question section: it inflates the layout, wires its buttons to
 * one click handler and routes each tap to another screen. onCreate runs initView, initData and
 * initAction in that order, because the later two use the views that initView looks up. The eight
 * menu buttons all open the same list screen and differ only in the label string they pass. The
 * three top buttons open the asking, waiting and personal question screens, and the personal one
 * sits behind a login check.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.ResourceUtil;

/**
 * 问答界面
 *
 */
public class QuestionActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnBack;
    private TextView tvTitle;
    private ImageView btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_layout);
        initView();
        initData();
        initAction();
    }

    // 初始化 View
    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnSearch = (ImageView) findViewById(R.id.btnSearch);
        // 第一组功能按钮
        View btnTop1 = findViewById(R.id.btnTop1);
        View btnTop2 = findViewById(R.id.btnTop2);
        View btnTop3 = findViewById(R.id.btnTop3);
        // Registering this activity on each button sends every tap into onClick, which tells the
        // buttons apart by view id.
        btnTop1.setOnClickListener(this);
        btnTop2.setOnClickListener(this);
        btnTop3.setOnClickListener(this);
        // 第二组功能按钮
        View tvBtn1 = findViewById(R.id.tvBtn1);
        View tvBtn2 = findViewById(R.id.tvBtn2);
        View tvBtn3 = findViewById(R.id.tvBtn3);
        View tvBtn4 = findViewById(R.id.tvBtn4);
        View tvBtn5 = findViewById(R.id.tvBtn5);
        View tvBtn6 = findViewById(R.id.tvBtn6);
        View tvBtn7 = findViewById(R.id.tvBtn7);
        View tvBtn8 = findViewById(R.id.tvBtn8);
        tvBtn1.setOnClickListener(this);
        tvBtn2.setOnClickListener(this);
        tvBtn3.setOnClickListener(this);
        tvBtn4.setOnClickListener(this);
        tvBtn5.setOnClickListener(this);
        tvBtn6.setOnClickListener(this);
        tvBtn7.setOnClickListener(this);
        tvBtn8.setOnClickListener(this);

        TextView tvBotTip = (TextView) findViewById(R.id.tvBotTip);
        // The footer text comes from app config under the key bbs_info. When it is null or empty
        // the view is set to GONE so it takes no space; otherwise it shows the text.
        String botTip = ResourceUtil.getAppConfigByKey(this, "bbs_info");
        if (!TextUtils.isEmpty(botTip)) {
            tvBotTip.setText(botTip);
            tvBotTip.setVisibility(View.VISIBLE);
        } else {
            tvBotTip.setVisibility(View.GONE);
        }
    }

    // 初始化 数据
    private void initData() {
        tvTitle.setText(R.string.question_title);
        btnSearch.setVisibility(View.VISIBLE);
    }

    // 初始化 事件
    private void initAction() {
        // btnBack and btnSearch get their listeners only here, after initView has assigned the
        // fields; run any earlier, these calls would hit null fields.
        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            // 返回
            finish();
        } else if (v.getId() == R.id.btnSearch) {
            // 搜索
            startActivity(QuestionSearchActivity.createIntent(this));
        } else if (v.getId() == R.id.tvBtn1) {
            // Each menu button resolves its label resource to text and hands it to the list
            // screen; tvBtn1, for example, passes the text of question_bot_menu_text_1.
            enterToQuestionListPage(R.string.question_bot_menu_text_1);
        } else if (v.getId() == R.id.tvBtn2) {
            enterToQuestionListPage(R.string.question_bot_menu_text_2);
        } else if (v.getId() == R.id.tvBtn3) {
            enterToQuestionListPage(R.string.question_bot_menu_text_3);
        } else if (v.getId() == R.id.tvBtn4) {
            enterToQuestionListPage(R.string.question_bot_menu_text_4);
        } else if (v.getId() == R.id.tvBtn5) {
            enterToQuestionListPage(R.string.question_bot_menu_text_5);
        } else if (v.getId() == R.id.tvBtn6) {
            enterToQuestionListPage(R.string.question_bot_menu_text_6);
        } else if (v.getId() == R.id.tvBtn7) {
            enterToQuestionListPage(R.string.question_bot_menu_text_7);
        } else if (v.getId() == R.id.tvBtn8) {
            enterToQuestionListPage(R.string.question_bot_menu_text_8);
        } else if (v.getId() == R.id.btnTop1) {
            // 跳转到发问页面
            startActivityForResult(QuestionAdd1Activity.createIntent(this), Constant.REQUEST_ADD_QUESTION);
        } else if (v.getId() == R.id.btnTop2) {
            // 跳转到 等待回答页面
            startActivity(QuestionWaitActivity.createIntent(this));
        } else if (v.getId() == R.id.btnTop3) {
            // 跳转到我的问题页面
            if (!AccountUtil.isLogin(this)) {
                // Without a login the tap opens the login screen instead, and this handler does
                // not reopen the personal page afterwards.
                startActivity(LoginActivity.createIntent(this));
            } else {
                startActivity(QuestionMyActivity.createIntent(this));
            }
        }
    }

    /**
     * moduleId is a string resource id, not a module number: the list screen receives its resolved
     * text, along with a fixed false flag.
     */
    private void enterToQuestionListPage(int moduleId) {
        // 跳转到问题列表页
        startActivity(QuestionListActivity.createIntent(this, getString(moduleId), false));
    }

    /**
     * Callers open this screen through this factory; it adds no extras, so the page needs no
     * input.
     */
    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionActivity.class);
        return intent;
    }

    /**
     * Only delegates to super. The RESULT_OK that the question flow sends back for
     * REQUEST_ADD_QUESTION does not refresh anything on this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
