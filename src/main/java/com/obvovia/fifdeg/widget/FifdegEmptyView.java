/*
 * Overlay that inflates its layout into itself and shows any combination of spinner, title, detail
 * and button. Every show overload routes through the five-argument one, which makes the whole view
 * visible. hide() only hides the container and leaves the children as they were.
 */
package com.obvovia.fifdeg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;

/**
 * Loading / empty-state overlay: a spinner, a title, a detail line and an optional button.
 */
public class FifdegEmptyView extends FrameLayout {
    private final View loadingView;
    private final TextView titleView;
    private final TextView detailView;
    private final Button button;

    public FifdegEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fifdeg_empty_view, this, true);
        loadingView = findViewById(R.id.empty_view_loading);
        titleView = (TextView) findViewById(R.id.empty_view_title);
        detailView = (TextView) findViewById(R.id.empty_view_detail);
        button = (Button) findViewById(R.id.empty_view_button);
        // The view starts out visible but blank, because every argument is false or null and so
        // every child is hidden.
        show(false, null, null, null, null);
    }

    public void show(boolean loading) {
        show(loading, null, null, null, null);
    }

    public void show(String title, String detail) {
        show(false, title, detail, null, null);
    }

    /**
     * Null texts hide their views.
     */
    public void show(boolean loading, String title, String detail, String buttonText, OnClickListener onButtonClick) {
        // The spinner is independent of the texts, so loading and a message can show together.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        setText(titleView, title);
        setText(detailView, detail);
        setText(button, buttonText);
        // The listener is replaced on every call, so a call without a button also clears the
        // earlier click handler.
        button.setOnClickListener(onButtonClick);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // Visibility depends on null alone, so an empty string still shows the view.
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
