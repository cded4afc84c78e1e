/*
 * Maps a numeric popup type to a concrete filter popup window, passing the same context, entity
 * list, listener, type number and direction to each window's constructor. The switch picks one
 * window class per recognised code, and every other value falls through to SingleFilterWindow, so
 * unmatched input still yields a window.
 */
package com.telvonex.poptabview.myloader;

import android.content.Context;
import android.widget.PopupWindow;

import com.telvonex.poptabview.filter.link.LinkFilterPopupWindow;
import com.telvonex.poptabview.filter.orientemotion.OrientPopupWindow;
import com.telvonex.poptabview.filter.rows.RowsFilterWindow;
import com.telvonex.poptabview.filter.single.SingleFilterWindow;
import com.telvonex.poptabview.filter.sort.SortPopupWindow;
import com.telvonex.poptabview.filter.tags.TagsFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;
import com.telvonex.poptabview.loader.PopEntityLoader;
import com.telvonex.poptabview.myfilter.MyFilterPopWindow;

import java.util.List;

/**
 * 自动以筛选窗口加载器
 */

public class MyPopEntityLoaderImp implements PopEntityLoader {

    @Override
    public PopupWindow getPopEntity(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber,
                                    int diffDirection) {
        PopupWindow popEntity;
        // Codes 0, 2 and 3 appear as literals, while 4 to 6 come from MyFilterConfig; for example,
        // diffNumber 5 builds a TagsFilterWindow.
        switch (diffNumber) {
            case 0:
                popEntity = new SortPopupWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            case MyFilterConfig.TYPE_POPWINDOW_MY:
                popEntity = new MyFilterPopWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            case 3:
                popEntity = new RowsFilterWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            case 2:
                popEntity = new LinkFilterPopupWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            case MyFilterConfig.TYPE_POPWINDOW_TAG:
                popEntity = new TagsFilterWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            case MyFilterConfig.TYPE_POPWINDOW_ORIENT_EMOTION:
                popEntity = new OrientPopupWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
            // Any code not listed above, including 1 and negative values, gets SingleFilterWindow.
            default:
                popEntity = new SingleFilterWindow(context, entitys, filterSetListener, diffNumber, diffDirection);
                break;
        }
        return popEntity;
    }
}
