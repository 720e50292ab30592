/*
 * Drives a Spinner that lists either the current institute's years or its departments and reacts
 * when the user picks another entry. The constructor loads the current institute and either uses
 * its year groups directly or builds department entries into downloadDepartmentDatas. setUpSpinner
 * then fills the adapter, restores or seeds the saved choice in preferences and registers this
 * object as listener. onItemSelected compares the pick with the saved name, may ask for
 * confirmation, and passes the chosen id and name to the abstract onItemSelect. updateDepartments
 * rebuilds the department list for another year.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.storage.prefs.PrefsHelper;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activityViews.DrawerActivity;
import com.myclasscampus.lorriro.R;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement onItemSelect; this class owns the spinner's adapter and listener. The check
 * flag picks year mode or department mode for setUpSpinner and onItemSelected, and only
 * updateDepartments changes it, always to department mode.
 */
public abstract class YearDepartmentSpinner implements AdapterView.OnItemSelectedListener {

    private String TAG = YearDepartmentSpinner.class.getSimpleName();
    private Context context;
    private Spinner spinner;
    private LinearLayout layout;
    /**
     * Static, so creating any instance replaces the helper seen by every other instance.
     */
    private static com.lorriro.Utils.DatabaseHelper databaseUtils;
    private RealmRecord currentInstituteObj;
    /**
     * In year mode this holds the institute's year groups, and every read casts its elements to
     * OfflineClassGroup. After updateDepartments it holds members instead, but department mode
     * never reads its elements.
     */
    private List<?> spinnerList;
    /**
     * Department entries in display order. Each entry's sync count is the department id, and its
     * sync token is the label that is shown and saved as the department name.
     */
    private List<OfflineSyncState> downloadDepartmentDatas;
    private boolean check, isSetForDashboard;
    private List<OfflineDepartmentResponse> spinnerListOfflineDepartmentResponse;

    public YearDepartmentSpinner(Context context, Spinner spinner, LinearLayout layout, boolean isForYears, boolean CheckSetForDashboardDrawerAdapter) {
        this.spinner = spinner;
        this.check = isForYears;
        this.context = context;
        this.layout = layout;
        this.isSetForDashboard = CheckSetForDashboardDrawerAdapter;
        downloadDepartmentDatas = new ArrayList<>();
        databaseUtils = new com.lorriro.Utils.DatabaseHelper();
        // With no current institute, nothing is loaded and setUpSpinner never runs, so the spinner
        // gets no adapter and no listener.
        currentInstituteObj = databaseUtils.getCurrentInstitute();
        new com.lorriro.Utils.DatabaseHelper().getAllDepartments();
        if (currentInstituteObj != null) {
            if (isForYears) {
                spinnerList = currentInstituteObj.getComments();
                setUpSpinner();
            } else {
                List<OfflineDepartmentResponse> DepartmentsResponse = new ArrayList<>();
                RealmList<OfflineUserInfo> instituteYears_people = new RealmList<>();

                RealmQuery<OfflineClassGroup> orid = currentInstituteObj.getComments().where();
                // The saved year id is parsed as an int, so an empty or non-numeric preference
                // throws NumberFormatException before any department is loaded.
                orid.equalTo("id", Integer.parseInt(AppUtils.SessionPrefs.getSelectedYearId()));
                RealmResults<OfflineClassGroup> realmResults = orid.findAll();
                // Departments from every YearMapping of the institute are merged into one list
                // before they are matched against the year's members.
                RealmResults<YearMapping> yearMappingRealmResults = new com.lorriro.Utils.DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
                for (int i = 0; i < yearMappingRealmResults.size(); i++) {
                    YearMapping yearMapping = yearMappingRealmResults.get(i);
                    DepartmentsResponse.addAll(yearMapping.getItems());
                }
                if (realmResults != null) {
                    String sizeMessage = "refreshDepartmentArrayList: instituteYears Size >> " + realmResults.size();
                    // Only the first group with the saved id supplies members; if none matches,
                    // the member list stays empty and addDepartments adds nothing.
                    if (realmResults.size() > 0) {
                        OfflineClassGroup offlineInstituteItem = realmResults.get(0);
                        instituteYears_people = offlineInstituteItem.getMembers();
                    }
                }
                if (DepartmentsResponse.size() > 0) {
                    addDepartments(DepartmentsResponse, instituteYears_people);
                }
                setUpSpinner();
            }
        }
    }

