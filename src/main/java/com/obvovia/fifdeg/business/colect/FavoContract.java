/*
 * Pairs the favourites view with its presenter: the presenter loads numbered pages and adds
 * favourites, and hands each page to showData.
 */
package com.obvovia.fifdeg.business.colect;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

import java.util.List;

public interface FavoContract {

    interface FavConPresenter extends BasePresenter {
        void loadFavPro(int pageNum);
        void favCheckClick(int proId);
    }

    interface FavUI extends BaseView<FavoContract.FavConPresenter> {
        void showData(List<FavProModel> list);
    }
}
