package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorriro.model.ChatImageInformation;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

/**
 * Shows chat images as a row of thumbnails, loading each from its file name with Glide and framing
 * it with a green border when its selected flag is set, or a neutral background otherwise. Taps
 * pass only the position to the listener, which has to look the item up itself. The adapter keeps
 * the caller's list and one LayoutInflater made in the constructor.
 */
public class ChatImageHorizontalRecyclerViewInfoAdapter extends RecyclerView.Adapter<ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearChatImagePreviewContainer)
        LinearLayout linearChatImagePreviewContainer;
        @BindView(R.id.imgContentChat)
        ImageView imgContentChat;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private ArrayList<ChatImageInformation> images;
    private LayoutInflater inflater;
    private ImageClickListener listener;

    public interface ImageClickListener {
        void onItemClick(int position);

    }

    public ChatImageHorizontalRecyclerViewInfoAdapter(Context context, ArrayList<ChatImageInformation> imageData, ImageClickListener listener) {
        this.context = context;
        this.images = imageData;
        this.listener = listener;
        // Created once here so onCreateViewHolder can reuse it for every thumbnail.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.single_chat_image_thumbnail_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide loads into the holder's image view; rebinding a recycled holder starts a new
        // request for that same view.
        Glide.with(context)
                .load(images.get(position).getFileName())
                .into(holder.imgContentChat);

        // Both branches set the background because holders are recycled; setting only the selected
        // border would leave it on a reused holder showing an unselected image.
        if (images.get(position).isFileSelected()) {
            holder.linearChatImagePreviewContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.border_green));
        } else {
            holder.linearChatImagePreviewContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_multi_selection));
        }

        // Reports the position captured at bind time, not the item itself.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
