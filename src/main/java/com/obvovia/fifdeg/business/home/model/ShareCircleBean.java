package com.obvovia.fifdeg.business.home.model;

import java.io.Serializable;

/**
 * A shared page to post as a link: {errcode, errmsg, data:{url}}.
 */
public class ShareCircleBean {
    private String errcode;
    private String errmsg;
    private DataBean data;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
