/*
 * Builds an audience filter panel that narrows an institute's locally stored member records by
 * department, standard, class and subject, plus a role picker whose list comes from the network.
 * On view creation it reads departments from the Realm store, preselects the session's department
 * and wires each dropdown to a dialog. Each FilterOptionAdapter dialog works on a copy of the
 * current selection, and its OK button copies the choice back into the fragment's id lists and
 * rewrites the dropdown label. Picking a department or standard resets classes and subjects
 * through updateClassList and updateSubjectList, and a subject choice runs refreshAudience, which
 * queries the department's audience and fills audienceList. The single dialog field holds the
 * dialog most recently built, and the row and button listeners close that one.
 */
package com.lorriro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.AppUtils.SessionPrefs;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.adapter.RoleSelectionAdapter;
import com.lorriro.calenderModule.AudienceObj;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.ClassObjects;
import com.lorriro.model.RoleList;
import com.lorriro.model.StandardObject;
import com.lorriro.model.SubjectData;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.myclasscampus.lorriro.R;

import app.model.OfflineAudienceResponse;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.StandardResponse;
import app.model.SubjectResponse;
import app.model.YearMapping;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose close and submit handlers cast the host to SearchUserProfileActivity; it is its
 * own click listener for the dropdowns and buttons wired in bindClickListeners.
 */
