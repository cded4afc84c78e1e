/*
 * Defines the contract between the user home page screen and its presenter. The UI side hands the
 * presenter its fragment through getThis() and gets back parsed profile, album, discussion and
 * card data through the show methods. The presenter side loads those sections for a user id and
 * runs the follow, greet, friend-status, report and block actions.
 */
package com.obvovia.fifdeg.business.mine.home;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.OneCardBean;
import com.obvovia.fifdeg.business.mine.model.OneDiscussBean;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean;

public interface HPageContract {
    interface HPagePresenter extends BasePresenter{
        void loadBaseInfo(String user_id); //加载用户基本信息
        void loadPicInfo(String user_id);   //加载相册信息
        void loadDiscussInfo(String user_id);   //加载谈论内容
        void loadCardInfo(String user_id);      //加载名片内容
        void attentionUser(String user_id);      //关注或取消关注用户
        void callUser(String user_id,String content);      //向用户打招呼
        void isFriend(String token,String friend_id);      //查询好友及关注状态
        void jubaoUser(String userid);
        void laheiUser(String userid);
    }
    interface HPageUI extends BaseView<HPagePresenter>{
        /**
         * The presenter reaches the fragment's context, token, user id, binding and flag fields
         * through this, so every implementation must return a live fragment.
         */
        HomePageFragment getThis();
        void showUserInfo(AllUserInfoBean infoBean);
        void showUserPics(UserPhotosBean.DataBean dataBean);
        void showDiscussInfo(OneDiscussBean discussBean);
        void showCardInfo(OneCardBean cardBean);
    }

}
