package com.lorriro.hostel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds one text view; the constructor passes null to the superclass.
 */
public class HostelSortByAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView
  TextView tvElementFacultyName;

  protected HostelSortByAdapter$ViewHolder() {
    super(null);
  }
}
