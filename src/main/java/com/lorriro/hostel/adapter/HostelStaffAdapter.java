/*
 * Shows a list of staff entries, binding each StaffData to its row layout as soon as the row is
 * bound. The static loadImage helper, which needs no adapter instance, loads an image URL into an
 * ImageView with Glide. The result is cropped to a circle, and pic_dummy is shown while the image
 * loads and if it fails.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.lorriro.hostel.model.HostelStaffListDataFile;
import com.myclasscampus.lorriro.R;

import app.databinding.StaffItemBaseBinding;

import java.util.ArrayList;

public class HostelStaffAdapter extends RecyclerView.Adapter<HostelStaffAdapter.HostelStaffViewHolder> {

    private Activity activity;
    private ArrayList<HostelStaffListDataFile.StaffData> staff;

    public HostelStaffAdapter(Activity activity, ArrayList<HostelStaffListDataFile.StaffData> staff) {
        this.staff = staff;
        this.activity = activity;
    }


    /**
     * Builds the request in three steps: a manager tied to the view's context, default options set
     * on that manager, then a per-request circle crop.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        RequestManager requestManager = Glide.with(imageView.getContext());
        // The placeholder and error drawables are set as the manager's defaults before load, so
        // the request built next picks them up.
        requestManager.applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.pic_dummy).error(R.drawable.pic_dummy));
        // The circle crop is applied only to this request, on top of the manager defaults.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl).apply(RequestOptions.circleCropTransform());
        requestBuilder.into(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull HostelStaffViewHolder holder, int position) {
        HostelStaffListDataFile.StaffData student = staff.get(position);
        holder.bind(student, position);
    }

    @NonNull
    @Override
    public HostelStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StaffItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.hostel_staff_item_layout, parent, false);
        return new HostelStaffViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return staff.size();
    }

    public class HostelStaffViewHolder extends RecyclerView.ViewHolder {
        StaffItemBaseBinding binding;

        public HostelStaffViewHolder(StaffItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The position argument is not read; only the staff object is given to the binding, and it
         * is applied at once so the row is correct before layout.
         */
        public void bind(HostelStaffListDataFile.StaffData roomData, int position) {
            binding.setStaffData(roomData);
            binding.executePendingBindings();
        }
    }
}
