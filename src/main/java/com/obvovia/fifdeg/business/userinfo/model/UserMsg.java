package com.obvovia.fifdeg.business.userinfo.model;

/**
 * User message passed to UserInfoContract.UserInfoUI.showUserMsg.
 */
public class UserMsg {
}
