/*
 * Shows the classrooms a user can browse and join, fetched from the server with Volley POST
 * requests and listed through the inner ClassRoomAdapter. loadClasses fetches the first page and
 * loadMoreClasses appends later ones. Both cache raw responses in PrefsHelper so the list can be
 * rebuilt offline, and both hand the body to parseClassList, which fills the shared classRooms
 * list. A search dialog collects a name, a city and keyword tokens and shows results from
 * searchClasses in place of the list. Free classes are joined through confirmJoin; paid ones go
 * through showPaidClassDialog, PaymentActivity and onActivityResult, and both paths end in
 * joinClass.
 */
package com.lorriro.classroom;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activityViews.ProfileActivity;
import com.lorriro.classroom.adapter.FixedPagerAdapter;
import com.lorriro.classroom.model.City;
import com.lorriro.classroom.model.ClassItem;
import com.lorriro.classroom.model.Tag;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.SessionManager;
import com.melnykov.fab.FloatingActionButton;
import com.lorriro.common.helper.ContextHelper;
import com.lorriro.common.token.FilterArrayAdapter;
import com.lorriro.common.token.TokenCompletionView;
import com.lorriro.common.widget.ContactsCompletionView;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomFragment extends Fragment {

    private static final String TAG = ClassRoomFragment.class.getSimpleName();
    /**
     * Name and comma-joined keyword text taken from the search dialog when its button is pressed;
     * searchClasses sends each one only when it is non-empty.
     */
    private String searchKeyword, searchName;
    private ProgressBar progressBar;
    private Context context;
    /**
     * Parsed body of the latest non-empty join response, assigned in joinClass before its status
     * is checked.
     */
    private JSONObject lastResponse;
    /**
     * Adapter of the main paged list. parseClassList creates or notifies it, and both the search
     * dialog's name filter and joinClass's refresh act on it.
     */
    private ClassRoomAdapter adapter;
    private FloatingActionButton createButton;
    private ContactsCompletionView keywordView;
    private Animation slideDownAnimation;
    /**
     * Cleared when slideDownAnimation finishes.
     */
    boolean animating;
    /**
     * Read from the "user112" preference in onCreateView and sent as user_id with the list, paging
     * and search requests.
     */
    private String userId;
    private TextView totalCountText;
    private TextView emptyText;
    public ListView classListView;
    /**
     * canLoadMore is true while a paging request is in flight: loadMoreClasses sets it before
     * requesting, and parseClassList or the error handler clears it. The adapter asks for another
     * page only while it is false and reachedEnd is false. reachedEnd becomes true when a parsed
     * page has no data rows.
     */
    private boolean canLoadMore = true, reachedEnd = false;
    /**
     * Copy of total_class from the last parsed list response; onCreateView and onActivityResult
     * use it to decide whether the list is visible.
     */
    private int totalClasses;
    /**
     * Hidden when the adapter binds any row other than the last one.
     */
    private View dummyView;
    private TextView noResponseText;
    /**
     * City sent with a search: the index of the typed name in cityNames plus one. A value of 0
     * (name not found) means no city is sent.
     */
    private int cityId;
    private AutoCompleteTextView cityInput;
    /**
     * Request code checked in onActivityResult. A RESULT_OK with it moves the parent pager to page
     * 0 and refreshes the joined-classes fragment at index 1.
     */
    private int startRequestCode = 888;
    /**
     * Rows of the main list. Paging appends to it and uses its size as the offset of the next
     * page, so it must hold exactly the rows already fetched. loadClasses clears it, and swipe
     * refresh and joinClass replace it with a new list.
     */
    private ArrayList<ClassItem> classRooms = new ArrayList<>();
    /**
     * Rows returned by the last search, shown through their own ClassRoomAdapter; emptied at the
     * start of every search.
     */
    private ArrayList<ClassItem> pagedClassRooms = new ArrayList<>();
    /**
     * Cities from loadCities. cityNames is rebuilt from them in the same order and backs
     * cityAdapter, so a name's index in cityNames is also the index of its City.
     */
    private List<City> categories = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    /**
     * True while the city field holds text; the city watcher and the clear button set it.
     */
    private Boolean cityFilterActive = false;
    private ImageView clearCityButton;
    private ArrayAdapter cityAdapter = null;
    /**
     * Keyword suggestions offered by the token field. loadKeywordSuggestions adds to it and skips
     * any value already present, ignoring case.
     */
    private ArrayList<Tag> keywords = new ArrayList<>();
    private ArrayAdapter<Tag> keywordAdapter;
    private ImageView closeSearchButton;
    /**
     * Paid-class dialog currently showing, kept so that its pay handler can dismiss it.
     */
    private AlertDialog paidDialog;
    /**
     * Number of rows requested per page, sent as limit.
     */
    private int pageSize = 10;
    private SwipeRefreshLayout swipeRefresh = null;
    /**
     * Drawable ids added in onCreateView; randomDashboardIcon picks one of the first eight.
     */
    private ArrayList<Integer> dashboardIcons = new ArrayList<>();
    private Random random = new Random();
    private View rootView;

    /**
     * With class_create set to "1", opens CreateClassRoomActivity with request code 1. Otherwise
     * it shows a no-permission message whose OK button only dismisses it. Because the activity
     * starts the screen, its result arrives in the activity's onActivityResult rather than
     * directly in this fragment's.
     */
    private void showCreateClassDialog() {
        if (PrefsHelper.getString("class_create", "0").
                equalsIgnoreCase("1")) {
            Intent intent = new Intent(getActivity(), CreateClassRoomActivity.class);
            getActivity().startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("You can't create class room as you have no permission to create classroom.")
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Fetches the city list with a POST that has an empty body and fills categories and cityNames
     * from the "cat" array. A failed request is ignored. A JSON error is printed and stops the
     * update at the point where it happened.
     */
    private void loadCities(final String url) {

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (NetworkUtils.isNotEmpty(response)) {
                            try {
                                JSONObject JsonResponse = new JSONObject(response);
                                JSONArray jArray = JsonResponse.optJSONArray("cat");

                                // Parse the response

                                categories.clear();
                                // A missing "cat" array leaves categories empty, so cityNames also
                                // ends up empty.
                                if (jArray != null) {
                                    for (int i = 0; i < jArray.length(); i++) {
                                        categories.add(new City(jArray.getJSONObject(i)));
                                    }
                                }
                                cityNames.clear();
                                if (categories.size() > 0) {
                                    for (int i = 0; i < categories.size(); i++) {
                                        cityNames.add(categories.get(i).getCityName());
                                    }
                                }
                                // cityAdapter wraps cityNames itself, so notifying it is enough
                                // for the dropdown to offer the new names.
                                cityAdapter.notifyDataSetChanged();
                                // Once the names arrive, typing in the city field filters the
                                // dropdown. It also shows or hides the clear button and sets
                                // cityFilterActive, depending on whether any text remains.
                                cityInput.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        cityAdapter.getFilter().filter(s.toString());

                                        if (s.length() > 0) {
                                            clearCityButton.setVisibility(View.VISIBLE);
                                            cityFilterActive = true;
                                        } else {
                                            clearCityButton.setVisibility(View.GONE);
                                            cityFilterActive = false;
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            // Marks the body built from getParams as form-encoded, as every request here does.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // No body fields: the city list is requested without parameters.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // 20-second timeout, no retries and a backoff multiplier of 1, the same policy every
        // request here uses.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance()
                .addToRequestQueue(postRequest, "view_city");


    }

    /**
     * Fetches the page that follows the rows already in classRooms and appends it through
     * parseClassList. Offline, it replays a page cached under a key built from the current offset,
     * and does nothing if no such page is stored. Online, it shows the progress bar, caches each
     * non-empty response under that same offset-based key, then parses it. On error it clears
     * canLoadMore so the adapter may ask again.
     */
    private void loadMoreClasses(final String url, final boolean reload) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Example: with 10 rows loaded the key is "allClass110", the key the online branch
            // used when the page at offset 10 arrived.
            if (PrefsHelper.contains("allClass1" + classRooms.size())) {
                // Set just before parseClassList clears it again.
                canLoadMore = true;

                String response = PrefsHelper.getString("allClass1" + classRooms.size(), "");
                parseClassList(response, reload);
            }
        } else {
            canLoadMore = true;
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // response
                            if (progressBar.isShown()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (NetworkUtils.isNotEmpty(response)) {

                                // classRooms has not grown yet at this point, so the key matches
                                // the offset this request sent.
                                PrefsHelper.putString("allClass1" + classRooms.size(), response.toString());
                                PrefsHelper.save();
                                parseClassList(response, reload);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // error
                            if (progressBar.isShown()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            {
                                // Clearing the flag lets the next bind of the last row request
                                // this page again.
                                canLoadMore = false;
                            }
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("limit", "" + pageSize);
                    // The offset is the current row count, read when Volley builds the request
                    // body.
                    params.put("offset", "" + classRooms.size());
                    String instituteId = PrefsHelper.getString("institute_id", "");
                    params.put("institute_id", "" + instituteId);
                    params.put("user_id", userId);
                    // Year and department come from preferences and default to 0 when unset.
                    params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                    params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));

                    return params;
                }
            };
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

            // Adding request to request queue
            MyApplication.getInstance()
                    .addToRequestQueue(postRequest, "json_news_req");
        }
    }

    /**
     * Asks the keyword search URI for suggestions matching s. It uses GET, so the empty params map
     * adds nothing and the term travels only in the URI. On status 0, each "keyword" in "info"
     * that is not already in keywords (ignoring case) is added as a Tag, and the token field is
     * rebound. Other statuses, errors and bad JSON change nothing.
     */
    private void loadKeywordSuggestions(final String s) {

        String usableUrl = ApiUris.getKeywordSearchUri(s).toString();
        StringRequest postRequest = new StringRequest(Request.Method.GET, usableUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (NetworkUtils.isNotEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                int status = jsonObject.optInt("status");
                                if (status == 0) {
                                    JSONArray info = jsonObject.optJSONArray("info");
                                    if (info != null && info.length() > 0) {
                                        for (int i = 0; i < info.length(); i++) {
                                            JSONObject singleKeyword = info.optJSONObject(i);
                                            String val = singleKeyword.optString("keyword");
                                            // A linear scan keeps keywords free of
                                            // case-insensitive duplicates; for example "Math" is
                                            // skipped when "math" is already listed.
                                            boolean add = true;
                                            for (int j = 0; j < keywords.size(); j++) {
                                                if (keywords.get(j).getValue().equalsIgnoreCase(val)) {
                                                    add = false;
                                                    break;
                                                }
                                            }
                                            if (add) {
                                                keywords.add(new Tag(val));
                                            }
                                        }
                                    }

                                    // Notifying the adapter and setting it again makes the token
                                    // field offer the new suggestions.
                                    if (keywordAdapter != null) {
                                        keywordAdapter.notifyDataSetChanged();
                                        keywordView.setAdapter(keywordAdapter);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance()
                .addToRequestQueue(postRequest, "json_news_req");
    }

    /**
     * Runs a combined search and shows its results in place of the main list. It hides the count
     * and message, empties pagedClassRooms, then posts the name, keywords, city and user id. On
     * status 0 the rows go to a new ClassRoomAdapter over pagedClassRooms. On status 101 the list
     * is hidden and the server's msg is shown. Status 1 and errors only hide the progress bar.
     */
    private void searchClasses(final String url) {
        progressBar.setVisibility(View.VISIBLE);
        noResponseText.setVisibility(View.GONE);
        totalCountText.setVisibility(View.GONE);
        pagedClassRooms.clear();
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        progressBar.setVisibility(View.GONE);
                        if (NetworkUtils.isNotEmpty(response)) {
                            // Any non-empty response reveals the close button, whose handler
                            // reloads the main list.
                            closeSearchButton.setVisibility(View.VISIBLE);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.optInt("status");
                                switch (status) {
                                    case 0:
                                        classListView.setVisibility(View.VISIBLE);
                                        noResponseText.setVisibility(View.GONE);
                                        try {
                                            JSONArray info = jsonObject.optJSONArray("info");
                                            if (info != null) {
                                                for (int i = 0; i < info.length(); i++) {
                                                    pagedClassRooms.add(new ClassItem(info.getJSONObject(i)));
                                                }
                                            }
                                            progressBar.setVisibility(View.GONE);

                                            // With zero result rows, the list keeps whatever
                                            // adapter it had before.
                                            if (pagedClassRooms.size() > 0) {
                                                // This adapter is not stored in the adapter field,
                                                // so the search dialog's name filter and joinClass's
                                                // refresh still act on the main list's adapter.
                                                classListView.setAdapter(new ClassRoomAdapter(context, pagedClassRooms));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 1:
                                        break;
                                    case 101:
                                        classListView.setVisibility(View.INVISIBLE);
                                        noResponseText.setVisibility(View.VISIBLE);
                                        noResponseText.setText(jsonObject.optString("msg"));
                                        break;

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                if (NetworkUtils.isNotEmpty(searchName)) {
                    params.put("name", searchName);
                }
                if (NetworkUtils.isNotEmpty(searchKeyword)) {
                    params.put("keyword", searchKeyword);
                }
                // cityId is 0 when the typed city was not found in cityNames, and in that case no
                // city is sent.
                if (cityId>0) {
                    params.put("city", cityId+"");
                }
                params.put("user_id", userId);

                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance()
                .addToRequestQueue(postRequest, "json_news_req");
    }

    /**
     * Posts a join request for classId with is_paid and the payment fields, which are empty
     * strings for a free class. On status 0 it records the user in preferences as a non-admin
     * member of that class, opens ClassRoomDetaiilActivity with request code 1 and reloads the
     * first page. Every status shows the server's msg, and a network error shows a retry message.
     */
    private void joinClass(final String url, final String classId, final String className, final int is_paid, final String paymentGateway, final String amount,
                           final String year, final String month, final String day,
                           final int members) {
        // The fragment's list is replaced before the request; on success the reload fills the new
        // list.
        classRooms = new ArrayList<ClassItem>();
        progressBar.setVisibility(View.VISIBLE);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        progressBar.setVisibility(View.GONE);
                        if (NetworkUtils.isNotEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                lastResponse = jsonObject;

                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                switch (status) {
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putString("class_id", classId);
                                        bundle.putString("class_name", className);
                                        bundle.putInt("from", 1);
                                        // Stores the joined class id and the member and admin
                                        // flags in the same preferences the card-click path
                                        // writes.
                                        PrefsHelper.putString("class_id", classId);
                                        PrefsHelper.putBoolean("is_member", true);
                                        PrefsHelper.putBoolean("is_admin", false);
                                        PrefsHelper.save();
                                        Intent intent = new Intent(context, ClassRoomDetaiilActivity.class);
                                        intent.putExtra("class_id", classId);
                                        intent.putExtra("class_name", className);
                                        intent.putExtra("members", members);
                                        intent.putExtra("from", 1);
                                        startActivityForResult(intent, 1);
                                        adapter.notifyDataSetChanged();
                                        // Fetches page one again for the selected department, with
                                        // the progress bar shown, so the list is rebuilt after the
                                        // join.
                                        loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), true, String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)), false);
                                        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
                                        break;
                                    case 1:
                                        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
                                        break;
                                    case 101:
                                        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show();
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "Unable to join class. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // Institute, year and department come from preferences, as in the list requests;
                // institute_user_id is read from its own preference.
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
                params.put("classroom_id", classId);
                params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
                params.put("is_paid", is_paid + "");
                params.put("amount", amount);
                params.put("year", year);
                params.put("month", month);
                params.put("day", day);
                // For a paid join this carries the whole payment response JSON passed in from
                // onActivityResult.
                params.put("payment_key", paymentGateway);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance()
                .addToRequestQueue(postRequest, "join_now");
    }

    /**
     * Asks for confirmation before a free join. OK calls joinClass with is_paid 0 and empty
     * amount, date and payment fields; Cancel only dismisses the dialog.
     */
    private void confirmJoin(final String classId, final String className, final int members) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.classJoinTitle))
                .setMessage(getString(R.string.classJoinMessage))
                .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        joinClass(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/class_room_join"), classId, className, 0, "", "", "", "", "", members);
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows the name, description, price and duration of a paid class in an inflated dialog whose
     * pay view starts PaymentActivity. The description view keeps its layout text when the class
     * description is null or blank.
     */
    private void showPaidClassDialog(final ClassItem classItem, final int members) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.dialog_paid_class, null, false);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        TextView cName = (TextView) dialogLayout.findViewById(R.id.tvClassName);
        cName.setText(classItem.getClassName());

        if (classItem.getClassDesc() != null && !classItem.getClassDesc().trim().equalsIgnoreCase("")) {
            TextView cDesc = (TextView) dialogLayout.findViewById(R.id.tvClassDescription);
            cDesc.setText(classItem.getClassDesc());
        }

        // Example: year 1, month 2 and day 0 give "1 year , 2 months duration ". Each non-zero
        // part is appended with its unit, plural when above 1, and " , " goes before a part only
        // when something came earlier.
        String duration = "";
        if (classItem.getYear() != 0) {
            duration += "" + classItem.getYear() + (classItem.getYear() > 1 ? " years " : " year");
        }
        if (classItem.getMonth() != 0) {
            if (!duration.trim().equalsIgnoreCase("")) {
                duration += " , ";
            }

            duration += classItem.getMonth() + (classItem.getMonth() > 1 ? " months " : " month");
        }
        if (classItem.getDay() != 0) {
            if (!duration.trim().equalsIgnoreCase("")) {
                duration += " , ";
            }

            duration += classItem.getDay() + (classItem.getDay() > 1 ? " days " : " day");
        }
        // "duration " is appended only when at least one part was non-zero, so a class with no
        // period shows an empty duration.
        if (!duration.trim().equalsIgnoreCase("")) {
            duration += "duration ";
        }

        TextView cPrice = (TextView) dialogLayout.findViewById(R.id.tvClassRoomPrice);
        cPrice.setText(classItem.getAmount() + " Rs.");

        TextView cDuration = (TextView) dialogLayout.findViewById(R.id.tvClassRoomDuration);
        cDuration.setText(duration);
        dialogLayout.findViewById(R.id.tvPayClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection the dialog stays open and only a toast is shown.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(context, PaymentActivity.class);
                    intent.putExtra("amount", classItem.getAmount() + "");
                    intent.putExtra("mode", "LIVE");
                    // The order id is the first eight characters of a random UUID, which is its
                    // first group of hex digits.
                    intent.putExtra("order_id", UUID.randomUUID().toString().substring(0, 8));
                    intent.putExtra("classId", classItem.getClassId() + "");
                    intent.putExtra("className", classItem.getClassName() + "");
                    intent.putExtra("amount", classItem.getAmount() + "");
                    intent.putExtra("year", classItem.getYear() + "");
                    intent.putExtra("month", classItem.getMonth() + "");
                    intent.putExtra("day", classItem.getDay() + "");
                    intent.putExtra("vendorCode", classItem.getVendorCode());
                    intent.putExtra("vendorPercentage", classItem.getVendorPercent() + "");
                    intent.putExtra("members", members);
                    // Request code 534 routes the result to the payment branch of
                    // onActivityResult. That branch reads classId, className, amount, year, month,
                    // day and members back from the returned intent.
                    startActivityForResult(intent, 534);

                    paidDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.setView(dialogLayout);
        alertDialog.create();
        // show() creates and displays the dialog and returns it; keeping it in paidDialog lets the
        // pay handler dismiss it.
        paidDialog = alertDialog.show();
    }

    private void showTokens() {
        StringBuilder sb = new StringBuilder();
        sb.append("Current tokens:\n");
        for (Object token : keywordView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }
    }

    /**
     * Turns one list response into rows on classRooms and updates the screen. Before reading the
     * body it always hides the progress bar and message, shows the list, clears canLoadMore and
     * stops the refresh spinner. The body must be a JSON object containing an "info" object;
     * otherwise the JSONException is printed and nothing else changes. Status 0 appends the rows
     * in info.data, status 101 shows "No record" and status 1 does nothing.
     */
    public void parseClassList(String response, boolean fromPaging) {
        progressBar.setVisibility(View.GONE);
        noResponseText.setVisibility(View.GONE);
        classListView.setVisibility(View.VISIBLE);

        // Clearing this lets the adapter request the next page once the last row is bound.
        canLoadMore = false;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.optInt("status");
            int total_class = jsonObject.optInt("total_class");
            JSONObject info = jsonObject.getJSONObject("info");

            // Stored before the status is checked, so even a 101 response updates totalClasses.
            totalClasses = total_class;


            switch (status) {
                case 0:
                    totalCountText.setVisibility(View.VISIBLE);

                    try {
                        JSONArray array = info.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            if (array != null) {
                                totalCountText.setText("\"" + jsonObject.optInt("total_class") + "\" Class Rooms Available");
                                for (int i = 0; i < array.length(); i++) {
                                    // Rows are appended, so callers that want a fresh list must
                                    // clear classRooms first, as loadClasses does.
                                    classRooms.add(new ClassItem(array.getJSONObject(i)));
                                    // When paging, the existing adapter already wraps classRooms
                                    // and only needs notifying. Otherwise a new adapter over
                                    // classRooms is built and set for each parsed row; each one
                                    // wraps the same list, so the last one shows every row.
                                    if (fromPaging) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter = new ClassRoomAdapter(context, classRooms);
                                        classListView.setAdapter(adapter);
                                    }
                                }
                            }
                        } else {
                            // An empty or missing data array marks the end of the list, so the
                            // adapter stops requesting pages.
                            reachedEnd = true;
                        }
                        // Next, the parent fragment gets the total row count as the count of tab
                        // 1; it must be a ClassroomFragment or the cast throws.
                        progressBar.setVisibility(View.GONE);
                        ((ClassroomFragment) getParentFragment()).setTabCount(1, classRooms.size());

                        // The empty text depends on all rows held, not only on this page.
                        if (classRooms.size() > 0) {
                            emptyText.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:

                    break;
                case 101:
                    noResponseText.setVisibility(View.VISIBLE);
                    noResponseText.setText("No record");
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the first page for department did, at offset 0 with pageSize rows. Offline, it clears
     * classRooms and replays the response cached under "allClass2", if there is one. Online, it
     * clears classRooms before sending, then caches each non-empty response under that key and
     * parses it. showProgressbar only decides whether the bar is shown at the start; parsing or an
     * error hides it again.
     */
    public void loadClasses(final String url, boolean showProgressbar, final String did, final boolean fromPaging) {
        if (showProgressbar) {
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Offline with no cached first page, the list and the progress bar stay as they are.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (PrefsHelper.contains("allClass2")) {

                String response = PrefsHelper.getString("allClass2", "");
                classRooms.clear();

                parseClassList(response, fromPaging);
            }
        } else {
            // Cleared before sending, so the response's rows replace the old rows instead of
            // following them.
            classRooms.clear();

            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // response
                            if (NetworkUtils.isNotEmpty(response)) {

                                PrefsHelper.putString("allClass2", response.toString());
                                PrefsHelper.save();
                                parseClassList(response, fromPaging);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error path stops the swipe spinner itself because parseClassList
                            // is not reached.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            if (progressBar.isShown()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // error
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("limit", "" + pageSize);
                    params.put("offset", "0");
                    String instituteId = PrefsHelper.getString("institute_id", "");
                    params.put("institute_id", "" + instituteId);
                    params.put("user_id", userId);
                    params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                    params.put("department_id", did);
                    return params;
                }
            };
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));

            // Adding request to request queue
            MyApplication.getInstance()
                    .addToRequestQueue(postRequest, "json_news_req");
        }
    }

    /**
     * nextInt(8) yields 0 to 7, so only the first eight entries of dashboardIcons can be picked;
     * it depends on onCreateView having added them.
     */
    public int randomDashboardIcon() {
        int random_position = random.nextInt(8);
        return dashboardIcons.get(random_position);
    }

    /**
     * Moves the parent's pager to page 1 and refreshes the ClassRoomListFragment at that index. It
     * then opens the class detail, with request code 1, for the class id and name stored in
     * preferences. The parent ClassroomFragment is looked up by its simple class name as a tag in
     * the parent fragment's fragment manager, so it must be registered there under that tag.
     */
    public void openClassRoom(String s, String dept) {

        ViewPager pager = ((ClassroomFragment) getParentFragment().getFragmentManager().findFragmentByTag(ClassroomFragment.class.getSimpleName())).viewPager;
        if (pager != null) {
            pager.setCurrentItem(1);
            FixedPagerAdapter pagerAdapter = (FixedPagerAdapter) pager.getAdapter();
            ClassRoomListFragment joinedClassFragment = (ClassRoomListFragment)
                    pagerAdapter.getItem(1);
            if (joinedClassFragment != null) {
                joinedClassFragment.refreshClassRooms();
            }
        }
        // Falls back to the id "17" when no class id is stored.
        String class_idnew = PrefsHelper.getString("class_id", "17");
        String class_name2 = PrefsHelper.getString("class_name", "");
        Intent intent = new Intent(context, ClassRoomDetaiilActivity.class);
        intent.putExtra("class_id", class_idnew);
        intent.putExtra("class_name", class_name2);
        intent.putExtra("from", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on; every result still reaches super afterwards.
        if (resultCode == Activity.RESULT_OK) {
            // Payment result: the PaymentResponse extra must be JSON, and a response_code of "0"
            // counts as success. Success triggers a paid joinClass with the class details read
            // from the returned intent, and members defaults to 0. Any other code shows a failure
            // toast; malformed JSON is printed and ignored.
            if (requestCode == 534) {
                String paymentResponse = data.getStringExtra("PaymentResponse");
                try {
                    JSONObject jsonObject = new JSONObject(paymentResponse);

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Payment Status");
                    alertDialog.setCancelable(false);
                    String status = "";
                    status = jsonObject.optString("response_code");
                    if (status.equals("0")) {
                        Toast.makeText(getActivity(), "payment successful", Toast.LENGTH_LONG).show();
                        joinClass(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/class_room_join"), data.getStringExtra("classId"),
                                data.getStringExtra("className"), 1, paymentResponse.toString(), data.getStringExtra("amount"), data.getStringExtra("year"),
                                data.getStringExtra("month"), data.getStringExtra("day"),
                                data.getIntExtra("members", 0));
                    } else {
                        Toast.makeText(getActivity(), "payment fail", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                //reload adapter
                if (totalClasses < 1) {
                    // The list is hidden when the last known total was below 1; parseClassList
                    // shows it again once a response is parsed.
                    classListView.setVisibility(View.GONE);
                } else {
                    classListView.setVisibility(View.VISIBLE);
                }
                loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), true, String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)), false);
            } else if (requestCode == startRequestCode) {
                // Same parent lookup as in openClassRoom, but here the pager moves to page 0 while
                // the fragment at index 1 is refreshed.
                ViewPager pager = ((ClassroomFragment) getParentFragment().getFragmentManager().findFragmentByTag(ClassroomFragment.class.getSimpleName())).viewPager;
                if (pager != null) {
                    pager.setCurrentItem(0);
                    FixedPagerAdapter pagerAdapter = (FixedPagerAdapter) pager.getAdapter();
                    ClassRoomListFragment joinedClassFragment = (ClassRoomListFragment)
                            pagerAdapter.getItem(1);
                    if (joinedClassFragment != null) {
                        joinedClassFragment.refreshClassRooms();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Fields such as context, userId, progressBar, noResponseText, swipeRefresh and
        // classListView are assigned in this method, so the loaders and parseClassList must not
        // run before it.
        rootView = inflater.inflate(R.layout.classroom_listview, parent, false);

        context = getActivity();
        userId = PrefsHelper.getString("user112", "");
        new ContextHelper(context);
        // Built once per view over cityNames and reused by every search dialog opened from this
        // view.
        cityAdapter = new ArrayAdapter<String>(context,
                R.layout.row_list_city, cityNames);

        CommonUtil.logAnalyticsEvent("Other class TAB");
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbLoading);
        classListView = (ListView) rootView.findViewById(R.id.list_classroom);
        noResponseText = (TextView) rootView.findViewById(R.id.tvNoResponse);
        totalCountText = (TextView) rootView.findViewById(R.id.tvTotalClassCount);

        emptyText = (TextView) rootView.findViewById(R.id.tvText);

        // Eight icons, matching the bound used by randomDashboardIcon.
        dashboardIcons.add(R.drawable.ic_dashboard1);
        dashboardIcons.add(R.drawable.ic_dashboard2);
        dashboardIcons.add(R.drawable.ic_dashboard3);
        dashboardIcons.add(R.drawable.ic_dashboard4);
        dashboardIcons.add(R.drawable.ic_dashboard5);
        dashboardIcons.add(R.drawable.ic_dashboard6);
        dashboardIcons.add(R.drawable.ic_dashboard7);
        dashboardIcons.add(R.drawable.ic_dashboard8);

        dummyView = rootView.findViewById(R.id.dummyView);
        closeSearchButton = (ImageView) rootView.findViewById(R.id.iv_search_class_close);
        ImageView imageIcon = (ImageView) rootView.findViewById(R.id.ivSearchClass);
        // totalClasses is 0 on a new fragment, so the list starts invisible until parseClassList
        // shows it.
        if (totalClasses > 0) {
            classListView.setVisibility(View.VISIBLE);
        } else {
            classListView.setVisibility(View.INVISIBLE);
        }
        // Each tap builds a new search dialog and points cityInput, clearCityButton,
        // keywordAdapter and keywordView at its views, so those fields refer to the most recently
        // opened dialog.
        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog_profile = new Dialog(context);
                dialog_profile.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog_profile.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_profile.setContentView(R.layout.search_classroom_activity);

                final EditText searchClassroom = (EditText) dialog_profile.findViewById(R.id.et_search_ClassRoom);
                // Typing a name filters the main adapter's rows by class name at once, before any
                // server search is run.
                searchClassroom.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (adapter != null) {
                            adapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                cityInput = (AutoCompleteTextView) dialog_profile.findViewById(R.id.popup_search_classroom_city_name);
                clearCityButton = (ImageView) dialog_profile.findViewById(R.id.ivClear_search_class_room);
                // A suggestion matches when its tag value starts with the typed text, ignoring
                // case. Each row shows the tag value in the email text view.
                keywordAdapter = new FilterArrayAdapter<Tag>(context, R.layout.person_layout, keywords) {

                    @Override
                    protected boolean keepObject(Tag person, String query) {
                        return person.getValue().toLowerCase().startsWith(query.toLowerCase());
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            convertView = l.inflate(R.layout.person_layout, parent, false);
                        }
                        Tag p = getItem(position);
                        ((TextView) convertView.findViewById(R.id.email)).setText(p.getValue());
                        return convertView;
                    }

                };

                keywordView = (ContactsCompletionView)
                        dialog_profile.findViewById(R.id.popup_post_class_search_keyword);
                keywordView.setTokenListener(new TokenCompletionView.TokenListener() {
                                                 @Override
                                                 public void onTokenAdded(
                                                         Object token
                                                 ) {
                                                     showTokens();
                                                 }

                                                 @Override
                                                 public void onTokenRemoved(
                                                         Object token
                                                 ) {
                                                     showTokens();
                                                 }
                                             }
                );
                keywordView.setTokenClickStyle(
                        TokenCompletionView.TokenClickStyle.Select);
                keywordView.setThreshold(0);

                keywordView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Only the text after the last comma is the term being typed, and its
                        // spaces are removed before the lookup. For example, "maths,phy sics"
                        // sends "physics".
                        String keyword = keywordView.getText().toString().trim();

                        if (keyword.contains(",")) {
                            keyword = keyword.substring(keyword.lastIndexOf(",") + 1);
                        }

                        String searchTxt = keyword.trim().replaceAll(" ", "");
                        if (keyword.length() > 0) {
                            // No suggestion request is made while offline.
                            if (NetworkUtils.isConnected(context)) {
                                loadKeywordSuggestions(searchTxt);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                Button searchClassroomBtn = (Button) dialog_profile.findViewById(R.id.btn_search_classroom);

                // The flag is reset for every new dialog. The clear button empties the city field,
                // hides itself and resets the flag.
                cityFilterActive = false;
                if (!cityFilterActive) {
                    clearCityButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cityInput.setText("");
                            clearCityButton.setVisibility(View.GONE);
                            cityFilterActive = false;
                        }
                    });
                }

                cityInput.setThreshold(0);
                final String url = ApiUris.getCapacityUri().toString();

                // Cities are fetched again from the capacity URI each time the dialog opens.
                loadCities(url);


                cityInput.setAdapter(cityAdapter);

                searchClassroomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchName = searchClassroom.getText().toString();
                        // Example: with cityNames ["A", "B"] and "B" typed, indexOf gives 1 and
                        // cityId becomes 2. An unlisted or empty city gives -1 + 1 = 0.
                        cityId = cityNames.indexOf(cityInput.getText().toString());
                        cityId = cityId + 1;
                        //get keywords
                        String keywords = "";
                        // Token texts are joined with commas; for example, tokens math and physics
                        // give "math,physics".
                        for (Object token : keywordView.getObjects()) {
                            if (keywords.equalsIgnoreCase("")) {
                                keywords = token.toString();
                            } else {
                                keywords += "," + token.toString();
                            }
                        }
                        searchKeyword = keywords;

                        if (NetworkUtils.isConnected(
                                context
                        )) {

                            // A search needs at least a name, a keyword or a listed city.
                            // Otherwise an alert asks for details and the dialog stays open.
                            if (!NetworkUtils.isNotEmpty(searchName)
                                    && !NetworkUtils.isNotEmpty(searchKeyword)
                                    && cityId <= 0
                                    ) {
                                new AlertDialog.Builder(context)
                                        .setMessage("Enter Details First")
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                // On a search the dialog closes, and the list shows the results
                                // until the close button reloads the main list.
                                searchClasses(ApiUris.getMultiSearchUri().toString());
                                dialog_profile.dismiss();
                            }
                        } else {
                            // Offline, the main list is hidden behind a message while the dialog
                            // stays open.
                            classListView.setVisibility(View.GONE);
                            noResponseText.setVisibility(View.VISIBLE);
                            noResponseText.setText("NO INTERNET CONNECTION");
                        }
                    }
                });

                dialog_profile.show();


            }
        });


        closeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the button and reloads the first page without a progress bar, which brings
                // back the unfiltered list.
                closeSearchButton.setVisibility(View.GONE);
                loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), false, String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)), false);
            }
        });
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(
                R.color.popup_red,
                R.color.popup_yellowGreen,
                R.color.popup_orange,
                R.color.popup_sky
        );
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts from a new empty list, and loadClasses also clears it before
                // requesting page one.
                classRooms = new ArrayList<ClassItem>();
                loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), false, String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)), false);
            }
        });
        // slideDownAnimation keeps its end state and clears animating when it finishes;
        // moveToCenter below is set up the same way but is only held in a local variable.
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.move_to_bottom);
        slideDownAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation moveToCenter = AnimationUtils.loadAnimation(context, R.anim.move_to_center);
        moveToCenter.setInterpolator(new AccelerateDecelerateInterpolator());
        moveToCenter.setFillAfter(true);
        moveToCenter.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The admin and create flags are reset through SessionManager each time the view is
        // created.
        SessionManager.saveValue(getActivity(),
                "isadmin", "0");
        SessionManager.saveValue(getActivity(),
                "class_create", "0");

        createButton = (FloatingActionButton) rootView.findViewById(R.id.btnStartNewDiscussion);
        // Both branches hide the create button, so its click handler only runs if something else
        // makes the button visible.
        if (PrefsHelper.getString("class_create", "0").
                equalsIgnoreCase("1")) {
            createButton.setVisibility(View.GONE);
        } else {
            createButton.setVisibility(View.GONE);
        }

        // Scroll events are passed to the parent fragment, which must be a ClassroomFragment.
        classListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ((ClassroomFragment) getParentFragment()).onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);

            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateClassDialog();
            }
        });

        // Requests the first page for the selected department, with the progress bar shown.
        loadClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), true, String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)), false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Adapter for Class Rooms
    public class ClassRoomAdapter extends BaseAdapter implements Filterable {

        /**
         * ClassRoomAdapter binds ClassItem rows to classroom cards and filters them by name. Its
         * own classRooms field hides the fragment's field of the same name. That field starts as
         * the list passed in, allClassRooms keeps that same list, and ClassRoomFilter replaces
         * classRooms with filtered results.
         */
        ClassRoomFilter filter = new ClassRoomFilter();
        Context context;
        private LayoutInflater inflater;
        private AlphaAnimation buttonClick;
        private ArrayList<ClassItem> classRooms;
        private ArrayList<ClassItem> allClassRooms;


        //Constructor
        public ClassRoomAdapter(Context context, ArrayList<ClassItem> classRooms) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // Both fields start as the same list object, so rows that parseClassList appends
            // appear after notifyDataSetChanged, and an empty filter goes back to that list.
            this.classRooms = classRooms;
            this.allClassRooms = classRooms;
            getFilter();
        }

        /**
         * Requests the next page when position is the last row, no page request is in flight
         * (canLoadMore is false) and the end has not been reached. The size checked here is this
         * adapter's list, while loadMoreClasses computes its offset from the fragment's list.
         */
        private void loadMoreIfNeeded(int position) {
            if (position + 1 == classRooms.size() && !canLoadMore && !reachedEnd) {
                loadMoreClasses(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classes.example/api/view_class"), true);
            }
        }

        /**
         * Cycles through four borders by position; for example, position 6 gives 6 % 4 = 2 and
         * border_note.
         */
        private int cardBackground(int position) {
            switch (
                    position % 4
            ) {
                case 0:
                    return R.drawable.border_event;
                case 1:
                    return R.drawable.border_homework;
                case 2:
                    return R.drawable.border_note;
                default:
                    return R.drawable.border_result;
            }
        }


        @Override
        public int getCount() {
            return classRooms.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the class name, not the ClassItem.
            return classRooms.get(position).getClassName();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates a card and its ViewHolder on first use, or reuses a recycled one, then
            // fills it from the ClassItem at position. It then attaches the image, card, invite
            // and join click handlers. Binding the last row may start loading the next page.
            final ClassRoomAdapter.ViewHolder myHolder;

            // when ViewHolder is Null
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // set custom layout

                convertView = inflater.inflate(R.layout.classroom_card_list, null);
                myHolder = new ClassRoomAdapter.ViewHolder();
                myHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll_classroom_list);
                myHolder.profileImage = (CircleImageView) convertView.findViewById(R.id.civUser);
                myHolder.nameText = (TextView) convertView.findViewById(R.id.tvClassRoomName);
                myHolder.memberCountText = (TextView) convertView.findViewById(R.id.tvClassRoomMember);
                myHolder.userNameText = (TextView) convertView.findViewById(R.id.tvUserName);
                myHolder.locationText = (TextView) convertView.findViewById(R.id.tvUserLocation);
                myHolder.testText = (TextView) convertView.findViewById(R.id.tvTestMaterial);
                myHolder.freeText = (TextView) convertView.findViewById(R.id.tvFreeMaterials);
                myHolder.paidText = (TextView) convertView.findViewById(R.id.tvPaidMaterials);
                myHolder.joinedText = (TextView) convertView.findViewById(R.id.tvStudentJoined);
                myHolder.inviteLayout = (LinearLayout) convertView.findViewById(R.id.btn_invite_class);
                myHolder.messageLayout = (LinearLayout) convertView.findViewById(R.id.llMessageList);
                myHolder.separatorView = convertView.findViewById(R.id.vClassRoomCardList);
                myHolder.joinLayout = (LinearLayout) convertView.findViewById(R.id.btn_join_class);
                myHolder.dashIcon = (ImageView) convertView.findViewById(R.id.iv_class_dash);

                // The message, invite and separator views are hidden when the current institute's
                // guid is "0". This runs only when a card is first inflated, so a recycled card
                // keeps the state it already had.
                String instID = new DatabaseHelper().getCurrentInstitute().getGuid();
                if (instID.equalsIgnoreCase("0")) {
                    myHolder.messageLayout.setVisibility(View.GONE);
                    myHolder.inviteLayout.setVisibility(View.GONE);
                    myHolder.separatorView.setVisibility(View.GONE);
                }

                // A new card gets a random icon only if none is set yet; a recycled card gets a
                // fresh random icon each time it is bound in the else branch.
                if (myHolder.dashIcon.getBackground() == null) {
                    myHolder.dashIcon.setBackgroundDrawable(getResources().getDrawable(randomDashboardIcon()));
                }

                convertView.setTag(myHolder);
            } else {
                // get ViewHolder object from the convertView
                myHolder = (ClassRoomAdapter.ViewHolder) convertView.getTag();
                // set data

                myHolder.nameText.setText(classRooms.get(position).getClassName());

                // The class id is kept as the tag of the name view.
                myHolder.nameText.setTag(classRooms.get(position).getClassId());
                myHolder.locationText.setText(classRooms.get(position).getCity());
                myHolder.userNameText.setText(classRooms.get(position).getCreateBy());
                myHolder.dashIcon.setBackgroundDrawable(getResources().getDrawable(randomDashboardIcon()));

            }
            if (position + 1 == classRooms.size()) {
                loadMoreIfNeeded(position);
            }

            // With class_ui_flag set to "1", cards get rotating borders and a bottom margin of 10
            // pixels.
            if (PrefsHelper.getString("class_ui_flag", "0").
                    equalsIgnoreCase("1")) {
                myHolder.layout.setBackgroundResource(cardBackground(position));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                myHolder.layout.setLayoutParams(params);
            }
            final String cid = classRooms.get(position).getClassId();
            final String user_id = classRooms.get(position).getUserId();
            final String user_name = classRooms.get(position).getCreateBy();
            myHolder.userNameText.setText("" + user_name);
            final String status = classRooms.get(position).getUserStatus();

            myHolder.nameText.setText(classRooms.get(position).getClassName());
            // The label is singular only when the members string is exactly "1", giving "1
            // member"; otherwise it reads, for example, "5 members".
            String member = " members";
            if (classRooms.get(position).getMembers().equalsIgnoreCase(1 + "")) {
                member = " member";
            }
            myHolder.memberCountText.setText(classRooms.get(position).getMembers() + member);
            myHolder.userNameText.setText("" + classRooms.get(position).getCreateBy());
            myHolder.locationText.setText("" + classRooms.get(position).getCity());
            myHolder.testText.setText(classRooms.get(position).getTests());
            myHolder.freeText.setText(classRooms.get(position).getFreeMaterials());
            myHolder.paidText.setText(classRooms.get(position).getPaidMaterials());
            myHolder.joinedText.setText(classRooms.get(position).getMembers());


            // An exception here is printed and skips the rest of the block, including the click
            // handlers it sets, but the join button below is still bound.
            try {
                // Both image loads below read getProfilePic. When it is empty, the pending Picasso
                // request is cancelled and the placeholder is set, so a recycled card does not
                // keep the previous row's image.
                String userProfile = classRooms.get(position).getProfilePic();
                if (!userProfile.equalsIgnoreCase("")) {

                    RequestCreator creator = Picasso.with(context).load(userProfile);
                    creator.fit();
                    creator.placeholder(context.getResources().getDrawable(R.drawable.ic_user_class));
                    creator.into(myHolder.profileImage);

                }


                String classImage = classRooms.get(position).getProfilePic();
                if (!classImage.equalsIgnoreCase("")) {

                    RequestCreator creator = Picasso.with(context).load(classImage);
                    creator.fit();
                    creator.placeholder(context.getResources().getDrawable(R.drawable.ic_user_class));
                    creator.into(myHolder.profileImage);
                } else {
                    Picasso.with(context).cancelRequest(myHolder.profileImage);
                    myHolder.profileImage.setImageResource(R.drawable.ic_user_class);
                }
                final String profile_pic = classImage;
                final String create_user_name = user_name;

                // Tapping the image opens a dialog with the creator's name and the row's status.
                // Its image opens FullProfilePic, and its icon opens ProfileActivity for the
                // creator.
                myHolder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog_profile = new Dialog(context);
                        dialog_profile.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_profile.setContentView(R.layout.dialog_profile_full_image);
                        CommonUtil.logAnalyticsEvent("profile pic view");

                        ImageView iv_dialog_img = (ImageView) dialog_profile.findViewById(R.id.iv_full_profile_img_dialog);
                        TextView tv_profILE_name = (TextView) dialog_profile.findViewById(R.id.tvdialogProfileUsername);
                        TextView tv_status = (TextView) dialog_profile.findViewById(R.id.tvStudentStatus_dialog);
                        ImageView iv_profile_icon = (ImageView) dialog_profile.findViewById(R.id.iv_dialog_view_profile_img);
                        tv_profILE_name.setText(create_user_name);
                        if (!profile_pic.equalsIgnoreCase("")) {

                            RequestCreator creator = Picasso.with(context).load(profile_pic);
                            creator.fit();
                            creator.placeholder(context.getResources().getDrawable(R.drawable.ic_user_class));
                            creator.into(iv_dialog_img);
                        }
                        tv_status.setText(status);

                        iv_dialog_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, FullProfilePic.class);
                                intent.putExtra("profile_pic_path", profile_pic);
                                intent.putExtra("create_user_name", create_user_name);
                                startActivity(intent);
                                dialog_profile.dismiss();
                            }
                        });
                        iv_profile_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.putExtra("create_user_id", "" + user_id);
                                intent.putExtra("create_user_name", create_user_name);
                                intent.putExtra("from", 1);
                                startActivity(intent);
                                dialog_profile.dismiss();
                            }
                        });
                        dialog_profile.show();
                    }
                });
                // Card tap: plays a 2.5-second alpha animation starting at 0.5. It then stores the
                // class id, membership, admin false, member count and the posting, material and
                // test permissions in preferences. Finally it opens the detail screen with request
                // code 1, so onActivityResult reloads the list on RESULT_OK.
                myHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonClick = new AlphaAnimation(0.5F, 1.2F);
                        buttonClick.setDuration(2500);
                        v.startAnimation(buttonClick);
                        // position is fixed when the row is bound, but classRooms is read at click
                        // time, after any filter applied since then.
                        String class_id = classRooms.get(position).getClassId();
                        Bundle bundle = new Bundle();
                        bundle.putString("class_id", class_id);
                        bundle.putString("class_name", classRooms.get(position).getClassName());
                        PrefsHelper.putString("class_id", class_id);
                        if (!classRooms.get(position).isJoined()) {
                            PrefsHelper.putBoolean("is_member", false);
                        } else {
                            PrefsHelper.putBoolean("is_member", true);
                        }
                        PrefsHelper.putBoolean("is_admin", false);
                        PrefsHelper.putString("total_student1", classRooms.get(position).getMembers());
                        PrefsHelper.putString("discussion111", classRooms.get(position).getCanPostTopic());
                        PrefsHelper.putString("material111", classRooms.get(position).getCanStoreMat());
                        PrefsHelper.putString("test111", classRooms.get(position).getCanTest());
                        PrefsHelper.save();

                        // Open the class detail screen
                        Intent intent = new Intent(context, ClassRoomDetaiilActivity.class);
                        intent.putExtra("class_id", class_id);
                        intent.putExtra("class_name", classRooms.get(position).getClassName());
                        intent.putExtra("class_coverphoto", classRooms.get(position).getClassImage());
                        intent.putExtra("class_desc", classRooms.get(position).getClassDesc());
                        intent.putStringArrayListExtra("class_keywords", classRooms.get(position).getKeywords());

                        intent.putExtra("members", classRooms.get(position).getMembers());
                        startActivityForResult(intent, 1);
                    }
                });
                // Invite shares a plain-text message naming the class through the system chooser.
                myHolder.inviteLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "hi! I am inviting you to Join My ClassRoom " + classRooms.get(position).getClassName() + " On StudyNest App.");
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                    }
                });

            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            // The join button is shown only for classes the user has not joined.
            if (!classRooms.get(position).isJoined()) {
                myHolder.joinLayout.setVisibility(View.VISIBLE);
            } else {
                myHolder.joinLayout.setVisibility(View.GONE);
            }


            myHolder.joinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 2 takes the paid path, which opens the payment dialog only when
                    // getCapacity is the string "true". Every other type goes through confirmJoin.
                    if (classRooms.get(position).getType() == 2) {
                        // for paid class
                        if (classRooms.get(position).getCapacity().equals("true")) {
                            showPaidClassDialog(classRooms.get(position), classRooms.get(position).getMemberCount());
                        } else {
                            Toast.makeText(getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        confirmJoin(classRooms.get(position).getClassId(), classRooms.get(position).getClassName(), classRooms.get(position).getMemberCount());
                    }

                }

            });
            // Binding any row but the last hides dummyView.
            if (position != classRooms.size() - 1) {
                dummyView.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // Returns the single ClassRoomFilter this adapter filters with, creating it if the
            // field is null.
            if (filter == null) {
                filter = new ClassRoomFilter();
            }
            return filter;
        }

        /**
         * Holds the card's views in the convertView's tag, so rebinding skips findViewById.
         */
        class ViewHolder {

            LinearLayout layout;
            CircleImageView profileImage;
            TextView nameText;
            TextView userNameText;
            TextView locationText;
            TextView testText;
            TextView freeText;
            TextView paidText;
            TextView joinedText;
            TextView memberCountText;
            LinearLayout inviteLayout;
            LinearLayout messageLayout;
            View separatorView;
            LinearLayout joinLayout;
            ImageView dashIcon;
        }

        /**
         * Keeps rows whose class name contains the constraint, ignoring case. As with any Filter,
         * performFiltering runs off the UI thread and publishResults runs on it. Matching scans
         * the list currently shown, so each constraint narrows the previous result; only an empty
         * or null constraint brings back allClassRooms.
         */
        private class ClassRoomFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null && constraint.length() > 0) {
                    ArrayList<ClassItem> tempList = new ArrayList<>();
                    for (int i = 0; i < classRooms.size(); i++) {
                        if (classRooms.get(i).getClassName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            // the matching row itself (a row built from lastResponse, the last join's answer, had no
                            // members and broke the list)
                            ClassItem classItem = classRooms.get(i);
                            // The setters write each field back onto the same object, so the
                            // matched item is added with its values unchanged.
                            classItem.setCreateBy(classRooms.get(i).getCreateBy());
                            classItem.setCity(classRooms.get(i).getCity());
                            classItem.setClassName(classRooms.get(i).getClassName());
                            classItem.setClassId(classRooms.get(i).getClassId());
                            tempList.add(classItem);
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                } else {
                    filterResults.count = allClassRooms.size();
                    filterResults.values = allClassRooms;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the list the adapter reads makes getCount, getItem and getView follow
                // the filtered rows.
                classRooms = (ArrayList<ClassItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }

}
