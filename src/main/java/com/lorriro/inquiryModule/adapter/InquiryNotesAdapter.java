/*
 * Shows an inquiry's notes in a RecyclerView, one row per note with its text, creation time,
 * author and an optional follow-up line. The list is kept by reference and read directly on every
 * bind.
 */
package com.lorriro.inquiryModule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.InquiryNotesListing;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class InquiryNotesAdapter extends RecyclerView.Adapter<InquiryNotesAdapter.NotesViewHolder> {

    /**
     * Stored as given; a null list shows as empty through getItemCount.
     */
    private List<InquiryNotesListing.InquiryNotesBean> notes;
    private Context context;

    public InquiryNotesAdapter(Context context, List<InquiryNotesListing.InquiryNotesBean> notes) {
        this.notes = notes;
        this.context = context;
    }

    @NonNull
    @Override
    public NotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notes_list_row_holder, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (notes != null) ? notes.size() : 0;
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {

        TextView notesText, commentDate, commentBy, followUpText;

        public NotesViewHolder(@NonNull View itemView) {
            super(itemView);

            notesText = itemView.findViewById(R.id.txtNotesDetails);
            commentDate = itemView.findViewById(R.id.txtCommentDate);
            commentBy = itemView.findViewById(R.id.txtCommentBy);
            followUpText = itemView.findViewById(R.id.txtFollowUpDateInfo);
        }
    }

    /**
     * SetTextI18n is suppressed because both date lines are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NotesViewHolder holder, int position) {

        holder.notesText.setText(notes.get(position).getNotes());
        // The prefix comes from the application context's resources, not the adapter's context,
        // and is followed by a space and the raw created_at text.
        holder.commentDate.setText(MyApplication.getAppContext().getResources().getString(R.string.on) + " " + notes.get(position).getCreated_at());
        holder.commentBy.setText(notes.get(position).getProfile_name());
        // A non-empty follow-up date shows "Follow-up on " followed by that date, and an empty
        // string hides the line. The else branch resets visibility so a recycled row does not keep
        // an earlier note's follow-up line.
        if (!notes.get(position).getFollowup_date_time().isEmpty()) {
            holder.followUpText.setVisibility(View.VISIBLE);
            holder.followUpText.setText("Follow-up on " + notes.get(position).getFollowup_date_time());
        } else {
            holder.followUpText.setVisibility(View.GONE);
        }
    }
}
