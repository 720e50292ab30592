/*
 * Shows a flat list of exams as a sectioned RecyclerView list, grouping exams under headers by the
 * text after the first space of exam_date. SectionedAdapter drives it: it asks getContentItemCount
 * and isLastInSection where headers go, then calls the create and bind methods for header and item
 * holders. Item rows show the exam's fields on a background from AppUtils.getBannerGradient, and a
 * tap opens ExamScheduleDetailsListActivity with the exam id. Header taps are passed to the
 * IndexCallback with the header's adapter position. Because a section ends whenever the next
 * exam's part differs, exams with the same month text share a section only when they are adjacent
 * in the list.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import app.common.list.adapter.SectionedAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.lorriro.model.ExamScheduleListCalendarDataModel;
import com.myclasscampus.lorriro.R;

import app.callbacks.IndexCallback;

import java.util.List;

public class ExamScheduleAllExamsListAdapter extends SectionedAdapter<ExamScheduleAllExamsListAdapter.SubheaderHolder,
      ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder> {

   /**
    * Receives header taps; the adapter uses it for nothing else.
    */
   private IndexCallback listener;

   /**
    * Backing list, held by reference; the positions passed to the item methods index it directly.
    */
   private List<ExamScheduleListCalendarDataModel.DataBean> exams;
   private Context context;

   public ExamScheduleAllExamsListAdapter(Context context, List<ExamScheduleListCalendarDataModel.DataBean> exams,
                                          IndexCallback listener) {
      this.context = context;
      this.exams = exams;
      this.listener = listener;
   }

   @Override
   public SubheaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
       View holderView= LayoutInflater.from(parent.getContext()).
            inflate(R.layout.holiday_calender_item_header, parent, false);
      return new SubheaderHolder(holderView);
   }

   @Override
   public int getContentItemCount() {
       return exams.size();
   }

   /**
    * Compares the trimmed part of exam_date after its first space with the next exam's part,
    * ignoring case. For example, "5 March" followed by "12 march" is not a section end, while "30
    * March" followed by "2 April" is. With no space, indexOf gives -1 and the whole string is
    * compared. The method reads examPosition + 1, which must be a valid index.
    */
   @Override
   public boolean isLastInSection(int examPosition) {

      boolean sectionEnd=true;
      ExamScheduleListCalendarDataModel.DataBean currentExamData;
      ExamScheduleListCalendarDataModel.DataBean nextExamData;

      currentExamData=exams.get(examPosition);
      nextExamData=exams.get(examPosition+1);


      if(currentExamData.getExam_date().substring(currentExamData.getExam_date().
              indexOf(' ')+1).trim().
              equalsIgnoreCase(nextExamData.getExam_date().substring(nextExamData.getExam_date().
                      indexOf(' ')+1).trim())){
         //Not a section end
         sectionEnd=false;

      }
      else {
         //Section end(Insert a header)
         sectionEnd=true;
      }
      return sectionEnd;
   }

   /**
    * Fills one exam row. position indexes exams directly and also picks the banner gradient.
    */
   @Override
   public void onBindItemViewHolder(ExamDetailsViewHolder holder, final int position) {

      final ExamScheduleListCalendarDataModel.DataBean examData=exams.get(position);

      // A new ClassNameAdapter is built on every bind, so a recycled row shows only the current
      // exam's class names.
      ClassNameAdapter classNameAdapter = new ClassNameAdapter(context,exams.get(position).getClass_names());

      holder.rvClassNameList.setAdapter(classNameAdapter);

      holder.txtSubjectName.setText(examData.getSubject_name());
      holder.txtExamTotalMarks.setText(String.valueOf(examData.getTotal_marks()));
      holder.txtExamName.setText(examData.getExam_name());
      holder.txtExamStatus.setText(examData.getStatus());

      // Splits exam_date at its first space, so "5 March" gives date "5" and month "March". The
      // day part must be an integer or parseInt throws NumberFormatException, and a date with no
      // space makes substring(0, -1) throw.
      String date=examData.getExam_date().substring(0,examData.getExam_date().indexOf(' ')).trim();
      String month=examData.getExam_date().substring(examData.getExam_date().
              indexOf(' ')+1).trim();

      // Pads the day to two digits: 5 becomes "05", while 12 stays "12".
      date=String.format("%02d",Integer.parseInt(date));
      holder.txtExamDate.setText(date);
      holder.txtExamMonth.setText(month);

      holder.txtExamTime.setText(examData.getExam_time());

      Drawable bannerGradient = AppUtils.getBannerGradient(context, position);

      //Set the bannerGradient to the background of the linearlayout
       holder.llExamDataContainer.setBackground(bannerGradient);

       // examData is captured at bind time, so the click opens the exam this row was last bound
       // to, passing its id as the string extra "examId".
       holder.rootView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent=new Intent(context, ExamScheduleDetailsListActivity.class);
            intent.putExtra("examId",String.valueOf(examData.getExam_id()));
            context.startActivity(intent);
         }
      });
   }

   @Override
   public void onBindHeaderViewHolder(final SubheaderHolder holder, final int position) {
      // getSectionIndex turns the header's adapter position into the index that isSectionExpanded
      // takes. The arrow is set on both branches because header holders are recycled.
      final int itemPosition = getSectionIndex(holder.getAdapterPosition());
      if (isSectionExpanded(itemPosition)) {
         holder.arrow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
      } else {
         holder.arrow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
      }

      holder.subhederContainer.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The adapter position is read at click time rather than bind time, so the callback
            // gets the header's current place.
            listener.onIndexSelected(holder.getAdapterPosition());
         }
      });

      ExamScheduleListCalendarDataModel.DataBean currentExamData;

      // The header text is the same after-first-space part of the exam at position that
      // isLastInSection compares.
      currentExamData = exams.get(position);
      holder.subheaderText.setText(currentExamData.getExam_date().substring(currentExamData.getExam_date().
              indexOf(' ') + 1).trim());
   }

   @Override
   public ExamDetailsViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false);
      return new ExamDetailsViewHolder(holderView);
   }

   /**
    * Views of a header row, filled by ButterKnife.bind in the constructor; arrow,
    * subhederContainer and subheaderText are set in onBindHeaderViewHolder.
    */
   public class SubheaderHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.arrow)
      ImageView arrow;
      @BindView(R.id.dummyLine)
      LinearLayout dummyLine;
      @BindView(R.id.subheaderText)
      TextView subheaderText;
      @BindView(R.id.subhederContainer)
      RelativeLayout subhederContainer;

      public SubheaderHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }

   /**
    * Views of an exam row; rootView keeps the whole item view so that the entire row takes the
    * click set in onBindItemViewHolder.
    */
   public class ExamDetailsViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.rvClassNameList)
      RecyclerView rvClassNameList;
      @BindView(R.id.txtExamDate)
      TextView txtExamDate;
      @BindView(R.id.txtExamMonth)
      TextView txtExamMonth;
      @BindView(R.id.txtClassName)
      TextView txtClassName;
      @BindView(R.id.txtSubjectName)
      TextView txtSubjectName;
      @BindView(R.id.txtExamName)
      TextView txtExamName;
      @BindView(R.id.txtExamTime)
      TextView txtExamTime;
      @BindView(R.id.txtExamTotalMarks)
      TextView txtExamTotalMarks;
      @BindView(R.id.txtTotalMarks)
      TextView txtTotalMarks;
      @BindView(R.id.txtExamStatus)
      TextView txtExamStatus;
      @BindView(R.id.examListData)
      LinearLayout examListData;
      @BindView(R.id.examListContainer)
      LinearLayout examListContainer;
      @BindView(R.id.llExamDataContainer)
      LinearLayout llExamDataContainer;
      @BindView(R.id.examListCard)
      CardView examListCard;
      View rootView;

      public ExamDetailsViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
         rootView = itemView;
      }
   }
}
