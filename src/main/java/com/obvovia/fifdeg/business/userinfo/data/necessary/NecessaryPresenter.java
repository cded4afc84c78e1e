/*
 * Presenter for the basic-profile form. The constructor registers it with the view, and
 * handleClick routes taps by view id to the label chooser, a birthday date picker, sex and
 * province pickers loaded from the server, the picture picker, or a confirmation dialog. Pickers
 * write display text into the binding and codes into view tags. commitData reads the text and tags
 * back, sends them with PUT, and on success asks EditUserMsgActivity to add the certification
 * fragment and posts LoginEvent(true) on EventBus. Submission happens only from the dialog's
 * confirm button.
 */
package com.obvovia.fifdeg.business.userinfo.data.necessary;

import android.os.Bundle;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.GetPicActivity;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.userinfo.data.ChoiceLableActivity;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.PickerUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CommDialog;
import com.obvovia.fifdeg.widget.CustomDataPicker;

import org.greenrobot.eventbus.EventBus;

public class NecessaryPresenter implements NecessaryContract.EditMsgPresenter {

    /**
     * The view side; all data access goes through getThis() to reach the fragment's binding, token
     * and activity.
     */
    private NecessaryContract.EditMsgUI mUI;

    public NecessaryPresenter(NecessaryContract.EditMsgUI mUI) {
        this.mUI = mUI;
        // This must happen before the fragment's onCreateView, because the binding only receives
        // the presenter while it is inflated.
        this.mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Gates submission: the message warns that sex cannot be changed once saved, and the cancel
     * button only closes the dialog.
     */
    private void showCommitDialog() {
        final CommDialog dialog = new CommDialog(mUI.getThis().mActivity);
        dialog.setMessage("为保证交友质量，您的性别一经保存无法修改，是否确认保存？");
        dialog.setCancleListener("再看看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCommitListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitData only starts an asynchronous request, so the dialog closes without
                // waiting for the server's answer.
                commitData();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 提交用户基础信息
     */
    private void commitData() {
        // Header, sex, area and label values come from view tags set by the upload, the pickers
        // and the label chooser; each is null if that step was skipped. Nick and birthday are read
        // from the displayed text.
        String iconPath = (String) mUI.getThis().getEditBinding().ivHeaderPath.getTag();
        String nick = mUI.getThis().getEditBinding().etUserNick.getText().toString();
        String birth = mUI.getThis().getEditBinding().tvChoiceBirth.getText().toString();
        String sex = (String) mUI.getThis().getEditBinding().tvChoiceSex.getTag();
        String address = (String) mUI.getThis().getEditBinding().tvChoiceAddress.getTag();
        String lable = (String) mUI.getThis().getEditBinding().tvChoiceLable.getTag();
        // The token is sent without an emptiness check.
        final String token = mUI.getThis().getToken();

        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("tag_ids", lable);
        obj.put("user_header", iconPath);
        obj.put("nick_name", nick);
        obj.put("sex", sex);
        obj.put("birthday", birth);
        obj.put("area_id", address);
        // log the request without the user token
        JSONObject logObj = (JSONObject) obj.clone();
        // Removing the token from the clone rather than from obj keeps it in the request that is
        // sent.
        logObj.remove("token");
        LogUtils.i("necessarydataframge", logObj.toJSONString());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        // Saved with PUT, unlike the certification screen, which uses POST.
        HttpRequest.put("https://api.app-server.example/user_info/save_base", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject s) {
                LogUtils.i("saveUserBase", s);
                int errorcode = s.getIntValue("errcode");
                String errormsg = s.getString("errmsg");
                // On errcode 0 the host is cast to EditUserMsgActivity, which fails if the
                // fragment sits in another activity. The certification fragment is then added,
                // LoginEvent(true) is posted, and the server's errmsg is shown as a toast.
                if (errorcode == 0) {
                    ((EditUserMsgActivity) mUI.getThis().getActivity()).addCertiDataFragment();
                    EventBus.getDefault().post(new LoginEvent(true));
                    ToastUtils.toast(s.getString("errmsg"));
                } else StringUtls.jungleErrcode(errorcode, errormsg);

            }


        });
    }

    @Override
    public void editNext(View view) {

    }

    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choice_lable://添加标签
                // Request code 1 routes the result to the fragment's branch that reads the "ids"
                // extra.
                mUI.getThis().doIntentForResult("necessary", ChoiceLableActivity.class, 1);
                break;
            case R.id.btn_next://提交信息
                showCommitDialog();
                break;
            case R.id.tv_choice_birth://生日
                // The birthday text is built as year-month-day from the picker strings, e.g.
                // "1990", "05", "01" gives "1990-05-01", and commitData sends it as is.
                DatePicker picker = PickerUtils.createDatePicker(mUI.getThis().mActivity, "请选择生日");
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mUI.getThis().getEditBinding().tvChoiceBirth.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.tv_choice_sex://选择性别
                getSex();

                break;
            case R.id.tv_choice_address://选择地区
                getProvence();
                break;
            case R.id.iv_get_pic:
                // Same launch as getUserPic except for the fromFlag value; request code 2 sends
                // the result to the fragment's upload branch, and limit 1 matches its use of only
                // the first image.
                Bundle bundle = new Bundle();
                bundle.putString("fromFlag", "NeceData");
                bundle.putInt("limit", 1);
                mUI.getThis().doIntentForResult(bundle, GetPicActivity.class, 2);


                break;

            default:
                break;
        }

    }

    /**
     * 更得到用户性别
     */
    private void getSex() {
        // Fetched with GET and no token; the picked item's name is shown and its code stored as
        // the tag that commitData sends as sex.
        HttpRequest.get("http://api.app-server.example/user/sex", new BaseHttpRequestCallback<SexModel>() {
            @Override
            protected void onSuccess(final SexModel sexModel) {
                if (sexModel.getErrcode() == 0) {
                    CustomDataPicker<SexModel.DataBean> sexPicker = new CustomDataPicker<SexModel.DataBean>(mUI.getThis().mActivity, sexModel.getData()) {
                        @Override
                        public String formatToString(SexModel.DataBean item) {
                            return item.getName();
                        }
                    };
                    sexPicker.setOnItemPickListener(new OnItemPickListener<SexModel.DataBean>() {
                        @Override
                        public void onItemPicked(int position, SexModel.DataBean dataBean) {
                            mUI.getThis().getEditBinding().tvChoiceSex.setText(dataBean.getName());
                            mUI.getThis().getEditBinding().tvChoiceSex.setTag(dataBean.getCode());
                        }
                    });
                    sexPicker.show();
                } else StringUtls.jungleErrcode(sexModel.getErrcode(), sexModel.getErrmsg());

            }
        });
    }

    /**
     * 更得到用户所在区域
     */
    private void getProvence() {
        // Only provinces are listed; the picked code becomes the tag sent as area_id.
        HttpRequest.get("http://api.app-server.example/area/get_province", new BaseHttpRequestCallback<ProvenceModel>() {
            @Override
            protected void onSuccess(final ProvenceModel provenceModel) {
                if (provenceModel.getErrcode() == 0) {
                    CustomDataPicker<ProvenceModel.DataBean> dataPicker = new CustomDataPicker<ProvenceModel.DataBean>(mUI.getThis().mActivity, provenceModel.getData()) {
                        @Override
                        public String formatToString(ProvenceModel.DataBean item) {
                            return item.getName();
                        }
                    };
                    dataPicker.setOnItemPickListener(new OnItemPickListener<ProvenceModel.DataBean>() {
                        @Override
                        public void onItemPicked(int position, ProvenceModel.DataBean dataBean) {
                            mUI.getThis().getEditBinding().tvChoiceAddress.setText(dataBean.getName());
                            mUI.getThis().getEditBinding().tvChoiceAddress.setTag(dataBean.getCode());
                        }
                    });
                    dataPicker.show();
                } else StringUtls.jungleErrcode(provenceModel.getErrcode(), provenceModel.getErrmsg());

            }
        });
    }

    /**
     * A second entry to the picture picker, using request code 2 so its result reaches the same
     * upload handling in the fragment.
     */
    @Override
    public void getUserPic(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("fromFlag", "userInfo");
        bundle.putInt("limit", 1);
        mUI.getThis().doIntentForResult(bundle, GetPicActivity.class, 2);
    }
}
