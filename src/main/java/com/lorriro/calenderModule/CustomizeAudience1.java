/*
 * Lets the user pick which members of an event's audience should be targeted, and in the full mode
 * also their first and second parents, using a searchable, sortable checkbox list. The rows come
 * from the shared AddEvent.audienceObjList, which the adapter edits in place, and the header
 * checkboxes, search box and sort dialog all act on it through the adapter. Choosing Done walks
 * the adapter's full list, packs the chosen ids and counts into a RESULT_OK intent and writes the
 * list back to AddEvent. Up and Back instead return RESULT_CANCELED carrying only the sort
 * preference. A network or cached member lookup for a set of class ids also lives here.
 */
package com.lorriro.calenderModule;

import app.storage.prefs.PrefsHelper;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.Event.AddEvent;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomizeAudience1 extends BaseActivity implements TextWatcher, Response.Listener<JSONObject>, Response.ErrorListener {

    private EditText etCustomizeAudienceSearch;
    private ListView lvCustomizeAudience;
    private CheckBox cbCustomizeAudienceChild, cbCustomizeAudienceParent, cbCustomizeAudienceParent2;
    /**
     * Both come from intent extras: targetAudience true hides every parent column and leaves only
     * member selection, while checkFlag changes the request api_key and locks the first-parent
     * header box.
     */
    private boolean checkFlag, targetAudience;
    private Dialog dialogSorting;
    private CustomizeAudienceAdapter adapterCustomizeAudience;
    /**
     * Last chosen sort mode, true for name order and false for role order; it round-trips through
     * the result intent so the caller can pass it back next time.
     */
    private boolean IsSortNameWise;
    private TextView txtRoleName, txtName;
    private LinearLayout llSelectParent1, llSelectParent2;
    private View viewParent2, viewParent1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both flags default to false when the caller omits them, which means role sorting and the
        // full member-plus-parents view.
        IsSortNameWise = getIntent().getBooleanExtra("IsSortNameWise", false);
        checkFlag = getIntent().getBooleanExtra("checkFlag", false);

        etCustomizeAudienceSearch = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        lvCustomizeAudience = (ListView) findViewById(R.id.lvCustomizeAudience);
        cbCustomizeAudienceChild = (CheckBox) findViewById(R.id.cbCustomizeAudienceChild);
        cbCustomizeAudienceParent = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent);
        llSelectParent1 = (LinearLayout) findViewById(R.id.llSelectParent1);
        llSelectParent2 = (LinearLayout) findViewById(R.id.llSelectParent2);
        viewParent2 = findViewById(R.id.viewParent2);
        viewParent1 = findViewById(R.id.viewParent1);

        cbCustomizeAudienceParent2 = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent2);
        // The activity itself is the TextWatcher, so each edit reaches onTextChanged and refilters
        // the list.
        etCustomizeAudienceSearch.addTextChangedListener(this);

        checkFlag = getIntent().getBooleanExtra("checkFlag", false);
        targetAudience = getIntent().getBooleanExtra("target", false);

        // The header box affects only the rows the current search shows; ticking skips rows with
        // no mobile number, unticking clears every shown row.
        cbCustomizeAudienceChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCustomizeAudience != null)
                    adapterCustomizeAudience.selectAllChild(cbCustomizeAudienceChild.isChecked());
            }
        });



        // In target mode the parent headers are hidden and their click listeners are never
        // attached, matching the adapter, which hides the per-row parent boxes for the same flag.
        if(targetAudience){
            llSelectParent1.setVisibility(View.GONE);
            llSelectParent2.setVisibility(View.GONE);
            viewParent2.setVisibility(View.GONE);
            viewParent1.setVisibility(View.GONE);
        }
        else{
            llSelectParent1.setVisibility(View.VISIBLE);
            llSelectParent2.setVisibility(View.VISIBLE);
            viewParent2.setVisibility(View.VISIBLE);
            viewParent1.setVisibility(View.VISIBLE);
            // The first-parent header box stays visible but cannot be clicked when checkFlag is
            // set; the second-parent header box is left enabled.
            if (checkFlag) {
                cbCustomizeAudienceParent.setEnabled(false);
            }

            cbCustomizeAudienceParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCustomizeAudience != null)
                        adapterCustomizeAudience.selectAllParent(cbCustomizeAudienceParent.isChecked());
                }
            });
            cbCustomizeAudienceParent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCustomizeAudience != null)
                        adapterCustomizeAudience.selectAllParent2(cbCustomizeAudienceParent2.isChecked());
                }
            });
        }

