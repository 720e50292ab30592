/*
 * Lists classrooms from the server for the saved institute, year and department, and lets the user
 * join them. onCreateView inflates the layout and runs setupContext, which reads the session and
 * preferences, connects the RecyclerView to the shared classList and calls fetchOtherClasses when
 * the device is online. The adapter reports taps through onJoinClick. A free class goes through a
 * confirm dialog to joinClassRoom. A paid class with open capacity goes through a price dialog
 * that starts the payment screen. A successful join saves the class in preferences, opens the
 * classroom screen and reloads the list.
 */
package com.lorriro.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.PaymentActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.model.OtherClassListing;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.classroom.adapter.ClassListAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassListingFragment extends BaseFragment implements ClassListAdapter.ClassJoinListener {

    private final static String logTag = ClassListingFragment.class.getSimpleName();
    private TextView emptyText;

    private RecyclerView recyclerView;
    ClassListAdapter adapter;
    private String userId, departmentId;
    private View rootView;
    /**
     * The adapter gets this exact list object. Responses change its contents in place and never
     * replace the reference, so the adapter keeps showing current data.
     */
    private ArrayList<OtherClassListing.InfoBean.DataBean> classList = new ArrayList<>();
    /**
     * The most recent list response parsed by Gson; its info.data holds the classes.
     */
    OtherClassListing classListing;
    private JSONObject joinResponse;

    @Override
    public void onJoinClick(OtherClassListing.InfoBean.DataBean bean) {
        // Class type 2 is treated as paid. Its price dialog opens only while the server sends
        // is_capacity as the string "true"; any other value shows the capacity toast. All other
        // types go to the free-join confirmation.
        if(bean.getClass_type()==2) {
            if(bean.getIs_capacity().equals("true")) {
                showPaidClassDialog(bean, bean.getMembers());
            } else{
                Toast.makeText(getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
            }
        } else {
            showJoinConfirmDialog(bean.getClass_id()+"", bean.getClass_name(), bean.getMembers());
        }
    }

    /**
     * Holds the price dialog that is on screen, so the pay button's handler can dismiss it after
     * starting payment.
     */
    private AlertDialog paymentDialog;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflation must come first because setupContext finds its views through rootView.
        rootView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        setupContext();
        return rootView;
    }

    private void setupContext() {

        GuestDashboardFragment parentFragment = (GuestDashboardFragment) getParentFragment();

        // context was already set by BaseFragment.onCreate, which runs before onCreateView.
        UserSession userSession = new UserSession(context);
        userId = userSession.getUserId();
        // With no saved department the id becomes "0". joinClassRoom reads the same preference
        // again instead of using this field.
        departmentId = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));

        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ClassListAdapter(classList, this);
        recyclerView.setAdapter(adapter);

        emptyText=(TextView)rootView.findViewById(R.id.tvText);
        // The empty message is set here, but its visibility changes only after a successful fetch.
        emptyText.setText(getString(R.string.no_public_classrooms_created_till_now));
        // When offline no request is sent and the list stays empty until the view is created
        // again.
        if (NetworkUtils.isConnected(getActivity())) {
            fetchOtherClasses();
        } else {
            Toast.makeText(context, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void fetchOtherClasses() {

        // The success listener and the error listener both hide this dialog.
        showProgress();

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/view_class");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();
                if (response != null) {
                    try {
                        JSONObject responseJSONObject = new JSONObject(response);
                        // optInt returns 0 when status is missing, so a body with no status field
                        // is handled like a success.
                        int status = responseJSONObject.optInt("status");
                        // A non-zero status leaves the list and its visibility as they were and
                        // shows no message.
                        if (status == 0) {


                            Gson gs = new Gson();
                            classListing = gs.fromJson(response.toString(), OtherClassListing.class);
                            if (classListing.getInfo().getData().size() > 0) {
                                // Sends the class count to the dashboard's static counter with a
                                // fixed first argument 1; for example, three classes send 3.
                                GuestDashboardFragment.updateClassCount(1, classListing.getInfo().getData().size());
                                // Clearing and refilling keeps the adapter's list reference;
                                // notifyDataSetChanged then redraws the rows.
                                classList.clear();
                                classList.addAll(classListing.getInfo().getData());
                                adapter.notifyDataSetChanged();
                                emptyText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);


                            } else {
                                // On an empty result the old list contents stay in classList, but
                                // the RecyclerView is hidden behind the empty message.
                                emptyText.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException exp1) {
                        exp1.printStackTrace();
                        // A body that is not JSON gets the same "No Data Found" toast as a null
                        // body.
                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged; no message is shown and the list stays as it
                // was.
                error.printStackTrace();
                hideProgress();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Form encoding: the getParams map is sent as form fields in the POST body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Asks for at most 100 classes from offset 0; no later pages are ever requested.
                params.put("limit", "100");
                params.put("offset", "0");
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                params.put("user_id", userId);
                // Year and department fall back to "0" when nothing is saved, and institute_id
                // falls back to "".
                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("department_id", departmentId);
                return params;
            }
        };
        // 20 second timeout with 0 retries, so the POST is sent once and the backoff multiplier
        // has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().
                addToRequestQueue(stringRequest, "callWebServiceFetchOtherClasses");

    }

    /**
     * Posts a join request to url. isPaid and the payment fields go to the server as given, and
     * members is used only for the classroom screen on success. In this fragment the only caller
     * is showJoinConfirmDialog, which sends isPaid 0 and empty payment fields.
     */
    private void joinClassRoom(String url, final String classId, final String className, final int isPaid, final String paymentKey, final String amount, final String year, final String month, final String day, int members) {

        showProgress();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();

                // A response that is not valid JSON is dropped without a message after the
                // progress dialog is hidden.
                if (NetworkUtils.isJsonValid(response)) {
                    try {
                        joinResponse = new JSONObject(response);
                        int status = joinResponse.optInt("status");
                        String msg = joinResponse.optString("msg");
                        if (status == 0) {

                            Bundle bundle = new Bundle();
                            bundle.putString("class_id", classId);
                            bundle.putString("class_name", className);
                            bundle.putInt("from", 1);


                            // Records the user as a non-admin member of this class, committed
                            // before the classroom screen starts, which can read these values.
                            PrefsHelper.putString("class_id", classId);
                            PrefsHelper.putBoolean("is_member", true);
                            PrefsHelper.putBoolean("is_admin", false);
                            PrefsHelper.commit();

                            Intent intent = new Intent(context, ClassRoomDetaiilActivity.class);
                            intent.putExtra("class_id", classId);
                            intent.putExtra("class_name", className);
                            intent.putExtra("members", members);
                            intent.putExtra("from", 1);

                            // The classroom screen is started with request code 1 and gets the
                            // class id, name, members and from = 1 as extras.
                            startActivityForResult(intent, 1);
                            adapter.notifyDataSetChanged();
                            // Reloads the list after the join, and this shows the progress dialog
                            // again.
                            fetchOtherClasses();
                            // optString gives "" when msg is missing, so the toast may be empty.
                            Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();

                            return;

                        } else if (status == 1) {

                            Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
                        } else if (status == 101) {

                            Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException exp) {
                        exp.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgress();
                // Unlike the list fetch, a failed join request shows a message asking the user to
                // try again.
                Toast.makeText(context, "Unable to join classroom, please try again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Every value is a string. Preferences that are missing become "" or "0".
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));

                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
                params.put("classroom_id", classId);
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
                // Gives "0" for the free joins started from the confirm dialog.
                params.put("is_paid", isPaid + "");
                params.put("amount", amount);
                params.put("year", year);
                params.put("month", month);
                params.put("day", day);
                // Empty for free joins, along with amount, year, month and day.
                params.put("payment_key", paymentKey);

                return params;
            }
        };
        // Same single try as the list fetch, so a join that times out is not sent again
        // automatically.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().
                addToRequestQueue(stringRequest, "join_now");
    }

    private void showJoinConfirmDialog(final String classId, final String className, int members) {
        new AlertDialog.Builder(context)
                .setTitle("JOIN NOW")
                .setMessage("Are you sure to join this ClassRoom?")

                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Free join: isPaid 0, empty amount, duration and payment key, with the
                        // class's member count passed through.
                        joinClassRoom(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/class_room_join"), classId, className, 0, "", "", "", "", "", members);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showPaidClassDialog(final OtherClassListing.InfoBean.DataBean bean, int members){

        // The price dialog uses a custom layout filled from the bean's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_paid_class,null,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ((TextView)view.findViewById(R.id.tvClassName)).setText(bean.getClass_name());
        // The description is set only when it is non-blank; otherwise the layout's own text stays.
        if (bean.getClass_desc()!=null && !bean.getClass_desc().trim().equalsIgnoreCase("")) {
            ((TextView) view.findViewById(R.id.tvClassDescription)).setText(bean.getClass_desc());
        }
        // Joins the non-zero parts with " , " and adds "duration " at the end. For example, year
        // 1, month 0, day 15 gives "1 year  , 15 days duration ". If all three are zero the text
        // stays "".
        String classDuration = "";
        if(bean.getYear()!=0){
            // Plural only when the value is above 1, so a value of 1 gives " year ".
            classDuration = classDuration+""+bean.getYear()+((bean.getYear()>1)?" years ":" year ");
        }
        if(bean.getMonth()!=0){
            if(!classDuration.trim().equalsIgnoreCase(""))
                classDuration = classDuration+" , ";
            classDuration = classDuration+""+bean.getMonth()+((bean.getMonth()>1)?" months ":" month ");
        }
        if(bean.getDay()!=0){
            if(!classDuration.trim().equalsIgnoreCase(""))
                classDuration = classDuration+" , ";
            classDuration = classDuration+""+bean.getDay()+((bean.getDay()>1)?" days ":" day ");
        }
        if(!classDuration.trim().equalsIgnoreCase(""))
            classDuration = classDuration + "duration ";
        ((TextView)view.findViewById(R.id.tvClassRoomPrice)).setText(bean.getAmount()+" Rs.");
        ((TextView)view.findViewById(R.id.tvClassRoomDuration)).setText(classDuration);
        view.findViewById(R.id.tvPayClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // When offline, a toast is shown and the dialog stays open so the user can try
                // again.
                if (NetworkUtils.isConnected(getActivity())) {
                    Intent i = new Intent(context, PaymentActivity.class);
                    i.putExtra("amount", bean.getAmount()+"");
                    i.putExtra("mode", "LIVE");
                    // A new order id on every tap: the first 8 hex digits of a random UUID, which
                    // stop just before its first dash.
                    i.putExtra("order_id", UUID.randomUUID().toString().substring(0, 8));
                    i.putExtra("classId", bean.getClass_id()+"");
                    i.putExtra("className", bean.getClass_name()+"");
                    i.putExtra("amount", bean.getAmount()+"");
                    i.putExtra("year", bean.getYear()+"");
                    i.putExtra("month", bean.getMonth()+"");
                    i.putExtra("day", bean.getDay()+"");
                    i.putExtra("vendorCode", bean.getVendor_code());
                    // The vendor code and percentage are passed on so the payment screen gets the
                    // class's vendor details.
                    i.putExtra("vendorPercentage", String.valueOf(bean.getVendor_percent()));
                    i.putExtra("members", members);
                    // Starts the payment screen with request code 534 and then closes the price
                    // dialog.
                    startActivityForResult(i, 534);
                    paymentDialog.dismiss();
                }else{
                    Toast.makeText(getActivity(),getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setView(view);
        builder.create();
        // builder.show() returns the dialog that is shown, and paymentDialog keeps that one so the
        // pay button can dismiss it.
        paymentDialog = builder.show();
    }
}
