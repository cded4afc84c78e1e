/*
 * Fetches the tag catalogue for the stored token and builds one container per tag group, with one
 * checkbox per child tag, plus a summary row of the tags that are checked. Each checkbox writes
 * its state back into its child bean and calls refreshChoicedLable, which rebuilds the summary
 * views, lableList and the comma-joined ids string from scratch. What the save action does depends
 * on the "params" extra. With "necessary" it returns ids to the caller under result code 1. With
 * "userInfo" it sends ids with token and location to the update endpoint, and on success returns
 * lableList under result code 3.
 */
package com.obvovia.fifdeg.business.userinfo.data;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoModel;
import com.obvovia.fifdeg.databinding.ActivityChoiceLableBinding;
import com.obvovia.fifdeg.databinding.ItemLableBinding;
import com.obvovia.fifdeg.databinding.ItemLableChoicedBinding;
import com.obvovia.fifdeg.databinding.ItemLableContainerBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoiceLableActivity extends BaseActivity {
    private ActivityChoiceLableBinding lableBinding;
    /**
     * Value of the "params" extra, read once in onCreate; it decides what the save action does.
     */
    private String fromkind;
    /**
     * Code/name pairs of the checked tags, rebuilt on every refresh; handed back to the caller
     * after a successful update.
     */
    private List<UserInfoModel.UserTagsBean> lableList = new ArrayList<>();
    /**
     * Comma-joined ids of the checked tags, for example "3,7", or "" when none are checked; it
     * stays null until the first refresh runs.
     */
    private String ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       lableBinding = DataBindingUtil.setContentView(this,R.layout.activity_choice_lable);
       // Stays hidden until a refresh finds at least one checked tag.
       lableBinding.llChoicedLayout.setVisibility(View.GONE);
       lableBinding.tlBar.setNavigationOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
       fromkind = getIntent().getStringExtra("params");
       lableBinding.tvSave.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With any other value, or no extra at all, the save click does nothing.
               if ("necessary".equals(fromkind)){
                   Intent intent = getIntent();
                   // The launching intent is reused as the result carrier.
                   intent.putExtra("ids",ids);
                   setResult(1,intent);
                   finish();
               }else if ("userInfo".equals(fromkind)){
                   resetLable(ids);
               }
           }
       });
        loadData();
    }

    /**
     * 获取标签数据
     */
    private void loadData() {
        // The token defaults to an empty string; in that case no request is sent, so no tags are
        // shown and ids stays null.
        String token = (String) SectionUtils.get(mContext,"token","");
        if (!TextUtils.isEmpty(token)){
            JSONObject obj = new JSONObject();
            obj.put("token",token);
            RequestParams params = new RequestParams();
            params.applicationJson(obj);
            HttpRequest.post("https://api.app.example/tag/get_tags", params, new BaseHttpRequestCallback<LableModel>() {
                @Override
                protected void onSuccess(LableModel model) {
                    LogUtils.i("choicelable",model.toString());
                    // Only errcode 0 builds the views; any other code goes to jungleErrcode along
                    // with the server message.
                    if (model.getErrcode()==0){
                      initLableData(model.getData());
                    }else {
                        StringUtls.jungleErrcode(model.getErrcode(),model.getErrmsg());
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Failures are only logged, so the tag area stays empty.
                    LogUtils.i("choicelable",errorCode+"msg"+msg);
                }
            });
        }
    }

    /**
     * 动态添加标签
     * @param data
     */
    private void initLableData(final List<LableModel.DataBean> data) {
        for (LableModel.DataBean item : data){
            ItemLableContainerBinding lableContainerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_lable_container, null, false);
          lableContainerBinding.setItem(item);
            // childItem is final so that the click listener can write to the same bean this row
            // displays.
            for (final LableModel.DataBean.ChildBean childItem : item.getChild()){
                final ItemLableBinding lableItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_lable, null, false);
                lableItemBinding.setItem(childItem);
              lableItemBinding.cbLable.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      CheckBox cb = (CheckBox) v;
                      // The flag is kept in the bean because refreshChoicedLable reads is_follow
                      // across all groups, not the views.
                      childItem.setIs_follow(cb.isChecked());
                      refreshChoicedLable(data);
                  }
              });
                lableContainerBinding.lwlLableContainer.addView(lableItemBinding.getRoot());
            }
            TextView line = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,10);
            line.setLayoutParams(params);
            lableBinding.llContainer.addView(lableContainerBinding.getRoot());
        }
        // The first refresh shows tags the server already marked is_follow and sets ids before any
        // click.
        refreshChoicedLable(data);
    }

    /**
     * 刷新已选标签View
     * @param data
     */
    private void refreshChoicedLable(List<LableModel.DataBean> data) {
        // Clearing the list and removing views first makes every call a full rebuild; without it,
        // each click would duplicate earlier selections.
        lableList.clear();
        lableBinding.qmuiCheckedContainer.removeAllViews();
        StringBuilder idBulider = new StringBuilder();
        for (LableModel.DataBean item : data){
            for (LableModel.DataBean.ChildBean childItem : item.getChild()){
                if (childItem.isIs_follow()){
                    ItemLableChoicedBinding choicedBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_lable_choiced,null,false);
                    choicedBinding.setItem(childItem);
                    lableBinding.qmuiCheckedContainer.addView(choicedBinding.getRoot());
                    // Every id gets a trailing comma, which is stripped once the loop ends.
                    idBulider.append(childItem.getId()).append(",");
                    UserInfoModel.UserTagsBean tagsBean = new UserInfoModel.UserTagsBean();
                    tagsBean.setCode(childItem.getId());
                    tagsBean.setName(childItem.getName());
                    lableList.add(tagsBean);
                }
            }
        }
        // The child count equals the number of checked tags added in the loop.
        if (lableBinding.qmuiCheckedContainer.getChildCount()>0){
            lableBinding.llChoicedLayout.setVisibility(View.VISIBLE);
            String sb = idBulider.toString();
            // Drops the final comma: ids 3 and 7 build "3,7," and become "3,7". A count above zero
            // guarantees at least one character to drop.
            ids = sb.substring(0,sb.length()-1);
            LogUtils.i("choice label id== "+ids);
        }else {
            lableBinding.llChoicedLayout.setVisibility(View.GONE);
            ids = "";
        }
    }

    /**
     * The parameter shadows the field and is passed the field's current value.
     */
    private void resetLable(String ids) {
        String token = getToken();
        JSONObject obj = new JSONObject();
        obj.put("token",token);
        obj.put("tag_ids",ids);
        // Coordinates come from BaseActivity's getters and are sent with every update.
        obj.put("lat",getLat());
        obj.put("lng",getLon());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.put("https://api.app.example/user_info/update", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("resetnickactivity ;" + jsonObject );
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if (errorcode == 0){
                    Intent intent = getIntent();
                    // The list is passed as Serializable; result code 3 tells the caller that tags
                    // were updated.
                    intent.putExtra("lable", (Serializable) lableList);
                    setResult(3, intent);
                    finish();
                }else {
                    StringUtls.jungleErrcode(errorcode,errormsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.i("resetnickactivity ;" + errorCode + "msg" + msg);
                // The library's error message is shown to the user as well as logged.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