// Initialise a adapter
        adapterCustomizeAudience = new CustomizeAudienceAdapter(this, AddEvent.audienceObjList, targetAudience);
        // The adapter was handed the AddEvent list reference itself, so ticks, header selections
        // and sorting change the objects AddEvent already holds.
        lvCustomizeAudience.setAdapter(adapterCustomizeAudience);

    }

    /**
     * Looks up members of the given classes; online it posts to the calendar service and the
     * answer arrives in onResponse or onErrorResponse, offline it reads a cached member array
     * instead.
     */
    private void getAudienceList(String selectedClassName) {

        if (CommonUtils.checkNetworkConnected(this)) {

            String requestUrl = AppConfig.calendarUrl + "class_member_info.php";
            Map<String, String> params = new HashMap<>();

            UserSession session = new UserSession(this);
            String user_id = PrefsHelper.getString("user_id", session.getUserDetails());
            params.put("user_id", user_id);
            params.put("api_key", checkFlag ? "124" : "1");
            params.put("unique_member", "1");
            // class_ids carries selectedClassName unchanged, the same comma-and-space separated
            // text that the offline branch splits.
            params.put("class_ids", selectedClassName);
            CommonUtils.showProgressDialog(this, getString(R.string.get_data));

            Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, requestUrl, params, this, this);

            // A 20-second timeout with zero retries, so a slow server produces one error callback
            // rather than repeated posts.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(jsonRequest, "viewAttendance");

        } else {

            // The cache key is a fixed prefix followed by the saved institute id, so each
            // institute has its own cached array; an empty result means nothing is cached and the
            // block is skipped.
            String viewAttendanceResponse = PrefsHelper.getString("class_member_offline1" + PrefsHelper.getString("institute_id", ""), "");

            if (!viewAttendanceResponse.equalsIgnoreCase("")) {
                try {
                    JSONArray memberArray = new JSONArray();
                    // Class ids must be separated by a comma and one space; for "7, 9" the parts
                    // are "7" and "9", and an entry whose class_id is "9" matches the second,
                    // ignoring case.
                    String[] splitClassName = selectedClassName.split(", ");
                    JSONArray tempMemberListJsonArray = new JSONArray(viewAttendanceResponse);
                    for (int i = 0; i < tempMemberListJsonArray.length(); i++) {

                        for (int j = 0; j < splitClassName.length; j++){
                            if(tempMemberListJsonArray.optJSONObject(i).optString("class_id").equalsIgnoreCase(splitClassName[j]) ){
                                // A matching entry is added only if no entry with the same user_id
                                // is already in memberArray, so a user in two selected classes
                                // appears once; the break stops checking further class ids for
                                // that entry.
                                if(memberArray.length() > 0 ){

                                    Boolean flag = false;
                                    for (int k = 0; k < memberArray.length(); k++){
                                        if(tempMemberListJsonArray.optJSONObject(i).optString("user_id").equalsIgnoreCase(memberArray.optJSONObject(k).optString("user_id"))){
                                            flag = true;
                                            break;}
                                    }
                                    if(!flag)
                                        memberArray.put(tempMemberListJsonArray.optJSONObject(i));

                                    break;
                                }
                                else{
                                    memberArray.put(tempMemberListJsonArray.optJSONObject(i));
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }


    private void openSortingMenu() {

        // Builds a small untitled popup with two choices, role and name, that Back or an outside
        // touch can dismiss.
        dialogSorting = new Dialog(CustomizeAudience1.this);
        dialogSorting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSorting.setContentView(R.layout.dialog_sorting);
        dialogSorting.setCancelable(true);

        Window window = dialogSorting.getWindow();
        WindowManager.LayoutParams wlp = dialogSorting.getWindow().getAttributes();

        // Anchored to the top-right corner, offset 1 pixel in x and 20 in y from that corner, and
        // sized to its content.
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wlp.x = 1;
        wlp.y = 20;
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogSorting.show();

        txtRoleName = (TextView) dialogSorting.findViewById(R.id.txtRoleName);
        txtName = (TextView) dialogSorting.findViewById(R.id.txtName);

        // The current sort choice is highlighted in yellow-green.
        if (!IsSortNameWise) {
            txtRoleName.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        } else if (IsSortNameWise) {
            txtName.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        } else {
            txtName.setTextColor(getResources().getColor(R.color.textColor));
            txtRoleName.setTextColor(getResources().getColor(R.color.textColor));
        }

        txtRoleName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 0 sorts by role id and any other type by name; the flag is updated so that
                // Back or Done reports the new mode.
                adapterCustomizeAudience.sort(0);
                IsSortNameWise = false;
                dialogSorting.dismiss();
            }
        });

        txtName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adapterCustomizeAudience.sort(1);
                IsSortNameWise = true;
                dialogSorting.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {


        Intent returnIntent = new Intent();
        returnIntent.putExtra("IsSortNameWise", IsSortNameWise);
        // Leaving without Done returns only the sort preference, not a selection.
        setResult(RESULT_CANCELED, returnIntent);

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.customize_audience1, menu);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(CustomizeAudience1.this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                // Hides the keyboard before leaving so it does not linger over the calling screen.
                AppUtils.toggleKeyboardForced();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("IsSortNameWise", IsSortNameWise);
                setResult(RESULT_CANCELED, returnIntent);
                finish();

                break;

            case R.id.action_sort:

                openSortingMenu();

                break;

            case R.id.action_done:

                AppUtils.toggleKeyboardForced();

                // count tallies members and the other two tally first and second parents, so one
                // row can add up to three ids.
                int count = 0;
                int countParent1 = 0;
                int countParent2 = 0;
                List<AudienceObj> mainList = null;
                StringBuilder selectedUserIds = new StringBuilder();
                if (adapterCustomizeAudience != null) {
                    mainList = adapterCustomizeAudience.getAdapterList();
                    // The list taken is the adapter's unfiltered one, so selections on rows hidden
                    // by the current search are still kept and counted.
                    AddEvent.audienceObjList = mainList;
                }

                // Ids are appended in row order as member, parent one, parent two, each followed
                // by ", "; member u1 with parent p1 ticked gives "u1, p1, ". Parent flags are
                // ignored in target mode.
                for (int z = 0; z < mainList.size(); z++) {
                    if (mainList.get(z).isMemberSelectionStatus()) {
                        count++;
                        selectedUserIds.append(mainList.get(z).getUserId()+", ");
                    }
                    if(!targetAudience) {
                        if (mainList.get(z).isParent1SelectionStatus()) {
                            countParent1++;
                            selectedUserIds.append(mainList.get(z).getParent1_id() + ", ");
                        }
                        if (mainList.get(z).isParent2SelectionStatus()) {
                            countParent2++;
                            selectedUserIds.append(mainList.get(z).getParent2_id() + ", ");
                        }
                    }
                }
                // With nothing ticked the screen stays open and only a toast is shown.
                if (count + countParent1 + countParent2 == 0) {
                    Toast.makeText(CustomizeAudience1.this, R.string.please_select_member, Toast.LENGTH_SHORT).show();
                } else {

                    int totalParentCount = countParent1 + countParent2;
                    int totalMembersSelected = count + totalParentCount;
                    Intent intent = new Intent();
                    // For 3 members plus 1 and 2 parents this reads "3 <member text> 3, Parent
                    // Selected" and selectedMemberCount is 6; in target mode the parent part is
                    // empty.
                    intent.putExtra("Selection", String.valueOf(count) + " " + getString(R.string.member_selected) + " " + (!targetAudience ? totalParentCount+", Parent Selected" : ""));
                    intent.putExtra("selectedUserIds", selectedUserIds.toString());
                    intent.putExtra("selectedMemberCount", totalMembersSelected);
                    intent.putExtra("IsSortNameWise", IsSortNameWise);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;


        }
        // Every handled case still reaches the superclass call, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs off the main thread and the adapter swaps its shown list when results
        // arrive, so rapid typing may publish several results in turn.
        if (adapterCustomizeAudience != null)
            adapterCustomizeAudience.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtils.dismissProgressDialog();
        int status = response.optInt("status");

        // Only status 0 counts as success; any other status shows the no-data toast.
        if (status == 0) {

            JSONArray memberDataResposnse = response.optJSONArray("info");

        } else {
            CommonUtils.showNoDataToast(CustomizeAudience1.this);
        }

    }
}
