/*
 * Base fragment that gives inquiry screens their shared Volley calls: assigning, loading
 * assignable users, removing and transferring an inquiry, plus a status-code-to-label mapping and
 * a parent tab count refresh. onCreate reads the stored user id into userId, which transferInquiry
 * uses, and starts loading the users list into the public inquiryUsers. Each call checks
 * connectivity first; when offline it shows the internet error and returns without calling any
 * callback. Each then posts form parameters with a five-minute timeout and two retries. Results
 * are reported as toasts or through InquiryTransferCallback, with status 1 for success.
 */
package com.lorriro.inquiryModule.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.model.InquiryListModel;
import com.lorriro.model.InquiryUserList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InquiryServiceFragment extends BaseFragment {
    /**
     * Filled in onCreate from a stored string preference, "" when absent; only transferInquiry
     * sends it.
     */
    private String userId;
    private static final String TAG = InquiryServiceFragment.class.getSimpleName();
    /**
     * Public so subclasses can read it; it is refilled in place on a successful load and left
     * unchanged on failure or on a status other than 1.
     */
    public ArrayList<InquiryUserList.InquiryUsersBean> inquiryUsers = new ArrayList<>();

    /**
     * Runs from onCreate, so userId is set before any subclass can start a transfer; the users
     * request finishes later, asynchronously.
     */
    private void setupContext() {
        userId = PrefsHelper.getString("user112", "");
        loadInquiryUsers();
    }

    /**
     * Reports only through toasts: the given userName on status 1, otherwise the server's msg, and
     * a fixed message on a network error. No result reaches the caller.
     */
    public void assignInquiry(int inquiryId,int assignUserId,String userName) {

        if (!CommonUtils.checkNetworkConnected(context)) {
            AppUtils.showInternetError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("inquiry_id", inquiryId + "");
        params.put("assign_user_id", assignUserId + "");

        AppUtils.logRequest(TAG, "https://portal.example/api/inquiry/assign_inquiry_to_user", params);
        // The modal progress dialog is dismissed in both the success and error listeners.
        CommonUtils.showProgressDialog(activity, getString(R.string.loading));
        Request<JSONObject> req = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/inquiry/assign_inquiry_to_user", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                if (response.optInt("status") == 1) {
                    Toast.makeText(activity, "Inquiry is assigned to "+userName, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                Toast.makeText(activity, "Unable to assign inquiry", Toast.LENGTH_SHORT).show();

            }
        });

        // Volley's default backoff multiplier is 1, so each retry doubles the timeout: attempts
        // may wait 5, 10 and then 20 minutes.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag is shared with loadInquiryUsers and removeInquiry, so cancelling by the tag
        // would stop all three kinds of request.
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceInquiryRemove");
    }

    /**
     * Reads every id straight from stored preferences; a missing department or year becomes "0".
     */
    public void loadInquiryUsers() {

        if (!CommonUtils.checkNetworkConnected(context)) {
            AppUtils.showInternetError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("department_id", PrefsHelper.getInt("selected_dept_id", 0) + "");
        params.put("year_id", PrefsHelper.getInt("selected_year_id", 0) + "");

        AppUtils.logRequest(TAG, "https://portal.example/api/inquiry/inquiry_users_list", params);

        Request<JSONObject> req = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/inquiry/inquiry_users_list", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Parses the whole response with Gson only when status is 1; otherwise the list is
                // left as it was, without a message.
                if (response.optInt("status") == 1) {
                    Gson gson = new Gson();
                    InquiryUserList inquiryUserList = gson.fromJson(response.toString(), InquiryUserList.class);
                    inquiryUsers.clear();
                    inquiryUsers.addAll(inquiryUserList.getInquiry_users());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "Unable to load inquiry users", Toast.LENGTH_SHORT).show();
            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceInquiryRemove");
    }

    /**
     * user_id comes from a stored preference, falling back to the UserSession id. Success calls
     * back with the parsed status and msg, a status other than 1 calls back with (0, ""), and a
     * network error calls back with (0, "Unable to remove inquiry").
     */
    public void removeInquiry(final String inquiryId,final InquiryTransferCallback callback) {

        if (!CommonUtils.checkNetworkConnected(context)) {
            AppUtils.showInternetError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", new UserSession(context).getUserId()));
        params.put("inquiry_id", inquiryId);
        AppUtils.logRequest(TAG, "https://portal.example/api/inquiry/remove_inquiry", params);
        CommonUtils.showProgressDialog(activity, getString(R.string.loading));
        Request<JSONObject> req = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/inquiry/remove_inquiry", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                if (response.optInt("status") == 1) {
                    Gson gson = new Gson();
                    InquiryListModel inquiryListModel = gson.fromJson(response.toString(), InquiryListModel.class);
                    if (inquiryListModel.getStatus() == 1) {
                        callback.onResult(inquiryListModel.getStatus(), inquiryListModel.getMsg());
                    }

                } else {
                    callback.onResult(0, "");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                callback.onResult(0, "Unable to remove inquiry");

            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceInquiryRemove");
    }


    /**
     * transferStatus is one of the codes getStatusLabel maps, for example 4 for rejected. A
     * network error shows a toast and does not call the callback, so callers hear only about
     * server responses.
     */
    public void transferInquiry(int inquiryId,int transferStatus,final InquiryTransferCallback callback) {

        if (!CommonUtils.checkNetworkConnected(context)) {
            AppUtils.showInternetError();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("transfer_status", transferStatus + "");
        params.put("inquiry_id", inquiryId+ "");
        AppUtils.logRequest(TAG, "https://portal.example/api/inquiry/inquiry_transfer_to", params);
        CommonUtils.showProgressDialog(activity, getString(R.string.loading));
        Request<JSONObject> req = new JsonObjectRequest(Request.Method.POST,
                "https://portal.example/api/inquiry/inquiry_transfer_to", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                if (response.optInt("status") == 1) {
                    // Passes the server's status, which is 1 here, and its msg; any other status
                    // is reported as (0, "") without the server message.
                    callback.onResult(response.optInt("status"), response.optString("msg"));

                } else {
                    callback.onResult(0, "");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                Toast.makeText(activity, "Unable to transfer inquiry", Toast.LENGTH_SHORT).show();

            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses a different queue tag from the other three requests.
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceInquiryList");

    }

    /**
     * Receives 1 with the server message on success, or 0 with an empty or fixed message
     * otherwise.
     */
    public interface InquiryTransferCallback {
        public void onResult(int status, String msg);
    }

    /**
     * Maps status codes 1 to 6 to localized labels, for example 2 to interested and 6 to confirm
     * admission; any other code gives "".
     */
    public String getStatusLabel(int type) {
        if (type == 1) {
            return getString(R.string.inquiry);
        } else if (type == 3) {
            return getString(R.string.confirmation);
        } else if (type == 2) {
            return getString(R.string.interested);
        } else if (type == 4) {
            return getString(R.string.rejected);
        } else if (type == 5) {
            return getString(R.string.admission);
        } else if (type == 6) {
            return getString(R.string.confirmAdmission);
        }
        return "";
    }

    /**
     * Requires the parent fragment to be an InquiryParentFragment: another type fails the cast,
     * and a missing parent fails on the call.
     */
    public void refreshParentCounts(InquiryListModel.CountsBean counts) {
        InquiryParentFragment parentFragment = ((InquiryParentFragment) getParentFragment());
        parentFragment.updateTabCounts(counts);
    }


    /**
     * setupContext runs after super.onCreate, so subclasses that call super first, as
     * InquiryDetailsFragment does, start the users request before reading their own arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContext();
    }
}
