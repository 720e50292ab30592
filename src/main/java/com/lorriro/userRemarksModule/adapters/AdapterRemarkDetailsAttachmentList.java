/*
 * Shows a remark's attachments as images, each loaded with Glide from the item's path while a
 * ProgressBar covers the wait. Taps on an image are passed, by position, to an optional
 * AttachmentClickListener that the owner registers with setOnAttachmentClickListener. Without a
 * listener, taps do nothing. Each holder binds its two views with ButterKnife when it is created.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorriro.model.UserRemarkDetailsModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterRemarkDetailsAttachmentList extends RecyclerView.Adapter<AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder> {

    private List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> items;
    private Context context;
    /**
     * Optional and null until setOnAttachmentClickListener is called. It is read at click time, so
     * a listener registered after binding still takes effect.
     */
    private AttachmentClickListener listener;

    public AdapterRemarkDetailsAttachmentList(Context context, List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> people) {
        this.context = context;
        this.items = people;
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder holder, final int position) {
        // Shown again on every bind, because a recycled holder may still have it hidden from an
        // earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(items.get(position).getPath());
        // Both callbacks hide the progress bar, so it goes away whether the image loads or fails.
        // Returning false leaves Glide to put the result or the error into the view as usual.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.into(holder.ivElementAttachment);

        // Reports the position captured at bind time, not getAdapterPosition, to the listener.
        holder.ivElementAttachment.setOnClickListener(v -> {
            if (listener == null)
                return;
            listener.onAttachmentClick(position);
        });
       }

    public void setOnAttachmentClickListener(AttachmentClickListener listener){
        this.listener = listener;
    }

    /**
     * Callback for image taps; it receives the index into the attachment list this adapter was
     * built with.
     */
    public interface AttachmentClickListener{
        void onAttachmentClick(int position);
    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.remark_details_attechament_adapter, parent, false);
        return new SelectedUserViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivElementAttachment)
        ImageView ivElementAttachment;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        View rootView;

        public SelectedUserViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
