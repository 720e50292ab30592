/*
 * Lists DepartmentRecord items in a RecyclerView and reports the tapped one to a listener. Each
 * row shows the record's code as the title and its description underneath, and loads its status
 * field as an image address through Picasso. The holder binds its views with ButterKnife when it
 * is created and sets the label text, so onBindViewHolder only fills in per-item data.
 */
package com.lorriro.adapter;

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

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.DepartmentRecord;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ChildrenSelectionWithDatabaseDataAdapter extends RecyclerView.Adapter<ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder> {
    private List<DepartmentRecord> items;
    private Context context;
    /**
     * Must be non-null, because every row's click handler calls it directly.
     */
    private OnChildSelectedListener listener;
    private LayoutInflater inflater;

    public ChildrenSelectionWithDatabaseDataAdapter(Context context, List<DepartmentRecord> items, OnChildSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public interface OnChildSelectedListener {
        void onChildSelected(DepartmentRecord item);
    }

    @Override
    public void onBindViewHolder(ChildrenViewHolder holder, int i) {
        // Rows are recycled, so the background is reset on every bind instead of once at creation.
        holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.white));
        holder.txtChildrenName.setText(items.get(i).getCode());
        holder.txtInstituteName.setText(items.get(i).getDescription());
        try {
            // Picasso rejects an empty path with an exception. It is caught below, and because
            // into is never reached the row keeps the image from its previous binding.
            RequestCreator requestCreator = Picasso.with(context).load(items.get(i).getStatus());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(holder.imgProfilePicture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lambda captures the bind-time index, so a tap reports the item at the position this
        // row was last bound to.
        holder.itemView.setOnClickListener(v -> listener.onChildSelected(items.get(i)));
    }

    @Override
    public ChildrenViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.single_childern_details_item_view, viewGroup, false);
        ChildrenViewHolder holder = new ChildrenViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChildrenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChildrenName)
        TextView txtChildrenName;
        @BindView(R.id.txtInstituteName)
        TextView txtInstituteName;
        @BindView(R.id.tvLblInsDep)
        TextView tvLblInsDep;
        @BindView(R.id.imgProfilePicture)
        CircleImageView imgProfilePicture;
        @BindView(R.id.linearChildrenDataContainer)
        LinearLayout linearChildrenDataContainer;

        public ChildrenViewHolder(View itemView) {
            super(itemView);

            // Binding must come first, because the label assignment on the next line uses a field
            // that is only set here.
            ButterKnife.bind(this, itemView);
            tvLblInsDep.setText("Department Name");
        }
    }
}
