/*
 * Shows a list of children as rows that can be selected by tapping. The selection lives in each
 * entry's selected flag, not in the adapter. Binding reads that flag to pick the row background. A
 * tap either clears the tapped entry or clears every entry and then sets the tapped one, and after
 * either case all rows redraw. Callers read the result through getChildren, which returns the same
 * list the adapter edits.
 */
package com.lorriro.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.AuthenticationLoginDataModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ChildrenSelectionAdapter extends RecyclerView.Adapter<ChildrenSelectionAdapter.ChildrenViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared with the caller: tap handling writes the selected flags into these entries in place.
     */
    private ArrayList<AuthenticationLoginDataModel.ChildrenBean> children;

    public ChildrenSelectionAdapter(Context context, ArrayList<AuthenticationLoginDataModel.ChildrenBean> children) {
        this.context = context;
        this.children = children;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, not a copy, so its selected flags reflect every tap made so far.
     */
    public ArrayList<AuthenticationLoginDataModel.ChildrenBean> getChildren() {
        return children;
    }

    @Override
    public void onBindViewHolder(ChildrenViewHolder holder, int position) {

        // Both branches set a background, so a recycled row never keeps the look of the entry it
        // showed before.
        if (children.get(position).isSelected()) {
            holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.border_inquiry));    // Selected Item.
        } else {
            holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.white));
        }

        holder.txtChildrenName.setText(children.get(position).getName());
        holder.txtInstituteName.setText(children.get(position).getInstitute());

        // A failed image load falls back to the placeholder, so the name and institute text bound
        // above still show.
        try {
            RequestCreator requestCreator = Picasso.with(context).load(children.get(position).getProfile_image());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(holder.imgProfilePicture);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgProfilePicture);
            holder.imgProfilePicture.setImageResource(R.drawable.ic_user_class);
        }

        // Example with three children where index 0 is selected: tapping index 2 clears indexes 0,
        // 1 and 2 and then sets 2. Tapping 2 again only clears it, which leaves none selected.
        holder.itemView.setOnClickListener(view -> {

            if (children.get(position).isSelected()) {
                children.get(position).setSelected(false);
            } else {
                for (int j = 0; j < children.size(); j++) {
                    children.get(j).setSelected(false);
                }
                children.get(position).setSelected(true); // Override Selection.
            }
            // A full redraw is needed because the row that lost its selection can be at any
            // position.
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public ChildrenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the inflater built from the constructor's context rather than one from the parent's
        // context.
        View view = inflater.inflate(R.layout.single_childern_details_item_view, parent, false);
        return new ChildrenViewHolder(view);

    }

    public class ChildrenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProfilePicture)
        CircleImageView imgProfilePicture;
        @BindView(R.id.txtChildrenName)
        TextView txtChildrenName;
        @BindView(R.id.txtInstituteName)
        TextView txtInstituteName;
        @BindView(R.id.linearChildrenDataContainer)
        LinearLayout linearChildrenDataContainer;

        public ChildrenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
