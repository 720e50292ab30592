/*
 * Shows user search results as RecyclerView rows with a name, role, profile picture and optional
 * GR/class, unique id and mobile lines. A tapped row opens UserProfileActivity for that user.
 * onBindViewHolder reads one DataBean and sets each optional line's visibility in both branches,
 * so a recycled row never keeps a previous user's line. The list given to the constructor is used
 * as it is, and a null list counts as empty.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.SearchUserProfile;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SearchItemListAdapter extends RecyclerView.Adapter<SearchItemListAdapter.SearchItemViewHolder> {

    private List<SearchUserProfile.DataBean> items;
    private Context context;

    public SearchItemListAdapter(Context context, List<SearchUserProfile.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new SearchItemViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final SearchItemViewHolder holder, int position) {

        final SearchUserProfile.DataBean dataBean = items.get(position);

        holder.txtSearchItem.setText(dataBean.getName());

        // The GR/class line is shown only for role id 3. Its text below is still set for every
        // row, hidden or not.
        if (dataBean.getRole_id() == 3) {
            holder.txtGrNumber.setVisibility(View.VISIBLE);
        } else {
            holder.txtGrNumber.setVisibility(View.GONE);
        }

        // Builds HTML with black labels around the GR number and the classroom. For example, GR
        // number 12 and classroom 5A read roughly as "GR No : 12 | Class : 5A".
        holder.txtGrNumber.setText(
                Html.fromHtml("<font color='#000000'>GR No : </font> " + dataBean.getGr_no() + " " +
                        Html.fromHtml("<font color='#000000'> | </font>") +
                        " <font color='#000000'>Class : </font> " + dataBean.getClassroom())
        );

        // The unique id line appears only when the id is non-empty, prefixed with the fixed
        // English label "Unique Id : ".
        if (!items.get(position).getUnique_id().isEmpty() && !(items.get(position).getUnique_id().length() == 0)) {
            holder.txtUniqueNumber.setVisibility(View.VISIBLE);
            holder.txtUniqueNumber.setText("Unique Id : " + items.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setVisibility(View.GONE);
        }

        // The label is prepended only after the checks below, so a missing, empty or "n/a"
        // mobile value hides the number row.
        String mobileNumber = dataBean.getMobile();

        if (mobileNumber == null || mobileNumber.isEmpty() || mobileNumber.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
        } else {
            // The localized label and the number are joined by one space. txtMobileNo stays hidden
            // in both branches.
            holder.txtMobileNumber.setText(context.getResources().getString(R.string.mobile_number_) + " " + mobileNumber);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.GONE);
        }

        holder.txtRoleName.setText(String.valueOf(dataBean.getRole_name()));

        // Picasso shows ic_user_class while the image loads and keeps it if the load fails. The
        // error and placeholder settings are applied to the same creator before into() starts the
        // request.
        RequestCreator requestCreator = Picasso.with(context).load(dataBean.getProfile_pic());
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);

        // The lambda captures this row's DataBean and sends it under the "STUDENT MODEL" key, so
        // the bean type must be storable as an Intent extra.
        holder.rowView.setOnClickListener(view -> {

            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("STUDENT MODEL", dataBean);
            context.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items != null ? items.size() : 0;

    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        View rowView;
        @BindView(R.id.txtSearchItem)
        TextView txtSearchItem;
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtGrNumber)
        TextView txtGrNumber;
        @BindView(R.id.txtMobileNumber)
        TextView txtMobileNumber;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtUniqueNumber)
        TextView txtUniqueNumber;

        @BindView(R.id.imgCall)
        ImageView imgCall;

        @BindView(R.id.ll_CallFunction)
        LinearLayout ll_CallFunction;

        public SearchItemViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            // The whole row view is kept as the click target for opening the profile.
            this.rowView = rowView;
        }
    }
}
