/*
 * Collects an installation report for one order (a text description, a hexiao code and one photo)
 * and submits it in two network steps. A photo comes from the gallery or camera, and
 * pickPhotoResult turns it into a local file path. The hexiao button posts the code, and a success
 * sets isHasHeXiao. Submitting needs a login, non-empty text and isHasHeXiao true. It then uploads
 * the file in UploadAsyncTask, takes the returned image URL and posts it with the order id,
 * platform and text through saveInstall. The "platform" extra picks the cyy or kyx endpoints, and
 * a final success returns RESULT_OK and finishes.
 */
package com.fast.easy.repair.wang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.upload.FileUpload;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.FileSizeUtil;
import com.fast.easy.repair.wang.util.FileUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.apache.http.Header;

public class OrderInstallActivity extends BaseActivity implements View.OnClickListener,OnPickPhotoChoiceListener{

	/**
	 * Both come from the extras written by createIntent; only the exact value "cyy" switches to
	 * the cyy endpoints, and any other value, null included, uses the kyx ones.
	 */
	private String orderId;
	private String platform;
	
	private TextView btnBack;
	private TextView tvTitle;
	
	private EditText etInput;  // 提交的文字描述
	private EditText etHexiao;  // 核销码
	private ImageView ivUpload;  // 上传图片
	/**
	 * Set true only by parseConsumeApp on a server code of 0 and reset to false by any failed
	 * attempt; it gates submission in onClick and makes finishByUser ask before leaving.
	 */
	private boolean isHasHeXiao;  // 是否已经核销
	
	// 图片上传
	private Uri mCameraUri;
	/**
	 * Local file of the last successfully picked photo; it stays null until one succeeds, and
	 * uploadImageFile then shows a dialog instead of uploading.
	 */
	private String uploadFilePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		orderId = getIntent().getStringExtra("orderId");
		platform = getIntent().getStringExtra("platform");
		// The camera's Uri outlives a recreation, so a shot that returns to a new instance is kept.
		if (savedInstanceState != null) {
			mCameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		
		setContentView(R.layout.order_install_activity_layout);
		initView();
		initData();
		initAction();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", mCameraUri);
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		
		ivUpload = (ImageView) findViewById(R.id.ivUpload);
		ivUpload.setOnClickListener(this);
		etInput = (EditText) findViewById(R.id.etInput);
		
		// The title bar's right button is made visible and used as the submit button.
		TextView btnRight = (TextView) findViewById(R.id.btnRight);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText(R.string.dialog_submit);
		btnRight.setOnClickListener(this);
		
		// 应用核销
		etHexiao = (EditText) findViewById(R.id.etHexiao);
		TextView btnHexiao = (TextView) findViewById(R.id.btnHexiao);
		btnHexiao.setOnClickListener(this);
	}

	private void initData() {
		tvTitle.setText(R.string.order_install_title);
		
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btnBack){
			finishByUser();
		}else if(v.getId() == R.id.ivUpload){ // 上传图片
			DialogUtils.getInstance().showPickPhotoChoiceDialog(this, this);
		}else if(v.getId() == R.id.btnRight){
			// Submission checks run in a fixed order: login, then non-empty text, then a completed
			// hexiao; only when all pass does the upload start.
			if(!AccountUtil.isLogin(this)){
				startActivity(LoginActivity.createIntent(this));
			}else{
				String input = etInput.getText().toString().trim();
				if(TextUtils.isEmpty(input)){
					ToastUtils.getInstance().showDefineToast(this, R.string.order_install_hint);
				}else if(!isHasHeXiao){
					ToastUtils.getInstance().showDefineToast(this, R.string.order_install_hexiao_tip);
				}else{
					uploadImageFile(uploadFilePath);
				}
			}
		}
		
