/*
 * Lets the user type a URL, preview it in a link panel and hand it back to the calling screen.
 * Tapping preview trims the typed text, stores it in linkStr, shows it in a label and makes the
 * link panel visible. The right title button returns linkStr as a result, and the left button just
 * closes the screen.
 */
package com.obvovia.fifdeg.business.home.post.getlinkinfoactivity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityGetlinkinfoBinding;
import com.obvovia.fifdeg.databinding.ActivityPostBinding;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;

public class GetLinkInfoActivity extends BaseActivity implements
        GetLinkInfoContract.UI
{
    private ActivityGetlinkinfoBinding activityGetlinkinfoBinding;
    private EmojiPopup emojiPopup;
    private ArrayList<String> globalList = new ArrayList<>();
    private GetLinkInfoContract.Presenter mPresenter;
    private ActivityPostBinding postBinding;
    /**
     * Set only by the preview tap, so it stays null until the first tap; pressing the right title
     * button before that returns a null "linkStr" extra.
     */
    private String linkStr;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityGetlinkinfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_getlinkinfo);
        activityGetlinkinfoBinding.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 linkStr = activityGetlinkinfoBinding.etShareURL.getText().toString().trim();
                 activityGetlinkinfoBinding.tvLink.setText(linkStr);
                activityGetlinkinfoBinding.llLinkInfo.setVisibility(View.VISIBLE);

            }
        });
        activityGetlinkinfoBinding.cusNewTitleView.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                // No result is set here, so the caller receives the default canceled result and no
                // link.
                finish();
            }

            @Override
            public void onRightClick(View v) {
               // The caller must check result code 300 and read the "linkStr" extra to get the
               // URL.
               setResult(300,new Intent().putExtra("linkStr",linkStr));
               finish();
            }
        });
    }


    @Override
    public void setPresenter(GetLinkInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public GetLinkInfoActivity getThis() {
        return this;
    }
}
