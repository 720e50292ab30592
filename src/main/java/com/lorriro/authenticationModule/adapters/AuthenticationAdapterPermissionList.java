/*
 * Shows a list of permission entries in a RecyclerView, one inflated row per list item.
 * onCreateViewHolder inflates the row layout and the holder's constructor binds its views through
 * ButterKnife. onBindViewHolder then fills the icon and the two text fields from the entry at that
 * position. The constructor stores the caller's list by reference, so later changes to it need an
 * adapter notification before the rows redraw.
 */
package com.lorriro.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.AuthenticationPermissionModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AuthenticationAdapterPermissionList extends RecyclerView.Adapter<AuthenticationAdapterPermissionList.LikeViewHolder> {

    private Context context;
    /**
     * Backing data: its size is the item count, and each bind reads the entry at the bound
     * position straight from it.
     */
    private List<AuthenticationPermissionModel> permissions;

    public AuthenticationAdapterPermissionList(Context context, List<AuthenticationPermissionModel> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public void onBindViewHolder(LikeViewHolder holder, int position) {

        // The entry's drawable is both the load source and the placeholder, so the row shows that
        // image while Picasso is still loading it.
        RequestCreator requestCreator = Picasso.with(context).load(permissions.get(position).getDrawable());
        requestCreator.placeholder(permissions.get(position).getDrawable());
        // into starts the asynchronous load and sets the result on imgImage; a recycled holder's
        // earlier request for the same view is replaced.
        requestCreator.into(holder.imgImage);

        holder.txtPermissionName.setText(permissions.get(position).getPermissionName());
        holder.txtPermissionDescription.setText(permissions.get(position).getPermissionDescription());

    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_premisssion_adapter, parent, false);
        return new LikeViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    /**
     * Holds the six views of one row, but onBindViewHolder writes only imgImage and the two text
     * views.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgImageBackground)
        CircleImageView imgImageBackground;
        @BindView(R.id.imgImage)
        ImageView imgImage;
        @BindView(R.id.lyt_checked)
        RelativeLayout lytChecked;
        @BindView(R.id.txtPermissionName)
        TextView txtPermissionName;
        @BindView(R.id.txtPermissionDescription)
        TextView txtPermissionDescription;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public LikeViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so it must run before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
