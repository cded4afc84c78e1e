/*
 * Lists tasks as a status pair and entries of id, title, reward and a state code; the bean only
 * stores these and applies no rule between them.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of task/get_list: tasks with their state (1 claimable, 2 unfinished, 3 claimed).
 */
public class TaskListBean {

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

        private int id;
        private String title;
        /**
         * reward is text, not a number, so it can't be summed or compared without parsing.
         */
        private String reward;
        /**
         * Nothing here checks that the state is one of the three values in the class comment; any
         * other int is stored as is, and a missing one reads as 0.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
