/*
 * Holds the parsed sex reply: errcode and errmsg, plus data listing the choices as a String code
 * and a name, each with a select flag.
 */
package com.obvovia.fifdeg.business.userinfo.data.necessary;

import java.util.List;

/**
 * Reply of user/sex: the sex choices as code and name.
 */
public class SexModel {

    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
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
     * code is a String here while AllUserInfoBean's SexBean holds it as an int, so moving a value
     * between them needs parsing.
     */
    public static class DataBean {

        private String code;
        private String name;
        /**
         * Starts false and changes only through setSelect; nothing in this class sets it.
         */
        private boolean select;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
