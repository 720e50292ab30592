/*
 * Shows the class rooms of the selected department as a list with search and refresh. When the
 * view is created offline, the list is built from rows in the local database. Otherwise each
 * resume and each refresh posts to the server, caches the raw reply under the "myClass" preference
 * and appends the default, created and joined arrays into classRooms in that order. The inner
 * adapter may slip null ad slots between entries, and it keeps the slot-free list for its name
 * filter. onCreateView must run first, because the fetch, refresh and populate paths use the views
 * and context it binds; onDestroyView releases the static list view, which populateClassRooms
 * checks.
 */
package com.lorriro.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.model.LessonPlan;
import app.model.OfflineClassInfo;
import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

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
import com.lorriro.classroom.model.ClassDetails;
import com.lorriro.classroom.model.Tag;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.SessionManager;
import com.lorriro.common.UserSession;
import com.melnykov.fab.FloatingActionButton;
import com.lorriro.common.token.FilterArrayAdapter;
import com.lorriro.common.token.TokenCompletionView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.widget.ContactsCompletionView;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomListFragment extends Fragment {

    private static final String TAG = ClassRoomListFragment.class.getSimpleName();
    // Context of the activity
    private Context context;
    /**
     * Read from the "user112" preference in onCreateView; the adapter compares each item's class
     * id to it to decide whether the admin icon is shown.
     */
    private String currentUser;
    /**
     * Inline search box. Its watcher filters the adapter, and it is cleared before every fetch and
     * on resume, which restores the full list.
     */
    private EditText searchEditText;
    // Cities loaded for the search dialog
    private List<City> categories;
    /**
     * List that the network and offline paths fill. It is replaced by a new empty list before each
     * fetch, so populateClassRooms appends to an empty list rather than to the previous results.
     */
    public ArrayList<ClassDetails> classRooms;

    /**
     * Filled with eight dashboard drawable ids in onCreateView.
     */
    ArrayList<Integer> dashboardIcons;
    // Whether a refresh may be started by the swipe gesture
    boolean hasLoaded;
    /**
     * Static, so it is shared by every instance of this fragment. populateClassRooms returns early
     * while it is null, and onDestroyView clears it only when it still points at this instance's
     * list.
     */
    public static ListView classListView;
    /**
     * Created on the first non-empty result, or replaced by an empty one when the reply has no
     * default or created classes; later results go through updateItems. Both search fields filter
     * through it while it is non-null.
     */
    public ClassRoomAdapter adapter;
    /**
     * Hint text shown when the reply has neither default nor created classes; it is hidden at the
     * start of each populate.
     */
    private TextView emptyView;
    // Views
    View rootView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set from the "selected_dept_id" preference in onCreateView and replaced by changeDepartment;
     * it is posted as department_id on every fetch.
     */
    private String departmentId;
    /**
     * Keyword token field in the search dialog, rebound each time a dialog opens.
     */
    ContactsCompletionView keywordCompletionView;
    /**
     * Prefix-filtering adapter over keywords; it is recreated for each search dialog.
     */
    ArrayAdapter<Tag> keywordAdapter;
    /**
     * Keyword suggestions gathered across all searches; fetchKeywords appends only values not
     * already present, compared case-insensitively.
     */
    ArrayList<Tag> keywords;
    FloatingActionButton createButton;
    /**
     * City field of the current search dialog. It is assigned before loadCities is called, because
     * the city reply adds a text watcher to it.
     */
    AutoCompleteTextView cityInput;
    /**
     * Clear icon of the current search dialog; the city watcher shows it while the city text is
     * non-empty.
     */
    ImageView clearSearchView;
    /**
     * Shown by changeDepartment or by a fetch with loading set, and hidden when a reply or an
     * error arrives or when the offline list is built.
     */
    private ProgressBar loadingBar;
    // User ID
    private String userId;
    /**
     * Own-class rows read from the database for the stored institute id when the view is created
     * offline.
     */
    List<OfflineClassInfo> ownClassRows;
    /**
     * Joined-class rows read from the database for the same institute id when offline.
     */
    List<LessonPlan> joinedClassRows;
    /**
     * Parsed body of the last non-empty fetch reply, stored before its status is checked.
     */
    JSONObject responseJson;
    // Determines if the view is in searching mode
    private Boolean isSearching = false;
    /**
     * Created in onCreateView over cityNames. loadCities changes cityNames in place and then
     * notifies this adapter, so the adapter itself is never recreated.
     */
    private ArrayAdapter cityAdapter = null;
    /**
     * Names of the loaded cities in server order; the search button uses a name's index plus one
     * as its city id.
     */
    private List<String> cityNames = new ArrayList<>();

    /**
     * Starts every list empty, so the fields are non-null even before onCreateView runs.
     */
    public ClassRoomListFragment() {
        categories = new ArrayList<City>();
        classRooms = new ArrayList<ClassDetails>();
        keywords = new ArrayList<Tag>();
        dashboardIcons = new ArrayList<>();
        new Random();
    }

    /**
     * Opens the create screen only when the "class_create" preference equals "1", ignoring case;
     * otherwise a dismiss-only alert explains the missing permission. The activity is started from
     * the host activity with request code 555, so the result goes to the activity's
     * onActivityResult rather than to this fragment's.
     */
    private void showCreateClass() {
        if (PrefsHelper.getString("class_create", "0").equalsIgnoreCase("1")) {
            Intent in = new Intent(getActivity(), CreateClassRoomActivity.class);
            getActivity().startActivityForResult(in, 555);
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("You can't create class room as you have no permission to create classroom.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Loads the department's classes from the server. Before posting it shows the loading bar when
     * asked, stops the swipe spinner, clears the search box and replaces classRooms. The listeners
     * hide the progress UI in every outcome, but only a reply with status 0 is cached and shown.
     */
    private void fetchClassRooms(boolean loading, final String departmentId) {
        // The bar is shown only when the caller asks for it and it is not already visible;
        // changeDepartment shows it itself and then fetches with loading false.
        if (!loadingBar.isShown() && loading) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Clearing the text fires the search watcher, which filters the current adapter with an
        // empty constraint and so restores its whole unfiltered list.
        searchEditText.setText("");
        // A fresh list, so the reply is appended to an empty list. The adapter keeps showing its
        // previous items until populateClassRooms hands it the new ones.
        classRooms = new ArrayList<ClassDetails>();
        // POST with form parameters, a 20000 ms timeout, no retries and a backoff multiplier of 1,
        // queued under the tag "json_news_req", which the keyword request also uses.
        String jsonNewsUrl = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://classroom.school.example/api/get_class_rooms");
        // Request a JSON Response from the provided URL
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, jsonNewsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any reply re-enables the swipe gesture, which onRefresh blocks while a request
                // it started is pending.
                hasLoaded = true;
                loadingBar.setVisibility(View.GONE);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                // An empty body only shows a toast; the loading bar and spinner are already hidden
                // above.
                if (NetworkUtils.isNotEmpty(response)) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        responseJson = responseObj;
                        // optInt returns 0 when "status" is missing or not numeric, so a reply
                        // without a status follows the success path too.
                        if (responseObj.optInt("status") == 0) {
                            DatabaseHelper dbHelper = new DatabaseHelper();
                            // Stored institute data is cleared with this reply before the reply is
                            // cached and shown.
                            dbHelper.deleteInstituteData(response);
                            // The raw reply is cached so refreshClassRooms can tell, when offline,
                            // that a reply exists.
                            PrefsHelper.putString("myClass", response);
                            PrefsHelper.commit();
                            populateClassRooms(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors also set hasLoaded, so a failed request does not block later swipes.
                hasLoaded = true;
                loadingBar.setVisibility(View.GONE);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                Toast.makeText(context, "Unable to load classes", Toast.LENGTH_SHORT).show();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                params.put("department_id", departmentId);
                // Only for role "4" is stud_id added, taken from the "userId1" preference.
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                    params.put("stud_id", PrefsHelper.getString("userId1", ""));
                }
                return params;
            }
        };
        // Setting the Retry Policy to 'DefaultRetryPolicy'
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // Making the request
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "json_news_req");
    }

    /**
     * Fetches keyword suggestions for the given text and adds the new ones to the keyword list.
     */
    private void fetchKeywords(String keyword) {
        // Building the uri for fetching the keywords
        String jsonNewsUrl = ApiUris.getKeywordSearchUri(keyword).toString();
        // Request a JSON Response from the provided URL
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, jsonNewsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each keyword in the "info" array is added once: a new value is compared,
                // ignoring case, with every stored tag. For example, with "Math" stored, a reply
                // of "math" and "Physics" adds only "Physics".
                if (NetworkUtils.isNotEmpty(response)) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        if (responseObj.optInt("status") == 0) {
                            JSONArray keywordsArray = responseObj.optJSONArray("info");
                            if (keywordsArray != null && keywordsArray.length() > 0) {

                                for (int index = 0; index < keywordsArray.length(); index++) {
                                    boolean checkFlag = false;
                                    String value = keywordsArray.optJSONObject(index).optString("keyword");
                                    // Linear scan of all stored tags, so the cost grows with the
                                    // number of suggestions kept.
                                    for (int keyCheck = 0; keyCheck < keywords.size(); keyCheck++) {
                                        if (keywords.get(keyCheck).getValue().equalsIgnoreCase(value)) {
                                            checkFlag = true;
                                            break;
                                        }
                                    }
                                    if (!checkFlag) {
                                        keywords.add(new Tag(value));
                                    }
                                }
                            }
                            // Notify the Array Adapter
                            if (keywordAdapter != null) {
                                keywordAdapter.notifyDataSetChanged();
                                keywordCompletionView.setAdapter(keywordAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Keyword request failures are ignored; the suggestions stay as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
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
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Setting the Retry Policy to 'DefaultRetryPolicy'
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // Making the request
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "json_news_req");
    }

    /**
     * Tokens manager for the keywords input
     */
    private void logTokens() {
        // Collects the text of every token now in the keyword field, one per line, into a local
        // builder; it runs after each token is added or removed.
        StringBuilder sb = new StringBuilder();
        sb.append("Current tokens:\n");
        for (Object token : keywordCompletionView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }

    }

    /**
     * Posts to the given uri and refills categories from the "cat" array, then rebuilds cityNames
     * from categories and notifies cityAdapter. When "cat" is missing, the old categories are kept
     * and cityNames is rebuilt from them. Each non-empty reply that parses also adds a watcher to
     * cityInput that filters the city adapter as the user types.
     */
    public void loadCities(final String uri) {
        // Request a JSON Response from the provided URL
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (NetworkUtils.isNotEmpty(response)) {
                    try {
                        JSONObject responseJSON = new JSONObject(response);
                        JSONArray citiesArray = responseJSON.optJSONArray("cat");
                        if (citiesArray != null) {
                            // Cleared only when the array is present, so a reply without it leaves
                            // the previous cities.
                            categories.clear();
                            for (int index = 0; index < citiesArray.length(); index++) {
                                // categories is refilled from this response. cityNames below is
                                // rebuilt from it.
                                categories.add(new City(citiesArray.getJSONObject(index)));
                            }
                        }
                        cityNames.clear();
                        if (categories.size() > 0) {
                            for (int index = 0; index < categories.size(); index++) {
                                cityNames.add(categories.get(index).getCityName());
                            }
                        }
                        // cityAdapter is created in onCreateView over this same cityNames list, so
                        // notifying it is enough to show the new names.
                        cityAdapter.notifyDataSetChanged();

                        cityInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Every edit refilters the city suggestions. Non-empty text shows
                                // the clear icon and sets isSearching; empty text hides the icon
                                // and resets isSearching.
                                cityAdapter.getFilter().filter(charSequence.toString());
                                if (charSequence.length() > 0) {
                                    clearSearchView.setVisibility(View.VISIBLE);
                                    isSearching = true;
                                } else {
                                    clearSearchView.setVisibility(View.GONE);
                                    isSearching = false;
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // City load failures are ignored, and the dialog keeps whatever names were loaded
            // before.
            @Override
            public void onErrorResponse(VolleyError error) {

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
                return new HashMap<String, String>();
            }
        };
        // Setting the Retry Policy to 'DefaultRetryPolicy'
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // Making the request
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "view_city");
    }

    /**
     * Appends the default, created and joined arrays to classRooms in that order and updates the
     * parent's tab count with the number of created classes. The parent fragment must be a
     * ClassroomFragment for that cast. Example: 2 default, 0 created and 3 joined give 5 entries
     * and no hint. With 0 default, 0 created and 3 joined, the hint is shown, a new adapter is
     * installed, the 3 joined entries are then added and passed to updateItems, and nothing below
     * hides the hint again.
     */
    public void populateClassRooms(String response) {
        // The list view is released when the view is destroyed, so a late reply is ignored.
        if (classListView == null) {
            return;
        }
        // Showing the list here also undoes the hiding done by the search button when it was
        // offline.
        emptyView.setVisibility(View.GONE);
        classListView.setVisibility(View.VISIBLE);
        // Becomes 1 when the default array is missing or empty; together with an empty created
        // array it selects the hint branch.
        int withPublic = 0;

        try {
            JSONObject responseJson = new JSONObject(response);
            JSONArray defaultArray = responseJson.optJSONArray("default_class");
            if (defaultArray != null && defaultArray.length() > 0) {
                for (int index = 0; index < defaultArray.length(); index++) {
                    classRooms.add(new ClassDetails(defaultArray.getJSONObject(index)));
                }

            } else {
                withPublic++;
            }
            // A missing created array counts as 0 for the tab count.
            JSONArray createdArray = responseJson.optJSONArray("created_class");

            ((ClassroomFragment) getParentFragment()).setTabCount(0,
                    createdArray == null ? 0 : createdArray.length());
            if (createdArray != null && createdArray.length() > 0) {
                for (int index = 0; index < createdArray.length(); index++) {
                    classRooms.add(new ClassDetails(createdArray.getJSONObject(index)));
                }
            } else if (withPublic == 1) {
                // Neither default nor created classes: show an empty list with a hint
                classRooms.clear();
                // A new adapter over the cleared list replaces any earlier one. This is the only
                // branch that leaves classRooms empty, so the adapter update below is skipped only
                // when the empty adapter is already in place.
                adapter = new ClassRoomAdapter(context, classRooms, getActivity());
                classListView.setAdapter(adapter);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("No class is added to this department,"
                        + " please select other department");
            }

            JSONArray joinedArray = responseJson.optJSONArray("joined_class");
            if (joinedArray != null && joinedArray.length() > 0) {
                for (int index = 0; index < joinedArray.length(); index++) {
                    classRooms.add(new ClassDetails(joinedArray.getJSONObject(index)));
                }
            }
            if (classRooms.size() > 0) {
                // The first non-empty result creates the adapter; later results go through
                // updateItems, which reapplies the ad slots and resets the filter source.
                if (adapter == null) {
                    adapter = new ClassRoomAdapter(context, classRooms, getActivity());
                    classListView.setAdapter(adapter);
                } else {
                    adapter.updateItems(classRooms);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Online, fetches without showing the loading bar. Offline with a cached reply, it only clears
     * the search box, replaces classRooms and stops the spinner; the cache is not parsed here.
     * Offline without a cache it changes nothing, so a bar shown by changeDepartment remains
     * visible.
     */
    public void refreshClassRooms() {
        if (NetworkUtils.isOnline(getActivity())) {
            fetchClassRooms(false, departmentId);
        } else {
            if (PrefsHelper.contains("myClass")) {
                loadingBar.setVisibility(View.GONE);
                searchEditText.setText("");
                classRooms = new ArrayList<ClassDetails>();
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Shows the loading bar before refreshing, which is why the fetch is made with loading false.
     */
    public void changeDepartment(String departmentId) {
        if (!loadingBar.isShown()) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        this.departmentId = departmentId;
        refreshClassRooms();
    }

    /**
     * Finds the parent ClassroomFragment by its tag through the parent's fragment manager, moves
     * its pager to page 1 and refreshes the list fragment on that page. It then opens the detail
     * screen with request code 1, reading the class id and name from the "class_id" and
     * "class_name" preferences that a card click stores.
     */
    public void openClassRoom(String classId, String className) {
        ViewPager parentPager = ((ClassroomFragment) getParentFragment().getFragmentManager()
                .findFragmentByTag(ClassroomFragment.class.getSimpleName())).viewPager;
        if (parentPager != null) {
            parentPager.setCurrentItem(1);
            ClassRoomListFragment fragment = (ClassRoomListFragment) ((FixedPagerAdapter) parentPager
                    .getAdapter())
                    .getItem(1);
            if (fragment != null) {
                fragment.refreshClassRooms();
            }
        }

        String classId1 = PrefsHelper.getString("class_id", "17");
        String className1 = PrefsHelper.getString("class_name", "");
        Intent in = new Intent(context, ClassRoomDetaiilActivity.class);
        in.putExtra("class_id", classId1);
        in.putExtra("class_name", className1);
        in.putExtra("from", 1);
        startActivityForResult(in, 1);
    }

    /**
     * Inflates the layout and binds the views that the fetch and populate paths use, then sets the
     * swipe, search, search dialog, close and create listeners. When offline, it builds the list
     * from database rows at once; online, the first load comes from onResume, which follows view
     * creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.you_tab_listview, container, false);
        context = getActivity();
        // Starts true so the first swipe is allowed.
        hasLoaded = true;
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pbLoading);
        classListView = (ListView) rootView.findViewById(R.id.list_youtab);
        emptyView = (TextView) rootView.findViewById(R.id.lblNoData);
        emptyView.setVisibility(View.GONE);
        // Department from preferences, converted to text; 0 is used when none is stored.
        departmentId = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));
        ImageView ivSearch = (ImageView) rootView.findViewById(R.id.ivSearch);

        searchEditText = (EditText) rootView.findViewById(R.id.etSearch);

        final ImageView closeIcon = (ImageView) rootView.findViewById(R.id.iv_search_close);
        CommonUtil.logAnalyticsEvent("Class page");
        userId = new UserSession(context).getUserId();
        // Must exist before any search dialog calls loadCities, because that reply notifies this
        // adapter.
        cityAdapter = new ArrayAdapter(context, R.layout.row_list_city, cityNames);
        dashboardIcons.add(R.drawable.ic_dashboard1);
        dashboardIcons.add(R.drawable.ic_dashboard2);
        dashboardIcons.add(R.drawable.ic_dashboard3);
        dashboardIcons.add(R.drawable.ic_dashboard4);
        dashboardIcons.add(R.drawable.ic_dashboard5);
        dashboardIcons.add(R.drawable.ic_dashboard6);
        dashboardIcons.add(R.drawable.ic_dashboard7);
        dashboardIcons.add(R.drawable.ic_dashboard8);
        swipeRefresh =
                (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout_you_tab);
        swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen,
                R.color.popup_orange, R.color.popup_sky);
        // Each swipe replaces classRooms. A refresh starts only when online and no swipe-started
        // request is pending; otherwise the spinner is stopped at once.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                classRooms = new ArrayList<ClassDetails>();
                // hasLoaded is cleared before the refresh, and a reply or error sets it back, so
                // overlapping swipes do not queue duplicate requests.
                if (NetworkUtils.isOnline(getActivity()) && hasLoaded) {
                    hasLoaded = false;
                    refreshClassRooms();
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
        // Each change filters the adapter's slot-free list by class name; an empty text restores
        // it. Edits made before the adapter exists are ignored.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (adapter != null) {
                        adapter.getFilter().filter(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each tap builds a new search dialog with its own fields. The fragment's cityInput,
        // clearSearchView, keywordAdapter and keywordCompletionView are rebound to that dialog's
        // views.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                // The window layout is set before the content so the dialog spans the screen width
                // and wraps its height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.search_classroom_activity);
                final EditText et_search_ClassRoom = (EditText) dialog.findViewById(R.id.et_search_ClassRoom);
                // The dialog's name field filters the list behind it live, through the same
                // adapter filter as the inline search box.
                et_search_ClassRoom.addTextChangedListener(new TextWatcher() {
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
                et_search_ClassRoom.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                cityInput = (AutoCompleteTextView) dialog.findViewById(R.id.popup_search_classroom_city_name);
                clearSearchView = (ImageView) dialog.findViewById(R.id.ivClear_search_class_room);
                // Suggestion adapter over the shared keywords list. It keeps a tag when its value
                // starts with the typed text, ignoring case: "alg" keeps "Algebra" but not "Linear
                // algebra".
                keywordAdapter = new FilterArrayAdapter<Tag>(context, R.layout.person_layout, keywords) {

                    @Override
                    protected boolean keepObject(Tag object, String keyword) {

                        String valueText = object.getValue().toLowerCase();
                        if (valueText.startsWith(keyword.toLowerCase())) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    // Reuses a recycled row when one is given; otherwise it inflates
                    // person_layout, then writes the tag's value into the email text view.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        if (convertView == null) {
                            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity
                                    .LAYOUT_INFLATER_SERVICE);
                            convertView = l.inflate(R.layout.person_layout, parent, false);
                        }

                        Tag p = getItem(position);
                        ((TextView) convertView.findViewById(R.id.email)).setText(p.getValue());
                        return convertView;
                    }

                };
                keywordCompletionView =
                        (ContactsCompletionView) dialog.findViewById(R.id.popup_post_class_search_keyword);
                // Every token added or removed triggers logTokens.
                keywordCompletionView.setTokenListener(new TokenCompletionView.TokenListener() {
                    @Override
                    public void onTokenAdded(Object token) {
                        logTokens();
                    }

                    @Override
                    public void onTokenRemoved(Object token) {
                        logTokens();
                    }
                });
                keywordCompletionView.setTokenClickStyle(TokenCompletionView.TokenClickStyle.Select);
                // Threshold 0 lets suggestions appear before any character of a new token is
                // typed.
                keywordCompletionView.setThreshold(0);
                // On each edit, only the text after the last comma is used, since earlier parts
                // are completed tokens.
                keywordCompletionView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String text = keywordCompletionView.getText().toString().trim();
                        if (text.contains(",")) {
                            text = text.substring(text.lastIndexOf(",") + 1);
                        }
                        // Spaces are removed before the lookup: "math, phy sics" becomes "phy
                        // sics" after the comma cut and trim, then "physics". Each qualifying
                        // keystroke sends its own request.
                        text = text.trim().replaceAll(" ", "");
                        if (text.length() > 0 && NetworkUtils.isNetworkAvailable(context)) {
                            fetchKeywords(text);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                Button searchButton = (Button) dialog.findViewById(R.id.btn_search_classroom);

                // A new dialog's city field starts empty, so searching is reset and the clear
                // handler is set on every dialog.
                isSearching = false;
                // isSearching was just reset, so this clear handler is attached for every dialog;
                // it empties the city field, hides the icon and clears the flag.
                if (!isSearching) {
                    clearSearchView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cityInput.setText("");
                            clearSearchView.setVisibility(View.GONE);
                            isSearching = false;
                        }
                    });
                }
                cityInput.setThreshold(0);
                // Cities are requested again for every dialog; the field uses the shared
                // cityAdapter, which fills when the reply arrives.
                final String cityLoad = ApiUris.getCapacityUri().toString();
                loadCities(cityLoad);
                cityInput.setAdapter(cityAdapter);


                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The typed city's index plus one serves as its id, so an exact match of
                        // the second name gives 2 and an unknown name gives -1 + 1 = 0, meaning no
                        // city.
                        final int cityID = cityNames.indexOf(cityInput.getText().toString()) + 1;
                        String Keywords_text = "";
                        // Tokens are joined with commas in entry order: tokens "math" and
                        // "physics" give "math,physics".
                        for (Object token : keywordCompletionView.getObjects()) {
                            if (Keywords_text.equalsIgnoreCase("")) {
                                Keywords_text = token.toString();
                            } else {
                                Keywords_text = Keywords_text + "," + token.toString();
                            }
                        }
                        if (NetworkUtils.isNetworkAvailable(context)) {

                            // A search needs at least one criterion: non-empty name text, at least
                            // one keyword, or a known city. Otherwise a dismiss-only alert asks
                            // for details.
                            if (NetworkUtils.isNotEmpty(et_search_ClassRoom.getText().toString())
                                    ||
                                    NetworkUtils.isNotEmpty(Keywords_text)
                                    ||
                                    cityID > 0) {
                                final String multiSearch = ApiUris.getMultiSearchUri().toString();

                                // When a criterion is present, the dialog is closed after the
                                // multi-search URI is built.
                                dialog.dismiss();
                            } else {
                                new AlertDialog.Builder(context)
                                        .setMessage("Enter Details First")
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // Offline, the class list is hidden behind the toast. The next list
                            // load makes it visible again.
                            classListView.setVisibility(View.GONE);
                            // Offline, the dialog stays open and only the toast is shown.
                            Toast.makeText(getActivity(), "NO INTERNET CONNECTION", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
                // Shown after all listeners are attached, so the first keystrokes are already
                // handled.
                dialog.show();
            }
        });
        // The close icon only hides itself; the search text is not changed.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeIcon.setVisibility(View.GONE);
            }
        });
        // Both session values are written as "0" each time the view is created.
        SessionManager.saveValue(getActivity(), "isadmin", "0");
        SessionManager.saveValue(getActivity(), "class_create", "0");
        createButton = (FloatingActionButton) rootView.findViewById(R.id.btnCreate_New_class);
        // The create button is hidden whichever value the preference holds, though its click still
        // routes to showCreateClass.
        if (PrefsHelper.getString("class_create", "0").equalsIgnoreCase("1")) {
            createButton.setVisibility(View.GONE);
        } else {
            createButton.setVisibility(View.GONE);
        }
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateClass();
            }
        });
        currentUser = PrefsHelper.getString("user112", "");
        // Offline at creation, the list comes from database rows for the stored institute id
        // rather than from the cached reply.
        if (!NetworkUtils.isOnline(getActivity())) {
            DatabaseHelper dbHelper = new DatabaseHelper();
            ownClassRows = dbHelper.getInstituteClasses(PrefsHelper.getString("institute_id", ""));
            joinedClassRows = dbHelper.getInstituteSections(PrefsHelper.getString("institute_id", ""));
            classRooms = new ArrayList<ClassDetails>();
            // Each own-class row becomes a ClassDetails entry, with the row's fields copied into
            // the setters shown. The creator is set to "" so the card's user name line is blank.
            for (int i = 0; i < ownClassRows.size(); i++) {
                ClassDetails classDetails = new ClassDetails();
                classDetails.setClassId("" + ownClassRows.get(i).getClassId());
                classDetails.setClassName(ownClassRows.get(i).getName());
                classDetails.setFreeMaterials(ownClassRows.get(i).getTitle());
                classDetails.setPaidMaterials(ownClassRows.get(i).getCode());
                classDetails.setClassDesc(ownClassRows.get(i).getDescription());
                classDetails.setMembers(ownClassRows.get(i).getStartTime());
                classDetails.setIsAdmin(ownClassRows.get(i).isActive());
                classDetails.setIsPremium(ownClassRows.get(i).isSynced());
                classDetails.setProfilePic(ownClassRows.get(i).getClassName());
                classDetails.setCreatedBy("");

                classRooms.add(classDetails);
            }
            // Joined rows follow the own rows and are copied the same way, with the duration
            // taking the paid-materials slot and the chapter taking the picture slot.
            for (int i = 0; i < joinedClassRows.size(); i++) {
                ClassDetails classDetails = new ClassDetails();
                classDetails.setCreatedBy("");
                classDetails.setClassId("" + joinedClassRows.get(i).getClassId());
                classDetails.setClassName(joinedClassRows.get(i).getName());
                classDetails.setFreeMaterials(joinedClassRows.get(i).getTitle());
                classDetails.setPaidMaterials(joinedClassRows.get(i).getDuration());
                classDetails.setClassDesc(joinedClassRows.get(i).getDescription());
                classDetails.setMembers(joinedClassRows.get(i).getStartTime());
                classDetails.setIsAdmin(joinedClassRows.get(i).isActive());
                classDetails.setIsPremium(joinedClassRows.get(i).isDeleted());
                classDetails.setProfilePic(joinedClassRows.get(i).getChapter());
                classRooms.add(classDetails);
            }
            // The adapter is created or updated as in populateClassRooms, so ad slots follow the
            // same rule offline.
            if (classRooms.size() > 0) {
                if (adapter == null) {
                    adapter = new ClassRoomAdapter(context, classRooms, getActivity());
                    classListView.setAdapter(adapter);
                } else {
                    adapter.updateItems(classRooms);
                }
            }
            // The loading bar is hidden only on this offline path; online, the fetch listeners
            // hide it.
            loadingBar.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * List adapter for the class rooms; null items are shown as advertisement slots.
     */
    public class ClassRoomAdapter extends BaseAdapter implements Filterable {

        /**
         * Rows shown now: the filter result, or the data with null ad slots inserted.
         */
        private ArrayList<ClassDetails> items;

        /**
         * Ad container of the last ad row drawn, replaced on each such draw.
         */
        RelativeLayout advertiseContainer;
        Activity activity;
        Context context;

        /**
         * Source list for filtering, kept without ad slots, so any filtered view has no ads until
         * updateItems runs again.
         */
        private ArrayList<ClassDetails> unfilteredItems;

        private LayoutInflater inflater;

        /**
         * One filter per adapter; both search fields call it through getFilter.
         */
        ClassRoomFilter filter = new ClassRoomFilter();

        /**
         * Inserts ad slots only when a current institute exists, its signature equals "0" and the
         * network check passes; otherwise the given list is shown as it is.
         */
        public ClassRoomAdapter(Context context, ArrayList<ClassDetails> data, Activity activity) {

            this.context = context;
            RealmRecord institute = new DatabaseHelper().getCurrentInstitute();
            if (institute != null && institute.getSignature().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnected(context)) {
                items = insertAdSlots(data);
            } else {
                items = data;
            }
            new Handler();
            inflater = LayoutInflater.from(context);
            // The filter source is the list without slots, so slots never take part in the name
            // match.
            unfilteredItems = data;
            this.activity = activity;

        }

        /**
         * Cycles four colors by position: 0 event, 1 homework, 2 note, 3 result, then 4 event
         * again and 5 homework.
         */
        private int colorForPosition(int position) {
            switch (position % 4) {
                case 0:
                    return R.color.event;
                case 1:
                    return R.color.homework;
                case 2:
                    return R.color.note;
                default:
                    return R.color.result;
            }
        }

        /**
         * Inserts null entries into the list as advertisement slots.
         */
        private ArrayList<ClassDetails> insertAdSlots(ArrayList<ClassDetails> items) {
            // Returns a new list that is empty when the input is null.
            ArrayList<ClassDetails> slotItems = new ArrayList<ClassDetails>();
            if (items != null) {
                // With fewer than 4 items, one null slot is appended at the end: 3 items give [a,
                // b, c, null], and 0 items give [null].
                if (items.size() < 4) {
                    for (int index = 0; index < items.size() + 1; index++) {
                        if (index < items.size()) {
                            slotItems.add(items.get(index));
                        } else {
                            slotItems.add(null);
                        }

                    }
                } else {
                    // With 4 or more items, the output length comes from
                    // CommonUtil.getPaddedLength. Indices 4, 8, 12 and so on get a null slot;
                    // every other index takes the next item while items remain. For 8 items and a
                    // length of 10: indices 0-3 get items 0-3, index 4 is null, 5-7 get items 4-6,
                    // 8 is null and 9 gets item 7.
                    int size = CommonUtil.getPaddedLength(items.size(), 4);
                    int rowsLength = 0;

                    for (int index = 0; index < size; index++) {
                        // Index 0 is excluded, so the list never starts with an ad.
                        if ((index % 4) == 0 && index != 0) {
                            slotItems.add(null);
                        } else {
                            if (rowsLength < items.size()) {
                                slotItems.add(items.get(rowsLength));
                                rowsLength++;
                            }
                        }
                    }
                }
            }
            return slotItems;
        }

        /**
         * Replaces the shown items, inserting advertisement slots when ads are enabled.
         *
         * @param items the new items
         */
        public void updateItems(ArrayList<ClassDetails> items) {
            // Same ad rule as the constructor, but the network check uses the activity instead of
            // the context.
            RealmRecord institute = new DatabaseHelper().getCurrentInstitute();
            if (institute != null && institute.getSignature().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnected(activity)) {
                this.items = insertAdSlots(items);
            } else {
                this.items = items;
            }
            // The slot-free list becomes the filter source, so the next search filters the new
            // data.
            this.unfilteredItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across filtering.
            return position;
        }

        /**
         * Uses the holder pattern. Institute rank and color settings are applied per view, a null
         * item draws an ad row, and any other item fills the card and sets fresh click listeners
         * bound to its position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ClassRoomViewHolder holder;
            View view = convertView;

            // A new row is inflated without a parent, and its views are looked up once and cached
            // in a holder on the view's tag.
            if (view == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.element_my_class_list, null);
                holder = new ClassRoomViewHolder();
                holder.contentCard = (CardView) view.findViewById(R.id.fl_main_content_layout);
                holder.advertiseLayout = (LinearLayout) view.findViewById(R.id.ll_advertise_main_layout);
                holder.adContainer = (RelativeLayout) view.findViewById(R.id.rl_advertise_container_ayout);
                holder.classListLayout = (LinearLayout) view.findViewById(R.id.ll_classroom_list);
                holder.inviteLayout = (LinearLayout) view.findViewById(R.id.youCardListInvite);
                holder.profileImage = (CircleImageView) view.findViewById(R.id.civ);
                holder.classNameText = (TextView) view.findViewById(R.id.tvClassRoomName);
                holder.memberCountText = (TextView) view.findViewById(R.id.tvClassRoomMember);
                holder.userNameText = (TextView) view.findViewById(R.id.tvUserName);
                holder.locationText = (TextView) view.findViewById(R.id.tvUserLocation);
                holder.freeMaterialsText = (TextView) view.findViewById(R.id.tvFreeMaterials);
                holder.paidMaterialsText = (TextView) view.findViewById(R.id.tvPaidMaterials);
                holder.testMaterialText = (TextView) view.findViewById(R.id.tvTestMaterial);
                holder.rippleView = view.findViewById(R.id.rippleView);
                holder.studentsJoinedText = (TextView) view.findViewById(R.id.tvStudentJoined);
                holder.inviteButton = (LinearLayout) view.findViewById(R.id.btn_invite_class);
                holder.adminIcon = (ImageView) view.findViewById(R.id.you_tab_image_admin);
                holder.dividerView = view.findViewById(R.id.viewClassList);
                holder.dashIcon = (ImageView) view.findViewById(R.id.iv_class_dash);
                holder.dashIcon.getBackground();
                // The invite area is hidden at inflation when the current institute's rank equals
                // "0"; recycled rows keep the visibility they got then.
                RealmRecord realmRecord = new DatabaseHelper().getCurrentInstitute();
                if (realmRecord != null && realmRecord.getRank().equalsIgnoreCase("0")) {
                    holder.inviteLayout.setVisibility(View.GONE);
                }
                view.setTag(holder);
            } else {
                holder = (ClassRoomViewHolder) view.getTag();
            }

            // With the "class_ui_flag" preference at "1", rows get the position's cycling
            // background and white text. Nothing resets these when the flag is off.
            if (PrefsHelper.getString("class_ui_flag", "0").equalsIgnoreCase("1")) {
                holder.classListLayout.setBackgroundColor(ContextCompat.getColor(context, colorForPosition(position)));
                holder.classNameText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.memberCountText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.userNameText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.locationText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            // Null entries are the ad slots inserted by insertAdSlots.
            if (items.get(position) != null) {

                holder.advertiseLayout.setVisibility(View.GONE);
                holder.contentCard.setVisibility(View.VISIBLE);
                holder.classNameText.setText("" + items.get(position).getClassName());
                // The unit follows the member text: "1" gives "1 member", and any other value,
                // such as "3", gives "3 members".
                String member = "member";
                if (items.get(position).getMembers().equalsIgnoreCase("1")) {
                    member = " member";
                } else {
                    member = " members";
                }
                holder.memberCountText.setText(items.get(position).getMembers() + member);
                holder.userNameText.setText("" + items.get(position).getCreatedBy());
                holder.locationText.setText("" + items.get(position).getCity());
                holder.freeMaterialsText.setText("" + items.get(position).getFreeMaterials());
                holder.testMaterialText.setText(items.get(position).getTests());
                holder.paidMaterialsText.setText("" + items.get(position).getPaidMaterials());
                holder.studentsJoinedText.setText("" + items.get(position).getMembers());

                // The admin icon shows when the class id matches currentUser, and is hidden
                // otherwise so recycled rows do not keep it.
                if (items.get(position).getClassId().equalsIgnoreCase(currentUser)) {
                    holder.adminIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.adminIcon.setVisibility(View.GONE);
                }
                // With an empty picture path no image request is made, and the default picture is
                // shown instead.
                if (!items.get(position).getProfilePic().equals("")) {
                    // Loads the picture sized to the view, showing the default class picture until
                    // it arrives.
                    RequestCreator rp = Picasso.with(ClassRoomListFragment.this.context).load(items.get(position).getProfilePic());
                    rp.fit();
                    rp.placeholder(ClassRoomListFragment.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                    rp.into(holder.profileImage);
                } else {
                    // Any pending load for this recycled image view is cancelled, so a picture
                    // from the row's previous item cannot replace the default.
                    Picasso.with(ClassRoomListFragment.this.context).cancelRequest(holder.profileImage);
                    holder.profileImage.setImageResource(R.drawable.ic_user_class);
                }

                // The listeners read items at click time using the captured position, so they use
                // whatever list the adapter holds when the click happens.
                holder.contentCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the click handler is only printed, and no screen opens.
                        try {
                            String userId = items.get(position).getClassId();
                            Bundle bundle = new Bundle();
                            bundle.putString("class_id", userId);
                            bundle.putString("class_name",
                                    items.get(position).getClassName());
                            PrefsHelper.putString("class_id",
                                    userId);
                            PrefsHelper.putBoolean("is_member",
                                    true);

                            PrefsHelper.putString("total_student1",
                                    items.get(position).getMembers());
                            PrefsHelper.putBoolean("is_admin",
                                    items.get(position).getIsAdmin());
                            PrefsHelper.putBoolean("is_premium",
                                    items.get(position).getIsPremium());
                            PrefsHelper.putString("discussion111",
                                    items.get(position).getCanPostTopic());
                            PrefsHelper.putString("material111",
                                    items.get(position).getCanStoreMat());
                            PrefsHelper.putString("test111",
                                    items.get(position).getCanTest());
                            PrefsHelper.putString("is_default",
                                    items.get(position).getIsDefault());
                            // The membership, permission and default flags are committed before
                            // the class type, name, keywords and description, which are committed
                            // in a second batch.
                            PrefsHelper.commit();

                            String keywords = items.get(position).getKeywords();
                            PrefsHelper.putString("class_type",
                                    items.get(position).getClassType());
                            PrefsHelper.putString("class_room_name",
                                    items.get(position).getClassName());
                            PrefsHelper.putString("class_keywords111", keywords);
                            PrefsHelper.putString("class_desc",
                                    items.get(position).getClassDesc());
                            // The detail screen is opened only after both preference batches are
                            // committed.
                            PrefsHelper.commit();
                            Intent in = new Intent(ClassRoomListFragment.this.context, ClassRoomDetaiilActivity.class);
                            in.putExtra("class_id", userId);
                            in.putExtra("class_name",
                                    items.get(position).getClassName());
                            in.putExtra("class_coverphoto",
                                    items.get(position).getProfilePic());
                            in.putExtra("class_desc",
                                    items.get(position).getClassDesc());
                            in.putExtra("class_type",
                                    items.get(position).getClassType());
                            in.putExtra("class_keywords", keywords);
                            in.putExtra("class_cityid",
                                    items.get(position).getCityId());
                            in.putExtra("class_countryid",
                                    items.get(position).getCountrieId());
                            // Members is added only when it is an integer string; otherwise the
                            // extra is left out.
                            try {
                                in.putExtra("members",
                                        Integer.parseInt(items.get(position).getMembers()));
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                            in.putExtra("type",
                                    items.get(position).getType());
                            in.putExtra("canCreateTopic",
                                    items.get(position).getCanPostTopic());
                            in.putExtra("canDisplayMaterial",
                                    items.get(position).getCanDisplayLibrary());
                            // Request code 1 matches the one openClassRoom uses for the same
                            // screen.
                            startActivityForResult(in, 1);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // Values captured here are the ones the profile dialog and its buttons use.
                final String userIdValue = items.get(position).getUserId();
                final String createdBy = items.get(position).getCreatedBy();
                final String profilePic = items.get(position).getProfilePic();

                holder.userNameText.setText("" + createdBy);
                // Opens a dialog with the creator's picture, name and status. Tapping the picture
                // opens the full-size view; the close icon opens the creator's profile and then
                // dismisses the dialog.
                holder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CommonUtil.logAnalyticsEvent("profile pic view");
                        final Dialog dialog = new Dialog(ClassRoomListFragment.this.context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_profile_full_image);

                        String userStatus = items.get(position).getUserStatus();

                        ImageView iv_user_profile_pic = (ImageView) dialog.findViewById(R.id
                                .iv_full_profile_img_dialog);

                        TextView tvProfileName = (TextView) dialog.findViewById(R.id.tvdialogProfileUsername);
                        TextView tv_student_status = (TextView) dialog.findViewById(R.id
                                .tvStudentStatus_dialog);
                        ImageView close1 = (ImageView) dialog.findViewById(R.id.iv_dialog_view_profile_img);
                        tvProfileName.setText(createdBy);

                        RequestCreator rp = Picasso.with(ClassRoomListFragment.this.context).load(profilePic);
                        rp.fit();
                        rp.placeholder(ClassRoomListFragment.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                        rp.into(iv_user_profile_pic);
                        tv_student_status.setText(userStatus);
                        iv_user_profile_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String tvProfileName = items.get(position).getCreatedBy();
                                Intent in = new Intent(ClassRoomListFragment.this.context, FullProfilePic.class);
                                in.putExtra("profile_pic_path", profilePic);
                                in.putExtra("create_user_name", tvProfileName);
                                startActivity(in);
                            }
                        });

                        close1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent in = new Intent(ClassRoomListFragment.this.context, ProfileActivity.class);
                                in.putExtra("create_user_id", "" + userIdValue);
                                in.putExtra("create_user_name", createdBy);
                                in.putExtra("from", 1);
                                startActivity(in);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // Sends a plain-text invitation naming the class through the system chooser.
                holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = "hi! I am inviting you to Join My ClassRoom " + items.get(position).getClassName() + " On the School Hub App.";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                });
            } else {
                // Ad rows hide the card and show the ad area, then load a native ad into it using
                // the list placement id.
                advertiseContainer = (RelativeLayout) view.findViewById(R.id.rl_advertise_container_ayout);
                holder.advertiseLayout.setVisibility(View.VISIBLE);
                holder.contentCard.setVisibility(View.GONE);
                advertiseContainer.setVisibility(View.VISIBLE);
                CommonUtil.loadNativeAd(advertiseContainer, activity, null, getString(R
                        .string.classroom_card_list_placement_id));
            }
            return view;
        }

        /**
         * Both search fields filter through this single instance.
         */
        @Override
        public Filter getFilter() {
            return filter;
        }

        /**
         * Caches the views of one row so recycled rows skip repeated view lookups.
         */
        class ClassRoomViewHolder {
            CardView contentCard;

            LinearLayout advertiseLayout;

            RelativeLayout adContainer;

            LinearLayout classListLayout;

            LinearLayout inviteLayout;

            CircleImageView profileImage;

            TextView classNameText;

            TextView userNameText;

            TextView locationText;

            TextView freeMaterialsText;

            TextView paidMaterialsText;

            TextView memberCountText;
            TextView studentsJoinedText;

            TextView testMaterialText;

            View dividerView;

            View rippleView;

            LinearLayout inviteButton;

            ImageView adminIcon;
            ImageView dashIcon;

        }

        /**
         * Filters by class name with a case-insensitive substring match over the slot-free source
         * list. Filter runs performFiltering on a worker thread and publishResults on the main
         * thread.
         */
        private class ClassRoomFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                // Reads unfilteredItems, which updateItems can replace, so a filter already
                // running keeps the list it started with.
                ArrayList<ClassDetails> allItems = unfilteredItems;
                // A non-empty constraint keeps names containing it, ignoring case: "bio" keeps
                // "Biology" and "Microbiology".
                if (constraint != null && constraint.length() > 0) {

                    ArrayList<ClassDetails> result2 = new ArrayList<ClassDetails>();
                    for (int i = 0; i < allItems.size(); i++) {
                        if (allItems != null && allItems.get(i).getClassName().toUpperCase().contains(constraint
                                .toString().toUpperCase())) {
                            result2.add(allItems.get(i));
                        }

                    }
                    result.count = result2.size();
                    result.values = result2;

                } else {
                    // An empty or null constraint returns the source list itself, so the adapter
                    // shows it without ad slots.
                    result.count = allItems.size();
                    result.values = allItems;
                }
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is replaced by the filter result, which may be the source list
                // itself.
                items = (ArrayList<ClassDetails>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Each resume clears the search box and refreshes; online, this is where the first fetch of a
     * new view starts.
     */
    @Override
    public void onResume() {
        searchEditText.setText("");
        refreshClassRooms();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Releases the static list view so it does not keep the activity alive.
        if (classListView != null && classListView == rootView.findViewById(R.id.list_youtab)) {
            // Cleared only when the static field still points at this view's list, so another
            // instance's list is left in place.
            classListView = null;
        }
        super.onDestroyView();
    }


}
