package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Topic tags and whether the user follows each: data[{id, name, is_follow}].
 */
public class InterestBean {
    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;
        private boolean is_follow;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isIs_follow() { return is_follow; }
        public void setIs_follow(boolean is_follow) { this.is_follow = is_follow; }
    }
}
