/*
 * Drives the profile fragment. start checks the login flag, and when the user is logged in,
 * loadMineInfo posts the stored token to fetch the base info and, alongside it, the followed
 * interest tags. Successful responses are bound into the fragment's data binding and written to
 * the SectionUtils store under keys such as "user_vip", "search_id", "nick_name" and "BindMobile".
 * handleIntent maps each clicked view id to a screen, mostly MemberActivity with a string flag
 * that MemberActivity.onCreate switches on to pick its fragment. All view access goes through
 * mineUI.getThis(), including inside the network callbacks.
 */
package com.obvovia.fifdeg.business.mine.me;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.model.InterestBean;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

public class MinePresenter implements MineContract.Presenter {
    /**
     * The view this presenter drives; every stored value, binding and navigation below is reached
     * through its getThis() fragment.
     */
    private MineContract.MineUI mineUI;
    private Gson mGson;

    public MinePresenter(MineContract.MineUI mineUI) {
        this.mineUI = mineUI;
        // The presenter registers itself on the view during construction, so creating it is all a
        // caller does to link the two.
        mineUI.setPresenter(this);
        mGson = new Gson();
    }

    @Override
    public void start() {

        // Login decides the whole flow: when logged in, the logged-out state is hidden and data
        // loads; otherwise the logged-out state is shown and no request is made.
        if (mineUI.getThis().isLogin()) {
            mineUI.showNoLogin(false);
            loadMineInfo();
        } else {
            mineUI.showNoLogin(true);
        }

    }

