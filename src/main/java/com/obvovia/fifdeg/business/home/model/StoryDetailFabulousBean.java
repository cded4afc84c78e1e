/*
 * Holds the parsed reply listing who liked a card: an error code and message beside a list of
 * rows, each carrying only a user id and an avatar string.
 */
package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Likers of a card: data[{user_id, user_header}].
 */
public class StoryDetailFabulousBean {
    private String errcode;
    private String errmsg;
    /**
     * Stays null when the reply has no data key; an empty array gives an empty list instead.
     */
    private List<DataBean> data;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int user_id;
        private String user_header;

        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUser_header() { return user_header; }
        public void setUser_header(String user_header) { this.user_header = user_header; }
    }
}
