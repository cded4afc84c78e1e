/*
 * Runs the identity verification form. On view creation it asks the presenter for the saved state,
 * which comes back through showAuthInfo to set status and fill the fields. Tapping one of three
 * photo slots records the slot in vid and opens the picker, and the picked local path lands in
 * strings at that slot. Submit is refused while status is 1 or 2; otherwise it checks the name, ID
 * and first two photos, uploads the chosen photos, swaps in the returned references, and calls
 * uploadAuthInfo once every upload has reported success.
 */
package com.obvovia.fifdeg.business.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.AuthBean;
import com.obvovia.fifdeg.databinding.FragmentAuthBinding;
import com.obvovia.fifdeg.utils.QiNiuUploadUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPickUtils;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressWarnings("ALL")
public class AuthFragment extends BaseFragment implements AuthContract.AuthUI ,View.OnClickListener{

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Assigned by AuthPresenter's constructor; onCreateView calls it at once, so the presenter has
     * to be attached before the view is created.
     */
    private AuthContract.AuthPresenter mPresenter;

    /**
     * Review state from the last showAuthInfo: 1 approved, 2 in review, 3 rejected, -1 unknown; it
     * stays 0 until the first response, which lets submit proceed.
     */
    private int status;
    private FragmentAuthBinding fragmentAuthBinding;
    /**
     * Read from the form when submit passes the status check and kept here for the upload
     * callback, which sends them along with id.
     */
    private String username;
    private String id;
    /**
     * Photo slots 0, 1 and 2 hold the local paths picked through rl_ID_1, rl_ID_2 and rl_ID_3. After
     * upload, each slot is replaced by the returned key.
     */
    private String [] strings = new String[3];


    public AuthFragment() {

    }


