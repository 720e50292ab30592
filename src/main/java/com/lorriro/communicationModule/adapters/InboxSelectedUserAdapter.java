/*
 * Shows the selected users from a list as rows, each with a name, a profile image and a remove
 * icon. onBindViewHolder hands the list item to the holder's bind. That method fills the row and
 * wires the remove icon. A tap calls back to whoever registered with setOnUserRemoveListener. The
 * list itself is only read here, never changed.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.SearchUserResultInChatModule;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class InboxSelectedUserAdapter extends RecyclerView.Adapter<InboxSelectedUserAdapter.InboxSelectUserViewHolder> {

    private ArrayList<SearchUserResultInChatModule.DataBean> users;
    private Context context;

    public InboxSelectedUserAdapter(Context context, ArrayList<SearchUserResultInChatModule.DataBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(InboxSelectUserViewHolder holder, int position) {
        // Binding is delegated so the click handler can capture this row's user object.
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public InboxSelectUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View base_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_user_remark_list_users, null, false);

        return new InboxSelectUserViewHolder(base_view);
    }

    public class InboxSelectUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.imgUserImage)
        ImageView imgUserImage;

        @BindView(R.id.ivRemove)
        ImageView ivRemove;

        public InboxSelectUserViewHolder(View root_view) {
            super(root_view);
            ButterKnife.bind(this, root_view);
        }

        public void bind(final SearchUserResultInChatModule.DataBean user) {
            txtUserName.setText(user.getName());
            // Picasso loads the profile_pic URL, showing the user icon before loading and when it
            // fails.
            RequestCreator requestCreator = Picasso.with(context).load(user.getProfile_pic());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(imgUserImage);
            // The remove icon is made visible on every bind, whatever state the reused row was in.
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user captured at bind time is passed, so the callback gets the row's own
                    // data object and not a position.
                    listener.onUserRemoved(user);
                }
            });

        }
    }
    /**
     * One listener serves all rows; it is read at click time, so setting it after binding still
     * takes effect.
     */
    private OnUserRemoveListener listener;

    public void setOnUserRemoveListener(OnUserRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnUserRemoveListener {
        void onUserRemoved(SearchUserResultInChatModule.DataBean user);
    }
}
