/*
 * Holds the parsed weight reply: a status pair of errcode and errmsg, plus data with the list of
 * allowed weights and one unit shared by all of them.
 */
package com.obvovia.fifdeg.business.userinfo.data.certificate;

import java.util.List;

/**
 * Reply of user_info/get_weight: the weight choices and their unit.
 */
public class WeightModel {

    /**
     * errcode is held as a String here, unlike the int in the other replies, so compare it as
     * text.
     */
    private String errcode;
    private String errmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Weight entries are bare integers and all share the single unit beside them.
     */
    public static class DataBean {

        private List<Integer> weight;
        private String unit;

        public List<Integer> getWeight() {
            return weight;
        }

        public void setWeight(List<Integer> weight) {
            this.weight = weight;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
