/*
 * Hosts the basic-profile form. It inflates a data-bound layout, passes the presenter into the
 * binding so layout events reach it, and exposes the binding so the presenter can read and write
 * the fields. onActivityResult handles the results of two launched screens. For request 2 (picture
 * picker), it gets an upload token from the server, uploads the first image to Qiniu storage,
 * stores the returned key as the ivHeaderPath tag and shows a circular preview. For request 1
 * (label chooser), it stores the returned ids string as the tvChoiceLable tag. The presenter later
 * reads both tags when it submits.
 */
package com.obvovia.fifdeg.business.userinfo.data.necessary;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentNecessaryDataBinding;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.jph.takephoto.model.TImage;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;

/**
 * 完善基本信息
 * Use the {@link NecessaryDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NecessaryDataFragment extends BaseFragment implements NecessaryContract.EditMsgUI {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set through setPresenter; it must be set before onCreateView runs, because the binding
     * receives it only at inflate time.
     */
    private NecessaryContract.EditMsgPresenter mPresenter;
    /**
     * Null until onCreateView runs, so getEditBinding returns null before the view exists.
     */
    private FragmentNecessaryDataBinding editBinding;

    public FragmentNecessaryDataBinding getEditBinding() {
        return editBinding;
    }

    public NecessaryDataFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the strings in the arguments Bundle lets them survive the fragment being recreated,
     * where plain fields would be lost.
     */
    public static NecessaryDataFragment newInstance(String param1, String param2) {
        NecessaryDataFragment fragment = new NecessaryDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the empty constructor is used without arguments, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        editBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_necessary_data, container, false);
        // The binding gets whatever presenter is set at this moment; a later setPresenter call
        // does not update it.
        editBinding.setMPresenter(mPresenter);
        return editBinding.getRoot();
    }

    @Override
    public void setPresenter(NecessaryContract.EditMsgPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without a result may deliver a null Intent; this early return covers
        // both request codes.
        if (data == null) return;
        // Request code 2 matches the launches of GetPicActivity from the presenter's iv_get_pic
        // case and getUserPic.
        if (requestCode == 2 && resultCode == 1) {//上传选中的照片并保存其网络路径
            if (data != null) {
                // Only the first image is used, which matches the limit of 1 passed when the
                // picker is launched.
                final ArrayList<TImage> imgList = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (imgList == null || imgList.isEmpty()) return;
                LogUtils.i("userinfo", imgList.get(0).getPath());
                RequestParams params = new RequestParams();
                params.addFormDataPart("type","user_img ");
                final String filePath = imgList.get(0).getPath();

                // The upload token is requested first, and the storage upload starts only inside
                // this callback once the token arrives.
                HttpRequest.post("http://api.app-server.example/qiniu/get_token", params, new JsonHttpRequestCallback() {
                    @Override
                    protected void onSuccess(JSONObject jsonObject) {
                        int errorcode = jsonObject.getIntValue("errcode");
                        String errormsg = jsonObject.getString("errmsg");
                        if (errorcode == 0) {
                            String token = jsonObject.getJSONObject("data").getString("token");
                            // The storage key is "/userinfo/img" plus the last path segment
                            // including its slash, e.g. "/sdcard/DCIM/a.jpg" gives
                            // "/userinfo/img/a.jpg".
                            String test = "/userinfo/img" + filePath.substring(filePath.lastIndexOf("/"));
                            LogUtils.i("userinfo----token--", test);
                            UploadManager uploadManager = new UploadManager();
                            uploadManager.put(filePath, test, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                                    // On success the key becomes the ivHeaderPath tag that
                                    // commitData sends as user_header, and the preview loads from
                                    // the local path; on failure the tag keeps its earlier value.
                                    if (info.isOK()) {
                                        editBinding.ivHeaderPath.setTag(key);
                                        BindImgUtils.circleImage(editBinding.ivGetPic,imgList.get(0).getPath());
                                        LogUtils.i(imgList.get(0).getPath());
                                    } else LogUtils.i("userinfo----token--", "Upload Fail");
                                    LogUtils.i("userinfo----necessaryframent--", key + ",\r\n " + info + ",\r\n " + res);
                                }
                            }, null);
                        } else StringUtls.jungleErrcode(errorcode, errormsg);
                        LogUtils.i("userinfo----token--", errorcode + "---msg---" + errormsg);
                    }
                });

            }
        } else if (requestCode == 1 && resultCode == 1) {
            // Request code 1 is the ChoiceLableActivity launch from the presenter's
            // tv_choice_lable case; it returns the chosen label ids as one string.
            final String lableIds = data.getStringExtra("ids");
            // A non-empty result replaces the tag and marks the field as chosen; an empty result
            // only resets the text, so any tag from an earlier pick stays and is still sent.
            if (!TextUtils.isEmpty(lableIds)) {
                editBinding.tvChoiceLable.setTag(lableIds);
                editBinding.tvChoiceLable.setText("已选择");
            } else editBinding.tvChoiceLable.setText("请选择标签");
            LogUtils.i("userinfo----lable ids --",lableIds);


        }

    }

    @Override
    public NecessaryDataFragment getThis() {
        // Returning the fragment itself gives the presenter access to its binding, token, activity
        // and intent helpers.
        return this;
    }
}
