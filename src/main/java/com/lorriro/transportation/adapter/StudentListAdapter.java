/*
 * Shows a paged list of transport students, with a loading row appended while more pages are
 * expected. addAll inserts rows one at a time. addLoadingFooter appends a blank bean and sets
 * loadingAdded, so the last position reports view type 1, and removeLoadingFooter clears the flag
 * and drops that row. onCreateViewHolder picks a holder class by view type, and onBindViewHolder
 * sends each holder to its own bind method. Student rows offer a call icon through
 * OnStudentCallListener and open UserProfileActivity when tapped.
 */
package com.lorriro.transportation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorriro.model.TransportationStudentModel;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed to the base ViewHolder because student rows and the loading row use unrelated holder
 * classes.
 */
public class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TransportationStudentModel.DataBean> students;
    private OnStudentCallListener listener;
    /**
     * True only while the last row is the loading footer. getItemViewType and removeLoadingFooter
     * depend on it.
     */
    private boolean loadingAdded = false;

    public StudentListAdapter(ArrayList<TransportationStudentModel.DataBean> students, OnStudentCallListener listener) {
        this.students = students;
        this.listener = listener;
    }

    public interface OnStudentCallListener {
        void onCallClick(int position);
    }

    public void addItem(TransportationStudentModel.DataBean item) {
        students.add(item);
        // Only the new last position is announced, so existing rows are not rebound.
        notifyItemInserted(students.size() - 1);
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 20 students plus the footer give size 21, so only position 20 is type 1.
        return (position == students.size() - 1 && loadingAdded) ? 1 : 0;
    }

    public void addAll(List<TransportationStudentModel.DataBean> moveResults) {
        for (TransportationStudentModel.DataBean result : moveResults) {
            addItem(result);
        }
    }

    public void addLoadingFooter() {
        loadingAdded = true;
        // The footer is an empty bean, so it never reaches StudentViewHolder.bind.
        addItem(new TransportationStudentModel.DataBean());
    }

    public TransportationStudentModel.DataBean getItem(int position) {
        // debug text is built but never logged
        String tag = com.facebook.GraphRequest.TAG;
        String message = "getItem: position >> " + position;
        return students.get(position);
    }

    /**
     * Call only while a footer is present, since this removes whatever row is last. The flag is
     * cleared first so the new last row is typed as a student again.
     */
    public void removeLoadingFooter() {

        loadingAdded = false;

        int position = students.size() - 1;
        String positionTag = com.facebook.GraphRequest.TAG;
        String positionMessage = "removeLoadingFooter: positon >> " + position;
        String sizeTag = com.facebook.GraphRequest.TAG;
        String sizeMessage = "removeLoadingFooter: sms array list >> " + students.size();
        TransportationStudentModel.DataBean item = getItem(position);

        // The footer bean is never null, so it is removed and only its position is announced.
        if (item != null) {
            students.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, which onCreateViewHolder chose from getItemViewType,
        // instead of asking for the type again.
        if (holder instanceof StudentViewHolder) {
            ((StudentViewHolder) holder).bind(position);
        } else {
            ((LoadingViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_list, parent, false);
                return new StudentViewHolder(view);

            // Any view type other than 0 gets the progress layout.
            default:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_view, parent, false);
                return new StudentListAdapter.LoadingViewHolder(loadingView);
        }
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, classView, routeView, waypointView;
        private CircleImageView photoView;
        private ImageView callIcon;
        private LinearLayout layout;

        public StudentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtStudentName);
            photoView = itemView.findViewById(R.id.cvStudentPic);
            classView = itemView.findViewById(R.id.txtStudentClass);
            routeView = itemView.findViewById(R.id.txtRouteName);
            callIcon = itemView.findViewById(R.id.txtCall);
            waypointView = itemView.findViewById(R.id.txtWayPoint);
            layout = itemView.findViewById(R.id.lytUser);
        }

        public void bind(int position) {
            // The bean is read once and captured by the profile click listener, so a tap opens the
            // student bound here.
            TransportationStudentModel.DataBean student = students.get(position);
            nameView.setText(student.getPassenger_name());
            classView.setText(student.getClassroom_name());
            waypointView.setText(student.getWaypoint_name());
            routeView.setText(student.getRoute_name());

            // An empty or missing number hides the call icon. Otherwise it is shown again, since
            // holders are recycled.
            if (students.get(position).getMobile_number() == null || students.get(position).getMobile_number().equals("")) {
                callIcon.setVisibility(View.GONE);
            } else {
                callIcon.setVisibility(View.VISIBLE);
                callIcon.setOnClickListener(view -> listener.onCallClick(position));
            }

            // Glide shows R.drawable.user while loading, and override(50, 50) requests a 50x50
            // pixel image.
            Glide.with(itemView)
                    .load(student.getPassenger_image())
                    .placeholder(R.drawable.user)
                    .apply(new RequestOptions().override(50, 50))
                    .into(photoView);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends name and id as String extras. The "" + prefix turns a null value into
                    // the text "null".
                    Intent intent = new Intent(layout.getContext(), UserProfileActivity.class);
                    intent.putExtra("STUDENT_NAME", "" + student.getPassenger_name());
                    intent.putExtra("STUDENT_ID", "" + student.getPassenger_id());
                    intent.putExtra("OPEN_AS_A_PARENT", "1");
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Java runs field initializers after super(itemView), so itemView is already set for this
         * lookup.
         */
        public ProgressBar progressBar = itemView.findViewById(R.id.progressbar);
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The loading row has no per-position data, and it shows as the layout inflated it.
         */
        public void bind(int position){

        }
    }
}
