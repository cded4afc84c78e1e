/*
 * Carries the money/index reply as a status pair plus one data object with three integer heat
 * counts; the getters and setters only store and return, with no checks or conversion.
 */
package com.obvovia.fifdeg.business.mine.model;

/**
 * Reply of money/index: today's, total and withdrawable heat.
 */
public class GetMoneyBean {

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

    public static class DataBean {

        /**
         * The counts are plain ints, so a count absent from the reply reads as 0, and a caller
         * can't tell a real zero from a missing value.
         */
        private int today_hot;
        private int total_hot;
        private int can_use_hot;

        public int getToday_hot() {
            return today_hot;
        }

        public void setToday_hot(int today_hot) {
            this.today_hot = today_hot;
        }

        public int getTotal_hot() {
            return total_hot;
        }

        public void setTotal_hot(int total_hot) {
            this.total_hot = total_hot;
        }

        public int getCan_use_hot() {
            return can_use_hot;
        }

        public void setCan_use_hot(int can_use_hot) {
            this.can_use_hot = can_use_hot;
        }
    }
}
