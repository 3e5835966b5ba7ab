/*
 * Builds one Dialog from dialog_material_layout in the constructor and keeps handles to its parts,
 * and each setter fills a part and makes it visible. Buttons are inflated per call into one row:
 * positive ones are appended and negative ones are put at index 0, so a negative button sits left
 * of every positive one, whichever was added first. The show, dismiss, listener and cancel methods
 * pass straight through to the wrapped Dialog. A button tap does not close the dialog; its
 * listener must call dismiss() when it should.
 */
package com.fast.easy.repair.wang.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fast.easy.repair.wang.R;

/**
 * A dialog on a white card (layout dialog_material_layout): a title, a message, a content view and
 * a row of text buttons, the negative one left of the positive one. Each part shows once it is set.
 */
public class MaterialDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final View mMessageContentView;
    private final TextView mMessage;
    private final ViewGroup mContentView;
    private final ViewGroup mButtonLayout;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // requestWindowFeature has to run before setContentView below, or the platform throws; the
        // system title bar is dropped because the layout has its own title view.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout params are not used; the window size is
        // set explicitly at the end of the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_material_layout, null);
        mTitle = (TextView) view.findViewById(R.id.title);
        mMessageContentView = view.findViewById(R.id.message_content_view);
        mMessage = (TextView) view.findViewById(R.id.message);
        mContentView = (ViewGroup) view.findViewById(R.id.contentView);
        mButtonLayout = (ViewGroup) view.findViewById(R.id.buttonLayout);
        mDialog.setContentView(view);
        // Removes the default dialog frame so only the layout's own card is drawn.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set after setContentView: the card spans the screen width and its height wraps the
        // content.
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // The whole message container is shown, not only the TextView inside it.
        mMessageContentView.setVisibility(View.VISIBLE);
    }

    /** Puts the view on the card; alone, it takes the card without the title, message and buttons. */
    public void setContentView(View view, boolean alone) {
        // Only one content view at a time: a second call replaces the first.
        mContentView.removeAllViews();
        mContentView.addView(view);
        mContentView.setVisibility(View.VISIBLE);
        // Hiding is not lasting: a later setTitle, setMessage or button call makes that part
        // visible again.
        if (alone) {
            mTitle.setVisibility(View.GONE);
            mMessageContentView.setVisibility(View.GONE);
            mButtonLayout.setVisibility(View.GONE);
        }
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Each call adds another button; calling twice gives two buttons rather than replacing
        // one.
        mButtonLayout.addView(createButton(text, listener));
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        TextView button = createButton(text, listener);
        button.setTextColor(mContext.getResources().getColor(R.color.material_cancel_btn_color));
        mButtonLayout.addView(button, 0);
        return this;
    }

    private TextView createButton(String text, View.OnClickListener listener) {
        // The row is passed as parent with attachToRoot false so the button's XML layout params
        // are built for the row, while the caller still picks the index it is added at.
        TextView button = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_material_button, mButtonLayout, false);
        button.setText(text);
        button.setOnClickListener(listener);
        mButtonLayout.setVisibility(View.VISIBLE);
        return button;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    public MaterialDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
