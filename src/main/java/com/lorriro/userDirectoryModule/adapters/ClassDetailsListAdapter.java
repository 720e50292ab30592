/*
 * Lists the classes in a user profile, one card per class with its name and roll number, and opens
 * a summary screen when a card is tapped. Permission is checked through the activity at tap time.
 * With value 1, the tap starts UserSummeryDetailsActivity with the class id, list type, department
 * name and a flag saying it was opened from the user details screen. Any other value shows an
 * access-denied alert. The activity, context and list are held by reference.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.UserProfile;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.lorriro.userSummery.activity.UserSummeryDetailsActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class ClassDetailsListAdapter extends RecyclerView.Adapter<ClassDetailsListAdapter.ClassDetailViewHolder> {

    private List<UserProfile.ClassDetailsBean> classList;
    private Context context;
    /**
     * Asked for the access permission on each tap, not at bind time, so the value current at the
     * tap decides what happens.
     */
    private UserProfileActivity activity;

    public ClassDetailsListAdapter(UserProfileActivity activity, Context context, List<UserProfile.ClassDetailsBean> classList) {
        this.context = context;
        this.classList = classList;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ClassDetailViewHolder holder, int position) {
        // Declared final so the click lambda can capture this row's bean. Each bind sets a new
        // listener, so a recycled card opens the class it now shows.
        final UserProfile.ClassDetailsBean classDetailsBean = classList.get(position);
        holder.txtClassName.setText(classDetailsBean.getClass_name());
        holder.txtRollNo.setText("RollNo : " + classDetailsBean.getRoll_no());
        holder.cardViewContainer.setOnClickListener(view -> {
            if (activity.getAccessPermission() == 1) {
                Intent intent = new Intent(context, UserSummeryDetailsActivity.class);
                // Extras are sent as strings. Concatenating with an empty string turns the id into
                // text and a null department name into the text "null".
                intent.putExtra("id", "" + classDetailsBean.getClass_id());
                intent.putExtra("listType", "1");
                intent.putExtra("departmentName", "" + classDetailsBean.getDepartment_name());
                intent.putExtra("isOpenFromUserDetailsScreen", true);
                context.startActivity(intent);
            }else {
                // Any permission value other than 1, such as 0, ends here.
                AppUtils.showAlertDialog(context, context.getString(R.string.alert),context.getString(R.string.accessDeniedCallDetails));
            }
        });
    }

    @Override
    public ClassDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_class_details, parent, false);
        return new ClassDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    public class ClassDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtRollNo)
        TextView txtRollNo;
        @BindView(R.id.cardViewContainer)
        CardView cardViewContainer;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        public ClassDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow is shown on every holder when it is built, since every card responds to
            // taps.
            imgArrow.setVisibility(View.VISIBLE);
        }
    }
}
