/*
 * Holds the two drawables for one guide page: img is the main picture, which LuncherFactory checks
 * for null, and img2 the top picture; GuidAdapter reads both.
 */
package com.obvovia.fifdeg.business.luncher;

import android.graphics.drawable.Drawable;

public class LuncherModel {

    private Drawable img;
    private Drawable img2;

    public LuncherModel( ) {
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img ;
    }

    public Drawable getImg2() {
        return img2;
    }

    public void setImg2(Drawable img2) {
        this.img2 = img2 ;
    }
}
