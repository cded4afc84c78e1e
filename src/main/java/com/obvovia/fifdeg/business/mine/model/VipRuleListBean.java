/*
 * Carries the VIP privilege list as a status pair and entries of picture, title and description,
 * all Strings stored as received.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of vip/rule_list: the VIP privileges.
 */
public class VipRuleListBean {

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
         * pic is never loaded or checked here, and with no id field, entries are told apart only
         * by their position in data.
         */
        private String pic;
        private String title;
        /**
         * desc has no length limit here, so long text arrives unchanged.
         */
        private String desc;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
