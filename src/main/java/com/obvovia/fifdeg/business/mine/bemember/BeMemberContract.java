/*
 * Links the membership screen and its presenter: the presenter pushes rule and package lists to
 * the UI and starts purchases, and reaches the concrete fragment through getThis for its token and
 * activity.
 */
package com.obvovia.fifdeg.business.mine.bemember;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.VipMenuListBean;
import com.obvovia.fifdeg.business.mine.model.VipRuleListBean;

import java.util.List;

public interface BeMemberContract {

    interface BeMemberUI extends BaseView<BeMberPresenter>{

        void showVipRootList(List<VipRuleListBean.DataBean> dataBeans);

        void showVipMenuList(List<VipMenuListBean.DataBean> dataBeans);

        BecomeMemberFragment getThis();
    }

    interface BeMberPresenter extends BasePresenter{

        void loadBaseData();

        void createOrderAndPay(String package_id, String paytype);
    }
}
