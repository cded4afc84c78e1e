/*
 * Loads one user's profile from the server, binds it into the hosting activity's data binding, and
 * lets the user edit single profile fields. The view calls start, which fetches the profile and
 * fills the binding and the tag layout, and routes clicks to onViewClick. Choice fields open a
 * server-filled picker. Each pick calls saveReset with a kind number and stores the chosen display
 * name as a tag on the matching TextView. When the update succeeds, saveReset reads that tag back
 * to patch the bound model, so the picker handlers and saveReset share state through those view
 * tags.
 */
package com.obvovia.fifdeg.business.userinfo.msg;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.base.GetPicActivity;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.data.ChoiceLableActivity;
import com.obvovia.fifdeg.business.userinfo.data.certificate.HeightModel;
import com.obvovia.fifdeg.business.userinfo.data.certificate.LoveModel;
import com.obvovia.fifdeg.business.userinfo.data.certificate.StatusModel;
import com.obvovia.fifdeg.business.userinfo.data.certificate.WeightModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.ProvenceModel;
import com.obvovia.fifdeg.business.userinfo.msg.reset.ResetNickActivity;
import com.obvovia.fifdeg.business.userinfo.msg.reset.ResetSignActivity;
import com.obvovia.fifdeg.databinding.ItemLableShowBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.PickerUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CustomDataPicker;
import com.google.gson.Gson;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

import me.iwf.photopicker.PhotoPickUtils;

import okhttp3.Headers;

/**
 * Holds only the view contract. Every activity feature it needs (binding, token, location,
 * starting screens for a result) is reached through mUI.getThis().
 */
public class UserInfoPresenter implements UserInfoContract.Presenter {

    /**
     * Set once in the constructor and never replaced, so every callback below works on the same
     * view.
     */
    private UserInfoContract.UserInfoUI mUI;

