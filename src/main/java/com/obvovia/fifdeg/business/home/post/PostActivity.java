/*
 * Builds a post from typed text, an emoji popup, up to nine photos, topics, friends and a link,
 * then submits it when the title's right button is tapped. The topic, link and friend screens
 * report back through onActivityResult, which stores their results in the tagsStr, linkStr and
 * friendIds fields and updates the topic chips, link bar and text. On submit with photos, every
 * photo is uploaded first, and the request map is built only when the last upload succeeds;
 * without photos the map is sent at once. The presenter made in onCreate registers itself through
 * setPresenter and makes the network call.
 */
package com.obvovia.fifdeg.business.home.post;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.cart.selectfriends.SelectFriendsActivity;
import com.obvovia.fifdeg.business.home.interest.InterestActivity;
import com.obvovia.fifdeg.business.home.model.ShareCircleBean;
import com.obvovia.fifdeg.business.home.post.getlinkinfoactivity.GetLinkInfoActivity;
import com.obvovia.fifdeg.databinding.ActivityPostBinding;
import com.obvovia.fifdeg.utils.PickImageColorUtil;
import com.obvovia.fifdeg.utils.QiNiuUploadUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPickUtils;

public class PostActivity extends BaseActivity implements PostContract.PostUI, View.OnClickListener {

