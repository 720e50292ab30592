/*
 * Backs a student directory list with a list it owns, which starts empty. updateStudents replaces
 * its contents and refreshes every row. The StudentActionListener is given to each row's binding
 * when the holder is created, so rows report student actions to it and not to the adapter.
 */
package com.lorriro.hostel.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.hostel.adapter.listener.StudentActionListener;
import com.lorriro.hostel.model.HostelStudentData;
import com.myclasscampus.lorriro.R;

import app.databinding.HostelStudentItemBinding;

import java.util.ArrayList;

public class HostelStudentAdapter extends RecyclerView.Adapter<HostelStudentAdapter.HostelStudentViewHolder> {

    private StudentActionListener listener;
    /**
     * Owned by the adapter and never handed out, so getItemCount is 0 until the first
     * updateStudents call.
     */
    private ArrayList<HostelStudentData> students = new ArrayList<>();

    public HostelStudentAdapter(StudentActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HostelStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HostelStudentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.hostel_directory_item, parent, false);
        return new HostelStudentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HostelStudentViewHolder holder, int position) {
        HostelStudentData student = students.get(position);

        holder.bind(student);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Copies the given items into the internal list, so later changes to the caller's list do not
     * reach the adapter. A null argument throws at addAll after the list has already been cleared.
     */
    public void updateStudents(ArrayList<HostelStudentData> students) {
        this.students.clear();
        this.students.addAll(students);
        // A full refresh: every visible row is rebound, and no item animations run.
        notifyDataSetChanged();
    }

    public class HostelStudentViewHolder extends RecyclerView.ViewHolder {
        HostelStudentItemBinding binding;

        public HostelStudentViewHolder(HostelStudentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setStudentListener(listener);
        }

        public void bind(HostelStudentData student) {
            binding.setStudent(student);
            binding.executePendingBindings();
        }
    }
}