		// 应用核销
		else if(v.getId() == R.id.btnHexiao){
			// The same platform rule as the upload URL: "cyy" uses the cyy endpoint, anything else
			// the kyx one.
			String url = Constant.URL_KYX_HEXIAO;
			if("cyy".equals(platform)){
				url = Constant.URL_CYY_HEXIAO;
			}
			consumeApp(url);
		}
		
	}

	// 选择图片弹窗回调
	@Override
	public void onClickGallery() {
		pickGallery();
	}

	@Override
	public void onClickCamera() {
		pickCamera();
	}
	
	// 选择相册图片
	private void pickGallery(){
		try {
			Intent gintent = new Intent();
			gintent.setType("image/*");
			gintent.setAction(Intent.ACTION_GET_CONTENT);
			// Any exception while launching the chooser is shown as a toast with its message
			// rather than crashing.
			startActivityForResult(Intent.createChooser(gintent, "Select Picture"), Constant.REQUEST_PICK_GALLERY);
		} catch (Exception e) {
			 ToastUtils.getInstance().showDefineToast(this, e.getMessage());
		}
	}
	
	// 拍照
	private void pickCamera(){
		// The directory must exist before the camera app is told to write into it.
		File file = new File(Constant.DIR_UPLOAD_IMAGE);
		if(!file.exists()){
			file.mkdirs();
		}
		String fileName = FileUtil.creatPickCameraImageFileName();
		// mCameraUri is set before launching because pickPhotoResult reads the captured picture
		// from this Uri, not from the returned Intent.
		mCameraUri = Uri.fromFile(new File(Constant.DIR_UPLOAD_IMAGE, fileName));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
		startActivityForResult(intent, Constant.REQUEST_PICK_CAMERA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored, so any previously chosen photo and uploadFilePath
		// stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case Constant.REQUEST_PICK_GALLERY: // 选择相册图片
				case Constant.REQUEST_PICK_CAMERA: { // 拍照
					pickPhotoResult(requestCode, data);
					break;
		 		}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void pickPhotoResult(int requestCode, Intent data) {
		try{
			Uri imageUri = null;
			if (requestCode == Constant.REQUEST_PICK_GALLERY) {
				// A null data Intent throws here, and the catch below swallows it, leaving
				// uploadFilePath unchanged.
				imageUri = data.getData();
			}else if (requestCode == Constant.REQUEST_PICK_CAMERA) {
				imageUri = mCameraUri;
			}
			if(imageUri != null){
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
				if(bitmap != null){
					// The reported size is divided by 1024 before the check: 4,194,304 gives 4096,
					// which is above 2000 and goes through the native compressor; 1,048,576 gives
					// 1024 and is written by FileUtil.saveFile instead.
					long size = FileSizeUtil.getBitmapSize(bitmap)/1024;
					Log.e("appdev", "size = "+size);
					if(size > 2000){
						uploadFilePath = FileUtil.getPickPhotoFilePath();
						NativeUtil.compressBitmap(bitmap, Constant.QUALITY, uploadFilePath, 2, true);
					}else{
						uploadFilePath = FileUtil.saveFile(this, FileUtil.createUploadFileName(), bitmap);
					}
					ImageLoader.getInstance().displayImage("file:///" + uploadFilePath, ivUpload, ImageManager.pictureOptions);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps the single photo in a list because FileUpload.postInstall takes a list of files.
	 */
	private void uploadImageFile(String uploadFilePath){
		if(TextUtils.isEmpty(uploadFilePath)){
			DialogUtils.getInstance().showOkDialog(this, R.string.upload_no_file_tip);
		}else{
			ResourceUtil.hideSoftInputFromWindow(this);
			List<File> list = new ArrayList<File>();
			list.add(new File(uploadFilePath));
			new UploadAsyncTask(list).execute();
		}
	}
	
	/**
	 * Runs the upload off the main thread; an exception leaves the result null, and it is passed
	 * to parseUploadFile unchanged.
	 */
	private class UploadAsyncTask extends AsyncTask<Void, Long, String>{
		List<File> filelist;
		public UploadAsyncTask(List<File> list){
			filelist = list;
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String uploadResult = null;
			try {
				String url = Constant.URL_KYX_INSTALL_UPLOAD;
				if("cyy".equals(platform)){
					url = Constant.URL_CYY_INSTALL_UPLOAD;
				}
				uploadResult = FileUpload.postInstall(url, filelist, "UTF-8", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return uploadResult;
		}
		
		@Override
		protected void onPreExecute() {
			// The progress dialog opened here is closed in onPostExecute before the result is
			// parsed.
			DialogUtils.getInstance().showProgressDialog(OrderInstallActivity.this, R.string.upload_ing);
		}

		@Override
		protected void onPostExecute(String result) {
			DialogUtils.getInstance().closeMaterialDialog();
			parseUploadFile(result);
		}
	}
	
	private void parseUploadFile(String result){
		Log.i("appdev", "upload result = "+result);
		ComonBean bean = FragmentStickerLogic.parseUploadFile(result);
		// A server code of 0 counts as success, and the bean's data is used as the image URL for
		// the second request.
		if(bean != null && bean.getCode() == 0){
			saveInstall(bean.getData());
		}else{
			DialogUtils.getInstance().showOkDialog(this, R.string.upload_fail);
		}
	}
	
	private void saveInstall(final String imageUrl){
		ResourceUtil.hideSoftInputFromWindow(this);
		// The text is read again here, so edits made while the upload ran are what gets saved.
		String input = etInput.getText().toString().trim();
		DialogUtils.getInstance().showProgressDialog(this, R.string.commit_ing);
		String url = Constant.URL_BASE + "/shop/installOrder";
		RequestParams requestParams = new RequestParams();
		requestParams.put("image", imageUrl);
		requestParams.put("order_id", orderId);
		requestParams.put("platform", platform);
		requestParams.put("info", input);
		HttpUtils.post(url, requestParams, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 status or empty body only closes the dialog, with no toast; the dialog
				// is closed in both callbacks.
				if(statusCode == 200){
					if (responseBody != null) {
						parseSaveInstall(new String(responseBody), imageUrl);
					}
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(OrderInstallActivity.this, R.string.commit_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}
	
	private void parseSaveInstall(String result, String imageUrl){
		ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
		if(bean != null && bean.getCode() == 0){
			ToastUtils.getInstance().showDefineToast(this, R.string.commit_success);
			// Reports success to a caller that started this screen for a result.
			setResult(Activity.RESULT_OK);
			finish();
		}else{
			ToastUtils.getInstance().showDefineToast(this, R.string.commit_fail);
		}
	}
	
	public static Intent createIntent(Context cxt, String orderId, String platform) {
		Intent intent = new Intent(cxt, OrderInstallActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("platform", platform);
		return intent;
	}
	
	// 应用核销
	private void consumeApp(String url){
		// An empty code only shows a hint toast, and no request is sent.
		String code = etHexiao.getText().toString().trim();
		if(TextUtils.isEmpty(code)){
			ToastUtils.getInstance().showDefineToast(this, R.string.order_install_hexiao_hint);
		}else{
			ResourceUtil.hideSoftInputFromWindow(this);
			DialogUtils.getInstance().showProgressDialog(this, R.string.order_install_hexiao_ing);
			RequestParams requestParams = new RequestParams();
			requestParams.put("code", code);
			HttpUtils.post(url, requestParams, new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if(statusCode == 200){
						if(responseBody != null){
							parseConsumeApp(new String(responseBody));
						}
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					// A failed request clears an earlier successful hexiao, so submission is
					// blocked again until a new attempt succeeds.
					isHasHeXiao = false;
					ToastUtils.getInstance().showDefineToast(OrderInstallActivity.this, R.string.order_install_hexiao_fail);
					DialogUtils.getInstance().closeMaterialDialog();
				}
				
			});
		}
	}
	
	private void parseConsumeApp(String result){
		ComonBean bean = FragmentStickerLogic.parseConsumeApp(result);
		if(bean != null && bean.getCode() == 0){
			isHasHeXiao = true;
			ToastUtils.getInstance().showDefineToast(this, R.string.order_install_hexiao_success);
		}else{
			isHasHeXiao = false;
			ToastUtils.getInstance().showDefineToast(this, R.string.order_install_hexiao_fail);
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the directory the camera writes into, so captured photos are not kept after the
		// screen is destroyed.
		FileUtil.deleteFile(Constant.DIR_UPLOAD_IMAGE);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key goes through finishByUser, so it gets the same confirmation as the back
		// button.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finishByUser();
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void finishByUser(){
		// Once a hexiao has succeeded, leaving needs confirmation; cancelling the dialog keeps the
		// screen open.
		if(isHasHeXiao){
			DialogUtils.getInstance().showOkCancelDialog(this, R.string.order_install_has_hexiao_tip, new OnOkButtonClickListener() {
				@Override
				public void onOkButtonClick() {
					finish();
				}
			});
		}else{
			finish();
		}
	}
	
}
