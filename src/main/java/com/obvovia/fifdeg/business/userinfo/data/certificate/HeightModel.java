/*
 * Holds the parsed height reply: an errcode and errmsg status pair, plus data with the list of
 * allowed heights and one unit that applies to every entry.
 */
package com.obvovia.fifdeg.business.userinfo.data.certificate;

import java.util.List;

/**
 * Reply of user_info/get_height: the height choices and their unit.
 */
public class HeightModel {

    private int errcode;
    private String errmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Heights are bare integers, so showing a choice such as 170 means pairing it with unit from
     * the same object.
     */
    public static class DataBean {

        /**
         * Stays null until it is set.
         */
        private List<Integer> height;
        private String unit;

        public List<Integer> getHeight() {
            return height;
        }

        public void setHeight(List<Integer> height) {
            this.height = height;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
