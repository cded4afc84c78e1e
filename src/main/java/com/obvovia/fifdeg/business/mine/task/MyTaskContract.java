/*
 * Defines the two sides of the task screen: the presenter loads tasks and claims rewards, and the
 * UI exposes its fragment and shows the task list.
 */
package com.obvovia.fifdeg.business.mine.task;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.TaskListBean;

import java.util.List;

public interface MyTaskContract {
    interface MyTaskPresenter extends BasePresenter {
        void loadData();
        void getReward(String id);
    }

    interface MyTaskUI extends BaseView<MyTaskPresenter>{
        MyTaskFragment getThis();
        void showData(List<TaskListBean.DataBean> dataBeanList);
    }
}
