/*
 * Presenter that keeps its UI and registers itself on that UI when constructed; start does
 * nothing.
 */
package com.obvovia.fifdeg.business.mine.visite;

public class VisitePresenter implements VisiteContract.VisitePresenter {
    private VisiteContract.VisiteUI mUI;

    public VisitePresenter(VisiteContract.VisiteUI UI) {
        mUI = UI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }
}
