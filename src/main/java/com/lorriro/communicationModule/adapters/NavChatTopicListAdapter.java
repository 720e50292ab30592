/*
 * Builds a chat topic list with one row per entry of a string array. Each row inflates the topic
 * item layout. Its holder looks up three text views: a user name, a comment and a start date.
 * onBindViewHolder writes nothing to them, so the strings only set how many rows there are.
 */
package com.lorriro.communicationModule.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

public class NavChatTopicListAdapter extends RecyclerView.Adapter<NavChatTopicListAdapter.NavChatTopicViewHolder> {
    private String[] topics;

    public NavChatTopicListAdapter(String[] topics) {
        this.topics = topics;
    }

    @Override
    public NavChatTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_chat_topic_list_item, parent, false);
        return new NavChatTopicViewHolder(base_view);
    }

    @Override
    public int getItemCount() {
        // The row count is the array length; an empty array gives no rows.
        return topics.length;
    }

    @Override
    public void onBindViewHolder(NavChatTopicViewHolder holder, int position) {

    }

    public class NavChatTopicViewHolder extends RecyclerView.ViewHolder {
        TextView userNameView;
        TextView commentView;
        TextView startDateView;

        public NavChatTopicViewHolder(View root_view) {
            super(root_view);
            // The views are found once per holder and kept as fields for reuse when the row is
            // recycled.
            userNameView = (TextView) root_view.findViewById(R.id.txt_user_name);
            commentView = (TextView) root_view.findViewById(R.id.txt_commnent);
            startDateView = (TextView) root_view.findViewById(R.id.txt_start_on_date);
        }
    }
}
