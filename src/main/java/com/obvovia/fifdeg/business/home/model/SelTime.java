package com.obvovia.fifdeg.business.home.model;

/**
 * Card rows of the old story list; a card has the same fields as CircleListBean.DataBean.
 */
public class SelTime {

    public static class DataBean extends CircleListBean.DataBean {
    }
}
