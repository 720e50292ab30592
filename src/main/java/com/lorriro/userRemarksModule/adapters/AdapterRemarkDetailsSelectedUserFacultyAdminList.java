/*
 * Lists the users a remark concerns, one row per item, built from the
 * chip_view_reamark_list_faculty_admin layout and showing a name, class text and a Picasso-loaded
 * profile picture. Rows cannot be removed here; tapping a row's content opens that user's profile
 * through AppUtils.openUserProfileIfAllowed. The adapter keeps the list instance it was given.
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
import com.lorriro.model.UserRemarkDetailsModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterRemarkDetailsSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder> {

    private List<UserRemarkDetailsModel.RemarksBean.UsersBean> items;
    private Context context;

    public AdapterRemarkDetailsSelectedUserFacultyAdminList(Context context, List<UserRemarkDetailsModel.RemarksBean.UsersBean> people) {
        this.context = context;
        this.items = people;
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder holder, final int position) {
        holder.txtUserName.setText(items.get(position).getName());
        holder.txtClassName.setText(items.get(position).getClassroom());

        // The picture is scaled to fit within 100 by 100 pixels, with the user drawable as the
        // placeholder; centerInside depends on that resize.
        RequestCreator requestCreator = Picasso.with(context).load(items.get(position).getProfile_pic());
        requestCreator.resize(100, 100);
        requestCreator.placeholder(R.drawable.user);
        requestCreator.centerInside();
        requestCreator.into(holder.imgUser);

        // The user id reaches the profile call as a string built by String.valueOf from whatever
        // getUser_id returns, together with the name.
        holder.content.setOnClickListener(v -> {
            AppUtils.openUserProfileIfAllowed(String.valueOf(items.get(position).getUser_id()), items.get(position).getName());
        });

        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's state; an empty class string hides the text.
        if (items.get(position).getClassroom().isEmpty())
            holder.txtClassName.setVisibility(View.GONE);
        else
            holder.txtClassName.setVisibility(View.VISIBLE);
    }



    @Override
    public SelectedUserViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Rows are inflated against the parent without being attached, so RecyclerView attaches
        // them itself while the parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view_reamark_list_faculty_admin, parent, false);
        return new SelectedUserViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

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

        public SelectedUserViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
