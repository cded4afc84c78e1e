package com.obvovia.fifdeg.business.cart.rongyun;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;

/**
 * The conversation screen RongIM opens (uri rong://<package>/conversation/<type>?targetId=..&title=..):
 * the title and ConversationFragmentEx.
 */
public class ConversationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tl_conversation);
        toolbar.setTitle(getIntent().getData().getQueryParameter("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_conversation, new ConversationFragmentEx()).commit();
        }
    }
}
