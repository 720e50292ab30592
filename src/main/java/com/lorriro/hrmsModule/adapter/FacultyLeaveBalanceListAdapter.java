/*
 * Lists leave balances one per row. When a row's button is tapped, it opens a bottom sheet listing
 * every leave balance fetched from the server. The tap handler builds the sheet, creates a
 * FacultyAllLeaveBalanceListAdapter over the shared allLeaveBalances list and only then calls
 * loadLeaveBalances, whose callback refills that list and notifies that adapter. The request uses
 * hrmsId, instituteUserId and the session's institute id, none of which depend on the tapped row,
 * so every row opens the same content.
 */
package com.lorriro.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveBalanceListAdapter extends RecyclerView.Adapter<FacultyLeaveBalanceListAdapter.ViewHolder> {

    /**
     * Supplies this adapter's rows and count; kept by reference.
     */
    private List<HrmsLeaveBalanceDetailModel.ResponceBean> leaveBalances;
    Context context;
    /**
     * Shared by every sheet this adapter opens. Each tap's new adapter wraps this same list, so
     * entries from an earlier load stay visible until a new response replaces them.
     */
    ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> allLeaveBalances = new ArrayList<>();
    String hrmsId;
    String instituteUserId;
    /**
     * Reassigned on each tap, so the callback notifies whichever adapter was created most
     * recently.
     */
    FacultyAllLeaveBalanceListAdapter allLeaveBalanceAdapter;

    public FacultyLeaveBalanceListAdapter(Context context, List<HrmsLeaveBalanceDetailModel.ResponceBean> list, List<HrmsLeaveBalanceDetailModel.ResponceBean> leaveBalances, String hrmsId, String instituteUserId) {
        this.context = context;
        this.leaveBalances = leaveBalances;
        this.hrmsId = hrmsId;
        this.instituteUserId = instituteUserId;
    }

    /**
     * Must be called only after allLeaveBalanceAdapter is assigned, because the success path calls
     * notifyDataSetChanged on it.
     */
    private void loadLeaveBalances() {
        HashMap<String, String> arrayHashMap = new HashMap<>();

        arrayHashMap.put("institute_user_id", instituteUserId);
        arrayHashMap.put("hrms_id", hrmsId);
        arrayHashMap.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callback on the main thread, so the list and adapter can be updated there.
        ApiClient.getApiInterface().getHrmsLeaveBalanceDetail(arrayHashMap).enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
            @Override
            public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {
                // A null body or a status other than 1 leaves the list untouched, so the sheet
                // keeps earlier entries or stays empty.
                if (response.body() != null) {
                    HrmsLeaveBalanceDetailModel model = response.body();
                    if (model.getStatus() == 1) {
                        // Clearing before addAll stops repeated taps from stacking duplicate
                        // entries.
                        allLeaveBalances.clear();
                        allLeaveBalances.addAll(model.getResponce());
                        allLeaveBalanceAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // object feeds only the three labels; the click handler below does not read it.
        final HrmsLeaveBalanceDetailModel.ResponceBean object = leaveBalances.get(position);
        holder.txtVendorName.setText(object.getLeave_type());
        // Concatenation with "" passes text, so a numeric value is not read as a resource id.
        holder.txtCompany.setText("" + object.getAllocated());
        holder.txtCategory.setText("" + object.getAvailable_balance());
        // Setting the listener on every bind replaces any handler a recycled holder kept from an
        // earlier row.
        holder.llBtnForPayDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomSheetDialog dialog = new BottomSheetDialog(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                // The null root means the inflated layout is not attached until setContentView
                // places it in the dialog.
                View bottomSheetDialog = inflater.inflate(R.layout.activity_faculty_all_leave_detail_summary, null, false);
                NestedScrollView view = bottomSheetDialog.findViewById(R.id.include);
                RecyclerView rvLeaveBalanceList = bottomSheetDialog.findViewById(R.id.rvleavebalanceList);
                ImageButton ibBottomSheetClose = bottomSheetDialog.findViewById(R.id.ibBottomSheetClose);

                LinearLayout llMoreleaveDetail = bottomSheetDialog.findViewById(R.id.llMoreleaveDetail);
                // The layout manager is set first so the RecyclerView can lay out rows once the
                // adapter has data.
                rvLeaveBalanceList.setLayoutManager(new LinearLayoutManager(context));
                allLeaveBalanceAdapter = new FacultyAllLeaveBalanceListAdapter(context, allLeaveBalances);
                rvLeaveBalanceList.setAdapter(allLeaveBalanceAdapter);
                // Comes after setAdapter so the callback has an adapter to notify. The response
                // usually arrives after show(), filling the list while the sheet is open.
                loadLeaveBalances();

                dialog.setContentView(bottomSheetDialog);
                dialog.show();

                ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() closes the sheet and releases its window; a new one is made
                        // on the next tap.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return leaveBalances.size();
    }

    @Override
    public FacultyLeaveBalanceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params, but attachToRoot false lets the
        // RecyclerView add the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_balance_adapter, parent, false);
        return new FacultyLeaveBalanceListAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.llCompany)
        LinearLayout llCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.llBtnForPayDue)
        LinearLayout llBtnForPayDue;
        public ViewHolder(View v) {
            super(v);
            // Binding here sets llBtnForPayDue before onBindViewHolder attaches its listener.
            ButterKnife.bind(this, v);
        }
    }
}
