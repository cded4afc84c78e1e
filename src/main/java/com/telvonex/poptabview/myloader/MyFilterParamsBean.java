package com.telvonex.poptabview.myloader;

import java.util.List;

/**
 * The chosen options of a tab, one ParamBean each, in the order they were reported.
 */
public class MyFilterParamsBean {
    private List<ParamBean> beanList;

    public List<ParamBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<ParamBean> beanList) {
        this.beanList = beanList;
    }

    public static class ParamBean {
        private String tag_ids;

        public String getTag_ids() {
            return tag_ids;
        }

        public void setTag_ids(String tag_ids) {
            this.tag_ids = tag_ids;
        }
    }
}
