/*
 * Shows a paged, pull-to-refresh list of users fetched from a remote endpoint and narrowed by a
 * four-tab filter bar. The tab contents are built from JSON lists read through SectionUtils, each
 * turned into a FilterGroup and handed to the pop-tab view. When the user changes a tab,
 * onPopTabSet stores the chosen ids in five string fields and reloads page 1. Pull-to-refresh also
 * reloads page 1, and scrolling to the end asks for the next page. httpData sends the current
 * filters and page number, and its callbacks either replace the list, append to it, or roll the
 * shared page counter back on failure.
 */
package com.obvovia.fifdeg.business.kind.filterRank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvonex.poptabview.base.BaseFilterTabBean;
import com.telvonex.poptabview.bean.FilterGroup;
import com.telvonex.poptabview.listener.OnPopTabSetListener;
import com.telvonex.poptabview.myloader.MyFilterParamsBean;
import com.telvonex.poptabview.myloader.MyFilterTabBean;
import com.telvonex.poptabview.myloader.MyPopEntityLoaderImp;
import com.telvonex.poptabview.myloader.MyResultLoaderImp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.base.FriendAdapter;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;
import com.obvovia.fifdeg.business.userinfo.data.certificate.LoveModel;
import com.obvovia.fifdeg.business.userinfo.data.certificate.StatusModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.LableModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.ProvenceModel;
import com.obvovia.fifdeg.business.userinfo.data.necessary.SexModel;
import com.obvovia.fifdeg.databinding.ActivityFilterRankBinding;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.obvovia.fifdeg.widget.RecycleListDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the filter bar's selection listener and the adapter's load-more listener, so both
 * routes end in httpData.
 */
