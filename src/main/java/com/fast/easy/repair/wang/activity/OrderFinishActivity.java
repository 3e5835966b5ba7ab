/*
 * Lets the user attach a photo to an order, upload it, and then mark the order complete. Tapping
 * ivUpload opens a choice dialog that starts the gallery or the camera for a result.
 * pickPhotoResult then writes the image to a local file, stores its path in uploadFilePath, and
 * shows a preview. Commit checks login and uploads that file through UploadAsyncTask. On success,
 * the returned image URL is posted with orderId to complete the order, and the screen finishes
 * with RESULT_OK. mCameraUri and uploadFilePath are the state shared between these steps, and
 * onDestroy clears the upload directory.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.ComonBean;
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
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HTTP;

public class OrderFinishActivity extends BaseActivity implements View.OnClickListener, OnPickPhotoChoiceListener {

	private TextView btnBack;
	private TextView tvTitle;

	private ImageView ivUpload;
	/**
	 * Set in pickCamera before the camera starts. The camera writes to this Uri through
	 * EXTRA_OUTPUT, so pickPhotoResult reads it from here rather than from the result intent.
	 */
	private Uri mCameraUri;
	/**
	 * Stays null until a photo has been processed, and each new pick replaces it. Committing while
	 * it is still empty shows a tip instead of uploading.
	 */
	private String uploadFilePath;
    /**
     * Read from the "orderId" extra set by createIntent, and sent as order_id when completing the
     * order.
     */
    private String orderId;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra("orderId");
		// The camera's Uri outlives a recreation, so a shot that returns to a new instance is kept.
		if (savedInstanceState != null) {
			mCameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		setContentView(R.layout.order_finish_activity_layout);
		initView();
		initData();
		initAction();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key matches the one onCreate reads back after recreation.
		outState.putParcelable("camera_uri", mCameraUri);
	}

	private void initView() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivUpload = (ImageView) findViewById(R.id.ivUpload);
		ivUpload.setOnClickListener(this);
		TextView btnCommit = (TextView)findViewById(R.id.btnCommit);
		btnCommit.setOnClickListener(this);
	}

	private void initData() {
		tvTitle.setText(R.string.order_shop_finish_title);
	}

	private void initAction() {
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		} else if (v.getId() == R.id.ivUpload) {
			DialogUtils.getInstance().showPickPhotoChoiceDialog(this, this);
		} else if (v.getId() == R.id.btnCommit) {
	        // A user who is not logged in is sent to the login screen; nothing is uploaded, and
	        // the picked file stays ready for a later commit.
	        if (!AccountUtil.isLogin(this)) {
	            startActivity(LoginActivity.createIntent(this));
	        } else {
	            uploadImageFile(uploadFilePath);
	        }
		}
	}

	@Override
	public void onClickGallery() {
		pickGallery();
	}

	@Override
	public void onClickCamera() {
		pickCamera();
	}

	/**
	 * 打开系统手机图库
	 */
	private void pickGallery() {
		try {
			Intent gintent = new Intent();
			gintent.setType("image/*");
			gintent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(gintent, "Select Picture"), Constant.REQUEST_PICK_GALLERY);
		} catch (Exception e) {
			ToastUtils.getInstance().showDefineToast(this, e.getMessage());
		}
	}

	/**
	 * 打开系统摄像头
	 */
	private void pickCamera() {
		// The directory must exist before the camera is given a file path inside it as its output
		// target.
		File file = new File(Constant.DIR_UPLOAD_IMAGE);
		if (!file.exists()) {
			file.mkdirs();
		}
		String fileName = FileUtil.creatPickCameraImageFileName();
		mCameraUri = Uri.fromFile(new File(Constant.DIR_UPLOAD_IMAGE, fileName));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
		startActivityForResult(intent, Constant.REQUEST_PICK_CAMERA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks are ignored, so any earlier selection in uploadFilePath is
		// kept.
		if (resultCode == RESULT_OK) {
			if (requestCode == Constant.REQUEST_PICK_CAMERA || requestCode == Constant.REQUEST_PICK_GALLERY) {
				pickPhotoResult(requestCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void pickPhotoResult(final int requestCode, final Intent data) {
		try {
			Uri imageUri = null;
			if (requestCode == Constant.REQUEST_PICK_GALLERY) {
				// The gallery returns the picked image's Uri in the result intent.
				imageUri = data.getData();
			} else if (requestCode == Constant.REQUEST_PICK_CAMERA) {
				imageUri = mCameraUri;
			}

			if (imageUri != null) {
				// Decodes the whole image into memory, so its size can be measured before choosing
				// how to save it.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
				if (bitmap != null) {
					// The result is divided by 1024 with integer division; for example, a value of
					// 3,000,000 gives 2929, which is above 2000, so the compressed branch runs,
					// while 1,500,000 gives 1464 and the bitmap is saved as it is.
					long size = FileSizeUtil.getBitmapSize(bitmap) / 1024;
					Log.e("devlog", "size = " + size);
					if (size > 2000) {
						uploadFilePath = FileUtil.getPickPhotoFilePath();
						NativeUtil.compressBitmap(bitmap, Constant.QUALITY, uploadFilePath, 2, true);
					} else {
						uploadFilePath = FileUtil.saveFile(this, FileUtil.createUploadFileName(), bitmap);
					}
					ImageLoader.getInstance().displayImage("file:///" +uploadFilePath, ivUpload, ImageManager.pictureOptions);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    private void uploadImageFile(String uploadFilePath) {
        // An empty path means no photo has been processed yet, so a dialog is shown and no task
        // starts.
        if (TextUtils.isEmpty(uploadFilePath)) {
            DialogUtils.getInstance().showOkDialog(this, R.string.upload_no_file_tip);
        } else {
            ResourceUtil.hideSoftInputFromWindow(this);
            List<File> list = new ArrayList<File>();
            list.add(new File(uploadFilePath));
            // FileUpload.post takes a list of files, so the single picked file is wrapped in a
            // one-element list.
            new UploadAsyncTask(list).execute();
        }
    }

     private void parseUploadFile(String result) {
        Log.i("devlog", "upload result = " + result);
        ComonBean bean = FragmentStickerLogic.parseUploadFile(result);
        // A code of 0 is treated as success, and the bean's data is used as the uploaded image URL
        // for the completion request.
        if (bean != null && bean.getCode() == 0) {
            finishOrder(bean.getData());
        } else {
            DialogUtils.getInstance().showOkDialog(this, R.string.upload_fail);
        }
    }

    private void finishOrder(final String imageUrl) {
        // The progress dialog is closed in both onSuccess and onFailure.
        DialogUtils.getInstance().showProgressDialog(this, R.string.commit_ing);
        String url = Constant.URL_BASE + "/shop/completeOrder";
        RequestParams params = new RequestParams();
        params.put("image", imageUrl);
        params.put("order_id", orderId);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only a 200 response with a body is parsed; any other success callback just
                // closes the dialog.
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                    parseFinishOrder(new String(responseBody), imageUrl);
                } 
                DialogUtils.getInstance().closeMaterialDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.getInstance().showDefineToast(OrderFinishActivity.this, R.string.commit_fail);
                DialogUtils.getInstance().closeMaterialDialog();
            }
        });
    }

    private void parseFinishOrder(String result, String imageUrl) {
        ComonBean bean = FragmentStickerLogic.parseSaveCompensation(result);
        if (bean != null && bean.getCode() == 0) {
            // Stores a true flag through AccountUtil before finishing; RESULT_OK lets a caller
            // that used startActivityForResult react to the completed order.
            AccountUtil.saveRefreshShouyi(this, true);
            ToastUtils.getInstance().showDefineToast(this, R.string.commit_success);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.getInstance().showDefineToast(this, R.string.commit_fail);
        }
    }

	/**
	 * The order id travels as the "orderId" extra, which onCreate reads.
	 */
	public static Intent createIntent(Context c, String orderId) {
        Intent intent = new Intent(c, OrderFinishActivity.class);
        intent.putExtra("orderId", orderId);
		return intent;
	}

    /**
     * Runs the network upload off the main thread. If the upload throws, the result is null, and
     * that null is still passed to parseUploadFile.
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
                String url = Constant.URL_BASE + "/shop/uploadOrder";
                uploadResult = FileUpload.post(url, filelist, HTTP.UTF_8, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uploadResult;
        }

        @Override
        protected void onPreExecute() {
            DialogUtils.getInstance().showProgressDialog(OrderFinishActivity.this, R.string.upload_ing);
        }

        @Override
        protected void onPostExecute(String result) {
            // The upload dialog is closed before parsing because a successful parse opens another
            // progress dialog in finishOrder.
            DialogUtils.getInstance().closeMaterialDialog();
            parseUploadFile(result);
        }
    }
    
    @Override
    protected void onDestroy() {
        // Clears Constant.DIR_UPLOAD_IMAGE, where pickCamera wrote its shots, when the screen is
        // destroyed.
        FileUtil.deleteFile(Constant.DIR_UPLOAD_IMAGE);
        super.onDestroy();
    }
}
