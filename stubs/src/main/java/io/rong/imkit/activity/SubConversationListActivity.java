// Stand-in for RongCloud IMKit's SubConversationListActivity: the screen listing the conversations of the
// types named in its rong:// uri (RongIM.startSubConversationList).
package io.rong.imkit.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.rong.imkit.fragment.ConversationListFragment;

public class SubConversationListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ConversationListFragment fragment = new ConversationListFragment();
            fragment.setUri(getIntent().getData());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
