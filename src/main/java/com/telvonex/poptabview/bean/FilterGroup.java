/*
 * Plain data holder for one filter tab: its name, a window-type int, a single/multiple int and its
 * option list, matching the arguments PopTabView.addFilterItem takes.
 */
package com.telvonex.poptabview.bean;

import com.telvonex.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * One filter tab: its name, window type, single or multiple choice, and its options.
 */
public class FilterGroup {
    private String tab_group_name;
    /**
     * An int window type; FilterConfig defines TYPE_POPWINDOW values.
     */
    private int tab_group_type;
    /**
     * An int choice mode; FilterConfig defines FILTER_TYPE_SINGLE and FILTER_TYPE_MUTIFY.
     */
    private int single_or_mutiply;
    private List<BaseFilterTabBean> filter_tab;

    public String getTab_group_name() {
        return tab_group_name;
    }

    public void setTab_group_name(String tab_group_name) {
        this.tab_group_name = tab_group_name;
    }

    public int getTab_group_type() {
        return tab_group_type;
    }

    public void setTab_group_type(int tab_group_type) {
        this.tab_group_type = tab_group_type;
    }

    public int getSingle_or_mutiply() {
        return single_or_mutiply;
    }

    public void setSingle_or_mutiply(int single_or_mutiply) {
        this.single_or_mutiply = single_or_mutiply;
    }

    public List<BaseFilterTabBean> getFilter_tab() {
        return filter_tab;
    }

    public void setFilter_tab(List<BaseFilterTabBean> filter_tab) {
        this.filter_tab = filter_tab;
    }
}
