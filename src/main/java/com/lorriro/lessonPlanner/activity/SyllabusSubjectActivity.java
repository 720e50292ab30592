/*
 * Lets the user pick a department and then a class, and lists the subjects of that class.
 * initialization sets up the shared bottom sheet and both pick-list adapters, then calls
 * loadDepartments. Its success selects the first department and calls loadClasses, which selects
 * the first class and calls loadSubjects. Tapping the department or class field opens the sheet
 * with the matching adapter. Tapping a row only changes the pending id and name, and Apply then
 * writes the name into the field and reloads the next level. The id strings are shared by the
 * request code and the row binders, which use them to place the check mark.
 */
package com.lorriro.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.adapter.GenericAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.lessonPlanner.adapter.SubjectListAdapter;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.LessonPlannerSubjectModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusSubjectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;
    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;

    /**
     * The ids are the string forms of the selected items' ids, and "" means nothing is selected.
     * They are sent as request parameters and compared with each row's id to mark the selection.
     */
    private String departmentId = "", departmentName = "", classId = "", className = "";
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created in initialization before any request, so the response callbacks can notify them.
     */
    private GenericAdapter classAdapter, departmentAdapter;
    /**
     * Records which list the sheet is showing, so that Apply knows whether to commit a department
     * or a class.
     */
    private boolean showingDepartments = true;
    /**
     * These lists are shared by reference with the generic adapters. They are cleared and refilled
     * in place, so the adapters see new data without being recreated.
     */
    private ArrayList<ClassDepartmentModel.DataBean> classList = new ArrayList<>(), departmentList = new ArrayList<>();
    /**
     * Shared with subjectAdapter, which is rebuilt each time subjects arrive.
     */
    private ArrayList<LessonPlannerSubjectModel.DataBean> subjectList = new ArrayList<>();
    private SubjectListAdapter subjectAdapter;

    /**
     * Attached to rvSubject each time the subject list arrives.
     */
    LinearLayoutManager subjectLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        initialization();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in initialization closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only acts once the department adapter exists. It sets showingDepartments, toggles
            // the sheet and puts the department list into the sheet's recycler.
            case R.id.etSelectDepartment:
                if (departmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));

                    showingDepartments = true;

                    toggleBottomSheet();

                    recycleViewElementListing.setAdapter(departmentAdapter);
                    departmentAdapter.notifyDataSetChanged();

                }
                break;

            // Same as the department case, but for classes; showingDepartments becomes false so
            // that Apply commits the class.
            case R.id.etClass:
                if (classAdapter != null) {
                    showingDepartments = false;

                    toggleBottomSheet();

                    txtBottomSheetTitle.setText(getString(R.string.classes));

                    recycleViewElementListing.setAdapter(classAdapter);
                    classAdapter.notifyDataSetChanged();
                }

                break;

            // Apply commits the pending pick of whichever list is shown. An empty id leaves the
            // field unchanged. The toggle runs in every case, and since Apply sits in the open
            // sheet, this closes it.
            case R.id.txtBottomSheetApply:
                if (showingDepartments) {
                    if (!departmentId.isEmpty()) {
                        etSelectDepartment.setText(departmentName);
                        // A new department reloads its classes, and that load picks the first
                        // class and loads its subjects, replacing any earlier class pick.
                        loadClasses();
                    }
                } else {
                    if (!classId.isEmpty()) {
                        etClass.setText(className);
                        loadSubjects();
                    }
                }
                toggleBottomSheet();
                break;
        }
    }


    /**
     * Fetches the classes of departmentId for the session's institute, year, role, subrole and
     * user. When offline it returns without a request or a progress dialog.
     */
    private void loadClasses() {

        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        String strStudentId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerClassRooms(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                AppUtils.SessionPrefs.getInstituteOrStudentId(),
                departmentId).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable e) {
                // On failure the progress dialog is hidden.
                hideProgressDialog();
                AppUtils.handleError(e);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null)
                    return;

                ClassDepartmentModel model = response.body();
                // A status of 0 is treated as success, and an empty data list clears classList.
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        classList.clear();
                        classList.addAll(model.getData());
                    } else {
                        classList.clear();
                    }

                    classAdapter.notifyDataSetChanged();
                    // The first class is picked automatically. For example, with classes [id 12,
                    // id 15], classId becomes "12" and the subjects of class 12 are loaded.
                    if (classList.size() > 0) {
                        classId = String.valueOf(classList.get(0).getId());
                        className = classList.get(0).getName();
                        etClass.setText(classList.get(0).getName());
                        etClass.setEnabled(true);
                        loadSubjects();
                    } else {
                        etClass.setText(getString(R.string.noClassRoomFound));
                        etClass.setEnabled(false);
                        classId = "";
                        className = "";
                        subjectList.clear();
                        if (subjectAdapter != null)
                            subjectAdapter.notifyDataSetChanged();
                    }

                } else {
                    // On a non-zero status, classList and the current selection stay as they were.
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Called once from initialization to start the department, class and subject chain. It passes
     * an empty string as the fifth request argument.
     */
    private void loadDepartments() {
        if (!CommonUtils.checkNetworkConnected(SyllabusSubjectActivity.this)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerDepartments(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(),
                "",
                AppUtils.SessionPrefs.getInstituteOrStudentId()).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable e) {
                hideProgressDialog();
                AppUtils.handleError(e);
            }

            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                // An empty body ends the call with the dialog hidden and nothing changed.
                if (response.body() == null)
                    return;

                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        departmentList.clear();
                        departmentList.addAll(model.getData());
                    } else {
                        departmentList.clear();
                    }

                    departmentAdapter.notifyDataSetChanged();
                    // The first department is picked automatically and its classes are loaded. An
                    // empty list or a non-zero status stops the chain with no message.
                    if (departmentList.size() > 0) {
                        departmentId = String.valueOf(departmentList.get(0).getId());
                        departmentName = departmentList.get(0).getName();
                        etSelectDepartment.setText(departmentList.get(0).getName());
                        loadClasses();
                    }
                }
            }
        });
    }


    /**
     * Fetches the subjects of classId for the session's institute and year. When offline it
     * returns without a request.
     */
    private void loadSubjects() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        String strStudentId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerSubjects(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                classId).enqueue(new Callback<LessonPlannerSubjectModel>() {
            @Override
            public void onFailure(Call<LessonPlannerSubjectModel> call, Throwable e) {
                hideProgressDialog();
                AppUtils.handleError(e);
            }

            @Override
            public void onResponse(Call<LessonPlannerSubjectModel> call, Response<LessonPlannerSubjectModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null)
                    return;

                LessonPlannerSubjectModel model = response.body();
                if (model.getStatus() == 0) {
                    // The whole list is replaced by the response data and shown through a new
                    // adapter.
                    subjectList.clear();
                    subjectList.addAll(model.getData());

                    // classId is read when the response arrives, so the adapter gets the class
                    // that is selected at that moment.
                    subjectAdapter = new SubjectListAdapter(SyllabusSubjectActivity.this,
                            classId,subjectList);

                    rvSubject.setLayoutManager(subjectLayoutManager);
                    rvSubject.setAdapter(subjectAdapter);
                    subjectAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The row binder marks the row whose id matches classId in blue with full opacity and a check
     * mark. Other rows are drawn in black at 54% opacity without a mark. A tap changes only the
     * pending classId and className, and loadSubjects waits for Apply.
     */
    private void setupClassAdapter() {
        classAdapter = new GenericAdapter<>(mActivity, classList, (holder, item, position) -> {
            if (classId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1.0f);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getName());

            // The tap handler uses the position captured when this row was bound.
            holder.title.setOnClickListener(v -> {
                classId = String.valueOf(item.getId());
                // className is set by a tap or by the automatic pick in loadClasses, so Apply
                // writes the name of the selected class.
                className = classList.get(position).getName();

                // Every row is redrawn so the check mark moves from the old pick to the new one.
                classAdapter.notifyDataSetChanged();
            });
        });
    }


    /**
     * Works the same way as the class adapter, for departments. A tap sets the pending
     * departmentId and departmentName, and loadClasses waits for Apply.
     */
    private void setupDepartmentAdapter() {
        departmentAdapter = new GenericAdapter<>(this, departmentList,
                (holder, item, position) -> {
                    if (departmentId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                        holder.title.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
                        holder.title.setAlpha(1.0f);
                        holder.checkMark.setVisibility(View.VISIBLE);
                    } else {
                        holder.title.setTextColor(Color.parseColor("#000000"));
                        holder.title.setAlpha(0.54f);
                        holder.checkMark.setVisibility(View.INVISIBLE);
                    }
                    holder.title.setText(item.getName());

                    holder.title.setOnClickListener(v -> {
                        departmentId = String.valueOf(item.getId());
                        departmentName = departmentList.get(position).getName();
                        departmentAdapter.notifyDataSetChanged();
                    });
                });
    }

    /**
     * Opens the sheet when it is collapsed and closes it otherwise, so each call reverses the one
     * before.
     */
    private void toggleBottomSheet() {
        // Whichever way the sheet moves, the listing is shown, the Apply button is visible and the
        // class-wise container is hidden.
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The sheet is re-laid out before it expands, so it is measured with the adapter
                // just set.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }


    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        new DatabaseHelper().getCurrentInstitute();


        // The sheet starts collapsed, the same state toggleBottomSheet treats as closed.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 makes the collapsed sheet fully hidden, so collapsed acts as closed.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The blur follows the sheet: slideOffset runs from 0 when collapsed to 1 when
                // expanded and is used directly as its alpha.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The sheet is re-laid out on every state change.
                bottomSheet.requestLayout();
                bottomSheet.invalidate();

                // When collapsed the blur is hidden so it does not cover the screen.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }
        });


        // The sheet's single recycler is shared by the department and class adapters, which
        // onClick swaps in.
        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        // All three views route to onClick, which switches on the view id.
        etSelectDepartment.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etClass.setOnClickListener(this);


        // Both adapters must exist before loadDepartments, because its callback and loadClasses
        // notify them without a null check.
        setupDepartmentAdapter();
        setupClassAdapter();

        loadDepartments();


        subjectLayoutManager = new LinearLayoutManager(this);

    }

}
