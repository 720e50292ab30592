/*
 * Shows a list of key-value pairs in a RecyclerView, one row per item, with the key as the label
 * and the value beside it. The adapter hands each item to its holder's bind step, which puts a
 * dash in place of an empty value. All rows share one layout.
 */
package com.lorriro.hostel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hostel.model.KeyValueData;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class UserOtherDetailsAdapter extends RecyclerView.Adapter<UserOtherDetailsAdapter.ViewHolder> {

    private ArrayList<KeyValueData> items;
    private Activity activity;

    public UserOtherDetailsAdapter(Activity activity, ArrayList<KeyValueData> items) {
        this.items = items;
        this.activity = activity;
        String tag = "customDataArrayList: ";
        String msg = tag + this.items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is fetched by position and handed whole to the holder, which does all the text
        // setting.
        KeyValueData item = items.get(position);
        String tag = "onBindViewHolder: ";
        String msg = tag + item;
        holder.bind(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpterlayout_otherfields, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The value must not be null, since equalsIgnoreCase is called on it; an empty value is
         * shown as "-" so the row never looks blank.
         */
        public void bind(KeyValueData data, int position) {
            txtFieldName.setText(data.getKey());

            if (!data.getValue().equalsIgnoreCase("")) {
                txtFieldValue.setText(data.getValue());
            } else {
                txtFieldValue.setText("-");
            }
        }
    }
}
