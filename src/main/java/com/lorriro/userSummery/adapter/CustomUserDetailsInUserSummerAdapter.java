/*
 * Fills a RecyclerView with members, one search_item_layout row each, showing name, GR number,
 * unique id, roll number, mobile number and photo. Each optional line is hidden when its value is
 * empty. onBindViewHolder reads the member at the row's position and sets text and visibility for
 * each view. It wires a call icon that opens a confirm-then-dial dialog and a row tap that opens
 * the member's profile. setMemberList replaces the backing list and redraws every row. Every bound
 * holder is marked non-recyclable.
 */
package com.lorriro.userSummery.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.UserSummeryDetailsScreen;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CustomUserDetailsInUserSummerAdapter extends RecyclerView.Adapter<CustomUserDetailsInUserSummerAdapter.CustomViewHolder> {

    private Context context;
    /**
     * Kept by reference, as given to the constructor or setMemberList. Its size is the row count.
     */
    private List<UserSummeryDetailsScreen.DataBean.MemberBean> memberList;

    public CustomUserDetailsInUserSummerAdapter(Context context,
                                                ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> memberList) {
        this.context = context;
        this.memberList = memberList;
        LayoutInflater.from(context);
    }

    /**
     * Confirm dialog for calling phone. If CALL_PHONE is not granted when Call is tapped, it
     * requests the permission with code 29 from the context cast to Activity and returns without
     * calling. If the permission is already granted, it starts ACTION_CALL on a "tel:" URI right
     * away.
     */
    private void showCallDialog(final String phone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.call);
        dialog.setMessage("Do you want to call?");
        dialog.setPositiveButton(context.getString(R.string.call), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A context that is not an Activity would make the cast in the request below
                // throw.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 29);
                    dialog.dismiss();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog callDialog = dialog.create();
        callDialog.show();
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // The member is read once here, though later steps look it up again by position; both give
        // the same entry during one bind.
        UserSummeryDetailsScreen.DataBean.MemberBean memberBean = memberList.get(position);
        holder.txtSearchItem.setText(memberBean.getUser());

        holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> "
                + memberBean.getGr_no() + " " + Html.fromHtml("<font color='#000000'> | </font>")
                + " <font color='#000000'>Role Name : </font> " + memberBean.getRole_name()));
        // Html.fromHtml renders the "GR No : " label in black ahead of the plain number, for
        // example "GR No : 1024".
        holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> " + memberBean.getGr_no()));

        // An empty unique id hides the line entirely, whereas the class-teacher adapter shows a
        // dash. getUnique_id must not be null, or isEmpty throws.
        if (!memberList.get(position).getUnique_id().isEmpty() && memberList.get(position).getUnique_id().length() != 0) {
            holder.txtUniqueNumber.setVisibility(View.VISIBLE);
            holder.txtUniqueNumber.setText("Unique Id : " + memberList.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setVisibility(View.GONE);
        }

        final String mobile = memberBean.getMobile();
        // Only an empty value or "n/a" in any case hides the number, its label, the call icon and
        // its container. getMobile must not return null.
        if (!mobile.isEmpty() && !mobile.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setText(mobile);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);
        } else {
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        }

        // The roll number label and value are shown or hidden together. An empty value, such as
        // for a member without a roll number, hides both.
        if (!memberList.get(position).getRoll_no().isEmpty() && memberList.get(position).getRoll_no().length() != 0) {
            holder.txRollNo.setVisibility(View.VISIBLE);
            holder.txtRollNumber.setVisibility(View.VISIBLE);
            holder.txtRollNumber.setText(memberList.get(position).getRoll_no());
        } else {
            holder.txRollNo.setVisibility(View.GONE);
            holder.txtRollNumber.setVisibility(View.GONE);
        }

        // The role name view is always hidden in this list.
        holder.txtRoleName.setVisibility(View.GONE);
        RequestCreator requestCreator = Picasso.with(context).load(memberBean.getProfile_pic());
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);
        holder.rootView.setOnClickListener(view -> {
            AppUtils.openUserProfile(String.valueOf(memberList.get(position).getUser_id()), memberList.get(position).getUser()
            );
        });
        // This captures the mobile string read at bind time, so the dialog dials the number that
        // was shown.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialog(mobile);
            }
        });

        // GR visibility is decided after its text is set. An empty GR number hides the whole line,
        // including its label.
        if (!memberList.get(position).getGr_no().isEmpty() && memberList.get(position).getGr_no().length() != 0) {
            holder.txtGrNumber.setVisibility(View.VISIBLE);
        } else {
            holder.txtGrNumber.setVisibility(View.GONE);
        }
        // RecyclerView will not reuse this holder for another position once it scrolls away, so
        // new rows get freshly created holders.
        holder.setIsRecyclable(false);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_layout, viewGroup, false);
        return new CustomViewHolder(view);
    }

    /**
     * This swaps the list reference and rebinds every visible row. The rows already have handlers
     * that look up members by position, so they read from the new list.
     */
    public void setMemberList(List<UserSummeryDetailsScreen.DataBean.MemberBean> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    /**
     * Holder for one member row. ButterKnife fills the annotated fields in the constructor, and
     * rootView keeps the row root for the profile click listener.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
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
        LinearLayout llCallFunction;
        @BindView(R.id.txtRollNumber)
        TextView txtRollNumber;
        @BindView(R.id.txRollNo)
        TextView txRollNo;

        View rootView;

        public CustomViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            rootView = root;
        }
    }
}
