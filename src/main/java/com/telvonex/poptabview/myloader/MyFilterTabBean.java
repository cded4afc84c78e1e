/*
 * Data beans for the app's filter options: a top-level option holding a name, three id strings and
 * a list of children, and a nested child class with the same fields but no children. Both extend
 * BaseFilterTabBean, so filter windows can show getTab_name and walk getTabs. Neither overrides
 * equals, so the windows' selection lists match these beans by identity, and a bean matches only
 * the very object that was shown.
 */
package com.telvonex.poptabview.myloader;

import com.telvonex.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * An option of the app's filter tabs, with ids to send and its child options.
 */
public class MyFilterTabBean extends BaseFilterTabBean<MyFilterTabBean.MyChildFilterBean> {
    private String tab_name;
    /**
     * The id strings are stored as given; nothing here parses them.
     */
    private String tag_ids;
    private String mall_ids;
    private String category_ids;
    /**
     * Child options; null is allowed, and the windows treat it as no children.
     */
    private List<MyChildFilterBean> tabs;

    @Override
    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getMall_ids() {
        return mall_ids;
    }

    public void setMall_ids(String mall_ids) {
        this.mall_ids = mall_ids;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    @Override
    public List<MyChildFilterBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<MyChildFilterBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Leaf option: getTabs returns null, so addOptions adds nothing for it and selectDefaults
     * skips it.
     */
    public static class MyChildFilterBean extends BaseFilterTabBean<Object> {
        private String tab_name;
        private String tag_ids;
        private String mall_ids;
        private String category_ids;

        @Override
        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public String getTag_ids() {
            return tag_ids;
        }

        public void setTag_ids(String tag_ids) {
            this.tag_ids = tag_ids;
        }

        public String getMall_ids() {
            return mall_ids;
        }

        public void setMall_ids(String mall_ids) {
            this.mall_ids = mall_ids;
        }

        public String getCategory_ids() {
            return category_ids;
        }

        public void setCategory_ids(String category_ids) {
            this.category_ids = category_ids;
        }

        @Override
        public List<Object> getTabs() {
            // Always null, because a child option has no children of its own.
            return null;
        }
    }
}
