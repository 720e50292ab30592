/*
 * Supplies user names to a spinner-style list, where each row is the single_spinner_item layout
 * showing one user's name. getView reuses a recycled row and the UserItemHolder stored in its tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.model.InquiryUserList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InquiryUserAdapter extends BaseAdapter {

    private ArrayList<InquiryUserList.InquiryUsersBean> items;
    private LayoutInflater inflater;

    public InquiryUserAdapter(ArrayList<InquiryUserList.InquiryUsersBean> items) {
        this.items = items;
        // Rows are inflated with the application context, not a host screen's context.
        this.inflater = LayoutInflater.from(MyApplication.getAppContext());
    }

    @Override
    public InquiryUserList.InquiryUsersBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers should identify a choice by position or getItem
        // rather than by item id.
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_spinner_item, parent, false);
            holder = new UserItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserItemHolder) convertView.getTag();
        }

        InquiryUserList.InquiryUsersBean item = getItem(position);
        holder.nameView.setText(item.getUser_name());

        return convertView;
    }


    public class UserItemHolder {
        TextView nameView;

        public UserItemHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tvElementSpinnerItem);
        }
    }
}
