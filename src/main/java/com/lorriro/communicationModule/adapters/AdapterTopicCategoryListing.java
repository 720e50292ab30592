/*
 * Shows a list of chat topic categories as rows, each row displaying the category name and
 * reporting a tap to the supplied listener. The adapter holds the caller's list itself, and the
 * row count follows that list's size, so changes to it appear once the adapter is notified.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.ChatTopicCategory;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class AdapterTopicCategoryListing extends RecyclerView.Adapter<AdapterTopicCategoryListing.InboxTopicUserViewHolder> {
    private ArrayList<ChatTopicCategory.DataBean> categories;
    private Context context;
    private CategoryClickListener listener;

    public interface CategoryClickListener {
        void onCategoryClick(ChatTopicCategory.DataBean selectedCategory);
    }

    public AdapterTopicCategoryListing(Context context, ArrayList<ChatTopicCategory.DataBean> data, CategoryClickListener listener) {
        this.categories = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InboxTopicUserViewHolder holder, final int position) {
        holder.txtTopicCategory.setText(this.categories.get(position).getCategory_name());
        // The click handler captures the bind-time position and reads the list again when tapped,
        // passing the item at that index to the listener.
        holder.llMainContainer.setOnClickListener(v ->
                listener.onCategoryClick(categories.get(position)));
    }

    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_topic_category_item, parent, false);
        return new InboxTopicUserViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTopicCategory)
        TextView txtTopicCategory;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;

        InboxTopicUserViewHolder(View view) {
            super(view);
            // Fills the two @BindView fields from the row view; onBindViewHolder relies on them
            // being set here.
            ButterKnife.bind(this, view);
        }
    }
}
