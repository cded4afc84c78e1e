package com.obvovia.fifdeg.business.home.model;

/**
 * Result of a call that returns no data: {errcode, errmsg}.
 */
public class SuccessBean {
    private String errcode;
    private String errmsg;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
}