    /**
     * Registers itself with the view through setPresenter so the view can later call start and
     * onViewClick on this instance.
     */
    public UserInfoPresenter(UserInfoContract.UserInfoUI mUserInfoUI) {
        mUI = mUserInfoUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {
        loadUserInfo();
    }

    /**
     * The user id is final because the async callback needs it again. The response nests the
     * profile under data.user_info keyed by that same id, so id "42" is read from
     * data.user_info["42"].
     */
    private void loadUserInfo() {
        final String userId = mUI.getThis().getUserId_2();
        if (!TextUtils.isEmpty(userId)) {
            JSONObject obj = new JSONObject();
            obj.put("user_id", userId);
            LogUtils.i("userinfoparams :" + obj);
            RequestParams params = new RequestParams();
            params.applicationJson(obj);
            // The body is a JSON object holding only user_id. No token is sent for this lookup.
            HttpRequest.post("https://api.server.example/user/get_user_info",
                    params, new JsonHttpRequestCallback() {
                        @Override
                        protected void onSuccess(Headers headers, JSONObject obj) {
                            LogUtils.i("getUserMsg",obj);
                            // errcode 0 means success. Any other code is passed, together with
                            // errmsg, to StringUtls.jungleErrcode and the binding is left as it
                            // was.
                            String errormsg = obj.getString("errmsg");
                            int errorcode = obj.getIntValue("errcode");
                            if (errorcode == 0) {
                                JSONObject user = obj.getJSONObject("data").getJSONObject("user_info")
                                        .getJSONObject(userId);
                                String jsonStr = user.toJSONString();
                                // The raw JSON string is stored under the key "userinfo" before
                                // parsing, so it is saved even when the Gson conversion below
                                // fails.
                                SectionUtils.put(mUI.getThis(),"userinfo",jsonStr);
                                //Json to Obj
                                try {
                                    // Parsing and binding sit inside the try, so a malformed
                                    // profile shows a load-failed toast instead of crashing, and
                                    // the tags are not redrawn.
                                    UserInfoModel userData = new Gson().fromJson(jsonStr, UserInfoModel.class);
                                    mUI.getThis().getInfoBinding().setData(userData);
                                    initLables(userData.getUser_tags());
                                }catch (Exception e ){
                                    e.printStackTrace();
                                    ToastUtils.toast("资料加载失败");
                                }
                            }else {
                                StringUtls.jungleErrcode(errorcode,errormsg);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // A network failure is only logged. The screen keeps whatever it
                            // showed before.
                            LogUtils.i("getUsrMsg false",errorCode+msg);
                        }
                    });
        }else {
            // With an empty user id no request is made and the user is asked by toast to log in
            // again.
            ToastUtils.toast("请重新登录");
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tvRestBg:
                // Opens the photo picker allowing exactly one image for the background.
                PhotoPickUtils.startPick(mUI.getThis(),false, 1, null);
                break;
            case R.id.llUserLable:
                // Request code 1 is also used by the signature and nickname screens below, so all
                // three results come back under the same code.
                mUI.getThis().doIntentForResult("userInfo", ChoiceLableActivity.class,1);
                break;
            case R.id.ivUserHead:
                // The avatar picker gets fromFlag "resetInfo" and limit 1 and uses request code
                // 10, which keeps its result apart from the code-1 screens.
                Bundle bundle = new Bundle();
                bundle.putString("fromFlag","resetInfo");
                bundle.putInt("limit",1);
                mUI.getThis().doIntentForResult(bundle, GetPicActivity.class,10);
                break;
            case R.id.ll_userinfo_reset_area:
                //省份更改专用
                getProvence();
                break;
            case R.id.ll_userinfo_reset_birth:
                //生日事件专用
                DatePicker picker = PickerUtils.createDatePicker(mUI.getThis(), "请选择生日");
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The three strings are joined with dashes exactly as the picker delivers
                        // them, for example "1990", "05", "03" becomes "1990-05-03", and are saved
                        // as kind 1.
                        saveReset(1, "birthday",year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.ll_userinfo_reset_sign:
                // The current signature text is handed to the editor screen so it can start from
                // the existing value. The nickname case below does the same.
                String sign = mUI.getThis().getInfoBinding().tvUserIntro.getText().toString();
                mUI.getThis().doIntentForResult(sign,ResetSignActivity.class,1);
                break;
            case R.id.ll_userinfo_reset_nike:
                String nike = mUI.getThis().getInfoBinding().tvUserNike.getText().toString();
                mUI.getThis().doIntentForResult(nike,ResetNickActivity.class,1);
                break;
            case R.id.ll_userinfo_reset_height:
                getHeight();
                break;
            case R.id.ll_userinfo_reset_weight:
                getweight();
                break;
            case R.id.ll_userinfo_reset_love:
                getLove();
                break;
            case R.id.ll_userinfo_reset_status:
                getLoveStatus();
                break;
        }
    }

    @Override
    public void initLables(List<UserInfoModel.UserTagsBean> list) {
        mUI.getThis().getInfoBinding().qmuiTagFL.removeAllViews();
        for (UserInfoModel.UserTagsBean tagItem : list){
            ItemLableShowBinding  itemBinding = DataBindingUtil.inflate(mUI.getThis().getLayoutInflater(),
                    R.layout.item_lable_show,null,false);
            itemBinding.setItem(tagItem);
            mUI.getThis().getInfoBinding().qmuiTagFL.addView(itemBinding.getRoot());
        }
    }

    /********
     * 获取用户图片信息
     *
     * @param userId 查询用户id，为空则查询自己
     */

    @Override
    public void loadPicInfo(String userId) {
        // The token is always sent. user_id is added only when it is non-blank, so passing null or
        // whitespace leaves it out of the body.
        RequestParams params = new RequestParams();
        final JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        if (!StringUtils.isBlank(userId)) {
            pobj.put("user_id", userId);
        }
        params.applicationJson(pobj);
        HttpRequest.post("https://api.server.example/albums/get", params, new BaseHttpRequestCallback<UserPhotosBean>() {

            @Override
            protected void onSuccess(UserPhotosBean response) {
                // The album response's errcode is compared as the string "0".
                if ("0".equals(response.getErrcode())) {
                    UserPhotosBean.DataBean dataBean = response.getData();
                    mUI.showUserPics(dataBean);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void saveReset(final int kind, String key, final String value) {
        String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        // For example, saveReset(3, "height", "175") sends {"token": ..., "height": "175", "lat":
        // ..., "lng": ...}.
        obj.put(key,value);
        obj.put("lat",mUI.getThis().getLat());
        obj.put("lng",mUI.getThis().getLon());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        // The update uses HTTP PUT, unlike the lookups in this class, which use POST or GET.
        HttpRequest.put("https://api.server.example/user_info/update", params, new JsonHttpRequestCallback() {


            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("resetnickactivity ;" + jsonObject);
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if (errorcode == 0) {
                    // Kinds 2 to 6 read the display text from the tag the picker handler set. The
                    // request carried a code or a bare number, while the screen shows a name, so
                    // the tag supplies the name. An empty or missing tag leaves the model
                    // unchanged.
                    switch (kind) {
                        case 1:
                            // Birthday needs no tag because the value sent is already the text to
                            // display.
                            mUI.getThis().getInfoBinding().getData().setBirthday(value);
                            break;
                        case 2:
                            String area = (String) mUI.getThis().getInfoBinding().tvUserArea.getTag();
                            if (!TextUtils.isEmpty(area))
                                mUI.getThis().getInfoBinding().getData().setArea_name(area);
                            break;
                        case 3:
                            String height = (String) mUI.getThis().getInfoBinding().tvUserHeight.getTag();
                            if (!TextUtils.isEmpty(height))
                                mUI.getThis().getInfoBinding().getData().getHeight().setName(height+"cm");
                            break;
                        case 4:
                            String weight = (String) mUI.getThis().getInfoBinding().tvUserWeight.getTag();
                            if (!TextUtils.isEmpty(weight))
                                mUI.getThis().getInfoBinding().getData().getWeight().setName(weight+"kg");
                            break;
                        case 5:
                            String love = (String) mUI.getThis().getInfoBinding().tvUserLove.getTag();
                            if (!TextUtils.isEmpty(love))
                                mUI.getThis().getInfoBinding().getData().getOrientation().setName(love);
                            break;
                        case 6:
                            String loveStatus = (String) mUI.getThis().getInfoBinding().tvUserStatus.getTag();
                            if (!TextUtils.isEmpty(loveStatus))
                                mUI.getThis().getInfoBinding().getData().getEmotion().setName(loveStatus);
                            break;
                        case 7:
                            // Kind 7 does not patch one field; it refetches and rebinds the whole
                            // profile through loadUserInfo.
                            loadUserInfo();
                            break;
                        default:
                            break;
                    }

                } else {
                    StringUtls.jungleErrcode(errorcode, errormsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * Fetches the province list with a GET and no body, then shows it in a picker that labels each
     * entry by its name.
     */
    private void getProvence() {
        HttpRequest.get("http://api.server.example/area/get_province", new BaseHttpRequestCallback<ProvenceModel>() {
            @Override
            protected void onSuccess(ProvenceModel provenceModel) {
                if (provenceModel.getErrcode() == 0) {
                    CustomDataPicker<ProvenceModel.DataBean> dataPicker = new CustomDataPicker<ProvenceModel.DataBean>(mUI.getThis(),provenceModel.getData()) {
                        @Override
                        public String formatToString(ProvenceModel.DataBean map) {

                            return map.getName();
                        }
                    };
                    dataPicker.setOnItemPickListener(new OnItemPickListener<ProvenceModel.DataBean>() {
                        @Override
                        public void onItemPicked(int index, ProvenceModel.DataBean item) {
                            // The province code goes to the server as area_id, and the name goes
                            // into the area tag. The tag is set right after the request starts and
                            // before its async callback reads it in saveReset kind 2.
                            saveReset(2,"area_id",item.getCode());
                            mUI.getThis().getInfoBinding().tvUserArea.setTag(item.getName());
                        }
                    });
                    dataPicker.show();
                }else {
                    StringUtls.jungleErrcode(provenceModel.getErrcode(),provenceModel.getErrmsg());
                }
            }

        });
    }

    /**
     * An empty token skips the request entirely, so the click gives no feedback. Otherwise the
     * server's list of heights fills an Integer picker.
     */
    private void getHeight() {
        RequestParams params = new RequestParams();
        String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)){
            HttpRequest.post("https://api.server.example/user_info/get_height", params, new BaseHttpRequestCallback<HeightModel>() {
                @Override
                protected void onSuccess(HeightModel heightModel) {

                    if (heightModel.getErrcode() == 0) {
                        CustomDataPicker<Integer> heiPick = new CustomDataPicker<Integer>(mUI.getThis(), heightModel.getData().getHeight());
                        heiPick.setOnItemPickListener(new OnItemPickListener<Integer>() {
                            @Override
                            public void onItemPicked(int i, Integer integer) {
                                // The chosen number is turned into a string once for the request
                                // and once for the tag, so kind 3 can later append "cm".
                                saveReset(3, "height", String.valueOf(integer));
                                mUI.getThis().getInfoBinding().tvUserHeight.setTag(String.valueOf(integer));
                            }
                        });
                        heiPick.show();
                    } else {
                        StringUtls.jungleErrcode(heightModel.getErrcode(), heightModel.getErrmsg());
                    }
                }
            });
        }

    }

    /**
     * Same flow as getHeight but for weight, saved as kind 4. Here the response's errcode is
     * compared as the string "0".
     */
    private void getweight() {
        RequestParams params = new RequestParams();
        String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)){
            HttpRequest.post("https://api.server.example/user_info/get_weight", params, new BaseHttpRequestCallback<WeightModel>() {
                @Override
                protected void onSuccess(WeightModel weightModel) {
                    if ("0".equals(weightModel.getErrcode())) {
                        CustomDataPicker<Integer> heiPick = new CustomDataPicker<Integer>(mUI.getThis(), weightModel.getData().getWeight());
                        heiPick.setOnItemPickListener(new OnItemPickListener<Integer>() {
                            @Override
                            public void onItemPicked(int i, Integer integer) {
                                saveReset(4, "weight", String.valueOf(integer));
                                mUI.getThis().getInfoBinding().tvUserWeight.setTag(String.valueOf(integer));
                            }
                        });
                        heiPick.show();
                    } else {
                        StringUtls.jungleErrcode(weightModel.getErrcode(), weightModel.getErrmsg());
                    }
                }
            });
        }

    }

    /**
     * Loads the orientation options. The picked entry's code is saved as "orientation" with kind
     * 5, and its name is kept as the tag for display.
     */
    private void getLove() {
        RequestParams params = new RequestParams();
        String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)){
            HttpRequest.post("https://api.server.example/user_info/get_orientation", params, new BaseHttpRequestCallback<LoveModel>() {
                @Override
                protected void onSuccess(LoveModel loveModel) {
                    if (loveModel.getErrcode() == 0) {
                        CustomDataPicker<LoveModel.DataBean> lovePick = new CustomDataPicker<LoveModel.DataBean>(mUI.getThis(),loveModel.getData()) {
                            @Override
                            public String formatToString(LoveModel.DataBean map) {
                                return map.getName();
                            }
                        };
                        lovePick.setOnItemPickListener(new OnItemPickListener<LoveModel.DataBean>() {
                            @Override
                            public void onItemPicked(int i, LoveModel.DataBean dataBean) {
                                saveReset(5,"orientation",dataBean.getCode());
                                mUI.getThis().getInfoBinding().tvUserLove.setTag(dataBean.getName());
                            }
                        });
                        lovePick.show();
                    } else {
                        StringUtls.jungleErrcode(loveModel.getErrcode(), loveModel.getErrmsg());
                    }
                }
            });
        }

    }

    /**
     * Loads the emotion options. The picked entry's code is saved as "emotion" with kind 6, and
     * its name becomes the tag on the status view.
     */
    private void getLoveStatus() {
        RequestParams params = new RequestParams();
        String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)){
            HttpRequest.post("https://api.server.example/user_info/get_emotion", params, new BaseHttpRequestCallback<StatusModel>() {
                @Override
                protected void onSuccess(StatusModel statusModel) {
                    if (statusModel.getErrcode() == 0) {
                        CustomDataPicker<StatusModel.DataBean> lovePick = new CustomDataPicker<StatusModel.DataBean>(mUI.getThis(), statusModel.getData()) {
                            @Override
                            public String formatToString(StatusModel.DataBean map) {
                                return map.getName();
                            }
                        };
                        lovePick.setOnItemPickListener(new OnItemPickListener<StatusModel.DataBean>() {
                            @Override
                            public void onItemPicked(int i, StatusModel.DataBean dataBean) {
                                saveReset(6, "emotion", dataBean.getCode());
                                mUI.getThis().getInfoBinding().tvUserStatus.setTag(dataBean.getName());
                            }
                        });
                        lovePick.show();
                    } else {
                        StringUtls.jungleErrcode(statusModel.getErrcode(), statusModel.getErrmsg());
                    }
                }
            });
        }

    }

    /**
     * Posts nick, sex and photo to a separate endpoint with capitalised keys. The user is
     * identified by the static AppConfig.userId rather than a token. The reply is only logged, and
     * the binding is not updated.
     */
    public void updateInfo(String nick,int sex,String imgUrl) {
        JSONObject obj = new JSONObject();
        obj.put("Id", AppConfig.userId);
        obj.put("Nick",nick);
        obj.put("Sex",sex);
        obj.put("Photo",imgUrl);
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        LogUtils.i("updatainfo params",params.toString());
        HttpRequest.post("https://api.server.example/UserCenter/UpdateUserInfo", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("updatainfo",jsonObject);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.i("updatainfo fail",errorCode+msg);
            }
        });
    }
}
