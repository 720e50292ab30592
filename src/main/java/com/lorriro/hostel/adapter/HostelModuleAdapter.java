/*
 * Shows a grid or list of hostel modules, each tile with a title, an icon loaded through Glide and
 * a background drawable, and reports which module is tapped. Two callbacks work side by side: a
 * required ContainerClickListener given at construction, which receives each bound tile's
 * container layout, and an optional ModuleSelectListener set later, which receives the tapped
 * module. onBindViewHolder first fills the tile through the holder's bind and then hands its
 * container to the container callback.
 */
package com.lorriro.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorriro.hostel.adapter.listener.ModuleSelectListener;
import com.lorriro.hostel.model.HostelModuleDataFile;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelModuleAdapter extends RecyclerView.Adapter<HostelModuleAdapter.ViewHolder> {

    private ArrayList<HostelModuleDataFile> items;
    private ModuleSelectListener listener;
    private ContainerClickListener containerListener;

    public HostelModuleAdapter(ArrayList<HostelModuleDataFile> items, ContainerClickListener containerListener) {
        this.items = items;
        this.containerListener = containerListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_module_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HostelModuleAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
        // Runs on every bind, including rebinding a recycled holder, so the callback can receive
        // the same container more than once. A null containerListener makes every bind throw
        // NullPointerException.
        containerListener.onContainerClick(viewHolder.llContainHostelMenu);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHostelAttendance)
        TextView tvHostelAttendance;

        @BindView(R.id.ivHostelModuleIcon)
        ImageView ivHostelModuleIcon;

        @BindView(R.id.cvRoundHostelIconBackground)
        LinearLayout cvRoundHostelIconBackground;

        @BindView(R.id.llContainHostelMenu)
        LinearLayout llContainHostelMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final HostelModuleDataFile module = items.get(position);
            tvHostelAttendance.setText(module.getModuleTitle());

            // getModuleBackgroundColor is used as a drawable resource id for
            // ContextCompat.getDrawable, so it must name a drawable, not a raw colour value.
            cvRoundHostelIconBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), module.getModuleBackgroundColor()));
            // Glide loads the icon asynchronously into the image view, tied to the row's context.
            Glide.with(itemView.getContext()).load(module.getModuleIconDrawable()).into(ivHostelModuleIcon);
            // The handler reads the listener field on each tap, so it uses whichever listener is
            // set at tap time; if none has been set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onModuleSelected(module);
                    }
                }
            });
        }
    }

    public void setListener(ModuleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the host access to each tile's container layout, for example to attach its own
     * handling to it.
     */
    public interface ContainerClickListener {
        void onContainerClick(LinearLayout containerView);
    }


}
