package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Circle list shown as the grid of the circle page: data[{id, title, pic}].
 */
public class CircleEightCircleBean {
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
        private String title;
        private String pic;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
    }
}
