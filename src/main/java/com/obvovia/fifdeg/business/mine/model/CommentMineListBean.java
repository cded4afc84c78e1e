/*
 * Holds a list of comment rows, each joining the comment itself with the card it was left on. A
 * row carries ids, two sets of name and avatar fields under different keys, the comment text and
 * time, and the card's time and text.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of message/discuss_me: comments others left on the user's cards.
 */
public class CommentMineListBean {

    /**
     * A String, so a success test compares text rather than an int.
     */
    private String errcode;
    private String errmsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * discuss_id is a String while card_id and user_id are ints, so a missing discuss_id reads
         * as null but a missing card_id as 0.
         */
        private String discuss_id;
        private int card_id;
        private int user_id;
        /**
         * nick_name and nickname, like user_header and userheader, are distinct keys bound to
         * distinct fields; filling one never fills the other.
         */
        private String nick_name;
        /**
         * Times stay as text for both the comment and the card; nothing here parses or compares
         * them.
         */
        private String create_time;
        private String content;
        private String user_header;
        private String nickname;
        private String card_time;
        private String card_content;
        /**
         * Each accessor pair follows its field's name exactly, so renaming either a field or its
         * getter can break name-based binding.
         */
        private String userheader;

        public String getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(String discuss_id) {
            this.discuss_id = discuss_id;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_header() {
            return user_header;
        }

        public void setUser_header(String user_header) {
            this.user_header = user_header;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCard_time() {
            return card_time;
        }

        public void setCard_time(String card_time) {
            this.card_time = card_time;
        }

        public String getCard_content() {
            return card_content;
        }

        public void setCard_content(String card_content) {
            this.card_content = card_content;
        }

        public String getUserheader() {
            return userheader;
        }

        public void setUserheader(String userheader) {
            this.userheader = userheader;
        }
    }
}
