/*
 * Shows and edits the user's privacy settings: loading chat history, appearing in the hot ranking,
 * appearing among nearby people, plus entry to the gesture password screen. On start, httpData
 * posts the token to privacy_show and turns each returned flag into the right-hand text of its
 * bar. Tapping a bar opens an action sheet. The chosen item goes to httpUpdateData, which posts
 * one property and, when the server answers errcode "0", calls httpData again so the bars follow
 * what the server stored. The history option is open only to members, and the password bar reads a
 * locally stored flag to choose its flow.
 */
package com.obvovia.fifdeg.business.mine.set.secret;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.SuccessOrderBean;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.CusInfoBar;
import com.obvovia.fifdeg.widget.CusNewTitleView;

/**
 * 隐私设置
 */
public class SecretActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Right-hand text tells whether chat history is loaded; httpData sets it from is_show_history.
     */
    private CusInfoBar cusInfoBar_autoload;
    /**
     * Right-hand text tells whether the user appears in the hot ranking; httpData sets it from
     * is_show_hot.
     */
    private CusInfoBar cusInfoBar_hot_rank;
    /**
     * Right-hand text tells whether the user appears among nearby people; httpData sets it from
     * is_show_nearby.
     */
    private CusInfoBar cusInfoBar_nearby_people;
    /**
     * httpData gives this bar no right-hand text; a tap only opens the password screen in one of
     * its modes.
     */
    private CusInfoBar cusInfoBar_setPrivatePassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        CusNewTitleView tollbar= (CusNewTitleView) findViewById(R.id.cusSecretToolBar);
        cusInfoBar_autoload = findViewById(R.id.cusInfoBar_autoload);
        cusInfoBar_hot_rank = findViewById(R.id.cusInfoBar_hot_rank);
        cusInfoBar_nearby_people = findViewById(R.id.cusInfoBar_nearby_people);
        cusInfoBar_setPrivatePassword = findViewById(R.id.cusInfoBar_setPrivatePassword);
        // Runs only after all four bars are looked up, because its response callback writes into
        // them; the click listeners below do not wait for the result.
        httpData();
        // The left button and the right text both close the screen; the right image does nothing.
        tollbar.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {
            }
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                finish();
            }
        });
        cusInfoBar_autoload.setOnClickListener(this);
        cusInfoBar_hot_rank.setOnClickListener(this);
        cusInfoBar_nearby_people.setOnClickListener(this);
        cusInfoBar_setPrivatePassword.setOnClickListener(this);
    }

    /**
     * 更新服务器隐私数据
     */
    private void httpUpdateData(String property,String value){
        RequestParams params=new RequestParams();
        JSONObject pobj=new JSONObject();
        // The token is added only when it is not blank; otherwise the body carries just the
        // changed property.
        if (!StringUtls.isBlank(getToken())) {
            pobj.put("token",getToken());
        }
        // The value is "1" or "2", as built from the sheet position in onClick.
        pobj.put(property,value);
        params.applicationJson(pobj);

        HttpRequest.post("https://api.app.example/setting/privacy_update", params, new BaseHttpRequestCallback<SuccessOrderBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void onSuccess(SuccessOrderBean response) {
                // The bar is not edited directly; re-reading all settings keeps every bar in step
                // with the server's stored state.
                if ("0".equals(response.getErrcode())){
                    //当成功时，重新获取数据并体现在页面上
                    httpData();
                }else{
                    // Any other errcode is passed with the server message to
                    // StringUtls.jungleErrcode, and the bars keep their old text.
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 从服务器同步所有数据
     */
    private void httpData() {
        RequestParams params=new RequestParams();
        JSONObject pobj=new JSONObject();
        if (!StringUtls.isBlank(getToken())) {
            pobj.put("token",getToken());
        }
        // With no token the body is an empty JSON object.
        params.applicationJson(pobj);

        HttpRequest.post("https://api.app.example/setting/privacy_show", params, new BaseHttpRequestCallback<SuccessOrderBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void onSuccess(SuccessOrderBean response) {
                if ("0".equals(response.getErrcode())){
                    //success
                    SuccessOrderBean.DataBean dataBeans=response.getData();
                    // Each flag counts as on only when it equals 1; any other value, such as the 2
                    // sent by the sheets, shows the negative text. For example, is_show_hot 2
                    // gives "不出现".
                    if (dataBeans.getIs_show_history()==1){
                        cusInfoBar_autoload.setRightText("加载");
                    }else{
                        cusInfoBar_autoload.setRightText("不加载");
                    }if (dataBeans.getIs_show_hot()==1){
                        cusInfoBar_hot_rank.setRightText("出现");
                    }else{
                        cusInfoBar_hot_rank.setRightText("不出现");
                    }if (dataBeans.getIs_show_nearby()==1){
                        cusInfoBar_nearby_people.setRightText("出现");
                    }else{
                        cusInfoBar_nearby_people.setRightText("不出现");
                    }
                }else{
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cusInfoBar_autoload:
                //判断是否是VIP
                if (!isVip()) {
                    // Non-members get this dialog instead of the sheet; the positive button opens
                    // MemberActivity with the extras "service" and false, and the negative button
                    // only closes the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("开通会员后即可漫游聊天记录，立即开通")
                            .setPositiveButton("立即开通会员", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    doIntent(MemberActivity.class,"service",false);
                                }
                            })
                            .setNegativeButton("暂不开通", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) { }
                            })
                            .show();
                }else {
                    //设置是否加载历史记录
                    new AlertView.Builder().setContext(mContext)
                            .setStyle(AlertView.Style.ActionSheet)
                            .setTitle("选择操作").setMessage(null)
                            .setCancelText("取消")
                            .setDestructive("加载", "不加载")
                            .setOthers(null)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // The first item (index 0) sends "1", which httpData() reads
                                    // back as "加载". The second item sends "2", which reads back as
                                    // "不加载". Cancel (-1) sends nothing.
                                    if (position >= 0) httpUpdateData("is_show_history", String.valueOf(position+1));
                                }
                            })
                            .build()
                            .show();
                }
                break;
            case R.id.cusInfoBar_hot_rank:
                //热度排行榜
                new AlertView.Builder().setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setTitle("选择操作").setMessage(null)
                        .setCancelText("取消")
                        .setDestructive("在热度榜出现","不在热度榜出现")
                        .setOthers(null)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Same mapping as the history sheet: item 0 sends is_show_hot "1",
                                // shown as "出现"; item 1 sends "2", shown as "不出现".
                                if (position >= 0) httpUpdateData("is_show_hot", String.valueOf(position+1));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.cusInfoBar_nearby_people:
                //在附近的人中出现
                new AlertView.Builder().setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setTitle("选择操作").setMessage(null)
                        .setCancelText("取消")
                        .setDestructive("在附近的人出现","不在附近的人出现")
                        .setOthers(null)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Item 0 sends is_show_nearby "1", shown as "出现"; item 1 sends
                                // "2", shown as "不出现".
                                if (position >= 0) httpUpdateData("is_show_nearby", String.valueOf(position+1));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.cusInfoBar_setPrivatePassword:
                //设置隐私密码
                boolean isOpen = (boolean) SectionUtils.get(getBaseContext(), "InputSecretActivity", false);
                if (isOpen) {
                    new AlertView.Builder().setContext(mContext)
                            .setStyle(AlertView.Style.ActionSheet)
                            .setTitle("选择操作").setMessage(null)
                            .setCancelText("取消")
                            .setDestructive("修改手势密码","关闭手势密码")
                            .setOthers(null)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // The "action" extra tells InputSecretActivity which flow to
                                    // run: "change" for item 0, "close" for item 1; any other
                                    // position starts nothing.
                                    if (position == 0) {
                                        startActivity(new Intent(getBaseContext(), InputSecretActivity.class).putExtra("action","change"));
                                    } else if (position == 1) {
                                        startActivity(new Intent(getBaseContext(), InputSecretActivity.class).putExtra("action","close"));
                                    }
                                }
                            })
                            .build()
                            .show();
                } else {
                    // With the flag false or missing, the screen opens with action "set".
                    startActivity(new Intent(getBaseContext(), InputSecretActivity.class).putExtra("action","set"));
                }
            default:
                break;
        }
    }
}
