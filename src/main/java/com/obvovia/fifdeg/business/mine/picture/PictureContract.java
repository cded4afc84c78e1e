/*
 * Defines the view and presenter pair for the photo album screen: the view exposes its fragment
 * and shows album entries, and the presenter loads, uploads and deletes photos for a user id.
 */
package com.obvovia.fifdeg.business.mine.picture;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;

import java.util.List;

public interface PictureContract {
    interface PictureUi extends BaseView<PicturePresenter> {


        PictureFragment getThis();


        void showData(List<UserPhotosBean.DataBean.AllAlbumBean> allAlbum);
    }

    interface PicturePresenter extends BasePresenter {
        void start(String user_id);

        void upLoadPic(List<String> photos);

        void deletePic(String id);
    }
}
