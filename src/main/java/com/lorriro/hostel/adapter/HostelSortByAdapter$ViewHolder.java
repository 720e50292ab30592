package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

/**
 * Holds one text view; the constructor passes the row's item view to the superclass.
 */
public class HostelSortByAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvElementFacultyName)
  TextView tvElementFacultyName;

  protected HostelSortByAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
