/*
 * Builds and edits a gallery album: the user names it and narrows its audience by department,
 * standard and class, then the choice is posted to the server. onCreate flattens the institute's
 * stored year mappings into one department list, which is the source for all three pickers. In
 * update mode it restores the album's ids from intent extras; otherwise it selects every
 * department and lets updateStandardField and updateClassField select every standard and class
 * under them. Each picker dialog shares one SelectionAdapter that edits a copy of the activity's
 * id list, and OK copies that list back. Submit sends either a create or an update request,
 * sending "0" for standards or classes whose label reads "all".
 */
package com.lorriro.galleryModule;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.StandardResponse;
import app.model.YearMapping;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves as the listener for the submit button and the three picker fields, and
 * dispatches on the view id.
 */
public class GalleryCreateAlbum extends BaseActivity implements OnClickListener {
    private String tag = GalleryCreateAlbum.class.getSimpleName();
    EditText classInput;
    /**
     * Holds the year mappings returned for the institute; onCreate only reads their items, to fill
     * departments.
     */
    private RealmResults<YearMapping> mYearMapping = null;
    EditText albumNameInput;
    EditText albumDescInput;
    Button submitButton;
    private EditText departmentInput;
    /**
     * Flattened list of every department from every year mapping. All three dialogs and both
     * update methods read from it, and its order sets the order of names in the field labels.
     */
    private List<OfflineDepartmentResponse> departments;
    /**
     * Map of department id to name, rebuilt from selectedDepartmentIds by both update methods and
     * by the department dialog. The class and standard dialogs use its keys to decide which
     * departments' lists to offer.
     */
    HashMap<Integer, String> selectedDepartments;
    private SelectionAdapter selectionAdapter;
    /**
     * Only the most recently opened picker is kept here, so the Cancel and OK listeners of that
     * dialog can close it.
     */
    private AlertDialog selectionDialog;
    /**
     * Ids are kept as decimal strings, because contains checks build the same form with "" + id.
     * On submit, List.toString joins them.
     */
    private List<String> selectedClassIds;
    private List<String> selectedDepartmentIds;
    /**
     * Filled from the intent in update mode, or with every offered standard by
     * updateStandardField. The class filter reads it only while the standard field is visible.
     */
    private List<String> selectedStandardIds = new ArrayList<String>();
    private EditText standardInput;
    /**
     * Request code used to start the album list after a create; onActivityResult matches on it to
     * close this screen as well.
     */
    int requestCode = 2;

