/*
 * Links itself to the given view at construction by passing itself to setPresenter; start does
 * nothing.
 */
package com.obvovia.fifdeg.business.mine.huidou.history;

public class HistoryPresenter implements HistoryContract.HistoryPresenter {
    private HistoryContract.HistoryUI mUI;
    public HistoryPresenter(HistoryContract.HistoryUI ui) {
        this.mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }
}
