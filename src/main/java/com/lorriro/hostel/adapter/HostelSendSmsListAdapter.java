/*
 * Lists sent SMS history entries, each row showing the sender, the recipient count, the message
 * with expandable read more and read less labels, and a date and a time taken from one creation
 * timestamp. The context and list come in through the constructor; the context supplies label
 * strings and colours. On each bind the timestamp is reformatted twice, once for the date and once
 * for the time, with a dash shown whenever it is empty or cannot be parsed.
 */
package com.lorriro.hostel.adapter;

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

import com.lorriro.Utils.AppUtils;
import com.lorriro.hostel.model.HostelSmsHistoryListModel;
import com.lorriro.instituteProfile.Utils.ExpandableTextHelper;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelSendSmsListAdapter extends RecyclerView.Adapter<HostelSendSmsListAdapter.ViewHolder> {

    private Context context;
    /**
     * Rebuilt on every bind, so it only ever holds the helper of the most recently bound row.
     */
    private ExpandableTextHelper expandHelper;
    private ArrayList<HostelSmsHistoryListModel.DataBean> items;

    public HostelSendSmsListAdapter(Context context, ArrayList<HostelSmsHistoryListModel.DataBean> dataBeans) {
        this.context = context;
        this.items = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_send_sms_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final HostelSendSmsListAdapter.ViewHolder holder, int position) {

        final HostelSmsHistoryListModel.DataBean data = items.get(position);

        String logMessage = "onBindViewHolder: " + data.getCreated_at();

        holder.txtCreatedBy.setText(data.getSend_by());
        // The total is converted with String.valueOf because setText with an int would be read as
        // a string resource id.
        holder.txtSmsCount.setText(String.valueOf(data.getTotal_user()));
        holder.txtMessage.setText(data.getSms_message());

        try {
            // A null or empty timestamp shows a dash without calling the date parser.
            if (data.getCreated_at() == null || data.getCreated_at().equalsIgnoreCase("")) {
                holder.txtDate.setText("-");
            } else {
                // The output pattern dd-MM-yyyy puts the day first and keeps only the date part of
                // the timestamp.
                holder.txtDate.setText(AppUtils.convertDateFormat("yyyy-MM-dd hh:mm:ss", "dd-MM-yyyy", data.getCreated_at()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setText("-");
        }


        try {
            if (data.getCreated_at() == null || data.getCreated_at().equalsIgnoreCase("")) {
                holder.txtTime.setText("-");
            } else {
                // The output pattern hh:mm aa gives a 12-hour clock with an AM or PM marker.
                holder.txtTime.setText(AppUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm aa", data.getCreated_at()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.txtTime.setText("-");
        }

        // A new builder and helper are made for every bound row, so each row's labels follow the
        // current resources.
        final ExpandableTextHelper.ReadMoreBuilder builder = new ExpandableTextHelper.ReadMoreBuilder(context);
        builder.setMoreLabel(context.getResources().getString(R.string.read_more));
        builder.setLessLabel(context.getResources().getString(R.string.read_less_));
        builder.setMoreLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setLessLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setLabelUnderline(false);
        builder.setMoreLabelTextSize(30.0F);
        builder.setLessLabelTextSize(30.0F);
        expandHelper = builder.build();
        // applyTo receives the message text again after the plain setText above, so the expandable
        // labels are applied to the full message.
        expandHelper.applyTo(holder.txtMessage, data.getSms_message());

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size decides how many rows exist.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lyBgLineSmsList)
        View lyBgLineSmsList;
        @BindView(R.id.txtSmsCount)
        TextView txtSmsCount;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.llCreatedTime)
        LinearLayout llCreatedTime;
        @BindView(R.id.llCreatedDate)
        LinearLayout llCreatedDate;
        @BindView(R.id.txtCreatedBy)
        TextView txtCreatedBy;
        @BindView(R.id.txtMessage)
        TextView txtMessage;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
