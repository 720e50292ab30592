/*
 * Lists the students of the session's selected department from locally stored Realm data and lets
 * the user narrow them by name. initialization does all the work in one pass. It gathers every
 * department from the institute's YearMapping records and picks the one whose id matches the
 * stored selected department id. It then queries that department's audience for role_id 3 entries
 * ordered by name. The resulting RealmResults are kept in offlineAudienceList and reused as the
 * base of every search query, so searching only narrows that audience and never reloads it.
 */
package com.lorriro.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.adapter.StudentSelectAdapter;
import com.myclasscampus.lorriro.R;

import app.model.OfflineAudienceResponse;
import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectActivity extends BaseActivity {

    private RecyclerView selectStudentList;
    private EditText etSelectStudentSearch;
    private LinearLayout llNoStudent;

    private StudentSelectAdapter studentSelectAdapter;

    /**
     * Base result set for every search; it stays null when no department matches, and typing in
     * the search box then does nothing.
     */
    private RealmResults<OfflineAudienceResponse> offlineAudienceList;
    private RealmResults<YearMapping> offlineUserResponses=null;
    private List<OfflineDepartmentResponse> departmentResponseList;
    /**
     * Last department in departmentResponseList whose id equals the session's selected department
     * id; null when none matches.
     */
    private OfflineDepartmentResponse currentSelectedDepartment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);

        initialization();
    }

    /**
     * Must run after setContentView because it looks up views in the inflated layout. The search
     * watcher can be attached before the data loads because it checks offlineAudienceList and the
     * adapter for null.
     */
    private void initialization(){
        if(getSupportActionBar()!=null){

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        }
        setTitle(R.string.select_student);
        selectStudentList = (RecyclerView)findViewById(R.id.rvSelectStudent);
        etSelectStudentSearch = (EditText)findViewById(R.id.etSelectStudentSearch);
        llNoStudent =  (LinearLayout)findViewById(R.id.llNoStudent);

        selectStudentList.setLayoutManager(new LinearLayoutManager(mContext));
        departmentResponseList = new ArrayList<>();

        etSelectStudentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both guards matter: with no matching department, or no students in it, the
                // adapter is never created and typed text is ignored.
                if(offlineAudienceList!=null) {
                    if(studentSelectAdapter!=null) {
                    if (s.toString().length() > 0) {
                        // Each keystroke rebuilds the query from the full offlineAudienceList, not
                        // from the last filtered result, so deleting characters widens the results
                        // again; e.g. going from "ra" back to "r" searches all students for "r".
                        RealmQuery<OfflineAudienceResponse> audienceQuery = offlineAudienceList.where();
                        audienceQuery.equalTo("role_id", 3);
                        audienceQuery = audienceQuery.distinct("institute_user_id").where();
                        audienceQuery.contains("name", s.toString().toLowerCase(), Case.INSENSITIVE);
                        RealmResults<OfflineAudienceResponse> filteredList = audienceQuery.findAllSorted("name");

                        studentSelectAdapter.updateAdapter(filteredList);

                    } else {
                        RealmQuery<OfflineAudienceResponse> audienceQuery = offlineAudienceList.where();
                        audienceQuery.equalTo("role_id", 3);
                        audienceQuery = audienceQuery.distinct("institute_user_id").where();

                        RealmResults<OfflineAudienceResponse> filteredList = audienceQuery.findAllSorted("name");
                        studentSelectAdapter.updateAdapter(filteredList);
                    }
                }
            }
        }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Integer.parseInt throws NumberFormatException if the stored institute id is not numeric;
        // the department id is parsed the same way in the loop below.
        offlineUserResponses = new DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));

        // Flattens the items of every YearMapping into one list, so a department listed under
        // several mappings appears more than once.
        for(int i=0;i<offlineUserResponses.size();i++){
            departmentResponseList.addAll(offlineUserResponses.get(i).getItems());
        }

        if(departmentResponseList!=null && departmentResponseList.size()>0){

            for(int i=0;i<departmentResponseList.size();i++){
                // The loop has no break, so when ids repeat the last matching department wins.
                if(departmentResponseList.get(i).getId()==Integer.parseInt(AppUtils.SessionPrefs.getSelectedDeptId())){
                    currentSelectedDepartment = departmentResponseList.get(i);
                }
            }

            if(currentSelectedDepartment!=null){
                RealmQuery<OfflineAudienceResponse> audienceQuery = currentSelectedDepartment.getAudience().where();
                audienceQuery.equalTo("role_id", 3);
                audienceQuery = audienceQuery.distinct("institute_user_id").where();
                offlineAudienceList = audienceQuery.findAllSorted("name");
                // An empty result shows the llNoStudent placeholder instead of the list; when no
                // department matches at all, neither view's visibility is changed.
                if(offlineAudienceList!=null && offlineAudienceList.size()>0) {
                    studentSelectAdapter = new StudentSelectAdapter(this, offlineAudienceList);
                    selectStudentList.setAdapter(studentSelectAdapter);
                    selectStudentList.setVisibility(View.VISIBLE);
                    llNoStudent.setVisibility(View.GONE);
                }else {
                    selectStudentList.setVisibility(View.GONE);
                    llNoStudent.setVisibility(View.VISIBLE);
                }
            }


        }

    }

    @Override
    public void onBackPressed() {

        finish();

        AppUtils.hideKeyboard(this);

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items; only android.R.id.home is handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The home item goes through onBackPressed, so it takes the same path as the back key,
        // including hiding the keyboard.
        if(id==android.R.id.home){

            this.onBackPressed();


        }
        return super.onOptionsItemSelected(item);
    }
}
