/*
 * Lists phone numbers as rows and starts a phone call to a number when its row is tapped. Each row
 * shows the number at its position, and the click listener builds a tel: URI from the same list
 * entry. The list passed to the constructor is used directly, so its size is the item count.
 */
package com.lorriro.instituteProfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InstituteCallListAdapter extends RecyclerView.Adapter<InstituteCallListAdapter.ViewHolder> {

     /**
      * The empty list set here is replaced by the constructor argument, so the caller's list is
      * the one read.
      */
     ArrayList<String> phoneNumbers = new ArrayList<>();
     Context context;
    public InstituteCallListAdapter(ArrayList<String> phoneNumbers,Context context) {
        this.phoneNumbers = phoneNumbers;
        this.context=context;

    }

    /**
     * Shows the number and makes the whole row, not just the call icon, start the call.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtInstituteNum.setText(phoneNumbers.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the list again when the row is tapped; for 9876543210
                // the URI is tel:9876543210. ACTION_CALL places the call directly rather than
                // opening the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumbers.get(position)));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Inflates the row without attaching it, leaving the RecyclerView to add it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_call_list_dialogue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }


    /**
     * Holds the number text and call icon; ButterKnife.bind fills both fields through the matching
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtInstituteNum)
        TextView txtInstituteNum;
        @BindView(R.id.imgCallButtonClick)
        ImageView imgCallButtonClick;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }


}
