/*
 * Looks up another user by name and opens that user's profile. The toolbar's back arrow closes the
 * screen. The search icon trims the typed text and, if anything remains, posts the login token and
 * the name as a JSON body to the friend search endpoint. On errcode 0 the user_id from the
 * response's data object is handed to MemberActivity through the base class's doIntent. Any other
 * code goes to StringUtls.jungleErrcode with the server's errmsg. Blank input never reaches the
 * network and only shows a toast.
 */
package com.obvovia.fifdeg.business.cart.searchfriends;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.databinding.ActivitySearchFrendsBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

public class SearchFrendsActivity extends BaseActivity {

    private ActivitySearchFrendsBinding addBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_frends);
        addBinding.tlAddFrends.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addBinding.ivSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty: "  " becomes "" and triggers
                // the toast instead of a request.
                String friendsName = addBinding.etSearchEdit.getText().toString().trim();
                if(!TextUtils.isEmpty(friendsName))
                   doSearch(friendsName);
                else
                    ToastUtils.toast("请输入搜索信息！");
            }
        });
    }

    //do search
    private void doSearch(String friendsName) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("search_name", friendsName);
        // applicationJson sends obj as a JSON request body rather than as form fields.
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/friend/search_friend", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("search friens :"+jsonObject);
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                 if(errorcode == 0){
                     Bundle bundle = new Bundle();
                     bundle.putString("user_id",jsonObject.getJSONObject("data").getString("user_id"));
                     bundle.putString("params","home");
                     // Opens MemberActivity with the found user's id under user_id and the string
                     // home under params.
                     doIntent(bundle,MemberActivity.class,false);

                 }else{
                    StringUtls.jungleErrcode(errorcode, errormsg);
                 }
            }
        });
    }
}
