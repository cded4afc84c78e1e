/*
 * Popup list for choosing a sex filter. The list is loaded from the user/sex endpoint and cached
 * as JSON under "sexlist". It is then wrapped with a preselected recommend entry (code -1) in
 * front and an other entry (code -2) at the end. Picking a row moves the single selection mark to
 * it. The other entry opens FilterRankActivity; every other row posts two FilterUserEvent messages
 * on EventBus with the row's code, empty for recommend. The popup dismisses in every case, and
 * currentPage controls whether the last row is counted.
 */
package com.obvovia.fifdeg.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.event.FilterUserEvent;
import com.obvovia.fifdeg.business.kind.filterRank.FilterRankActivity;
import com.obvovia.fifdeg.business.userinfo.data.necessary.SexModel;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListPopWindow extends PopupWindow {
    /**
     * Backing list shared by the adapter and the click handler, so adapter positions index it
     * directly. Only getSexList fills it.
     */
    private List<SexModel.DataBean> dataBeanList=new ArrayList<>();
    Context mContext;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * 为0时不显示最后一项“其它”
     */
    private int currentPage=0;

    /**
     * Only changes what the next getItemCount returns. The adapter is not notified here, so the
     * list shows the change on its next refresh.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ListPopWindow(Context context) {
        mContext = context;
        initView(context);
    }
    private void initView(final Context context) {
        View view= LayoutInflater.from(context).inflate(
                R.layout.layout_list_pop,null);
        RecyclerView recycle_view= (RecyclerView) view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(context));
        baseQuickAdapter = new BaseQuickAdapter<SexModel.DataBean,BaseViewHolder>(R.layout.item_sex_pop,dataBeanList) {

            @Override
            public int getItemCount() {
                // When currentPage is 0, the last row is dropped from the count, hiding whatever
                // entry is last. Once the synthetic rows are in place, that is the other entry.
                return currentPage==0?super.getItemCount()-1:super.getItemCount();
            }

            @Override
            protected void convert(BaseViewHolder helper, SexModel.DataBean item) {
                ImageView iv_dot=helper.getView(R.id.iv_dot);
                // The dot's activated state mirrors the row's select flag, which the click handler
                // sets.
                iv_dot.setActivated(item.isSelect());
                ImageView iv_icon= helper.getView(R.id.iv_icon);
                TextView tv_name= helper.getView(R.id.tv_name);
                // Picks the icon by code. A code not listed leaves the icon's background
                // unchanged.
                switch (item.getCode()){
                    case "1"://男
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_boy);
                        break;
                    case "2"://女
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_girl);
                        break;
                    case "3"://CD
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_cd);
                        break;
                    case "4"://FTM
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_ftm);
                        break;
                    case "5"://MTF
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_mtf);
                        break;
                    case "-1"://推荐
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_recommend);
                        break;
                    case "-2"://其它
                        iv_icon.setBackgroundResource(R.mipmap.jiaoyou_icon_more);
                        break;
                }
                tv_name.setText(item.getName());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection, marks the clicked row and redraws, so one dot is active.
                for (SexModel.DataBean tempDataBean:dataBeanList){
                    tempDataBean.setSelect(false);
                }
                SexModel.DataBean item= dataBeanList.get(position);
                item.setSelect(true);
                baseQuickAdapter.notifyDataSetChanged();
                int type=-1;
                // Maps the code to the type numbers used below. A code not listed leaves type at
                // -1, which falls to the default branch.
                switch (item.getCode()){
                    case "1"://男
                        type=2;
                        break;
                    case "2"://女
                        type=3;
                        break;
                    case "3"://CD
                        type=4;
                        break;
                    case "4"://FTM
                        type=5;
                        break;
                    case "5"://MTF
                        type=6;
                        break;
                    case "-1"://推荐
                        type=0;
                        break;
                    case "-2"://其它
                        type=1;
                        break;
                }
                //0推荐 1其它 2男 3女 4CD 5FTM 6MTF
                switch (type){
                    case 0://全部
                        // Recommend posts both events with an empty code. A row with code "2", by
                        // contrast, reaches the default branch and posts ("0","2") and ("1","2").
                        EventBus.getDefault().post(new FilterUserEvent("0",""));
                        EventBus.getDefault().post(new FilterUserEvent("1",""));
                        break;
                    case 1://其他
                        // Other starts FilterRankActivity with the constructor's context and posts
                        // no event.
                        Intent  intent=new Intent(context,FilterRankActivity.class);
                        context.startActivity(intent);
                        break;
                    case 2://男性
                    case 3://女性
                    case 4://CD
                    case 5://FTM
                    case 6://MTF
                    default:
                        EventBus.getDefault().post(new FilterUserEvent("0",item.getCode()));
                        EventBus.getDefault().post(new FilterUserEvent("1",item.getCode()));
                }
                dismiss();
            }
        });
        recycle_view.setAdapter(baseQuickAdapter);
        getSexList();
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true );
        //弹出菜单的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.update();
        this.setContentView(view);
    }
    /**
     * Asynchronous load; until it succeeds, the list is empty.
     */
    private void getSexList(){
        HttpRequest.get("http://api.app.example/user/sex", new BaseHttpRequestCallback<SexModel>() {
            @Override
            protected void onSuccess(SexModel sexModel) {
                // Errcode 0 is success. Other codes go to StringUtls.jungleErrcode, and the list
                // stays as it was.
                if (sexModel.getErrcode()==0){
                    List<SexModel.DataBean> tempDataBeanList=sexModel.getData();
                    // The server list is cached before the synthetic entries are added, so
                    // "sexlist" never holds the -1 or -2 rows.
                    SectionUtils.put(mContext,"sexlist",JSON.toJSONString(tempDataBeanList));
                    // The recommend and other rows are added only around a non-empty list, so a
                    // null or empty response adds nothing.
                    if (tempDataBeanList!=null&&tempDataBeanList.size()!=0){
                        SexModel.DataBean dataBean = new SexModel.DataBean();
                        dataBean.setCode("-1");
                        dataBean.setName("推荐");
                        dataBean.setSelect(true);
                        dataBeanList.add(dataBean);
                        for (SexModel.DataBean tempDataBean:tempDataBeanList){
                            dataBeanList.add(tempDataBean);
                        }
                        SexModel.DataBean dataBean1 = new SexModel.DataBean();
                        dataBean1.setCode("-2");
                        dataBean1.setName("其它");
                        dataBean1.setSelect(false);
                        dataBeanList.add(dataBean1);
                    }
                    // setNewData is given the same list the adapter already holds, which refreshes
                    // the rows.
                    baseQuickAdapter.setNewData(dataBeanList);
                }else {
                    StringUtls.jungleErrcode(sexModel.getErrcode(),sexModel.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
