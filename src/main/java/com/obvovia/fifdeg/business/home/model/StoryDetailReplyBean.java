/*
 * Holds the parsed comment list of a card: errcode and errmsg beside data, whose rows each pair a
 * comment id with its author's id, avatar and nickname, the text and its creation time. Nothing
 * here sorts or checks the rows; their order is whatever the reply gives.
 */
package com.obvovia.fifdeg.business.home.model;

import java.util.List;

/**
 * Comments and replies of a card: data[{id, user_id, user_header, nick_name, content, create_time}].
 */
public class StoryDetailReplyBean {
    /**
     * Kept as a String, so a success test must compare text or parse it rather than test an int.
     */
    private String errcode;
    private String errmsg;
    private List<DataBean> data;

    public String getErrcode() { return errcode; }
    public void setErrcode(String errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private int user_id;
        private String user_header;
        private String nick_name;
        private String content;
        /**
         * Held as the text the reply sends; nothing here parses or formats it.
         */
        private String create_time;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUser_header() { return user_header; }
        public void setUser_header(String user_header) { this.user_header = user_header; }
        public String getNick_name() { return nick_name; }
        public void setNick_name(String nick_name) { this.nick_name = nick_name; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreate_time() { return create_time; }
        public void setCreate_time(String create_time) { this.create_time = create_time; }
    }
}
