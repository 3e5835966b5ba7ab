/*
 * Builds the account tab: the user's name, level, points and avatar, an unread-message badge, and
 * rows that open withdrawal, messages, points record, feedback, settings and a chat contact.
 * onResume drives the refresh: it paints the cached UserBean from SerialManager, then posts to
 * getMyInfo and listMyMsg, and their responses repaint the views and update the cache. Changing
 * the avatar runs as a chain of activity results: a gallery or camera pick leads to crop, the
 * cropped bitmap becomes a file, UploadAsyncTask uploads it, and the returned URL is saved through
 * saveUserHead before the profile is reloaded. mCameraUri is shared between pickCamera and
 * onActivityResult, so it is saved with the instance state.
 */
package com.fast.easy.repair.wang.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.activity.FeedbackActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.MyMessageActivity;
import com.fast.easy.repair.wang.activity.PickCashActivity;
import com.fast.easy.repair.wang.activity.ScoreRecordActivity;
import com.fast.easy.repair.wang.activity.SettingActivity;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.MyMessageBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.logic.FragmentMyLogic;
import com.fast.easy.repair.wang.logic.FragmentStickerLogic;
import com.fast.easy.repair.wang.logic.MyMessageLogic;
import com.fast.easy.repair.wang.upload.FileUpload;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.FileSizeUtil;
import com.fast.easy.repair.wang.util.FileUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.ImageManager;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.ResourceUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.SpUtil;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.fast.easy.repair.wang.view.MaterialRippleLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.apache.http.Header;

