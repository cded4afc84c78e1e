/*
 * Presenter for the link screen that registers itself on the UI when constructed. sendPost issues
 * a POST through the shared OkHttpManager, using the activity as context.
 */
package com.obvovia.fifdeg.business.home.post.getlinkinfoactivity;

import com.obvovia.fifdeg.utils.OkHttpManager;

import okhttp3.Call;

public class GetLinkInfoPresenter implements GetLinkInfoContract.Presenter
{
    private GetLinkInfoContract.UI mUI;

    public GetLinkInfoPresenter(GetLinkInfoContract.UI ui)
    {
        mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start()
    {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void sendPost() {
        // The activity from getThis feeds getInstance, the body is null, and both callbacks leave
        // the outcome unhandled.
        OkHttpManager.getInstance(mUI.getThis()).post("http://api.app.example/card_new/sel_time", null, new OkHttpManager.ResultCallback() {
            @Override
            public void onError(Call request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

}
