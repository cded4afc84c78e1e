/*
 * Shows the user's profile screen. It binds the layout to a UserInfoPresenter, asks the presenter
 * to load the user's photos, and shows them as a horizontal thumbnail strip that opens a preview,
 * or as a no-picture panel when there are none. The presenter drives navigation through the
 * UserInfoUI callbacks, and child screens report back through onActivityResult. That method routes
 * on request and result code: picked images are uploaded to Qiniu after fetching a token, saved
 * through saveReset and shown as the circular avatar; nickname, tag and signature results update
 * the bound data or the presenter; any other result goes to the photo picker, whose images become
 * the background.
 */
package com.obvovia.fifdeg.business.userinfo.msg;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.base.GetPicActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.address.list.AddressActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.model.UserMsg;
import com.obvovia.fifdeg.databinding.ActivityUserInfoBinding;
import com.obvovia.fifdeg.utils.GlideCircleTransfromUtil;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.QiNiuUploadUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.jph.takephoto.model.TImage;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickUtils;
import me.iwf.photopicker.PhotoPreview;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoUI, View.OnClickListener {

    private UserInfoContract.Presenter mPresenter;
    private ActivityUserInfoBinding infoBinding;

    private boolean isReEdit =false;
    private BaseQuickAdapter iconAdapter;
    /**
     * This list backs the thumbnail adapter from construction onward. The click handler also reads
     * it to build the preview photo list, so showUserPics refills it in place instead of replacing
     * the reference.
     */
    List<UserPhotosBean.DataBean.ThumbAlbumBean> globalThumbAlbumBeans =new ArrayList<>();
    /**
     * Stays null until showUserPics runs, so tapping the picture container before the photos load
     * does nothing.
     */
    private List<UserPhotosBean.DataBean.AllAlbumBean> allAlbumBeans;

    public ActivityUserInfoBinding getInfoBinding() {
        return infoBinding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the later steps touch infoBinding fields, so this
        // call comes first.
        infoBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        mPresenter = new UserInfoPresenter(this);
        infoBinding.setMPresenter(mPresenter);
        infoBinding.recycleViewPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created over globalThumbAlbumBeans, so it starts empty until showUserPics
        // fills the list.
        iconAdapter =new BaseQuickAdapter<UserPhotosBean.DataBean.ThumbAlbumBean,BaseViewHolder>(R.layout.layout_item_icon_rec,globalThumbAlbumBeans){
            @Override
            protected void convert(final BaseViewHolder helper, UserPhotosBean.DataBean.ThumbAlbumBean item) {
                //进入浏览模式，或者带编辑的模式
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the URL list from every thumbnail on each tap, so the preview
                        // can page through all of them. For example, tapping the third thumbnail
                        // opens the preview at index 2 with all URLs loaded.
                        ArrayList<String> piclist =new ArrayList<String>();
                        for (UserPhotosBean.DataBean.ThumbAlbumBean thumbAlbumBean : globalThumbAlbumBeans) {
                            piclist.add(thumbAlbumBean.getImg());
                        }

                        PhotoPreview.builder()
                                .setPhotos(piclist)
                                .setAction(2)//如果需要长按编辑的
                                .setCurrentItem(helper.getAdapterPosition())//跳转到指定图片
                                .start(((Activity)mContext));
                    }
                });
                // Thumbnails are center-cropped into the item's iv_icon view.
                Glide.with(UserInfoActivity.this).load(item.getImg()).centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
            }
        };
        infoBinding.recycleViewPics.setAdapter(iconAdapter);
        infoBinding.tbUserinfoToobar.setNavigationOnClickListener(this);
        // The photo data arrives asynchronously through showUserPics, which fills the strip and
        // sets allAlbumBeans.
        mPresenter.start();
        mPresenter.loadPicInfo(getUserId_2());
        infoBinding.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入全部相册呢
                if (allAlbumBeans !=null) {
                    // Serializes the full album list to a JSON string and passes it with
                    // params=picture, so MemberActivity receives the photos without another
                    // request.
                    Bundle bundle =new Bundle();
                    bundle.putString("pics",JSON.toJSONString(allAlbumBeans));
                    bundle.putString("params", "picture");
                    doIntent(bundle, MemberActivity.class,false);
                }
            }
        });
    }

    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {
        // Replaces the presenter that was created in onCreate.
        this.mPresenter=presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void onClick(View view) {
        // This is registered only as the toolbar's navigation listener, so every click it receives
        // acts as back.
        onBackPressed();
    }

    @Override
    public UserInfoActivity getThis() {
        return UserInfoActivity.this;
    }


    @Override
    public void showUserPics(UserPhotosBean.DataBean dataBean) {
      // Stored even when the thumbnail list is null or empty, so the container click can still
      // open the full album.
      allAlbumBeans =dataBean.getAll_album();
        List<UserPhotosBean.DataBean.ThumbAlbumBean>  thumbAlbumBeans = dataBean.getThumb_album();
        // A null list and an empty list both show the no-picture panel. In those two cases
        // globalThumbAlbumBeans keeps its previous contents.
        if (thumbAlbumBeans == null ) {
            //没有图片
            infoBinding.rlNopic.setVisibility(View.VISIBLE);
            infoBinding.llHaspic.setVisibility(View.GONE);
        }else {
            if (thumbAlbumBeans.size()==0) {
                //没有图片
                infoBinding.rlNopic.setVisibility(View.VISIBLE);
                infoBinding.llHaspic.setVisibility(View.GONE);
            }else {
                //有图片呢
                infoBinding.rlNopic.setVisibility(View.GONE);
                infoBinding.llHaspic.setVisibility(View.VISIBLE);
                // Clearing and refilling keeps the same list object that the preview click handler
                // reads.
                globalThumbAlbumBeans.clear();
                //如果选择了，就不用加载全部的，用默认的就好了
                globalThumbAlbumBeans.addAll(thumbAlbumBeans);
                // The adapter receives the incoming list, while the click handler reads
                // globalThumbAlbumBeans, which holds the same elements.
                iconAdapter.setNewData(thumbAlbumBeans);
            }
        }
    }

    @Override
    public void showUserMsg(UserMsg info) {

    }

    @Override
    public void openCarmera() {
        // Request code 1 ties the result to the first branch of onActivityResult. limit 1 asks for
        // a single image, and fromFlag tells GetPicActivity where the request came from.
        Bundle bundle =new Bundle();
        bundle.putString("fromFlag","userInfo");
        bundle.putInt("limit", 1);
        doIntentForResult(bundle,GetPicActivity.class,1);
    }

    @Override
    public void showHeadImg(String url) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result without data ends here, including results that would otherwise go to the
        // photo picker.
        if (data ==null ) {
            //没有正常返回，返回的数据就不用管了
            return ;
        }
        //要根据类型为了重新设置用户的信息呢
        if (requestCode == 1){
            // The result code tells which child replied: 1 is images, 2 is a nickname, 3 is tags
            // and 4 is a signature. Any other code with request 1 is ignored.
            switch (resultCode) {
                case 1://来自与相机的
                    final ArrayList<TImage> itemImgs = (ArrayList<TImage>) data.getSerializableExtra("images");
                    // Returns without any request when no image came back, so get(0) below always
                    // has an element.
                    if (itemImgs == null || itemImgs.isEmpty()) {
                        return ;
                    }
                    LogUtils.i("userinfo",itemImgs.get(0).getPath());
                    //先获取七牛上传 token
                    RequestParams params =new RequestParams();
                    params.addFormDataPart("type","user_img ");
                    // The token request is asynchronous. The local preview is shown only after
                    // the upload succeeds.
                    HttpRequest.post("https://api.app-server.example/qiniu/get_token", params, new JsonHttpRequestCallback(){
                        @Override
                        protected void onSuccess(JSONObject jsonObject) {
                            // An errcode of 0 means the token was issued. Any other code goes with
                            // errmsg to StringUtls.jungleErrcode.
                            int errorcode =jsonObject.getIntValue("errcode");

                            String errormsg =jsonObject.getString("errmsg");

                            if (errorcode==0) {
                                //成功拿到的到
                                String token = jsonObject.getJSONObject("data").getString("token");
                                final String filePath = itemImgs.get(0).getPath();
                                // The upload key is the file's name under /userinfo/img. For
                                // example, /sdcard/DCIM/a.jpg gives /userinfo/img/a.jpg. The path
                                // must contain '/', because substring(lastIndexOf) with a result
                                // of -1 would throw.
                                final String uri ="/userinfo/img" +filePath.substring(filePath.lastIndexOf("/"));
                                LogUtils.i("userinfo----token--",uri);
                                // A new UploadManager is created for each upload. The final null
                                // argument passes no extra upload options.
                                UploadManager uploadManager = new UploadManager();
                                // On success the key is saved with saveReset, as in the avatar
                                // branch below.
                                uploadManager.put(filePath, uri, token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                                        if (info.isOK()) {
                                            mPresenter.saveReset(8,"user_header",key);
                                            //在本地显示所选头像
                                            Glide.with(mContext).load(filePath).transform(new GlideCircleTransfromUtil(mContext)).into(infoBinding.ivUserHead);
                                            LogUtils.i("userinfo----token--", "Upload Success");
                                        } else {
                                            LogUtils.i("userinfo----token--", "Upload Fail");
                                            //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                                        }

                                        LogUtils.i("userinfo----token--", key + ",\r\n " + info + ",\r\n " + res);
                                    }
                                }, null);
                            }else{
                                StringUtls.jungleErrcode(errorcode,errormsg);
                            }

                            LogUtils.i("userinfo----token--", errorcode + " " + errormsg);

                        }
                    });
                    break;
                case 2:
                    //允许编辑昵称的时候才来获取的
                    String nike =data.getStringExtra("nike");
                    // Writes the returned nickname into the binding's data object.
                    infoBinding.getData().setNick_name(nike);
                    LogUtils.i("userinfo set nike  :"+nike);
                    break;
                case 3:
                    //返回标签设置

                    List<UserInfoModel.UserTagsBean> list = (List<UserInfoModel.UserTagsBean>) data.getSerializableExtra("lable");

                    if (list !=null) {
                        mPresenter.initLables(list);
                    }
                    break;
                case 4:
                    String sign =data.getStringExtra("sign");
                    infoBinding.getData().setIntroduction(sign);
                    LogUtils.i("userinfo set sign  :"+sign);
                    break;
            }
        }else if (requestCode == 10 && resultCode == 1){
            //设置头像的
            final ArrayList<TImage> imgList =(ArrayList<TImage>) data.getSerializableExtra("images");
            if (imgList ==null || imgList.isEmpty()) {
                return ;
            }
            LogUtils.i("userinfo",imgList.get(0).getPath());
            RequestParams params =new RequestParams();
            params.addFormDataPart("type","user_img ");

            // Captured as final before the request so the nested callbacks can use it after this
            // method returns.
            final String filePath =imgList.get(0).getPath();
            HttpRequest.post("https://api.app-server.example/qiniu/get_token", params, new JsonHttpRequestCallback(){
                @Override
                protected void onSuccess(JSONObject jsonObject) {

                    int errorcode =jsonObject.getIntValue("errcode");
                    String errormsg =jsonObject.getString("errmsg");
                    if (errorcode==0) {
                        //成功拿到的到
                        String token = jsonObject.getJSONObject("data").getString("token");
                        final String uri ="/userinfo/img" +filePath.substring(filePath.lastIndexOf("/"));
                        LogUtils.i("userinfo----token--",uri);
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(filePath, uri, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                                if (info.isOK()) {
                                    //请求接口
                                    mPresenter.saveReset(8,"user_header",key);
                                    // The avatar preview reloads the path from imgList, which
                                    // gives the same file as filePath.
                                    Glide.with(mContext).load(imgList.get(0).getPath()).transform(new GlideCircleTransfromUtil(mContext)).into(infoBinding.ivUserHead);
                                    LogUtils.i(imgList.get(0).getPath());
                                } else {
                                    LogUtils.i("userinfo----token--", "Upload Fail");
                                }

                                LogUtils.i("userinfo----necessaryframent--", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null);
                    }else{
                        StringUtls.jungleErrcode(errorcode,errormsg);
                    }

                    LogUtils.i("userinfo----token--", errorcode + " " + errormsg);

                }
            });

        }else {
            //其余情况交给图片选择器处理
            PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
                @Override
                public void onPickSuccess(ArrayList<String> photos) {
                    //成功之后
                    String[] imagesEmptyarray =new String[photos.size()];
                    final String[] imagesarrays = photos.toArray(imagesEmptyarray);
                    QiNiuUploadUtils.uploadImages(imagesarrays, null, new QiNiuUploadUtils.CallBack() {
                        @Override
                        public void onFinish(String newurl, int requestPostion) {
                            // Each finished upload saves its returned URL through saveReset under
                            // the key user_bg.
                            mPresenter.saveReset(7,"user_bg",newurl);
                        }

                        @Override
                        public void onError(String newurl, int requestPostion) {
                            ToastUtils.toast("上传失败");
                        }
                    });
                }

                @Override
                public void onPreviewBack(ArrayList<String> photos) {

                }

                @Override
                public void onPickFail(String error) {

                }

                @Override
                public void onPickCancle() {

                }
            });
        }
    }

    @Override
    public void openNikeDialog() {
        View contentView =this.getLayoutInflater().inflate(R.layout.dialog_input,null);

        // The dialog's single EditText is found in the inflated layout and shown with a nickname
        // hint.
        final EditText mEdit =(EditText) contentView.findViewById(R.id.et_dialog_input);
        mEdit.setHint("请输入新昵称");
        new AlertDialog.Builder(this).setView(contentView).setTitle("昵称").setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mEdit.getText().toString().trim();
            }
        }).show();
    }

    @Override
    public void openSexDialog() {

    }

    @Override
    public void openAddressManager() {
        //跳转到收货地址界面
        doIntent(AddressActivity.class,false);
    }

    @Override
    public void openBindView() {

    }

    @Override
    public void openPassManager() {
        //密码管理，要告诉如何进来
        Bundle bundle =new Bundle();
        // VIEW_TYPE 100 opens LoginActivity for password management, while openLogin starts it
        // with no bundle.
        bundle.putInt("VIEW_TYPE",100);
        doIntent(bundle,LoginActivity.class,false);

    }

    @Override
    public void openLogin() {
        doIntent(LoginActivity.class,false);
    }

    @Override
    public void reqErr(String msg) {
        // Presenter errors are shown to the user as a toast.
        ToastUtils.toast(msg);
    }


}
