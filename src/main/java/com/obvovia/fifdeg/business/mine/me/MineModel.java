/*
 * Holds the base-info reply: an int errcode and message beside data, which pairs a user_info block
 * with four int counters named follow, hot, fans and friends. The nested user_info carries a vip
 * flag, a search id, a real-name flag, nickname, phone, avatar and vip end time. Getters and
 * setters on every level let the same bean be written out as JSON and read back again.
 */
package com.obvovia.fifdeg.business.mine.me;

/**
 * Reply of user_info/get_base_info for the Mine tab; also kept as JSON in the pref MineModel.
 */
public class MineModel {

    /**
     * An int here, so a success test compares numbers; a missing key reads as 0.
     */
    private int errcode;
    private String errmsg;
    /**
     * Null when the reply has no data object, so readers must check it before going on to
     * user_info.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean user_info;
        /**
         * Each counter defaults to 0 when its key is absent, so a zero may mean either none or not
         * sent.
         */
        private int user_follow;
        private int user_hot;
        private int user_fans;
        private int user_friends;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public int getUser_follow() {
            return user_follow;
        }

        public void setUser_follow(int user_follow) {
            this.user_follow = user_follow;
        }

        public int getUser_hot() {
            return user_hot;
        }

        public void setUser_hot(int user_hot) {
            this.user_hot = user_hot;
        }

        public int getUser_fans() {
            return user_fans;
        }

        public void setUser_fans(int user_fans) {
            this.user_fans = user_fans;
        }

        public int getUser_friends() {
            return user_friends;
        }

        public void setUser_friends(int user_friends) {
            this.user_friends = user_friends;
        }

        public static class UserInfoBean {

            private int vip;
            /**
             * search_id is text, not a number, so its value is kept exactly as sent.
             */
            private String search_id;
            private int is_true_name;
            private String nick_name;
            private String user_mobile;
            private String user_header;
            /**
             * The end time stays as the reply's text; nothing here parses it or compares it with
             * the current date.
             */
            private String vip_end_time;

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public String getSearch_id() {
                return search_id;
            }

            public void setSearch_id(String search_id) {
                this.search_id = search_id;
            }

            public int getIs_true_name() {
                return is_true_name;
            }

            public void setIs_true_name(int is_true_name) {
                this.is_true_name = is_true_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public String getUser_header() {
                return user_header;
            }

            public void setUser_header(String user_header) {
                this.user_header = user_header;
            }

            public String getVip_end_time() {
                return vip_end_time;
            }

            public void setVip_end_time(String vip_end_time) {
                this.vip_end_time = vip_end_time;
            }
        }
    }
}
