/*
 * Models the heat purchase screen as a status pair, then a data object holding the user's heat
 * total and a list of packages. Each package has its reply fields plus a local select flag, so a
 * list adapter can mark the picked package without a second structure. Nothing here keeps the
 * flags exclusive, so a caller that selects one package must clear the others itself.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of hot/index: the user's total heat and the heat packages on sale.
 */
public class HuiDouListBean {

    private String errcode;
    private String errmsg;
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

    public static class DataBean {

        /**
         * Kept as an int, so a missing total reads as 0.
         */
        private int total_hot;
        private List<ListBean> list;

        public int getTotal_hot() {
            return total_hot;
        }

        public void setTotal_hot(int total_hot) {
            this.total_hot = total_hot;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            /**
             * The price stays a String and is never parsed here, so whatever text arrives is shown
             * or passed on unchanged.
             */
            private String price;
            private int is_pre;
            private String half_title;
            /**
             * Starts false on every package and changes only through setSelect, so selection state
             * lives on the item objects themselves.
             */
            private boolean select;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIs_pre() {
                return is_pre;
            }

            public void setIs_pre(int is_pre) {
                this.is_pre = is_pre;
            }

            public String getHalf_title() {
                return half_title;
            }

            public void setHalf_title(String half_title) {
                this.half_title = half_title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