    // Fills the spinner with years or departments and restores the saved selection
    private void setUpSpinner() {
        if (spinnerList == null && downloadDepartmentDatas == null) {
            layout.setVisibility(View.GONE);
        } else {
            String[] spinnerArray = {};
            if (check) {
                // An empty year list leaves the spinner without an adapter, though the listener is
                // still set below.
                if (spinnerList.size() > 0) {
                    spinnerArray = new String[spinnerList.size()];
                    for (int i = 0; i < spinnerList.size(); i++) {
                        // Adapter positions equal list positions, which onItemSelected and the
                        // restore loops rely on when they index spinnerList by position.
                        spinnerArray[i] = ((OfflineClassGroup) spinnerList.get(i)).getName();
                    }
                    ArrayAdapter<String> adapter =
                            new ArrayAdapter<>(context, R.layout.simple_list_item, spinnerArray);
                    spinner.setAdapter(adapter);
                }
            } else {
                if (downloadDepartmentDatas != null) {
                    spinnerArray = new String[downloadDepartmentDatas.size()];
                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                        spinnerArray[i] = downloadDepartmentDatas.get(i).getSyncToken();
                    }
                    ArrayAdapter<String> adapter =
                            new ArrayAdapter<>(context, R.layout.simple_list_item, spinnerArray);
                    spinner.setAdapter(adapter);
                }
            }

            if (check) {
                int selectedYearId = -1;
                // With no saved year name, the year whose section id, as a string, equals
                // currentInstituteObj.getAuthorAvatar() becomes the selection and is saved with
                // its name; an avatar value of "12" picks the group with section id 12. If no
                // group matches, selectedYearId stays -1, nothing is saved and the loop below
                // selects nothing.
                if (PrefsHelper.getString("selected_year_name", "") == null || PrefsHelper.getString("selected_year_name", "").trim().equalsIgnoreCase("")) {
                    for (int i = 0; i < spinnerList.size(); i++) {
                        String yearId = String.valueOf(((OfflineClassGroup) spinnerList.get(i)).getSectionId());
                        if (currentInstituteObj.getAuthorAvatar().equals(yearId)) {
                            selectedYearId = ((OfflineClassGroup) spinnerList.get(i)).getSectionId();
                            Toast.makeText(context, context.getString(R.string.selectedYearToast) + ((OfflineClassGroup) spinnerList.get(i)).getName(), Toast.LENGTH_SHORT).show();
                            PrefsHelper.putInt("selected_year_id", ((OfflineClassGroup) spinnerList.get(i)).getSectionId());
                            PrefsHelper.putString("selected_year_name", ((OfflineClassGroup) spinnerList.get(i)).getName());
                            PrefsHelper.apply();
                            break;
                        }
                    }
                } else {
                    // With a saved name, the saved id is used as is, defaulting to 0.
                    selectedYearId = PrefsHelper.getInt("selected_year_id", 0);
                }

                // The loop does not stop at a match, so if two groups share the id, the later one
                // ends up selected.
                for (int i = 0; i < spinnerList.size(); i++) {
                    if (((OfflineClassGroup) spinnerList.get(i)).getSectionId() == selectedYearId) {
                        spinner.setSelection(i);
                    }
                }
            } else {
                // With no saved department name, the first entry is saved as the current
                // department, announced in a toast and then selected.
                if (PrefsHelper.getString("selected_dept_name", "") == null || PrefsHelper.getString("selected_dept_name", "").trim().equalsIgnoreCase("")) {
                    // This early return skips setOnItemSelectedListener, so an empty department
                    // list leaves the spinner without this listener.
                    if (downloadDepartmentDatas.size() == 0) return;
                    int deptId = downloadDepartmentDatas.get(0).getSyncCount();
                    PrefsHelper.putInt("selected_dept_id", deptId);
                    Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(0).getSyncToken(), Toast.LENGTH_SHORT).show();
                    PrefsHelper.putString("selected_dept_name", downloadDepartmentDatas.get(0).getSyncToken());
                    PrefsHelper.apply();

                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                        if (downloadDepartmentDatas.get(i).getSyncCount() == deptId) {
                            spinner.setSelection(i);
                        }
                    }
                } else {
                    int deptId = PrefsHelper.getInt("selected_dept_id", 0);
                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                        if (downloadDepartmentDatas.get(i).getSyncCount() == deptId) {
                            spinner.setSelection(i);
                        }
                    }
                }
            }
            // Registered after the restore. When the spinner reports an entry whose name matches
            // the saved one, onItemSelected only restyles the view.
            spinner.setOnItemSelectedListener(this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Styles the view that shows the current choice: no padding, centred text, blue on the
        // dashboard and white elsewhere. The cast requires that view to be a TextView.
        if (parent.getChildAt(0) != null) {
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            if (isSetForDashboard) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            } else {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        }
        if (check) {
            // Year mode acts only when the picked name differs, ignoring case, from the saved year
            // name.
            if (!((OfflineClassGroup) spinnerList.get(position)).getName().equalsIgnoreCase(PrefsHelper.getString("selected_year_name", ""))) {
                // Unless AppUtils.SessionPrefs.isRole4() is true, the change must be confirmed in
                // a dialog; otherwise the else branch switches years at once.
                if (!AppUtils.SessionPrefs.isRole4()) {
                    // institute_id is stored as a string and parsed here, so an empty value throws
                    // NumberFormatException.
                    int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
                    int yearId = ((OfflineClassGroup) spinnerList.get(position)).getSectionId();
                    String mappingName = String.valueOf(((OfflineClassGroup) spinnerList.get(position)).getName());
                    int deptId = PrefsHelper.getInt("selected_dept_id", 0);
                    new com.lorriro.Utils.DatabaseHelper().countItemsForDept(instituteId, "" + yearId, deptId);
                    String message = "" + context.getString(R.string.changeYearMessage);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(message);
                    builder.setPositiveButton(context.getString(R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reloads the year groups before reading position, so the picked
                            // position must still point at the same group in the fresh list. The
                            // later cast of context to DrawerActivity requires the spinner to live
                            // in one.
                            spinnerList = new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute().getComments();
                            onItemSelect(((OfflineClassGroup) spinnerList.get(position)).getSectionId(), ((OfflineClassGroup) spinnerList.get(position)).getName());
                            dialog.dismiss();
                            ((DrawerActivity) context).closeDrawer();
                        }
                    });
                    builder.setNegativeButton(context.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any exception while restoring is printed and swallowed, so the
                            // dialog is still dismissed.
                            try {
                                for (int i = 0; i < spinnerList.size(); i++) {
                                    // Moves the spinner back to the saved year. That triggers
                                    // onItemSelected again, which does nothing because the name
                                    // then matches.
                                    if (((OfflineClassGroup) spinnerList.get(i)).getSectionId() == PrefsHelper.getInt("selected_year_id", 0)) {
                                        spinner.setSelection(i);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });
                    // Not cancelable, so this dialog closes only through OK, which applies the
                    // change, or Cancel, which reverts the spinner.
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();
                } else {
                    spinnerList = new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute().getComments();
                    onItemSelect(((OfflineClassGroup) spinnerList.get(position)).getSectionId(), ((OfflineClassGroup) spinnerList.get(position)).getName());
                    ((DrawerActivity) context).closeDrawer();
                }
            }
        } else {
            // Department mode compares the sync token with the saved name case-sensitively, unlike
            // the year check above.
            if (!downloadDepartmentDatas.get(position).getSyncToken().equals(PrefsHelper.getString("selected_dept_name", ""))) {
                int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
                String yearId = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
                int deptId = downloadDepartmentDatas.get(position).getSyncCount();
                new com.lorriro.Utils.DatabaseHelper().countItemsForDept(instituteId, yearId, deptId);
                String message = "" + context.getString(R.string.changeDepartmentMessage);
                if (!AppUtils.SessionPrefs.isRole4()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(message);
                    builder.setPositiveButton(context.getString(R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK closes the drawer, shows the department toast, then passes the
                            // entry's id and label to onItemSelect.
                            dialog.cancel();
                            dialog.dismiss();

                            ((DrawerActivity) context).closeDrawer();
                            Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(position).getSyncToken(), Toast.LENGTH_SHORT).show();
                            onItemSelect(downloadDepartmentDatas.get(position).getSyncCount(), downloadDepartmentDatas.get(position).getSyncToken());
                        }
                    });

                    builder.setNegativeButton(context.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            dialog.dismiss();
                            // Cancel moves the spinner back to the entry with the saved department
                            // id; if no entry has it, the new entry stays shown.
                            for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                                if (downloadDepartmentDatas.get(i).getSyncCount() == PrefsHelper.getInt("selected_dept_id", 0)) {
                                    spinner.setSelection(i);
                                    break;
                                }
                            }
                        }
                    });
                    builder.create();
                    builder.show();
                } else {
                    Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(position).getSyncToken(), Toast.LENGTH_SHORT).show();
                    onItemSelect(downloadDepartmentDatas.get(position).getSyncCount(), downloadDepartmentDatas.get(position).getSyncToken());
                    ((DrawerActivity) context).closeDrawer();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Rebuilds the department entries for yearId. It takes the first of the current institute's
     * groups with that id and keeps the departments its members name by class id. It then clears
     * the saved department name and refills the spinner. A yearId with no group makes findFirst
     * return null, and getMembers then throws a NullPointerException.
     */
    public void updateDepartments(int yearId) {
        String updateMessage = "updateDepartments: Years ID " + yearId;
        RealmQuery<OfflineClassGroup> orid = new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute().getComments().where();
        orid.equalTo("id", yearId);
        OfflineClassGroup classGroup = orid.findFirst();
        List<OfflineUserInfo> offlineUserlist = classGroup.getMembers();
        // The member list is set as spinnerList but check becomes false, so setUpSpinner fills
        // from downloadDepartmentDatas, which is rebuilt here from these members.
        spinnerList = offlineUserlist;
        check = false;
        // Cleared first so entries from the previous year do not stay in the list.
        downloadDepartmentDatas.clear();
        List<OfflineDepartmentResponse> departmentsResponse = new ArrayList<>();
        RealmResults<YearMapping> yearMappingRealmResults = new com.lorriro.Utils.DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
        for (int i = 0; i < yearMappingRealmResults.size(); i++) {
            departmentsResponse.addAll(yearMappingRealmResults.get(i).getItems());
        }
        addDepartments(departmentsResponse, offlineUserlist);
        // With the name cleared, setUpSpinner treats the first new entry as the department, saves
        // its id and name, and selects it.
        PrefsHelper.putString("selected_dept_name", "");
        PrefsHelper.apply();
        setUpSpinner();
    }

    /**
     * For each department in order, appends one entry for the first member whose class id equals
     * the department id. The result follows department order, with at most one entry per
     * department in the list, and members that match no department add nothing. For example,
     * departments 3 and 7 with members of class ids 7, 3 and 3 give two entries, for 3 and then 7.
     */
    private void addDepartments(List<OfflineDepartmentResponse> departments, List<OfflineUserInfo> members) {
        for (int i = 0; i < departments.size(); i++) {
            for (int j = 0; j < members.size(); j++) {
                if (members.get(j).getClassId() == departments.get(i).getId()) {
                    OfflineSyncState departmentNotfication = new OfflineSyncState();
                    // The sync count carries the department id and the sync token
                    // carries its display label, and both are read back that way
                    // in setUpSpinner.
                    departmentNotfication.setSyncCount(members.get(j).getClassId());
                    departmentNotfication.setSyncToken(members.get(j).getUserId());
                    departmentNotfication.setDirty(false);
                    String listMessage = "refreshDepartmentArrayList: downloadDepartmentList >> " + departmentNotfication.getSyncToken();
                    downloadDepartmentDatas.add(departmentNotfication);
                    break;
                }
            }
        }
    }

    /**
     * Receives the picked entry's id, either a year section id or a department id, and in both
     * modes its display name as the second argument.
     */
    protected abstract void onItemSelect(int yearId, String departmentId);
}
