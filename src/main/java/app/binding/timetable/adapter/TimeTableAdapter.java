package app.binding.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.TimeTableData;
import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * The timetable of the chosen day: one row per lecture with its time, subject, faculty and class.
 * The screen owns the list and calls notifyDataSetChanged after refilling it.
 */
public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder> {
    private final Context context;
    private final List<TimeTableData.DataBean> timeTableList;

    public TimeTableAdapter(Context context, List<TimeTableData.DataBean> timeTableList) {
        this.context = context;
        this.timeTableList = timeTableList;
    }

    @NonNull
    @Override
    public TimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeTableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeTableViewHolder holder, int position) {
        TimeTableData.DataBean lecture = timeTableList.get(position);
        holder.txtLectureName.setText(lecture.getLecture_name());
        holder.txtLectureTime.setText(lecture.getStart_time() + " - " + lecture.getEnd_time());
        holder.txtSubjectName.setText(lecture.getSubject_name());
        holder.txtFacultyName.setText(lecture.getFaculty_name());
        holder.txtClassName.setText(lecture.getClass_name());
    }

    @Override
    public int getItemCount() {
        return timeTableList.size();
    }

    static class TimeTableViewHolder extends RecyclerView.ViewHolder {
        final TextView txtLectureName;
        final TextView txtLectureTime;
        final TextView txtSubjectName;
        final TextView txtFacultyName;
        final TextView txtClassName;

        TimeTableViewHolder(View itemView) {
            super(itemView);
            txtLectureName = itemView.findViewById(R.id.txtLectureName);
            txtLectureTime = itemView.findViewById(R.id.txtLectureTime);
            txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
            txtFacultyName = itemView.findViewById(R.id.txtFacultyName);
            txtClassName = itemView.findViewById(R.id.txtClassName);
        }
    }
}
