/*
 * Mirrors the friend list reply: an int errcode and message beside rows of friend data, each with
 * an id, nickname, avatar, vip flag, sex object, tags and area, plus one field the phone fills
 * itself.
 */
package com.obvovia.fifdeg.business.mine.friends;

import java.util.List;

/**
 * Reply of friend/get_list (read with Gson): the user's friends. letters is the list index letter, set on
 * the phone.
 */
public class FriendModel {
    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    /**
     * Only getters exist besides setLetters, so the reply must be bound by a mapper that writes
     * fields directly.
     */
    public int getErrcode() { return errcode; }
    public String getErrmsg() { return errmsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * user_id is a String here, unlike the int user_id of several other beans.
         */
        private String user_id;
        private String nick_name;
        private String user_header;
        private int vip;
        private SexBean sex;
        private List<UserTagsBean> user_tags;
        /**
         * A separate count sent in the reply; nothing here ties it to the size of user_tags.
         */
        private int user_tags_num;
        private String area_name;
        private String letters;

        public String getUser_id() { return user_id; }
        public String getNick_name() { return nick_name; }
        public String getUser_header() { return user_header; }
        public int getVip() { return vip; }
        public SexBean getSex() { return sex; }
        public List<UserTagsBean> getUser_tags() { return user_tags; }
        public int getUser_tags_num() { return user_tags_num; }
        public String getArea_name() { return area_name; }
        public String getLetters() { return letters; }
        public void setLetters(String letters) { this.letters = letters; }

        public static class SexBean {
            private int code;
            private String name;

            public int getCode() { return code; }
            public String getName() { return name; }
        }

        public static class UserTagsBean {
            private String name;

            public String getName() { return name; }
        }
    }
}
