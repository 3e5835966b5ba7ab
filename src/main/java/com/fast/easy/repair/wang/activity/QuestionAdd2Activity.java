/*
 * Runs the second step of asking a question: a grid to pick a module from, and a commit button
 * that uploads the step-one images and then saves the question. Commit needs a login. If there are
 * images, UploadAsyncTask compresses the larger files off the main thread and posts them, and
 * parseUploadFile passes the returned data to saveQuestion. If there are none, saveQuestion is
 * called at once with an empty string. saveQuestion posts the bean's fields plus the grid
 * selection, and a successful reply sets RESULT_OK, marks questionSaved and finishes, which also
 * closes step one.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.QuestionAdd2GridAdapter;
import com.fast.easy.repair.wang.adapter.QuestionWaitAdapter;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.QuestionCommitBean;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.QuestionAddLogic;
import com.fast.easy.repair.wang.upload.FileUpload;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.FileSizeUtil;
import com.fast.easy.repair.wang.util.FileUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.apache.http.Header;

/**
 * 发问第二步页面 上传图片
 *
 */
public class QuestionAdd2Activity extends BaseActivity implements View.OnClickListener {

	private QuestionCommitBean commitBean;
	// Set once the question is saved; step one then closes as well.
	private boolean questionSaved;

	private TextView btnBack;
	private TextView tvTitle;
	private ListView lvQuestions;
	private MultiStateView multiStateView;

