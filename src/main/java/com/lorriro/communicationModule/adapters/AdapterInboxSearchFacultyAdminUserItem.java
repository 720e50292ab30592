/*
 * Lists faculty and admin users from a search as rows showing picture, name, child name and class.
 * The list passed to the constructor is kept by reference, and getItemCount and onBindViewHolder
 * both read it by position. A caller that changes the list must therefore notify the adapter
 * itself. Each holder binds its views through ButterKnife once and is refilled by onBindViewHolder
 * for each position.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model2.InboxUserGroups;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Adapter for the search result for the Faculty and Admin.
 */

public class AdapterInboxSearchFacultyAdminUserItem extends RecyclerView.Adapter<AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder> {

    /**
     * Not null-checked; getItemCount calls size on it directly.
     */
    private List<InboxUserGroups.InboxUser> users;
    private Context context;

    public AdapterInboxSearchFacultyAdminUserItem(Context context, List<InboxUserGroups.InboxUser> users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FacultyAdminUserViewHolder holder, int position) {

        // Picasso shows the generic user drawable until the picture loads; no error drawable is
        // set.
        RequestCreator requestCreator = Picasso.with(context).load(users.get(position).getProfilePic());
        requestCreator.placeholder(R.drawable.user);
        requestCreator.into(holder.imgUserImage);

        holder.txtUserName.setText(users.get(position).getUserName());
        // The child line is the localized prefix text, one space, then the child name.
        holder.txtChildName.setText(context.getResources().getString(R.string.child_) + " " + users.get(position).getChildName());


        holder.txtClassName.setText(users.get(position).getClassName());

    }

    @Override
    public FacultyAdminUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout parameters but not attached, so RecyclerView can
        // add it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inbox_faculty_admin_user_item, viewGroup, false);
        return new FacultyAdminUserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class FacultyAdminUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgUserImage)
        CircleImageView imgUserImage;
        @BindView(R.id.rlUserImageContainer)
        RelativeLayout rlUserImageContainer;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtChildName)
        TextView txtChildName;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;

        public FacultyAdminUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
