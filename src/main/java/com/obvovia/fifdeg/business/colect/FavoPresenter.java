/*
 * Sends the two network requests behind the favourites list through the okhttpfinal client: a GET
 * for one page of favourite products and a JSON POST that adds a product to favourites. In each
 * branch of the page request, the result reaches the view through showData, and an unsuccessful
 * response gives an empty list. The add request reports only through a toast on success and
 * through logs. Both requests read the current user id from AppConfig.
 */
package com.obvovia.fifdeg.business.colect;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class FavoPresenter implements FavoContract.FavConPresenter {

    private FavoContract.FavUI mUI;
    private Gson mGson;

    public FavoPresenter(FavoContract.FavUI UI) {
        this.mUI = UI;
        // Registers itself with the view in the constructor, so the view has its presenter as soon
        // as this object is built.
        this.mUI.setPresenter(this);
        mGson = new Gson();
    }
    @Override
    public void start() {

    }

    @Override
    public void loadFavPro(int pageNum) {
        RequestParams params = new RequestParams();
        // Page size is fixed at 10; pageNo is whatever page the caller passes, and the fragment's
        // pages start at 1.
        params.addFormDataPart("pageNo",pageNum);
        params.addFormDataPart("pageSize",10);
        params.addFormDataPart("currentId", AppConfig.userId);
        LogUtils.i("loadFavpro params",params.toString());
        HttpRequest.get("http://api.favshop.example/UserCenter/GetUserCollectionProduct", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(Headers headers, JSONObject obj) {
                LogUtils.i("loadFavpro",obj.toString());
                // A body with Success false is handled like an empty page, which makes the view
                // stop paging.
                if (obj.getBoolean("Success")){
                    // The Data array is serialised back to text by fastjson and parsed by Gson
                    // into the model list.
                    List<FavProModel> list = mGson.fromJson(obj.getJSONArray("Data").toJSONString(), new TypeToken<List<FavProModel>>() {}.getType());
                    mUI.showData(list);
                } else {
                    mUI.showData(new ArrayList<FavProModel>());
                }
            }

            // A failed page reaches the view as an empty one: the refresh ends and paging stops.
            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.i("loadFavpro",errorCode+msg);
                mUI.showData(new ArrayList<FavProModel>());
            }
        });
    }

    @Override
    public void favCheckClick(int proId) {
        JSONObject obj = new JSONObject();
        obj.put("UserId", AppConfig.userId);
        obj.put("productId", String.valueOf(proId));
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        LogUtils.i("recolectpro",params.toString());
        HttpRequest.post("http://api.favshop.example/product/PostAddFavoriteProduct", params, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // Only a successful response shows the server's Msg as a toast; every other
                // outcome is only logged.
                if (jsonObject.getBoolean("Success")) {
                    ToastUtils.toast(jsonObject.getString("Msg"));
                }
                LogUtils.i("colectspro", jsonObject);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.i("colectspro", errorCode + "--" + msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
