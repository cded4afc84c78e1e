/*
 * Turns the options picked in the filter tab into request params and a display label.
 * getResultParams builds one ParamBean per selected entry, top-level or child bean alike, and
 * getResultShowValue joins the entries' tab names.
 */
package com.telvonex.poptabview.myloader;

import android.text.TextUtils;

import com.telvonex.poptabview.base.BaseFilterTabBean;
import com.telvonex.poptabview.loader.ResultLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the tag_ids of each chosen option into MyFilterParamsBean; null when nothing is chosen.
 */
public class MyResultLoaderImp implements ResultLoader<MyFilterParamsBean> {

    @Override
    public MyFilterParamsBean getResultParams(List<BaseFilterTabBean> selected) {
        if (selected == null || selected.isEmpty()) {
            return null;
        }
        List<MyFilterParamsBean.ParamBean> beanList = new ArrayList<>();
        for (BaseFilterTabBean bean : selected) {
            MyFilterParamsBean.ParamBean paramBean = new MyFilterParamsBean.ParamBean();
            if (bean instanceof MyFilterTabBean) {
                paramBean.setTag_ids(((MyFilterTabBean) bean).getTag_ids());
            } else {
                // Every entry that is not a MyFilterTabBean must be a MyChildFilterBean, or this
                // cast throws ClassCastException.
                paramBean.setTag_ids(((MyFilterTabBean.MyChildFilterBean) bean).getTag_ids());
            }
            beanList.add(paramBean);
        }
        MyFilterParamsBean params = new MyFilterParamsBean();
        params.setBeanList(beanList);
        return params;
    }

    @Override
    public String getResultShowValue(List<BaseFilterTabBean> selected) {
        // There is no null check here, unlike getResultParams: a null list throws and an empty one
        // gives "". Names "A" and "B" give "A,B".
        List<String> names = new ArrayList<>();
        for (BaseFilterTabBean bean : selected) {
            names.add(bean.getTab_name());
        }
        return TextUtils.join(",", names);
    }
}
