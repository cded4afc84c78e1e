/*
 * Holds the service/version reply as a status pair and one data object with version, notes and
 * download link, all kept as Strings.
 */
package com.obvovia.fifdeg.business.mine.model;

/**
 * Reply of service/version: the latest app version, its notes and its download URL.
 */
public class VersionBean {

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
         * Nothing here compares versions, so any check against the installed version must parse
         * this string elsewhere; a plain string comparison would rank 1.10 below 1.9.
         */
        private String version;
        private String desc;
        private String download;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
