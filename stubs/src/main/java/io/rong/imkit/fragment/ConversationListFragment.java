// Stand-in for RongCloud IMKit's ConversationListFragment: the connected user's conversations (title and
// last text, latest first), of the types named in its uri (all without one); a tap opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private List<Conversation> conversations = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(),
                        RongIM.getInstance().getConversationTitle(c.getConversationType(), c.getTargetId()));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether a type's parameter is present counts here, not its value. In
            // RongCloud's kit that value decides whether the type is folded into one aggregated
            // entry, so in this stub no type is ever folded.
            if (uri == null || uri.getQueryParameter(type.getName()) != null) types.add(type);
        }
        conversations = RongIMClient.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0]));
        adapter.clear();
        for (Conversation c : conversations) {
            adapter.add(RongIM.getInstance().getConversationTitle(c.getConversationType(), c.getTargetId())
                    + "\n" + ((TextMessage) c.getLatestMessage()).getContent());
        }
    }
}
