/*
 * Holds one decoded page of users. errcode and errmsg carry the reply status, and data is a list
 * whose entries each wrap a single user record of the type the circle lists use, so user rows can
 * be rendered with the same user model.
 */
package com.obvovia.fifdeg.business.mine.model;

import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

/**
 * Reply of a user list (e.g. user/my_black_list): one page of users.
 */
public class CommonUserListBean {

    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reuses the circle list's user type; an entry without this value leaves it null.
         */
        private CircleListBean.DataBean.UserDataBean user_data;

        public CircleListBean.DataBean.UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(CircleListBean.DataBean.UserDataBean user_data) {
            this.user_data = user_data;
        }
    }
}