    /**
     * 用户基本信息
     */
    @Override
    public void loadMineInfo() {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        // Both values come from the SectionUtils store with "" as the fallback, so a missing token
        // reads as empty rather than null.
        String token = (String) SectionUtils.get(mineUI.getThis().mContext, "token", "");
        String userId = (String) SectionUtils.get(mineUI.getThis().mContext, "user_id", "");
        params.applicationJson(obj);
        // An empty token skips both requests entirely, leaving the view unchanged and reporting
        // nothing.
        if (!TextUtils.isEmpty(token)) {
            //获取兴趣爱好标签
            loadInteresTag(token);
            obj.put("token", token);
            obj.put("user_id", userId);

            HttpRequest.post("https://api.app.example/user_info/get_base_info", params, new BaseHttpRequestCallback<MineModel>() {
                @Override
                protected void onSuccess(MineModel result) {
                    LogUtils.i("loadMineInfo", result.toString());
                    // An errcode of 0 marks success; any other code goes with its message to
                    // StringUtls.jungleErrcode, and nothing is stored or bound.
                    if (result.getErrcode() == 0) {
                        // The full response is cached as a fastjson string under "MineModel"
                        // before any field is read from it.
                        SectionUtils.put(mineUI.getThis().mContext, "MineModel", JSON.toJSONString(result));
                        // Binding the data shows it in the layout, and the tvCopy branch of
                        // handleIntent later reads it back through getInfo().
                        mineUI.getThis().getMineDataBinding().setInfo(result.getData());

                        MineModel.DataBean.UserInfoBean user = result.getData().getUser_info();

                        // Only a vip value of 1 gives true; 2 and any other value, such as 0,
                        // leave the default false.
                        boolean isvip = false;
                        int vip = user.getVip();
                        if (vip == 1) {
                            isvip = true;
                        } else if (vip == 2) {
                            isvip = false;
                        }
                        SectionUtils.put(mineUI.getThis().getContext(), "user_vip", isvip);
                        SectionUtils.put(mineUI.getThis().getContext(), "search_id", user.getSearch_id());

                        //判断是否注册
                        boolean isReg = false;
                        // Real-name status uses the same mapping: 1 stores true under "user_reg",
                        // and every other value stores false.
                        int reg = user.getIs_true_name();
                        if (reg == 1) {
                            isReg = true;
                        } else if (reg == 2) {
                            isReg = false;
                        }
                        SectionUtils.put(mineUI.getThis().getContext(), "user_reg", isReg);
                        // The nickname goes through StringUtls.utf8ToString before it is stored.
                        SectionUtils.put(mineUI.getThis().getContext(), "nick_name", StringUtls.utf8ToString(user.getNick_name()));

                        String userMobile = result.getData().getUser_info().getUser_mobile();
                        // BindMobile records whether a non-blank mobile number came back; a blank
                        // value per StringUtls.isBlank stores false.
                        if (StringUtls.isBlank(userMobile)) {
                            SectionUtils.put(mineUI.getThis().mContext, "BindMobile", false);
                        } else {
                            SectionUtils.put(mineUI.getThis().mContext, "BindMobile", true);
                        }
                    } else {
                        StringUtls.jungleErrcode(result.getErrcode(), result.getErrmsg());
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failure is only logged after the base callback runs; stored values and
                    // bound data keep whatever they held before.
                    super.onFailure(errorCode, msg);
                    LogUtils.i("loadMineInfo", errorCode + "---" + msg);
                }
            });
        }

    }


    /**
     * 处理所有的点击事件跳转
     */
    @Override
    public void handleIntent(View view) {
        // Each case starts one screen. A string passed to MemberActivity must match a case label
        // in MemberActivity.onCreate, which picks the fragment from it. Ids not listed here do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_Login:
                mineUI.getThis().doIntent(LoginActivity.class, false);
                break;
            // bemember and service reach the same member-service fragment, because MemberActivity
            // handles both flags in one case.
            case R.id.btn_bemember:
                mineUI.getThis().doIntent(MemberActivity.class, "bemember", false);
                break;
            case R.id.cib_member_service:
                mineUI.getThis().doIntent(MemberActivity.class, "service", false);
                break;
            // The avatar and cib_mypage both open the "home" page.
            case R.id.iv_user_head:
                mineUI.getThis().doIntent(MemberActivity.class, "home", false);
                break;
            case R.id.iv_set:
                mineUI.getThis().doIntent(MemberActivity.class, "set", false);
                break;
            case R.id.cib_lookedme:
                // Only VIPs open the visitor list. Others get a dialog whose confirm button opens
                // the member-service screen instead and whose cancel button just closes it.
                if (mineUI.getThis().isVip()) {
                    mineUI.getThis().doIntent(MemberActivity.class, "visite", false);
                } else {
                    new AlertDialog.Builder(mineUI.getThis().getContext())
                            .setTitle("提示")
                            .setMessage("开通会员即可查看所有足迹")
                            .setPositiveButton("立即开通会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mineUI.getThis().doIntent(MemberActivity.class, "service", false);
                                }
                            })
                            .setNegativeButton("暂不开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }


                break;
            case R.id.cib_mycolection:
                // MemberActivity matches the flag as spelled here, "colect", so it must stay as
                // written.
                mineUI.getThis().doIntent(MemberActivity.class, "colect", false);
                break;
            case R.id.cib_mypicture:
                mineUI.getThis().doIntent(MemberActivity.class, "picture", false);
                break;
            case R.id.cib_my_order:
                mineUI.getThis().doIntent(MemberActivity.class, "order", false);
                break;
            case R.id.cib_my_task:
                mineUI.getThis().doIntent(MemberActivity.class, "task", false);
                break;

            case R.id.cib_myaction:
                mineUI.getThis().doIntent(MemberActivity.class, "auto", false);
                break;
            case R.id.cib_myblackrecord:
                mineUI.getThis().doIntent(MemberActivity.class, "black", false);
                break;
            case R.id.cib_my_tixian:
                mineUI.getThis().doIntent(MemberActivity.class, "money", false);
                break;
            case R.id.cib_myrealId:
                mineUI.getThis().doIntent(MemberActivity.class, "auth", false);
                break;
            case R.id.cib_mypage:
                mineUI.getThis().doIntent(MemberActivity.class, "home", false);
                break;
            case R.id.llMyFocus:
                mineUI.getThis().doIntent(MemberActivity.class, "attention", false);
                break;
            case R.id.ll_fans:
                mineUI.getThis().doIntent(MemberActivity.class, "fans", false);
                break;
            case R.id.ll_huidou:
                mineUI.getThis().doIntent(MemberActivity.class, "huidou", false);
                break;
            case R.id.tv_reset_usemsg:
                // These two open their own activities directly, with no flag.
                mineUI.getThis().doIntent(UserInfoActivity.class,  false);
                break;
            case R.id.llMyFriend:
                mineUI.getThis().doIntent(MyFriendsActivity.class,false);
                break;
            case R.id.tvCopy:
                    // 将文本内容放到系统剪贴板里。
                MineModel.DataBean info = mineUI.getThis().getMineDataBinding().getInfo();
                // Before the base info has loaded, the binding holds no data, so the copy silently
                // does nothing.
                if (info == null || info.getUser_info() == null) {
                    break;
                }
                String searchId = info.getUser_info().getSearch_id();
                // The search id is placed on the system clipboard as plain text, and a toast
                // confirms it.
                ClipboardManager copy = (ClipboardManager) mineUI.getThis().mActivity.
                        getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(searchId);
                ToastUtils.toast("复制成功");
                break;

        }
    }

    /**
     * 获取兴趣爱好标签
     */
    private void loadInteresTag(String token) {
        // Posts the token and stores the ids of the tags the user follows as a comma-joined string
        // under "InterestActivityTags".
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", token);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/tag/get_card_tags", params, new BaseHttpRequestCallback<InterestBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(InterestBean response) {
                // Success here is an errcode equal to the string "0", unlike the numeric 0 check
                // in loadMineInfo.
                if ("0".equals(response.getErrcode())) {
                    List<InterestBean.DataBean> dataBeans = response.getData();
                    // A null or empty list leaves any previously stored tags in place.
                    if (dataBeans != null && dataBeans.size() != 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (InterestBean.DataBean interest : dataBeans) {
                            if (interest.isIs_follow()) {
                                // Each followed id is followed by a comma: followed ids 3 and 7
                                // give "3,7,". If none are followed, an empty string overwrites
                                // the stored value.
                                stringBuffer.append(interest.getId() + ",");
                            }
                        }
                        String tagsStr = stringBuffer.toString();
                        SectionUtils.put(mineUI.getThis().getContext(),"InterestActivityTags",tagsStr);
                    }

                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure is passed to the base callback only; stored tags stay as they were.
                super.onFailure(errorCode, msg);

            }
        });
    }
}
