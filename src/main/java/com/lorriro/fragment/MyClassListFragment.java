/*
 * Lists the current user's classrooms vertically as the first page of the guest dashboard pager.
 * On view creation, it reads the user id and selected department and binds an adapter to a list it
 * keeps. When a network is available, it posts a Volley request whose parameters come from prefs.
 * A reply with status 0 refills that same list, reports the count to the parent's first tab
 * through GuestDashboardFragment.updateClassCount, and switches between the list and the empty
 * text. Picking a class stores its settings in prefs and opens the classroom detail screen.
 */
package com.lorriro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.model.MyClassroomListing;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.classroom.adapter.ClassroomAdapter;

import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyClassListFragment extends BaseFragment implements ClassroomAdapter.ClassSelectListener {

    private static final String TAG = MyClassListFragment.class.getSimpleName();
    ClassroomAdapter adapter;
    private View rootView;
    private RecyclerView recyclerView;
    private TextView emptyText;
    /**
     * The adapter holds this very list object, so loadClassList clears and refills it in place;
     * assigning a new list here would leave the adapter showing the old data.
     */
    private ArrayList<MyClassroomListing.CreatedClassBean> classes = new ArrayList<>();
    MyClassroomListing myClassroomListing;
    private String userId;
    private String departmentId;

    private void setupContext() {

        GuestDashboardFragment parentFragment = ((GuestDashboardFragment) getParentFragment());

        UserSession userSession = new UserSession(context);
        userId = userSession.getUserId();

        // Read once at setup and sent as department_id; a missing pref gives "0".
        departmentId = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));

        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new ClassroomAdapter(classes, this);
        recyclerView.setAdapter(adapter);

        emptyText = rootView.findViewById(R.id.tvText);
        emptyText.setText(getString(R.string.no_public_classrooms_created_till_now));
        // Offline, no request is sent, so the list stays empty and the empty text keeps whatever
        // visibility the layout gives it.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadClassList();
        } else {
            Toast.makeText(context, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadClassList() {
        // The progress shown here is hidden in both the success and the error listener.
        showProgress();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/get_class_rooms"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();

                if (response != null) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        // Only status 0 is handled; any other status leaves the list and the empty
                        // text unchanged.
                        if (status == 0) {
                            Gson gson = new Gson();
                            myClassroomListing = gson.fromJson(response.toString(), MyClassroomListing.class);
                            if (myClassroomListing.getCreated_class().size() > 0) {


                                // Tab 0 is the My Class tab of the parent dashboard, so 4 returned
                                // classes show "4" there.
                                GuestDashboardFragment.updateClassCount(0, myClassroomListing.getCreated_class().size());
                                DatabaseHelper databaseHelper = new DatabaseHelper();
                                // The raw reply string is handed to deleteInstituteData before the
                                // list is refreshed.
                                databaseHelper.deleteInstituteData(response);
                                classes.clear();
                                classes.addAll(myClassroomListing.getCreated_class());
                                adapter.notifyDataSetChanged();
                                emptyText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // A successful reply with no classes shows the
                                // no_public_classrooms text and hides the list.
                                emptyText.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON shows "No Data Found" and leaves the list
                        // as it was.
                        e.printStackTrace();
                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors, including a timeout, only hide the progress, so the previous list and
                // empty state remain.
                error.printStackTrace();
                hideProgress();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Matches getParams, whose map Volley sends as a form-encoded POST body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();

                param.put("user_id", userId);
                // The year, institute and department values are read from the same prefs keys the
                // parent dashboard uses for its materials card.
                param.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                param.put("institute_id", PrefsHelper.getString("institute_id", ""));
                param.put("department_id", departmentId);
                String role = PrefsHelper.getString("role", "0");
                // role "4" is a student, whose id is sent as well
                if (role.equalsIgnoreCase("4")) {
                    param.put("stud_id", PrefsHelper.getString("userId1", ""));
                }

                return param;
            }
        };

        // A 20000 ms timeout with 0 retries, so the POST is sent once and is not resent after a
        // timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceGetClassList");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        setupContext();
        return rootView;
    }

    @Override
    public void onClassSelected(MyClassroomListing.CreatedClassBean item) {

        try {

            String classId = String.valueOf(item.getClass_id());
            Bundle args = new Bundle();
            args.putString("class_id", classId);
            args.putString("class_name", item.getClass_name());


            PrefsHelper.putString("class_id", classId);
            PrefsHelper.putBoolean("is_member", true);
            PrefsHelper.putInt("total_student1", item.getMembers());
            PrefsHelper.putBoolean("is_admin", item.isIs_admin());
            PrefsHelper.putBoolean("is_premium", item.isIs_premium());
            PrefsHelper.putInt("discussion111", item.getActive_discussion());
            // Values read back as strings are stored as strings, with the material permission
            // turned into text by concatenation with "".
            PrefsHelper.putString("material111", "" + item.getCan_store_mat());
            PrefsHelper.putString("test111", item.getCan_test());
            PrefsHelper.putString("is_default", item.getIs_default());
            PrefsHelper.save();


            PrefsHelper.putInt("class_type", item.getType());
            PrefsHelper.putString("class_room_name", item.getClass_name());
            PrefsHelper.putString("class_desc", item.getDescription());
            PrefsHelper.save();

            Intent intent = new Intent(MyApplication.getAppContext(), ClassRoomDetaiilActivity.class);
            intent.putExtra("class_id", classId);
            intent.putExtra("class_name", item.getClass_name());
            intent.putExtra("class_coverphoto", item.getProfile_pic());
            intent.putExtra("class_desc", item.getDescription());
            // class_type and type carry the same getType value under two keys, and class_countryid
            // is always empty.
            intent.putExtra("class_type", item.getType());
            intent.putExtra("class_cityid", item.getCity());
            intent.putExtra("class_countryid", "");
            intent.putExtra("members", item.getMembers());
            intent.putExtra("type", item.getType());
            intent.putExtra("canCreateTopic", "" + item.getCan_post_topic());
            intent.putExtra("canDisplayMaterial", true);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
