// Stand-in for AlertView (com.bigkoo.alertview): an action sheet dialog at the bottom listing destructive, other and cancel buttons.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    private static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final Builder builder;
    private Dialog dialog;

    private AlertView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        // Uses an Android Dialog pinned to the bottom of its window, whereas the real AlertView
        // adds its own overlay view to the activity's content view. Back-key and window behaviour
        // here therefore come from Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.title != null) {
            root.addView(button(builder.title, Color.GRAY, pad, null));
        }
        if (builder.msg != null) {
            root.addView(button(builder.msg, Color.GRAY, pad, null));
        }
        List<String> items = new ArrayList<>();
        if (builder.destructive != null) {
            items.addAll(Arrays.asList(builder.destructive));
        }
        if (builder.others != null) {
            items.addAll(Arrays.asList(builder.others));
        }
        for (int i = 0; i < items.size(); i++) {
            int color = builder.destructive != null && i < builder.destructive.length ? Color.RED : 0xff007aff;
            root.addView(button(items.get(i), color, pad, i));
        }
        if (builder.cancel != null) {
            root.addView(button(builder.cancel, 0xff007aff, pad, CANCELPOSITION));
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text, int color, int pad, final Integer position) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == null ? 14 : 18);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        if (position != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.onItemClickListener != null) {
                        builder.onItemClickListener.onItemClick(AlertView.this, position);
                    }
                    dialog.dismiss();
                }
            });
        }
        return tv;
    }

    public static class Builder {
        private Context context;
        private String title;
        private String msg;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The argument is ignored, and the sheet is always laid out the same way.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.msg = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
