/*
 * Shows a list of chosen users as rows built from the chip_view layout, each with a name, class
 * text, a round profile picture and a delete button. The adapter keeps the caller's list object
 * rather than a copy, so deleting a row also removes that user from the caller's list. Tapping a
 * row's content opens that user's profile through AppUtils.openUserProfileIfAllowed.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.SearchUserProfile;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterAddRemarkSelectedUserList extends RecyclerView.Adapter<AdapterAddRemarkSelectedUserList.SelectedUserViewHolder> {

    /**
     * The same list instance handed to the constructor; getItemCount reads its size directly, so
     * changes made elsewhere appear only after a notify call.
     */
    private List<SearchUserProfile.DataBean> items;
    private Context context;

    public AdapterAddRemarkSelectedUserList(Context context, List<SearchUserProfile.DataBean> people) {
        this.context = context;
        this.items = people;
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder holder, final int position) {
        holder.txtUserName.setText(items.get(position).getName());
        holder.txtClassName.setText(items.get(position).getClassroom());

        // Picasso scales the picture to fit within 100 by 100 pixels and shows the user drawable
        // until it arrives; centerInside depends on that resize.
        RequestCreator requestCreator = Picasso.with(context).load(items.get(position).getProfile_pic());
        requestCreator.resize(100, 100);
        requestCreator.placeholder(R.drawable.user);
        requestCreator.centerInside();
        requestCreator.into(holder.imgUser);

        holder.btnDeleteSelectedUser.setOnClickListener(view -> {
            // Reads the holder's current position at click time rather than the bound position,
            // because earlier deletions shift the rows. NO_POSITION or an index past the end ends
            // the click with no change.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION || current >= items.size()) return;
            // Removal matches the element through equals, so it takes out the first entry in the
            // list that equals the clicked one.
            items.remove(items.get(current));
            // rebind everything so the remaining chips get their new positions
            notifyDataSetChanged();
        });

        holder.content.setOnClickListener(v -> {
            AppUtils.openUserProfileIfAllowed(String.valueOf(items.get(position).getUser_id()), items.get(position).getName());
        });

        // Both branches set visibility because a recycled holder keeps the previous row's state;
        // an empty class string hides the text.
        if (items.get(position).getClassroom().isEmpty())
            holder.txtClassName.setVisibility(View.GONE);
        else
            holder.txtClassName.setVisibility(View.VISIBLE);
    }



    @Override
    public SelectedUserViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view, parent, false);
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
        @BindView(R.id.btnDeleteSelectedUser)
        ImageButton btnDeleteSelectedUser;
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