    private ActivityPostBinding postBinding;
    private EmojiPopup emojiPopup;
    /**
     * Set by setPresenter, which the PostPresenter constructor calls.
     */
    private PostContract.Presenter mPresenter;
    /**
     * Local paths of the picked photos, replaced as a whole on each successful pick; its size
     * decides whether submit uploads first.
     */
    private ArrayList<String> globalList = new ArrayList<>();
    /**
     * Uploads still outstanding: set to the photo count at submit and lowered by each successful
     * upload, so reaching zero means all URLs are in.
     */
    private int count; //计数器
    /**
     * Topic ids joined by commas with a trailing comma; while blank, submit opens the topic screen
     * instead of posting.
     */
    private String tagsStr = "";
    /**
     * Link sent with the post; empty gives card_type 1, anything else card_type 2.
     */
    private String linkStr = "";
    /**
     * Friend ids joined by commas, with the trailing separator removed when the friend screen
     * returns.
     */
    private String friendIds = "";
    private ShareCircleBean.DataBean dataBean;
    private String friendsName;
    /**
     * Uploaded URLs stored at the position the uploader reports, so the joined images string keeps
     * the pick order even if uploads finish out of order.
     */
    private String[] hasUploadglobalList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor calls setPresenter, so mPresenter is set from here on; this must come
        // before setMPresenter at the end of onCreate.
        new PostPresenter(this);
        Intent intent = getIntent();
        String tagId = intent.getStringExtra("circleId");
        String title = intent.getStringExtra("title");
        // Optional shared item; when present, its URL fills the link bar.
        dataBean = (ShareCircleBean.DataBean) intent.getSerializableExtra("ShareCircleBean");
        postBinding = DataBindingUtil.setContentView(this, R.layout.activity_post);
        // Caps the photo grid at nine, the same limit passed to the picker.
        postBinding.recyclerView.setLimit(9);
        postBinding.recyclerView.init(this, 1, null);
        // Ties the popup to the root layout and the edit text, so chosen emoji go into the post
        // text.
        emojiPopup = EmojiPopup.Builder.fromRootView(postBinding.llRoot).build(postBinding.emojiEditText);
        postBinding.cusNewTitleView.setTitleText(title);
        postBinding.cusNewTitleView.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // A post needs at least one topic; with none, the topic screen opens and its
                // result later fills tagsStr.
                if (StringUtls.isBlank(tagsStr)) {
                    doIntentForResult(InterestActivity.class, "PostActivity", 200);
                } else {
                    count = globalList.size();
                    String[] imagesEmptyarray = new String[globalList.size()];
                    String[] imagesarrays = globalList.toArray(imagesEmptyarray);
                    hasUploadglobalList = new String[globalList.size()];
                    //去掉tagsStr的最后一个字符（末尾的逗号）; the field keeps it for the next tap
                    final String topicIds = tagsStr.length() >= 2 ? tagsStr.substring(0, tagsStr.length() - 1) : tagsStr;
                    // With photos, each upload callback fills its slot, and only the last one to
                    // succeed closes the dialog and sends the post.
                    if (count != 0) {
                        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getThis()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在发帖").create();
                        tipDialog.show();
                        QiNiuUploadUtils.uploadImages(imagesarrays, null, new QiNiuUploadUtils.CallBack() {
                            @Override
                            public void onFinish(String newurl, int requestPostion) {
                                // requestPostion is the photo's index in imagesarrays, so each URL
                                // lands in the matching slot.
                                hasUploadglobalList[requestPostion] = newurl;
                                --count;
                                if (count == 0) {
                                    tipDialog.dismiss();
                                    // Two uploads give, for example, "url1,url2".
                                    String imagesStr = StringUtils.join(hasUploadglobalList, ",");
                                    Map<String, Object> map = new HashMap<>();
                                    // The trimmed text is converted by stringToUtf8 before it goes
                                    // into the request.
                                    map.put("content", StringUtls.stringToUtf8(postBinding.emojiEditText.getText().toString().trim()));
                                    map.put("images", imagesStr);
                                    map.put("href_val", linkStr);
                                    map.put("tags_id", tagId);
                                    map.put("topic_id", topicIds);
                                    // card_type is 1 without a link and 2 with one.
                                    map.put("card_type", StringUtls.isBlank(linkStr) ? 1 : 2);
                                    map.put("ids", friendIds);
                                    mPresenter.sendPost(map);
                                }
                            }

                            @Override
                            public void onError(String newurl, int requestPostion) {
                                // Empties this slot, closes the dialog and asks the user to retry.
                                hasUploadglobalList[requestPostion] = "";
                                tipDialog.dismiss();
                                ToastUtils.toast("图片上传失败，请重试");
                            }
                        });
                    } else {
                        // No photos: the same fields are sent at once with an empty images value.
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", StringUtls.stringToUtf8(postBinding.emojiEditText.getText().toString().trim()));
                        map.put("images", "");
                        map.put("href_val", linkStr);
                        map.put("tags_id", tagId);
                        map.put("topic_id", topicIds);
                        map.put("card_type", StringUtls.isBlank(linkStr) ? 1 : 2);
                        map.put("ids", friendIds);
                        mPresenter.sendPost(map);
                    }

                }
            }
        });
        postBinding.ivPickPhotos.setOnClickListener(this);
        postBinding.ivAt.setOnClickListener(this);
        postBinding.ivCircle.setOnClickListener(this);
        postBinding.ivEmoji.setOnClickListener(this);
        postBinding.ivLink.setOnClickListener(this);
        postBinding.ivPorfileDel.setOnClickListener(this);
        // The shared item's URL becomes the link and the link bar is shown, so it is sent unless
        // the user removes it.
        if (dataBean != null) {
            linkStr = dataBean.getUrl();
            postBinding.rlLink.setVisibility(View.VISIBLE);
            postBinding.tvLink.setText(dataBean.getUrl());
        }
        // Hands the presenter to the layout's data binding.
        postBinding.setMPresenter(mPresenter);
    }

    @Override
    public void setPresenter(PostContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public PostActivity getThis() {
        return this;
    }

    @Override
    public void showRequestState(int state) {
        // Only state 0 shows a success toast; any other state does nothing here.
        if (state == 0) {
            ToastUtils.toast("发帖成功");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: the topic, friend and link screens are all
        // opened with request code 200, and each returns its own result code: 200 for topics, 300
        // for a link, 500 for friends. Any other code goes to the photo picker handler.
        if (resultCode == 200) { //话题选择
            tagsStr = data.getStringExtra("tagsStr"); //返回过来的话题ID组合
            String tagsNameStr = data.getStringExtra("tagsNameStr"); //返回过来的话题名称组合
            String[] tags = tagsStr.split(",");
            // Nothing chosen ("") gives no chip; "".split(",") would give one blank one.
            String[] tagsName = tagsNameStr.isEmpty() ? new String[0] : tagsNameStr.split(",");
            // The chips are rebuilt so a new selection replaces the old one instead of adding to
            // it.
            postBinding.qmuiFlowLayout.removeAllViews(); //清空
            for (String tag : tagsName) {
                addItemToFloatLayout(postBinding.qmuiFlowLayout, tag);
            }
        } else if (resultCode == 300) { //返回的是选择的链接地址
            linkStr = data.getStringExtra("linkStr");
            postBinding.rlLink.setVisibility(View.VISIBLE);
            postBinding.tvLink.setText(linkStr);
        } else if (resultCode == 500) { //选择朋友圈好友
            friendIds = data.getStringExtra("friendIds");
            friendsName = data.getStringExtra("friendsName");
            // The chosen names are appended to whatever text is already typed.
            postBinding.emojiEditText.setText(postBinding.emojiEditText.getText().toString() + friendsName);
            // Drops the trailing separator, e.g. "7,9," becomes "7,9".
            if (friendIds.length() >= 2) {
                friendIds = friendIds.substring(0, friendIds.length() - 1);
            }
        } else {
            PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
                @Override
                public void onPickSuccess(ArrayList<String> photos) {
                    // The list is replaced rather than appended, so it always holds exactly the
                    // latest selection.
                    globalList.clear();
                    globalList.addAll(photos);
                    postBinding.recyclerView.showPics(globalList);
                }

                @Override
                public void onPreviewBack(ArrayList<String> photos) {

                }

                @Override
                public void onPickFail(String error) {
                    Toast.makeText(PostActivity.this, error, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onPickCancle() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick_photos:
                // Opens the picker allowing nine photos and passes the current list.
                PhotoPickUtils.startPick((Activity) mContext, false, 9, globalList);
                break;
            case R.id.iv_emoji:
                // Each tap flips the popup and tints the icon: grey "#6a6a6a" when closed, orange
                // "#f7835e" when open.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    PickImageColorUtil.addBgColor(mContext, R.mipmap.icon_emoji, postBinding.ivEmoji, "#6a6a6a");
                } else {
                    emojiPopup.toggle();
                    PickImageColorUtil.addBgColor(mContext, R.mipmap.icon_emoji, postBinding.ivEmoji, "#f7835e");
                }
                break;
            case R.id.iv_at:
                startActivityForResult(new Intent(this, SelectFriendsActivity.class)
                        .putExtra("from", "PostActivity"), 200);
                break;
            case R.id.iv_circle:
                doIntentForResult(InterestActivity.class, "PostActivity", 200);
                break;
            case R.id.iv_link:
                doIntentForResult(GetLinkInfoActivity.class, "PostActivity", 200);
                break;
            case R.id.iv_porfile_del: //关闭链接layout
                postBinding.rlLink.setVisibility(View.GONE);
                // Clearing the link makes the next post card_type 1.
                linkStr = "";
                break;
        }
    }

    /**
     * 给FloatLayout添加Item
     **/
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String string) {
        final int childCount = floatLayout.getChildCount(); //获取子节点的个数
        // Each topic name becomes a centred TextView with 8dp padding, a 70dp minimum width, 12sp
        // text and selector-based colour and background, wrapped in its own LinearLayout so that
        // margins apply.
        TextView headTextView = new TextView(this);
        LinearLayout linearLayout = new LinearLayout(mContext);
        headTextView.setSelected(false);
        final int padding = QMUIDisplayHelper.dp2px(this, 8);
        final int margin = QMUIDisplayHelper.dp2px(mContext, 11);
        headTextView.setMinWidth(QMUIDisplayHelper.dp2px(this, 70));
        headTextView.setPadding(padding, padding, padding, padding);
        headTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headTextView.setTextColor(ContextCompat.getColorStateList(this, R.color.selecor_tv_default));
        headTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.selecor_default));
        headTextView.setGravity(Gravity.CENTER);

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < childCount; i++) {
            stringBuffer.append("#");
        }
        headTextView.setText(string);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 11dp on the left and right, half of that (integer division) on top, and none at the
        // bottom.
        lp1.setMargins(margin, margin / 2, margin, 0);
        linearLayout.addView(headTextView, lp1);
        int itemHeight = QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Appended at the end, so chips follow the order of the names returned.
        floatLayout.addView(linearLayout, lp);
    }
}
