/*
 * Holds the verification reply: a String errcode and message beside data, which holds an int
 * status, a remark, a name, a code and three image strings. Nothing here checks the values; each
 * is kept as the reply sends it.
 */
package com.obvovia.fifdeg.business.mine.model;

/**
 * Reply of real_name/get_auth: the real-name verification state and form.
 */
public class AuthBean {

    private String errcode;
    private String errmsg;
    /**
     * Null when the reply has no data object; reading status then needs a check first.
     */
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
         * An int, so a missing key reads as 0; this code gives no meaning to any value.
         */
        private int status;
        private String remark;
        private String name;
        private String code;
        /**
         * Three separate fields rather than a list, so each image is read by its own getter and a
         * fourth would need a new field.
         */
        private String id_img_1;
        private String id_img_2;
        private String id_img_3;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId_img_1() {
            return id_img_1;
        }

        public void setId_img_1(String id_img_1) {
            this.id_img_1 = id_img_1;
        }

        public String getId_img_2() {
            return id_img_2;
        }

        public void setId_img_2(String id_img_2) {
            this.id_img_2 = id_img_2;
        }

        public String getId_img_3() {
            return id_img_3;
        }

        public void setId_img_3(String id_img_3) {
            this.id_img_3 = id_img_3;
        }
    }
}
