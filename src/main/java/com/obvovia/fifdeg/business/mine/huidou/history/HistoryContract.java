/*
 * Declares the history screen's view and presenter interfaces; the view hands its own fragment to
 * the presenter.
 */
package com.obvovia.fifdeg.business.mine.huidou.history;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public class HistoryContract {
    public interface HistoryUI extends BaseView<HistoryPresenter> {
        HistoryFragment getThis();
    }
    interface HistoryPresenter extends BasePresenter {

    }
}
