package com.obvovia.fifdeg.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvovia.fifdeg.R;

/**
 * Glide loaders for image views (also called from the binding classes).
 */
public class BindImgUtils {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.__picker_default_weixin).into(imageView);
    }

    /**
     * Circle-cropped; url may be a web address or a local file path.
     */
    public static void circleImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.default_head_new)
                .transform(new GlideCircleTransfromUtil(imageView.getContext())).into(imageView);
    }

    public static void loadNoImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
