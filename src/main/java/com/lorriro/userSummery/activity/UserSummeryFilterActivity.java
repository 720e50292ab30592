/*
 * Shows a per-entry count summary for the current institute and year, with a Student or Staff
 * Members list type and a department filter. On creation it binds the views and builds the class
 * list adapter and the role selector. It then fetches the departments, fills the spinner and
 * fetches the listing for the first department. selectedListType and selectedDepartmentId are
 * shared state: a change from the role selector or the spinner sends a new listing request
 * carrying both values. Each listing response refills classList in place, sums its totals into the
 * header counts and refreshes the adapter, and tapping a row opens the details screen. A separate
 * dialog lets the user pick a locally stored department into the drop-down text view.
 */
package com.lorriro.userSummery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.holidayCalendarModule.adapters.GenericListAdapter;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.ClassroomListing;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userSummery.adapter.ClassroomListingAdapter;
import com.myclasscampus.lorriro.R;

import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSummeryFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in initialization() from the locally stored year mappings of the current institute
     * and shown in the department dialog; it is separate from departmentModels, which come from
     * the server.
     */
    private List<OfflineDepartmentResponse> departmentItems = new ArrayList<>();
    @BindView(R.id.rvSelectRoles)
    RecyclerView rvSelectRoles;
    @BindView(R.id.llSelectRoleJobContainer)
    LinearLayout llSelectRoleJobContainer;
    private GenericListAdapter roleAdapter;
    /**
     * 1 means students and 2 means staff members; setupRoleSelector sets it to 1 before any
     * request, and every listing request sends it as the list type.
     */
    private int selectedListType;
    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;
    /**
     * The local department whose id matches the session's selected department id, and later
     * whichever row is tapped in the department dialog.
     */
    private OfflineDepartmentResponse selectedDepartment;
    @BindView(R.id.recyclerViewClassList)
    RecyclerView recyclerViewClassList;
    private ClassroomListingAdapter classAdapter;
    @BindView(R.id.linearStudentSearchContainer)
    LinearLayout linearStudentSearchContainer;
    /**
     * classAdapter holds this same list, so it is cleared and refilled in place; assigning a new
     * list here would leave the adapter showing the old rows.
     */
    private ArrayList<ClassroomListing.DataBean> classList = new ArrayList<>();
    /**
     * Server departments in spinner order, so a spinner position indexes straight into this list.
     */
    private List<ClassDepartmentModel.DataBean> departmentModels = new ArrayList<>();
    /**
     * Starts at 0 and becomes the first server department's id once departments load; it is sent
     * with every listing request.
     */
    private int selectedDepartmentId;
    private int selectedDepartmentIndex;
    @BindView(R.id.spDepartmentName)
    MaterialSpinner spDepartmentName;
    @BindView(R.id.txtTotalCountsofStudent)
    TextView txtTotalCountsofStudent;
    @BindView(R.id.txtTotalCountsofClass)
    TextView txtTotalCountsofClass;
    @BindView(R.id.txtTotalCountsofRole)
    TextView txtTotalCountsofRole;
    @BindView(R.id.txtTotalCountsofMembers)
    TextView txtTotalCountsofMembers;
    @BindView(R.id.llStudentCounts)
    LinearLayout llStudentCounts;
    @BindView(R.id.llMemberCounts)
    LinearLayout llMemberCounts;
    private AlertDialog departmentDialog;
    /**
     * Sum of getTotal() over the rows of the last successful listing; it is reset to 0 on each
     * status-0 response.
     */
    private int totalCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summery_filter);
        ButterKnife.bind(this);
        // Must run before loadDepartments, because that response calls
        // classAdapter.notifyDataSetChanged and reads selectedListType, and both are set up here.
        initialization();
        loadDepartments();
    }

    /**
     * Requests the listing for the session institute, year and user, plus selectedDepartmentId and
     * the given list type; offline it returns before sending anything.
     */
    private void loadClassListing(int listType) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().
                getClassListOfUserSummery(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getInstituteUserId(), String.valueOf(
                        selectedDepartmentId),String.valueOf(listType)).enqueue(new Callback<ClassroomListing>() {
            @Override
            public void onFailure(Call<ClassroomListing> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ClassroomListing> call, Response<ClassroomListing> response) {
                hideProgressDialog();
                // An absent response or body returns early and leaves the rows and counts as they
                // were.
                if (response == null) {
                    return;
                }
                ClassroomListing classroomListing = response.body();
                if (classroomListing == null) {
                    return;
                }
                // Status 0 is success; any other status keeps the previous rows and counts and
                // shows the server message instead.
                if (classroomListing.getStatus() == 0) {
                    totalCount = 0;
                    // Example: three rows with totals 30, 25 and 40 give totalCount 95, and the
                    // second header line shows 3 as the row count.
                    if (classroomListing.getData().size() > 0) {
                        classList.clear();
                        classList.addAll(classroomListing.getData());
                        for (ClassroomListing.DataBean dataBean : classList) {
                            totalCount = totalCount + dataBean.getTotal();
                        }
                    } else {
                        classList.clear();
                    }
                    // Reads the field rather than the listType parameter; every caller shown
                    // passes selectedListType, so the two agree.
                    if (selectedListType == 1) {
                        llMemberCounts.setVisibility(View.GONE);
                        llStudentCounts.setVisibility(View.VISIBLE);
                        txtTotalCountsofStudent.setText(mContext.getString(R.string.totalStudent) + " : " + String.valueOf(totalCount));
                        txtTotalCountsofClass.setText(mContext.getString(R.string.totalClass) + " : " + classList.size());
                    } else {
                        llMemberCounts.setVisibility(View.VISIBLE);
                        llStudentCounts.setVisibility(View.GONE);
                        txtTotalCountsofMembers.setText(mContext.getString(R.string.totalMember) + " : " + String.valueOf(totalCount));
                        txtTotalCountsofRole.setText(mContext.getString(R.string.totalRole) + " : " + classList.size());
                    }
                    // Redraws the list from classList after it has been replaced or emptied.
                    classAdapter.notifyDataSetChanged();
                } else {
                    android.widget.Toast.makeText(mActivity, classroomListing.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the departments the session role may see. On success it selects the first, builds the
     * spinner and then requests the listing, so the first listing always waits for this response.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getDepartments(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(), AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                AppUtils.SessionPrefs.getSelectedDeptId(), AppUtils.SessionPrefs.getInstituteOrStudentId()).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                // An empty body ends here without a listing request, so the list stays empty.
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel classDepartmentModel = response.body();
                if (classDepartmentModel.getStatus() == 0) {
                    if (classDepartmentModel.getData().size() > 0) {
                        departmentModels.clear();
                        departmentModels.addAll(classDepartmentModel.getData());
                        // The first department becomes the default, matching index 0, which
                        // setupDepartmentSpinner selects.
                        selectedDepartmentId = departmentModels.get(0).getId();
                    } else {
                        departmentModels.clear();
                    }
                    // This adapter shows classList, not departments; the call only redraws the
                    // rows it already has.
                    classAdapter.notifyDataSetChanged();
                    if (!departmentModels.isEmpty()) {
                        setupDepartmentSpinner();
                    }
                    // Runs even when no departments came back, and selectedDepartmentId then keeps
                    // its previous value, 0 on the first load.
                    loadClassListing(selectedListType);
                }
            }
        });
    }

    /**
     * Copies department names in list order, so a spinner position maps back to the same entry in
     * departmentModels.
     */
    private void setupDepartmentSpinner() {
        List<String> department = new ArrayList<>();
        for (ClassDepartmentModel.DataBean dataBean : departmentModels) {
            department.add(dataBean.getName());
        }
        spDepartmentName.setItems(department);
        spDepartmentName.setSelectedIndex(0);
        spDepartmentName.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Guards the get(position) lookup below against an empty department list.
                if (!departmentModels.isEmpty()) {
                    selectedDepartmentIndex = position;
                    spDepartmentName.setSelectedIndex(position);
                    selectedDepartmentId = departmentModels.get(position).getId();
                    loadClassListing(selectedListType);
                }
            }
        });

        // Nothing is done when the spinner reports no selection; the previous department id stays
        // in use.
        spDepartmentName.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }
        });
    }

    /**
     * Builds a two-entry selector in which each entry's status carries the list type (1 Student, 2
     * Staff Members). Each row is highlighted by comparing its status with selectedListType, so a
     * change refreshes the whole adapter to move the tick.
     */
    private void setupRoleSelector() {
        List<GenericAPIResponse> list = new ArrayList<>();
        list.add(new GenericAPIResponse(1, getResources().getString(R.string.Student)));
        list.add(new GenericAPIResponse(2, getResources().getString(R.string.Staff_Members)));
        // Defaults the list type to 1 before loadDepartments sends its first listing request.
        selectedListType = list.get(0).getStatus();
        roleAdapter = new GenericListAdapter<GenericAPIResponse>(mContext, list, (holder, response, position) -> {
            if (selectedListType == response.getStatus()) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.textView.setAlpha(1f);
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_60));
                holder.textView.setAlpha(0.54f);
                holder.indicator.setVisibility(View.INVISIBLE);
            }
            holder.textView.setText(response.getMsg());
            holder.textView.setOnClickListener(v -> {
                // Staff Members is applied only when the current institute's other-member access
                // flag equals 1; otherwise the type stays unchanged and a toast is shown.
                if (response.getStatus()==2){
                    if (new DatabaseHelper().getCurrentInstitute().getOtherMemberAccess()==1){
                        selectedListType = response.getStatus();
                        roleAdapter.notifyDataSetChanged();
                        loadClassListing(selectedListType);
                    }else {
                        AppUtils.showToast(getString(R.string.otherMemberMessageFailure));
                    }
                }else {
                    selectedListType = response.getStatus();
                    roleAdapter.notifyDataSetChanged();
                    loadClassListing(selectedListType);
                }
            });
        });
        rvSelectRoles.setAdapter(roleAdapter);
        rvSelectRoles.setItemAnimator(new DefaultItemAnimator());
        rvSelectRoles.setNestedScrollingEnabled(false);
    }

    /**
     * Wires the drop-down click, sets up the action bar, gathers local departments, attaches the
     * class list adapter and builds the role selector.
     */
    private void initialization() {
        txtDropDownDepartment.setOnClickListener(this);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.userSummery));
        }
        // Parses the session institute id as an int and collects the departments from every year
        // mapping of that institute into departmentItems.
        RealmResults<YearMapping> instituteYearList = new DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
        for (int iPos = 0; iPos < instituteYearList.size(); iPos++) {
            departmentItems.addAll(instituteYearList.get(iPos).getItems());
        }
        if (departmentItems != null && departmentItems.size() > 0) {
            // The loop does not stop at a match, so if several entries share the id, the last one
            // wins and sets the drop-down text last.
            for (int i = 0; i < departmentItems.size(); i++) {
                if (departmentItems.get(i).getId() == Integer.parseInt(AppUtils.SessionPrefs.getSelectedDeptId())) {
                    selectedDepartment = departmentItems.get(i);
                    updateDepartmentList(selectedDepartment);
                }
            }
        }
        // The row callback reads selectedListType and the drop-down text at tap time; all three
        // extras are passed as strings.
        classAdapter = new ClassroomListingAdapter(mContext, mActivity, classList, classroomId -> {
            Intent intent = new Intent(mContext, UserSummeryDetailsActivity.class);
            intent.putExtra("id", "" + classroomId);
            intent.putExtra("listType", ""+selectedListType);
            intent.putExtra("departmentName", "" + txtDropDownDepartment.getText());
            mContext.startActivity(intent);
        });
        recyclerViewClassList.setAdapter(classAdapter);
        recyclerViewClassList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewClassList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewClassList.setNestedScrollingEnabled(false);
        setupRoleSelector();
    }

    /**
     * Reuses the class-select dialog layout with its Cancel and OK buttons hidden. Tapping a row
     * in DepartmentListAdapter picks a department and closes the dialog; otherwise it can be
     * cancelled.
     */
    private void openDepartmentSelectionDialog() {
        AppUtils.hideKeyboard(mActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvDialogClass);
        tvTitle.setText(getString(R.string.select_department));
        ListView lvDepartments = (ListView) view.findViewById(R.id.lvDialogClass);
        DepartmentListAdapter adapter = new DepartmentListAdapter(1, departmentItems);
        lvDepartments.setAdapter(adapter);
        // Sizes the list view to its content so every department is shown at full height inside
        // the dialog.
        CommonUtils.setListViewHeightToContent(lvDepartments);
        // Kept in a field so a tapped row in DepartmentListAdapter can dismiss it.
        departmentDialog = builder.create();
        departmentDialog.show();
    }

    /**
     * With a department it shows the name and stores its id as the tag; with null it hides the
     * drop-down entirely.
     */
    private void updateDepartmentList(OfflineDepartmentResponse selectedDepartment) {
        if (selectedDepartment != null) {
            txtDropDownDepartment.setText(selectedDepartment.getName());
            // The tag holds the id of the shown department
            txtDropDownDepartment.setTag(selectedDepartment.getId());
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the current list type, 1 or 2.
     */
    public int getSelectedListType() {
        return selectedListType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDropDownDepartment:
                openDepartmentSelectionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for the department dialog. Only list type 1 shows items; any other type reports zero
     * rows and null items.
     */
    public class DepartmentListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<OfflineDepartmentResponse> items = new ArrayList<>();
        private int listType;

        /**
         * The list is cast unchecked and kept as the same instance, so for type 1 it must hold
         * OfflineDepartmentResponse objects.
         */
        public DepartmentListAdapter(int listType, List<?> items) {
            this.listType = listType;
            if (listType == 1) {
                this.items = (List<OfflineDepartmentResponse>) items;
            }
            inflater = (LayoutInflater) mActivity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (listType == 1)
                return items.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (listType == 1)
                return items.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            tvElementFacultyName.setVisibility(View.VISIBLE);
            CheckBox cbElementClassName = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.GONE);
            if (listType == 1) {
                // Marks the department whose id equals the drop-down's tag; when no tag is set, no
                // row is marked.
                if (txtDropDownDepartment.getTag() != null && items.get(position).getId() == (int) txtDropDownDepartment.getTag()) {
                    tvElementFacultyName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                tvElementFacultyName.setText(items.get(position).getName());
                // A tap writes the name and id into the drop-down, records selectedDepartment and
                // closes the dialog; it does not change selectedDepartmentId or request a listing.
                convertView.setOnClickListener(v -> {
                    txtDropDownDepartment.setText(items.get(position).getName());
                    txtDropDownDepartment.setTag(items.get(position).getId());
                    selectedDepartment=items.get(position);
                    departmentDialog.dismiss();
                });
            }
            return convertView;
        }
    }

    /**
     * The home/up item finishes the activity, and the result still comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
