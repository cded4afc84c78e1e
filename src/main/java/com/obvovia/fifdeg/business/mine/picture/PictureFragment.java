/*
 * Shows a user's photo album in a picker grid, lets the album's owner add or remove photos, and
 * passes each network action to PicturePresenter. onCreate reads the arguments. onCreateView then
 * builds the grid, chooses owner or visitor mode, creates the presenter and asks it to load. The
 * presenter registers itself through setPresenter and later calls showData, which keeps the album
 * list so that grid positions can be mapped back to album ids for deletion. The title's right
 * label switches between edit and view mode, and leaving edit mode uploads only picked entries
 * that are not remote URLs.
 */
package com.obvovia.fifdeg.business.mine.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.UserPhotosBean;
import com.obvovia.fifdeg.widget.CusNewTitleView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.widget.MultiPickResultView;

/**
 * 我的照片
 */
public class PictureFragment extends BaseFragment implements PictureContract.PictureUi {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private MultiPickResultView multiPickResultView;
    private CusNewTitleView cusNewTitleView;

    private String pics;
    /**
     * Id of the user whose album is shown; null means the current user's own album.
     */
    private String user_id;
    private PictureContract.PicturePresenter mPresenter;
    /**
     * Album entries from the last showData call, in grid order; null until the first load, which
     * the cancel handler checks before deleting.
     */
    private List<UserPhotosBean.DataBean.AllAlbumBean> mList;
    private TextView tv_tips;

    public PictureFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle: param1 is read back into pics and param2 into
     * user_id, so a null param2 opens the current user's own album.
     */
    public static PictureFragment newInstance(String param1, String param2) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pics = getArguments().getString(ARG_PARAM1);
            user_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_picture, container, false);
        multiPickResultView = view.findViewById(R.id.recycler_view);
        tv_tips = view.findViewById(R.id.tv_tips);
        // The cancel position is a grid index and is looked up in mList, which showData fills in
        // the same order as the grid. The guard skips deletion before any data has loaded or when
        // the index is past the list. The grid is updated when the presenter reloads the album
        // after a successful delete.
        multiPickResultView.setmItemCancelListener(new MultiPickResultView.ItemCancelListener() {
            @Override
            public void onItemCancelClick(int position) {
                multiPickResultView.getPhotos();
                if (mList != null && position < mList.size()) {
                    mPresenter.deletePic(String.valueOf(mList.get(position).getId()));
                }
            }
        });
        // The picker cap is 20 photos when isVip() is true and 10 otherwise, and it is set before
        // init is called.
        if (isVip()) {
            multiPickResultView.setLimit(20);
        } else {
            multiPickResultView.setLimit(10);
        }

        multiPickResultView.init(getActivity(), 2, null);
        cusNewTitleView = (CusNewTitleView) view.findViewById(R.id.cusNewTitleView);
        // A null user_id, or one equal to getUserId(), means the viewer owns the album, so the
        // edit label and tips are shown. Any other id gives a read-only view titled as detailed
        // information, with the tips hidden.
        if (user_id == null || user_id.equals(getUserId())) {
            cusNewTitleView.setRightLabelShow(true);
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            cusNewTitleView.setRightLabelShow(false);
            cusNewTitleView.setTitleText("详细信息");
            tv_tips.setVisibility(View.GONE);
        }
        // The constructor calls setPresenter, which assigns mPresenter, so the new object need not
        // be stored; start must come after this line or mPresenter would still be null.
        new PicturePresenter(this);
        mPresenter.start(user_id);
        cusNewTitleView.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                getActivity().finish();
            }

            @Override
            public void onRightClick(View v) {
                // The label's selected state records edit mode. When leaving edit mode, action 2
                // is set and the picked paths are filtered, dropping any entry containing "http".
                // For example, one remote URL and two local paths give an upload of the two local
                // paths, and when nothing is left no upload is requested.
                if (v.isSelected()) {
                    v.setSelected(false);
                    cusNewTitleView.setRightTv("编辑");
                    multiPickResultView.setAction(2);
                    List<String> tempStrings = multiPickResultView.getPhotos();
                    List<String> resultStrings = new ArrayList<String>();
                    for (String str : tempStrings) {
                        if (!str.contains("http")) {
                            resultStrings.add(str);
                        }
                    }
                    if (resultStrings.size() != 0) {
                        mPresenter.upLoadPic(resultStrings);
                    }
                } else {
                    // Entering edit mode marks the label selected, shows the done label and sets
                    // action 1 on the grid.
                    v.setSelected(true);
                    cusNewTitleView.setRightTv("完成");
                    multiPickResultView.setAction(1);
                }
            }
        });

        return view;
    }


    @Override
    public void setPresenter(PictureContract.PicturePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean b) {

    }

    @Override
    public PictureFragment getThis() {
        return this;
    }

    /**
     * Keeps the album list as mList so cancel positions can be mapped to album ids, then splits it
     * into parallel image and status lists whose indexes match, so the grid can show each photo
     * with its status. allAlbum must not be null, because the loop dereferences it.
     */
    @Override
    public void showData(List<UserPhotosBean.DataBean.AllAlbumBean> allAlbum) {
        mList = allAlbum;

        List<String> images = new ArrayList<>();
        List<Integer> status = new ArrayList<>();
        for (UserPhotosBean.DataBean.AllAlbumBean allAlbumBean : allAlbum) {
            images.add(allAlbumBean.getImg());
            status.add(allAlbumBean.getStatus());
        }
        multiPickResultView.showPics(images, status);
    }

    /**
     * Passes every activity result on to the grid after the base handling, so the grid can process
     * results from screens it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        multiPickResultView.onActivityResult(requestCode, resultCode, data);
    }

}
