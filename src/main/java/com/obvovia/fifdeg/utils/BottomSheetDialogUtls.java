/*
 * Builds bottom-sheet dialogs with a title and a four-column grid of text cells, and passes the
 * tapped cell's index to a callback. The circle picker first posts the token to the circle list
 * API and shows the returned titles; a tap opens PostActivity for the chosen circle. The share
 * sheet shows two fixed cells. On a tap it posts the token, card id and tag id to the share detail
 * API, then either opens PostActivity with the returned data or hands the returned URL to
 * ShareUtils. Both read the token from SectionUtils with "" as the default.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.business.home.model.CircleEightCircleBean;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.ShareCircleBean;
import com.obvovia.fifdeg.business.home.post.PostActivity;

import java.util.List;

/**
 * Bottom sheets with a grid of choices: the circle to post into, and where to share a card.
 */
public class BottomSheetDialogUtls {

    /**
     * Receives the index of the tapped label, in the same order as the labels array passed to
     * show.
     */
    private interface OnCellClickListener {
        void onCellClick(int position);
    }

    /**
     * Lists the circles; a tap opens PostActivity for that circle.
     */
    public static void showSimpleBottomSheetGrid(final Context context) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // Read with a String default, so SectionUtils returns the stored string or "".
        pobj.put("token", SectionUtils.get(context, "token", ""));
        params.applicationJson(pobj);
        HttpRequest.post(ApiConfig.CIRCLE_CIRCLE_LIST, params, new BaseHttpRequestCallback<CircleEightCircleBean>() {
            @Override
            protected void onSuccess(CircleEightCircleBean response) {
                // A code other than "0" or a null data list ends here with no dialog; only a
                // nonzero code makes jungleErrcode show a toast.
                if (!"0".equals(response.getErrcode()) || response.getData() == null) {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    return;
                }
                // Final so the cell callback can look up the circle at the same index as its
                // label.
                final List<CircleEightCircleBean.DataBean> circles = response.getData();
                String[] labels = new String[circles.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = circles.get(i).getTitle();
                }
                show(context, "选择圈子发帖", labels, new OnCellClickListener() {
                    @Override
                    public void onCellClick(int position) {
                        Intent intent = new Intent(context, PostActivity.class);
                        // The id goes in as a string extra; for example, id 12 becomes "12".
                        intent.putExtra("circleId", String.valueOf(circles.get(position).getId()));
                        intent.putExtra("title", circles.get(position).getTitle());
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Shares a card (id -1: the app) into a circle as a link post, or to WeChat through ShareUtils.
     * Both ask the server for the share page first.
     */
    public static void showShareBottomSheetGrid(final Context context, final CircleListBean.DataBean item) {
        // Cell 0 is the circle option and cell 1 is WeChat; the request is sent only after a tap,
        // once per tap.
        show(context, "分享到", new String[]{"圈子", "微信"}, new OnCellClickListener() {
            @Override
            public void onCellClick(final int position) {
                RequestParams params = new RequestParams();
                JSONObject pobj = new JSONObject();
                pobj.put("token", SectionUtils.get(context, "token", ""));
                pobj.put("card_id", item.getId());
                pobj.put("tags_id", item.getTags_id());
                params.applicationJson(pobj);
                HttpRequest.post(ApiConfig.SHARES_SHARES_DETAIL, params, new BaseHttpRequestCallback<ShareCircleBean>() {
                    @Override
                    protected void onSuccess(ShareCircleBean response) {
                        if (!"0".equals(response.getErrcode()) || response.getData() == null) {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        } else if (position == 0) {
                            Intent intent = new Intent(context, PostActivity.class);
                            // Passed as an extra, so the data object's type must be Serializable
                            // or Parcelable for this putExtra call.
                            intent.putExtra("ShareCircleBean", response.getData());
                            intent.putExtra("circleId", String.valueOf(item.getTags_id()));
                            intent.putExtra("title", "分享到圈子");
                            context.startActivity(intent);
                        } else {
                            // Any other cell shares the returned page URL to WeChat, with the app
                            // name as the title, the card text decoded by utf8ToString as the
                            // description and the launcher icon as the thumbnail.
                            ShareUtils.init().withContext(context).setShareMsg(new ShareMessage.MessageBulider()
                                    .setWebpageUrl(response.getData().getUrl())
                                    .setTitle(context.getString(R.string.app_name))
                                    .setDescription(StringUtls.utf8ToString(item.getContent()))
                                    .setBmp(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                                    .bulider()).show();
                        }
                    }
                });
            }
        });
    }

    private static void show(Context context, String title, String[] labels, final OnCellClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // The base spacing is 16dp in pixels; cell paddings and margins are halves and quarters of
        // it.
        int pad = ViewSizeUtils.dip2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(16);
        root.addView(tvTitle);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        // Splits the padded width into four columns and leaves pad/2 for each cell's side margins.
        // For example, a 1080px screen with pad 48 gives (1080-96)/4-24 = 222px per cell.
        int cellWidth = (ViewSizeUtils.getScreenWidth(context) - 2 * pad) / 4 - pad / 2;
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView cell = new TextView(context);
            cell.setText(labels[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#666666"));
            cell.setBackgroundResource(R.drawable.small_gray_retange);
            cell.setPadding(0, pad / 2, 0, pad / 2);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the sheet is already
                    // closing when the callback starts an activity.
                    dialog.dismiss();
                    listener.onCellClick(position);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellWidth;
            lp.setMargins(pad / 4, pad / 2, pad / 4, 0);
            grid.addView(cell, lp);
        }
        root.addView(grid);
        dialog.setContentView(root);
        dialog.show();
    }
}
