// Stand-in for QMUI Android 1.x QMUIDialog: a dialog with a title, a list of menu items and action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MenuDialogBuilder {
        private final Context mContext;
        private CharSequence mTitle;
        private final List<CharSequence> mItems = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> mItemListeners = new ArrayList<>();
        private final List<CharSequence> mActions = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            mContext = context;
        }

        public MenuDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
                mItemListeners.add(listener);
            }
            return this;
        }

        public MenuDialogBuilder addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
            mActions.add(str);
            mActionListeners.add(listener);
            return this;
        }

        /**
         * Rows are plain TextViews with fixed 16sp text and 16dp padding in a vertical
         * LinearLayout, where the real dialog builds a layout styled by the QMUI theme.
         */
        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(0, pad / 2, 0, pad / 2);
            if (mTitle != null) {
                TextView title = row(mTitle, pad);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                root.addView(title);
            }
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                TextView item = row(mItems.get(i), pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemListeners.get(index).onClick(dialog, index);
                    }
                });
                root.addView(item);
            }
            if (!mActions.isEmpty()) {
                LinearLayout bar = new LinearLayout(mContext);
                bar.setGravity(Gravity.END);
                for (int i = 0; i < mActions.size(); i++) {
                    final int index = i;
                    TextView action = row(mActions.get(i), pad);
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActionListeners.get(index).onClick(dialog, index);
                        }
                    });
                    bar.addView(action);
                }
                root.addView(bar);
            }
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private TextView row(CharSequence text, int pad) {
            TextView tv = new TextView(mContext);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            return tv;
        }
    }
}
