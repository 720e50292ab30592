/*
 * Lists subject teachers with name, photo, unique id, phone number and the subjects they teach. A
 * tap on the row opens the user's profile, and a tap on the call icon opens a dialog that offers
 * to dial. The views reach CustomViewHolder through ButterKnife. setSubjectTeachers swaps the list
 * and redraws every row. Placing a call needs CALL_PHONE; when it is not granted, the dialog only
 * requests it and the user has to tap again.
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
import android.widget.HorizontalScrollView;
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
import java.util.Arrays;
import java.util.List;

public class CustomUserDetailsSubjectTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder> {

    /**
     * Must be an Activity when the call dialog runs, because the permission request casts it.
     */
    private Context context;
    private ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeachers;

    public CustomUserDetailsSubjectTeacherAdapter(Context context, ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeachers) {
        this.context = context;
        this.subjectTeachers = subjectTeachers;
        LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return subjectTeachers.size();
    }

    @Override
    public void onBindViewHolder(CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder holder, int i) {
        holder.txtSearchItem.setText(subjectTeachers.get(i).getUser());
        // The shared search_item_layout also has GR number and role fields, which are hidden for
        // teachers.
        holder.txtGrNumber.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);
        String mobile = subjectTeachers.get(i).getMobile();
        // An empty number or "n/a" in any letter case, such as "N/A", hides all four phone views.
        if (mobile.isEmpty() || mobile.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        } else {
            holder.txtMobileNumber.setText(mobile);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);
        }

        // Captures this row's mobile string for the dialog.
        holder.imgCall.setOnClickListener(v -> {
            showCallDialog(mobile);
        });

        // An empty unique id shows as "Unique Id : - ".
        if (subjectTeachers.get(i).getUnique_id().isEmpty() || subjectTeachers.get(i).getUnique_id().length() == 0) {
            holder.txtUniqueNumber.setText("Unique Id : " + "- ");
        } else {
            holder.txtUniqueNumber.setText("Unique Id : " + subjectTeachers.get(i).getUnique_id());
        }
        // Picasso fits and centre-crops the photo into the circular view, and shows ic_user_class
        // both while loading and if the load fails.
        RequestCreator requestCreator = Picasso
                .with(context)
                .load(subjectTeachers.get(i).getProfile_pic());
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);
        // Opens the profile with the numeric user id passed as a string, plus the display name.
        holder.rootView.setOnClickListener(view -> AppUtils.openUserProfile(String.valueOf(subjectTeachers.get(i)
                .getUser_id()), subjectTeachers.get(i).getUser()));
        if (subjectTeachers.get(i).getSubjects().isEmpty()) {
            holder.llClassContainer.setVisibility(View.GONE);
        } else {
            holder.llClassContainer.setVisibility(View.VISIBLE);
            // A recycled holder still carries the previous row's chips, so they are cleared before
            // new ones are added.
            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }
            // Subjects come as one comma-separated string; each gets its own chip
            List<String> subjects = Arrays.asList(subjectTeachers.get(i).getSubjects().split("\\s*,\\s*"));
            // The split regex also trims spaces, so "Maths , Science,Art" gives three chips:
            // Maths, Science and Art.
            for (int j = 0; j < subjects.size(); j++) {
                // Inflated with no parent, so the wrap-content size and the 5px right margin are
                // set in code on the inner TextView.
                View view = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView textView = view.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(subjects.get(j));
                textView.setLayoutParams(params);
                holder.llClassContainer.addView(view);
            }
        }
    }

    /**
     * Asks before calling; only the positive button can place the call.
     */
    private void showCallDialog(String mobile) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.call);
        alertDialogBuilder.setMessage("Do you want to call?");
        alertDialogBuilder.setPositiveButton(context.getString(R.string.call), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int id) {
                // Without the permission, the code asks for it with request code 29 and closes the
                // dialog without calling.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 29);
                    dialog.dismiss();
                    return;
                }
                // ACTION_CALL dials at once rather than opening the dialer, which is why the
                // permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mobile));
                context.startActivity(callIntent);
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is not used here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder(v);
    }

    /**
     * Replaces the list reference and redraws all rows, since no finer change is reported.
     */
    public void setSubjectTeachers(ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeachers) {
        this.subjectTeachers = subjectTeachers;
        notifyDataSetChanged();
    }

    /**
     * The fields are not private so that the binding class can assign and clear them.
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
        @BindView(R.id.llClassContainer)
        LinearLayout llClassContainer;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;
        @BindView(R.id.imgCall)
        ImageView imgCall;
        @BindView(R.id.ll_CallFunction)
        LinearLayout llCallFunction;
        /**
         * Kept for the row click; ButterKnife does not bind it.
         */
        View rootView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView before rootView is stored.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

}
