/*
 * Keeps its view and registers itself with it through setPresenter on construction; start does
 * nothing.
 */
package com.obvovia.fifdeg.business.mine.auto;

public class AutoPresenter implements AutoContract.AutoPresenter {

    private AutoContract.AutoUI mUI;

    public AutoPresenter(AutoContract.AutoUI UI) {
        mUI = UI;
        UI.setPresenter(this);
    }

    @Override
    public void start() {

    }
}
