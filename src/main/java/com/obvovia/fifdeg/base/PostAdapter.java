/*
 * Binds each post in a list row and wires the row's actions. A row shows the author's name,
 * avatar, badges, sex and age, up to two user tags, and a place and time line. It also shows an
 * image grid or a link, topic chips, counters and a content preview. Clicks open detail, member,
 * share, web and reward screens, or post JSON requests with the stored token and the card id. On
 * errcode "0" a request changes the bound item and calls notifyDataSetChanged so every row rebinds
 * from the changed data. The cached drawables and jubaoStr are shared by all rows.
 */
package com.obvovia.fifdeg.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.BottomSheetDialogUtls;
import com.obvovia.fifdeg.utils.CustomUtils;
import com.obvovia.fifdeg.utils.RichTextUtil;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.obvovia.fifdeg.widget.HugDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.widget.MultiPickResultView;

/**
 * BaseQuickAdapter calls convert for each row it binds, and row views are reused for other posts.
 * That is why most branches below set both the shown and the hidden state, and why click listeners
 * are set again on every bind, each capturing the current item.
 */
public class PostAdapter extends BaseQuickAdapter<CircleListBean.DataBean, BaseViewHolder> {

    /**
     * Loaded lazily on the first bind and reused by every later row. setBounds is called each time
     * before use because setCompoundDrawables draws nothing without bounds.
     */
    Drawable drawableboy;
    Drawable drawablegirl;

    /**
     * Label of the second destructive menu entry. It is rewritten each time the menu opens and
     * read again in the item listener to choose between the delete and report requests, so it
     * holds the value from the latest menu opening.
     */
    String jubaoStr = "举报";

    /**
     * Each constructor forwards to BaseQuickAdapter. The row layout used must contain every view
     * id that convert looks up, such as tv_name, rv_pics, qmui_flowLayout and iv_collect_jubao.
     */
    public PostAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PostAdapter(@Nullable List<CircleListBean.DataBean> data) {
        super(data);
    }