public class FragmentMy extends Fragment implements View.OnClickListener,
		OnPickPhotoChoiceListener {
	private TextView btnBack;
	private TextView tvTitle;
	private ImageView btnSetting;
	private RelativeLayout btnMyMsg;
	private RelativeLayout btnJiFen;
	private RelativeLayout btnFeedback;
	private RelativeLayout btnContact;
	private ImageView ivIcon;
	private TextView tvName;
	private TextView tvLevel;
	private TextView tvScore;
	private TextView btnTiXian;
	private TextView tvNoReadMsgCnt;
	private RelativeLayout infoLayout;

	private UserBean mUserBean;
	private Uri mCameraUri;
	/**
	 * Path of the file made from the cropped bitmap, either natively compressed or saved by
	 * FileUtil; it is previewed in ivIcon and then uploaded.
	 */
	private String uploadFilePath;
	
	/**
	 * Total message count from the last listMyMsg response; opening the message screen stores it
	 * as the count already seen.
	 */
	private int totalRow = 0;
	/**
	 * Unread count, computed in parseMyMessages as totalRow minus the stored seen count.
	 */
	private int noReadCount = 0;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == Constant.REQUEST_PICK_CAMERA || requestCode == Constant.REQUEST_PICK_GALLERY)) {
			Uri uri = null;
			if (requestCode == Constant.REQUEST_PICK_GALLERY) {
				// The gallery returns its content Uri in the result intent.
				uri = data.getData();
			} else if (requestCode == Constant.REQUEST_PICK_CAMERA) {
				// The camera writes to the file named by EXTRA_OUTPUT in pickCamera, so the Uri is
				// taken from mCameraUri rather than from the result intent.
				uri = mCameraUri;
			}

			// A null uri, such as no data from the picker, skips cropping silently.
			if (uri != null) {
				crop(uri);
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == Constant.REQUEST_IMAGE_CROP) {
			// Any exception while saving, compressing or starting the upload is caught below and
			// shown as a generic toast.
			try {
				// crop() asks for return-data, so the cropped image arrives as the "data" extra
				// rather than as a file.
				Bitmap bitmap = data.getParcelableExtra("data");
				if (bitmap != null) {
					long size = FileSizeUtil.getBitmapSize(bitmap) / 1024;
					Log.e("FragmentMy", "size = " + size);
					// large bitmaps are compressed natively before upload
					if (size > 2000) {
						uploadFilePath = FileUtil.getPickPhotoFilePath();
						NativeUtil.compressBitmap(bitmap, Constant.QUALITY, uploadFilePath, 2,
								true);
					} else {
						uploadFilePath = FileUtil.saveFile(getActivity(),
								FileUtil.createUploadFileName(), bitmap);
					}
					// The local file is shown at once as the new avatar, before the upload has
					// finished.
					ImageLoader.getInstance().displayImage(
							"file:///" + uploadFilePath, ivIcon,
							ImageManager.pictureOptions);
					uploadImageFile(uploadFilePath);
				}
			} catch (Exception e) {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						"Internal error");
			}
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == Constant.REQUEST_TO_SETTING) {
			// A RESULT_OK from the settings closes the hosting activity, not just this fragment.
			getActivity().finish();
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == Constant.REQUEST_PICK_CASH) {
			// After a withdrawal returns OK, the profile is reloaded without a progress dialog so
			// the points shown are refreshed.
			requestMyInfo(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_my_content_layout,
				container, false);
		// The camera's Uri outlives a recreation, so a shot that returns to a new instance is kept.
		if (savedInstanceState != null) {
			mCameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		initView(v, inflater);
		initData();
		initAction();
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreateView; without it, a camera shot that returns to a
		// recreated fragment would find mCameraUri null and skip cropping.
		outState.putParcelable("camera_uri", mCameraUri);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When logged out the info block is hidden and the default head image is shown; no network
		// call is made.
		if (AccountUtil.isLogin(getActivity())) {
			mUserBean = SerialManager.getUserBean(getActivity());
			if (mUserBean != null) {
				// The cached bean fills the screen first, so the views are not empty while
				// getMyInfo is pending.
				updateUserInfo(mUserBean.getBean());
			}
			// With false no progress dialog is shown, but an offline device still gets the network
			// error dialog.
			requestMyInfo(false);
			infoLayout.setVisibility(View.VISIBLE);
			// The message request has no connectivity check of its own; a failure is ignored in
			// its handler.
			requestMyMessages();
		} else {
			infoLayout.setVisibility(View.INVISIBLE);
			ivIcon.setImageResource(R.drawable.head);
		}
	}

	private void initView(View v, LayoutInflater inflater) {
		btnBack = (TextView) v.findViewById(R.id.btnBack);
		tvTitle = (TextView) v.findViewById(R.id.tvTitle);
		btnSetting = (ImageView) v.findViewById(R.id.btnSetting);
		ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
		tvName = (TextView) v.findViewById(R.id.tvName);
		tvLevel = (TextView) v.findViewById(R.id.tvLevel);
		tvScore = (TextView) v.findViewById(R.id.tvScore);
		btnTiXian = (TextView) v.findViewById(R.id.btnTiXian);
		tvNoReadMsgCnt = (TextView) v.findViewById(R.id.tvNoReadMsgCnt);
		// The badge starts hidden and only parseMyMessages makes it visible, when the unread count
		// is above zero.
		tvNoReadMsgCnt.setVisibility(View.GONE);
		infoLayout = (RelativeLayout) v.findViewById(R.id.info_layout);
		btnMyMsg = (RelativeLayout) v.findViewById(R.id.btnMyMsg);
		btnJiFen = (RelativeLayout) v.findViewById(R.id.btnJiFen);
		btnFeedback = (RelativeLayout) v.findViewById(R.id.btnFeedback);
		btnContact = (RelativeLayout) v.findViewById(R.id.btnContact);

		// Each row layout is wrapped in a ripple before initAction attaches click listeners to
		// these same views.
		RelativeLayout[] array = new RelativeLayout[] { btnMyMsg, btnJiFen,
				btnFeedback, btnContact };

		for (int i = 0; i < array.length; i++) {
			MaterialRippleLayout
					.on(array[i])
					.rippleBackground(Color.WHITE)
					.rippleColor(Color.argb(255, 192, 192, 192))
					.rippleAlpha(0.3f)
					.rippleHover(true).create();

		}
	}

	private void initData() {
		btnBack.setVisibility(View.INVISIBLE);
		tvTitle.setText(R.string.fragment_my_title);
		btnSetting.setVisibility(View.VISIBLE);
	}

	private void initAction() {
		btnTiXian.setOnClickListener(this);
		btnMyMsg.setOnClickListener(this);
		btnJiFen.setOnClickListener(this);
		btnFeedback.setOnClickListener(this);
		btnContact.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
		ivIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnTiXian) {
			// Started for a result so that onActivityResult can reload the profile when the
			// withdrawal screen returns OK.
			startActivityForResult(PickCashActivity.createIntent(getActivity()), Constant.REQUEST_PICK_CASH);
		} else if (v.getId() == R.id.btnFeedback) {
			startActivity(FeedbackActivity.createIntent(getActivity()));
		} else if (v.getId() == R.id.btnMyMsg) {
			if (!AccountUtil.isLogin(getActivity())) {
				startActivity(LoginActivity.createIntent(getActivity()));
			} else {
				// Opening messages marks every message as seen by storing the current totalRow.
				// Example: totalRow 12 with 9 stored shows a badge of 3; after this tap 12 is
				// stored, so the next parse computes 0 and leaves the badge hidden.
				if(totalRow > 0){
					AccountUtil.saveMessageCount(getActivity(), totalRow);
					tvNoReadMsgCnt.setVisibility(View.GONE);
				}
				startActivity(MyMessageActivity.createIntent(getActivity()));
			}
		} else if (v.getId() == R.id.btnJiFen) {
			if (!AccountUtil.isLogin(getActivity())) {
				startActivity(LoginActivity.createIntent(getActivity()));
			} else {
				startActivity(ScoreRecordActivity.createIntent(getActivity()));
			}
		} else if (v.getId() == R.id.btnSetting) {
			startActivity(SettingActivity.createIntent(getActivity()));
		} else if (v.getId() == R.id.ivIcon) {
			if (!AccountUtil.isLogin(getActivity())) {
				startActivity(LoginActivity.createIntent(getActivity()));
			} else {
				// The dialog reports the choice back through onClickGallery or onClickCamera,
				// since this fragment is the listener.
				DialogUtils.getInstance().showPickPhotoChoiceDialog(
						getActivity(), this);
			}
		} else if (v.getId() == R.id.btnContact) {
			// The contact number comes from the app config under the key "qq"; an empty value
			// shows an error toast, and a missing chat app shows a not-found toast.
			String qq = ResourceUtil.getAppConfigByKey(getActivity(), "qq");
			if (!TextUtils.isEmpty(qq)) {
				if (!ResourceUtil.isQQInstall(getActivity())) {
					ToastUtils.getInstance().showDefineToast(getActivity(),
							R.string.recharge_qq_no_found);
				} else {
					try {
						// The number is placed in a chat deep link; if no activity can open it,
						// the exception falls back to copying the number.
						String url = "mqqwpa://im/chat?chat_type=wpa&uin="
								+ qq;
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					} catch (Exception e) {
						copyText();
					}
				}
			} else {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						R.string.error_qq_number);
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void copyText() {
		String text = ResourceUtil.getAppConfigByKey(getActivity(), "qq");
		ClipData myClip = ClipData.newPlainText("text", text);
		if (Build.VERSION.SDK_INT < 11) {
			android.text.ClipboardManager cmb = (android.text.ClipboardManager) getActivity()
					.getSystemService(Activity.CLIPBOARD_SERVICE);
			cmb.setText(text);
		} else {
			android.content.ClipboardManager cmb = (android.content.ClipboardManager) getActivity()
					.getSystemService(Activity.CLIPBOARD_SERVICE);
			cmb.setPrimaryClip(myClip);
		}
		ToastUtils.getInstance().showDefineToast(getActivity(),
				R.string.qq_number_copy_tip);
	}

	@Override
	public void onClickGallery() {
		pickGallery();
	}

	@Override
	public void onClickCamera() {
		pickCamera();
	}

	private void pickGallery() {
		try {
			Intent gintent = new Intent();
			gintent.setType("image/*");
			gintent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(
					Intent.createChooser(gintent, "Select Picture"), Constant.REQUEST_PICK_GALLERY);
		} catch (Exception e) {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					e.getMessage());
		}
	}

	private void pickCamera() {
		// The upload directory is created so the camera can write into it; onDestroy deletes this
		// same directory.
		File file = new File(Constant.DIR_UPLOAD_IMAGE);
		if (!file.exists()) {
			file.mkdirs();
		}
		String fileName = FileUtil.creatPickCameraImageFileName();
		// mCameraUri has to be set before the camera starts, because onActivityResult reads it to
		// find the photo.
		mCameraUri = Uri.fromFile(new File(Constant.DIR_UPLOAD_IMAGE, fileName));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
		startActivityForResult(intent, Constant.REQUEST_PICK_CAMERA);
	}

	/**
	 * Asks the system crop activity for a 1:1 crop of the picked image.
	 */
	private void crop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		// Cropping is fixed to a square 200x200 JPEG. REQUEST_IMAGE_CROP routes the result back to
		// the bitmap branch of onActivityResult.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, Constant.REQUEST_IMAGE_CROP);
	}

	private void uploadImageFile(String uploadFilePath) {
		// An empty path means no file to upload, so a dialog is shown and no task starts.
		if (TextUtils.isEmpty(uploadFilePath)) {
			DialogUtils.getInstance().showOkDialog(getActivity(),
					R.string.upload_no_file_tip);
		} else {
			ResourceUtil.hideSoftInputFromWindow(getActivity());
			List<File> list = new ArrayList<File>();
			list.add(new File(uploadFilePath));
			// The upload runs in doInBackground off the UI thread; onPostExecute hands the
			// response to parseUploadFile on the UI thread.
			new UploadAsyncTask(list).execute();
		}
	}

	private void parseUploadFile(String result) {
		Log.i("FragmentMy", "upload result = " + result);
		// Code 0 means success, and the bean's data is passed to saveUserIcon as the new icon URL;
		// a null bean or any other code shows the upload-failed dialog.
		ComonBean bean = FragmentStickerLogic.parseUploadFile(result);
		if (bean != null && bean.getCode() == 0) {
			saveUserIcon(bean.getData());
		} else {
			DialogUtils.getInstance().showOkDialog(getActivity(),
					R.string.upload_fail);
		}
	}

	/**
	 * Second step of the avatar change: posts the uploaded URL as the user's head image. The
	 * progress dialog is closed in both callbacks.
	 */
	private void saveUserIcon(final String iconUrl) {
		DialogUtils.getInstance().showProgressDialog(getActivity(),
				R.string.my_user_icon_saving);
		String url = Constant.URL_BASE + "/user/saveUserHead";
		RequestParams params = new RequestParams();
		params.put("icon", iconUrl);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A non-200 status or an empty body closes the dialog with no message.
				if (statusCode == 200 && responseBody != null) {
					String result = new String(responseBody);
					parseSaveUserIcon(result, iconUrl);
				}
				DialogUtils.getInstance().closeMaterialDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.getInstance().showDefineToast(getActivity(),
						R.string.my_user_icon_save_fail);
				DialogUtils.getInstance().closeMaterialDialog();
			}
		});
	}

	private void parseSaveUserIcon(String result, String iconUrl) {
		ComonBean bean = FragmentMyLogic.parseSaveUserIcon(result);
		if (bean != null && bean.getCode() == 0) {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.my_user_icon_save_success);
			// The new URL is kept in preferences under "user_icon", and the profile is reloaded
			// with a progress dialog so the cached UserBean gets the new icon.
			SpUtil.setInfo(getActivity(), "user_icon", iconUrl);
			if (AccountUtil.isLogin(getActivity())) {
				requestMyInfo(true);
			}
		} else {
			ToastUtils.getInstance().showDefineToast(getActivity(),
					R.string.my_user_icon_save_fail);
		}
	}

	/**
	 * Posts to getMyInfo with no parameters; when offline it shows an error dialog and sends
	 * nothing. isShowDialog only controls the progress dialog, and closeMaterialDialog is called
	 * on every response even when no dialog was opened.
	 */
	private void requestMyInfo(boolean isShowDialog) {
		if (!NetworkUtils.isConnect(getActivity())) {
			DialogUtils.getInstance().showOkDialog(getActivity(),
					R.string.dialog_title, R.string.network_error);
		} else {
			if (isShowDialog) {
				DialogUtils.getInstance().showProgressDialog(getActivity());
			}
			String url = Constant.URL_BASE + "/user/getMyInfo";
			RequestParams params = new RequestParams();
			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					if (responseBody != null) {
						String result = new String(responseBody);
						parseMyInfo(result);
					}
					DialogUtils.getInstance().closeMaterialDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					DialogUtils.getInstance().closeMaterialDialog();
				}
			});
		}
	}

	private void parseMyInfo(String result) {
		// Only a response with code 0 is cached and painted; anything else leaves the current
		// views and cache unchanged.
		UserBean bean = FragmentMyLogic.parseUserInfo(result);
		if (bean != null && bean.getCode() == 0) {
			SerialManager.saveUserBean(getActivity(), bean);
			updateUserInfo(bean.getBean());
		}
	}

	private void updateUserInfo(UserBean.UserDataBean bean) {
		// An empty icon URL keeps whatever image ivIcon already shows.
		if (!TextUtils.isEmpty(bean.getIcon_url())) {
			ImageLoader.getInstance().displayImage(bean.getIcon_url(), ivIcon,
					ImageManager.headOptions);
		}
		tvName.setText(bean.getName());
		tvLevel.setText(getString(R.string.fragment_my_level_format,
				bean.getLevel()));
		tvScore.setText(String.valueOf(bean.getPoint()));
	}

	@Override
	public void onDestroy() {
		// Clears the upload image directory that holds the camera photos from pickCamera.
		FileUtil.deleteFile(Constant.DIR_UPLOAD_IMAGE);
		super.onDestroy();
	}

	private void requestMyMessages() {
		String url = Constant.URL_BASE + "/user/listMyMsg";
		RequestParams params = new RequestParams();
		// Only the first page is requested; the badge uses the total row count from the response,
		// not the listed items.
		params.put("page_number", 1);
		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200 && responseBody != null) {
					String result = new String(responseBody);
					parseMyMessages(result);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

			}
		});
	}

	private void parseMyMessages(String result) {
		MyMessageBean bean = MyMessageLogic.parseLists(result);
		if (bean != null && bean.getCode() == 0) {
			totalRow = bean.getData().getTotalRow();
			int saveRow = AccountUtil.getMessageCount(getActivity());
			// Example: a server total of 15 with 10 stored as seen gives 5 unread, which is shown
			// in the badge.
			noReadCount = totalRow-saveRow;
			// Zero or a negative result leaves the badge in its current state.
			if(noReadCount > 0){
				tvNoReadMsgCnt.setVisibility(View.VISIBLE);
				tvNoReadMsgCnt.setText(String.valueOf(noReadCount));
			}
		}
	}

	/**
	 * Inner task that uploads the avatar file and returns the server response as a string, or null
	 * if the upload throws.
	 */
	private class UploadAsyncTask extends AsyncTask<Void, Long, String> {
		List<File> filelist;

		public UploadAsyncTask(List<File> list) {
			filelist = list;
		}

		@Override
		protected String doInBackground(Void... params) {
			String uploadResult = null;
			try {
				String url = Constant.URL_BASE + "/user/uploadUserHead";
				uploadResult = FileUpload.postUserIcon(getActivity(), url, filelist,
						"UTF-8", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return uploadResult;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground; the dialog is closed in onPostExecute.
			DialogUtils.getInstance().showProgressDialog(getActivity(),
					R.string.upload_ing);
		}

		@Override
		protected void onPostExecute(String result) {
			DialogUtils.getInstance().closeMaterialDialog();
			parseUploadFile(result);
		}
	}
}
