/*
 * Fills a RecyclerView with class teachers, one search_item_layout row each, showing name, unique
 * id, photo and, when a usable mobile number exists, a call button. onCreateViewHolder inflates a
 * row, and the holder binds its views through ButterKnife. onBindViewHolder fills those views from
 * the list entry at the row's position and attaches the click handlers. Tapping the call icon
 * opens a confirmation dialog that either asks for the CALL_PHONE permission or places the call.
 * Tapping the row opens the user's profile. setClassTeacherList swaps the backing list and redraws
 * every row.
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

public class CustomUserDetailsClassTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsClassTeacherAdapter.CustomViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, not copied. Item count and binding read it directly, so any
     * change to it needs a notify call, which setClassTeacherList makes.
     */
    private List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classTeacherList;

    public CustomUserDetailsClassTeacherAdapter(Context context,
                                                ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classTeacherList) {
        this.context = context;
        this.classTeacherList = classTeacherList;
        LayoutInflater.from(context);
    }

    /**
     * Asks the user to confirm before dialling phone. The permission check happens only when Call
     * is tapped, not before the dialog opens.
     */
    private void showCallDialog(final String phone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.call);
        dialog.setMessage("Do you want to call?");
        dialog.setPositiveButton(context.getString(R.string.call), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without CALL_PHONE, this requests it with request code 29 and closes the dialog
                // without calling, so the user has to tap the call icon again after granting. The
                // cast means the adapter must have been built with an Activity context, or the
                // cast throws.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 29);
                    dialog.dismiss();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Builds a tel: URI, for example "tel:9876543210" for that number. ACTION_CALL
                // dials straight away, with no dialer confirmation screen.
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
        return classTeacherList.size();
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.txtSearchItem.setText(classTeacherList.get(position).getUser());
        holder.txtGrNumber.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);
        final String mobile = classTeacherList.get(position).getMobile();
        // getMobile must not return null, or isEmpty throws. An empty value or "n/a" in any case
        // (such as "N/A") hides the number, its label, the call icon and its container; any other
        // value shows them. Both branches set every visibility because reused rows keep the
        // previous row's state.
        if (!mobile.isEmpty() && !mobile.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setText(mobile);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);
        } else {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is hidden; a hidden view receives no taps,
        // so nothing fires.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialog(mobile);
            }
        });

        // Both conditions test for an empty id; an empty id shows "Unique Id : - " instead of
        // hiding the line.
        if (!classTeacherList.get(position).getUnique_id().isEmpty() && classTeacherList.get(position).getUnique_id().length() != 0) {
            holder.txtUniqueNumber.setText("Unique Id : " + classTeacherList.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setText("Unique Id : - ");
        }

        // Picasso loads the profile picture scaled to fill the circular view and cropped to its
        // centre. ic_user_class shows while it loads and if the load fails.
        RequestCreator requestCreator = Picasso.with(context).load(classTeacherList.get(position).getProfile_pic());
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);
        // The bind-time position is captured, and the list is read again when the row is tapped.
        // The profile gets the user id as a string plus the display name.
        holder.rootView.setOnClickListener(view -> {
            AppUtils.openUserProfile(String.valueOf(classTeacherList.get(position).getUser_id()), classTeacherList.get(position).getUser());
        });
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent for layout params but not attached to it, as
        // RecyclerView requires.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_layout, viewGroup, false);
        return new CustomViewHolder(view);
    }

    public void setClassTeacherList(List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classTeacherList) {
        this.classTeacherList = classTeacherList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the generated
     * ViewBinding class, and rootView keeps the row itself for the row click listener.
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
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtUniqueNumber)
        TextView txtUniqueNumber;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;
        @BindView(R.id.imgCall)
        ImageView imgCall;
        @BindView(R.id.ll_CallFunction)
        LinearLayout llCallFunction;
        View rootView;

        public CustomViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            rootView = root;
        }
    }
}
