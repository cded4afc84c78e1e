/*
 * Pairs the certification screen's view, which exposes its CertificateFragment through getThis,
 * with a presenter that receives clicks through handerClick.
 */
package com.obvovia.fifdeg.business.userinfo.data.certificate;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

/**
 * 完善认证资料页
 */
public interface CertificateContract {

    interface CertifiUI extends BaseView<CertifiPresenter> {
        CertificateFragment getThis();
    }

    interface CertifiPresenter extends BasePresenter {
        void handerClick(View view);
    }

}
