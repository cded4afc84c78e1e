/*
 * Shows the user's friends as a list grouped by letter, each row with a checkbox, and collects the
 * checked ones. loadDataForPage fetches the friends, and filledData tags each one with the
 * uppercase first pinyin letter of its nickname or #. The inner adapter draws rows, puts a letter
 * header on the first row of each letter, and records checkbox states in mCBFlag, keyed by row
 * position. On tapping done, mapToString and mapToStringName read mCBFlag against adapterList.
 * Without a "from" extra the activity creates a server group and opens it; with one, it returns
 * the ids and @names to the caller. The side bar jumps the list to a touched letter.
 */
package com.obvovia.fifdeg.business.cart.selectfriends;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.obvovia.fifdeg.business.mine.friends.FriendModel.DataBean;
import com.obvovia.fifdeg.databinding.ActivitySelectFriendsBinding;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.SideBar;
import io.rong.imkit.tools.CharacterParser;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择我的好友
 */

public class PostSelectFriendsActivity extends BaseActivity {
    private CharacterParser mCharacterParser;
    private ActivitySelectFriendsBinding mBinding;
    /**
     * Shared by the activity and the adapter. The adapter constructor and updateListView replace
     * it, and the map-to-string methods index it with positions stored in mCBFlag, so both must
     * describe the same list.
     */
    public List<DataBean> adapterList = new ArrayList<DataBean>();
    private SelectFriendAdapter adapter;
    /**
     * Intent extra. When blank, done creates a group and the user's own id is appended to the ids.
     * Otherwise the selection goes back to the caller.
     */
    private String from;
    /**
     * Maps row position to checked state. init runs while the list is still empty and
     * updateListView does not call it, so entries exist only for rows whose checkbox was clicked.
     */
    public Map<Integer, Boolean> mCBFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         from = getIntent().getStringExtra("from");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_friends);
        mCharacterParser = CharacterParser.getInstance();
        mBinding.disSidrbar.setTextView(mBinding.disDialog);
        mBinding.disSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // Sections are char codes, so the touched letter's first char is passed in. A
                // result of -1 means no friend has that letter and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mBinding.disFriendlistview.setSelection(position);
                }
            }
        });
        // Must be built before loadDataForPage, whose success callback calls
        // adapter.updateListView.
        adapter = new SelectFriendAdapter(mContext,adapterList);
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
                String ids  = mapToString();
                String usernames = mapToStringName();
                // Without from, mapToString always ends with the user's own id, so ids equal to
                // just that id means no friend was checked. With from set, nothing checked gives
                // an empty string.
                if(TextUtils.isEmpty(ids) || ids.equals(getUserId_2())){
                    ToastUtils.toast("请选择朋友！");
                }else{
                    if(StringUtls.isBlank(from))
                        createGroupConver(ids);
                    else {
                        Intent intent = new Intent();
                        intent.putExtra("friendIds",ids);
                        intent.putExtra("friendsName",usernames);
                        // The caller gets result code 500 with friendIds, comma-terminated as in
                        // "12,34,", and friendsName run together as in "@Ann@Bob".
                        setResult(500,intent);
                        finish();
                    }
                }
            }
        });
    }
    //创建群会话
    private void createGroupConver(String ids){
        // Posts the token and user_ids, with the own id last, to the group-creation endpoint. On
        // errcode 0 the returned group_id and group_name open a GROUP conversation. Other codes go
        // to jungleErrcode.
        LogUtils.i("carate groiup params："+ids);
           RequestParams params = new RequestParams();
           JSONObject obj = new JSONObject();
           obj.put("token",getToken());
           obj.put("user_ids",ids);
           params.applicationJson(obj);
           HttpRequest.post("https://api.app.example/im/create_group", params, new JsonHttpRequestCallback() {
               @Override
               protected void onSuccess(JSONObject jsonObject) {
                   LogUtils.i("carate groiup " + jsonObject);
                   String errormsg = jsonObject.getString("errmsg");
                   int errorcode = jsonObject.getIntValue("errcode");
                   if (errorcode == 0) {
                       // If there is no RongIM instance, the group still exists on the server but
                       // no conversation screen opens.
                       if (RongIM.getInstance() != null) {
                           String gid = jsonObject.getJSONObject("data").getString("group_id");
                           String title = jsonObject.getJSONObject("data").getString("group_name");
                           LogUtils.i("star------conversinto"+gid+"---title:"+title);
                           RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.GROUP,gid,title);
                           //启动群会话界面
                       }
                   } else {
                        StringUtls.jungleErrcode(errorcode, errormsg);
                   }
               }
           });
      }

    /**
     * Sections are the char codes of each friend's first letter rather than indexes into
     * getSections, which is empty. The side bar jump and the row headers both rely on these
     * char-code sections.
     */
    class SelectFriendAdapter extends BaseAdapter implements SectionIndexer{
        private ArrayList<CheckBox> checkBoxList = new ArrayList<>();
        private Context context;
        public SelectFriendAdapter(Context context, List<DataBean> list) {
            this.context = context;
            // Reassigns the activity's adapterList, so adapter and activity hold one list
            // reference.
            adapterList = list;
            // A fresh map drops any earlier selection; with the initial empty list, init then adds
            // nothing.
            mCBFlag = new HashMap<Integer, Boolean>();
            init();
        }
        public void setData(List<DataBean> friends)
        {
            adapterList = friends;
            // init marks each position of the new list unchecked, but keys beyond its size stay.
            init();
        }
        void init() {
            for (int i = 0; i < adapterList.size(); ++i) {
                mCBFlag.put(i, false);
            }
        }

        /**
         * Swaps the list and redraws without touching mCBFlag, so flags stay tied to positions,
         * not to friends.
         */
        public void updateListView(List<DataBean> list) { adapterList = list;
            notifyDataSetChanged();}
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataBean friend = adapterList.get(position);

            ViewHolder viewHolder = null;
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
            final DataBean item = adapterList.get(position);
            int section = getSectionForPosition(position);
            // The header shows only on the first row with this letter. For letters A, A, B, rows 0
            // and 2 show it and row 1 hides it.
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(friend.getLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            LogUtils.i("show letter:"+item.getLetters());
            final ViewHolder holder = viewHolder;
            // The listener is set on every bind because convertView is recycled. It stores the new
            // state under this row's position.
            viewHolder.isSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCBFlag.put(position, holder.isSelect.isChecked());
                }
            });
            // Restores the stored state so a recycled checkbox does not keep another row's tick. A
            // missing entry counts as unchecked.
            viewHolder.isSelect.setChecked(Boolean.TRUE.equals(mCBFlag.get(position)));
            viewHolder.tvTitle.setText(StringUtls.utf8ToString(adapterList.get(position).getNick_name()));
            BindImgUtils.loadImage(viewHolder.mImageView, adapterList.get(position).getUser_header());
            // With 2 tags both are filled; with 1, the second is hidden. With 0, both become
            // INVISIBLE so the row keeps its height. Other counts leave the recycled views as they
            // were.
            if(item.getUser_tags_num() == 2){
                viewHolder.tag1.setVisibility(View.VISIBLE);
                viewHolder.tag2.setVisibility(View.VISIBLE);
                viewHolder.tag1.setText(item.getUser_tags().get(0).getName());
                viewHolder.tag2.setText(item.getUser_tags().get(1).getName());
            }else if(item.getUser_tags_num() ==1){
                viewHolder.tag1.setVisibility(View.VISIBLE);
                viewHolder.tag1.setText(item.getUser_tags().get(0).getName());
                viewHolder.tag2.setVisibility(View.GONE);
            }else if(item.getUser_tags_num() ==0){
                viewHolder.tag1.setVisibility(View.INVISIBLE);
                viewHolder.tag2.setVisibility(View.INVISIBLE);
            }
            viewHolder.area.setText(item.getArea_name());
            return convertView;
        }

        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = adapterList.get(i).getLetters();
                // Uppercasing matches side-bar letters; filledData already stores only A-Z or #.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the raw first char, so "A" is section 65 and "#" is 35.
            return adapterList.get(position).getLetters().charAt(0);
        }

        final class ViewHolder {
            TextView tvTitle;
            TextView tvLetter;
            ImageView mImageView;
            TextView ageSex;
            TextView tag1;
            TextView tag2;
            TextView area;
            CheckBox isSelect;
        }
    }

    //拼接参数
    private String mapToString() {
        StringBuffer sb = new StringBuffer();
        // Walks HashMap key order, so the id order follows the map, not the list. Each checked id
        // gets a trailing comma.
        for (int i : mCBFlag.keySet()) {
            if (mCBFlag.get(i)) {
                sb.append(adapterList.get(i).getUser_id()).append(",");
            }
        }
        // The own id goes after the last comma, giving for example "12,34,99" for friends 12 and
        // 34 and own id 99.
        if(StringUtls.isBlank(from))
               sb.append(getUserId_2());//all the id
        return sb.toString();
    }
    //拼接参数
    private String mapToStringName() {
        StringBuffer sbname = new StringBuffer();
        for (int i : mCBFlag.keySet()) {
            if (mCBFlag.get(i)) {
                // Each checked nickname is decoded and prefixed with @, with no separator between
                // names.
                sbname.append("@"+StringUtls.utf8ToString(adapterList.get(i).getNick_name()));
            }
        }
        return sbname.toString();
    }


    private void loadDataForPage(){
        JSONObject obj = new JSONObject();
        obj.put("token",getToken());
        RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.post("https://api.app.example/friend/get_list", params, new StringHttpRequestCallback() {
            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            protected void onSuccess(String o) {
                // On errcode 0, non-null data hides the empty view and refills the adapter, and
                // null data shows it. Other codes go to jungleErrcode.
                FriendModel friendModel = new Gson().fromJson(o,FriendModel.class);
                LogUtils.i("get my friends list :"+o);
                if(friendModel.getErrcode() == 0 ){
                    if(friendModel.getData() != null) {
                        mBinding.disShowNoFriend.setVisibility(View.GONE);
                        LogUtils.i("get my friends list :"+friendModel.getData().size());
                        // Letters must be set before the adapter binds, since getView and the
                        // section methods call getLetters().charAt(0).
                        adapter.updateListView(filledData(friendModel.getData()));
                    }else
                    {
                        mBinding.disShowNoFriend.setVisibility(View.VISIBLE);
                    }
                }else{
                    StringUtls.jungleErrcode(friendModel.getErrcode(),friendModel.getErrmsg());
                }
            }
        });
    }

    /**
     * Keeps the server order and only sets letters on each friend, returning them in a new list.
     */
    private List<FriendModel.DataBean>  filledData(List<FriendModel.DataBean> list){
        List<FriendModel.DataBean> mFriendList  = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FriendModel.DataBean friendModel = list.get(i);
            String pinyin = mCharacterParser.getSelling(list.get(i).getNick_name());
            LogUtils.i("show letter:  pinyibe :"+pinyin+"---pinconver::::---nick--"+list.get(i).getNick_name());
            String sortString;
            if(!TextUtils.isEmpty(pinyin)) {
                // Takes the first pinyin char uppercased: "zhang" gives "Z", and an empty pinyin
                // gives "#".
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                 sortString ="#";
            }
            // A first char that is not A-Z, such as a digit, falls to "#", so every friend gets
            // one letter for the section methods.
            if (sortString.matches("[A-Z]")) {
                friendModel.setLetters(sortString);
            } else {
                friendModel.setLetters("#");
            }
            mFriendList.add(friendModel);
        }
        return mFriendList;
    }
}
