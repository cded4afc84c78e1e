package com.obvovia.fifdeg.business.mine.model;

import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

/**
 * Reply of user/sel_my_card: the user's latest card and the card count.
 */
public class OneCardBean {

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

    /**
     * A card as in the card lists, with the user's card count.
     */
    public static class DataBean extends CircleListBean.DataBean {

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
