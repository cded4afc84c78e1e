package com.obvovia.fifdeg.business.cart.newfrends;

import java.util.List;

/**
 * Reply of friend/hello_list: friend requests both ways (type 1 sent, 2 received; status 2 pending,
 * 1 accepted, -1 refused), user_data being the other user.
 */
public class NewFriendModel {
    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public int getErrcode() { return errcode; }
    public void setErrcode(int errcode) { this.errcode = errcode; }
    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int type;
        private int status;
        private int hello_id;
        private String content;
        private String time;
        private UserDataBean user_data;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public int getHello_id() { return hello_id; }
        public void setHello_id(int hello_id) { this.hello_id = hello_id; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public UserDataBean getUser_data() { return user_data; }
        public void setUser_data(UserDataBean user_data) { this.user_data = user_data; }

        public static class UserDataBean {
            private int user_id;
            private String nick_name;
            private String user_header;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getNick_name() { return nick_name; }
            public void setNick_name(String nick_name) { this.nick_name = nick_name; }
            public String getUser_header() { return user_header; }
            public void setUser_header(String user_header) { this.user_header = user_header; }
        }
    }
}
