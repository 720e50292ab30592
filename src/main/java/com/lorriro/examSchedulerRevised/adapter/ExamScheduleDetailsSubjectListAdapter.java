/*
 * Lists the subjects of one exam with each subject's name, total and passing marks, time and date.
 * Each row also has a fill-marks label whose text, elevation, visibility and click action depend
 * on the subject's flags, the exam's status and the session role. The subject list and the exam
 * come in through the constructor and are read on every bind. Tapping an enabled label starts
 * ExamScheduleFillMarksActivity with the subject as a Parcelable plus the exam's name and id.
 * exam_time and exam_date are split on whitespace and must hold at least two and three tokens.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleFillMarksActivity;
import com.lorriro.model.ExamSchedulerDataFromExamIdModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class ExamScheduleDetailsSubjectListAdapter extends RecyclerView.Adapter<ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder> {


   /**
    * Used for string resources, toasts and starting the fill-marks screen.
    */
   private Activity activity;
   private List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> subjects;
   private ExamSchedulerDataFromExamIdModel.DataBean exam;

   public ExamScheduleDetailsSubjectListAdapter(Activity activity, List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> subjects, ExamSchedulerDataFromExamIdModel.DataBean exam) {
      this.activity = activity;
      this.subjects = subjects;
      this.exam = exam;
   }

   @Override
   public int getItemCount() {
      return subjects.size();
   }

   @Override
   public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
      holder.txtSubjectName.setText(subjects.get(position).getName());

      // Filled branch: taken when the subject's is_marks_filled is 1 or the exam status is 1.
      if (subjects.get(position).getIs_marks_filled()==1||exam.getStatus()==1) {
         // Roles "3" and "4" have the label hidden in both branches.
         if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")|| AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3"))
            holder.txtFillMarks.setVisibility(View.GONE);
         else {
            // Filled labels get elevation 0 and unfilled ones 4; setElevation is called only on
            // API 21 (Lollipop) and up.
            holder.txtFillMarks.setText(activity.getResources().getString(R.string.filled));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               holder.txtFillMarks.setElevation(0);
            }
            // Only can_fill_marks == 1 opens the marks screen; any other value shows a toast on
            // tap.
            if (subjects.get(position).getCan_fill_marks() == 1) {
               holder.txtFillMarks.setVisibility(View.VISIBLE);
               holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     Intent intent = new Intent(activity, ExamScheduleFillMarksActivity.class);
                     // The cast requires SubjectBean to be Parcelable; the receiving activity
                     // reads these three extras by their keys.
                     intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", (Parcelable) subjects.get(position));
                     intent.putExtra("EXAMSCHEDULE_EXAM_NAME", exam.getName());
                     intent.putExtra("EXAMSCHEDULE_EXAM_ID", exam.getExam_id());
                     activity.startActivity(intent);
                  }
               });
            } else {
               holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     Toast.makeText(activity, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
                  }
               });
            }
         }
      } else {
         // Reached when is_marks_filled is not 1 and the exam status is not 1.
         if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4")|| AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3"))
            holder.txtFillMarks.setVisibility(View.GONE);
         else {
            holder.txtFillMarks.setText(activity.getResources().getString(R.string.notfilled));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               holder.txtFillMarks.setElevation(4);
            }

            // With fill rights and a status other than 0, the label reads fill_marks and opens the
            // marks screen.
            if (subjects.get(position).getCan_fill_marks() == 1 && exam.getStatus() != 0) {
               holder.txtFillMarks.setText(activity.getResources().getString(R.string.fill_marks));
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  holder.txtFillMarks.setElevation(4);
               }
               if (subjects.get(position).getCan_fill_marks() == 1) {
                  holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {

                        Intent intent = new Intent(activity, ExamScheduleFillMarksActivity.class);
                        intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", (Parcelable) subjects.get(position));
                        intent.putExtra("EXAMSCHEDULE_EXAM_NAME", exam.getName());
                        intent.putExtra("EXAMSCHEDULE_EXAM_ID", exam.getExam_id());
                        activity.startActivity(intent);
                     }
                  });
               }
            } else if (exam.getStatus() != 0) {
               // A status other than 0 without fill rights keeps the notfilled text and shows a
               // toast on tap.
               holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                     Toast.makeText(activity, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
                  }
               });
            } else {
               // Status 0 keeps the notfilled text and removes any listener left over from a
               // recycled row, so a tap does nothing.
               holder.txtFillMarks.setOnClickListener(null);
            }
         }
      }

      holder.txtTotalMarks.setText(String.valueOf(subjects.get(position).getTotal_marks()));
      holder.txtPassingMarks.setText(String.valueOf(subjects.get(position).getRequired_marks()));

      String data[];
      // "10:30 AM" gives time "10:30" and mode "AM"; a value with only one token throws
      // ArrayIndexOutOfBoundsException at data[1].
      data=subjects.get(position).getExam_time().split("\\s+");

      String time=data[0];
      String timeMode=data[1];

      holder.txtTime.setText(time);
      holder.txtTimeMode.setText(timeMode);

      String date[];
      // Expects day, month and year as three whitespace-separated tokens; month and year are
      // joined back with one space for txtMonthYear, and fewer than three tokens throws.
      date=subjects.get(position).getExam_date().split("\\s+");

      String day=date[0];
      String month=date[1];
      String year=date[2];

      holder.txtDate.setText(day);
      holder.txtMonthYear.setText(month+" "+year);


   }

   @Override
   public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
      View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_schedule_exam_details, parent, false);
      return new SubjectViewHolder(holderView);
   }

   /**
    * Holds the views of one subject row, filled by ButterKnife.bind from the item view in the
    * constructor.
    */
   public class SubjectViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.txtSubjectName)
      TextView txtSubjectName;
      @BindView(R.id.txtFillMarks)
      TextView txtFillMarks;
      @BindView(R.id.txtTotalMarks)
      TextView txtTotalMarks;
      @BindView(R.id.txtTotal)
      TextView txtTotal;
      @BindView(R.id.txtPassingMarks)
      TextView txtPassingMarks;
      @BindView(R.id.txtPassing)
      TextView txtPassing;
      @BindView(R.id.dummyLine)
      LinearLayout dummyLine;
      @BindView(R.id.txtTime)
      TextView txtTime;
      @BindView(R.id.txtTimeMode)
      TextView txtTimeMode;
      @BindView(R.id.txtDate)
      TextView txtDate;
      @BindView(R.id.txtMonthYear)
      TextView txtMonthYear;
      @BindView(R.id.examListDataContaineCard)
      CardView examListDataContaineCard;


      public SubjectViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }


}
