package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * One circle's info and whether the user follows it: data[0].
 */
public class CircleDetailInfoBean {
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
        private int is_focus;
        private String title;
        private String desc;
        private String notice;
        private int all_like_num;
        private String pic;

        public int getIs_focus() { return is_focus; }
        public void setIs_focus(int is_focus) { this.is_focus = is_focus; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getNotice() { return notice; }
        public void setNotice(String notice) { this.notice = notice; }
        public int getAll_like_num() { return all_like_num; }
        public void setAll_like_num(int all_like_num) { this.all_like_num = all_like_num; }
        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
    }
}
