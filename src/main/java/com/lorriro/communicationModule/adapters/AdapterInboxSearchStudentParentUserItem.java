/*
 * Shows grouped search results as a sectioned list of header rows and item rows, built on
 * SectionedAdapter. The items list is shared by reference. isLastInSection sorts it in place by
 * description, ignoring case, and then compares an item with the one after it, so sections come
 * from runs of equal descriptions. Item rows show getId() as the picture source, the code as the
 * name line and the name as the role line. Header rows show the description and report taps to the
 * listener by adapter position.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model2.FoodCategory;
import app.common.list.listener.ItemClickListener;
import app.common.list.adapter.SectionedAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the search result for the Parent and Student.
 */

public class AdapterInboxSearchStudentParentUserItem extends SectionedAdapter<AdapterInboxSearchStudentParentUserItem.HeaderViewHolder, AdapterInboxSearchStudentParentUserItem.ItemViewHolder> {

    /**
     * Stored by reference and sorted in place by isLastInSection, so the order of the caller's
     * list object changes too.
     */
    private List<FoodCategory.FoodItem> items;
    /**
     * Receives header taps only; item rows get no click listener here.
     */
    private ItemClickListener itemClickListener;
    private Context context;

    public AdapterInboxSearchStudentParentUserItem(Context context, List<FoodCategory.FoodItem> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header_inbox_search_student_parent, viewGroup, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public int getContentItemCount() {
        // Counts content items only, one per entry in items.
        return items.size();
    }

    @Override
    public boolean isLastInSection(int position) {

        // The sort runs on every call, before the comparison, so positions index the sorted order.
        // For example, descriptions "b", "A", "a" become "A", "a", "b", since a stable sort keeps
        // "A" before "a". Position 0 is then not last, because "A" equals "a" ignoring case, while
        // position 1 is last, because "a" differs from "b".
        Collections.sort(items, (o1, o2) -> o1.getDescription().compareToIgnoreCase(o2.getDescription()));

        if (!items.get(position).getDescription().equalsIgnoreCase(items.get(position + 1).getDescription())) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {

        // getId() is passed to Picasso as the image source, with the generic user drawable as
        // placeholder.
        RequestCreator requestCreator = Picasso.with(context).load(items.get(position).getId());
        requestCreator.placeholder(R.drawable.user);
        requestCreator.into(holder.imgUserImage);

        holder.txtUserName.setText(items.get(position).getCode());
        holder.txtClassRoleName.setText(items.get(position).getName());
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position read at tap time rather than the bound position, so
                // it reflects insertions or removals made after binding.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // The header text comes from the item at this position in items.
        holder.headerTitle.setText(items.get(position).getDescription());


        // An empty description hides the header container, but the header row itself stays in the
        // list.
        if (items.get(position).getDescription().isEmpty()) {
            holder.headerContainer.setVisibility(View.GONE);
        } else {
            holder.headerContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inbox_search_student_parent_item, viewGroup, false);
        return new AdapterInboxSearchStudentParentUserItem.ItemViewHolder(itemView);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        ImageView arrowView;
        RelativeLayout headerContainer;

        public HeaderViewHolder(View itemView) {

            super(itemView);
            headerTitle = itemView.findViewById(R.id.subheaderText);
            arrowView = itemView.findViewById(R.id.arrow);
            headerContainer = itemView.findViewById(R.id.subhederContainer);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgUserImage)
        CircleImageView imgUserImage;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtClassRoleName)
        TextView txtClassRoleName;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
