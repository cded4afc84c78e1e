/*
 * Dialog that sends a hug with a heat amount to another user through a POST to the card/embrace
 * endpoint. Three preset rows send 10, 20 or 50, and the commit button sends the typed amount. The
 * constructor used decides the target: a user id alone, a card id plus a user id, or a list item.
 * A list item's id and user id are read at send time, and its heat is raised locally after a
 * successful send. The cancel button opens MemberActivity and closes the dialog.
 */
package com.obvovia.fifdeg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

public class HugDialog extends Dialog {
    private Context mContext;
    private View contentView;
    private final RelativeLayout dialog_top_tip;
    private final RelativeLayout dialog_top_tip_20;
    private final RelativeLayout dialog_top_tip_30;
    private final EditText et_input_number;
    private final TextView tv_commdialog_commit;
    private final TextView tv_commdialog_cancle;
    /**
     * -1 marks that no card id was given, and hugyourfriends then sends to_user without card_id.
     */
    private int mId = -1;
    private int mUser_id;
    /**
     * Set only by the item constructor. When it is non-null, it takes precedence over mId and
     * mUser_id in the request.
     */
    CircleListBean.DataBean mItem;

    /**
     * Targets a user with no card, so mId stays -1.
     */
    public HugDialog(Context context, int user_id) {
        super(context, R.style.comm_AlertDialog);
        this.mContext = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hug, null);
        dialog_top_tip = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip);
        dialog_top_tip_20 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_20);
        dialog_top_tip_30 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_50);
        et_input_number = (EditText) contentView.findViewById(R.id.et_input_number);
        tv_commdialog_commit = (TextView) contentView.findViewById(R.id.tv_commdialog_commit);
        tv_commdialog_cancle = (TextView) contentView.findViewById(R.id.tv_commdialog_cancle);
        this.mUser_id = user_id;
        setListener();

    }
    public HugDialog(Context context, int id, int user_id) {
        super(context, R.style.comm_AlertDialog);
        this.mContext = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hug, null);
        dialog_top_tip = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip);
        dialog_top_tip_20 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_20);
        dialog_top_tip_30 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_50);
        et_input_number = (EditText) contentView.findViewById(R.id.et_input_number);
        tv_commdialog_commit = (TextView) contentView.findViewById(R.id.tv_commdialog_commit);
        tv_commdialog_cancle = (TextView) contentView.findViewById(R.id.tv_commdialog_cancle);
        this.mId = id;
        this.mUser_id = user_id;
        setListener();

    }
    /**
     * mUser_id stays 0 and mId stays -1 here, but both are ignored because mItem is non-null.
     */
    public HugDialog(Context context, CircleListBean.DataBean item) {
        super(context, R.style.comm_AlertDialog);
        this.mContext = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hug, null);
        dialog_top_tip = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip);
        dialog_top_tip_20 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_20);
        dialog_top_tip_30 = (RelativeLayout) contentView.findViewById(R.id.dialog_top_tip_50);
        et_input_number = (EditText) contentView.findViewById(R.id.et_input_number);
        tv_commdialog_commit = (TextView) contentView.findViewById(R.id.tv_commdialog_commit);
        tv_commdialog_cancle = (TextView) contentView.findViewById(R.id.tv_commdialog_cancle);
        this.mItem = item;
        setListener();

    }

    /**
     * Wires the five buttons. Every preset row and commit go through hugyourfriends, so every send
     * path builds the same request.
     */
    private void setListener() {
        dialog_top_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hugyourfriends("10");
            }
        });
        dialog_top_tip_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hugyourfriends("20");
            }
        });
        dialog_top_tip_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hugyourfriends("50");
            }
        });
        tv_commdialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed. Blank input only shows a toast; otherwise the text is sent as
                // the amount with no numeric check at this point.
                final String input_str = et_input_number.getText().toString().trim();
                if (StringUtls.isBlank(input_str)) {
                    ToastUtils.toast("请输入打赏热度");
                } else {
                    hugyourfriends(input_str);
                }
            }
        });
        tv_commdialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MemberActivity with the extra params=huidou, then closes the dialog.
                Intent intent = new Intent(mContext, MemberActivity.class);
                intent.putExtra("params", "huidou");
                mContext.startActivity(intent);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        // The window width is 90% of the display width, truncated to int. On a 1080 px wide
        // display, 1080 * 0.9 = 972 px.
        lp.width = (int) (d.getWidth() * 0.9F);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds a JSON body from the stored session token (empty default) and the target fields
     * chosen by the constructor, then posts it. For example, new HugDialog(ctx, 7, 42) with the 20
     * row sends token, card_id 7, to_user 42 and hot_value "20".
     */
    private void hugyourfriends(final String hotvalue) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        String tempToken = (String) SectionUtils.get(getContext(), "token", "");
        pobj.put("token", tempToken);
        if (mItem == null) {
            if (mId == -1) {
                pobj.put("to_user", mUser_id);
            } else {
                pobj.put("card_id", mId);
                pobj.put("to_user", mUser_id);
            }

        } else {
            pobj.put("card_id", mItem.getId());
            pobj.put("to_user", mItem.getUser_id());
        }
        // hot_value stays a string, exactly as clicked or typed.
        pobj.put("hot_value", hotvalue);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card/embrace", params, new BaseHttpRequestCallback<SuccessBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(SuccessBean response) {
                // Errcode "0" means success: toast, add the amount to the item's heat, then
                // dismiss. For example, heat 120 plus "20" gives 140. Other codes go to
                // StringUtls.jungleErrcode, and the dialog stays open.
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("打赏成功");
                    // With no mItem, or with an amount that Integer.parseInt rejects, the
                    // exception is caught and printed, so dismiss still runs.
                    try {
                        mItem.setHeat(mItem.getHeat() + Integer.parseInt(hotvalue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
