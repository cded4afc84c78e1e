package com.obvovia.fifdeg.business.cart;

import java.util.List;

/**
 * Reply of message/remind_me: posts that @-mention the user (remind_id is the card), with who wrote them.
 */
public class CallMeModel {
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
        private String remind_id;
        private String user_id;
        private String nick_name;
        private String create_time;
        private String user_header;
        private String nickname;
        private String createtime;
        private String content;
        private String userheader;

        public String getRemind_id() { return remind_id; }
        public void setRemind_id(String remind_id) { this.remind_id = remind_id; }
        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getNick_name() { return nick_name; }
        public void setNick_name(String nick_name) { this.nick_name = nick_name; }
        public String getCreate_time() { return create_time; }
        public void setCreate_time(String create_time) { this.create_time = create_time; }
        public String getUser_header() { return user_header; }
        public void setUser_header(String user_header) { this.user_header = user_header; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getCreatetime() { return createtime; }
        public void setCreatetime(String createtime) { this.createtime = createtime; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getUserheader() { return userheader; }
        public void setUserheader(String userheader) { this.userheader = userheader; }
    }
}
