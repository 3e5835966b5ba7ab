/*
 * Lets a signed-in user post a text reply to the forum post named by the bbsId extra, with
 * optional photos from the gallery or the camera. mSelectPath holds the chosen image paths and is
 * mirrored into the grid adapter, which reports add and delete taps back here. On commit, any
 * images are first compressed as needed and uploaded together in a background task. The server's
 * returned value is then sent as the images field of the reply post; with no images the reply is
 * posted without that field. A successful reply sets RESULT_OK and closes the screen.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionReplyGridAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.logic.FeedbackLogic;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.upload.FileUpload;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.AnimUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.EmojiFilter;
import com.fast.easy.repair.wang.util.FileSizeUtil;
import com.fast.easy.repair.wang.util.FileUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.bither.util.NativeUtil;

import org.apache.http.Header;

public class QuestionReplyActivity extends BaseActivity implements View.OnClickListener, QuestionReplyGridAdapter.OnMultiImageAddClickListener,OnPickPhotoChoiceListener{

	private TextView btnBack,tvTitle,btnCommit,tvUploadTip;
	private EditText etContent;
	private GridView gvImage;
	private QuestionReplyGridAdapter adapter;
	/**
	 * Paths to upload; onActivityResult may swap in the picker's list, so the adapter is handed
	 * the current list after every change.
	 */
	private ArrayList<String> mSelectPath;
	/**
	 * File Uri the camera app writes into; set before launching the camera and read back when its
	 * result arrives.
	 */
	private Uri mCameraUri;
	/**
	 * Post id sent as bbs_id; getStringExtra gives null when the launching Intent lacks it.
	 */
	private String bbsId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bbsId = getIntent().getStringExtra("bbsId");
		// The camera's Uri outlives a recreation, so a shot that returns to a new instance is kept.
		if (savedInstanceState != null) {
			mCameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		setContentView(R.layout.question_reply_activity_layout);
		// Order matters: initData uses the views found by initView, and initAction needs the
		// adapter that initData creates.
		initView();
		initData();
		initAction();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", mCameraUri);
	}

	private void initView(){
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		etContent = (EditText) findViewById(R.id.etContent);
		btnCommit = (TextView) findViewById(R.id.btnCommit);
		gvImage = (GridView) findViewById(R.id.gvImage);
		tvUploadTip = (TextView) findViewById(R.id.tvUploadTip);
	}
	
	private void initData(){
		tvTitle.setText(R.string.question_reply_title);
		adapter = new QuestionReplyGridAdapter(this);
		gvImage.setAdapter(adapter);
		mSelectPath = new ArrayList<String>();
		adapter.setDatas(mSelectPath);
	}
	
	private void initAction(){
		btnBack.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		adapter.setOnMultiImageAddClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnBack){
			finish();
		}else if(v.getId() == R.id.btnCommit){
			// Without a login nothing is sent; the login screen opens and the user must tap commit
			// again afterwards.
			if(!AccountUtil.isLogin(this)){
				startActivity(LoginActivity.createIntent(this));
			}else{
				try {
					// Exceptions thrown while building the file list are only printed, and no
					// dialog or toast is shown.
					uploadImageFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 上传图片文件
	 * 
	 * @throws Exception
	 */
	private void uploadImageFile() throws Exception {
		// With no images the upload is skipped and commit gets an empty string, which leaves the
		// images parameter out of the request.
		if (mSelectPath == null || mSelectPath.size() == 0) {
			commit("");
		} else {
			List<File> list = new ArrayList<File>();
			for (String path : mSelectPath) {
				list.add(new File(path));
			}
			// Uploading runs off the main thread; the reply is posted later from onPostExecute
			// through parseUploadFile.
			new UploadAsyncTask(list).execute();

		}
	}

	private void parseUploadFile(String result) {
		Log.i("chenli", "upload result = " + result);
		ComonBean bean = FragmentStickerLogic.parseUploadFile(result);
		// Code 0 is success, and the bean's data string is passed on as the images value of the
		// reply.
		if (bean != null && bean.getCode() == 0) {
			commit(bean.getData());
		} else {
			DialogUtils.getInstance().showOkDialog(this,R.string.upload_fail);
		}
	}

	private void commit(String imageUrl){
		String content = etContent.getText().toString().trim();
		// The text is checked only here, after any upload has finished; an empty or
		// emoji-containing reply shakes the field and sends nothing.
		if(TextUtils.isEmpty(content)){
			AnimUtil.doingShakeAnimation(etContent);
		}else if(EmojiFilter.containsEmoji(content)){
			AnimUtil.doingShakeAnimation(etContent);
			ToastUtils.getInstance().showDefineToast(this, R.string.emoji_tip);
		}else{
			ResourceUtil.hideSoftInputFromWindow(this);
			DialogUtils.getInstance().showProgressDialog(this,R.string.commit_ing);
			String url = Constant.URL_BASE+"/bbs/saveReply";
			RequestParams params = new RequestParams();
			params.put("bbs_id", bbsId);
			params.put("content", content);
			if(!TextUtils.isEmpty(imageUrl)){
				params.put("images", imageUrl);
			}
			// The progress dialog opened above is closed in both callbacks before the result is
			// handled.
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					DialogUtils.getInstance().closeMaterialDialog();
					if (responseBody != null) {
						// The body is decoded with the platform default charset.
						parseCommit(new String(responseBody));
					} else {
						ToastUtils.getInstance().showDefineToast(QuestionReplyActivity.this, R.string.commit_fail);
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
					ToastUtils.getInstance().showDefineToast(QuestionReplyActivity.this, R.string.commit_fail);
				}
			});
		}
	}
	
	private void parseCommit(String result){
		ComonBean bean = FeedbackLogic.parseCommit(result);
		if(null != bean && bean.getCode()==0){
			ToastUtils.getInstance().showDefineToast(this, R.string.commit_success);
			// RESULT_OK tells the caller to reload its list. QuestionSearchActivity does this for
			// REQUEST_REPLY_QUESTION.
			setResult(RESULT_OK);
			finish();
		}else{
			ToastUtils.getInstance().showDefineToast(this, R.string.commit_fail);
		}
	}
	
	public static Intent createIntent(Context cxt,String bbsId){
		Intent intent = new Intent(cxt,QuestionReplyActivity.class);
		intent.putExtra("bbsId", bbsId);
		return intent;
	}

	private class UploadAsyncTask extends AsyncTask<Void, Long, String> {

		List<File> filelist;

		public UploadAsyncTask(List<File> list) {
			this.filelist = list;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				List<File> uploadList = new ArrayList<File>();
				for (File file : filelist) {
					// Each file is sorted by the value FileSizeUtil reports: under 600 it is sent
					// as is, 600 up to 2000 is decoded and recompressed into a new path with
					// argument 2, and 2000 or more with argument 3. For example, 1500 takes the
					// middle branch. The original file stays in place, and only the new file is
					// added to the upload list.
					double size = FileSizeUtil.getUploadFileSize(file);
					Log.e("chenli", "fileSize = " + size);
					if (size < 600) {
						uploadList.add(file);
					} else if (size >= 600 && size < 2000) {
						String tmp = FileUtil.getPickPhotoFilePath();
						NativeUtil.compressBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(file)), Constant.QUALITY, tmp, 2, true);
						uploadList.add(new File(tmp));
					} else if (size >= 2000) {
						String tmp = FileUtil.getPickPhotoFilePath();
						NativeUtil.compressBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(file)), Constant.QUALITY, tmp, 3, true);
						uploadList.add(new File(tmp));
					}
				}
				String url = Constant.URL_BASE + "/bbs/uploadBBS";
				// All files go in one request, and the response text becomes the task's result.
				return FileUpload.post(url, uploadList, "UTF-8", null);
			} catch (Exception e) {
				// Any decode, compression or upload error makes the task return null to
				// onPostExecute.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			DialogUtils.getInstance().showProgressDialog(QuestionReplyActivity.this, R.string.upload_ing);
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the main thread, so the dialog can be closed and the next request started
			// here.
			DialogUtils.getInstance().closeMaterialDialog();
			parseUploadFile(result);
		}
	}
	
	@Override
	public void onMultiImageDelClick(int position) {
		// The adapter drops the item first, and mSelectPath is then refilled from the adapter's
		// values so both hold the same paths. The tip reappears once none are left.
		adapter.removeUpdate(position);
		ArrayList<String> data = adapter.getValues();
		showOrHideTipView(data);
		mSelectPath.clear();
		mSelectPath.addAll(data);
	}
	
	@Override
	public void onMultiImageAddClick() {
		DialogUtils.getInstance().showPickPhotoChoiceDialog(this, this);
	}
	
	@Override
	public void onClickGallery() {
		// Gallery pick with no camera tile, at most 3 images, and mode 1 as the selector's
		// select_count_mode.
		enterToPickImages(false, 3, 1);
	}

	@Override
	public void onClickCamera() {
		pickCamera();
	}
	
	private void pickCamera() {
		File path = new File(Constant.DIR_UPLOAD_IMAGE);
		// The folder is created if missing so the camera app has somewhere to write the file.
		if (!path.exists()) {
			path.mkdirs();
		}
		String name = FileUtil.creatPickCameraImageFileName();
		// 照相后保存图片的路径
		mCameraUri = Uri.fromFile(new File(Constant.DIR_UPLOAD_IMAGE, name));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
		startActivityForResult(intent, Constant.REQUEST_PICK_CAMERA);
	}
	
	/**
	 * 进入选择图片界面
	 */
	private void enterToPickImages(boolean showCamera, int count, int mode) {
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		intent.putExtra("show_camera", showCamera);
		intent.putExtra("max_select_count", count);
		intent.putExtra("select_count_mode", mode);
		// The current selection goes along as default_list, so the picker opens with it and
		// returns the whole set.
		ArrayList<String> list = adapter.getValues();
		if (list != null && list.size() > 0) {
			intent.putExtra("default_list", list);
		}
		startActivityForResult(intent, Constant.REQUEST_MULTI_IMAGE);
	}
	
	private void showOrHideTipView(List<String> list){
		// The upload tip is visible only when the list is null or empty.
		if(list != null && list.size() >0){
			tvUploadTip.setVisibility(View.GONE);
		}else{
			tvUploadTip.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.REQUEST_MULTI_IMAGE) {
				// The picker's list replaces mSelectPath, so it holds the full selection and not
				// only the new picks.
				mSelectPath = data.getStringArrayListExtra("select_result");
				adapter.setDatas(mSelectPath);
				showOrHideTipView(mSelectPath);
			}else if(requestCode == Constant.REQUEST_PICK_CAMERA){
				// The photo path is appended to the existing selection; with no saved Uri the
				// result is ignored.
				if(mCameraUri != null){
					mSelectPath.add(mCameraUri.getPath());
					adapter.setDatas(mSelectPath);
					showOrHideTipView(mSelectPath);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
