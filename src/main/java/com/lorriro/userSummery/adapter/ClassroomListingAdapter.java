/*
 * Shows classrooms as cards with name, student count and an optional class-teacher line, and
 * reports a tapped card to a caller-supplied listener by classroom id. The constructor keeps the
 * list by reference and keeps the host activity only when it is a UserSummeryFilterActivity.
 * onBindViewHolder asks that activity for the selected list type to decide whether to widen and
 * restyle the card. Errors while binding are caught and printed, so one row's failure does not
 * stop the others from binding.
 */
package com.lorriro.userSummery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.ClassroomListing;
import com.lorriro.userSummery.activity.UserSummeryFilterActivity;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class ClassroomListingAdapter extends RecyclerView.Adapter<ClassroomListingAdapter.ClassroomViewHolder> {

    private Context context;
    private ArrayList<ClassroomListing.DataBean> classrooms;
    private LayoutInflater inflater;
    private ClassroomClickListener listener;
    /**
     * Set only when the activity passed in is a UserSummeryFilterActivity, otherwise it stays
     * null; read on every bind.
     */
    private UserSummeryFilterActivity filterActivity;

    /**
     * The context drives inflation, string resources and the count background; the activity is
     * only type-checked.
     */
    public ClassroomListingAdapter(Context context, Activity activity, ArrayList<ClassroomListing.DataBean> classrooms, ClassroomClickListener listener) {
        this.context = context;
        this.classrooms = classrooms;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (activity instanceof UserSummeryFilterActivity)
            filterActivity = ((UserSummeryFilterActivity) activity);
    }

    @Override
    public ClassroomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.single_classroom_listing_row_item, viewGroup, false);
        return new ClassroomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClassroomViewHolder holder, final int i) {
        try {
            holder.classroomName.setText(classrooms.get(i).getName());
            holder.totalStudents.setText(String.valueOf(classrooms.get(i).getTotal()));
            // With a null or empty teacher the teacher name and divider are hidden.
            if (classrooms.get(i).getClass_teacher() == null || classrooms.get(i).getClass_teacher().isEmpty()) {
                holder.teacherName.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.teacherName.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                // The line reads the classTeacher string, then ": ", then the teacher name, so
                // teacher "X" shows as "<classTeacher text>: X".
                holder.teacherName.setText(context.getResources().getString(R.string.classTeacher).concat(": ").concat(classrooms.get(i).getClass_teacher()));
            }
            // The id is read from the list when the card is tapped, using the position captured at
            // bind time.
            holder.itemView.setOnClickListener(view -> listener.onClassroomClick(classrooms.get(i).getId()));
            // AppUtils picks the round gradient from the row position, so neighbouring rows can
            // get different backgrounds.
            holder.countContainer.setBackground(AppUtils.getRoundGradient(context, i));
            // List type 2 makes the card fill the row width and adds padding and elevation; any
            // other type keeps the layout's own card settings.
            if (filterActivity.getSelectedListType() == 2) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.cardView.setLayoutParams(params);
                holder.cardView.setContentPadding(4, 5, 2, 10);
                holder.cardView.setMaxCardElevation(5);
                holder.cardView.setCardElevation(9);
            }
        } catch (Exception e) {
            // The row keeps whatever was set before the exception.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given at construction on every call.
        return classrooms.size();
    }

    /**
     * Looks up each row view once so binding does not repeat findViewById.
     */
    static class ClassroomViewHolder extends RecyclerView.ViewHolder {
        TextView totalStudents, classroomName, teacherName;
        LinearLayout timeTableLayout, countContainer;
        CardView cardView;
        ImageView arrowIcon;
        View divider;

        ClassroomViewHolder(View view) {
            super(view);
            totalStudents = (TextView) view.findViewById(R.id.txtTotalStudentInClass);
            classroomName = (TextView) view.findViewById(R.id.txtClassRoomName);
            teacherName = (TextView) view.findViewById(R.id.txtClassroomTeacherName);
            timeTableLayout = (LinearLayout) view.findViewById(R.id.linearTimeTableParent);
            countContainer = (LinearLayout) view.findViewById(R.id.countContainer);
            cardView = view.findViewById(R.id.cardViewClassListContainer);
            arrowIcon = view.findViewById(R.id.img_DetailsArrow);
            divider = view.findViewById(R.id.view);
        }
    }

    /**
     * Receives the classroom's own id from getId(), not the adapter position.
     */
    public interface ClassroomClickListener {
        void onClassroomClick(int classID);
    }
}