    public PostAdapter(int layoutResId, @Nullable List<CircleListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * getUser_data(), its sex and getTopics() are dereferenced without checks, so a post must
     * carry all of them or binding throws.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CircleListBean.DataBean item) {
        helper.setText(R.id.tv_name, StringUtls.utf8ToString(item.getUser_data().getNick_name()));

        Glide.with(mContext).load(item.getUser_data().getUser_header()).into((ImageView) helper.getView(R.id.iv_avatar));

        TextView tv_sex_age = (TextView) helper.getView(R.id.tv_sex_age);

        ImageView ivvip = (ImageView) helper.getView(R.id.iv_vip);
        ImageView ivrecog = (ImageView) helper.getView(R.id.iv_recog);
        int viplevel = item.getUser_data().getVip();
        int regInfo = item.getUser_data().getIs_true_name();
        // Only vip value 1 shows the badge, while 2 and any other value hide it. The explicit hide
        // clears a badge left visible by a previous post in a reused row.
        if (1 == viplevel) {
            ivvip.setVisibility(View.VISIBLE);
        } else if (2 == viplevel) {
            ivvip.setVisibility(View.GONE);
        } else {
            ivvip.setVisibility(View.GONE);

        }
        // Same rule for the real-name badge: only is_true_name 1 shows it.
        if (1 == regInfo) {
            ivrecog.setVisibility(View.VISIBLE);
        } else if (2 == regInfo) {
            ivrecog.setVisibility(View.GONE);
        } else {
            ivrecog.setVisibility(View.GONE);

        }

        if (drawableboy == null) {
            drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        }

        if (drawablegirl == null) {

            drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        }

        // Code 1 uses the boy icon with selected true, code 2 the girl icon with selected false,
        // and both get 8dp left padding and the bare age, e.g. "25". Any other code drops the icon
        // and padding and shows the sex name, a space and the age.
        if (item.getUser_data().getSex().getCode() == 1) {//男
            tv_sex_age.setSelected(true);
            drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
            tv_sex_age.setCompoundDrawables(drawableboy, null, null, null);
            tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
        } else if (item.getUser_data().getSex().getCode() == 2) {//女
            tv_sex_age.setSelected(false);
            tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
            tv_sex_age.setCompoundDrawables(drawablegirl, null, null, null);
            tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
        } else {//未知
            tv_sex_age.setSelected(false);
            tv_sex_age.setPadding(0, 0, 0, 0);
            tv_sex_age.setCompoundDrawables(null, null, null, null);
            tv_sex_age.setText(item.getUser_data().getSex().getName() + " " + item.getUser_data().getAge());
        }

        // get(0) throws when the tag list is empty or null, and the catch then hides the view. The
        // view is set visible first so a tag hidden for an earlier post reappears. Example: with
        // one tag, tag1 shows it and tag2's get(1) throws, so tag2 is hidden.
        TextView tag1 = (TextView) helper.getView(R.id.tag1);
        try {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getUser_data().getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag1.setText("");
            tag1.setVisibility(View.GONE);
        }

        TextView tag2 = (TextView) helper.getView(R.id.tag2);
        try {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getUser_data().getUser_tags().get(1).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag2.setText("");
            tag2.setVisibility(View.GONE);
        }

        // Area name and creation time are joined by one space, shown as given by the bean.
        helper.setText(R.id.tv_state, item.getUser_data().getArea_name() + " " + item.getCreate_time());

        MultiPickResultView rv_pics = (MultiPickResultView) helper.getView(R.id.rv_pics);
        // The cast requires mContext to be an Activity, or binding throws ClassCastException. The
        // grid is initialised again on each bind before any pictures are set.
        rv_pics.init((Activity) mContext, 2, null);

        // Image URLs are passed in the order of getImages(). showPics is only called when that
        // list is not empty.
        if (!CustomUtils.isEmpty(item.getImages())) {
            List<String> strings = new ArrayList<>();
            for (CircleListBean.DataBean.ImagesBean imagesBean : item.getImages()) {
                strings.add(imagesBean.getImage_url());
            }
            rv_pics.showPics(strings);
        }

        QMUIFloatLayout qmuiFloatLayout = (QMUIFloatLayout) helper.getView(R.id.qmui_flowLayout);
        // Clearing first stops a reused row from keeping the topic chips of the post it showed
        // before. One chip is then added per topic in list order.
        qmuiFloatLayout.removeAllViews();
        for (CircleListBean.DataBean.TopicsBean topicsBean : item.getTopics()) {
            addItemToFloatLayout(qmuiFloatLayout, topicsBean);
        }
        helper.setText(R.id.tv_look_count, String.valueOf(item.getViews()));
        helper.setText(R.id.tv_evaluate, String.valueOf(item.getDiscuss()));
        // The share control shows no count, only its click handler.
        helper.setText(R.id.tv_share, "");
        TextView tv_fabulous = (TextView) helper.getView(R.id.tv_fabulous);
        tv_fabulous.setText(String.valueOf(item.getFabulous()));
        helper.setText(R.id.tv_reward, String.valueOf(item.getHeat()));

        // is_like 0 leaves the like control unselected, and any other value selects it.
        if (item.getIs_like() == 0) {
            tv_fabulous.setSelected(false);
        } else {
            tv_fabulous.setSelected(true);
        }

        // card_type 1 shows the image grid and hides the link row. Type 2 does the reverse and
        // shows href_val as text. Other values change neither view's visibility.
        if (item.getCard_type() == 1) {
            helper.getView(R.id.rl_link).setVisibility(View.GONE);
            helper.getView(R.id.rv_pics).setVisibility(View.VISIBLE);
        } else if (item.getCard_type() == 2) {
            helper.getView(R.id.rl_link).setVisibility(View.VISIBLE);
            // Opens WebViewActivity with a fixed title extra and the post's href_val as the "url"
            // extra.
            helper.getView(R.id.rl_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", item.getHref_val());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.rv_pics).setVisibility(View.GONE);
            helper.setText(R.id.tv_link, item.getHref_val());
        }

        TextView tv_say_title = (TextView) helper.getView(R.id.tv_say_title);
        // The preview is fixed at three lines. With is_all "1" the content is shown plain.
        tv_say_title.setLines(3);
        if ("1".equals(item.getIs_all())) {

            tv_say_title.setText(StringUtls.utf8ToString(item.getContent()));
        } else if ("2".equals(item.getIs_all())) {

            // With is_all "2" RichTextUtil gets two segments. The first is the decoded content;
            // the second is a trailing label in colour #007aff at relative size 1.0. The map keys
            // "string", "color" and "relativesize" are what it reads.
            List<HashMap<String, Object>> list = new ArrayList<>();

            HashMap<String, Object> map = new HashMap<>();
            map.put("string", StringUtls.utf8ToString(item.getContent()));
            list.add(map);
            map = new HashMap<>();
            map.put("string", "查看全文");
            map.put("color", new Integer(Color.parseColor("#007aff")));
            map.put("relativesize", new Float(1.0));
            list.add(map);
            tv_say_title.setText(RichTextUtil.getSpannableStringFromList(list));
        }


        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogUtls.showShareBottomSheetGrid(mContext, item);
            }
        });

        // The row click raises the local view count by one and rebinds before opening the detail
        // screen, so tv_look_count already shows the higher number on return. The "DataBean" extra
        // carries the post id as a string, not the bean.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, StoryDetailActivity.class);
                item.setViews(item.getViews() + 1);
                notifyDataSetChanged();
                intent.putExtra("DataBean", String.valueOf(item.getId()));
                intent.putExtra("user_id", String.valueOf(item.getUser_id()));
                mContext.startActivity(intent);

            }
        });


        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The member screen receives the author's user_id and the fixed source marker
                // "home" in a Bundle.
                Intent intent = new Intent(mContext, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", String.valueOf(item.getUser_id()));
                bundle.putString("params", "home");
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        /**
         * 收藏和举报
         */
        helper.getView(R.id.iv_collect_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The logged-in id is read from SectionUtils with "" as the default. A blank id
                // gives the report label; otherwise it is parsed and compared with the author's
                // id, and a match gives the delete label. The stored id must be numeric for
                // parseInt.
                String tempUserId = (String) SectionUtils.get(mContext, "user_id", "");
                if (StringUtls.isBlank(tempUserId)) {
                    jubaoStr = "举报";
                } else {
                    if (item.getUser_data().getUser_id() == Integer.parseInt(tempUserId)) {

                        jubaoStr = "删除帖子";
                    } else {

                        jubaoStr = "举报";
                    }
                }
                String collectionStr;
                // is_collect 0 offers collecting; any other value offers cancelling the
                // collection.
                if (item.getIs_collect() == 0) {
                    collectionStr = "收藏";
                } else {
                    collectionStr = "取消收藏";
                }
                // The action sheet has the two destructive entries at positions 0 and 1. The
                // listener reacts only to those two positions.
                new AlertView.Builder()
                        .setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setTitle("选择操作")
                        .setMessage(null)
                        .setCancelText("取消")
                        .setDestructive(collectionStr, jubaoStr)
                        .setOthers(null)
                        .setOnItemClickListener(new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // 收藏
                                if (position == 0) {

                                    // Same request shape as the other actions: a JSON body of the
                                    // stored token and card_id sent by applicationJson.
                                    RequestParams params = new RequestParams();
                                    JSONObject pobj = new JSONObject();
                                    String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                    pobj.put("token", tempToken);
                                    pobj.put("card_id", item.getId());
                                    params.applicationJson(pobj);
                                    HttpRequest.post("https://api.sample-app.example/card/card_collect", params, new BaseHttpRequestCallback<SuccessBean>() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        protected void onSuccess(SuccessBean response) {
                                            // The toggle reads is_collect when the response
                                            // arrives, so the menu label flips on its next
                                            // opening. Example: is_collect 0 becomes 1 and the
                                            // next menu offers cancelling.
                                            if ("0".equals(response.getErrcode())) {
                                                //成功
                                                String toastStr;
                                                if (item.getIs_collect() == 0) {
                                                    toastStr = "收藏成功";
                                                    item.setIs_collect(1);
                                                } else {

                                                    toastStr = "取消收藏成功";
                                                    item.setIs_collect(0);
                                                }
                                                ToastUtils.toast(toastStr);
                                                notifyDataSetChanged();

                                            } else {

                                                // Any errcode other than "0" goes to jungleErrcode
                                                // with the server message, and the item is left
                                                // unchanged.
                                                StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                        }
                                    });
                                } else



                                if (position == 1) {// 自己的帖子删帖, 否则举报


                                    // The choice rests on jubaoStr as set when this menu was
                                    // opened, not on a new check of the user id.
                                    if ("删除帖子".equals(jubaoStr)) {

                                        RequestParams params = new RequestParams();
                                        JSONObject pobj = new JSONObject();
                                        String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                        pobj.put("token", tempToken);
                                        pobj.put("card_id", item.getId());
                                        params.applicationJson(pobj);
                                        HttpRequest.post("https://api.sample-app.example/card/delete_card", params, new BaseHttpRequestCallback<SuccessBean>() {
                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            protected void onSuccess(SuccessBean response) {
                                                if ("0".equals(response.getErrcode())) {
                                                    //成功
                                                    String toastStr;
                                                    toastStr = "删除成功";

                                                    ToastUtils.toast(toastStr);
                                                    // The item's index in the data is looked up when
                                                    // the response arrives.
                                                    int index = getData().indexOf(item);
                                                    // indexOf gives -1 when the item is no longer in the
                                                    // data, for example after the list was replaced
                                                    // while the request was in flight. Skipping remove
                                                    // avoids List.remove(-1) throwing.
                                                    if (index >= 0) {
                                                        remove(index);
                                                    }
                                                    // Rebinds every row after the removal so positions
                                                    // and counters match the shortened data.
                                                    notifyDataSetChanged();

                                                } else {

                                                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String msg) {
                                                super.onFailure(errorCode, msg);
                                            }
                                        });
                                    } else {

                                        RequestParams params = new RequestParams();
                                        JSONObject pobj = new JSONObject();
                                        String tempToken = (String) SectionUtils.get(mContext, "token", "");
                                        pobj.put("token", tempToken);
                                        pobj.put("card_id", item.getId());
                                        params.applicationJson(pobj);
                                        HttpRequest.post("https://api.sample-app.example/card/card_report", params, new BaseHttpRequestCallback<SuccessBean>() {
                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            protected void onSuccess(SuccessBean response) {
                                                // A successful report only shows a toast and leaves
                                                // the item unchanged.
                                                if ("0".equals(response.getErrcode())) {
                                                    //成功
                                                    String toastStr;
                                                    toastStr = "举报成功";

                                                    ToastUtils.toast(toastStr);


                                                } else {

                                                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String msg) {
                                                super.onFailure(errorCode, msg);
                                            }
                                        });
                                    }


                                }
                            }
                        }).build().show();
            }
        });
        /***
         *  点赞
         */
        helper.getView(R.id.tv_fabulous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The same endpoint both likes and unlikes, and the branch is chosen from is_like
                // when the response arrives. Example: fabulous 10 with is_like 0 becomes 11 with
                // is_like 1, and a second click returns to 10 and 0.
                RequestParams params = new RequestParams();
                JSONObject pobj = new JSONObject();
                String tempToken = (String) SectionUtils.get(mContext, "token", "");
                pobj.put("token", tempToken);
                pobj.put("card_id", item.getId());
                params.applicationJson(pobj);
                HttpRequest.post("https://api.sample-app.example/card/give_like", params, new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {
                        if ("0".equals(response.getErrcode())) {
                            //成功
                            String toastStr;
                            if (item.getIs_like() == 0) {
                                toastStr = "点赞成功";
                                // The selected state is set on the captured view, and
                                // notifyDataSetChanged then rebinds the count text from the item.
                                helper.getView(R.id.tv_fabulous).setSelected(true);
                                item.setIs_like(1);
                                item.setFabulous(item.getFabulous() + 1);
                            } else {
                                helper.getView(R.id.tv_fabulous).setSelected(false);
                                toastStr = "取消点赞";
                                item.setIs_like(0);
                                item.setFabulous(item.getFabulous() - 1);
                            }
                            notifyDataSetChanged();
                            ToastUtils.toast(toastStr);

                        } else {

                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }
                });
            }
        });
        /***
         * 打赏
         */
        helper.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the bound item. On dismiss every row is rebound so tv_reward
                // shows the item's current heat.
                HugDialog hugDialog = new HugDialog(mContext, item);
                hugDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        notifyDataSetChanged();
                    }
                });
                hugDialog.show();
            }
        });
    }

    /**
     * Each topic becomes a TextView inside its own LinearLayout, and the TextView's margins are
     * set through that wrapper. With 3.0 density the 11dp margin is 33px: the top margin is 33 / 2
     * = 16px by integer division and the right margin is 33px.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, CircleListBean.DataBean.TopicsBean item) {
        int currentChildCount = floatLayout.getChildCount();

        TextView textView = new TextView(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        int textViewPadding = QMUIDisplayHelper.dp2px(mContext, 8);
        int textViewMarging = QMUIDisplayHelper.dp2px(mContext, 11);

        textView.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 40));
        // 8dp horizontal padding and half of it vertically, with a 40dp minimum width, so short
        // topic names still give a chip of the same size.
        textView.setPadding(textViewPadding, textViewPadding / 2, textViewPadding, textViewPadding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.small_gray_retange));
        textView.setGravity(Gravity.CENTER);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < currentChildCount; i++) {
            stringBuffer.append("#");
        }
        textView.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, textViewMarging / 2, textViewMarging, 0);
        linearLayout.addView(textView, layoutParams);
        QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The wrapper wraps its content in both directions, and QMUIFloatLayout places the
        // wrappers in rows in the order they are added.
        floatLayout.addView(linearLayout, lp);
    }
}
