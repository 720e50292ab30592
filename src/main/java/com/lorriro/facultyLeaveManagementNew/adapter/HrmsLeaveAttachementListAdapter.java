package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows one image per attachment URL of a leave.
 */
public class HrmsLeaveAttachementListAdapter extends RecyclerView.Adapter<HrmsLeaveAttachementListAdapter.AchievementViewHolder> {

    private Context context;
    private List<String> attachmentUrls;

    public HrmsLeaveAttachementListAdapter(Context context, List<String> attachmentUrls) {
        this.context = context;
        this.attachmentUrls = attachmentUrls;
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        Picasso.with(context).load(attachmentUrls.get(position)).placeholder(R.drawable.ic_image_photo_album).into(holder.img_InstituteAchieve);
    }

    @Override
    public int getItemCount() {
        return attachmentUrls.size();
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hrms_leave_attachment, parent, false);
        return new AchievementViewHolder(view);
    }

    /**
     * Holds the image view for a leave attachment row.
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_InstituteAchieve)
        ImageView img_InstituteAchieve;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