    public static AuthFragment newInstance(String param1, String param2) {
        AuthFragment fragment = new AuthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentAuthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth, container, false);
        mPresenter.getAuthInfo();
        fragmentAuthBinding.tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 or 2 blocks submit with a toast; 0, -1, 3 or any other value falls
                // through to validation.
                if(status==1){
                    ToastUtils.toast("已经审核成功");
                }else if(status==2){
                    ToastUtils.toast("正在审核中");
                }else{
                     // Trimmed, so a name of only spaces becomes an empty string before the check
                     // below.
                     username = fragmentAuthBinding.etUsername.getText().toString().trim();
                     id = fragmentAuthBinding.etID.getText().toString().trim();
                     // Name, ID and the first two photos are required; the third photo slot is not
                     // checked here.
                     if (StringUtls.hasBlank(username,id,strings[0],strings[1])){
                         ToastUtils.toast("实名认证信息不完整");
                     }else{
                         // The third photo (the held ID) may be left out; then only the first two
                         // are uploaded. count is the number of uploads still outstanding. Each
                         // onFinish lowers it, and the form is submitted when it reaches 0.
                         final String[] images = StringUtls.isBlank(strings[2]) ? Arrays.copyOf(strings, 2) : strings;
                         // Two or three uploads outstanding, matching the length of images.
                         count=images.length;
                         if(count>=2){
                             for(String at:images){
                                 if(StringUtls.isBlank(at)){
                                     ToastUtils.toast("二张图片都需要上传");
                                     return;
                                 }
                             }
                         }else{
                             ToastUtils.toast("二张图片都需要上传");
                             return;
                         }
                         // Blocks a second submit while uploads run; onError and a later
                         // showAuthInfo turn the button back on.
                         fragmentAuthBinding.tvSubmitBtn.setClickable(false);
                         // images still holds local paths; each callback reports the index of its
                         // image, which is also its slot in strings, since images is strings
                         // itself or a copy of its first two entries.
                         QiNiuUploadUtils.uploadImages(images, null, new QiNiuUploadUtils.CallBack() {
                             @Override
                             public void onFinish(String newurl, int requestPostion) {
                                 // Writes back into strings even when images is a copy, so
                                 // uploadAuthInfo receives the references; an omitted third slot
                                 // keeps its previous value.
                                 strings[requestPostion] = newurl;
                                 // Example: three photos set count to 3, and the third onFinish
                                 // brings it to 0 and submits.
                                 count--;
                                 if(count==0){
                                     //提交数据
                                     mPresenter.uploadAuthInfo(username,id,strings);
                                 }
                             }

                             @Override
                             public void onError(String newurl, int requestPostion) {
                                 // Clears the slot so the failed local path is not kept, and lets
                                 // the user press submit again.
                                 strings[requestPostion] = "";
                                 fragmentAuthBinding.tvSubmitBtn.setClickable(true);
                                 ToastUtils.toast("图片上传失败");
                             }

                         });
                     }
                }
            }
        });
        // All three slots share onClick, which tells them apart by view id.
        fragmentAuthBinding.rlID1.setOnClickListener(this);
        fragmentAuthBinding.rlID2.setOnClickListener(this);
        fragmentAuthBinding.rlID3.setOnClickListener(this);

        return fragmentAuthBinding.getRoot();
    }

    @Override
    public void setPresenter(AuthContract.AuthPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Gives the presenter the fragment itself, which it uses to read the token.
     */
    @Override
    public AuthFragment getThis() {
        return this;
    }

    @Override
    public void showData() {
    }

    @Override
    public void showAuthInfo(AuthBean.DataBean data) {
        // Re-enables submit after any successful fetch, including the refresh that follows a
        // successful submission.
        fragmentAuthBinding.tvSubmitBtn.setClickable(true);
   // Stored before the checks, so -1 or an unlisted value also replaces the previous status.
   status=data.getStatus();
      if(-1==data.getStatus()){
          // 状态未知，不更新显示
      }else if(1==data.getStatus()){
          fragmentAuthBinding.tvAuthState.setText("审核成功");
      }else if(2==data.getStatus()){
          fragmentAuthBinding.tvAuthState.setText("审核中");
      }else if(3==data.getStatus()){
          // After a rejection, shows the reason taken from remark.
          fragmentAuthBinding.tvAuthState.setText("审核失败 "+"原因:"+data.getRemark());
      }
        // Fills the form only when the server holds at least one of the five values. The server
        // images are only displayed; strings is not filled from them, so resubmitting needs the
        // photos picked again.
        if(!StringUtls.isAllBlank(data.getId_img_1(),data.getId_img_2(),data.getId_img_3(),data.getCode(),data.getName())){

            fragmentAuthBinding.etUsername.setText(data.getName());
            fragmentAuthBinding.etID.setText(data.getCode());
            Glide.with(getActivity()).load(data.getId_img_1()).centerCrop().into(fragmentAuthBinding.ivID1);
            Glide.with(getActivity()).load(data.getId_img_2()).centerCrop().into(fragmentAuthBinding.ivID2);
            Glide.with(getActivity()).load(data.getId_img_3()).centerCrop().into(fragmentAuthBinding.ivID3);
        }
    }
    /**
     * Which photo slot opened the picker; the picker result does not carry it, so onPickSuccess
     * reads it from here.
     */
    private int vid;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_ID_1:
            case R.id.rl_ID_2:
            case R.id.rl_ID_3:
                vid=v.getId();
                // Opens the picker through the host Activity; the chosen photo comes back through
                // onActivityResult.
                PhotoPickUtils.startPick((Activity)mContext, false, 1, null);
                break;
        }
    }
    /**
     * Uploads still outstanding for the current submission; set from images.length and lowered by
     * each onFinish.
     */
    private int count=0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to PhotoPickUtils, which reports back through the handler below.
        PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {

            @Override
            public void onPickSuccess(ArrayList<String> photos) {
                // Only the first picked path is used.
                Uri imageUri = Uri.fromFile(new File(photos.get(0)));
                // One request builder for the preview: a thumbnail at a tenth of the size shows
                // first, with a placeholder while loading and a fallback image on error.
                DrawableRequestBuilder<Uri> uriD = Glide.with(mContext)
                        .load(imageUri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_default_weixin)
                        .error(R.drawable.default_head_new);
                // The preview and the stored path go to the slot saved in vid; any other value
                // stores nothing.
                switch(vid){
                    case R.id.rl_ID_1:
                        uriD.into(fragmentAuthBinding.ivID1);
                        strings[0] = photos.get(0);
                        break;
                    case R.id.rl_ID_2:
                        uriD.into(fragmentAuthBinding.ivID2);
                        strings[1] = photos.get(0);
                        break;
                    case R.id.rl_ID_3:
                        uriD.into(fragmentAuthBinding.ivID3);
                        strings[2] = photos.get(0);
                        break;
                }



            }

            @Override
            public void onPreviewBack(ArrayList<String> photos) {

            }

            @Override
            public void onPickFail(String error) {
                // Shows the picker's error text; no slot changes.
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPickCancle() {

            }
        });

    }

}
