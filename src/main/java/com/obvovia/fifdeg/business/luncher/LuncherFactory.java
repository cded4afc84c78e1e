/*
 * Builds the guide page list: each addModel call loads one or two drawable resources through the
 * application context into a LuncherModel and appends it to a list that getImgList hands out
 * directly rather than as a copy.
 */
package com.obvovia.fifdeg.business.luncher;

import android.graphics.drawable.Drawable;

import com.obvovia.fifdeg.base.App;

import java.util.ArrayList;
import java.util.List;

public class LuncherFactory {

    private List<LuncherModel> imgList;

    /**
     * Throws if the resource yields no drawable, so a bad id fails at load time rather than as a
     * blank page.
     */
    private LuncherModel createModel(int resid ) {
        LuncherModel model = new LuncherModel();
        Drawable img = App.getInstance().getResources().getDrawable(resid);
        if (img == null)
            throw new RuntimeException("图片资源不存在！");
        model.setImg(img);
        return model;
    }
    /**
     * Same as the one-resource form, plus a second drawable stored in img2, which GuidAdapter
     * shows as the top picture of a page.
     */
    private LuncherModel createModel(int resid,int resid2 ) {
        LuncherModel model = new LuncherModel();
        Drawable img = App.getInstance().getResources().getDrawable(resid);
        Drawable img2 = App.getInstance().getResources().getDrawable(resid2);

        if (img == null)
            throw new RuntimeException("图片资源不存在！");
        model.setImg(img);
        model.setImg2(img2);
        return model;
    }
    public LuncherFactory() {
        imgList = new ArrayList<>();
    }

    /**
     * Returns the live list, so later addModel calls show up in what a caller already holds.
     */
    public List<LuncherModel> getImgList() {
        return imgList;
    }

    public void addModel(int resid) {

        LuncherModel model = createModel(resid);
        if (model == null)throw new RuntimeException("不能添加空数据对象！");
        imgList.add(model);
    }

    public void addModel(int resid, int resid2) {

        LuncherModel model = createModel(resid,resid2);
        if (model == null)throw new RuntimeException("不能添加空数据对象！");
        imgList.add(model);
    }
}
