/*
 * Plain data holder for an order-related server reply: an error code and message, plus a nested
 * DataBean of counters and display flags. The code has no logic; values are set and read through
 * the paired accessors only.
 */
package com.obvovia.fifdeg.business.mine.model;

public class SuccessOrderBean {

    /**
     * Kept as a String, so a success check compares text, not a number.
     */
    private String errcode;
    private String errmsg;
    /**
     * Stays null until setData is called; a reader must check it before reading the nested values.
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

    /**
     * Static nested class, so it can be created and filled without an outer SuccessOrderBean
     * instance. Its field and accessor names keep the underscore spelling, so a mapper that
     * matches on property names sees keys such as order_id.
     */
    public static class DataBean {

        private String order_id;
        /**
         * The is_show_* values are ints, not booleans, so callers compare them against a number
         * rather than testing true or false.
         */
        private int is_show_nearby;
        private int is_show_hot;
        private int is_show_history;
        /**
         * The *_num counters are plain ints that default to 0 when never set; all_num is stored on
         * its own and is not computed from the other counts here.
         */
        private int friend_num;
        private int remind_num;
        private int discuss_num;
        private int like_num;
        private int all_num;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getIs_show_nearby() {
            return is_show_nearby;
        }

        public void setIs_show_nearby(int is_show_nearby) {
            this.is_show_nearby = is_show_nearby;
        }

        public int getIs_show_hot() {
            return is_show_hot;
        }

        public void setIs_show_hot(int is_show_hot) {
            this.is_show_hot = is_show_hot;
        }

        public int getIs_show_history() {
            return is_show_history;
        }

        public void setIs_show_history(int is_show_history) {
            this.is_show_history = is_show_history;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public void setFriend_num(int friend_num) {
            this.friend_num = friend_num;
        }

        public int getRemind_num() {
            return remind_num;
        }

        public void setRemind_num(int remind_num) {
            this.remind_num = remind_num;
        }

        public int getDiscuss_num() {
            return discuss_num;
        }

        public void setDiscuss_num(int discuss_num) {
            this.discuss_num = discuss_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getAll_num() {
            return all_num;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }
    }
}
