/*
 * Shows one card per homework subject in a RecyclerView. Teachers can edit, attach media to and
 * save homework, while session roles 3 and 4 see a read-only card with a coloured status badge.
 * onBindViewHolder fills each card from the shared homeworkList, sets visibility by homeworkMode,
 * then sets it again by role, so the role block has the last word. Taps go out through three
 * listener interfaces: save and attachment clicks hand back the row's DataBean, and a row tap
 * hands back its layout and index. A report tap opens HomeWorkStudentListActivity for a result,
 * using the classId, date and department supplied through setData and setDepartment.
 */
package com.lorriro.HomeWorkModule.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.lorriro.Utils.AppUtils;
import com.lorriro.model.HomeWorkSubjectCardModel;
import com.myclasscampus.lorriro.R;

import app.model.OfflineDepartmentResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSubjectAdapter extends RecyclerView.Adapter<HomeWorkSubjectAdapter.SubjectCardHolder> {
    private final String TAG = HomeWorkSubjectAdapter.class.getSimpleName();
    private String selectedDate;
    private int classId;
    /**
     * The caller's list itself, not a copy: save and attachment clicks write the edited
     * description back into these same DataBean objects.
     */
    private List<HomeWorkSubjectCardModel.DataBean> homeworkList;

    /**
     * Type handed to onAttachmentClick: 1 from the attach icon, homeworkMode when an existing
     * media item is tapped. One field serves all rows and is overwritten just before each call.
     */
    private int attachmentType = 1;
    private List<String> attachmentNames ;
    private AttachmentClickListener attachmentClickListener;
    private Activity context;
    private SaveClickListener saveClickListener;
    /**
     * 1 enables editing, attaching and saving; any other value makes every card read-only.
     */
    private int homeworkMode;
    private OfflineDepartmentResponse department;
    private String year;

    /**
     * The date, school list and classId arguments are not stored here; classId and the date come
     * only from setData() and the department only from setDepartment(). Both must be called
     * before a report icon is tapped.
     */
    public HomeWorkSubjectAdapter(ItemClickListener itemClickListener, String date, Activity context, List<OfflineDepartmentResponse> schoolID, int homeworkMode, String year,
                                  List<HomeWorkSubjectCardModel.DataBean> homeworkList, List<String> attachmentNames, int classId,
                                  AttachmentClickListener attachmentClickListener, SaveClickListener saveClickListener) {
        this.context = context;
        this.homeworkList = homeworkList;
        this.attachmentClickListener = attachmentClickListener;
        this.saveClickListener = saveClickListener;
        this.homeworkMode = homeworkMode;
        this.attachmentNames = attachmentNames;
        this.year = year;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return homeworkList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectCardHolder holder, int position) {
        HomeWorkSubjectCardModel.DataBean itemDetails = homeworkList.get(position);
        holder.txtSubjectName.setText(itemDetails.getSubject_name());
        holder.edtHWDescription.setText(itemDetails.getDescription());

        // getHomework_given_by must not return null, since equalsIgnoreCase is called on it; an
        // empty name is shown as a dash.
        if (itemDetails.getHomework_given_by().equalsIgnoreCase(""))
            holder.txtGivenByData.setText("-");
        else holder.txtGivenByData.setText(itemDetails.getHomework_given_by());

        // A limit of zero means no length filter is set. Because holders are reused, a filter set
        // for an earlier row is cleared when the new row's limit is zero.
        if (homeworkList.get(position).getDescription_limit() != 0) {
            // For a limit of 200, typed or pasted text is cut off at 200 characters.
            holder.edtHWDescription.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(homeworkList.get(position).getDescription_limit())
            });
        } else {
            holder.edtHWDescription.setFilters(new InputFilter[0]);
        }

        holder.edtHWDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable sequence) {
            }

        });

        holder.txtHomeworkSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor text is copied into the model before validation, so even a rejected
                // save leaves the typed text in homeworkList.
                homeworkList.get(position).setDescription(holder.edtHWDescription.getEditableText().toString());

                // Empty text with no media is rejected, and so is text of only spaces with no media;
                // the second check trims, the first does not. Media alone may be saved.
                if (homeworkList.get(position).getDescription().length() == 0 && homeworkList.get(position).getMedia().size() == 0) {
                    Toast.makeText(context, "Please add homework description or media files", Toast.LENGTH_SHORT).show();
                } else if (homeworkList.get(position).getDescription().trim().length() == 0 && homeworkList.get(position).getMedia().size() == 0) {
                    Toast.makeText(context, "Please add homework description.", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached when there is any media, e.g. one file with empty text, or any text
                    // with a non-space character. For text of three spaces and no media, the first
                    // check fails (length 3) and the second (trimmed length 0) shows the prompt.
                    saveClickListener.onSaveClick(homeworkList.get(position));
                }

            }
        });


        holder.imgAttechment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is written to the model first, so the listener receives the row
                // with its unsaved edits.
                homeworkList.get(position).setDescription(holder.edtHWDescription.getEditableText().toString());
                attachmentType = 1;
                attachmentClickListener.onAttachmentClick(homeworkList.get(position), attachmentType, position);
            }
        });

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only switches editing on; in a mode other than 1 the edit icon is hidden
                // and the field is disabled at bind.
                holder.edtHWDescription.setEnabled(true);
                holder.edtHWDescription.requestFocus();
            }
        });

        // Reads the editor text just set from the model. The report click listener is attached
        // only for a non-empty description, and both role blocks below set imgReport's visibility
        // again.
        if (!holder.edtHWDescription.getEditableText().toString().equals("")) {
            holder.imgReport.setVisibility(View.VISIBLE);
            holder.imgReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String message = "###  onClick(), called " + "ClassId" + classId;
                    // Started with request code 1, so the result returns to context's
                    // onActivityResult under that code. The extras carry this row's subject and
                    // homework ids together with the classId and date from the latest setData
                    // call.
                    Intent intent = new Intent(context, HomeWorkStudentListActivity.class);
                    intent.putExtra("subjectName", homeworkList.get(position).getSubject_name());
                    intent.putExtra("subjectId", homeworkList.get(position).getSubject_id());
                    intent.putExtra("homeWorkGiveBy", homeworkList.get(position).getHomework_given_by());
                    intent.putExtra("departmentName", department.getName());
                    intent.putExtra("departmentid", department.getId());
                    intent.putExtra("classId", classId);
                    intent.putExtra("homeWorkId", homeworkList.get(position).getHomework_id());
                    intent.putExtra("year", year);
                    intent.putExtra("date", selectedDate);
                    context.startActivityForResult(intent, 1);
                }
            });
        }

        // A fresh list holding the row's media, so the attachment adapter gets its own list rather
        // than the model's.
        List mediaList = new ArrayList<>();
        mediaList.addAll(itemDetails.getMedia());

        if (itemDetails.getMedia().size() == 0) {
            holder.linearMediaContainer.setVisibility(View.GONE);
        } else {
            holder.linearMediaContainer.setVisibility(View.VISIBLE);
        }

        /*Attachments are shown in a two-column grid*/
        holder.rvAttechmentName.setLayoutManager(new GridLayoutManager(context, 2));
        String message = "==onBindViewHolder ---- : " + mediaList.size() + " --==--" + attachmentNames.size();

        // A new attachment adapter is built on every bind. Tapping a media item reports
        // attachmentType equal to homeworkMode, so in edit mode it is the same 1 the attach icon
        // sends.
        HomworkAttachmentAdpter attachmentAdpter = new HomworkAttachmentAdpter(context, mediaList, attachmentNames,
                new HomworkAttachmentAdpter.MediaClickListener() {
                    @Override
                    public void onMediaClick() {
                        attachmentType = homeworkMode;
                        attachmentClickListener.onAttachmentClick(homeworkList.get(position), attachmentType, position);
                    }
                });
        holder.rvAttechmentName.setAdapter(attachmentAdpter);

        // These settings are provisional: the role check below sets the attach, edit and save
        // icons again.
        if (homeworkMode == 1) {
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgAttechment.setVisibility(View.VISIBLE);
            holder.edtHWDescription.setEnabled(true);
            holder.txtHomeworkSave.setVisibility(View.VISIBLE);
        } else {
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);
            holder.imgAttechment.setVisibility(View.GONE);
            holder.edtHWDescription.setEnabled(false);
            // The no-homework hint is set only for a row with no content and cleared otherwise, so
            // a reused holder does not keep it.
            if (homeworkList.get(position).getDescription().length() == 0 &&
                    homeworkList.get(position).getMedia().size() == 0) {
                holder.edtHWDescription.setHint(context.getString(R.string.noHomeWorkFound));
            } else {
                holder.edtHWDescription.setHint(null);
            }
        }

        // getRole must not return null. Roles 4 and 3 get a view-only card with a status badge;
        // the attach, edit, save and report controls are hidden before the status switch.
        if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") ||
                AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
            holder.linearGivenByContainer.setVisibility(View.GONE);
            holder.imgAttechment.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);
            holder.imgReport.setVisibility(View.GONE);
            // Status codes map as follows: empty is no status yet on white, 1 is pending on
            // orange, 2 is partial on yellow, 3 is not completed on red, and 0 is completed on
            // green. Any other code matches no case and leaves the badge as the reused holder last
            // had it. A null status throws, as a switch on a String does.
            switch (homeworkList.get(position).getHomework_status()) {
                case "":

                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_white_color);
                    holder.txtHomeWorkStatus.setText(R.string.no_status_yet);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#296da7"));
                    break;
                case "1":

                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_orange_color);
                    holder.txtHomeWorkStatus.setText(R.string.pending);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "2":

                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_yellow_color);
                    holder.txtHomeWorkStatus.setText(R.string.partial_completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "3":

                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_red_color);
                    holder.txtHomeWorkStatus.setText(R.string.not_completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "0":

                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_green_color);
                    holder.txtHomeWorkStatus.setText(R.string.completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
            // Only a card with text keeps its given-by row and badge. Without text both are
            // hidden, so a media-only homework shows no status for these roles.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(context, R.drawable.border_note));
                holder.linearGivenByContainer.setVisibility(View.VISIBLE);
                holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
            } else {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(context, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(View.GONE);
                holder.imgEdit.setVisibility(View.GONE);
                holder.txtHomeworkSave.setVisibility(View.GONE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.lytHomeWorkContainer.setVisibility(View.GONE);
            }

        } else {
            // For other roles the edit, attach and save controls follow homeworkMode, and the
            // role decides the rest of the visibility.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {
                // With text, the report icon is shown whatever the mode, and given-by is hidden
                // for every role outside 3 and 4.
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(context, R.drawable.border_note));
                holder.imgAttechment.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.imgEdit.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.txtHomeworkSave.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.imgReport.setVisibility(View.VISIBLE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.linearMediaContainer.setVisibility(View.VISIBLE);
            } else {
                // Without text there is nothing to report on, so the report icon is hidden even in
                // edit mode, while attach, edit and save still follow homeworkMode.
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(context, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.imgEdit.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.txtHomeworkSave.setVisibility(homeworkMode == 1 ? View.VISIBLE : View.GONE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
            }
        }
        holder.lytBgBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the row's outer layout together with the position this
                // card was bound at.
                itemClickListener.onItemClick(holder.lytBgBorder, position);
            }
        });
    }

    @NonNull
    @Override
    public SubjectCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself; the holder's
        // constructor binds the card's views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_homework, parent, false);
        return new SubjectCardHolder(view);
    }

    /**
     * Both values are read when a report icon is tapped, not when a card is bound, so a later call
     * changes what already bound cards send without any rebind.
     */
    public void setData(int classId, String date) {
        this.classId = classId;
        this.selectedDate = date;
        String dateMessage = "### setData(), selectedDate " + date;
        String classMessage = "### setData(), called " + "ClassId" + this.classId;
    }

    /**
     * Like setData's values, read only at tap time, so it may be set or replaced after the cards
     * are bound.
     */
    public void setDepartment(OfflineDepartmentResponse deptData) {
        this.department = deptData;
    }

    /**
     * attachmentType is 1 from the attach icon or homeworkMode from a media tap, and position is
     * the row index captured at bind.
     */
    public interface AttachmentClickListener {
        void onAttachmentClick(HomeWorkSubjectCardModel.DataBean dataBean, int attachmentType, int position);
    }

    public interface SaveClickListener {
        void onSaveClick(HomeWorkSubjectCardModel.DataBean dataBean);
    }

    public interface ItemClickListener {
        void onItemClick(LinearLayout bgBox, int pos);
    }

   private ItemClickListener itemClickListener;

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SubjectCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_HomeWork)
        CardView cardHomeWork;
        @BindView(R.id.edtHWDescription)
        AppCompatEditText edtHWDescription;
        @BindView(R.id.imgAttechment)
        ImageView imgAttechment;
        @BindView(R.id.imgEdit)
        ImageView imgEdit;
        @BindView(R.id.imgDone)
        ImageView imgDone;
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.txtHomeworkSave)
        TextView txtHomeworkSave;
        @BindView(R.id.linearGivenByContainer)
        LinearLayout linearGivenByContainer;
        @BindView(R.id.txtGivenByData)
        TextView txtGivenByData;
        @BindView(R.id.linearMediaContainer)
        LinearLayout linearMediaContainer;
        @BindView(R.id.rvAttechmentName)
        RecyclerView rvAttechmentName;
        @BindView(R.id.lytHomeWorkContainer)
        LinearLayout lytHomeWorkContainer;
        @BindView(R.id.txtHomeWorkStatus)
        TextView txtHomeWorkStatus;
        @BindView(R.id.imgReport)
        ImageView imgReport;
        @BindView(R.id.lytBgBorder)
        LinearLayout lytBgBorder;
        @BindView(R.id.viewBottom)
        View viewBottom;

        public SubjectCardHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The Unbinder that bind returns is
            // discarded here, so this holder never clears its views.
            ButterKnife.bind(this, itemView);
        }

    }
}
