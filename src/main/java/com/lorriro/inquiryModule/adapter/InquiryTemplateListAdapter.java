/*
 * Lists inquiry templates, showing each one's title and message, and passes the chosen
 * InquiryTemplateBean to a TemplateClickListener when its row container is tapped. Binding is done
 * through Butter Knife in the holder, rows are inflated with the stored context, and the template
 * list is read directly from the caller's reference.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.InquiryTemplateListModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InquiryTemplateListAdapter extends RecyclerView.Adapter<InquiryTemplateListAdapter.TemplateListRowHolder> {

    /**
     * The empty initial list is replaced by the constructor's argument, so the adapter works on
     * the caller's list, not a copy.
     */
    private ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templates = new ArrayList<>();
    private Context context;
    private TemplateClickListener listener;

    public InquiryTemplateListAdapter(Context context, ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templates, TemplateClickListener listener) {
        this.context = context;
        this.templates = templates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateListRowHolder holder, final int position) {
        // The title and message come from the bean at this position; message fills the description
        // view.
        holder.txtTemplateTitle.setText(templates.get(position).getTitle());
        holder.txtTemplateDescription.setText(templates.get(position).getMessage());


        // The click is attached to linearTemplateContainer rather than to itemView, so only taps
        // on that container are reported.
        holder.linearTemplateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to look up the template when the tap
                // happens.
                listener.onTemplateSelected(templates.get(position));

            }
        });
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public TemplateListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the context given to the constructor; parent with attachToRoot false keeps
        // the XML layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.single_inqury_template_item_row, parent, false);
        return new TemplateListRowHolder(view);
    }

    /**
     * Receives the selected template bean itself, not its index.
     */
    public interface TemplateClickListener {
        void onTemplateSelected(InquiryTemplateListModel.InquiryTemplateBean inquiryTemplateBean);
    }


    public class TemplateListRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTemplateTitle)
        TextView txtTemplateTitle;

        @BindView(R.id.txtTemplateDescription)
        TextView txtTemplateDescription;


        @BindView(R.id.linearTemplateContainer)
        LinearLayout linearTemplateContainer;


        /**
         * Butter Knife fills the three annotated fields, and throws if any id is missing from the
         * row layout.
         */
        public TemplateListRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
