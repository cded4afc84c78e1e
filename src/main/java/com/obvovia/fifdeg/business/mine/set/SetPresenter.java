/*
 * Runs the settings screen. On start it checks for a token and either sends the user to login or
 * asks the server for the bound phone number, which decides whether the phone row takes clicks.
 * handleIntent dispatches each row click by view id: navigation, the share sheet, notification
 * toggles, cache cleanup, logout or an update check. The update check compares the server version
 * with a fixed version string and offers to download the package to the public downloads folder.
 * It then checks the package's signatures against the installed app and opens the installer only
 * if they match. All screen access goes through mUI.getThis(), the SetFragment.
 */
package com.obvovia.fifdeg.business.mine.set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.mine.model.VersionBean;
import com.obvovia.fifdeg.business.mine.set.about.AboutActivity;
import com.obvovia.fifdeg.business.mine.set.feedback.FeedBackActivity;
import com.obvovia.fifdeg.business.mine.set.secret.SecretActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindAuthActivity;
import com.obvovia.fifdeg.business.userinfo.bind.UnBindActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.utils.BottomSheetDialogUtls;
import com.obvovia.fifdeg.utils.CustomUtils;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面逻辑处理层
 */
public class SetPresenter implements SetContract.SetPresenter {


    /**
     * Settings view; getThis() returns the fragment whose context, activity, binding and
     * navigation helpers the handlers use.
     */
    private SetContract.SetUI mUI;


    /**
     * Registers itself with the view, so the view holds this presenter from construction on.
     */
    public SetPresenter(SetContract.SetUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    /**
     * A null or empty token means no login: a toast asks the user to log in and LoginActivity
     * opens; otherwise the bound phone number is fetched.
     */
    @Override
    public void start() {
        String token = mUI.getThis().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.toast("请先行登录");
            mUI.getThis().doIntent(LoginActivity.class, false);
        } else {
            getBindPhone(token);
        }
    }

