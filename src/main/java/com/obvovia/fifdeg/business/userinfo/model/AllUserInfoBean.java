/*
 * Carries the parsed reply for a user's full profile. The top level holds errcode, errmsg and
 * data; data holds the user_info record and four int counters. user_info nests sex as a code and
 * name, height, weight and orientation as name-only objects, and a list of tags. Only the
 * user_info record and the types nested in it implement Serializable, so that record can be
 * written out by itself, apart from the reply around it.
 */
package com.obvovia.fifdeg.business.userinfo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of a user with counts: {errcode, errmsg, data:{user_info, user_hot, user_friends, user_follow, user_fans}}.
 */
public class AllUserInfoBean {
    /**
     * errcode is a String here, so a check against a numeric status must compare text.
     */
    private String errcode;
    private String errmsg;
    private DataBean data;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * DataBean itself is not Serializable; only the user_info record it holds can be written out.
     */
    public static class DataBean {
        private UserInfoBean user_info;
        /**
         * The four counters are ints, so one that is never set stays 0 and cannot be told apart
         * from a real zero.
         */
        private int user_hot;
        private int user_friends;
        private int user_follow;
        private int user_fans;

        public UserInfoBean getUser_info() { return user_info; }
        public void setUser_info(UserInfoBean user_info) { this.user_info = user_info; }
        public int getUser_hot() { return user_hot; }
        public void setUser_hot(int user_hot) { this.user_hot = user_hot; }
        public int getUser_friends() { return user_friends; }
        public void setUser_friends(int user_friends) { this.user_friends = user_friends; }
        public int getUser_follow() { return user_follow; }
        public void setUser_follow(int user_follow) { this.user_follow = user_follow; }
        public int getUser_fans() { return user_fans; }
        public void setUser_fans(int user_fans) { this.user_fans = user_fans; }

        /**
         * Being Serializable lets the record be stored in a Bundle or Intent extra. Every non-null
         * field it holds must be serializable too, which is why SexBean, NameBean and UserTagsBean
         * implement the interface; without that, writing the record throws
         * NotSerializableException.
         */
        public static class UserInfoBean implements Serializable {
            private int user_id;
            private String nick_name;
            private String search_id;
            private int vip;
            private int is_true_name;
            private String area_name;
            private String user_header;
            private String user_bg;
            private String introduction;
            private int age;
            private SexBean sex;
            /**
             * height, weight and orientation share NameBean, so each arrives as one display name
             * with no code or unit attached, whereas sex also carries an int code.
             */
            private NameBean height;
            private NameBean weight;
            private NameBean orientation;
            /**
             * Each tag has only a name. The List implementation must itself be serializable, as
             * ArrayList is, for the record to serialize.
             */
            private List<UserTagsBean> user_tags;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getSearch_id() { return search_id; }
            public void setSearch_id(String search_id) { this.search_id = search_id; }
            public int getVip() { return vip; }
            public void setVip(int vip) { this.vip = vip; }
            public int getIs_true_name() { return is_true_name; }
            public void setIs_true_name(int is_true_name) { this.is_true_name = is_true_name; }
            public String getArea_name() { return area_name; }
            public void setArea_name(String area_name) { this.area_name = area_name; }
            public String getUser_header() { return user_header; }
            public void setUser_header(String user_header) { this.user_header = user_header; }
            public String getUser_bg() { return user_bg; }
            public void setUser_bg(String user_bg) { this.user_bg = user_bg; }
            public String getIntroduction() { return introduction; }
            public void setIntroduction(String introduction) { this.introduction = introduction; }
            public int getAge() { return age; }
            public void setAge(int age) { this.age = age; }
            public SexBean getSex() { return sex; }
            public void setSex(SexBean sex) { this.sex = sex; }
            public NameBean getHeight() { return height; }
            public void setHeight(NameBean height) { this.height = height; }
            public NameBean getWeight() { return weight; }
            public void setWeight(NameBean weight) { this.weight = weight; }
            public NameBean getOrientation() { return orientation; }
            public void setOrientation(NameBean orientation) { this.orientation = orientation; }
            public List<UserTagsBean> getUser_tags() { return user_tags; }
            public void setUser_tags(List<UserTagsBean> user_tags) { this.user_tags = user_tags; }

            /**
             * The nested types are static, so they serialize without an enclosing instance. A
             * non-static inner class would pull in its outer object, which is not serializable.
             */
            public static class SexBean implements Serializable {
                private int code;
                private String name;

                public int getCode() { return code; }
                public void setCode(int code) { this.code = code; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            public static class NameBean implements Serializable {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            public static class UserTagsBean implements Serializable {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
