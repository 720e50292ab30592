/*
 * Lists the students of one room inside HostelRoomAdapter's nested list. Each row binds a
 * HostelStudentData. A tap serializes that student to JSON with Gson, puts it in a Bundle under
 * "data" together with the student's hostel id under the KEY_HOSTEL_ID enum name, and opens
 * HostelUserProfileActivity through its start helper using the activity given to the constructor.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.hostel.activity.HostelUserProfileActivity;
import com.lorriro.hostel.model.HostelStudentData;
import com.myclasscampus.lorriro.R;

import app.core.hostel.keys.BundleKey;
import app.databinding.StudentItemBaseBinding;

import java.util.ArrayList;

public class HostelRoomStudentAdapter extends RecyclerView.Adapter<HostelRoomStudentAdapter.HostelRoomStudentViewHolder> {

    private Activity activity;
    private ArrayList<HostelStudentData> students;

    /**
     * The activity is kept only to start the profile screen; the student list is held by
     * reference, not copied.
     */
    public HostelRoomStudentAdapter(Activity activity, ArrayList<HostelStudentData> students) {
        this.students = students;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HostelRoomStudentViewHolder holder, int position) {
        HostelStudentData student = students.get(position);
        holder.bind(student, position);
    }

    @NonNull
    @Override
    public HostelRoomStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StudentItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.hostel_room_sub_item_layout, parent, false);
        return new HostelRoomStudentViewHolder(binding);
    }

    public class HostelRoomStudentViewHolder extends RecyclerView.ViewHolder {
        StudentItemBaseBinding binding;

        public HostelRoomStudentViewHolder(StudentItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(HostelStudentData student, int position) {
            binding.setStudentData(student);
            binding.executePendingBindings();

            // The click listener is replaced on every bind and captures this row's student, so a
            // recycled view opens the profile of the student it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole student object travels as one JSON string rather than as separate
                    // extras.
                    String data = new Gson().toJson(student);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    // The key is the enum constant's name, so the receiver must read it with the
                    // same BundleKey constant.
                    bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), student.getStudent_hostel_id());

                    HostelUserProfileActivity.start(activity, bundle, -1);
                }
            });
        }
    }
}
