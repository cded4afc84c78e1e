/*
 * Drives the guide screen: the constructor attaches itself to the view, start wires the page
 * listener and then loads the pages, and onBtnIntoClick hands the exit to the view.
 */
package com.obvovia.fifdeg.business.luncher;

import com.obvovia.fifdeg.R;

public class LuncherPresenter implements LuncherContract.Presenter {

    private LuncherContract.LuncherUI luncherUI;

    private LuncherFactory mFactory;
    public LuncherPresenter(LuncherContract.LuncherUI luncherUI) {
        this.luncherUI = luncherUI;
        mFactory = new LuncherFactory();
        luncherUI.setPresenter(this);
    }

    @Override
    public void start() {
        luncherUI.setListener();
         loadData();
    }

    private void loadData() {

        // Pairs by index, tu with zi and tu_02 with zi_02; zi needs at least as many entries as
        // resid, since the loop is bounded by resid.
        int[] resid = new int[]{R.mipmap.tu, R.mipmap.tu_02};
        int[] zi = new int[]{R.mipmap.zi,R.mipmap.zi_02};
        for (int i = 0; i < resid.length; i++) {
            mFactory.addModel(resid[i],zi[i]);
        }
        luncherUI.showView(mFactory.getImgList());
    }

    @Override
    public void onBtnIntoClick() {
        luncherUI.goIntoApp();
    }
}
