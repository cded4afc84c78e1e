/*
 * Horizontal row of tabs, each added by addFilterItem. A tap on a tab asks the PopEntityLoader for
 * that tab's window once, caches it, and shows it below this whole view; mShowing ensures only one
 * window is open at a time. When a window reports a choice, the ResultLoader turns it into params
 * and display text, the tab's title and colour change, and the OnPopTabSetListener receives the
 * tab index. All three collaborators must be set before any tab is tapped or any choice is
 * reported.
 */
package com.telvonex.poptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.telvonex.poptabview.base.BaseFilterTabBean;
import com.telvonex.poptabview.listener.OnFilterSetListener;
import com.telvonex.poptabview.listener.OnPopTabSetListener;
import com.telvonex.poptabview.loader.PopEntityLoader;
import com.telvonex.poptabview.loader.ResultLoader;

import java.util.List;

/**
 * A row of filter tabs; each tab drops down its window of options, and a choice made there is
 * shown on the tab and passed to the OnPopTabSetListener with the tab's index.
 */
public class PopTabView extends LinearLayout {
    private OnPopTabSetListener mOnPopTabSetListener;
    private PopEntityLoader mPopEntityLoader;
    private ResultLoader mResultLoader;
    /**
     * The window currently open from any tab, or null; all tabs' click handlers share it.
     */
    private PopupWindow mShowing;

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener onPopTabSetListener) {
        mOnPopTabSetListener = onPopTabSetListener;
        return this;
    }

    public PopTabView setPopEntityLoader(PopEntityLoader popEntityLoader) {
        mPopEntityLoader = popEntityLoader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoader resultLoader) {
        mResultLoader = resultLoader;
        return this;
    }

    /** Adds a tab; its index is the number of tabs added before it. */
    public PopTabView addFilterItem(final String title, final List<BaseFilterTabBean> data, final int type, final int singleOrMultiply) {
        // Read before addView, so the first tab gets 0; this assumes the layout holds only tabs.
        final int index = getChildCount();
        final View tab = LayoutInflater.from(getContext()).inflate(R.layout.poptab_tab, this, false);
        final TextView tvTitle = (TextView) tab.findViewById(R.id.poptab_title);
        final View arrow = tab.findViewById(R.id.poptab_arrow);
        tvTitle.setText(title);
        addView(tab);
        final OnFilterSetListener filterSetListener = new OnFilterSetListener() {
            @Override
            public void onFilterSet(List<BaseFilterTabBean> selected) {
                // params is computed even for an empty selection, and the ResultLoader decides
                // what it is then.
                Object params = mResultLoader.getResultParams(selected);
                // An empty selection restores the original title in dark text; otherwise the
                // loader's text shows in the highlight colour.
                String value = selected.isEmpty() ? title : mResultLoader.getResultShowValue(selected);
                tvTitle.setText(value);
                tvTitle.setTextColor(selected.isEmpty() ? 0xFF333333 : 0xFFF7835E);
                // The original title is always passed as the label, even after the shown text has
                // changed.
                mOnPopTabSetListener.onPopTabSet(index, title, params, value);
            }
        };
        tab.setOnClickListener(new OnClickListener() {
            // Per-tab cache, created on first open and reused after, so the options and selection
            // persist between openings.
            PopupWindow pop;

            @Override
            public void onClick(View v) {
                // Tapping the tab whose window is open just closes it; tapping another tab closes
                // the open window and goes on to open this one.
                if (mShowing != null) {
                    boolean same = mShowing == pop;
                    mShowing.dismiss();
                    if (same) {
                        return;
                    }
                }
                if (pop == null) {
                    pop = mPopEntityLoader.getPopEntity(getContext(), data, filterSetListener, type, singleOrMultiply);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            arrow.setRotation(0);
                            // Clears mShowing only if it still points to this window, so another
                            // tab's window that is now open is not forgotten.
                            if (mShowing == pop) {
                                mShowing = null;
                            }
                        }
                    });
                }
                // The arrow points up while the window is open, and the dismiss listener turns it
                // back.
                arrow.setRotation(180);
                mShowing = pop;
                pop.showAsDropDown(PopTabView.this);
            }
        });
        return this;
    }
}
