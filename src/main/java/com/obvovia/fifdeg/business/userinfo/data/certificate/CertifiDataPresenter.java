/*
 * Backs the certification-details screen: the constructor registers this presenter with the view,
 * and handerClick routes each tap by view id. Four picker methods each post the token as a JSON
 * body, and on errcode 0 open a CustomDataPicker filled with the returned items. The picked item
 * is written into the fragment's binding: display text for every field, plus the item code as the
 * view tag for orientation and emotion. seveOtherBase reads those texts and tags back, posts them
 * together with the self-introduction, and finishes the activity on success. The binding's views
 * are therefore the only state shared between picking and saving.
 */
package com.obvovia.fifdeg.business.userinfo.data.certificate;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.CustomDataPicker;

/**
 * 完善认证资料
 */
public class CertifiDataPresenter implements CertificateContract.CertifiPresenter {

    /**
     * The view side; every call reaches the fragment through getThis() to get the token, the
     * hosting activity and the data binding.
     */
    private CertificateContract.CertifiUI mUI;

    public CertifiDataPresenter(CertificateContract.CertifiUI mUI) {
        this.mUI = mUI;
        // Registering in the constructor hands this presenter to the view, so layout clicks can be
        // routed back to handerClick.
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void handerClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.tvChoiceHeight://获取身高
                getHeight();
                break;
            case R.id.tvChoiceWeight://获取体重
                getweight();
                break;
            case R.id.tvChoiceLove://获取性取向
                getLove();
                break;
            case R.id.tvChoiceStatus://获取情感状态
                getLoveStatus();
                break;
            case R.id.tvFinish://完成，保存数据
                seveOtherBase();
                break;
        }


    }

    /**
     * 获取情感状态
     */
    private void getLoveStatus() {
        RequestParams params = new RequestParams();

        // The body is built before the check, but the request is only sent when the token is
        // non-empty; otherwise the tap silently shows nothing.
        final String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)) {
            HttpRequest.post("https://api.app-server.example/user_info/get_emotion", params, new BaseHttpRequestCallback<StatusModel>() {
                @Override
                protected void onSuccess(final StatusModel statusModel) {
                    // Errcode 0 means success; any other code is passed, with the server message,
                    // to StringUtls.jungleErrcode and no picker opens.
                    if (statusModel.getErrcode() == 0) {
                        CustomDataPicker<StatusModel.DataBean> lovePick = new CustomDataPicker<StatusModel.DataBean>(mUI.getThis().mActivity, statusModel.getData()) {
                            @Override
                            public String formatToString(StatusModel.DataBean item) {
                                return item.getName();
                            }
                        };
                        lovePick.setOnItemPickListener(new OnItemPickListener<StatusModel.DataBean>() {
                            @Override
                            public void onItemPicked(int position, StatusModel.DataBean statusModel) {
                                // Only the tag carries the code that seveOtherBase sends as
                                // emotion; the text is for display.
                                mUI.getThis().getCerBinding().tvChoiceStatus.setText(statusModel.getName());
                                mUI.getThis().getCerBinding().tvChoiceStatus.setTag(statusModel.getCode());
                            }
                        });
                        lovePick.show();
                    } else StringUtls.jungleErrcode(statusModel.getErrcode(), statusModel.getErrmsg());

                }
            });
        }

    }

    /**
     * 获取性取向
     */
    private void getLove() {
        RequestParams params = new RequestParams();

        final String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)) {
            HttpRequest.post("https://api.app-server.example/user_info/get_orientation", params, new BaseHttpRequestCallback<LoveModel>() {
                @Override
                protected void onSuccess(final LoveModel loveModel) {
                    if (loveModel.getErrcode() == 0) {
                        CustomDataPicker<LoveModel.DataBean> lovePick = new CustomDataPicker<LoveModel.DataBean>(mUI.getThis().mActivity, loveModel.getData()) {
                            @Override
                            public String formatToString(LoveModel.DataBean item) {
                                return item.getName();
                            }
                        };
                        lovePick.setOnItemPickListener(new OnItemPickListener<LoveModel.DataBean>() {
                            @Override
                            public void onItemPicked(int position, LoveModel.DataBean dataBean) {
                                // The tag set on the next line is what seveOtherBase sends as
                                // orientation.
                                mUI.getThis().getCerBinding().tvChoiceLove.setText(dataBean.getName());
                                mUI.getThis().getCerBinding().tvChoiceLove.setTag(dataBean.getCode());
                            }
                        });
                        lovePick.show();
                    } else StringUtls.jungleErrcode(loveModel.getErrcode(), loveModel.getErrmsg());

                }
            });
        }
    }

    /**
     * 获取体重
     */
    private void getweight() {
        RequestParams params = new RequestParams();

        final String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)) {
            HttpRequest.post("https://api.app-server.example/user_info/get_weight", params, new BaseHttpRequestCallback<WeightModel>() {
                @Override
                protected void onSuccess(final WeightModel weightModel) {
                    if ("0".equals(weightModel.getErrcode())) {
                        // The weight picker holds plain Integer values and sets no tag, so only
                        // the display text records the choice.
                        CustomDataPicker<Integer> heiPick = new CustomDataPicker<Integer>(mUI.getThis().mActivity, weightModel.getData().getWeight());
                        heiPick.setOnItemPickListener(new OnItemPickListener<Integer>() {
                            @Override
                            public void onItemPicked(int position, Integer i) {
                                // The text joins number and unit, e.g. 60 with unit "kg" gives
                                // "60kg"; seveOtherBase sends this text unchanged, unit included.
                                mUI.getThis().getCerBinding().tvChoiceWeight.setText(i + weightModel.getData().getUnit());
                            }
                        });
                        heiPick.show();
                    } else StringUtls.jungleErrcode(weightModel.getErrcode(), weightModel.getErrmsg());

                }
            });
        }
    }

    /**
     * 获取身高
     */
    private void getHeight() {
        RequestParams params = new RequestParams();

        final String token = mUI.getThis().getToken();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        if (!TextUtils.isEmpty(token)) {
            HttpRequest.post("https://api.app-server.example/user_info/get_height", params, new BaseHttpRequestCallback<HeightModel>() {
                @Override
                protected void onSuccess(final HeightModel heightModel) {
                    if (heightModel.getErrcode() == 0) {
                        // Same pattern as weight: Integer values from the height list, choice kept
                        // only as text.
                        CustomDataPicker<Integer> heiPick = new CustomDataPicker<Integer>(mUI.getThis().mActivity, heightModel.getData().getHeight());
                        heiPick.setOnItemPickListener(new OnItemPickListener<Integer>() {
                            @Override
                            public void onItemPicked(int position, Integer i) {
                                // E.g. 170 with unit "cm" becomes "170cm", which is later sent as
                                // the height value.
                                mUI.getThis().getCerBinding().tvChoiceHeight.setText(i + heightModel.getData().getUnit());
                            }
                        });
                        heiPick.show();
                    } else StringUtls.jungleErrcode(heightModel.getErrcode(), heightModel.getErrmsg());

                }
            });
        }
    }

    /**
     * 更新用户的其他基本信息
     */
    private void seveOtherBase() {
        final String token = mUI.getThis().getToken();
        // Height and weight come from the displayed text, so they carry the unit suffix; if
        // nothing was picked, whatever text the layout shows is sent.
        String height = mUI.getThis().getCerBinding().tvChoiceHeight.getText().toString();
        String weight = mUI.getThis().getCerBinding().tvChoiceWeight.getText().toString();
        // The orientation and emotion codes come from the view tags set by the pickers; each is
        // null when its picker was never used.
        String orientation = (String) mUI.getThis().getCerBinding().tvChoiceLove.getTag();
        String emotion = (String) mUI.getThis().getCerBinding().tvChoiceStatus.getTag();
        String intro = mUI.getThis().getCerBinding().etEditSelt.getText().toString();

        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("height", height);
        obj.put("weight", weight);
        obj.put("orientation", orientation);
        obj.put("emotion", emotion);
        obj.put("introduction", intro);

        // log the request without the user token
        JSONObject logObj = (JSONObject) obj.clone();
        // Removing the token from the clone rather than from obj keeps the token in the request
        // that is actually sent.
        logObj.remove("token");
        LogUtils.i("savecertifi params ", logObj.toJSONString());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        // Unlike the picker requests, this post is sent without checking whether the token is
        // empty.
        HttpRequest.post("https://api.app-server.example/user_info/update_info", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject obj) {
                LogUtils.i("saveCertifidata", obj);
                String errormsg = obj.getString("errmsg");
                int errorcode = obj.getIntValue("errcode");
                if (errorcode == 0) {
                    // Success closes the whole hosting activity, not just this fragment.
                    mUI.getThis().getActivity().finish();
                } else StringUtls.jungleErrcode(errorcode, errormsg);

            }


            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport or HTTP failures end up here: the library's message is logged and
                // shown as a toast, and the screen stays open.
                LogUtils.i("savecertifi fial ", errorCode + "---msg---" + msg);
                Toast.makeText(mUI.getThis().getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });


    }


}
