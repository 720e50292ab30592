/*
 * Shows one row per leave-count entry, with the entry's name and its total stripped of trailing
 * decimal zeros. The adapter keeps the caller's list reference and reads it on every count and
 * bind. Each new row is inflated and handed to a holder whose fields ButterKnife fills.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyHrmsLeaveHistoryListAdapter
  extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder>
{
  private List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> leaveCounts;
  
  public FacultyHrmsLeaveHistoryListAdapter(Context context, List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> leaveCounts)
  {
    this.leaveCounts = leaveCounts;
  }
  
  @Override
  public void onBindViewHolder(FacultyViewHolder holder, int position)
  {
    holder.txtFacultyLeaveTotal.setText(this.leaveCounts.get(position).getName());
    String total = String.valueOf(this.leaveCounts.get(position).getTotal());
    // Drop trailing zeros of the decimal part, and the point once nothing follows it
    while ((total.endsWith("0")) && (total.contains(".")))
    {
      total = total.substring(0, total.length() - 1);
      // For "10.0" the loop first yields "10.", and this step strips the point to give "10". The
      // contains check then ends the loop, so the integer's own zero is kept.
      if (total.endsWith(".")) {
        total = total.substring(0, total.length() - 1);
      }
    }
    holder.txtFacultyLeaveTotalValue.setText(total);
  }
  
  @Override
  public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new FacultyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_hrms_leave_balance, parent, false));
  }
  
  @Override
  public int getItemCount()
  {
    return this.leaveCounts.size();
  }
  
  public class FacultyViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.txtFacultyLeaveTotal)
    TextView txtFacultyLeaveTotal;
    @BindView(R.id.txtFacultyLeaveTotalValue)
    TextView txtFacultyLeaveTotalValue;
    
    public FacultyViewHolder(View view)
    {
      super(view);
      // Assigns the two annotated fields through the generated FacultyViewHolder binding, so they
      // are usable right after construction.
      ButterKnife.bind(this, view);
    }
  }
}
