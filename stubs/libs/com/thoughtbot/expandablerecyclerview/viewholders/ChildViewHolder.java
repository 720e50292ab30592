// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview 1.0 is built on the support library's RecyclerView and can't be used with AndroidX): a child row.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
