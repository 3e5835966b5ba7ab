/*
 * Builds and shows the app's dialogs through one lazily created shared instance: spinner and
 * material progress dialogs, message dialogs with one or two buttons, an APK download dialog that
 * leads to an install prompt, and bottom sheets for picking a photo source, answering an order,
 * choosing a city or picking from one list. Each dialog family keeps its latest instance in its
 * own field so the matching close method can dismiss it later. Bottom sheets are not stored and
 * close only through their own rows, the back key or an outside touch. Convenience overloads
 * resolve string resources and default texts, then delegate to one full overload per kind. Results
 * reach callers through the listener interfaces passed in, invoked from click handlers on the UI
 * thread.
 */
package com.fast.easy.repair.wang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.NumberPickerBean;
import com.fast.easy.repair.wang.bean.PeccancyQueryConditionBean;
import com.fast.easy.repair.wang.listener.OnDialogItemClickListener;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.listener.OnPeccancyCarTypeClickListener;
import com.fast.easy.repair.wang.listener.OnPeccancyChoiceCityOkClickListener;
import com.fast.easy.repair.wang.listener.OnPickPhotoChoiceListener;
import com.fast.easy.repair.wang.view.ScrollerNumberPicker;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class DialogUtils {

    /**
     * The single shared instance, created on the first getInstance call and kept for the life of
     * the process.
     */
    private static DialogUtils mDialogUtils;
    /**
     * Spinner dialog from showProgressDialog(Context, String); closeProgressDialog dismisses it
     * but leaves the reference in place.
     */
    private ProgressDialog progDialog;
    /**
     * Most recent download, install or photo-source dialog; each new one replaces the reference,
     * so closeDialog only reaches the latest.
     */
    private Dialog mDialog;
    /**
     * Most recent message dialog; every showOk, showOkNoClose and showOkCancel call overwrites it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Material progress dialog from the resource-id overload of showProgressDialog;
     * closeMaterialDialog dismisses it and sets it back to null.
     */
    private MaterialDialog mMaterialProDialog;

    /**
     * Creates the instance lazily and returns the same one afterwards, so the dialog fields are
     * shared by every caller.
     */
    public static DialogUtils getInstance() {
        if (mDialogUtils == null) {
            mDialogUtils = new DialogUtils();
        }
        return mDialogUtils;
    }

    /**
     * Does nothing when no such dialog exists or it is already hidden; the field keeps the old
     * dialog.
     */
    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Clearing the field makes the next showProgressDialog(Context, int) build a fresh dialog with
     * the caller's context.
     */
    public void closeMaterialDialog() {
        if (mMaterialProDialog != null && mMaterialProDialog.isShowing()) {
            mMaterialProDialog.dismiss();
            mMaterialProDialog = null;
        }
    }

    /**
     * Routes to the resource-id overload with the common loading text, so the dialog shown is the
     * material one, closed by closeMaterialDialog rather than closeProgressDialog.
     */
    public void showProgressDialog(Context context) {
        showProgressDialog(context,R.string.common_loading);
    }

    /**
     * A new dialog is built only when none is showing, so a second call while one is visible keeps
     * the first message. A null or empty msg falls back to the fixed default text.
     */
    public void showProgressDialog(Context context, String msg) {
        if (progDialog == null || !progDialog.isShowing()) {
            progDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            // The back key cancels it, but a touch outside the dialog does not.
            progDialog.setCancelable(true);
            progDialog.setCanceledOnTouchOutside(false);
            if (TextUtils.isEmpty(msg)) {
                progDialog.setMessage("正在搜索...");
            } else {
                progDialog.setMessage(msg);
            }
            progDialog.show();
        }
    }

    /**
     * Inflates the custom progress layout and sets its text from the string resource; like the
     * String overload, it does nothing while one is already showing.
     */
    public void showProgressDialog(Context context,int msgId) {
        if (mMaterialProDialog == null || !mMaterialProDialog.isShowing()) {
            View view = View.inflate(context,R.layout.dialog_material_progress,null);
            TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            tvMsg.setText(msgId);
            mMaterialProDialog = new MaterialDialog(context);
            mMaterialProDialog.setContentView(view,true);
            mMaterialProDialog.setCancelable(true);
            mMaterialProDialog.setCanceledOnTouchOutside(false);
            mMaterialProDialog.show();
        }
    }

    /**
     * After dismissal the stored dialog reports not showing, so the next
     * showProgressDialog(Context, String) builds a new one.
     */
    public void closeProgressDialog() {
        if (progDialog != null && progDialog.isShowing()) {
            progDialog.dismiss();
        }
    }

    /**
     * This and the following three overloads fill in the default title and OK label from resources
     * where the caller gives none, then delegate to the four-argument form.
     */
    public void showOkDialog(Context mContext, int resId) {
        String msg = mContext.getString(resId);
        String title = mContext.getString(R.string.dialog_title);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkDialog(mContext,title,msg,posBtn);
    }

    public void showOkDialog(Context mContext, String msg) {
        String title = mContext.getString(R.string.dialog_title);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkDialog(mContext,title,msg,posBtn);
    }

    public void showOkDialog(Context mContext, int titleId, int msgId) {
        String msg = mContext.getString(msgId);
        String title = mContext.getString(titleId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkDialog(mContext,title,msg,posBtn);
    }

    public void showOkDialog(Context mContext, int titleId, String msg) {
        String title = mContext.getString(titleId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkDialog(mContext,title,msg,posBtn);
    }

    /**
     * A null or empty title or message leaves that part unset; the single button only dismisses
     * and reports nothing to the caller.
     */
    public void showOkDialog(Context mContext, String title, String msg, String posBtn) {
        // The local copy is captured by the click handler, so the button closes this exact dialog
        // even after a later call replaces mMaterialDialog.
        final MaterialDialog dialog = mMaterialDialog = new MaterialDialog(mContext);
        if (!TextUtils.isEmpty(title)) {
            mMaterialDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mMaterialDialog.setMessage(msg);
        }
        mMaterialDialog.setPositiveButton(posBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {}
        });
        // The back key may close it; an outside touch may not.
        mMaterialDialog.setCancelable(true).setCanceledOnTouchOutside(false);
        mMaterialDialog.show();
    }

    /**
     * Same defaults as showOkDialog, but the listener also runs when OK is pressed.
     */
    public void showOkNoCloseDialog(Context mContext, int resId, final OnOkButtonClickListener listener) {
        String msg = mContext.getString(resId);
        String title = mContext.getString(R.string.dialog_title);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkNoCloseDialog(mContext,title,msg,posBtn,listener);
    }

    public void showOkNoCloseDialog(Context mContext, int titleId, int msgId, final OnOkButtonClickListener listener) {
        String msg = mContext.getString(msgId);
        String title = mContext.getString(titleId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkNoCloseDialog(mContext,title,msg,posBtn,listener);
    }

    public void showOkNoCloseDialog(Context mContext, int titleId, String msg, final OnOkButtonClickListener listener) {
        String title = mContext.getString(titleId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        showOkNoCloseDialog(mContext,title,msg,posBtn,listener);
    }

    /**
     * Not cancelable, so the OK button is the only way out; it dismisses first and then calls the
     * listener if one was given.
     */
    public void showOkNoCloseDialog(Context mContext, String title, String msg, String posBtn, final OnOkButtonClickListener listener) {
        final MaterialDialog dialog = mMaterialDialog = new MaterialDialog(mContext);
        if (!TextUtils.isEmpty(title)) {
            mMaterialDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mMaterialDialog.setMessage(msg);
        }
        mMaterialDialog.setPositiveButton(posBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOkButtonClick();
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {}
        });
        mMaterialDialog.setCancelable(false).setCanceledOnTouchOutside(false);
        mMaterialDialog.show();
    }

    /**
     * Chain: the default title plus a message resource go to the String-title overload, which
     * resolves the message and both button labels and reaches the six-argument form.
     */
    public void showOkCancelDialog(Context mContext, int resId, final OnOkButtonClickListener listener) {
        String title = mContext.getString(R.string.dialog_title);
        showOkCancelDialog(mContext, title, resId, listener);
    }

    /**
     * Passes the default title resource, reaching the six-argument form through the titleId and
     * String overload.
     */
    public void showOkCancelDialog(Context mContext, String msg, final OnOkButtonClickListener listener) {
        showOkCancelDialog(mContext, R.string.dialog_title, msg, listener);
    }

    public void showOkCancelDialog(Context mContext, int titleId, int msgId, final OnOkButtonClickListener listener) {
        String title = mContext.getString(titleId);
        String msg = mContext.getString(msgId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        String negBtn = mContext.getString(R.string.dialog_cancel);
        showOkCancelDialog(mContext,title, msg,posBtn, negBtn,listener);
    }

    public void showOkCancelDialog(Context mContext, int titleId, String msg, final OnOkButtonClickListener listener) {
        String title = mContext.getString(titleId);
        String posBtn = mContext.getString(R.string.dialog_ok);
        String negBtn = mContext.getString(R.string.dialog_cancel);
        showOkCancelDialog(mContext,title, msg,posBtn, negBtn,listener);
    }

    public void showOkCancelDialog(Context mContext, String title, int msgId, final OnOkButtonClickListener listener) {
        String posBtn = mContext.getString(R.string.dialog_ok);
        String negBtn = mContext.getString(R.string.dialog_cancel);
        showOkCancelDialog(mContext,title,mContext.getString(msgId),posBtn, negBtn,listener);
    }

    /**
     * The listener runs only on the positive button; the negative button, the back key and the
     * empty dismiss listener do nothing beyond closing.
     */
    public void showOkCancelDialog(Context mContext, String title, String msg, String posBtn, String negBtn, final OnOkButtonClickListener listener) {
        final MaterialDialog dialog = mMaterialDialog = new MaterialDialog(mContext);
        if (!TextUtils.isEmpty(title)) {
            mMaterialDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mMaterialDialog.setMessage(msg);
        }
        mMaterialDialog.setPositiveButton(posBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOkButtonClick();
                }
            }
        }).setNegativeButton(negBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {}
        });
        // Cancelable with the back key, not with an outside touch.
        mMaterialDialog.setCancelable(true).setCanceledOnTouchOutside(false);
        mMaterialDialog.show();
    }

    /**
     * Shows a progress dialog, deletes any old file at the download path, then downloads url into
     * it; on success with a readable file it offers to install, otherwise it shows a failure
     * message.
     */
    public void showDownloadDialog(final Activity activity, int resId, String url) {
        View view = View.inflate(activity, R.layout.dialog_version_download, null);
        final TextView tvProgress = (TextView) view.findViewById(R.id.tvProgress);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // Stored in mDialog so closeDialog can dismiss it, while the final local copy is what the
        // download callbacks check and dismiss.
        final Dialog progressDialog = mDialog = new AlertDialog.Builder(activity, ProgressDialog.THEME_HOLO_LIGHT).setTitle(resId)
        .setView(view).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        final String target = FileUtil.getDownloadApkPath();
        File targetFile = new File(target);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        // The handler writes the response into targetFile and calls back with progress, success or
        // failure.
        HttpUtils.download(url, new FileAsyncHttpResponseHandler(targetFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // If the user already closed the progress dialog with the back key, a finished
                // download shows nothing further.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // A null or unreadable file is reported with the same failure message as a
                    // network failure instead of offering installation.
                    if (file != null && file.canRead()) {
                        // The resource string is a format pattern whose placeholder receives the
                        // downloaded file's path.
                        String msg = String.format(activity.getString(R.string.dialog_new_apk_file),file.getPath());
                        showInstallDialog(activity,R.string.dialog_title, msg, file);
                    } else {
                        DialogUtils.getInstance().showOkDialog(activity, R.string.dialog_title, R.string.dialog_new_apk_fail);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Unlike onSuccess, failure always shows its message, even when the progress
                // dialog was already closed.
                progressDialog.dismiss();
                DialogUtils.getInstance().showOkDialog(activity, R.string.dialog_title, R.string.dialog_new_apk_fail);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // An unknown total size (zero or less) shows 0%.
                int percent = totalSize > 0 ? (int) (bytesWritten * 100.0F / totalSize) : 0;
                // Example: 512 of 2048 bytes gives 512 * 100.0 / 2048 = 25.0, so the bar is set to
                // 25 and the label reads 25%.
                progressBar.setProgress(percent);
                tvProgress.setText(percent + "%");
            }
        });
    }

    /**
     * Install dismisses and hands the file to FileUtil.openApkFile; close only dismisses. The
     * dialog replaces mDialog so closeDialog can reach it.
     */
    private void showInstallDialog(final Activity activity, int resId, String msg, final File file) {
        mDialog = new AlertDialog.Builder(activity, ProgressDialog.THEME_HOLO_LIGHT).setMessage(msg)
        .setTitle(resId).setPositiveButton(R.string.dialog_install, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FileUtil.openApkFile(activity, file);
            }
        }).setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * The two items appear in fixed order and which is the tapped index, 0 for the first and 1 for
     * the second; the listener must not be null because it is called directly.
     */
    public void showSelectPicDialog(Context mContext, final OnDialogItemClickListener listener) {
        mDialog = new AlertDialog.Builder(mContext, ProgressDialog.THEME_HOLO_LIGHT).setTitle(R.string.dialog_title)
        .setItems(new String[]{"图库", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDialogItemClick(dialog, which);
            }
        }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        }).create();
        mDialog.setCancelable(true);
        // Unlike the other AlertDialogs here, a touch outside also closes it.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /** 照片获取弹出框 */
    public void showPickPhotoChoiceDialog(Context context, final OnPickPhotoChoiceListener listener) {
        // Bottom sheet with gallery, camera and cancel rows; each choice calls the listener first
        // and then dismisses, and with a null listener every row just closes the sheet.
        View view = View.inflate(context,R.layout.dialog_choice_pick_photo_layout,null);
        TextView tvGallery = (TextView) view.findViewById(R.id.tvGallery);
        TextView tvCamera = (TextView) view.findViewById(R.id.tvCamera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);

        final Dialog mBottomSheetDialog = createBottomSheetDialog(context, view);
        mBottomSheetDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickGallery();
                }
                mBottomSheetDialog.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCamera();
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }
    /** 显示订单处理弹出框 */
    public void showOrderDialog(Context context, final OnPickPhotoChoiceListener listener) {
        // Reuses the photo-choice layout with its two rows relabelled from order resources, so the
        // first row reports through onClickGallery and the second through onClickCamera.
        View view = View.inflate(context,R.layout.dialog_choice_pick_photo_layout,null);
        TextView tvGallery = (TextView) view.findViewById(R.id.tvGallery);
        tvGallery.setText(R.string.order_cyy_btn_accept);
        TextView tvCamera = (TextView) view.findViewById(R.id.tvCamera);
        tvCamera.setText(R.string.order_cyy_btn_refuse);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);

        final Dialog mBottomSheetDialog = createBottomSheetDialog(context, view);
        mBottomSheetDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickGallery(); // 同意
                }
                mBottomSheetDialog.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCamera(); // 拒绝
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /** 显示城市选择对话框*/
    public void showPeccancyChoiceCityDialog(final Context context, PeccancyQueryConditionBean bean,final OnPeccancyChoiceCityOkClickListener listener) {
        // Builds two linked pickers, provinces in the first and the chosen province's cities in
        // the second; OK passes the selected city's name, code and abbreviation to the listener.
        View view = View.inflate(context, R.layout.dialog_peccancy_choice_city_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
        final ScrollerNumberPicker provinceNumberPicker = (ScrollerNumberPicker) view.findViewById(R.id.province_scroller_picker);
        final ScrollerNumberPicker cityNumberPicker = (ScrollerNumberPicker) view.findViewById(R.id.city_scroller_picker);
        // Requires at least one province, since the first province's cities are loaded below with
        // get(0) and an empty list would throw.
        final List<PeccancyQueryConditionBean.PeccancyQueryConditionDataProvinceBean> provinces = bean.getData().getProvinces();
        // 加载数据
        ArrayList<NumberPickerBean> provinceDatas = new ArrayList<>();
        for (PeccancyQueryConditionBean.PeccancyQueryConditionDataProvinceBean provinceBean:provinces) {
            // Province entries carry an empty value; only their position is used, to look up
            // cities.
            provinceDatas.add(new NumberPickerBean(provinceBean.getProvince(),""));
        }
        provinceNumberPicker.setData(provinceDatas);
        provinceNumberPicker.setDefault(0);
        provinceNumberPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String value) {
                // id is the index of the chosen province in the same list the picker was filled
                // from, so get(id) finds its cities; the city picker then resets to its first
                // entry.
                List<PeccancyQueryConditionBean.PeccancyQueryConditionDataProvinceCityBean> citys = provinces.get(id).getCitys();
                ArrayList<NumberPickerBean> cityDatas = new ArrayList<>();
                for (PeccancyQueryConditionBean.PeccancyQueryConditionDataProvinceCityBean cityBean:citys) {
                    cityDatas.add(new NumberPickerBean(cityBean.getCity_name(),cityBean.getCity_code(),cityBean.getAbbr()));
                }
                cityNumberPicker.setData(cityDatas);
                cityNumberPicker.setDefault(0);
            }

            @Override
            public void selecting(int id, String text, String value) {
            }
        });
        // The initial city list belongs to province 0, matching the province picker's default.
        ArrayList<NumberPickerBean> cityDatas = new ArrayList<>();
        for (PeccancyQueryConditionBean.PeccancyQueryConditionDataProvinceCityBean cityBean:provinces.get(0).getCitys()) {
            cityDatas.add(new NumberPickerBean(cityBean.getCity_name(),cityBean.getCity_code(),cityBean.getAbbr()));
        }
        cityNumberPicker.setData(cityDatas);
        cityNumberPicker.setDefault(0);

        final Dialog mBottomSheetDialog = createBottomSheetDialog(context, view);
        mBottomSheetDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads only the city picker; the three values passed on all come from the
                    // selected city entry.
                    ScrollerNumberPicker.ItemObject item = cityNumberPicker.getSelectedItem();
                    listener.onPeccancyChoiceCityOkClick(item.itemText,item.valueText,item.provinceShort);
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /** 单列滚轮选择对话框*/
    public void showWheelOneDialog(final Context context,ArrayList<NumberPickerBean> carTypeDatas,final OnPeccancyCarTypeClickListener listener) {
        // One picker filled with the caller's list as given and titled from a fixed resource; OK
        // returns the selected entry's text and value.
        View view = View.inflate(context, R.layout.dialog_peccancy_province_short_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
        tvTitle.setText(R.string.store_info_key_project);
        final ScrollerNumberPicker provinceNumberPicker = (ScrollerNumberPicker) view.findViewById(R.id.province_scroller_picker);
        // 加载数据
        provinceNumberPicker.setData(carTypeDatas);
        // Starts on the first entry each time the dialog opens.
        provinceNumberPicker.setDefault(0);

        final Dialog mBottomSheetDialog = createBottomSheetDialog(context, view);
        mBottomSheetDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ScrollerNumberPicker.ItemObject item = provinceNumberPicker.getSelectedItem();
                    listener.onPeccancyCarTypeClick(item.itemText,item.valueText);
                }
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Shared setup for every bottom sheet: full screen width, height fitted to content, anchored
     * to the bottom edge, and closable by both the back key and an outside touch.
     */
    private Dialog createBottomSheetDialog(Context context, View view) {
        Dialog mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        return mBottomSheetDialog;
    }
}
