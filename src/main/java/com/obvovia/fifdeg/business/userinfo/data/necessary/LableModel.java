/*
 * Holds the parsed tag reply on two levels. Each group in data has a name and a child list of
 * tags, and each tag carries an int id, its name and an is_follow flag that can be flipped locally
 * through its setter.
 */
package com.obvovia.fifdeg.business.userinfo.data.necessary;

import java.util.List;

/**
 * Reply of tag/get_tags: tag groups, each with its tags and whether the user follows them.
 */
public class LableModel {

    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * One selectable tag. id identifies it, and name is the text that is shown.
         */
        public static class ChildBean {

            private int id;
            private String name;
            /**
             * Starts false until set, as every Java boolean field does.
             */
            private boolean is_follow;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The bean-style getter puts is in front of the field name, giving isIs_follow. The
             * field must keep the name is_follow to match the reply's key.
             */
            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
