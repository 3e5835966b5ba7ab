/*
 * Collects the first step of a new question and hands it to step two in a QuestionCommitBean. The
 * inputs are the question text, reward points, city and area, car brand and model, and images from
 * the gallery (at most three per pick) or from the camera. City and car type come back from picker
 * screens through onActivityResult, which stores the names as text and the ids as view tags, or
 * the brand and model in fields. enterToNextPage checks each input in turn and shakes the first
 * one that is missing. mSelectPath is the image path list that the grid shows and the bean
 * carries. When step two reports success, this screen closes too and passes RESULT_OK upward.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.MultiImageGridAdapter;
import com.fast.easy.repair.wang.bean.CarBrandBean;
import com.fast.easy.repair.wang.bean.QuestionCommitBean;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.EmojiFilter;
import com.fast.easy.repair.wang.util.FileUtil;
import com.fast.easy.repair.wang.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 发问第一步页面 添加问题
 *
 */
public class QuestionAdd1Activity extends BaseActivity implements View.OnClickListener,
        MultiImageGridAdapter.OnMultiImageAddClickListener, OnPickPhotoChoiceListener {

    private TextView btnBack;
    private TextView tvTitle;
    private EditText etContent;
    private EditText etScore;
    private ImageView ivCityArea;
    private TextView tvCity;
    private TextView tvArea;
    private TextView tvCarType;
    private TextView tvUploadTip;
    private GridView gvImage;
    private TextView btnNext;

    // Upload Gallery
    private ArrayList<String> mSelectPath;
    private Uri mCameraUri;
    private MultiImageGridAdapter multiAdapter;

    /**
     * Both stay null until the car type picker returns, and enterToNextPage will not continue
     * while either is empty.
     */
    private String brand, models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's Uri outlives a recreation, so a shot that returns to a new instance is kept.
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        setContentView(R.layout.question_add_1_activity_layout);
        initView();
        initData();
        initAction();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the Uri here is what lets onCreate restore it. Without it, a recreated instance
        // would see a null mCameraUri and drop the returned photo.
        outState.putParcelable("camera_uri", mCameraUri);
    }

    // 初始化 UI
    private void initView() {
        btnBack = (TextView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etContent = (EditText) findViewById(R.id.etContent);
        etScore = (EditText) findViewById(R.id.etScore);
        ivCityArea = (ImageView) findViewById(R.id.ivCityArea);
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvArea = (TextView) findViewById(R.id.tvArea);
        tvCarType = (TextView) findViewById(R.id.tvCarType);
        tvUploadTip = (TextView) findViewById(R.id.tvUploadTip);
        gvImage = (GridView) findViewById(R.id.gvImage);
        btnNext = (TextView) findViewById(R.id.btnNext);
    }

    // 初始化数据
    private void initData() {
        tvTitle.setText(R.string.question_add_title);
        multiAdapter = new MultiImageGridAdapter(this);
        gvImage.setAdapter(multiAdapter);
        // The list starts empty and is given to the adapter, so the grid shows no images until the
        // first pick.
        mSelectPath = new ArrayList<String>();
        multiAdapter.setDatas(mSelectPath);
    }

    // 初始化事件
    private void initAction() {
        btnBack.setOnClickListener(this);
        ivCityArea.setOnClickListener(this);
        tvCarType.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        multiAdapter.setOnMultiImageAddClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            // 返回
            finish();
        } else if (v.getId() == R.id.ivCityArea) {
            // 地区
            startActivityForResult(QuestionAddCitysActivity.createIntent(this),
                    Constant.REQUEST_ADD_QUEST_CITY);
        } else if (v.getId() == R.id.tvCarType) {
            // 车型号
            startActivityForResult(QuestionAddCarTypeActivity.createIntent(this),
                    Constant.REQUEST_ADD_QUEST_CARTYPE);
        } else if (v.getId() == R.id.btnNext) {
            // 下一步
            enterToNextPage();
        }
    }

    // 跳转到下一步
    private void enterToNextPage() {
        // 问题
        String content = etContent.getText().toString().trim();
        // Checks run in a fixed order: content, emoji in the content, points, city and area names,
        // their ids, then brand and model. Only the first failure is flagged, by shaking its view,
        // and nothing moves on until all of them pass.
        if (TextUtils.isEmpty(content)) {
            AnimUtil.doingShakeAnimation(etContent);
        } else if (EmojiFilter.containsEmoji(content)) {
            AnimUtil.doingShakeAnimation(etContent);
            ToastUtils.getInstance().showDefineToast(this, R.string.emoji_tip);
        } else {
            // 悬赏积分
            String point = etScore.getText().toString().trim();
            if (TextUtils.isEmpty(point)) {
                AnimUtil.doingShakeAnimation(etScore);
            } else {
                // 获取城市地区
                String cityName = tvCity.getText().toString().trim();
                String areaName = tvArea.getText().toString().trim();
                if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(areaName)) {
                    AnimUtil.doingShakeAnimation(ivCityArea);
                } else {
                    // 获取城市区域ID
                    String cityId = tvCity.getTag().toString();
                    String areaId = tvArea.getTag().toString();
                    if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(areaId)) {
                        AnimUtil.doingShakeAnimation(ivCityArea);
                    } else {
                        // 品牌型号
                        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(models)) {
                            AnimUtil.doingShakeAnimation(tvCarType);
                        } else {
                            // 这时候，开始跳转到第二步
                            QuestionCommitBean commitBean = new QuestionCommitBean();
                            commitBean.setContent(content);
                            commitBean.setCity_id(cityId);
                            commitBean.setArea_id(areaId);
                            commitBean.setPoint(point);
                            commitBean.setBrand(brand);
                            commitBean.setModels(models);
                            // The bean takes the current mSelectPath. An empty list makes step two
                            // save the question without uploading anything.
                            commitBean.setImages(mSelectPath);
                            // 跳转到第二步
                            startActivityForResult(
                                    QuestionAdd2Activity.createIntent(this, commitBean),
                                    Constant.REQUEST_ADD_QUESTION);
                        }
                    }
                }
            }
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, QuestionAdd1Activity.class);
        return intent;
    }

    // Multi Image Grid Adapter 接口
    @Override
    public void onMultiImageDelClick(int index) {
        // 删除某个图片，则刷新列表
        multiAdapter.removeUpdate(index);
        // After the adapter drops the image at index, its remaining values become the new contents
        // of mSelectPath, so the list sent to step two matches the grid. The upload tip reappears
        // once no image is left.
        ArrayList<String> paths = multiAdapter.getValues();
        showOrHideTipView(paths);
        // 重新刷新数据
        mSelectPath.clear();
        mSelectPath.addAll(paths);
    }

    @Override
    public void onMultiImageAddClick() {
        // 选择拍照方式
        DialogUtils.getInstance().showPickPhotoChoiceDialog(this, this);
    }

    @Override
    public void onClickGallery() {
        // Gallery picking opens the selector without its own camera tile, with a limit of 3 and
        // mode 1, and passes the current grid paths as the default selection.
        enterToPickImages(false, 3, 1);
    }

    @Override
    public void onClickCamera() {
        pickCamera();
    }

    // 拍照
    private void pickCamera() {
        // 创建文件 保存在 mCameraUri 中
        File file = new File(Constant.DIR_UPLOAD_IMAGE);
        // The upload folder is created on demand because onDestroy of this screen, and of step two
        // after a save, deletes it.
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = FileUtil.creatPickCameraImageFileName();
        // The capture URI is kept in a field. With EXTRA_OUTPUT set, the returned intent carries
        // no path, so REQUEST_PICK_CAMERA reads the file location from here.
        mCameraUri = Uri.fromFile(new File(Constant.DIR_UPLOAD_IMAGE, fileName));
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // 跳转到拍照界面
        startActivityForResult(intent, Constant.REQUEST_PICK_CAMERA);
    }

    // 选择图库
    private void enterToPickImages(boolean showCamera, int maxNum, int selectedMode) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", showCamera);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxNum);
        // 选择模式
        intent.putExtra("select_count_mode", selectedMode);
        // 默认选择
        ArrayList<String> paths = multiAdapter.getValues();
        // The existing paths go in as the default selection because a gallery result replaces
        // mSelectPath entirely rather than adding to it.
        if (paths != null && paths.size() > 0) {
            intent.putExtra("default_list", paths);
        }
        startActivityForResult(intent, Constant.REQUEST_MULTI_IMAGE);
    }

    private void showOrHideTipView(List<String> paths) {
        // A null or empty list shows the upload tip; any image hides it.
        if (paths != null && paths.size() > 0) {
            tvUploadTip.setVisibility(View.GONE);
        } else {
            tvUploadTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current values untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.REQUEST_MULTI_IMAGE) {
                // 选择图片 返回的图片路径
                mSelectPath = data
                        .getStringArrayListExtra("select_result");
                multiAdapter.setDatas(mSelectPath);
                showOrHideTipView(mSelectPath);
            } else if (requestCode == Constant.REQUEST_PICK_CAMERA) {
                // 拍照返回的路径
                if (mCameraUri != null) {
                    // getPath turns the file Uri built in pickCamera back into the plain file path
                    // that the grid and the later upload use.
                    mSelectPath.add(mCameraUri.getPath());
                    multiAdapter.setDatas(mSelectPath);
                    showOrHideTipView(mSelectPath);
                }
            } else if (requestCode == Constant.REQUEST_ADD_QUEST_CITY) {
                Bundle bundle = data.getExtras();
                tvCity.setText(bundle.getString("CityName"));
                tvArea.setText(bundle.getString("AreaName"));
                // The names go to the text views for display and the ids to their tags, which
                // enterToNextPage reads back later.
                tvCity.setTag(bundle.getInt("CityId"));
                tvArea.setTag(bundle.getInt("AreaId"));
            } else if (requestCode == Constant.REQUEST_ADD_QUEST_CARTYPE) {
                CarBrandBean.CarBrandDataModelBean carModel = (CarBrandBean.CarBrandDataModelBean) data
                        .getExtras().getSerializable("CarTypeModel");
                brand = carModel.getParent_name();
                models = carModel.getModels();
                // brand and models are kept separately for the bean, while the label joins them
                // with one space.
                tvCarType.setText(brand + " " + models);
            } else if (requestCode == Constant.REQUEST_ADD_QUESTION) {
                // Step two reported a saved question, so this step also closes and forwards
                // RESULT_OK to the screen that started it.
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Removes the upload folder, which holds the camera shots, whenever this step is
        // destroyed, whether or not the question was sent.
        FileUtil.deleteFile(Constant.DIR_UPLOAD_IMAGE);
        super.onDestroy();
    }
}