    /**
     * Posts the token and reads data.user_mobile when errcode is 0. An empty phone leaves the bind
     * row clickable so a number can be bound. A non-empty phone is shown as the row's right text
     * and the row stops taking clicks. Other codes go to jungleErrcode with the code as an int.
     */
    public void getBindPhone(String token) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        HttpRequest.post("https://api.app-server.example/setting/unwrap", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("get binded phone " + jsonObject);
                if (jsonObject.getIntValue("errcode") == 0) {
                    String phone = jsonObject.getJSONObject("data").getString("user_mobile");
                    if (TextUtils.isEmpty(phone)) {
                        mUI.getThis().getSetBinding().cibBindingPhone.setClickable(true);
                    } else {
                        mUI.getThis().getSetBinding().cibBindingPhone.setRightText(phone);
                        mUI.getThis().getSetBinding().cibBindingPhone.setClickable(false);
                    }
                } else {
                    StringUtls.jungleErrcode(jsonObject.getIntValue("errcode"), jsonObject.getString("errmsg"));
                }
            }
        });
    }


    @Override
    public void handleIntent(View view) {
        // Each case matches one clickable view id from the settings layout; any other id reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.cib_binding_phone:// 手机绑定
                // Reads the token through SectionUtils with an empty default, so a missing token
                // makes bindPhone show a login toast instead of opening BindActivity.
                String token = (String) SectionUtils.get(mUI.getThis().mContext, "token", "");
                bindPhone(token);
                break;
            case R.id.cib_binding_thired:// 第三方
                mUI.getThis().doIntent(BindAuthActivity.class, false);
                break;
            case R.id.cib_change_binding:// 更换绑定
                mUI.getThis().doIntent(UnBindActivity.class, false);
                break;
            case R.id.cib_share_app:// 分享
                // Builds a CircleListBean entry with id -1 and tags id 0 and passes it to the
                // share sheet helper.
                CircleListBean.DataBean dataBean = new CircleListBean.DataBean();
                dataBean.setId(-1);
                dataBean.setTags_id(0);
                BottomSheetDialogUtls.showShareBottomSheetGrid(mUI.getThis().mContext, dataBean);
                break;
            case R.id.cib_reset_pass:// 重置密码

                // Reset password reuses LoginActivity, passing from 101 and page 1 as extras.
                Intent intentpass = new Intent(mUI.getThis().mActivity, LoginActivity.class);
                intentpass.putExtra("from", 101);
                intentpass.putExtra("page", 1);
                mUI.getThis().startActivity(intentpass);
                break;
            case R.id.cib_msg_zhen:
                // The cibMsgZhen toggle only flips its selected state; unlike cibMsgLing it writes
                // nothing through SectionUtils.
                if (mUI.getThis().getSetBinding().cibMsgZhen.isSelected()) {
                    mUI.getThis().getSetBinding().cibMsgZhen.setSelected(false);
                } else {
                    mUI.getThis().getSetBinding().cibMsgZhen.setSelected(true);
                }
                break;
            case R.id.cib_msg_ling:
                // Flips cibMsgLing and stores the new state under the MyReceiveMessageListener
                // key, so after each click the stored flag matches the row's selected state.
                if (mUI.getThis().getSetBinding().cibMsgLing.isSelected()) {
                    mUI.getThis().getSetBinding().cibMsgLing.setSelected(false);
                    SectionUtils.put(mUI.getThis().mContext, "MyReceiveMessageListener", false);
                } else {
                    mUI.getThis().getSetBinding().cibMsgLing.setSelected(true);
                    SectionUtils.put(mUI.getThis().mContext, "MyReceiveMessageListener", true);
                }
                break;
            case R.id.cib_suggest: // 意见反馈
                Intent intent1 = new Intent(mUI.getThis().mContext, FeedBackActivity.class);
                mUI.getThis().startActivity(intent1);
                break;
            case R.id.cib_private_set: // 隐私设置
                Intent intent3 = new Intent(mUI.getThis().mContext, SecretActivity.class);
                mUI.getThis().startActivity(intent3);
                break;
            case R.id.cib_look_rule: // 查看广场规则
                Intent intent11 = new Intent(mUI.getThis().mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "广场规则");
                bundle.putString("url", "http://api.app-server.example/service/square");
                intent11.putExtras(bundle);
                mUI.getThis().startActivity(intent11);
                break;
            case R.id.cib_about_us:// 关于我们
                Intent intent2 = new Intent(mUI.getThis().mContext, AboutActivity.class);
                mUI.getThis().startActivity(intent2);
                break;
            case R.id.cib_clean_cache: // 清除缓存
                // Recursively deletes the folder named after the package at the root of external
                // storage, then shows the done toast whether or not anything was deleted.
                File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + ContextUtil.getPackageName());
                deleteFile(file);
                ToastUtils.toast("清理完成");
                break;
            case R.id.btn_loginOut:// 退出登录
                // Logout order: log out of RongIM, remove the token, post LoginEvent(false) for
                // subscribers, clear all stored values, then close the host activity.
                RongIM.getInstance().logout();
                SectionUtils.remove(mUI.getThis().mContext, "token");
                EventBus.getDefault().post(new LoginEvent(false));
                SectionUtils.clear(mUI.getThis().mContext);
                mUI.getThis().getActivity().finish();
                break;
            case R.id.cib_check_new:
                // Sends the platform name "android" to the version endpoint; the response carries
                // the latest version, its description and a download address.
                RequestParams params = new RequestParams();
                JSONObject pobj = new JSONObject();
                pobj.put("system", "android");
                params.applicationJson(pobj);
                HttpRequest.post("http://api.app-server.example/service/version", params, new BaseHttpRequestCallback<VersionBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(VersionBean response) {
                        if ("0".equals(response.getErrcode())) {
                            VersionBean.DataBean dataBean = response.getData();
                            String theBestNewVersion = dataBean.getVersion();
                            // state stays 0 if compareVersion throws, so that case is treated as
                            // already up to date. A positive result against "1.10" opens the
                            // update dialog; 0 or below shows the already-latest toast.
                            int state = 0;
                            try {
                                state = CustomUtils.compareVersion(theBestNewVersion, "1.10");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (state <= 0) {
                                ToastUtils.toast("当前已经是最新版本");
                            } else {
                                new AlertDialog.Builder(mUI.getThis().mContext)
                                        .setTitle("最新版本:" + dataBean.getVersion())
                                        .setMessage(dataBean.getDesc())
                                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The package always downloads to fifdeg.apk in the
                                                // public downloads folder, and any earlier file with
                                                // that name is deleted first.
                                                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fifdeg.apk");
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                                ToastUtils.toast("正在下载");
                                                HttpRequest.download(dataBean.getDownload(), file, new FileDownloadCallback() {
                                                    @Override
                                                    public void onDone() {
                                                        super.onDone();
                                                        // The package is opened for install only if
                                                        // isSignedLikeThisApp passes; otherwise the file is
                                                        // deleted and a verification-failed toast is shown.
                                                        // The install intent uses a file URI with the
                                                        // package archive MIME type and
                                                        // FLAG_ACTIVITY_NEW_TASK.
                                                        if (!isSignedLikeThisApp(mUI.getThis().mContext, file)) {
                                                            file.delete();
                                                            ToastUtils.toast("安装包校验失败");
                                                            return;
                                                        }
                                                        Intent intent = new Intent("android.intent.action.VIEW");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                                        mUI.getThis().startActivity(intent);

                                                    }
                                                });
                                            }
                                        })
                                        .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }


                        } else {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }
                });

                break;

            default:
                break;

        }
    }


    /**
     * Share listener held statically: it shows a toast on result, error or cancel, and its onStart
     * does nothing.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.toast("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.toast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.toast("取消了");
        }
    };

    /**
     * 绑定手机
     *
     * @param token
     */
    private void bindPhone(String token) {
        // Opens BindActivity only when the token is non-empty; otherwise a toast asks the user to
        // log in first.
        if (!TextUtils.isEmpty(token)) {
            mUI.getThis().doIntent(BindActivity.class, false);
        } else {
            ToastUtils.toast("请先行登录账号！");
        }
    }

    /**
     * Accepts the downloaded archive only when it parses, carries at least one signature, has this
     * app's package name, and its set of signatures equals the installed app's set. For example, a
     * package with the same name but a different signing key fails the set comparison. Comparing
     * as sets ignores order and duplicates, and a missing installed package returns false.
     */
    private boolean isSignedLikeThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //清除缓存
    public void deleteFile(File file) {
        // 判断是否是文件 如果是文件 直接删除
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            // 如果是目录 先遍历删除
            File[] childFile = file.listFiles();
            // A directory whose listing is null or empty is deleted at once; listFiles returns
            // null when the directory cannot be read.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            // Children are deleted depth first before the directory itself, since File.delete
            // removes only empty directories; a path that is neither a file nor a directory is
            // left untouched.
            for (File f : childFile) {
                deleteFile(f);
            }
            file.delete();//如目录为空,直接删除
        }
    }

}
