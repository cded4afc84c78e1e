/*
 * Presenter for the member service screen that only links itself to its view. The constructor
 * stores the view and hands itself back through setPresenter, and start does nothing.
 */
package com.obvovia.fifdeg.business.mine.mservice;

public class MemberPresenter implements MemberServiceContract.MSPresenter {

    private MemberServiceContract.MServiceUI mUI;

    public MemberPresenter(MemberServiceContract.MServiceUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }
}