public class FilterDataFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = FilterDataFragment.class.getSimpleName();
    /**
     * Dropdown labels double as state: onClick checks their text to decide whether an earlier step
     * is done, and the department view's tag holds the selected department id.
     */
    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;
    @BindView(R.id.txtDropDownStandard)
    TextView txtDropDownStandard;
    @BindView(R.id.txtDropDownRoles)
    TextView txtDropDownRoles;

    @BindView(R.id.txtDropDownClass)
    TextView txtDropDownClass;
    /**
     * Submit and close both just ask the host activity to close the filter.
     */
    @BindView(R.id.btnFilterSubmit)
    Button btnFilterSubmit;
    @BindView(R.id.btnClearFilter)
    TextView btnClearFilter;
    @BindView(R.id.btnCloseFilter)
    TextView btnCloseFilter;

    /**
     * Set in setupContext from getActivity(); null until onViewCreated runs, so no dialog or
     * network call may run before that.
     */
    private Context context2;
    /**
     * Adapters of the class and subject dialogs last built; their OK handlers read the selection
     * from them.
     */
    private FilterOptionAdapter classAdapter = null;
    private FilterOptionAdapter subjectAdapter = null;
    /**
     * Number of audience members counted by the last populateAudience run, with the current user
     * left out.
     */
    private int totalMemberCount = 0;
    private Activity activity2;
    private Unbinder unbinder;
    /**
     * Comma-terminated ids of the members in the current audience, rebuilt by each
     * populateAudience call; for users 12 and 40 it reads "12,40,".
     */
    private StringBuilder memberIdsBuilder;

    /**
     * Departments of every year mapping of the institute, filled in setupContext; the department
     * picker lists them as they are.
     */
    private List<OfflineDepartmentResponse> departments = new ArrayList<>();
    /**
     * Department read by every standard, class, subject and audience query; null until the session
     * department is matched or the user picks one.
     */
    private OfflineDepartmentResponse currentDepartment = null;

    /**
     * Chosen standard ids kept as decimal strings so they can be compared with "" +
     * getStandardId().
     */
    private ArrayList<String> selectedStandardIds = new ArrayList<>();
    private FilterOptionAdapter standardAdapter = null;

    /**
     * Chosen class ids as strings; the class dialog's OK replaces this reference with the
     * adapter's own list, and updateClassList empties it whenever the department or standard
     * changes.
     */
    private List<String> selectedClassIds = new ArrayList<>();

    /**
     * Chosen subject ids as strings; refreshAudience treats a first entry of "Class Wise" as no
     * subject filter.
     */
    private List<String> selectedSubjectIds = new ArrayList<>();
    @BindView(R.id.txtDropDownSubject)
    TextView txtDropDownSubject;
    @BindView(R.id.txtAudienceData)
    TextView txtAudienceData;
    /**
     * Every show method overwrites this, and the row and button listeners dismiss or cancel
     * through it, so it must point at the dialog currently open.
     */
    private AlertDialog dialog;
    /**
     * Working list of classrooms behind the class dialog, rebuilt with duplicates collapsed on
     * each showClassDialog call.
     */
    private List<OfflineClassroomResponse> classes = new ArrayList<>();
    /**
     * Roles from the server, appended by loadRoles and passed to the RoleSelectionAdapter when the
     * role dialog opens.
     */
    private ArrayList<RoleList.DataBean> roles = new ArrayList<>();
    private ArrayList<String> selectedRoleIds = new ArrayList<>();
    private RoleSelectionAdapter roleAdapter;

    /**
     * Id and name of each subject accepted in the subject dialog, rebuilt on each accepted OK.
     */
    private List<SubjectData> selectedSubjectIdList = new ArrayList<>();
    /**
     * Members matched by the last refreshAudience query, each flagged as selected.
     */
    private List<AudienceObj> audienceList = new ArrayList<>();

    /**
     * Must run after the views are bound, since setDepartment writes to them. context2 is set
     * before loadRoles because the network check there uses it. The session institute and
     * department ids are parsed as ints, so a non-numeric value throws NumberFormatException.
     */
    private void setupContext() {
        context2 = getActivity();
        activity2 = getActivity();
        loadRoles();

        // Flattens each year mapping's department list into departments.
        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmResults<YearMapping> exams = databaseHelper.getInstituteExams(Integer.parseInt(SessionPrefs.getInstituteId()));
        for (int i = 0; i < exams.size(); i++) {
            departments.addAll(exams.get(i).getItems());
        }

        // If several departments share the session id, setDepartment runs for each and the last
        // match stays current.
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == Integer.parseInt(SessionPrefs.getSelectedDeptId())) {
                    currentDepartment = departments.get(i);
                    setDepartment(currentDepartment);
                }
            }
        }
    }

    /**
     * Fetches the role list asynchronously; without a network connection it returns at once and
     * roles stays as it is.
     */
    private void loadRoles() {
        if (!CommonUtils.checkNetworkConnected(context2)) return;

        Call<RoleList> call = ApiClient.getApiInterface().getRoleList(
                SessionPrefs.getInstituteId(), SessionPrefs.getRole(), SessionPrefs.getInstituteUserId());
        call.enqueue(new Callback<RoleList>() {
            @Override
            public void onResponse(Call<RoleList> call, Response<RoleList> response) {
                // A null body ends the callback quietly, and only a status of 0 is taken as data.
                if (response.body() == null) return;

                RoleList roleData = response.body();
                if (roleData.getStatus() == 0) {
                    roles.addAll(roleData.getData());
                    // The adapter exists only once the role dialog has been opened, so this
                    // refresh covers a response that arrives while or after it is shown.
                    if (roleAdapter != null) {
                        roleAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<RoleList> call, Throwable t) {
                // Failures go to AppUtils.handleError and leave roles unchanged.
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Routes the dropdowns and the close and submit buttons to onClick.
     */
    private void bindClickListeners() {
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownRoles.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);
        btnCloseFilter.setOnClickListener(this);
        btnFilterSubmit.setOnClickListener(this);
    }

    /**
     * Collects the classrooms of every selected standard in the current department, or all of its
     * classrooms when the standard picker is hidden, removes duplicates, and shows them as a
     * multi-select list. It expects currentDepartment to be set;
     * the department check in onClick guards that path.
     */
    private void showClassDialog() {
        AppUtils.hideKeyboard(activity2);
        OfflineDepartmentResponse selectedDepartment = currentDepartment;
        classes.clear();
        // setupStandards hides the standard picker when the department has no standards; then
        // every classroom is offered, otherwise only classrooms whose standard_id matches a chosen
        // standard.
        if (txtDropDownStandard.getVisibility() != View.VISIBLE) {
            classes.addAll(selectedDepartment.getClassrooms());
        }
        // The visibility test sits in the loop condition, so this loop runs no pass when the
        // picker is hidden; each standard id is parsed to int for the Realm match.
        for (int i = 0; txtDropDownStandard.getVisibility() == View.VISIBLE && i < selectedStandardIds.size(); i++) {
            List<OfflineClassroomResponse> c = new ArrayList<>();
            RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
            query.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
            RealmResults<OfflineClassroomResponse> classList = query.findAll();
            if (classList != null) {
                classes.addAll(classList);
            }
        }
        // Copies each classroom into a ClassObjects held in a HashSet, so entries that
        // ClassObjects treats as equal collapse; the list rebuilt below follows the set's
        // iteration order, not query order.
        Set<ClassObjects> hs = new HashSet<>();
        for (int i = 0; i < classes.size(); i++) {
            ClassObjects object = new ClassObjects();
            object.setClassId(classes.get(i).getClassId());
            object.setClassName(classes.get(i).getClassName());
            object.setSubjects2(classes.get(i).getSubjects2());
            hs.add(object);
        }
        // classes is refilled with detached OfflineClassroomResponse objects that carry only id,
        // name and subjects, which is all the adapter and OK handler use.
        classes.clear();
        List<ClassObjects> list = new ArrayList<ClassObjects>(hs);
        for (int i = 0; i < list.size(); i++) {
            OfflineClassroomResponse subject = new OfflineClassroomResponse();
            subject.setClassId(list.get(i).getClassId());
            subject.setClassName(list.get(i).getClassName());
            subject.setSubjects2(list.get(i).getSubjects2());
            classes.add(subject);
        }

        // With no classrooms left the no-data message is shown instead of an empty dialog.
        if (classes != null && classes.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context2);
            View view = LayoutInflater.from(context2).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);

            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter started from a copy of the previous selection, so clearing the
                    // old list here does not touch the adapter's list, which then becomes the
                    // fragment's selection.
                    selectedClassIds.clear();
                    selectedClassIds = classAdapter.getSelectedClassIds();
                    // An empty pick keeps the dialog open and shows a toast.
                    if (selectedClassIds.size() == 0) {
                        Toast.makeText(activity2, "Please Select Class", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        // Label is "All Class" when every listed class is checked; otherwise names
                        // in list order joined by commas, with a space after the last, e.g.
                        // classes A, B, C with A and C checked give "A,C ".
                        if (classes.size() == selectedClassIds.size()) {
                            txtDropDownClass.setText("All Class");
                        } else {
                            StringBuilder selectedClassIdStringBuilder = new StringBuilder();
                            int appended = 0;
                            for (int i = 0; i < classes.size(); i++) {
                                if (selectedClassIds.contains("" + classes.get(i).getClassId())) {
                                    selectedClassIdStringBuilder.append(classes.get(i).getClassName());
                                    if (++appended == selectedClassIds.size()) {
                                        selectedClassIdStringBuilder.append(" ");
                                    } else {
                                        selectedClassIdStringBuilder.append(",");
                                    }
                                }
                            }
                            txtDropDownClass.setText(selectedClassIdStringBuilder.toString());
                        }
                    }
                }
            });

            TextView headerView = view.findViewById(R.id.tvDialogClass);
            headerView.setText("Select Class");

            ListView lvDepartments = (ListView) view.findViewById(R.id.lvDialogClass);
            // Mode 3 puts a "Select All" row before the classes.
            classAdapter = new FilterOptionAdapter(3, classes);
            lvDepartments.setAdapter(classAdapter);
            CommonUtils.setListViewHeightToContent(lvDepartments);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        } else {
            NetworkUtils.showNoDataMessage(activity2);
        }
    }

    /**
     * Lists departments with no OK or Cancel buttons; tapping a row in FilterOptionAdapter mode 1
     * applies the department and dismisses this dialog through the dialog field.
     */
    private void showDepartmentDialog() {
        AppUtils.hideKeyboard(activity2);
        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        builder.setCancelable(true);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);

        TextView headerView = (TextView) view.findViewById(R.id.tvDialogClass);
        headerView.setText(getString(R.string.select_department));

        ListView lvDepartments = (ListView) view.findViewById(R.id.lvDialogClass);
        lvDepartments.setAdapter(new FilterOptionAdapter(1, departments));
        CommonUtils.setListViewHeightToContent(lvDepartments);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens a role multi-select on the roles loaded so far; a fresh RoleSelectionAdapter is made
     * on each opening and becomes the one loadRoles notifies.
     */
    private void showRoleDialog() {
        AppUtils.hideKeyboard(activity2);
        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view1 ->
                dialog.cancel());

        TextView okBtn = view.findViewById(R.id.tvDialogClassOK);
        okBtn.setText(getString(R.string.ok).toUpperCase());

        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(view1 -> {
            // The chosen ids replace the old ones in place, so the same list object is kept.
            selectedRoleIds.clear();
            selectedRoleIds.addAll(roleAdapter.getSelectedRoleIds());

            // Every role checked shows "All Roles"; otherwise names in role order, each followed
            // by ", ", e.g. Teacher and Parent give "Teacher, Parent, ". When roles exist, an
            // empty pick leaves the label blank.
            if (selectedRoleIds.size() == roles.size()) {
                txtDropDownRoles.setText("All Roles");
            } else {
                StringBuilder builder1 = new StringBuilder();
                for (int i = 0; i < roles.size(); i++) {
                    if (selectedRoleIds.contains(String.valueOf(roles.get(i).getSubrole_id()))) {
                        builder1.append(roles.get(i).getName() + ", ");
                    }
                }
                txtDropDownRoles.setText(builder1.toString());
            }
            dialog.cancel();
        });

        TextView headerView = (TextView) view.findViewById(R.id.tvDialogClass);
        headerView.setText(R.string.select_role);

        ListView lvDepartments = (ListView) view.findViewById(R.id.lvDialogClass);
        roleAdapter = new RoleSelectionAdapter(context2, roles);
        lvDepartments.setAdapter(roleAdapter);
        CommonUtils.setListViewHeightToContent(lvDepartments);

        builder.setCancelable(true);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Needs currentDepartment set; onClick opens it only once a department label exists.
     * StandardObject copies give the OK handler ids as strings and names for the label, while the
     * adapter works on the Realm standards directly.
     */
    private void showStandardDialog() {
        AppUtils.hideKeyboard(activity2);
        final List<StandardObject> standardObject = new ArrayList<>();
        RealmList<StandardResponse> standardResponses = currentDepartment.getStandards();
        if (standardResponses != null && standardResponses.size() > 0) {
            for (int i = 0; i < standardResponses.size(); i++) {
                StandardObject standard = new StandardObject();
                standard.setStandardId("" + standardResponses.get(i).getStandardId());
                standard.setStandardName(standardResponses.get(i).getStandardName());
                standardObject.add(standard);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_select_class, null, false);

        builder.setView(view);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        TextView okBtn = view.findViewById(R.id.tvDialogClassOK);
        okBtn.setText(getString(R.string.ok));

        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the adapter or its selection is missing.
                if (standardAdapter != null && standardAdapter.getSelectedStandardIds() != null) {
                    if (standardAdapter.getSelectedStandardIds().size() > 0) {
                        selectedStandardIds.clear();
                        selectedStandardIds.addAll(standardAdapter.getSelectedStandardIds());
                        StringBuilder selectedStandardIdStringBuilder = new StringBuilder();

                        // Each matching name is prefixed with ", " and the first two characters
                        // are cut later, e.g. standards A and C build ", A, C" and show "A, C".
                        for (int i = 0; i < standardObject.size(); i++) {
                            if (selectedStandardIds.contains("" + standardObject.get(i).getStandardId())) {
                                selectedStandardIdStringBuilder.append(", ");
                                selectedStandardIdStringBuilder.append(standardObject.get(i).getStandardName());
                            }
                        }
                        // Once the chosen count reaches the number of standards the all-standards
                        // text is shown, e.g. one chosen of one standard.
                        if (selectedStandardIds.size() >= standardObject.size()) {
                            txtDropDownStandard.setText(getString(R.string.allStandard));
                        } else {
                            selectedStandardIdStringBuilder.replace(0, 2, "");
                            txtDropDownStandard.setText(selectedStandardIdStringBuilder.toString());
                        }
                        dialog.cancel();
                    } else {
                        Toast.makeText(activity2, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                    }
                    // Runs on every OK tap with an adapter, the toast case included, and resets
                    // the class and subject choice for the department.
                    updateClassList(currentDepartment);
                }
            }
        });
        TextView headerView = (TextView) view.findViewById(R.id.tvDialogClass);
        headerView.setText(R.string.selectStandard);
        ListView lvStandards = (ListView) view.findViewById(R.id.lvDialogClass);
        // Mode 2 gets the Realm list itself and a copy of the current standard ids.
        standardAdapter = new FilterOptionAdapter(2, standardResponses);
        lvStandards.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightToContent(lvStandards);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns quietly without a department. Subjects come from the chosen classrooms, or from
     * every classroom of the department when no class is chosen.
     */
    private void showSubjectDialog() {
        AppUtils.hideKeyboard(activity2);
        OfflineDepartmentResponse selectedDepartment = currentDepartment;

        if (selectedDepartment == null) return;

        RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
        if (selectedClassIds.size() > 0) {
            // Each chosen id adds a match followed by an or, e.g. [5, 7] becomes 5 OR 7 OR 5 after
            // the closing match, which selects the same classrooms as 5 OR 7.
            for (int i = 0; i < selectedClassIds.size(); i++) {
                query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                query.or();
            }
            // closes the trailing "or" with the first selected class again
            query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(0)));
        }
        RealmResults<OfflineClassroomResponse> classList = query.findAll();
        List<SubjectResponse> subjectLists = new ArrayList<SubjectResponse>();

        if (classList != null) {
            for (Iterator<OfflineClassroomResponse> iterator = classList.iterator(); iterator.hasNext(); ) {
                OfflineClassroomResponse offlineClassroomResponse = iterator.next();
                subjectLists.addAll(offlineClassroomResponse.getSubjects2());
            }
        }

        // A HashSet of SubjectData collapses subjects that SubjectData treats as equal; the
        // rebuilt list follows the set's iteration order.
        Set<SubjectData> hs = new HashSet<>();
        for (int i = 0; i < subjectLists.size(); i++) {
            SubjectData data = new SubjectData();
            data.setId(subjectLists.get(i).getSubjectId());
            data.setSubjectName(subjectLists.get(i).getSubjectName());
            hs.add(data);
        }
        subjectLists.clear();
        List<SubjectData> list = new ArrayList<>(hs);

        for (int i = 0; i < list.size(); i++) {
            SubjectResponse subject = new SubjectResponse();
            subject.setSubjectId(list.get(i).getId());
            subject.setSubjectName(list.get(i).getSubjectName());
            subjectLists.add(subject);
        }

        // With no subjects a toast is shown and no dialog opens.
        if (subjectLists.size() == 0) {
            Toast.makeText(context2, "No subjects found", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
        View view = LayoutInflater.from(activity2).inflate(R.layout.dialog_select_class, null, false);

        builder.setView(view);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView headerView = (TextView) view.findViewById(R.id.tvDialogClass);
        headerView.setHint(getString(R.string.select_subject));

        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the class dialog, the adapter's list becomes the fragment's selection.
                selectedSubjectIds.clear();
                selectedSubjectIds = subjectAdapter.getSelectedSubjectIds();
                if (selectedSubjectIds.size() == 0) {
                    Toast.makeText(activity2, "Please Select Subject", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    selectedSubjectIdList.clear();
                    // Every subject checked shows "All Subjects" and copies each subject into
                    // selectedSubjectIdList; otherwise only checked ones are copied and named,
                    // comma-joined with a trailing space.
                    if (subjectLists.size() == selectedSubjectIds.size()) {
                        txtDropDownSubject.setText("All Subjects");
                        for (int k = 0; k < subjectLists.size(); k++) {
                            SubjectData pojo = new SubjectData();
                            pojo.setId(subjectLists.get(k).getSubjectId());
                            pojo.setSubjectName(subjectLists.get(k).getSubjectName());
                            selectedSubjectIdList.add(pojo);
                        }
                    } else {
                        StringBuilder selectedSubjectIdStringBuilder = new StringBuilder();
                        int appended = 0;
                        for (int i = 0; i < subjectLists.size(); i++) {
                            if (selectedSubjectIds.contains("" + subjectLists.get(i).getSubjectId())) {
                                selectedSubjectIdStringBuilder.append(subjectLists.get(i).getSubjectName());
                                if (++appended ==
                                        selectedSubjectIds.size()) {
                                    selectedSubjectIdStringBuilder.append(" ");
                                } else {
                                    selectedSubjectIdStringBuilder.append(",");
                                }
                                SubjectData pojo = new SubjectData();
                                pojo.setId(subjectLists.get(i).getSubjectId());
                                pojo.setSubjectName(subjectLists.get(i).getSubjectName());
                                selectedSubjectIdList.add(pojo);
                            }
                        }
                        txtDropDownSubject.setText(selectedSubjectIdStringBuilder.toString());
                    }
                }
                // Runs on every OK tap, including the empty-selection toast, so the audience is
                // queried again with whatever ids selectedSubjectIds now holds.
                refreshAudience();
            }
        });

        ListView lvSubjects = (ListView) view.findViewById(R.id.lvDialogClass);
        TextView headerView1 = (TextView) view.findViewById(R.id.tvDialogClass);
        headerView1.setText("Select Subject");
        // Mode 4 puts an "All Subjects" row before the subjects.
        subjectAdapter = new FilterOptionAdapter(4, subjectLists);
        lvSubjects.setAdapter(subjectAdapter);
        CommonUtils.setListViewHeightToContent(lvSubjects);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Rebuilds audienceList, memberIdsBuilder and the member count from the query results, leaving
     * out the signed-in user and marking each member as selected.
     */
    private void populateAudience(RealmResults<OfflineAudienceResponse> query_teachers) {
        audienceList.clear();
        memberIdsBuilder = new StringBuilder();
        int teacherCount = 0;
        for (Iterator<OfflineAudienceResponse> iterator = query_teachers.iterator(); iterator.hasNext(); ) {
            OfflineAudienceResponse offlineAudienceResponse = iterator.next();
            // Don't show current user in the audience list
            String currentUserId = String.valueOf(SessionPrefs.getInstituteUserId());
            // Members are matched to the current user by institute user id.
            if (currentUserId.equals(String.valueOf(offlineAudienceResponse.getInstituteUserId()))) {
                continue;
            }
            // Each id is followed by a comma, so a non-empty string ends with one.
            memberIdsBuilder.append(offlineAudienceResponse.getInstituteUserId() + ",");
            AudienceObj pojo = new AudienceObj();
            pojo.setUserName(offlineAudienceResponse.getName());
            pojo.setMobileNo(offlineAudienceResponse.getMobile());
            pojo.setCity(offlineAudienceResponse.getCityName());
            pojo.setRoleId(offlineAudienceResponse.getRoleId());
            pojo.setRoleName(offlineAudienceResponse.getRoleName());
            pojo.setUserId("" + offlineAudienceResponse.getInstituteUserId());
            pojo.setParent1_id("" + offlineAudienceResponse.getParent1InstituteUserId());
            pojo.setParent2_id("" + offlineAudienceResponse.getParent2InstituteUserId());
            pojo.setProfilePic(offlineAudienceResponse.getProfilePic());
            pojo.setMemberSelectionStatus(true);
            teacherCount++;
            audienceList.add(pojo);
            setAudienceList(audienceList);
        }

        // The label shows the count with a fixed parent figure of 0, e.g. 12 members give "12
        // Member Selected 0, Parent Selected".
        totalMemberCount = teacherCount;
        txtAudienceData.setText(teacherCount + " Member Selected 0, Parent Selected");
        txtAudienceData.setEnabled(true);
    }

    /**
     * Replaces the list reference the fragment holds; later populateAudience calls clear and fill
     * whichever list is held.
     */
    public void setAudienceList(List<AudienceObj> audienceList) {
        this.audienceList = audienceList;
    }

    /**
     * Does nothing without a department, and blanks the audience label when no class is chosen,
     * leaving audienceList as it was.
     */
    private void refreshAudience() {
        OfflineDepartmentResponse selectedDepartment = currentDepartment;
        if (selectedDepartment == null) return;

        RealmQuery<OfflineAudienceResponse> query = selectedDepartment.getAudience().where();
        // Class ids are OR-ed on the linked classrooms.class_id, the last one closing the chain,
        // e.g. [4, 9] gives 4 OR 9.
        if (selectedClassIds.size() > 0) {
            for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                query.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(i)));
                query.or();
            }
            query.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));

            // Subject ids narrow the class matches in a second query over the first query's
            // results, so a member must pass the class match and then a subject match; a first
            // entry of "Class Wise" skips this step.
            if (selectedSubjectIds.size() > 0 && !(selectedSubjectIds.get(0).equals("Class Wise"))) {
                RealmQuery<OfflineAudienceResponse> query1 = query.findAll().where();
                for (int i = 0; i < selectedSubjectIds.size() - 1; i++) {
                    // The subject path depends on the standard picker: subjects2 when it is
                    // visible, subjects when it is hidden.
                    if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                        query1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                        query1.or();
                    } else {
                        query1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                        query1.or();
                    }
                }
                if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                    query1.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));
                } else {
                    query1.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));
                }
                query = query1;
            }
            // Results are sorted by role_id before they are listed.
            populateAudience(query.findAllSorted("role_id"));
        } else {
            txtAudienceData.setText("");
        }
    }

    /**
     * Clears the chosen classes whenever the department or standards change, then refreshes
     * subjects. department must be non-null, since its classrooms are queried for each chosen
     * standard.
     */
    private void updateClassList(OfflineDepartmentResponse department) {
        if (departments != null) {
            selectedClassIds.clear();
            RealmList<OfflineClassroomResponse> classLists = new RealmList<OfflineClassroomResponse>();
            RealmList<OfflineClassroomResponse> filteredList = new RealmList<OfflineClassroomResponse>();
            List<OfflineClassroomResponse> c = new ArrayList<>();
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                // For each chosen standard, collects its classrooms with a positive class_id; when
                // the standard picker is visible they are kept only if their standard is chosen.
                RealmQuery<OfflineClassroomResponse> query = department.getClassrooms().where();
                query.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                query = query.findAll().where();
                query.greaterThan("class_id", 0);
                classLists.addAll(query.findAll());
            }
            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < classLists.size(); i++) {
                    if (selectedStandardIds.contains("" + classLists.get(i).getStandardId())) {
                        filteredList.add(classLists.get(i));
                    }
                }
                classLists.clear();
                classLists.addAll(filteredList);
            }
            // The class label shows the all-classes text only while classes are chosen; otherwise
            // it is blanked, so onClick asks for a class again.
            if (selectedClassIds.size() > 0) {
                txtDropDownClass.setText(getString(R.string.all_classes));
            } else {
                txtDropDownClass.setText("");
            }
            updateSubjectList();
        }
    }

    /**
     * Shows the department name and stores its id as the view tag, which the department picker
     * compares to highlight the current row; a null department hides the department dropdown.
     */
    private void setDepartment(OfflineDepartmentResponse department) {
        if (department != null) {
            txtDropDownDepartment.setText(department.getName());
            txtDropDownDepartment.setTag(department.getId());
            setupStandards(department);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the standard dropdown only when the department has standards, blanks its label and tag
     * so a standard must be chosen again, and then resets classes through updateClassList.
     */
    private void setupStandards(OfflineDepartmentResponse department) {
        if (department != null) {
            RealmList<StandardResponse> standards = department.getStandards();
            if (standards != null && standards.size() != 0) {
                // With standards present the class hint prompts for a class.
                txtDropDownClass.setHint(getString(R.string.select_class));
                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            } else {
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            }
            updateClassList(department);
        }
    }

    /**
     * Clears the subject choice and looks up the classrooms of the chosen classes, or every
     * classroom when none are chosen; without a department the subject dropdown is hidden.
     */
    private void updateSubjectList() {
        selectedSubjectIds.clear();
        OfflineDepartmentResponse selectedDepartment = currentDepartment;

        if (selectedDepartment != null) {
            RealmQuery<OfflineClassroomResponse> query = selectedDepartment.getClassrooms().where();
            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    query.or();
                }
                query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
            }
            RealmResults<OfflineClassroomResponse> classList = query.findAll();
            List<SubjectResponse> subjectList = new ArrayList<>();

            // With no matching classrooms the subject label and the audience are left as they
            // were.
            if (classList != null && classList.size() > 0) {
                for (OfflineClassroomResponse classroom : classList) {
                    subjectList.addAll(classroom.getSubjects2());
                }

                // The label is chosen by comparing the chosen subject count, just cleared to zero,
                // with the collected subjects: equal counts show "All Subjects", no subjects hide
                // the dropdown, and otherwise the label is blanked with a hint.
                if (selectedSubjectIds.size() == subjectList.size()) {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("All Subjects");
                } else if (subjectList.size() == 0) {
                    txtDropDownSubject.setVisibility(View.GONE);
                } else {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("");
                    txtDropDownSubject.setHint(getString(R.string.select_subject));
                }
                // Queries the audience again for the new class and subject choice.
                refreshAudience();
            }
        } else {
            txtDropDownSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Each dropdown opens its dialog only after earlier steps have a label: department, then
     * standard while its picker is visible, then class while its dropdown is visible before
     * subjects. Close and submit cast the host to SearchUserProfileActivity, so another host would
     * throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDropDownDepartment:
                showDepartmentDialog();
                break;
            case R.id.txtDropDownStandard:
                // The standard check tests the label's length, while the class and subject checks
                // use the trimmed text, so a label of spaces passes here but not below.
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(context2, "Please select Department first", Toast.LENGTH_SHORT).show();
                    return;
                }
                showStandardDialog();
                break;
            case R.id.txtDropDownClass:
                AppUtils.hideKeyboard(activity2);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context2, "Please select department", Toast.LENGTH_SHORT).show();
                    return;
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context2, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    return;
                }
                showClassDialog();
                break;
            case R.id.txtDropDownSubject:
                AppUtils.hideKeyboard(activity2);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context2, "Please select department", Toast.LENGTH_SHORT).show();
                    return;
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context2, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    return;
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context2, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                    return;
                }

                showSubjectDialog();
                break;

            case R.id.btnCloseFilter:
                ((SearchUserProfileActivity) getActivity()).closeFilter();
                break;

            case R.id.btnFilterSubmit:
                ((SearchUserProfileActivity) getActivity()).closeFilter();
                break;

            case R.id.txtDropDownRoles:
                showRoleDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the annotated views; the Unbinder is kept so onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filteration, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; unbinder is set in onCreateView, which runs before
        // this.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupContext must run first: it sets context2 and activity2, which the dialogs use, and
        // fills the labels that onClick checks.
        setupContext();
        bindClickListeners();
    }

    /**
     * One adapter for four filter dialogs, chosen by mode: 1 departments, 2 standards, 3 classes,
     * 4 subjects. Modes 2 to 4 start from a copy of the fragment's current selection, so
     * cancelling leaves the fragment's lists untouched; callers read the adapter's list on OK.
     */
    public class FilterOptionAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private int mode;

        private List<OfflineDepartmentResponse> departments = new ArrayList<>();
        private List<StandardResponse> standards = new ArrayList<>();
        private List<SubjectResponse> subjects = new ArrayList<>();
        private List<OfflineClassroomResponse> classes = new ArrayList<>();
        private List<String> selectedClassIds = new ArrayList<>();
        private List<String> selectedSubjectIds = new ArrayList<>();
        private List<String> selectedStandardIds = new ArrayList<>();

        /**
         * The list is cast unchecked by mode, so the caller must pass the matching element type; a
         * mode other than 1 to 4 stores no list. activity2 must be set for the inflater.
         */
        public FilterOptionAdapter(int mode, List<?> objects) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<OfflineDepartmentResponse>) objects;
            } else if (mode == 2) {
                this.standards = (List<StandardResponse>) objects;
                selectedStandardIds = new ArrayList<>();
                selectedStandardIds.addAll(FilterDataFragment.this.selectedStandardIds);
            } else if (mode == 3) {
                this.classes = (List<OfflineClassroomResponse>) objects;
                selectedClassIds.addAll(FilterDataFragment.this.selectedClassIds);
            } else if (mode == 4) {
                this.subjects = (List<SubjectResponse>) objects;
                selectedSubjectIds.addAll(FilterDataFragment.this.selectedSubjectIds);
            }
            this.inflater = (LayoutInflater) activity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Returns the adapter's live list, not a copy, so later taps in the same dialog change
         * what the caller holds.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }

        /**
         * Modes 3 and 4 count one extra leading select-all row; any other mode outside 1 to 4
         * shows no rows.
         */
        @Override
        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                return standards.size();
            } else if (mode == 3) {
                return classes.size() + 1;
            } else if (mode == 4) {
                return subjects.size() + 1;
            }

            return 0;
        }

        @Override
        public Object getItem(int i) {
            if (mode == 1) {
                return departments.get(i);
            } else if (mode == 2) {
                return standards.get(i);
            } else if (mode == 3) {
                return classes.get(i);
            } else if (mode == 4) {
                return subjects.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycled rows are reset: name shown, checkbox hidden until a mode shows it, and
         * listeners set again for the current position.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View elementView = view;
            if (elementView == null)
                elementView = inflater.inflate(R.layout.element_select_class, viewGroup, false);

            TextView professorName = (TextView) elementView.findViewById(R.id.tvElementFacultyName);
            professorName.setVisibility(View.VISIBLE);
            CheckBox checkBox = (CheckBox) elementView.findViewById(R.id.cbElementClassName);
            checkBox.setVisibility(View.GONE);

            if (mode == 1) {
                // Highlights the row whose id equals the department tag, when a tag is set.
                if (txtDropDownDepartment.getTag() instanceof Integer
                        && departments.get(i).getId() == (((Integer) txtDropDownDepartment.getTag()).intValue())) {
                    professorName.setTextColor(activity2.getResources().getColor(R.color.primary));
                }
                professorName.setText(departments.get(i).getName());

                // Tapping a department makes it current, resets standards, classes and subjects
                // through setupStandards, and dismisses the picker.
                elementView.setOnClickListener(v -> {
                    txtDropDownDepartment.setText(departments.get(i).getName());
                    txtDropDownDepartment.setTag(departments.get(i).getId());
                    currentDepartment = departments.get(i);
                    setupStandards(currentDepartment);
                    dialog.dismiss();
                });

            } else if (mode == 2) {
                checkBox.setVisibility(View.VISIBLE);
                professorName.setText(standards.get(i).getStandardName());
                // Checkbox taps are forwarded to the name so both follow one click path.
                checkBox.setOnClickListener(v -> professorName.performClick());

                // A tap replaces the selection with this one standard, so a tap leaves exactly one
                // standard chosen.
                professorName.setOnClickListener(v -> {
                    selectedStandardIds.clear();
                    selectedStandardIds.add("" + standards.get(i).getStandardId());
                    notifyDataSetChanged();
                });

                if (selectedStandardIds.contains("" + standards.get(i).getStandardId())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else if (mode == 3) {
                checkBox.setVisibility(View.VISIBLE);
                // Row 0 is the select-all entry and class rows are shifted by one, so row i shows
                // classes.get(i - 1).
                if (i == 0) {
                    professorName.setText("Select All");
                } else {
                    professorName.setText(classes.get(i - 1).getClassName());
                }
                checkBox.setOnClickListener(v -> professorName.performClick());

                professorName.setOnClickListener(v -> {
                    if (i == 0) {
                        // The "Select All" row selects every class id unless all were already
                        // selected, in which case it clears the selection.
                        boolean selectAll = selectedClassIds.size() != classes.size();
                        selectedClassIds.clear();
                        if (selectAll) {
                            for (int j = 0; j < classes.size(); j++) {
                                selectedClassIds.add("" + classes.get(j).getClassId());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Other rows toggle their own class id in the selection.
                        if (selectedClassIds.contains("" + classes.get(i - 1).getClassId())) {
                            selectedClassIds.remove("" + classes.get(i - 1).getClassId());
                        } else {
                            selectedClassIds.add("" + classes.get(i - 1).getClassId());
                        }
                        notifyDataSetChanged();
                    }
                });

                // Row 0 shows checked only when every class is selected.
                if (i == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (selectedClassIds.contains("" + classes.get(i - 1).getClassId())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            } else if (mode == 4) {
                checkBox.setVisibility(View.VISIBLE);
                // Row 0 is the all-subjects entry; subject rows are shifted by one, so row i shows
                // subjects.get(i - 1).
                if (i == 0) {
                    professorName.setText("All Subjects");
                } else {
                    professorName.setText(subjects.get(i - 1).getSubjectName());
                }
                checkBox.setOnClickListener(v -> professorName.performClick());

                professorName.setOnClickListener(v -> {
                    if (i == 0) {
                        // Same rule as the class select-all row: selects every subject unless all
                        // are already chosen, in which case it clears them.
                        boolean selectAll = selectedSubjectIds.size() != subjects.size();
                        selectedSubjectIds.clear();
                        if (selectAll) {
                            for (int j = 0; j < subjects.size(); j++) {
                                selectedSubjectIds.add("" + subjects.get(j).getSubjectId());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        if (selectedSubjectIds.contains("" + subjects.get(i - 1).getSubjectId())) {
                            selectedSubjectIds.remove("" + subjects.get(i - 1).getSubjectId());
                        } else {
                            selectedSubjectIds.add("" + subjects.get(i - 1).getSubjectId());
                        }
                        notifyDataSetChanged();
                    }
                });

                // Row 0 is checked only when every subject is chosen; other rows reflect their own
                // id.
                if (i == 0) {
                    if (selectedSubjectIds.size() == subjects.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedSubjectIds.size() < subjects.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (selectedSubjectIds.contains("" + subjects.get(i - 1).getSubjectId())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
            return elementView;
        }
    }

}
