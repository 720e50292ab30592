/*
 * Lists call log entries in a RecyclerView and reports a tapped row to a CallLogClickListener
 * along with that row's CallLogs object. Each bind copies the caller name, date, number and
 * formatted duration into the row, and maps the call type to a display label. The list given to
 * the constructor is held by reference and read on every bind, count and click.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.CallLogs;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class CallLogsAdapter extends RecyclerView.Adapter<CallLogsAdapter.CallLogViewHolder> {

    /**
     * The caller's list, held by reference; it is never copied or modified here.
     */
    private ArrayList<CallLogs> callLogs;
    private CallLogClickListener listener;

    public CallLogsAdapter(ArrayList<CallLogs> callLogs, CallLogClickListener listener) {
        this.callLogs = callLogs;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CallLogViewHolder holder, final int position) {
        holder.callerName.setText(callLogs.get(position).getCallerName());
        holder.callDateAndTime.setText(callLogs.get(position).getCallDate());
        holder.callerNumber.setText(callLogs.get(position).getPhoneNumber());

        // The raw duration is passed to AppUtils.formatDurationSeconds, and the result is shown as
        // given.
        String callDuration = AppUtils.formatDurationSeconds(callLogs.get(position).getCallDuration());
        holder.callDuration.setText(callDuration);

        // The type is compared case-insensitively, so "incoming" and "INCOMING" both show
        // "Incoming". Any other value sets no text, and the view keeps the text it already holds.
        if (callLogs.get(position).getCallType() != null && callLogs.get(position).getCallType() != null) {
            if (callLogs.get(position).getCallType().equalsIgnoreCase("INCOMING")) {
                holder.callType.setText("Incoming");
            } else if (callLogs.get(position).getCallType().equalsIgnoreCase("OUTGOING")) {
                holder.callType.setText("Outgoing");
            } else if (callLogs.get(position).getCallType().equalsIgnoreCase("MISSED")) {
                holder.callType.setText("Missed Call");
            }
        }

        // A new click listener is set on each bind. It captures the bind-time position and, when
        // tapped, reads the element at that index of the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCallLogClick(callLogs.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return callLogs.size();
    }

    @Override
    public CallLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context from MyApplication. parent with attachToRoot false
        // keeps the XML layout params and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.single_call_logs_item_row, parent, false);
        return new CallLogViewHolder(view);
    }

    /**
     * Receives the CallLogs element of the tapped row itself, not its position.
     */
    public interface CallLogClickListener {
        void onCallLogClick(CallLogs callLogs);
    }

    public class CallLogViewHolder extends RecyclerView.ViewHolder {
        TextView callerName;
        TextView callerNumber;
        TextView callDateAndTime;
        TextView callDuration;
        TextView callType;
        ImageView createInquiryIcon;

        /**
         * Each lookup is cast directly; an id missing from the layout leaves the field null, and
         * the first bind that uses it then throws.
         */
        public CallLogViewHolder(View v) {
            super(v);

            callerName = (TextView) v.findViewById(R.id.txtCallerName);
            callerNumber = (TextView) v.findViewById(R.id.txtCallerNumber);
            callDateAndTime = (TextView) v.findViewById(R.id.txtCallerDateAndTime);
            callDuration = (TextView) v.findViewById(R.id.txtCallDuration);
            createInquiryIcon = (ImageView) v.findViewById(R.id.imgCreateInquiry);
            callType = (TextView) v.findViewById(R.id.txtCallType);
        }
    }

}
