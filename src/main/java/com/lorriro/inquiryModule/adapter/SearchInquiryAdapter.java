/*
 * Lists inquiry search results in a RecyclerView with each student's name, numbers, inquiry
 * number, status text and profile picture. Tapping a row opens InquiryDetailsActivity for that
 * inquiry, passing its id in the "data" extra. The result list is kept by reference from the
 * caller.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorriro.inquiryModule.activity.InquiryDetailsActivity;
import com.lorriro.model.SearchInquiryListModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class SearchInquiryAdapter extends RecyclerView.Adapter<SearchInquiryAdapter.SearchInquiryViewHolder> {

    private ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> inquiryList;
    private Context context;
    /**
     * Scratch reference to the bean being bound, overwritten on every bind; the click handler
     * therefore reads the list by position instead.
     */
    private SearchInquiryListModel.DataBean.InquiryDetailBean currentBean;

    public SearchInquiryAdapter(Context context, ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> inquiryList) {
        this.context = context;
        this.inquiryList = inquiryList;
    }

    @NonNull
    @Override
    public SearchInquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_inquiry_list_item, parent, false);
        return new SearchInquiryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return inquiryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchInquiryViewHolder holder, int position) {

        currentBean = inquiryList.get(position);
        holder.studentName.setText(currentBean.getStudent_name());
        holder.studentNumber.setText(currentBean.getStudent_mobile_no());
        // String.valueOf makes setText receive text rather than an int, which setText would take
        // as a string resource id.
        holder.inquiryNumber.setText(String.valueOf(currentBean.getInquiry_no()));
        holder.parentNumber.setText(currentBean.getParent_mobile_no());
        // The status text fills the inquiry type field.
        holder.inquiryType.setText(currentBean.getStatus());

        // Glide loads a non-empty picture URL. A null or empty one falls back to the default user
        // drawable, which also replaces any image a recycled row still held.
        if (currentBean.getProfile_pic() != null && !currentBean.getProfile_pic().equals("")) {
            Glide.with(context)
                    .load(currentBean.getProfile_pic())
                    .into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);

        }

        // The id goes into "data" with its own type, so the details screen has to read the extra
        // with the getter for that same type.
        holder.parentLayout.setOnClickListener(v -> {

            String inquiryId = String.valueOf(inquiryList.get(position).getId());
            Intent intent = new Intent(context, InquiryDetailsActivity.class);
            intent.putExtra("data", inquiryList.get(position).getId());
            context.startActivity(intent);
        });
    }

    /**
     * Resolves each row view once at creation, so binding only sets values.
     */
    public class SearchInquiryViewHolder extends RecyclerView.ViewHolder {

        TextView studentName, studentNumber, inquiryNumber, parentNumber, inquiryType;
        ImageView profileImage;
        LinearLayout parentLayout;

        public SearchInquiryViewHolder(@NonNull View itemView) {
            super(itemView);

            studentName = itemView.findViewById(R.id.txtStudentName);
            studentNumber = itemView.findViewById(R.id.txtStudentNumber);
            inquiryNumber = itemView.findViewById(R.id.txtInquiryNo);
            parentNumber = itemView.findViewById(R.id.txtParentNumber);
            inquiryType = itemView.findViewById(R.id.txtInquiryType);
            profileImage = itemView.findViewById(R.id.imgStudentProfilePicture);
            parentLayout = itemView.findViewById(R.id.linearParent);
        }
    }
}
