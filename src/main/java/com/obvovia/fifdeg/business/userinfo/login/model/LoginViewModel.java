/*
 * Holds the login screen's display state as an observable for Android data binding: the page
 * title, the action button text, and whether the register link, code timer, account-loss container
 * and protocol terms are visible. Each bindable setter stores its value and then calls
 * notifyPropertyChanged with its own integer id. Bound views therefore refresh only when a value
 * is changed through its setter.
 */
package com.obvovia.fifdeg.business.userinfo.login.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class LoginViewModel extends BaseObservable {

    /**
     * Starts at 0. setPageType is the only writer here and notifies observers, so layouts that
     * read pageType follow every change.
     */
    private int pageType = 0;

    private boolean isLoginPage=true;
    /**
     * The title and the button text both start as 登录, which matches the login mode that
     * isLoginPage=true starts in.
     */
    private String pageTitle="登录";
    private String actionNextText="登录";
    private boolean registerVisiable = true;


    //登录 （登录+账号，）
    //注册 （注册+账号+验证码/获取按钮(timer)）
    //修改密码（登录+账号+验证码/获取按钮(timer)）
    private boolean timerVisiable = false;
    //登录 注册 修改密码 三个账号
    private boolean lossContainerVisiable = true;
    private boolean protocolVisiable = false; //注册的时候才需要协议条款；//注册和修改密码

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Assigning pageTitle directly instead of using this setter would leave bound views showing
     * the old title.
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getActionNextText() {
        return actionNextText;
    }

    public void setActionNextText(String actionNextText) {
        this.actionNextText = actionNextText;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean isRegisterVisiable() {
        return registerVisiable;
    }

    public void setRegisterVisiable(boolean registerVisiable) {
        this.registerVisiable = registerVisiable;
        notifyPropertyChanged(22);
    }

    public boolean isLoginPage() {
        return isLoginPage;
    }

    public void setLoginPage(boolean loginPage) {
        isLoginPage = loginPage;
    }
    @Bindable
    public boolean isTimerVisiable() {
        return timerVisiable;
    }

    public void setTimerVisiable(boolean timerVisiable) {
        this.timerVisiable = timerVisiable;
        notifyPropertyChanged(24);
    }


    @Bindable
    public boolean isLossContainerVisiable() {
        return lossContainerVisiable;
    }

    public void setLossContainerVisiable(boolean lossContainerVisiable) {
        this.lossContainerVisiable = lossContainerVisiable;
        notifyPropertyChanged(11);
    }


    @Bindable
    public boolean isProtocolVisiable() {
        return protocolVisiable;
    }

    public void setProtocolVisiable(boolean protocolVisiable) {
        this.protocolVisiable = protocolVisiable;
        notifyPropertyChanged(21);
    }

    @Bindable
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyPropertyChanged(18);
    }
}