public class FilterRankActivity extends BaseActivity implements OnPopTabSetListener<MyFilterParamsBean>, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreate before any other method touches the views; everything else reaches the
     * widgets through it.
     */
    private ActivityFilterRankBinding activityFilterRankBinding;
    /**
     * Holds the displayed rows; showData replaces them on page 1 and appends to them on later
     * pages.
     */
    private FriendAdapter baseQuickAdapter;
    /**
     * Current filter values sent with each request. onPopTabSet fills them from the selected tags
     * and resets them to an empty string when a tab's selection is cleared; httpData reads
     * whatever is stored at the moment it is called.
     */
    private String sexid = "";
    private String interestId = "";
    private String areaId = "";
    private String orientation = "";
    private String emotion = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before addMyMethod and initView run, since both reach the views
        // through it.
        activityFilterRankBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_rank, null);
        // Only the left title button does anything: it closes the screen, while the two right-hand
        // callbacks are empty.
        activityFilterRankBinding.cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The filter bar is wired before initView issues the first request, which goes out with
        // every filter field still empty.
        addMyMethod();
        initView();
    }

    /**
     * Page number shared by load-more, refresh, filter changes and the network callbacks.
     * Load-more bumps it before the request, onSuccess writes the confirmed page back, and
     * loadFailed steps it back after a later page fails.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // Incrementing before the call means a second load-more while one is pending asks for the
        // following page; if a page fails, loadFailed lowers the counter so the next attempt
        // repeats it.
        httpData(++page);
    }

    private void initView() {

        activityFilterRankBinding.rvHeatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        activityFilterRankBinding.rvHeatList.addItemDecoration(new RecycleListDecoration(2));
        List<NormalListBean.DataBean> dataBeans = new ArrayList<>();
        // The adapter starts empty; the first page arrives through httpData and showData.
        baseQuickAdapter = new FriendAdapter(R.layout.item_nearbyfriends, dataBeans, false);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        baseQuickAdapter.setOnLoadMoreListener(this, activityFilterRankBinding.rvHeatList);
        activityFilterRankBinding.rvHeatList.setAdapter(baseQuickAdapter);

        activityFilterRankBinding.qMUIPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            // A pull restarts from page 1 with the current filters, so showData will replace the
            // list rather than append to it.
            @Override
            public void onRefresh() {
                page = 1;
                httpData(page);
            }
        });

        // First load on screen creation; page is still 1 here.
        httpData(page);
    }

    /**
     * Builds the four filter groups and registers them in the order sex, interest, region, more.
     * That order is what index 0 to 3 means in onPopTabSet, so reordering these calls requires the
     * switch cases to move too. The interest group gets 2 for the single-or-multiple setting while
     * the others get 1, and its callback case joins every selected id where the other cases read
     * only the first entry.
     */
    private void addMyMethod() {

        FilterGroup filterGroup1 = getSextData("性别", 4, 1);
        FilterGroup filterGroup2 = getInterestData("兴趣", 5, 2);
        FilterGroup filterGroup3 = getProvinceData("常住地区", 4, 1);
        FilterGroup filterGroup4 = getOrientEmotionData("更多", 6, 1);

        // The chained setters return the view, so the listener, both loaders and all four tabs are
        // set in one expression.
        activityFilterRankBinding.expandpop.setOnPopTabSetListener(this).setPopEntityLoader(new MyPopEntityLoaderImp())
                .setResultLoader(new MyResultLoaderImp())
                .addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply())
                .addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply())
                .addFilterItem(filterGroup3.getTab_group_name(), filterGroup3.getFilter_tab(), filterGroup3.getTab_group_type(), filterGroup3.getSingle_or_mutiply())
                .addFilterItem(filterGroup4.getTab_group_name(), filterGroup4.getFilter_tab(), filterGroup4.getTab_group_type(), filterGroup4.getSingle_or_mutiply());

    }


    /*取向和感情状态*/
    public FilterGroup getOrientEmotionData(String groupName, int groupType, int singleOrMutiply) {
        // Builds the "more" group with exactly two tabs, orientation at index 0 and emotional
        // status at index 1, from two JSON arrays read through SectionUtils.
        String emotionJsonStr = (String) SectionUtils.get(mContext, "emotionList", "");
        String orientJsonStr = (String) SectionUtils.get(mContext, "orientList", "");

        // Each parsed element supplies a display name and a code, both used for the children
        // below.
        List<StatusModel.DataBean> emotionList = JSONArray.parseArray(emotionJsonStr, StatusModel.DataBean.class);
        List<LoveModel.DataBean> orientList = JSONArray.parseArray(orientJsonStr, LoveModel.DataBean.class);

        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name(groupName);
        filterGroup.setTab_group_type(groupType);
        filterGroup.setSingle_or_mutiply(singleOrMutiply);  // 单选（single）or多选（multiply）
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        // The loop index doubles as the group prefix in every child tag id, which onPopTabSet case
        // 3 splits apart to tell orientation from emotion.
        for (int i = 0; i < 2; i++) {
            MyFilterTabBean myFilterBean = new MyFilterTabBean();
            if (i == 0) {
                myFilterBean.setTab_name("取向");
                myFilterBean.setTag_ids(String.valueOf(i));   //标记ids
                myFilterBean.setMall_ids("mallid_" + i);    //商店ids
                myFilterBean.setCategory_ids("Categoryid_" + i);//类别ids
            } else if (i == 1) {
                myFilterBean.setTab_name("感情状态");
                myFilterBean.setTag_ids(String.valueOf(i));   //标记ids
                myFilterBean.setMall_ids("mallid_" + i);    //商店ids
                myFilterBean.setCategory_ids("Categoryid_" + i);//类别ids
            }

            List<MyFilterTabBean.MyChildFilterBean> childFilterList = new ArrayList<>();
            if (i == 0) {
                // One extra slot holds the leading "不限" entry, so a list of 3 orientations yields
                // 4 children, j from 0 to 3, with cached entry j - 1 behind each j above 0.
                for (int j = 0; j < orientList.size() + 1; j++) {
                    MyFilterTabBean.MyChildFilterBean myChildFilterBean = new MyFilterTabBean.MyChildFilterBean();
                    if (j == 0) {
                        myChildFilterBean.setTab_name("不限");
                        // The "不限" child carries tag id "i,0", for example "0,0" under
                        // orientation, so onPopTabSet sends "0" as the value for that field.
                        myChildFilterBean.setTag_ids(i + "," + j);   //标记ids
                        myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                        myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                    } else {
                        myChildFilterBean.setTab_name(orientList.get(j - 1).getName());
                        // Real entries carry "group,code"; an orientation with code 5 becomes
                        // "0,5", which onPopTabSet case 3 maps to orientation "5".
                        myChildFilterBean.setTag_ids(i + "," + orientList.get(j - 1).getCode());   //标记ids
                        myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                        myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                    }
                    childFilterList.add(myChildFilterBean);
                }
            } else if (i == 1) {
                // Same layout as the orientation tab, but with group prefix 1, so selections here
                // resolve to the emotion field.
                for (int j = 0; j < emotionList.size() + 1; j++) {
                    MyFilterTabBean.MyChildFilterBean myChildFilterBean = new MyFilterTabBean.MyChildFilterBean();
                    if (j == 0) {
                        myChildFilterBean.setTab_name("不限");
                        myChildFilterBean.setTag_ids(i + "," + j);   //标记ids
                        myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                        myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                    } else {
                        myChildFilterBean.setTab_name(emotionList.get(j - 1).getName());
                        // An emotion with code 2 gives "1,2", read back in onPopTabSet as emotion
                        // "2".
                        myChildFilterBean.setTag_ids(i + "," + emotionList.get(j - 1).getCode());   //标记ids
                        myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                        myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                    }
                    childFilterList.add(myChildFilterBean);
                }
            }
            // Children are attached before the tab is added, so each tab holds its full child list
            // when the group is returned.
            myFilterBean.setTabs(childFilterList);
            singleFilterList.add(myFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }


    public FilterGroup getSextData(String groupName, int groupType, int singleOrMutiply) {
        // Builds the sex group with one top-level tab per cached sex entry, using the entry's code
        // as the tab's tag id.
        String jsonSexList = (String) SectionUtils.get(mContext, "sexlist", "");
        List<SexModel.DataBean> dataBeans = JSONArray.parseArray(jsonSexList, SexModel.DataBean.class);

        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name(groupName);
        filterGroup.setTab_group_type(groupType);
        filterGroup.setSingle_or_mutiply(singleOrMutiply);  // 单选（single）or多选（multiply）
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            MyFilterTabBean myFilterBean = new MyFilterTabBean();
            myFilterBean.setTab_name(dataBeans.get(i).getName());
            myFilterBean.setTag_ids(dataBeans.get(i).getCode());   //标记ids
            myFilterBean.setMall_ids("mallid_" + i);    //商店ids
            myFilterBean.setCategory_ids("Categoryid_" + i);//类别ids

            List<MyFilterTabBean.MyChildFilterBean> childFilterList = new ArrayList<>();
            // Each tab also gets five generated children whose names and ids come from groupName
            // and the two indexes; for i = 1 and j = 2 the tag id is "tagid_1__2". None of them
            // comes from the cached data.
            for (int j = 0; j < 5; j++) {
                MyFilterTabBean.MyChildFilterBean myChildFilterBean = new MyFilterTabBean.MyChildFilterBean();
                myChildFilterBean.setTab_name(groupName + "_" + i + "__" + j);
                myChildFilterBean.setTag_ids("tagid_" + i + "__" + j);   //标记ids
                myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                childFilterList.add(myChildFilterBean);
            }
            myFilterBean.setTabs(childFilterList);
            singleFilterList.add(myFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }


    /**
     * 兴趣
     */
    public FilterGroup getInterestData(String groupName, int groupType, int singleOrMutiply) {
        // Interest tabs come from the cached interest tag list, one tab per entry.
        String jsonSexList = (String) SectionUtils.get(mContext, "interestTagList", "");
        List<LableModel.DataBean.ChildBean> dataBeans = JSONArray.parseArray(jsonSexList, LableModel.DataBean.ChildBean.class);

        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name(groupName);
        filterGroup.setTab_group_type(groupType);
        filterGroup.setSingle_or_mutiply(singleOrMutiply);  // 单选（single）or多选（multiply）
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            MyFilterTabBean myFilterBean = new MyFilterTabBean();
            myFilterBean.setTab_name(dataBeans.get(i).getName());
            // The id goes through String.valueOf so it can be stored as a tag id string, which the
            // callback later joins with commas.
            myFilterBean.setTag_ids(String.valueOf(dataBeans.get(i).getId()));   //标记ids

            myFilterBean.setMall_ids("mallid_" + i);    //商店ids
            myFilterBean.setCategory_ids("Categoryid_" + i);//类别ids

            List<MyFilterTabBean.MyChildFilterBean> childFilterList = new ArrayList<>();
            // Same five generated children as in the sex group.
            for (int j = 0; j < 5; j++) {
                MyFilterTabBean.MyChildFilterBean myChildFilterBean = new MyFilterTabBean.MyChildFilterBean();
                myChildFilterBean.setTab_name(groupName + "_" + i + "__" + j);
                myChildFilterBean.setTag_ids("tagid_" + i + "__" + j);   //标记ids
                myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                childFilterList.add(myChildFilterBean);
            }
            myFilterBean.setTabs(childFilterList);
            singleFilterList.add(myFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;

    }

    public FilterGroup getProvinceData(String groupName, int groupType, int singleOrMutiply) {
        // Region tabs come from the cached province list, with each entry's code as the tab's tag
        // id; the selected value is sent as area_id.
        String jsonSexList = (String) SectionUtils.get(mContext, "provinceList", "");
        List<ProvenceModel.DataBean> dataBeans = JSONArray.parseArray(jsonSexList, ProvenceModel.DataBean.class);


        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name(groupName);
        filterGroup.setTab_group_type(groupType);
        filterGroup.setSingle_or_mutiply(singleOrMutiply);  // 单选（single）or多选（multiply）
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            MyFilterTabBean myFilterBean = new MyFilterTabBean();
            myFilterBean.setTab_name(dataBeans.get(i).getName());
            myFilterBean.setTag_ids(dataBeans.get(i).getCode());   //标记ids
            myFilterBean.setMall_ids("mallid_" + i);    //商店ids
            myFilterBean.setCategory_ids("Categoryid_" + i);//类别ids

            List<MyFilterTabBean.MyChildFilterBean> childFilterList = new ArrayList<>();
            // Five generated children per province, built the same way as in the other groups.
            for (int j = 0; j < 5; j++) {
                MyFilterTabBean.MyChildFilterBean myChildFilterBean = new MyFilterTabBean.MyChildFilterBean();
                myChildFilterBean.setTab_name(groupName + "_" + i + "__" + j);
                myChildFilterBean.setTag_ids("tagid_" + i + "__" + j);   //标记ids
                myChildFilterBean.setMall_ids("mallid_" + i + "__" + j);   //商店ids
                myChildFilterBean.setCategory_ids("Categoryid_" + i + "__" + j);//类别ids
                childFilterList.add(myChildFilterBean);
            }
            myFilterBean.setTabs(childFilterList);
            singleFilterList.add(myFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;

    }


    /**
     * 实现接口，有筛选操作时会回调此方法。
     *
     * @param index  表示第几项
     * @param lable  表示选中的标签
     * @param params 表示选中每个小标签对应的信息bean
     * @param value  表示选中item显示的值
     */

    @Override
    public void onPopTabSet(int index, String lable, MyFilterParamsBean params, String value) {


        // index is the tab position in the order addMyMethod added the groups: 0 sex, 1 interest,
        // 2 region, 3 more. A null params clears that tab's field or fields.
        switch (index) {
            case 0:

                if (params == null) {
                    sexid = "";

                } else {
                    MyFilterParamsBean mfb = params;
                    List<MyFilterParamsBean.ParamBean> sexids = mfb.getBeanList();
                    // Only the first selected entry's tag id is used for sex.
                    sexid = sexids.get(0).getTag_ids();

                }


                break;
            case 1:
                if (params == null) {
                    interestId = "";

                } else {
                    MyFilterParamsBean mfb = params;
                    List<MyFilterParamsBean.ParamBean> interestIds = mfb.getBeanList();
                    // The loop builds "a,b,c," and the trailing comma is then cut off; for tags 3
                    // and 7 the result is "3,7".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (MyFilterParamsBean.ParamBean paramBean : interestIds) {
                        stringBuffer.append(paramBean.getTag_ids() + ",");
                    }
                    // Every selected interest's tag id is sent, comma-separated.
                    interestId = stringBuffer.substring(0, stringBuffer.length() - 1);
                }

                break;
            case 2:

                if (params == null) {
                    areaId = "";

                } else {
                    MyFilterParamsBean mfb = params;
                    List<MyFilterParamsBean.ParamBean> areaIds = mfb.getBeanList();
                    // Region, like sex, takes only the first selected entry.
                    areaId = areaIds.get(0).getTag_ids();
                }
                break;
            case 3:
                if (params == null) {
                    orientation = "";
                    emotion = "";
                } else {
                    MyFilterParamsBean mfb = params;
                    List<MyFilterParamsBean.ParamBean> orient_emotion_Ids = mfb.getBeanList();
                    // tag ids look like "group,code": group 0 is orientation, group 1 is emotion
                    if (orient_emotion_Ids == null || orient_emotion_Ids.isEmpty()) {
                        orientation = "";
                        emotion = "";
                    } else if (orient_emotion_Ids.size() != 2) {
                        // With one entry or more than two, only the first one is applied. Its group
                        // prefix picks the field, and the other field keeps its earlier value. For
                        // example, "1,3" sets emotion to "3" and leaves orientation unchanged.
                        String[] tags_ids_0_array = orient_emotion_Ids.get(0).getTag_ids().split(",");
                        if (tags_ids_0_array[0].equals("0")) {
                            orientation = tags_ids_0_array[1];
                        } else {
                            emotion = tags_ids_0_array[1];
                        }
                    } else {
                        // With exactly two entries, the first one's prefix decides which field it
                        // fills and the second fills the other, so ["1,2", "0,5"] gives emotion
                        // "2" and orientation "5".
                        String tags_ids_0 = orient_emotion_Ids.get(0).getTag_ids();
                        String tags_ids_1 = orient_emotion_Ids.get(1).getTag_ids();
                        String[] tags_ids_0_array = tags_ids_0.split(",");
                        String[] tags_ids_1_array = tags_ids_1.split(",");
                        if (tags_ids_0_array[0].equals("0")) {
                            orientation = tags_ids_0_array[1];
                            emotion = tags_ids_1_array[1];
                        } else {
                            emotion = tags_ids_0_array[1];
                            orientation = tags_ids_1_array[1];
                        }
                    }
                }
                break;

        }

        // Any filter change restarts paging from page 1, which makes showData replace the list.
        page = 1;
        httpData(page);

    }

    /**
     * Sends one page request with the current filter fields; the callbacks compare and report the
     * page argument, not the field.
     */
    private void httpData(int page) {

        // The loading dialog is built on every call but only shown and dismissed for page 1
        // requests, so load-more requests show no dialog.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        RequestParams params = new RequestParams();


        // The JSON body carries the token, the page and all five filters; cleared filters go out
        // as empty strings.
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("page", page);
        pobj.put("sex", sexid);
        pobj.put("tag_ids", interestId);
        pobj.put("area_id", areaId);
        pobj.put("orientation", orientation);
        pobj.put("emotion", emotion);
        // applicationJson sends this object as the JSON request body.
        params.applicationJson(pobj);


        // The response is parsed into NormalListBean, whose errcode and data drive the branches
        // below.
        HttpRequest.post("https://api.friendapp.example/find_friend/hot_list", params, new BaseHttpRequestCallback<NormalListBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (page == 1 && tipDialog != null) {
                    tipDialog.show();
                }

            }

            @Override
            protected void onSuccess(NormalListBean response) {

                // A load-more page that no longer matches the current page belongs to an older list.
                if (page != 1 && page != FilterRankActivity.this.page) {
                    return;
                }
                // errcode "0" counts as success; with the literal on the left, a null errcode
                // takes the error branch.
                if ("0".equals(response.getErrcode())) {

                    List<NormalListBean.DataBean> dataBeans = response.getData();
                    // Writing the confirmed page back before showData matters, because showData
                    // chooses between replace and append by reading this field.
                    FilterRankActivity.this.page = page;
                    showData(dataBeans);

                } else {
                    // Any other errcode is passed with its message to StringUtls.jungleErrcode and
                    // is then handled like a network failure.
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    loadFailed(page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A transport failure ends the refresh or marks load-more as failed through
                // loadFailed.
                super.onFailure(errorCode, msg);
                loadFailed(page);
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void onFinish() {
                // Dismissing here also closes the dialog on success; the isShowing check skips a
                // second dismiss when onFailure already closed it.
                super.onFinish();
                if (page == 1 && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }


            }
        });

    }

    /**
     * A page 1 failure only stops the pull indicator. For later pages the counter rolls back only
     * if it still equals the failed page, so a refresh that reset it to 1 meanwhile is not undone;
     * if page 3 fails while page is 3, page becomes 2 and the next load-more asks for 3 again.
     */
    private void loadFailed(int requestedPage) {
        if (requestedPage == 1) {
            activityFilterRankBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            if (page == requestedPage) {
                page = requestedPage - 1;
            }
            baseQuickAdapter.loadMoreFail();
        }
    }

    /**
     * Relies on page already holding the page these rows belong to.
     */
    private void showData(List<NormalListBean.DataBean> list) {
        if (page == 1) {
            // A null list on page 1 shows the empty view with its two messages; a non-null list
            // hides it.
            if (list == null) {
                activityFilterRankBinding.fifdegEmptyView.show("暂无数据", "请您关注后再尝试~");
            } else {
                activityFilterRankBinding.fifdegEmptyView.hide();
            }
            // Replaces the rows, then ends the refresh animation.
            baseQuickAdapter.setNewData(list);
            activityFilterRankBinding.qMUIPullRefreshLayout.finishRefresh();
        } else {
            // A null later page tells the adapter there is no more data, which stops further
            // load-more calls; otherwise rows are appended and load-more is re-armed.
            if (list == null) {
                baseQuickAdapter.loadMoreEnd();
            } else {
                baseQuickAdapter.addData(list);
                baseQuickAdapter.loadMoreComplete();
            }


        }


    }


}
