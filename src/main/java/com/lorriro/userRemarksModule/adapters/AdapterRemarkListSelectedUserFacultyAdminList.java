/*
 * Shows the users attached to one remark as chips inside a remark card, each with name, class and
 * a round profile picture. The parent adapter creates one instance per bound card and passes that
 * remark's user list, which this adapter reads by position. Tapping a chip hands the user's id, as
 * a string, and their name to AppUtils.openUserProfileIfAllowed.
 */
package com.lorriro.userRemarksModule.adapters;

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

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.RemarkListFacultyAdminModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterRemarkListSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder> {

    private Context context;
    private List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> users;

    public AdapterRemarkListSelectedUserFacultyAdminList(Context context, List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder holder, int position) {
        holder.txtUserName.setText(users.get(position).getName());
        holder.txtClassName.setText(users.get(position).getClassroom());

        // Picasso loads the picture asynchronously. The user drawable shows until it arrives, and
        // the image is scaled to fit inside 100 by 100 while keeping its aspect ratio.
        RequestCreator load = Picasso.with(context).load(users.get(position).getProfile_pic());
        load.resize(100, 100);
        load.placeholder(R.drawable.user);
        load.centerInside();
        load.into(holder.imgUser);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openUserProfileIfAllowed(String.valueOf(users.get(position).getUser_id()), users.get(position).getName());
            }
        });

        // An empty classroom hides the class line. The other branch restores it for recycled
        // chips.
        if (users.get(position).getClassroom().isEmpty()) {
            holder.txtClassName.setVisibility(View.GONE);
        } else {
            holder.txtClassName.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds each chip itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view_reamark_list_faculty_admin, parent, false);
        return new SelectedUserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * ButterKnife.bind fills these fields from chip_view_reamark_list_faculty_admin, and it fails
     * at holder creation if any of the five ids is missing.
     */
    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUser)
        CircleImageView imgUser;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.container)
        RelativeLayout container;
        View rootView;

        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
