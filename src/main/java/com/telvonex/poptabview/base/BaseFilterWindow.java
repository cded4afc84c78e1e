/*
 * Base popup for all filter windows. The constructor builds the frame with reset and confirm; a
 * subclass then fills mContent through showParents, showSections or addOptions and must call
 * finish. A tapped option updates mSelected by mode: one child per parent in sections, a toggle in
 * multi mode, or an immediate report in single mode. refresh recolours every option view from
 * mSelected, and report hands a copy of the selection to the listener and closes the window.
 * finish shows the buttons only when a choice needs confirming, applies the defaults, and caps the
 * height at three fifths of the screen.
 */
package com.telvonex.poptabview.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.telvonex.poptabview.FilterConfig;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of a filter tab: options in rows, with reset and confirm. Top-level options are chosen
 * singly or several at once; child options, when shown in sections, one per section.
 */
public class BaseFilterWindow extends PopupWindow {
    protected final Context mContext;
    protected final List<BaseFilterTabBean> mData;
    /**
     * Multiple choice only when diffDirection is FILTER_TYPE_MUTIFY; any other value means single
     * choice.
     */
    protected final boolean mMulti;
    protected final LinearLayout mContent;
    /**
     * The current selection, matched through contains and remove, so beans count as equal by their
     * equals method.
     */
    protected final List<BaseFilterTabBean> mSelected = new ArrayList<>();
    private final OnFilterSetListener mListener;
    /**
     * Every option view addOptions creates, kept so that refresh can recolour each one by its
     * tagged bean.
     */
    private final List<TextView> mOptionViews = new ArrayList<>();
    private final View mButtons;
    /**
     * Set by showSections; it switches onOptionClick and selectDefaults to the
     * one-child-per-parent rules.
     */
    private boolean mSections;

    public BaseFilterWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context);
        mContext = context;
        // Null data becomes an empty list, so the loops below need no null checks.
        mData = entitys == null ? new ArrayList<BaseFilterTabBean>() : entitys;
        mListener = filterSetListener;
        mMulti = diffDirection == FilterConfig.FILTER_TYPE_MUTIFY;
        View root = LayoutInflater.from(context).inflate(R.layout.poptab_window, null);
        mContent = (LinearLayout) root.findViewById(R.id.poptab_content);
        mButtons = root.findViewById(R.id.poptab_buttons);
        root.findViewById(R.id.poptab_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the defaults but reports an empty list, which the tab shows as
                // cleared, even in sections mode where the defaults are preselected children.
                selectDefaults();
                report(new ArrayList<BaseFilterTabBean>());
            }
        });
        root.findViewById(R.id.poptab_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the selection without clearing it, so reopening the window shows
                // the same choices.
                report(mSelected);
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        // Because the window is focusable and outside-touchable, a tap outside it dismisses it.
        setFocusable(true);
    }

    /** Shows the top-level options, columns to a row. */
    protected void showParents(int columns) {
        addOptions(mContent, mData, columns);
        // The buttons show only in multi mode, because single mode reports on every tap.
        finish(mMulti);
    }

    /** Shows one titled section per top-level option, holding its children; one child each is chosen. */
    protected void showSections(int columns) {
        // Must be set before finish calls selectDefaults, so the first child of each parent is
        // preselected.
        mSections = true;
        for (BaseFilterTabBean parent : mData) {
            TextView title = new TextView(mContext);
            title.setText(parent.getTab_name());
            title.setTextColor(0xFF999999);
            title.setPadding(dp(10), dp(10), 0, 0);
            mContent.addView(title);
            addOptions(mContent, parent.getTabs(), columns);
        }
        // The buttons always show here, because tapping a section only changes mSelected and never
        // reports.
        finish(true);
    }

    protected void finish(boolean buttons) {
        mButtons.setVisibility(buttons ? View.VISIBLE : View.GONE);
        selectDefaults();
        View root = getContentView();
        // The content is measured at full screen width with unbounded height to find its natural
        // height.
        root.measure(View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // On a screen 1920 px high the cap is 1152; taller content is cut to that height, and
        // shorter content keeps WRAP_CONTENT.
        int max = mContext.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        if (root.getMeasuredHeight() > max) {
            setHeight(max);
        }
    }

    /** Adds the options as rows of equal-width cells to parent. */
    protected void addOptions(LinearLayout parent, List beans, int columns) {
        // A null children list adds nothing.
        if (beans == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < beans.size(); i++) {
            // A new row starts every columns items; with 3 columns, items 0, 3 and 6 open rows.
            if (i % columns == 0) {
                row = new LinearLayout(mContext);
                row.setPadding(dp(5), 0, dp(5), 0);
                parent.addView(row);
            }
            final BaseFilterTabBean bean = (BaseFilterTabBean) beans.get(i);
            TextView option = (TextView) LayoutInflater.from(mContext).inflate(R.layout.poptab_option, row, false);
            option.setText(bean.getTab_name());
            option.setTag(bean);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClick(bean);
                }
            });
            row.addView(option);
            mOptionViews.add(option);
        }
        // Fills the last row with weighted Spaces up to columns cells: 7 items in 3 columns leave
        // 1 in the last row, so i runs 1..2 and adds two Spaces, while a full last row (remainder
        // 0) adds none.
        for (int i = beans.size() % columns; i > 0 && i < columns; i++) {
            row.addView(new Space(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        }
    }

    protected void onOptionClick(BaseFilterTabBean bean) {
        if (mSections) {
            for (BaseFilterTabBean parent : mData) {
                // Removes every sibling of the tapped child, so each parent keeps exactly one
                // choice; tapping the chosen child again keeps it chosen.
                if (parent.getTabs() != null && parent.getTabs().contains(bean)) {
                    mSelected.removeAll(parent.getTabs());
                }
            }
            mSelected.add(bean);
        } else if (mMulti) {
            // remove returns false when the bean is absent, so each tap toggles it.
            if (!mSelected.remove(bean)) {
                mSelected.add(bean);
            }
        } else {
            // Tapping the chosen option again clears the selection and reports an empty list.
            boolean again = mSelected.contains(bean);
            mSelected.clear();
            if (!again) {
                mSelected.add(bean);
            }
            refresh();
            // Single choice reports and closes the window at once, with no confirm step.
            report(mSelected);
            return;
        }
        refresh();
    }

    /** Nothing chosen, or in sections the first child of each. */
    protected void selectDefaults() {
        // Outside sections mode, the default is an empty selection.
        mSelected.clear();
        if (mSections) {
            for (BaseFilterTabBean parent : mData) {
                if (parent.getTabs() != null && !parent.getTabs().isEmpty()) {
                    // Parents with no children, or a null children list, contribute no default.
                    mSelected.add((BaseFilterTabBean) parent.getTabs().get(0));
                }
            }
        }
        refresh();
    }

    protected void refresh() {
        for (TextView option : mOptionViews) {
            // Matches the bean addOptions stored as the view's tag.
            boolean selected = mSelected.contains(option.getTag());
            option.setSelected(selected);
            option.setTextColor(selected ? 0xFFF7835E : 0xFF333333);
        }
    }

    protected void report(List<BaseFilterTabBean> selected) {
        // The listener gets a copy, so later changes to mSelected don't reach it.
        mListener.onFilterSet(new ArrayList<>(selected));
        dismiss();
    }

    protected int dp(int dp) {
        // Same rounding as ViewSizeUtils.dip2px, but it uses the density from the window's
        // context.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
