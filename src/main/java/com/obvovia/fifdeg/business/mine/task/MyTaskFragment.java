/*
 * Displays the user's task list in a RecyclerView and turns each task's status into a claim
 * button. onCreateView builds a MyTaskPresenter, which registers itself through setPresenter. It
 * then sets up an adapter over an empty list and asks the presenter to load data, and the
 * presenter later pushes the list back through showData. A claim tap goes to the presenter's
 * getReward, which reloads the list on success.
 */
package com.obvovia.fifdeg.business.mine.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.business.mine.model.TaskListBean;
import com.obvovia.fifdeg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link MyTaskFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyTaskFragment extends BaseFragment implements MyTaskContract.MyTaskUI {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    private BaseQuickAdapter baseQuickAdapter;
    private MyTaskContract.MyTaskPresenter mPresenter;

    public MyTaskFragment() {
        // Required empty public constructor
    }
    /**
     * The values travel in setArguments, so the framework can restore them when it recreates the
     * fragment through the empty constructor.
     */
    public static MyTaskFragment newInstance(String param1, String param2) {
        MyTaskFragment fragment = new MyTaskFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Must run before loadData below: the presenter's constructor calls setPresenter, the only
        // place mPresenter is assigned.
        new MyTaskPresenter(this);//presenter初始化
        View view = inflater.inflate(R.layout.fragment_my_task, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<TaskListBean.DataBean> dataBeanList = new ArrayList<>();
        // Starts on an empty list so the RecyclerView can draw before the reply arrives; showData
        // swaps in the server list.
        baseQuickAdapter = new BaseQuickAdapter<TaskListBean.DataBean,BaseViewHolder>(R.layout.item_task,dataBeanList){
            @Override
            protected void convert(BaseViewHolder helper, final TaskListBean.DataBean item) {
                helper.setText(R.id.tv_taskname, item.getTitle());
                helper.setText(R.id.tv_taskreward, item.getReward());
                int status = item.getStatus();
                final TextView textView = helper.getView(R.id.tv_getReward);
                // Status 1 is claimable, 2 is unfinished and 3 is already claimed. Only status 1
                // activates the button and sends a claim; the other two only show a toast.
                switch (status){
                    case 1:
                        textView.setActivated(true);
                        textView.setText("领取奖励");
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The numeric id is sent as a string task_id. After a successful
                                // claim the presenter reloads the list, so this row is redrawn
                                // from the server's new status.
                                mPresenter.getReward(String.valueOf(item.getId()));
                            }
                        });
                        break;
                    case 2:
                        textView.setActivated(false);
                        textView.setText("未完成");
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.toast("请完成任务后领取");
                            }
                        });
                        break;
                    case 3:
                        textView.setActivated(false);
                        textView.setText("已领取");
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.toast("您已经领取过了");
                            }
                        });
                        break;
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
       mPresenter.loadData();
        return view;
    }
    @Override
    public void setPresenter(MyTaskContract.MyTaskPresenter presenter) {
        this.mPresenter=presenter;
    }
    @Override
    public void showLoadingView(boolean visiable) {
    }

    /**
     * Lets the presenter reach fragment methods such as getToken.
     */
    @Override
    public MyTaskFragment getThis() {
        return this;
    }

    @Override
    public void showData(List<TaskListBean.DataBean> dataBeanList) {
        // setNewData replaces the adapter's whole list and redraws, so each reload shows the
        // latest statuses.
        baseQuickAdapter.setNewData(dataBeanList);
    }


}
