package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Banner list of the circle page: data[{pic, title, url}].
 */
public class CircleBannerBean {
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
        private String pic;
        private String title;
        private String url;

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
