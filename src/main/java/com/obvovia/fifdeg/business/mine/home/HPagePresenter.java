/*
 * Loads each section of a user's home page from the server and runs the actions on that user,
 * handing results back to the view. Every method follows the same path: it builds a loading dialog
 * from the fragment's context, builds a JSON body holding the token and a user id, and posts it
 * with okhttpfinal. The callback then either forwards the parsed bean to a show method or passes
 * errcode and errmsg to StringUtls.jungleErrcode. The follow and friend-status calls also write
 * the fragment's isFocus and isFriend fields and its button labels directly, so those two calls
 * share that state.
 */
package com.obvovia.fifdeg.business.mine.home;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.mine.model.OneCardBean;
import com.obvovia.fifdeg.business.mine.model.OneDiscussBean;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class HPagePresenter implements HPageContract.HPagePresenter {
    /**
     * The view this presenter reports to; set once in the constructor and used from the callbacks
     * after the requests finish.
     */
    private HPageContract.HPageUI mUI;

    /**
     * Registers itself on the view right away, so the view must already exist and accept
     * setPresenter before this constructor runs.
     */
    public HPagePresenter(HPageContract.HPageUI UI) {
        mUI = UI;
        mUI.setPresenter(this);
    }

    /**
     * Does nothing; data is loaded only through the explicit load and action methods below.
     */
    @Override
    public void start() {

    }

    /**
     * Posts the token and target user id to the base info endpoint and passes the whole
     * AllUserInfoBean to showUserInfo when errcode is "0".
     */
    @Override
    public void loadBaseInfo(String userId) {
        // The dialog is created per request and captured by the callback so that onFinish can
        // close this exact instance.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token",mUI.getThis().getToken());
        // A blank id falls back to the fragment's own user id, so passing "" or null loads that
        // user, while passing "42" loads user 42.
        if (!StringUtils.isBlank(userId)){
            obj.put("user_id",userId);
        }else {
            obj.put("user_id",mUI.getThis().getUserId());
        }
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/user_info/get_base_info", params, new BaseHttpRequestCallback<AllUserInfoBean>() {
            @Override
            protected void onSuccess(AllUserInfoBean result) {
                // errcode arrives as a string here, so success is a text match against "0", not a
                // numeric test.
                if ("0".equals(result.getErrcode())){
                    mUI.showUserInfo(result);
                }else {
                    StringUtls.jungleErrcode(result.getErrcode(),
                            result.getErrmsg());
                }

            }

            // Only the superclass handling runs on a transport failure; the view gets no call, so
            // the sections stay as they were.
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }

            // Closes the dialog only if it is showing, which keeps this step harmless when the
            // dialog was never shown.
            @Override
            public void onFinish() {
                super.onFinish();
                if(null != tipDialog && tipDialog.isShowing()){
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same blank-id fallback as loadBaseInfo, but posts to the albums endpoint and hands the view
     * only the data part of the response.
     */
    @Override
    public void loadPicInfo(String user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        if (!StringUtils.isBlank(user_id)){
            pobj.put("user_id",user_id);
        }else {
            pobj.put("user_id",mUI.getThis().getUserId());
        }
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/albums/get", params,
                new BaseHttpRequestCallback<UserPhotosBean>() {
                    @Override
                    protected void onSuccess(UserPhotosBean response) {
                        if ("0".equals(response.getErrcode())){
                            // Only the inner DataBean is passed on, so showUserPics never sees the
                            // errcode or errmsg wrappers.
                            UserPhotosBean.DataBean dataBean=response.getData();
                            mUI.showUserPics(dataBean);
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }

                    }

                    // Left empty: on a transport failure neither the view nor the user is told
                    // anything.
                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads the discussion list with the same token plus fallback-id body and forwards the whole
     * OneDiscussBean on errcode "0".
     */
    @Override
    public void loadDiscussInfo(String user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        if (!StringUtils.isBlank(user_id)){
            pobj.put("user_id",user_id);
        }else {
            pobj.put("user_id",mUI.getThis().getUserId());
        }
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/user/sel_my_discuss", params,
                new BaseHttpRequestCallback<OneDiscussBean>() {
                    @Override
                    protected void onSuccess(OneDiscussBean response) {
                        if ("0".equals(response.getErrcode())){
                            mUI.showDiscussInfo(response);
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads the card section the same way; unlike the three loaders above, its callback also shows
     * the dialog when the request starts.
     */
    @Override
    public void loadCardInfo(String user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        if (!StringUtils.isBlank(user_id)){
            pobj.put("user_id",user_id);
        }else {
            pobj.put("user_id",mUI.getThis().getUserId());
        }
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/user/sel_my_card", params,
                new BaseHttpRequestCallback<OneCardBean>() {
                    // Showing the dialog here ties its visible span to the request's own start and
                    // finish callbacks.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(OneCardBean response) {
                        if ("0".equals(response.getErrcode())){
                            mUI.showCardInfo(response);
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Toggles following of the given user; the server endpoint takes no follow or unfollow flag,
     * so the local isFocus field decides which label and toast follow.
     */
    @Override
    public void attentionUser(String user_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        // The id is sent as given under follow_user_id with no blank fallback, so the caller must
        // pass a real target id.
        pobj.put("follow_user_id",user_id);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/fans/handle", params,
                new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {
                        LogUtils.i("focusuustt"+response);
                        if ("0".equals(response.getErrcode())){
                            // The new state is derived by flipping the local flag rather than read
                            // from the response: if isFocus was true, success sets it false, the
                            // button reads "+关注" and the unfollow toast shows. This stays correct
                            // only while isFocus matches the server, which isFriend keeps in sync.
                            mUI.getThis().isFocus=!mUI.getThis().isFocus;
                            if (mUI.getThis().isFocus){
                                mUI.getThis().getmBinding().tvAddAttention.setText("已关注");
                                ToastUtils.toast("关注成功");
                            }else {
                                mUI.getThis().getmBinding().tvAddAttention.setText("+关注");
                                ToastUtils.toast("取消关注成功");
                            }
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }
                    }

                    // A transport failure only shows a toast; isFocus and the button label are
                    // left unchanged.
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtils.toast("关注操作失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Sends a greeting text to the given user; the result is reported only through toasts and no
     * view method is called.
     */
    @Override
    public void callUser(String user_id,String content) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        // The id and content go into the body as given, with no blank fallback or length check
        // here.
        pobj.put("user_id",user_id);
        pobj.put("content",content);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/friend/hello", params,
                new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())){
                            ToastUtils.toast("打招呼成功");
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtils.toast("打招呼失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches both friendship and follow status in one request and writes them straight into the
     * fragment. It uses the token passed in by the caller rather than the fragment's own token.
     */
    @Override
    public void isFriend(String token, String friend_id) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject obj=new JSONObject();
        obj.put("token",token);
        // The test is inverted compared with the loaders, but the outcome matches them: a blank
        // friend_id falls back to the fragment's user id.
        if (StringUtls.isBlank(friend_id)){
            obj.put("user_id",mUI.getThis().getUserId());
        }else {
            obj.put("user_id",friend_id);
        }
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/friend/is_friend", params,
                new JsonHttpRequestCallback(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(JSONObject jsonObject) {
                        LogUtils.i("is my frinds :"+jsonObject);
                        String errormsg= jsonObject.getString("errmsg");
                        // fastjson's getIntValue gives 0 for an absent key, so a response with no
                        // errcode field is handled as a success.
                        int errorcode=jsonObject.getIntValue("errcode");
                        if (errorcode==0){
                            int isFriend=jsonObject.getJSONObject("data").getIntValue("is_friend");
                            int isFocu=jsonObject.getJSONObject("data").getIntValue("is_follow");
                            // Only 1 and 2 change anything: 1 marks a friend and switches the
                            // button to start a chat, 2 marks a non-friend and switches it to a
                            // greeting; any other value leaves isFriend and the label untouched.
                            if (isFriend==1){
                                mUI.getThis().isFriend=true;
                                mUI.getThis().getmBinding().tvAddFriends.setText("发起聊天");
                            }else if (isFriend==2){
                                mUI.getThis().isFriend=false;
                                mUI.getThis().getmBinding().tvAddFriends.setText("打个招呼");
                            }
                            // The follow flag uses the same 1 or 2 scheme; setting isFocus here is
                            // what attentionUser later flips, so this call should finish before a
                            // follow toggle.
                            if (isFocu==1){
                                mUI.getThis().isFocus=true;
                                mUI.getThis().getmBinding().tvAddAttention.setText("已关注");
                            }else if (isFocu==2){
                                mUI.getThis().isFocus=false;
                                mUI.getThis().getmBinding().tvAddAttention.setText("+关注");
                            }
                        }else {
                            // The numeric errcode is passed here, while the other callbacks pass
                            // the string form.
                            StringUtls.jungleErrcode(errorcode,errormsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Reports the given user; success is shown only as a toast, and failure gets only the
     * superclass handling.
     */
    @Override
    public void jubaoUser(String userid) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        pobj.put("user_id",userid);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/report/users", params,
                new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())){
                            ToastUtils.toast("已举报");
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Blocks the given user, sending the id under black_user_id; like the report call, it touches
     * no fragment state and reports success only by toast.
     */
    @Override
    public void laheiUser(String userid) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mUI.getThis().mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        // The id is sent as given, with no blank fallback, so a blank id reaches the server
        // unchanged.
        pobj.put("black_user_id",userid);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/user/user_black", params,
                new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(null != tipDialog ){
                            tipDialog.show();
                        }
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())){
                            ToastUtils.toast("已拉黑");
                        }else {
                            StringUtls.jungleErrcode(response.getErrcode(),
                                    response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(null != tipDialog && tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                    }
                });
    }
}
