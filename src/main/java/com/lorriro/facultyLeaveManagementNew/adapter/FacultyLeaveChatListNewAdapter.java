/*
 * Shows the comment thread of a leave request as chat bubbles. For each comment, getItemViewType
 * compares its author id with the signed-in user's id. onCreateViewHolder turns that type into one
 * of two layouts and two holder classes. The holder for other users shows the author's name, and
 * the holder for the user's own comments leaves it out. Both holders read the comment at their
 * position from the shared list and format its date for display.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.myclasscampus.lorriro.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FacultyLeaveChatListNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> comments;
    /**
     * View-type codes. getItemViewType returns one of them, and onCreateViewHolder receives it
     * back as its int argument.
     */
    private int viewTypeOther = 0;
    private int viewTypeMine = 1;

    /**
     * The list is kept as passed, not copied. The caller must notify the adapter after changing
     * it, because positions index straight into it.
     */
    public FacultyLeaveChatListNewAdapter(Context context, ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Holder for comments by other users. It fills the name row in addition to the body and date.
     */
    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llName)
        LinearLayout llName;
        @BindView(R.id.llBody)
        LinearLayout llBody;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.date)
        TextView dates;

        @BindView(R.id.message_body)
        TextView messageBody;

        public TakeAttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindItem(int position) {

            facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean model = comments.get(position);
            name.setText(model.getName());
            messageBody.setText(model.getComments());


            // A new parser is built on every bind. The displayed month name comes from the
            // device's default locale, because no Locale is given.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            String originalString = model.getComment_date();
            Date date = null;
            try {
                date = originalFormat.parse(originalString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = date != null ? targetFormat.format(date) : originalString;
            String time = model.getComment_time();

            // The date and time are joined with a single space. The time text is shown exactly as
            // stored.
            dates.setText(formattedDate + " " + time);


        }
    }

    /**
     * Holder for the signed-in user's own comments. It has no name field, so it shows only the
     * body and the formatted date and time.
     */
    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.date)
        TextView dates;

        @BindView(R.id.message_body)
        TextView messageBody;


        public TakeAttendanceDisplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindItem(int position) {
            facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean model = comments.get(position);

            messageBody.setText(model.getComments());

            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            String originalString = model.getComment_date();
            Date date = null;
            try {
                date = originalFormat.parse(originalString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = date != null ? targetFormat.format(date) : originalString;
            String time = model.getComment_time();

            dates.setText(formattedDate + " " + time);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    // Comments posted by the signed-in user use the "my message" layout
    @Override
    public int getItemViewType(int position) {
        // The match is by string equality, so the stored session id must have exactly the same
        // text as String.valueOf of the comment's id.
        if(AppUtils.SessionPrefs.getInstituteUserId().equals(String.valueOf(comments.get(position).getInstitute_user_id())))
        {
            return viewTypeMine;
        }
        else
        {
            return viewTypeOther;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two holder classes are unrelated, so the order of the checks does not matter. A
        // holder of any other type would be left unbound.
        if (holder instanceof TakeAttendanceDisplayViewHolder) {
            ((TakeAttendanceDisplayViewHolder) holder).bindItem(position);
        } else if (holder instanceof TakeAttendanceViewHolder) {
            ((TakeAttendanceViewHolder) holder).bindItem(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {

        RecyclerView.ViewHolder holder;
        View v;
        // The parameter named position is actually the view type from getItemViewType.
        // viewTypeMine gets the my-message layout with the holder that has no name, and every
        // other value gets the their-message layout.
        if (position == viewTypeMine) {
             v=LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_chat_my_message,  parent, false);
             holder = new FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder(v);

        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_chat_their_message, parent, false);
            holder = new FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder(v);
        }

        return holder;
    }


}
