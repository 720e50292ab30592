/*
 * Shows lesson summaries for a chosen department and class, with both choices made from one shared
 * bottom-sheet list. Start-up loads departments and auto-selects the first. That selection chains
 * into loading its classes, auto-selecting the first class and loading that class's lessons, each
 * step started from the previous request's callback. Tapping the department or class field puts
 * the matching adapter into the sheet, a row tap only records the pending id and name, and Apply
 * commits it and reloads the next step down. The selected ids, names and three lists are fields
 * shared by the callbacks, adapters and click handler, and a tap-target tooltip explains the info
 * menu action.
 */
package com.lorriro.lessonPlanner.activity;

import app.storage.prefs.PrefsHelper;
import app.core.ui.adapter.GenericAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.lessonPlanner.adapter.LessonSummaryAdapter;
import com.lorriro.model.ClassDepartmentModel;
import com.lorriro.model.LessonSummaryModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class LessonSummaryActivity
        extends BaseActivity implements View.OnClickListener {

    private static final String logTag = LessonSummaryActivity.class.getName();
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    /**
     * Created in initialization and attached to rvSubject, the lesson list.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    /**
     * Holds the prompt created in showInfoPrompt until the state listener sees it finished or
     * dismissed; while it is non-null, the listener still has to re-enable the lesson list.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt activePrompt;
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder promptBuilder = null;
    /**
     * Set in initialization and read by showBottomSheet to toggle the sheet, so the sheet must not
     * be toggled before initialization runs.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LessonSummaryAdapter lessonAdapter;
    private GenericAdapter departmentAdapter, classAdapter;
    /**
     * The department id is the string form of the bean id and stays empty until loadDepartments
     * picks the first department. loadClasses sends it, and the department adapter compares it
     * case-insensitively to mark the chosen row.
     */
    private String selectedDepartmentId = "";
    private String selectedDepartmentName = "";
    /**
     * Unlike the other selections this id is static, so one value is shared by every instance of
     * the activity. loadLessonSummaries sends it, and it is emptied when the department has no
     * classes.
     */
    public static String selectedClassId = "";
    private String selectedClassName = "";
    /**
     * True while the sheet lists departments and false while it lists classes; Apply reads it to
     * decide which selection to commit.
     */
    private boolean showingDepartments = true;
    /**
     * The three lists are given to the adapters at setup and are refilled in place with clear and
     * addAll, after which the matching adapter is notified.
     */
    private ArrayList<ClassDepartmentModel.DataBean> classes = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> departments = new ArrayList<>();
    private ArrayList<LessonSummaryModel.DataBean> lessons = new ArrayList<>();

    /**
     * Fetches classes for selectedDepartmentId, refreshes the class list and selects the first
     * class, which in turn starts loadLessonSummaries. With no network it returns before any
     * progress dialog is shown.
     */
    private void loadClasses() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        AppUtils.SessionPrefs.getInstituteOrStudentId();

        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerClassRooms(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(), AppUtils.SessionPrefs.getInstituteOrStudentId()
                , selectedDepartmentId)
                .enqueue(new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        // The progress dialog is hidden on this path as well as in onResponse.
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call,
                                           Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        // A missing response or body ends the callback with the list and selection
                        // unchanged.
                        if (response == null || response.body() == null)
                            return;
                        ClassDepartmentModel dataBean = response.body();
                        // Status 0 is the success case; any other status shows the server message
                        // and keeps the previous classes.
                        if (dataBean.getStatus() == 0) {

                            // Both branches empty the list first, so an empty result removes the
                            // previous department's classes.
                            if (dataBean.getData().size() > 0) {
                                classes.clear();
                                classes.addAll(dataBean.getData());
                            } else {
                                classes.clear();

                            }
                            classAdapter.notifyDataSetChanged();

                            // Example: a department returning classes with ids 12 and 15 selects
                            // "12", shows the first name, enables the field and loads the lessons
                            // for class 12.
                            if (classes.size() > 0) {
                                selectedClassId = String.valueOf(classes.get(0).getId());
                                selectedClassName = classes.get(0).getName();

                                etClass.setText(classes.get(0).getName());
                                etClass.setEnabled(true);
                                loadLessonSummaries();
                            } else {
                                etClass.setText(getString(R.string.noClassRoomFound));
                                etClass.setEnabled(false);
                                selectedClassId = "";
                                selectedClassName = "";
                                lessons.clear();
                                lessonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(mActivity, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the department list, selects the first department and continues the chain with
     * loadClasses; initialization is the only caller.
     */
    private void loadDepartments() {

        if (!CommonUtils.checkNetworkConnected(this))
            return;

        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerDepartments(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole(), "", AppUtils.SessionPrefs.getInstituteOrStudentId())
                .enqueue(new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ClassDepartmentModel dataBean = response.body();

                        // Only status 0 updates anything; unlike loadClasses, other statuses are
                        // dropped without a message.
                        if (dataBean.getStatus() == 0) {
                            if (dataBean.getData().size() > 0) {
                                departments.clear();
                                departments.addAll(dataBean.getData());
                            } else {
                                departments.clear();
                            }
                            departmentAdapter.notifyDataSetChanged();
                            // If no departments come back, the previous selection and field text
                            // stay and no classes are requested.
                            if (departments.size() > 0) {
                                selectedDepartmentId = String.valueOf(departments.get(0).getId());
                                selectedDepartmentName = departments.get(0).getName();
                                etSelectDepartment.setText(departments.get(0).getName());
                                loadClasses();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches lesson summaries for selectedClassId in the selected year and institute and replaces
     * the contents of lessons with them.
     */
    private void loadLessonSummaries() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getSummaryLesson(AppUtils.SessionPrefs.getSelectedYearId(), AppUtils.SessionPrefs.getInstituteId(), selectedClassId).enqueue(new Callback<LessonSummaryModel>() {
            @Override
            public void onFailure(Call<LessonSummaryModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<LessonSummaryModel> call, Response<LessonSummaryModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null)
                    return;
                // On success the list takes the returned lessons, while an empty result or a
                // non-zero status clears it. The adapter is notified in every case that got a
                // body.
                if (response.body().getStatus() == 0) {

                    LessonSummaryModel dataBean = response.body();
                    if (response.body().getData().size() > 0) {
                        lessons.clear();
                        lessons.addAll(dataBean.getData());
                    } else {
                        lessons.clear();
                        hideProgressDialog();
                    }
                } else {
                    hideProgressDialog();
                    lessons.clear();
                }
                lessonAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Returns the view that hosts the action bar, which showInfoPrompt uses to reach the info
     * action's view through its root.
     */
    public static View getActionBarContainer(Activity activity) {
        View actionBarContainer = null;
        // An activity implementing ToolbarProvider supplies its toolbar directly, so no resource
        // lookup is needed.
        if (activity instanceof ToolbarProvider) {
            actionBarContainer = ((ToolbarProvider) activity).getToolbar();
        } else {
            // Otherwise the view is found by the resource name action_bar_container, looked up in
            // the platform's android package, or in the app's own package when called from this
            // activity.
            String packageName = "android";
            if (activity instanceof LessonSummaryActivity) {
                packageName = activity.getPackageName();
            }
            actionBarContainer = activity.findViewById(activity.getResources()
                    .getIdentifier("action_bar_container", "id", packageName));
        }
        return actionBarContainer;
    }

    /**
     * Binds class rows. The row whose id matches selectedClassId gets primary blue text at full
     * alpha and a visible check mark; every other row gets black text at 0.54 alpha with the check
     * mark hidden.
     */
    private void setupClassAdapter() {
        classAdapter = new GenericAdapter<ClassDepartmentModel.DataBean>(mActivity, classes, (holder1, bean, position) -> {
            if (selectedClassId.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder1.title.setTextColor(androidx.core.content.ContextCompat.getColor(mContext,
                        R.color.primaryBlue));
                holder1.title.setAlpha(1.00f);
                holder1.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder1.title.setTextColor(Color.parseColor("#000000"));
                holder1.title.setAlpha(0.54f);
                holder1.checkMark.setVisibility(View.INVISIBLE);
            }
            holder1.title.setText(bean.getName());
            // A row tap only changes the pending selection and redraws the rows so the check mark
            // moves; the field and lessons change only when Apply is pressed.
            holder1.title.setOnClickListener(view -> {
                selectedClassId = String.valueOf(bean.getId());
                selectedClassName = classes.get(position).getName();

                classAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Binds department rows with the same highlight rule as the class rows, keyed on
     * selectedDepartmentId.
     */
    private void setupDepartmentAdapter() {
        departmentAdapter = new GenericAdapter<ClassDepartmentModel.DataBean>(this, departments, (holder, bean, position) -> {
            if (selectedDepartmentId.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.title.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                        R.color.primaryBlue));
                holder.title.setAlpha(1.00f);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha(0.54f);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(bean.getName());
            // As with classes, the tap records the pending department only; Apply turns it into a
            // class reload.
            holder.title.setOnClickListener(view -> {
                selectedDepartmentId = String.valueOf(bean.getId());
                selectedDepartmentName = departments.get(position).getName();
                departmentAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Toggles the sheet rather than always opening it: a collapsed sheet is expanded, and any
     * other state is collapsed. The same call therefore opens the sheet from the field taps and
     * closes it from Apply.
     */
    private void showBottomSheet() {

        // Hides the class-wise/faculty-wise container and shows the searchable list, so this
        // screen uses only the list part of the shared sheet layout.
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

    /**
     * Shows the lesson-detail tooltip on targetId and disables the lesson list until the prompt
     * is finished or dismissed.
     */
    private void showInfoPrompt(int targetId) {
        // The lesson list is disabled while the prompt is up; the state listener below re-enables
        // it.
        AppUtils.setEnabledRecursive(rvSubject, false);
        // The info action's view is reached through the root of the action bar container, so the
        // menu must already be inflated when this runs.
        getActionBarContainer(mActivity).getRootView()
                .findViewById(R.id.actionInfo).setClickable(true);

        // A fresh builder is created for every prompt.
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(targetId);
            promptBuilder.setPrimaryText(getString(R.string.tooltips_lesson_detail_heading));
            promptBuilder.setSecondaryText(getString(R.string.tooltips_lesson_detail));
            promptBuilder
                    .setBackgroundColour(androidx.core.content.ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    // Finished and dismissed both end the prompt: the held prompt is closed and
                    // cleared, the list is re-enabled, and the builder is dropped.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (activePrompt != null) {
                            activePrompt.dismiss();
                            activePrompt.finish();
                            activePrompt = null;
                            AppUtils.setEnabledRecursive(rvSubject, true);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            if (activePrompt == null) {
                activePrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }

    }

    /**
     * Sets up the up button, the sheet behaviour, the sheet list and the click listeners, then
     * starts the department load. Both selection adapters are built before loadDepartments, so its
     * callback can notify them. The lesson adapter is attached after the request is queued, and
     * Retrofit delivers the callback later on the main thread.
     */
    private void initialization() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        new DatabaseHelper().getCurrentInstitute();
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 together with the collapsed state keeps the sheet fully hidden until
        // showBottomSheet expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet1, float slideOffset) {
                View view = findViewById(R.id.viewBlur);
                view.setVisibility(View.VISIBLE);
                view.setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet1, int newState) {
                // Forces a re-layout of the sheet on every state change.
                bottomSheet1.requestLayout();
                bottomSheet1.invalidate();

                // When collapsed the overlay is hidden so it stops covering the screen.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    View view = findViewById(R.id.viewBlur);
                    view.setVisibility(View.GONE);
                }
            }
        });

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        etSelectDepartment.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etClass.setOnClickListener(this);
        setupDepartmentAdapter();
        setupClassAdapter();
        loadDepartments();

        linearLayoutManager = new LinearLayoutManager(this);
        rvSubject.setLayoutManager(linearLayoutManager);
        lessonAdapter = new LessonSummaryAdapter(lessons);
        rvSubject.setAdapter(lessonAdapter);
    }

    @Override
    public void onClick(View view) {
        // All three listeners registered in initialization arrive here; they are told apart by
        // view id.
        switch (view.getId()) {

            // The class field switches the sheet to class mode and puts the class adapter into the
            // shared list.
            case R.id.etClass:
                if (classAdapter != null) {
                    showingDepartments = false;
                    showBottomSheet();
                    txtBottomSheetTitle.setText(getString(R.string.classes));
                    recycleViewElementListing.setAdapter(classAdapter);
                    classAdapter.notifyDataSetChanged();
                }
                break;

            // Commits the pending selection of whichever list is showing, then calls
            // showBottomSheet, which collapses the open sheet. Example: picking department 7 and
            // pressing Apply sets the field text and runs loadClasses for 7, which auto-selects
            // that department's first class and reloads the lessons.
            case R.id.txtBottomSheetApply:

                if (showingDepartments) {
                    if (!selectedDepartmentId.isEmpty()) {
                        etSelectDepartment.setText(selectedDepartmentName);
                        loadClasses();
                    }
                } else {
                    // An empty class id, as left when a department has no classes, skips the
                    // lesson reload.
                    if (!selectedClassId.isEmpty()) {
                        etClass.setText(selectedClassName);

                        loadLessonSummaries();
                    }
                }
                showBottomSheet();
                break;

            // The department field switches the sheet back to department mode with the department
            // adapter.
            case R.id.etSelectDepartment:
                if (departmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));
                    showingDepartments = true;
                    showBottomSheet();
                    recycleViewElementListing.setAdapter(departmentAdapter);
                    departmentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids exist, and initialization must
        // follow bind because it uses the bound fields.
        setContentView(R.layout.activity_lesson_summary);
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_lessonplanner_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Any other item, which includes the info action from the inflated
        // menu, shows the tooltip, and the result of the superclass method is returned in both
        // cases.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            showInfoPrompt(R.id.actionInfo);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true and is written false on every resume below, so the tooltip
        // opens by itself only on the first resume while the saved flag stays false. The call is
        // posted 300 ms after this resume.
        if (PrefsHelper.getBoolean("lessonplannersummary", true)) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInfoPrompt(R.id.actionInfo);
                }
            }, 300);
        }
        PrefsHelper.putBoolean("lessonplannersummary", false);
        PrefsHelper.save();
    }

    /**
     * Lets an activity hand its toolbar straight to getActionBarContainer instead of the
     * resource-name lookup.
     */
    public interface ToolbarProvider {
        Toolbar getToolbar();
    }

}
