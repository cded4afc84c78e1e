/*
 * Shows the user's friend list with a checkbox on each row and an A–Z sidebar, then turns the
 * checked friends into the action named by the intent's "from" extra: handing ids and names back
 * to the caller, creating a group chat, or adding or removing group members. onCreate reads the
 * extras and builds the adapter over the shared adapterList and mCBFlag fields, then fetches
 * friends. For member edits the response is filtered against memberIDs, and filledData gives each
 * friend a first letter before the adapter shows the list. Row clicks record checked state in
 * mCBFlag by position, and the finish button reads it back through mapToString and
 * mapToStringName. While the screen lives it also answers group info lookups for the group it
 * creates.
 */
package com.obvovia.fifdeg.business.cart.selectfriends;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.okhttpfinal.StringHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.friends.FriendModel;
import com.obvovia.fifdeg.databinding.ActivitySelectFriendsBinding;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.SideBar;
import io.rong.imkit.tools.CharacterParser;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFriendsActivity extends BaseActivity implements RongIM.GroupInfoProvider {
    private String from, groupName, groupId;
    private ActivitySelectFriendsBinding mBinding;
    private SelectFriendAdapter adapter;
    private CharacterParser mCharacterParser;//转化为汉字的拼音
    /**
     * The adapter replaces this list in its constructor and in updateListView, and the positions
     * stored as keys in mCBFlag index into it.
     */
    public List<FriendModel.DataBean> adapterList = new ArrayList<FriendModel.DataBean>();
    /**
     * Keys are positions in adapterList. An entry appears only after that row's box is clicked, so
     * a missing key counts as unchecked.
     */
    public Map<Integer, Boolean> mCBFlag;//记录每个位置CheckBox的选中状态
    /**
     * Ids of the group's current members, passed by the caller. filterData matches friends against
     * them when adding or removing members.
     */
    private ArrayList<String> memberIDs = new ArrayList<String>();// 群成员

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_friends);
        // Group info is answered from this screen's current groupId and groupName only when the
        // requested id matches groupId.
        RongIM.setGroupInfoProvider(this, true);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");

        memberIDs = intent.getStringArrayListExtra("memberIDs");
        groupId = intent.getStringExtra("groupId");
        setPageTitle();
        mCharacterParser = CharacterParser.getInstance();
        mBinding.disSidrbar.setTextView(mBinding.disDialog);
 /*设置右侧[A-Z]快速导航栏触摸监听*/
        mBinding.disSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection((int) s.charAt(0));
                if (position != -1) {
                    mBinding.disFriendlistview.setSelection(position);
                }
            }
        });
        // The constructor points adapterList at this empty list and creates a fresh mCBFlag. It
        // must run before loadDataForPage, because the response handler calls
        // adapter.updateListView.
        adapter = new SelectFriendAdapter(mContext, adapterList);
        mBinding.disFriendlistview.setAdapter(adapter);
        loadDataForPage();

        mBinding.tlSelectFriend.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSelectOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = mapToString(), usernames = mapToStringName();
                // For createGroup, mapToString always appends the user's own id, so with no friend
                // checked the string is that id alone; this test rejects it as an empty selection.
                // In the other modes the string is empty when nothing is checked.
                if (TextUtils.isEmpty(ids) || ids.equals(getUserId_2())) {
                    ToastUtils.toast("请选择朋友！");
                    return;
                }


                // "PostActivity" returns result code 500 with the id string and the "@name"
                // string. Both "createGroup" and "tochat" create a group on the server, even for a
                // single friend, and the two member modes share doGroupMember.
                switch (from) {
                    case "PostActivity":
                        Intent intent = new Intent();
                        intent.putExtra("friendIds", ids);
                        intent.putExtra("friendsName", usernames);
                        setResult(500, intent);
                        finish();
                        break;
                    case "createGroup":
                    case "tochat":
                        createGroupConver(ids);//request createGroupConver
                        break;
                    case "addGroupMember":
                        doGroupMember(ids, 1);//add groupmember
                        break;
                    case "delGroupMember":
                        doGroupMember(ids, -1);//del groupmember
                        break;
                }


            }
        });
    }


    /**
     * @param ids
     * @param action 1：add -1：del
     */
    private void doGroupMember(String ids, final int action) {
        // Only 1 and -1 pick an endpoint, and any other action leaves url null.
        String url = null;
        if (action == 1) {
            url = "https://api.app-backend.example/im/join_group";
        } else if (action == -1) {
            url = "https://api.app-backend.example/im/quit_group";
        }

        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("user_ids", ids);
        // The server receives the token, the comma-separated ids and the groupId taken from the
        // intent.
        obj.put("group_id", groupId);

        params.applicationJson(obj);
        LogUtils.i("delGroupmember:" + "user_ids=" + ids + ",group_id=" + groupId);
        HttpRequest.post(url, params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("delGroupMember:" + jsonObject);
                // On errcode 0, both actions set result code 102, show a toast and close the
                // screen. Any other code goes to StringUtls.jungleErrcode with the server's
                // message, and the screen stays open.
                if (jsonObject.getIntValue("errcode") == 0) {
                    Intent intent = new Intent();
                    if (action == -1) {
                        intent.putExtra("result", true);
                        setResult(102, intent);
                        ToastUtils.toast("删除成功");
                    } else if (action == 1) {
                        setResult(102, intent);
                        intent.putExtra("result", true);
                        ToastUtils.toast("添加成功");
                    }
                    finish();
                } else {
                    StringUtls.jungleErrcode(jsonObject.getIntValue("errcode"), jsonObject.getString("errmsg"));
                }
            }
        });
    }


    private void setPageTitle() {
        // The title depends on the mode, and a "from" value not listed here keeps the layout's own
        // text.
        switch (from) {
            case "PostActivity": //发布动态
                mBinding.tvSelFriend.setText("选择朋友");
                break;
            case "tochat": //发起聊天： 选择一个朋友-》直接开始聊天,
                mBinding.tvSelFriend.setText("发起聊天");
                break;
            case "createGroup": //> 创建群聊， 选择多个（包括自己）-》开始聊天
                mBinding.tvSelFriend.setText("创建群组");
                break;
            case "delGroupMember":
                mBinding.tvSelFriend.setText("删除成员");
                break;
            case "addGroupMember":
                mBinding.tvSelFriend.setText("添加成员");
                break;
        }
    }



    /**
     * Sends the selected ids to create a group. On success it opens the new group's chat and
     * closes this screen.
     */
    private void createGroupConver(final String ids) {
        LogUtils.i("carate groiup params：" + ids);
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        obj.put("user_ids", ids);
        params.applicationJson(obj);
        HttpRequest.post("https://api.app-backend.example/im/create_group", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("carate groiup " + jsonObject);
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if (errorcode == 0) {
                    // When no chat instance is available, nothing happens and the screen stays
                    // open.
                    if (RongIM.getInstance() != null) {
                        // The new group's id and name are stored in the fields before the cache
                        // refresh and chat start, so getGroupInfo can answer for this group when
                        // the chat screen asks.
                        groupId = jsonObject.getJSONObject("data").getString("group_id");
                        groupName = jsonObject.getJSONObject("data").getString("group_name");
                        LogUtils.i("star------conversinto" + groupId + "---title:" + groupName);
                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, groupName, Uri.parse("")));
                        RongIM.getInstance().startGroupChat(SelectFriendsActivity.this, groupId, groupName);
                        finish();
                    }
                } else {
                    StringUtls.jungleErrcode(errorcode, errormsg);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Clears the provider so the chat library no longer asks this closed screen for group
        // info.
        RongIM.setGroupInfoProvider(null, true);
        super.onDestroy();
    }

    @Override
    public Group getGroupInfo(String s) {
        // Only the group created here is known, so any other id, or any id before creation, gets
        // null.
        if (groupId == null || !groupId.equals(s)) {
            return null;
        }
        return new Group(groupId, groupName, Uri.parse(""));
    }

    /**
     * 把map中值为true的key对应的用户id拼接起来返回
     */
    private String mapToString() {
        // Each checked friend's id is followed by a comma. For example, checking rows with ids 11
        // and 13 gives "11,13,", and in createGroup mode the user's own id is appended after the
        // last comma.
        StringBuffer sb = new StringBuffer();

        for (int key : mCBFlag.keySet()) {
            if (mCBFlag.get(key)) { //如果值为true，说明CheckBox被选中
                sb.append(adapterList.get(key).getUser_id() + ",");   //根据key值找到对应的好友
            }
        }
        if (from.equals("createGroup")) {
            sb.append(getUserId_2());
        }
        return sb.toString();
    }

    private String mapToStringName() {
        StringBuffer sbname = new StringBuffer();
        /*遍历mCBFlag，将其中键值为true的实体类的昵称拼接起来*/
        for (int key : mCBFlag.keySet()) {
            if (mCBFlag.get(key)) { //如果值为true，说明CheckBox被选中
                // Each checked nickname is decoded by StringUtls.utf8ToString and prefixed with
                // "@" with no separator, e.g. "@Ann@Bo".
                sbname.append("@" + StringUtls.utf8ToString(adapterList.get(key).getNick_name()));   //根据key值找到对应的好友
            }
        }
        return sbname.toString();
    }

    /**
     * loading my friends list
     */
    private void loadDataForPage() {
        JSONObject obj = new JSONObject();
        obj.put("token", getToken());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.post("https://api.app-backend.example/friend/get_list", params, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String s) {
                // The whole response body is parsed with Gson. An errcode of 0 with null data
                // shows the "no friends" view instead of the list.
                FriendModel friendModel = new Gson().fromJson(s, FriendModel.class);
                LogUtils.i("get my friends list :" + s);
                if (friendModel.getErrcode() == 0) {
                    if (friendModel.getData() != null) {
                        mBinding.disShowNoFriend.setVisibility(View.GONE);
                        LogUtils.i("get my friends list :" + friendModel.getData().size());

                        List<FriendModel.DataBean> list;
                        // Adding shows only friends outside the group, and deleting shows only
                        // friends who are members. Every other mode shows all friends.
                        switch (from) {
                            case "addGroupMember":
                                list = filterData(friendModel.getData(), 1);
                                break;
                            case "delGroupMember":
                                list = filterData(friendModel.getData(), -1);
                                break;
                            default:
                                list = friendModel.getData();
                                break;
                        }
                        // The adapter gets the lettered list, while mCBFlag keeps whatever entries
                        // it already has.
                        adapter.updateListView(filledData(list));
                    } else {
                        mBinding.disShowNoFriend.setVisibility(View.VISIBLE);
                    }
                } else {
                    int errcor = friendModel.getErrcode();
                    String errmsg = friendModel.getErrmsg();
                    StringUtls.jungleErrcode(errcor, errmsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * For example, with friends 1, 2 and 3 and memberIDs [2], action 1 returns 1 and 3, and action
     * -1 returns 2. Any other action returns the input list itself rather than a copy.
     */
    private List<FriendModel.DataBean> filterData(List<FriendModel.DataBean> data, int action) {//action:  1:ADD -1:DEL
        List<FriendModel.DataBean> list = new ArrayList<>();
        switch (action) {
            case -1:

                for (FriendModel.DataBean item : data) {
                    if (memberIDs.contains(item.getUser_id())) {
                        list.add(item);
                    }
                }
                break;
            case 1:
                for (FriendModel.DataBean item : data) {
                    if (!memberIDs.contains(item.getUser_id())) {
                        list.add(item);
                    }
                }

                break;
            default:
                list = data;
                break;
        }
        return list;
    }

    /**
     * 为ListView填充数据
     */
    private List<FriendModel.DataBean> filledData(List<FriendModel.DataBean> list) {

        // Letters are set on the same friend objects that are returned, and the incoming order is
        // kept.
        List<FriendModel.DataBean> mFriendList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FriendModel.DataBean friendModel = list.get(i);
            //汉字转换成拼音
            String pinyin = mCharacterParser.getSelling(list.get(i).getNick_name());
            LogUtils.i("show letter:  pinyibe :" + pinyin + "---pinconver::::---" + "nick--" + list.get(i).getNick_name());
            String sortString = "";
            // For example, the pinyin "zhang" gives "Z", while an empty pinyin gives "#".
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                friendModel.setLetters(sortString);
            } else {
                friendModel.setLetters("#");
            }

            mFriendList.add(friendModel);
        }

        return mFriendList;

    }


    /**
     * Section indexes are the char codes of each row's letter, so the sidebar and the row headers
     * share the same numbering.
     */
    class SelectFriendAdapter extends BaseAdapter implements SectionIndexer {
        private Context context;
        private ArrayList<CheckBox> checkBoxList = new ArrayList<>();

        public SelectFriendAdapter(Context context, List<FriendModel.DataBean> list) {
            this.context = context;
            adapterList = list;
            mCBFlag = new HashMap<>();
            init();
        }

        public void setData(List<FriendModel.DataBean> friends) {
            adapterList = friends;
            init();
        }

        /**
         * Marks each position of the current list as unchecked.
         */
        void init() {
            for (int i = 0; i < adapterList.size(); i++) {
                mCBFlag.put(i, false);
            }
        }


        // local data
        public void updateListView(List<FriendModel.DataBean> list) {
            adapterList = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {

            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object[] getSections() {
            return new Object[0];
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FriendModel.DataBean friend = adapterList.get(position);
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_start_discussion, parent, false);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.dis_friendname);
                viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.dis_catalog);
                viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.dis_frienduri);
                viewHolder.ageSex = (TextView) convertView.findViewById(R.id.tvSexAge);
                viewHolder.tag1 = (TextView) convertView.findViewById(R.id.tvTag1);
                viewHolder.tag2 = (TextView) convertView.findViewById(R.id.tvTag2);
                viewHolder.area = (TextView) convertView.findViewById(R.id.dis_friendArea);
                viewHolder.isSelect = (CheckBox) convertView.findViewById(R.id.dis_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            FriendModel.DataBean item = adapterList.get(position);
            int section = getSectionForPosition(position);

            // A row shows its letter header only when it is the first row with that letter. For
            // example, rows lettered A, A, B show headers at rows 0 and 2.
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(friend.getLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            LogUtils.i("show letter:" + item.getLetters());
            final ViewHolder holder = viewHolder;
            Boolean checked = mCBFlag.get(position);
            // The null check covers rows whose box has never been clicked.
            viewHolder.isSelect.setChecked(checked != null && checked);
            // The listener is set again on every bind, so a recycled row records the position it
            // now shows. The CheckBox toggles itself before onClick runs, so isChecked() already
            // holds the new state.
            viewHolder.isSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCBFlag.put(position, holder.isSelect.isChecked()); //将CheckBox的选中状况记录下来

                }
            });
            viewHolder.tvTitle.setText(StringUtls.utf8ToString(adapterList.get(position).getNick_name()));
            BindImgUtils.loadImage(viewHolder.mImageView, adapterList.get(position).getUser_header());

            // At most two tags are shown. With one tag the second view is GONE, and with none both
            // views are INVISIBLE, so the row keeps its height.
            if (item.getUser_tags_num() >= 2) {
                viewHolder.tag1.setVisibility(View.VISIBLE);
                viewHolder.tag2.setVisibility(View.VISIBLE);
                viewHolder.tag1.setText(item.getUser_tags().get(0).getName());
                viewHolder.tag2.setText(item.getUser_tags().get(1).getName());
            } else if (item.getUser_tags_num() == 1) {
                viewHolder.tag1.setVisibility(View.VISIBLE);
                viewHolder.tag1.setText(item.getUser_tags().get(0).getName());
                viewHolder.tag2.setVisibility(View.GONE);
            } else if (item.getUser_tags_num() == 0) {
                viewHolder.tag1.setVisibility(View.INVISIBLE);
                viewHolder.tag2.setVisibility(View.INVISIBLE);
            }
            viewHolder.area.setText(item.getArea_name());

            return convertView;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Scans from the top and returns the first row whose letter's upper-cased first char
            // equals the section code, or -1 when none does.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = adapterList.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the char code of the row's letter, so a row lettered "#" is in section 35.
            return adapterList.get(position).getLetters().charAt(0);
        }

        final class ViewHolder {
            TextView tvTitle, tvLetter, ageSex;
            TextView tag1, tag2, area;
            ImageView mImageView;
            CheckBox isSelect;

        }
    }

}
