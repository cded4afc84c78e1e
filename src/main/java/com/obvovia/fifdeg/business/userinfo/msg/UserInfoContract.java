/*
 * Defines the contract between the user-info screen and its presenter. The presenter handles view
 * clicks, tags, loading photos and saving fields, while the UI exposes navigation, dialogs and
 * display callbacks that the presenter calls back into.
 */
package com.obvovia.fifdeg.business.userinfo.msg;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.business.userinfo.model.UserMsg;

import java.util.List;

public interface UserInfoContract {


    interface Presenter extends BasePresenter {

        void onViewClick(View v);

        void initLables(List<UserInfoModel.UserTagsBean> tagsBeanList);

        /**
         * UserInfoActivity calls this after an upload, passing a numeric type, a key name such as
         * user_header, and the uploaded value.
         */
        void saveReset(int type, String with_key, String with_param);

        void loadPicInfo(String user_id);
    }

    interface UserInfoUI extends BaseView<Presenter> {

        /**
         * Gives the presenter the concrete Activity.
         */
        UserInfoActivity getThis();

        void openCarmera();

        void openNikeDialog();

        void openSexDialog();

        void openAddressManager();

        void openBindView();

        void showUserMsg(UserMsg info);

        void showHeadImg(String url);

        void openPassManager();

        void openLogin();

        void reqErr(String message);

        void showUserPics(UserPhotosBean.DataBean dataBeans);
    }
}