    /**
     * Departments must be loaded before the update branch runs, because restoring labels matches
     * intent ids against them. Update mode returns early, so the select-everything defaults at the
     * end never overwrite the restored choice.
     */
    @SuppressLint("UseSparseArrays")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_create_album);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.departments = new ArrayList<>();
        this.selectedDepartments = new HashMap<>();
        this.classInput = (EditText) findViewById(R.id.etGalleryCreateAlbumClass);
        this.albumNameInput = (EditText) findViewById(R.id.etGalleryCreateAlbumName);
        this.albumDescInput = (EditText) findViewById(R.id.etGalleryCreateAlbumDesc);
        this.submitButton = (Button) findViewById(R.id.btGalleryCreateAlbumSubmit);
        this.departmentInput = (EditText) findViewById(R.id.etSelectDepartment);
        this.departmentInput.setOnClickListener(this);
        this.classInput.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.selectedClassIds = new ArrayList<>();
        this.selectedDepartmentIds = new ArrayList<>();
        // The institute id is stored as a string preference and parsed to an int for the database
        // query.
        int instituteId = Integer.parseInt(PrefsHelper.getString("institute_id", ""));
        String yearId = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        this.mYearMapping = new DatabaseHelper().getInstituteExams(instituteId);
        // Items of each mapping are appended in mapping order, so departments lists every item of
        // every mapping in sequence.
        for (int i = 0; i < this.mYearMapping.size(); i++) {
            this.departments.addAll(this.mYearMapping.get(i).getItems());
        }
        this.standardInput = (EditText) findViewById(R.id.etSelectStandard);
        // Defaults to the "all standards" label. Submit decides between "0" and an explicit list
        // by comparing this label's text, not its tag.
        this.standardInput.setText(getString(R.string.allStandard));
        this.standardInput.setTag("0");
        this.standardInput.setOnClickListener(this);
        // Update mode needs the "update" extra to be present and true; any other value falls
        // through to create mode.
        if (getIntent().hasExtra("update") && getIntent().getBooleanExtra("update", false)) {
            if (getIntent().getStringExtra("classNameId") != null) {
                try {
                    // The classNameId extra is a JSON array of objects. For example,
                    // [{"classId":12},{"classId":15}] becomes ["12","15"]. optInt yields 0 for a
                    // missing key, so such an entry adds "0".
                    JSONArray jSONArray = new JSONArray(getIntent().getStringExtra("classNameId"));
                    if (jSONArray.length() > 0) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            this.selectedClassIds.add("" + jSONArray.optJSONObject(i).optInt("classId"));
                        }
                    }
                    if (getIntent().getStringExtra("standardNameId") != null) {
                        JSONArray jSONArray1 = new JSONArray(getIntent().getStringExtra("standardNameId"));
                        if (jSONArray1.length() > 0) {
                            for (int i = 0; i < jSONArray1.length(); i++) {
                                // Standard ids are read the same way from objects holding
                                // "standardId".
                                this.selectedStandardIds.add("" + jSONArray1.optJSONObject(i).optInt("standardId"));
                            }
                        }
                        // Counts every standard across all departments and the ones that match the
                        // album. The label is replaced only for a partial match: with 5 standards
                        // and 2 matched it shows those two names, while 0 or 5 matched leaves "all
                        // standards".
                        StringBuilder standardNames = new StringBuilder();
                        int standardCount = 0;
                        int matchedStandards = 0;
                        for (int i = 0; i < departments.size(); i++) {
                            RealmList standards = departments.get(i).getStandards();
                            if (standards != null) {
                                for (int j = 0; j < standards.size(); j++) {
                                    standardCount++;
                                    if (selectedStandardIds.contains("" + ((StandardResponse) standards.get(j)).getStandardId())) {
                                        matchedStandards++;
                                        standardNames.append(", ");
                                        standardNames.append(((StandardResponse) standards.get(j)).getStandardName());
                                    }
                                }
                            }
                        }
                        if (matchedStandards > 0 && matchedStandards < standardCount) {
                            // Each name was preceded by ", ", so removing the first two characters
                            // drops the leading separator.
                            standardNames.replace(0, 2, "");
                            this.standardInput.setText(standardNames.toString());
                        }
                    }

                    // The label comes from the class list returned by getSelectedDeptSubjects, not
                    // from the departments list. Department selection below is still derived from
                    // the departments' own classrooms.
                    RealmList classrooms = new DatabaseHelper().getSelectedDeptSubjects();
                    if (classrooms != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < classrooms.size(); i++) {
                            if (selectedClassIds.contains("" + ((OfflineClassroomResponse) classrooms.get(i)).getClassId())) {
                                // The separator goes before every name except the first, so no
                                // trimming is needed afterward.
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(", ");
                                }
                                stringBuilder.append(((OfflineClassroomResponse) classrooms.get(i)).getClassName());
                            }
                        }
                        // Only the counts are compared. Three selected ids against a three-class
                        // list show "all classes" even if some of those ids are not in that list.
                        if (selectedClassIds.size() == classrooms.size()) {
                            this.classInput.setText(getString(R.string.all_classes));
                        } else {
                            this.classInput.setText(stringBuilder.toString());
                        }
                        // Departments that contain at least one of the album's classes count as selected
                        if (departments != null && departments.size() > 0) {
                            for (int i = 0; i < departments.size(); i++) {
                                RealmList classrooms1 = departments.get(i).getClassrooms();
                                if (classrooms1 != null && classrooms1.size() > 0) {
                                    for (int j = 0; j < classrooms1.size(); j++) {
                                        if (selectedClassIds.contains("" + ((OfflineClassroomResponse) classrooms1.get(j)).getClassId())) {
                                            this.selectedDepartmentIds.add("" + departments.get(i).getId());
                                            selectedDepartments.put(departments.get(i).getId(), departments.get(i).getName());
                                            // Stops scanning this department at its first matching
                                            // class, so each department id is added at most once.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // When every department holds a selected class, the label reads "all" and
                        // the tag is set to 0. Otherwise the departments are named.
                        if (selectedDepartmentIds.size() == departments.size()) {
                            this.departmentInput.setText(getString(R.string.all_departments));
                            this.departmentInput.setTag(0);
                        } else {
                            // Names are listed in departments order, each preceded by ", ", and
                            // the map entries are put again with the same values.
                            StringBuilder stringBuilder1 = new StringBuilder();
                            for (int i = 0; i < departments.size(); i++) {
                                if (selectedDepartmentIds.contains("" + departments.get(i).getId())) {
                                    stringBuilder1.append(", ");
                                    stringBuilder1.append(departments.get(i).getName());
                                    selectedDepartments.put(departments.get(i).getId(), departments.get(i).getName());
                                }
                            }
                            // With no matching department the builder is empty;
                            // StringBuilder.replace clamps the end to the length, so the label
                            // becomes an empty string rather than failing.
                            stringBuilder1.replace(0, 2, "");
                            this.departmentInput.setText(stringBuilder1.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.albumNameInput.setText(getIntent().getStringExtra("name"));
            // The album id is also kept on the name field's tag; updateAlbum reads it from the
            // intent instead.
            this.albumNameInput.setTag(getIntent().getStringExtra("albumId"));
            this.albumDescInput.setText(getIntent().getStringExtra("desc"));
            getSupportActionBar().setTitle(R.string.update_album);
            this.submitButton.setText(R.string.update_album);
            // Returning here skips the create-mode defaults below, so the restored selections
            // stand.
            return;
        }
        // In create mode every department starts selected. With no departments the field is
        // hidden, and the class and standard fields are computed from an empty selection.
        if (this.departments != null && this.departments.size() > 0) {
            for (int i = 0; i < this.departments.size(); i++) {
                this.selectedDepartmentIds.add("" + this.departments.get(i).getId());
            }
            this.departmentInput.setText(R.string.all_departments);
        } else {
            this.departmentInput.setVisibility(View.GONE);
        }
        // Standards are computed first, because updateStandardField sets the standard field's
        // visibility and ids, which the class filter then reads.
        updateStandardField();
        updateClassField();
    }

    /**
     * Returns true without inflating any menu, so the action bar shows only the Up arrow.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes the screen without saving.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Gathers the classrooms of the departments in selectedDepartments, filters them by standard
     * when the standard field is shown, and offers them as ClassItems. A non-null but empty
     * department list reaches showNoClassesMessage rather than showNoDataToast.
     */
    private void openClassSelectionDialog() {
        if (this.departments != null) {
            View dialogView;
            ListView listView;
            List arrayList = new ArrayList();
            RealmList realmList = new RealmList<>();
            RealmList realmList2 = new RealmList<>();
            for (int i = 0; i < this.departments.size(); i++) {
                // Relies on selectedDepartments being current; onCreate, the update methods and
                // the department dialog keep it filled.
                if (this.selectedDepartments.containsKey(Integer.valueOf(this.departments.get(i).getId()))) {
                    realmList.addAll(this.departments.get(i).getClassrooms());
                }
            }
            // Keep only classes of the selected standards, plus those without a standard (-999)
            if (this.standardInput.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < realmList.size(); i++) {
                    // Uses the same standard filter as updateClassField, so the dialog offers
                    // exactly the classes the field was computed from.
                    if (this.selectedStandardIds.contains("" + ((OfflineClassroomResponse) realmList.get(i)).getStandardId()) || ((OfflineClassroomResponse) realmList.get(i)).getStandardId() == -999) {
                        realmList2.add(realmList.get(i));
                    }
                }
                realmList.clear();
                realmList.addAll(realmList2);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("openClassSelectionDialog: ");
            stringBuilder.append(realmList.size());
            if (realmList.size() > 0) {
                for (int i = 0; i < realmList.size(); i++) {
                    ClassItem classItem = new ClassItem();
                    classItem.setId("" + ((OfflineClassroomResponse) realmList.get(i)).getClassId());
                    classItem.setName(((OfflineClassroomResponse) realmList.get(i)).getClassName());
                    arrayList.add(classItem);
                }
            }
            // When nothing survives the filtering, the user gets a no-classes message instead of
            // an empty dialog.
            if (arrayList.size() > 0) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
                // Cancel closes the dialog without copying anything back, so the adapter's edits
                // are dropped.
                dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        GalleryCreateAlbum.this.selectionDialog.cancel();
                    }
                });
                // OK copies the adapter's working list back into selectedClassIds and rebuilds the
                // label. With nothing ticked it shows a toast and leaves the dialog open.
                dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (GalleryCreateAlbum.this.selectionAdapter != null && GalleryCreateAlbum.this.selectionAdapter.getSelectedClassIds() != null) {
                            if (GalleryCreateAlbum.this.selectionAdapter.getSelectedClassIds().size() > 0) {
                                GalleryCreateAlbum.this.selectedClassIds.clear();
                                GalleryCreateAlbum.this.selectedClassIds.addAll(GalleryCreateAlbum.this.selectionAdapter.getSelectedClassIds());
                                // Counts only ids that belong to offered classes, so stale ids
                                // carried in the list do not inflate the total. For example, 4
                                // offered and 4 ticked gives 4 ≥ 4, which means "all".
                                int offeredSelected = 0;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    if (GalleryCreateAlbum.this.selectedClassIds.contains("" + ((ClassItem) arrayList.get(i)).getId())) {
                                        offeredSelected++;
                                        stringBuilder.append(", ");
                                        stringBuilder.append(((ClassItem) arrayList.get(i)).getName());
                                    }
                                }
                                // Selecting every offered class counts as "all". The label then
                                // switches to all_classes, which submit turns into "0".
                                if (offeredSelected >= arrayList.size()) {
                                    GalleryCreateAlbum.this.classInput.setText(GalleryCreateAlbum.this.getString(R.string.all_classes));
                                } else {
                                    // Drops the leading ", " from the first name.
                                    stringBuilder.replace(0, 2, "");
                                    GalleryCreateAlbum.this.classInput.setText(stringBuilder.toString());
                                }
                                GalleryCreateAlbum.this.selectionDialog.cancel();
                                return;
                            }
                            Toast.makeText(GalleryCreateAlbum.this, GalleryCreateAlbum.this.getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
                // Mode 0 falls into the adapter's class branch, and the adapter starts from a copy
                // of selectedClassIds so the current choice appears ticked.
                this.selectionAdapter = new SelectionAdapter(this, arrayList, 0);
                listView.setAdapter(this.selectionAdapter);
                // The list is sized to its content before the dialog is built.
                CommonUtils.setListViewHeightToContent(listView);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);
                // Kept in the shared field so this dialog's Cancel and OK listeners can close it.
                this.selectionDialog = dialogBuilder.create();
                this.selectionDialog.show();
                return;
            }
            NetworkUtils.showNoClassesMessage(this);
            return;
        }
        CommonUtils.showNoDataToast(this);
    }

    /**
     * Offers every standard of the selected departments, with no further filter. Confirming a
     * choice here leaves selectedClassIds as it was; the new standard ids take effect the next
     * time the class dialog or updateClassField filters classes.
     */
    private void showStandardSelectionDialog() {
        View dialogView;
        ListView listView;
        if (this.departments != null) {
            List arrayList = new ArrayList();
            RealmList realmList = new RealmList<>();
            for (int i = 0; i < this.departments.size(); i++) {
                if (this.selectedDepartments.containsKey(Integer.valueOf(this.departments.get(i).getId()))) {
                    // Standards are appended department by department, so a standard listed under
                    // two selected departments appears twice.
                    realmList.addAll(this.departments.get(i).getStandards());
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("openStandardListViewPopup: ");
            stringBuilder.append(realmList.size());
            if (realmList.size() > 0) {
                for (int i = 0; i < realmList.size(); i++) {
                    StandardItem standardItem = new StandardItem();
                    standardItem.setId("" + ((StandardResponse) realmList.get(i)).getStandardId());
                    standardItem.setName(((StandardResponse) realmList.get(i)).getStandardName());
                    arrayList.add(standardItem);
                }
            }
            if (arrayList.size() > 0) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
                dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        GalleryCreateAlbum.this.selectionDialog.cancel();
                    }
                });
                dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // OK copies the adapter's standard ids back and relabels the field; an
                        // empty choice shows a toast and keeps the dialog open.
                        if (GalleryCreateAlbum.this.selectionAdapter != null && GalleryCreateAlbum.this.selectionAdapter.getSelectedStandardIds() != null) {
                            if (GalleryCreateAlbum.this.selectionAdapter.getSelectedStandardIds().size() > 0) {
                                GalleryCreateAlbum.this.selectedStandardIds.clear();
                                GalleryCreateAlbum.this.selectedStandardIds.addAll(GalleryCreateAlbum.this.selectionAdapter.getSelectedStandardIds());
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    if (GalleryCreateAlbum.this.selectedStandardIds.contains("" + ((StandardItem) arrayList.get(i)).getId())) {
                                        stringBuilder.append(", ");
                                        stringBuilder.append(((StandardItem) arrayList.get(i)).getName());
                                    }
                                }
                                // Compares the full id count with the offered count. For example,
                                // 3 offered and 3 ticked reads "all standards", which submit sends
                                // as "0".
                                if (GalleryCreateAlbum.this.selectedStandardIds.size() >= arrayList.size()) {
                                    GalleryCreateAlbum.this.standardInput.setText(GalleryCreateAlbum.this.getString(R.string.allStandard));
                                } else {
                                    // Drops the leading separator before showing the chosen names.
                                    stringBuilder.replace(0, 2, "");
                                    GalleryCreateAlbum.this.standardInput.setText(stringBuilder.toString());
                                }
                                GalleryCreateAlbum.this.selectionDialog.cancel();
                                return;
                            }
                            Toast.makeText(GalleryCreateAlbum.this, GalleryCreateAlbum.this.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
                // The (list, activity) constructor puts the adapter in standards mode 3 with a
                // copy of selectedStandardIds.
                this.selectionAdapter = new SelectionAdapter(arrayList, this);
                listView.setAdapter(this.selectionAdapter);
                CommonUtils.setListViewHeightToContent(listView);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);
                this.selectionDialog = dialogBuilder.create();
                this.selectionDialog.show();
                return;
            }
            // Shown when the selected departments hold no standards.
            NetworkUtils.showNoStandardsMessage(this);
            return;
        }
        CommonUtils.showNoDataToast(this);
    }

    /**
     * Lets the user tick departments. Confirming rebuilds selectedDepartments and then resets the
     * standard and class fields to every item under the new departments.
     */
    private void openDepartmentSelectionDialog() {
        if (this.departments != null && this.departments.size() > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    GalleryCreateAlbum.this.selectionDialog.cancel();
                }
            });
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    if (GalleryCreateAlbum.this.selectionAdapter != null && GalleryCreateAlbum.this.selectionAdapter.getSelectedDepartmentIds() != null) {
                        if (GalleryCreateAlbum.this.selectionAdapter.getSelectedDepartmentIds().size() > 0) {
                            // The adapter's list replaces the activity's ids; the map is then
                            // rebuilt from them in departments order.
                            GalleryCreateAlbum.this.selectedDepartmentIds.clear();
                            GalleryCreateAlbum.this.selectedDepartmentIds.addAll(GalleryCreateAlbum.this.selectionAdapter.getSelectedDepartmentIds());
                            StringBuilder stringBuilder = new StringBuilder();
                            GalleryCreateAlbum.this.selectedDepartments.clear();
                            for (int i = 0; i < GalleryCreateAlbum.this.departments.size(); i++) {
                                if (GalleryCreateAlbum.this.selectedDepartmentIds.contains("" + GalleryCreateAlbum.this.departments.get(i).getId())) {
                                    stringBuilder.append(", ");
                                    stringBuilder.append(GalleryCreateAlbum.this.departments.get(i).getName());
                                    GalleryCreateAlbum.this.selectedDepartments.put(GalleryCreateAlbum.this.departments.get(i).getId(), GalleryCreateAlbum.this.departments.get(i).getName());
                                }
                            }
                            // Every department ticked shows the "all departments" label.
                            // department_id is still sent as the explicit id list.
                            if (GalleryCreateAlbum.this.selectedDepartmentIds.size() >= GalleryCreateAlbum.this.departments.size()) {
                                GalleryCreateAlbum.this.departmentInput.setText(GalleryCreateAlbum.this.getString(R.string.all_departments));
                            } else {
                                // Removes the ", " that precedes the first name.
                                stringBuilder.replace(0, 2, "");
                                GalleryCreateAlbum.this.departmentInput.setText(stringBuilder.toString());
                            }
                            // A department change recomputes the offered standards and classes,
                            // and selects all of their ids.
                            GalleryCreateAlbum.this.updateStandardField();
                            GalleryCreateAlbum.this.selectionDialog.cancel();
                            return;
                        }
                        Toast.makeText(GalleryCreateAlbum.this, GalleryCreateAlbum.this.getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            ListView listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
            // Mode 1 hands the live departments list to the adapter and seeds its ticks from
            // selectedDepartmentIds.
            this.selectionAdapter = new SelectionAdapter(this, this.departments, 1);
            listView.setAdapter(this.selectionAdapter);
            CommonUtils.setListViewHeightToContent(listView);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);
            this.selectionDialog = dialogBuilder.create();
            this.selectionDialog.show();
            return;
        }
        CommonUtils.showNoDataToast(this);
    }

    /**
     * Single click handler for the form. Submit checks are ordered: class label first, then album
     * name.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btGalleryCreateAlbumSubmit:
                // The class label is empty only when updateClassField found no classes, or when a
                // restored label had no names.
                if (TextUtils.isEmpty(this.classInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(this.albumNameInput.getText().toString())) {
                    Toast.makeText(this, R.string.please_enter_album_name, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!getIntent().hasExtra("update") || !getIntent().getBooleanExtra("update", false)) {
                    submitCreateAlbum();
                    return;
                } else {
                    updateAlbum();
                    return;
                }
            case R.id.etGalleryCreateAlbumClass:
                UiUtils.disableTemporarily(view);
                openClassSelectionDialog();
                return;
            case R.id.etSelectDepartment:
                openDepartmentSelectionDialog();
                return;
            case R.id.etSelectStandard:
                showStandardSelectionDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Sends the album as a POST form with user, institute, year, department, standard and class
     * ids. On success it opens the album list for the new album.
     */
    public void submitCreateAlbum() {
        Map hashMap = new HashMap();
        hashMap.put("userId", PrefsHelper.getString("user112", ""));
        hashMap.put("desc", this.albumDescInput.getText().toString().trim());
        hashMap.put("name", this.albumNameInput.getText().toString().trim());
        // The "all classes" label, compared after trimming and ignoring case, is sent as "0"
        // instead of the list of ids.
        if (this.classInput.getText().toString().trim().equalsIgnoreCase(getString(R.string.all_classes))) {
            hashMap.put("classId", "0");
        } else {
            // List.toString joins with ", ", so ["12","15"] is sent as "12, 15" once the brackets
            // are stripped.
            hashMap.put("classId", this.selectedClassIds.toString().replace("[", "").replace("]", ""));
        }
        hashMap.put("instituteId", PrefsHelper.getString("institute_id", ""));
        hashMap.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        // Departments are always sent as an explicit list; there is no "0" shortcut for them.
        hashMap.put("department_id", this.selectedDepartmentIds.toString().replace("[", "").replace("]", ""));
        // Unlike the class check, the standard label is compared without trimming.
        if (this.standardInput.getText().toString().equalsIgnoreCase(getString(R.string.allStandard))) {
            hashMap.put("standardId", "0");
        } else {
            hashMap.put("standardId", this.selectedStandardIds.toString().replace("[", "").replace("]", ""));
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("URL: ");
        stringBuilder.append("https://portal.example/api/create_album");
        stringBuilder.append(" | params: ");
        stringBuilder.append(hashMap);
        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/create_album");
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, url, hashMap, new Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onResponse: ");
                stringBuilder.append(response);
                CommonUtils.dismissProgressDialog();
                // The code treats a status of 0 as success. Any other status shows the server's
                // message and keeps the form open.
                if (response == null || response.optInt("status") != 0) {
                    Toast.makeText(GalleryCreateAlbum.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    // Only when the response carries a non-empty album array does it open the
                    // album list, passing the first album's id and an isAlbumCreated flag.
                    if (response.optJSONArray("album") != null && response.optJSONArray("album").length() > 0) {
                        Intent intent = new Intent(GalleryCreateAlbum.this, GalleryListActivity.class).putExtra("albumId", response.optJSONArray("album").optJSONObject(0).optString("albumId")).putExtra("isAlbumCreated", true);
                        GalleryCreateAlbum.this.startActivityForResult(intent, GalleryCreateAlbum.this.requestCode);
                    }
                    Toast.makeText(GalleryCreateAlbum.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(GalleryCreateAlbum.this);
            }
        });
        // Volley policy: a 20000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a slow
        // server gets one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "Create album");
    }

    /**
     * Renames the local album folder inside the gallery directory from the old name passed in the
     * intent to the edited name. If no folder has the old name, renameTo returns false and nothing
     * changes.
     */
    public void renameAlbumFile() {
        File file = new File(CommonUtil.getGalleryDirectory(this));
        new File(file, getIntent().getStringExtra("name")).renameTo(new File(file, this.albumNameInput.getText().toString()));
    }

    /**
     * Update request with its own key names: title, class_id and albumId, where create uses name
     * and classId. User, institute and year are not sent.
     */
    public void updateAlbum() {
        Map hashMap = new HashMap();
        hashMap.put("albumId", getIntent().getStringExtra("albumId").trim());
        hashMap.put("title", this.albumNameInput.getText().toString().trim());
        hashMap.put("desc", this.albumDescInput.getText().toString().trim());
        if (this.classInput.getText().toString().trim().equalsIgnoreCase(getString(R.string.all_classes))) {
            hashMap.put("class_id", "0");
        } else {
            hashMap.put("class_id", this.selectedClassIds.toString().replace("[", "").replace("]", ""));
        }
        hashMap.put("department_id", this.selectedDepartmentIds.toString().replace("[", "").replace("]", ""));
        if (this.standardInput.getText().toString().equalsIgnoreCase(getString(R.string.allStandard))) {
            hashMap.put("standardId", "0");
        } else {
            hashMap.put("standardId", this.selectedStandardIds.toString().replace("[", "").replace("]", ""));
        }
        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/update_album");
        Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST, url, hashMap, new Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                // Only a status of 0 is acted on. Any other response just removes the progress
                // dialog and leaves the form open with no message.
                if (response != null && response.optInt("status") == 0) {
                    // The local folder is renamed only after the server confirms, so the folder
                    // name follows the saved title.
                    GalleryCreateAlbum.this.renameAlbumFile();
                    // RESULT_OK tells the caller the album changed.
                    GalleryCreateAlbum.this.setResult(Activity.RESULT_OK);
                    GalleryCreateAlbum.this.finish();
                    Toast.makeText(GalleryCreateAlbum.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showNoInternetToast(GalleryCreateAlbum.this);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "GetUpdateAlbum");
    }

    /**
     * Any result from the album list opened after a create sets result code 1 and closes this
     * screen too. Code 1 equals Activity.RESULT_FIRST_USER.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            setResult(1);
            finish();
        }
    }

    // Collects the standards of the selected departments and selects all of them.
    private void updateStandardField() {
        if (this.departments != null) {
            RealmList realmList = new RealmList<>();
            // The map is rebuilt from the id list so this method also works after the department
            // dialog has changed the ids.
            this.selectedDepartments.clear();
            for (int i = 0; i < this.departments.size(); i++) {
                if (this.selectedDepartmentIds.contains("" + this.departments.get(i).getId())) {
                    this.selectedDepartments.put(Integer.valueOf(this.departments.get(i).getId()), this.departments.get(i).getName());
                }
            }
            for (int i = 0; i < this.departments.size(); i++) {
                if (this.selectedDepartments.containsKey(Integer.valueOf(this.departments.get(i).getId()))) {
                    realmList.addAll(this.departments.get(i).getStandards());
                }
            }
            // Every offered standard is reselected, so any earlier standard choice is discarded on
            // each department change.
            this.selectedStandardIds.clear();
            for (int i = 0; i < realmList.size(); i++) {
                this.selectedStandardIds.add("" + ((StandardResponse) realmList.get(i)).getStandardId());
            }
            // Hiding the field when there are no standards also turns off the standard filter in
            // updateClassField and the class dialog.
            if (realmList.size() == 0) {
                this.standardInput.setVisibility(View.GONE);
            } else {
                this.standardInput.setVisibility(View.VISIBLE);
            }
            // Must run after the visibility and ids above are set, because the class filter reads
            // both.
            updateClassField();
            // The label is "all standards" whenever any standard id is selected.
            if (this.selectedStandardIds.size() > 0) {
                // Whenever any id is selected, the label is "all standards", which submit sends as
                // "0". With none selected it is blank.
                this.standardInput.setText(getString(R.string.allStandard));
            } else {
                this.standardInput.setText("");
            }
        }
    }

    // Collects the classes of the selected departments (and standards) and selects all of them.
    private void updateClassField() {
        if (this.departments != null) {
            RealmList realmList = new RealmList<>();
            RealmList realmList2 = new RealmList<>();
            // Rebuilds the map the same way as updateStandardField, so this method can run on its
            // own.
            this.selectedDepartments.clear();
            for (int i = 0; i < this.departments.size(); i++) {
                if (this.selectedDepartmentIds.contains("" + this.departments.get(i).getId())) {
                    this.selectedDepartments.put(Integer.valueOf(this.departments.get(i).getId()), this.departments.get(i).getName());
                }
            }
            for (int i = 0; i < this.departments.size(); i++) {
                if (this.selectedDepartments.containsKey(Integer.valueOf(this.departments.get(i).getId()))) {
                    realmList.addAll(this.departments.get(i).getClassrooms());
                }
            }
            // The standard filter applies only when the standard field is shown. Classes whose
            // standard id is -999 are kept whatever standards are selected.
            if (this.standardInput.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < realmList.size(); i++) {
                    // For example, with standards ["3"] selected, classes whose standard id is 3,
                    // 5 or -999 keep those with 3 and -999.
                    if (this.selectedStandardIds.contains("" + ((OfflineClassroomResponse) realmList.get(i)).getStandardId()) || ((OfflineClassroomResponse) realmList.get(i)).getStandardId() == -999) {
                        realmList2.add(realmList.get(i));
                    }
                }
                realmList.clear();
                realmList.addAll(realmList2);
            }
            // Every remaining class is selected, which replaces any earlier class choice.
            this.selectedClassIds.clear();
            for (int i = 0; i < realmList.size(); i++) {
                this.selectedClassIds.add("" + ((OfflineClassroomResponse) realmList.get(i)).getClassId());
            }
            // An empty label makes submit refuse with the please-select-class toast.
            if (this.selectedClassIds.size() > 0) {
                this.classInput.setText(getString(R.string.all_classes));
            } else {
                this.classInput.setText("");
            }
        }
    }

    /**
     * Id and name of one standard row in the standard dialog; the id is a decimal string, to match
     * selectedStandardIds.
     */
    public class StandardItem {
        private String name;
        private String id;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Id and name of one class row in the class dialog, built from each classroom's class id and
     * class name.
     */
    public class ClassItem {
        private String name;
        private String id;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Adapter for all three pickers, chosen by mode. Row 0 is a select-all checkbox, and each
     * ticking changes only the adapter's own copy of the ids, which the dialog's OK button reads
     * back through the getters.
     */
    public class SelectionAdapter extends BaseAdapter {
        Activity context;
        private List<StandardItem> standardItems;
        private List<ClassItem> classItems;
        private List<OfflineDepartmentResponse> departmentItems;
        // 1: departments, 3: standards, otherwise classes
        private int mode;
        /**
         * Only the list for the adapter's mode is created; the other two stay null.
         */
        private List<String> selectedClassIds;
        private List<String> selectedDepartmentIds;
        private List<String> selectedStandardIds;

        /**
         * Standards mode; the ticks start from a copy of the activity's selectedStandardIds.
         */
        public SelectionAdapter(List<StandardItem> list, Activity activity) {
            this.mode = 3;
            this.context = activity;
            this.selectedStandardIds = new ArrayList();
            this.selectedStandardIds.addAll(GalleryCreateAlbum.this.selectedStandardIds);
            this.standardItems = list;
        }

        /**
         * The row position serves as the item id.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Indexes the list for the current mode directly by position; in standards mode a null
         * list yields Integer 0.
         */
        public Object getItem(int position) {
            if (this.mode == 1) {
                return this.departmentItems.get(position);
            }
            if (this.mode == 3) {
                return this.standardItems == null ? Integer.valueOf(0) : this.standardItems.get(position);
            } else {
                return this.classItems.get(position);
            }
        }

        /**
         * One extra row for select-all; for example, 4 departments give 5 rows. A null list gives
         * 0 rows, so not even the select-all row is shown.
         */
        public int getCount() {
            if (this.mode == 1) {
                if (this.departmentItems != null) {
                    return this.departmentItems.size() + 1;
                }
                return 0;
            } else if (this.mode == 3) {
                if (this.standardItems != null) {
                    return this.standardItems.size() + 1;
                }
                return 0;
            } else if (this.classItems != null) {
                return this.classItems.size() + 1;
            } else {
                return 0;
            }
        }

        /**
         * Binds a row and its click listener on each call, then sets the checkbox from the working
         * id list.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // New rows are inflated once and cached in a ViewHolder on the tag; recycled rows
            // reuse it.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.element_select_class, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cbElementClassName);
                viewHolder.hiddenText = (TextView) view.findViewById(R.id.tvElementFacultyName);
                // The layout's second text view is not used by these pickers, so it is hidden.
                viewHolder.hiddenText.setVisibility(View.GONE);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // Recycled rows carry the previous row's check state, so it is reset before the mode
            // branch sets it again.
            viewHolder.checkBox.setChecked(false);
            // Row 0 is the "select all" entry; item rows start at 1
            if (this.mode == 1) {
                if (position == 0) {
                    viewHolder.checkBox.setText(GalleryCreateAlbum.this.getString(R.string.all_departments));
                } else {
                    viewHolder.checkBox.setText(this.departmentItems.get(position - 1).getName());
                }
                // A new listener is set on every bind so that it captures this row's position.
                viewHolder.checkBox.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // The checkbox has already toggled when this runs. Select-all clears the
                        // list and, if now checked, adds every department id; unchecking leaves
                        // nothing selected.
                        if (position == 0) {
                            SelectionAdapter.this.selectedDepartmentIds.clear();
                            if (viewHolder.checkBox.isChecked()) {
                                for (int i = 0; i < SelectionAdapter.this.departmentItems.size(); i++) {
                                    SelectionAdapter.this.selectedDepartmentIds.add("" + SelectionAdapter.this.departmentItems.get(i).getId());
                                }
                            }
                            // Redrawing all rows makes each item checkbox follow the new
                            // select-all state.
                            SelectionAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        // Item rows toggle their id: it is removed if present, or added if not.
                        // remove(Object) matches strings by equals, so the built string removes
                        // the stored entry.
                        if (SelectionAdapter.this.selectedDepartmentIds.contains("" + SelectionAdapter.this.departmentItems.get(position - 1).getId())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("");
                            stringBuilder.append(SelectionAdapter.this.departmentItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedDepartmentIds.remove(stringBuilder.toString());
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(SelectionAdapter.this.departmentItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedDepartmentIds.add(stringBuilder2.toString());
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });
                // The select-all row shows as checked once the count reaches the number of items.
                // For example, 3 of 3 is checked and 2 of 3 is not.
                if (position == 0) {
                    if (this.selectedDepartmentIds.size() >= this.departmentItems.size()) {
                        viewHolder.checkBox.setChecked(true);
                        return view;
                    } else if (this.selectedDepartmentIds.size() >= this.departmentItems.size()) {
                        return view;
                    } else {
                        viewHolder.checkBox.setChecked(false);
                        return view;
                    }
                } else if (this.selectedDepartmentIds.contains("" + this.departmentItems.get(position - 1).getId())) {
                    viewHolder.checkBox.setChecked(true);
                    return view;
                } else {
                    viewHolder.checkBox.setChecked(false);
                    return view;
                }
            } else if (this.mode == 3) {
                if (position == 0) {
                    viewHolder.checkBox.setText(GalleryCreateAlbum.this.getString(R.string.allStandard));
                } else {
                    viewHolder.checkBox.setText(this.standardItems.get(position - 1).getName());
                }
                viewHolder.checkBox.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Same select-all rule as departments, applied to the standard ids.
                        if (position == 0) {
                            SelectionAdapter.this.selectedStandardIds.clear();
                            if (viewHolder.checkBox.isChecked()) {
                                for (int i = 0; i < SelectionAdapter.this.standardItems.size(); i++) {
                                    SelectionAdapter.this.selectedStandardIds.add("" + SelectionAdapter.this.standardItems.get(i).getId());
                                }
                            }
                            SelectionAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        // Toggles this standard's id in the adapter's working list.
                        if (SelectionAdapter.this.selectedStandardIds.contains("" + SelectionAdapter.this.standardItems.get(position - 1).getId())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("");
                            stringBuilder.append(SelectionAdapter.this.standardItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedStandardIds.remove(stringBuilder.toString());
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(SelectionAdapter.this.standardItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedStandardIds.add(stringBuilder2.toString());
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });
                // Checked when the selected count covers every offered standard; the count can
                // include ids copied in that are not offered.
                if (position == 0) {
                    if (this.selectedStandardIds.size() >= this.standardItems.size()) {
                        viewHolder.checkBox.setChecked(true);
                        return view;
                    } else if (this.selectedStandardIds.size() >= this.standardItems.size()) {
                        return view;
                    } else {
                        viewHolder.checkBox.setChecked(false);
                        return view;
                    }
                } else if (this.selectedStandardIds.contains("" + this.standardItems.get(position - 1).getId())) {
                    viewHolder.checkBox.setChecked(true);
                    return view;
                } else {
                    viewHolder.checkBox.setChecked(false);
                    return view;
                }
            } else {
                // Any mode other than 1 or 3 is treated as classes; the class dialog uses 0.
                if (position == 0) {
                    viewHolder.checkBox.setText(GalleryCreateAlbum.this.getString(R.string.all_classes));
                } else {
                    viewHolder.checkBox.setText(this.classItems.get(position - 1).getName());
                }
                viewHolder.checkBox.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Select-all for classes rebuilds the working list from the offered
                        // classes only.
                        if (position == 0) {
                            SelectionAdapter.this.selectedClassIds.clear();
                            if (viewHolder.checkBox.isChecked()) {
                                for (int i = 0; i < SelectionAdapter.this.classItems.size(); i++) {
                                    SelectionAdapter.this.selectedClassIds.add("" + SelectionAdapter.this.classItems.get(i).getId());
                                }
                            }
                            SelectionAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        // Toggles this class's id in the working list.
                        if (SelectionAdapter.this.selectedClassIds.contains("" + SelectionAdapter.this.classItems.get(position - 1).getId())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("");
                            stringBuilder.append(SelectionAdapter.this.classItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedClassIds.remove(stringBuilder.toString());
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(SelectionAdapter.this.classItems.get(position - 1).getId());
                            SelectionAdapter.this.selectedClassIds.add(stringBuilder2.toString());
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });
                // Checked once the selected count is at least the number of offered classes.
                if (position == 0) {
                    if (this.selectedClassIds.size() >= this.classItems.size()) {
                        viewHolder.checkBox.setChecked(true);
                        return view;
                    } else if (this.selectedClassIds.size() >= this.classItems.size()) {
                        return view;
                    } else {
                        viewHolder.checkBox.setChecked(false);
                        return view;
                    }
                } else if (this.selectedClassIds.contains("" + this.classItems.get(position - 1).getId())) {
                    viewHolder.checkBox.setChecked(true);
                    return view;
                } else {
                    viewHolder.checkBox.setChecked(false);
                    return view;
                }
            }
        }

        /**
         * Returns the adapter's working list itself, which the standard dialog's OK copies into
         * the activity.
         */
        public List<String> getSelectedStandardIds() {
            return this.selectedStandardIds;
        }

        /**
         * Mode 1 takes departments; every other mode takes ClassItems. The standards list is never
         * set through this constructor.
         */
        public SelectionAdapter(Activity activity, List<?> list, int mode) {
            if (mode == 1) {
                this.departmentItems = (List<OfflineDepartmentResponse>) list;
                this.context = activity;
                this.mode = mode;
                this.selectedDepartmentIds = new ArrayList();
                // A copy, so edits in the dialog do not touch the activity's ids until OK.
                this.selectedDepartmentIds.addAll(GalleryCreateAlbum.this.selectedDepartmentIds);
                return;
            }
            this.mode = mode;
            // The class list starts as a copy of the activity's selectedClassIds.
            this.selectedClassIds = new ArrayList();
            this.selectedClassIds.addAll(GalleryCreateAlbum.this.selectedClassIds);
            this.context = activity;
            this.classItems = (List<ClassItem>) list;
        }

        /**
         * Working department ids, or null when the adapter is not in mode 1.
         */
        public List<String> getSelectedDepartmentIds() {
            return this.selectedDepartmentIds;
        }

        /**
         * Working class ids, or null when the adapter is in mode 1 or 3.
         */
        public List<String> getSelectedClassIds() {
            return this.selectedClassIds;
        }

        /**
         * Caches a row's views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            CheckBox checkBox;
            TextView hiddenText;

            private ViewHolder() {
            }
        }
    }
}
