/*
 * Holds a list of users with a follow flag each, reusing the user block type of CircleListBean so
 * both replies share one shape.
 */
package com.obvovia.fifdeg.business.mine.model;

import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

/**
 * Reply of user/see_me and fans/list: users with whether I follow each (1 yes, 2 no).
 */
public class CollectionUserlIstBean {

    private String errcode;
    private String errmsg;
    /**
     * Null when data is absent; an empty array gives an empty list.
     */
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
         * Documented as 1 or 2; a missing key reads as 0, which matches neither.
         */
        private int follow;
        /**
         * Any change to CircleListBean.DataBean.UserDataBean changes how this reply is read too.
         */
        private CircleListBean.DataBean.UserDataBean user_data;

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public CircleListBean.DataBean.UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(CircleListBean.DataBean.UserDataBean user_data) {
            this.user_data = user_data;
        }
    }
}
