/*
 * Builds a confirm dialog with a title, a message, a commit button and a cancel button from one
 * inflated layout, at 90% of the display width. The layout is inflated in the constructor, so
 * every setter works before show(). onCreate only attaches that view and sizes the window.
 */
package com.obvovia.fifdeg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvovia.fifdeg.R;

public class CommDialog extends Dialog {
    private View contentView;


    public CommDialog(Context context) {
        super(context, R.style.comm_AlertDialog);
        // Inflated here rather than in onCreate so the setters can fill the views before the
        // dialog is first shown.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        // For a display 1080 px wide this gives 972 px.
        lp.width = (int) (d.getWidth() * 0.9f); // 宽度
        window.setAttributes(lp);
    }

    public void setTitle(String title) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_commdialog_title);
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_commdialog_msg);
        tvMsg.setText(message);
    }

    /**
     * A null listener changes only the text and leaves any earlier click listener in place.
     */
    public void setCommitListener(String action, View.OnClickListener clickListener) {
        TextView tvCommit = (TextView) contentView.findViewById(R.id.tv_commdialog_commit);
        tvCommit.setText(action);
        if (clickListener != null) {
            tvCommit.setOnClickListener(clickListener);
        }
    }

    public void setCancleListener(String action, View.OnClickListener cancleListener) {
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_commdialog_cancle);
        tvCancle.setText(action);
        if (cancleListener != null) {
            tvCancle.setOnClickListener(cancleListener);
        }
    }


    /**
     * A null or empty message is ignored and the current message stays.
     */
    public void updateLoadingMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.setMessage(message);
        }
    }


}
