package com.obvovia.fifdeg.business.luncher;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

import java.util.List;

/**
 * Pairs the guide screen with its presenter: the presenter's start has the view install its page
 * listener and show the picture list, and onBtnIntoClick ends in the view's goIntoApp.
 */
public class LuncherContract {

    interface LuncherUI extends BaseView<Presenter> {
        /**
         * 初始化view时设置监听事件
         */
        void setListener();
        /**
         * 初始化view
         */
        void showView(List<LuncherModel> mlist);

        /**
         * 结束引导界面,进入主界面
         */
        void goIntoApp();


    }

    public interface Presenter extends BasePresenter {

        void onBtnIntoClick();
    }
}