	private LinearLayout headContainer;
	private LinearLayout head;
	private TextView btnCommit;
	private GridView gridView;
	private QuestionAdd2GridAdapter gridAdapter;
	private QuestionWaitAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bean arrives under the extra key that createIntent writes, so both places must keep
		// using "QuestionCommitBean".
		commitBean = (QuestionCommitBean) getIntent().getSerializableExtra(
				"QuestionCommitBean");
		setContentView(R.layout.question_add_2_activity_layout);
		initView();
		// addHeader runs before initData because the header has to be in the ListView before
		// setAdapter; older Android versions reject addHeaderView once an adapter is set.
		addHeader();
		initData();
		initAction();
	}

	// 初始化 UI
	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvQuestions = (ListView) findViewById(R.id.lvQuestions);
		multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
		multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
	}

	// Add List View Header
	private void addHeader() {
		LayoutInflater in = getLayoutInflater();
		headContainer = (LinearLayout) in.inflate(R.layout.head_base, null);
		head = (LinearLayout) in.inflate(
				R.layout.question_add_2_head_layout, null);
		btnCommit = (TextView) head.findViewById(R.id.btnCommit);
		gridView = (GridView) head.findViewById(R.id.gridView);
		gridAdapter = new QuestionAdd2GridAdapter(this);
		gridView.setAdapter(gridAdapter);
		// The freshly inflated head_base container gets the question header only if it has no
		// children yet.
		if (headContainer.getChildCount() == 0) {
			headContainer.addView(head);
		}
		// The header is added with null data and isSelectable false, so its row does not act as a
		// selectable list item.
		lvQuestions.addHeaderView(headContainer, null, false);
	}

	// 初始化数据
	private void initData() {
		tvTitle.setText(R.string.question_add_2_title);
		adapter = new QuestionWaitAdapter(this);
		lvQuestions.setAdapter(adapter);
	}

	// 初始化 事件
	private void initAction() {
		btnBack.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			// 返回
			finish();
		} else if (v.getId() == R.id.btnCommit) {
			// 确认上传
			if (!AccountUtil.isLogin(this)) {
				startActivity(LoginActivity.createIntent(this));
			} else {
				try {
					uploadImageFile();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	private void uploadImageFile() throws Exception {
		List<String> images = commitBean.getImages();
		// A null or empty image list skips the upload. saveQuestion then receives an empty string
		// and sends no images field.
		if (images == null || images.size() == 0) {
			saveQuestion("");
		} else {
			List<File> list = new ArrayList<File>();
			for (String path : images) {
				list.add(new File(path));
			}

			// Each path becomes a File, and the task reads and compresses the files off the main
			// thread.
			new UploadAsyncTask(list).execute();
		}
	}

	private class UploadAsyncTask extends AsyncTask<Void, Long, String> {
		List<File> filelist;

		public UploadAsyncTask(List<File> list) {
			filelist = list;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				List<File> list = new ArrayList<File>();
				for (File file : filelist) {
					// Each file is routed by the value FileSizeUtil reports: below 600 it is sent
					// unchanged, from 600 up to but not including 2000 a copy compressed with
					// argument 2 is sent, and from 2000 up a copy compressed with argument 3; a
					// value of 1500, for example, takes the middle branch.
					double fileSize = FileSizeUtil.getUploadFileSize(file);
					Log.e("devlog", "fileSize = " + fileSize);
					// 较大的图片先压缩再上传
					if (fileSize < 600) {
						list.add(file);
					} else if (fileSize >= 600 && fileSize < 2000) {
						String uploadFilePath = FileUtil
								.getPickPhotoFilePath();
						// The compressed copy is written to a fresh path from FileUtil, and that
						// file, not the original, goes into the upload list.
						NativeUtil.compressBitmap(
								MediaStore.Images.Media.getBitmap(
										QuestionAdd2Activity.this
												.getContentResolver(), Uri
												.fromFile(file)), Constant.QUALITY,
								uploadFilePath, 2, true);
						list.add(new File(uploadFilePath));
					} else if (fileSize >= 2000) {
						String uploadFilePath = FileUtil
								.getPickPhotoFilePath();
						NativeUtil.compressBitmap(
								MediaStore.Images.Media.getBitmap(
										QuestionAdd2Activity.this
												.getContentResolver(), Uri
												.fromFile(file)), Constant.QUALITY,
								uploadFilePath, 3, true);
						list.add(new File(uploadFilePath));
					}
				}
				String url = Constant.URL_BASE + "/bbs/uploadBBS";
				// Any exception during compression or upload ends here and returns null, which
				// onPostExecute passes on like any other reply.
				return FileUpload.post(url, list, "UTF-8", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the main thread before doInBackground, so the progress dialog
			// stays up for the whole upload; onPostExecute closes it before parsing.
			DialogUtils.getInstance().showProgressDialog(
					QuestionAdd2Activity.this, R.string.upload_ing);
		}

		@Override
		protected void onPostExecute(String result) {
			DialogUtils.getInstance().closeMaterialDialog();
			parseUploadFile(result);
		}

	}

	private void parseUploadFile(String result) {
		Log.i("devlog", "upload result = " + result);
		ComonBean bean = FragmentStickerLogic.parseUploadFile(result);
		// Only a parsed bean with code 0 counts as uploaded, and its data string becomes the
		// images field of the save request.
		if (bean != null && bean.getCode() == 0) {
			saveQuestion(bean.getData());
		} else {
			// 提示上传失败
			DialogUtils.getInstance().showOkDialog(this, R.string.upload_fail);
		}
	}

	private void saveQuestion(String imageUrl) {
		String url = Constant.URL_BASE + "/bbs/save";
		RequestParams params = new RequestParams();
		params.put("city_id", Constant.DEFAULT_CITY_ID);
		params.put("content", commitBean.getContent());
		// module comes from the grid on this page, while the question fields come from the
		// step-one bean.
		params.put("module", gridAdapter.getSelect());
		params.put("point", commitBean.getPoint());
		params.put("brand", commitBean.getBrand());
		params.put("models", commitBean.getModels());
		params.put("city_id", commitBean.getCity_id());
		params.put("area_id", commitBean.getArea_id());
		if (!TextUtils.isEmpty(imageUrl)) {
			params.put("images", imageUrl);
		}
		DialogUtils.getInstance().showProgressDialog(this, R.string.commit_ing);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The reply is parsed only for status 200 with a body, and the dialog is closed
				// after that in every success callback. A failure closes the dialog and shows a
				// toast.
				if (statusCode == 200 && responseBody != null) {
					String res = new String(responseBody);
					parseSaveQuestion(res);
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				DialogUtils.getInstance().closeMaterialDialog();
				ToastUtils.getInstance().showDefineToast(
						QuestionAdd2Activity.this, R.string.commit_fail);
			}
		});
	}

	private void parseSaveQuestion(String result) {
		ComonBean bean = QuestionAddLogic.parseSaveQuestion(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(this,
					R.string.commit_success);
			questionSaved = true;
			// The RESULT_OK is caught by step one under REQUEST_ADD_QUESTION, which then closes as well.
			setResult(RESULT_OK);
			finish();
		} else {
			// 提示提问失败
			ToastUtils.getInstance().showDefineToast(this,
					R.string.commit_fail);
		}
	}

	/**
	 * Puts the bean in the extra that onCreate reads. The bean must be Serializable, because
	 * onCreate reads it back with getSerializableExtra.
	 */
	public static Intent createIntent(Context cxt, QuestionCommitBean commitBean) {
		Intent intent = new Intent(cxt, QuestionAdd2Activity.class);
		intent.putExtra("QuestionCommitBean", commitBean);
		return intent;
	}

	@Override
	protected void onDestroy() {
		// This removes the same upload folder that step one uses for camera captures, so only once the
		// question is saved; after Back, step one still lists its shots.
		if (questionSaved) {
			FileUtil.deleteFile(Constant.DIR_UPLOAD_IMAGE);
		}
		super.onDestroy();
	}

}
