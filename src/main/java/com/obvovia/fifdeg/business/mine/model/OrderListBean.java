/*
 * Carries a page of orders as a status pair and a list of entries holding title, price, time,
 * status and order number. The bean does no paging itself; a null data list is just an unset
 * field, so a reader must check data for null before iterating or counting it.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of order/list: one page of the user's orders (null data = no more).
 */
public class OrderListBean {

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

        private String title;
        private String price;
        private String time;
        /**
         * status is a bare int with no named constants here, so its meanings live in the code that
         * reads it.
         */
        private int status;
        /**
         * The order number is a String, so leading zeros or non-digit characters survive as sent.
         */
        private String order_num;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }
    }
}
