package com.telvonex.poptabview.loader;

import android.content.Context;
import android.widget.PopupWindow;

import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * Makes the window of a tab: diffNumber is the window type, diffDirection single(1) or multiple(2).
 */
public interface PopEntityLoader {
    PopupWindow getPopEntity(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection);
}
