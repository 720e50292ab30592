/*
 * Builds the shared navigation drawer screen: onCreate inflates the drawer layout, looks up its
 * views, wires the classroom link and profile header clicks, and fills the header from the stored
 * session profile. updateDrawerList rebuilds the menu rows from the current institute record's
 * flags. Tapping a row passes the row's visible title to displayView, which compares it with
 * string resources to start another screen, share the app or log out. Logout posts to the server,
 * and the session is cleared and the screen finished only when the reply status is "0".
 */
package com.lorriro.activityViews;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.DrawerItem;
import com.lorriro.common.SessionManager;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.galleryModule.GalleryAlbumListActivity;
import com.lorriro.noticeboard.NoticeboardActivity;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.classroom.adapter.DrawerAdapter;
import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is responsible for all off the Drawer related stuff.
 *
 */

public class DrawerActivity extends BaseActivity implements View.OnClickListener {

    // Creating a Log TAG.
    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * These containers and spinners are only looked up in initialization; nothing in this class
     * sets their contents or visibility.
     */
    protected LinearLayout llSpinnerDrawer;
    protected LinearLayout llSpinnerYear;
    protected LinearLayout llSpinnerDepartment;
    protected LinearLayout linearNavDrawerProfileContainer;
    protected Spinner spinnerInstitute;
    public static final String USERNAMEFROMDASHBOARD = "username";
    public CharSequence mTitle;
    public DrawerLayout mDrawerLayout;
    public LinearLayout linearRefreshContainer;

    public Spinner spinnerDepartment;
    public Spinner spinnerYear;
    public ListView mDrawerList;
    /**
     * Profile map read from the session in setDataIntoViews; the profile header click reads its
     * "name" entry, so it holds data only once onCreate has run.
     */
    private HashMap<String, String> user;
    // The private objects.
    private ImageView imgViewProfile;

    // Declare Title.
    private String[] navMenuTitles;
    /**
     * Icon ids are read by the same index as navMenuTitles, so both arrays must line up entry for
     * entry. They must hold at least eleven items, because updateDrawerList reads index 10.
     */
    private TypedArray navMenuIcons;
    /**
     * A fresh list is built on every updateDrawerList call rather than clearing the old one.
     */
    private ArrayList<DrawerItem> navDrawerItems;
    /**
     * Created on the first updateDrawerList call and reused afterwards; while it is null, that
     * method knows the list view still needs an adapter and a click listener.
     */
    private DrawerAdapter adapter;
    // SessionManager for getting user login session related data.
    public SessionManager session;
    // TextView.
    private TextView txtDashboardUserName,tvClassroomLink;
    private TextView txtDashboardRoleName;

    /**
     * Static, so it refers to the view from the most recently initialised DrawerActivity until that
     * activity is destroyed, and getImgDrawerProfilePicture hands out that view.
     */
    private static ImageView imgDrawerProfilePicture;

    /**
     * Initializing instances.
     */
    private void initialization() {

        // The session must exist before setDataIntoViews, which reads the profile from it.
        session = new SessionManager(getApplicationContext());

        // Initialize Titles and Icons.
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

        // Creating all views.
        txtDashboardRoleName = (TextView) findViewById(R.id.txtDashboardRoleName);
        txtDashboardUserName = (TextView) findViewById(R.id.txtDashboardUserName);
        tvClassroomLink = (TextView) findViewById(R.id.tvClassroomLink);
        imgDrawerProfilePicture = (ImageView) findViewById(R.id.imgDrawerProfilePicture);
        imgViewProfile = (ImageView) findViewById(R.id.imgViewProfile);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        spinnerInstitute = (Spinner) findViewById(R.id.spinner_layout_drawer);
        spinnerDepartment = (Spinner) findViewById(R.id.spinnerDepartment);
        spinnerYear = (Spinner) findViewById(R.id.spinnerYear);
        linearRefreshContainer = (LinearLayout) findViewById(R.id.linearRefreshContainer);
        llSpinnerDepartment = (LinearLayout) findViewById(R.id.llSpinnerDepartment);
        llSpinnerYear = (LinearLayout) findViewById(R.id.llSpinnerYear);
        llSpinnerDrawer = (LinearLayout) findViewById(R.id.llSpinnerDrawer);
        linearNavDrawerProfileContainer = (LinearLayout) findViewById(R.id.linearNavDrawerProfileContainer);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

        // The callback object passed here has four empty methods, so slide, open, close and state
        // changes cause no action from this class.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }


    /**
     * All click events resides here.
     */
    private void clickEventListener() {
        // Click events.
        tvClassroomLink.setOnClickListener(this);
        // Both views route to this class's onClick, which switches on the view id.
        linearNavDrawerProfileContainer.setOnClickListener(this);
    }

    /**
     * Setting data into views.
     */
    private void setDataIntoViews() {

        // Get user login session profile.
        user = session.getProfile();

        // Set data into view.
        txtDashboardUserName.setText(user.get("name"));

        // Create the text we want to appear in the URL
        String myUrl = getString(R.string.powered_by);
        // Create a SpannableString object by passing the URL text.
        SpannableString spannableString = new SpannableString(myUrl);
        // Add the underline span into the spannableString object to underline the text specified in the SpannableString object.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        // The underline covers the whole powered_by text, from index 0 to its length, and
        // BufferType.SPANNABLE keeps the span on the stored text.
        tvClassroomLink.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The placeholder is set first, so the header shows it whenever no picture is stored.
        imgDrawerProfilePicture.setImageResource(R.drawable.pic_dummy);

        // The picture value comes from the session preferences, not from the profile map; a null
        // or empty value skips the load below entirely.
        if (!TextUtils.isEmpty(AppUtils.SessionPrefs.getProfilePicture())) {

            // Getting profile picture.
            final RequestCreator imageRequest = Picasso.with(this).load(AppUtils.SessionPrefs.getProfilePicture());
            // The same placeholder drawable is passed to both of these calls.
            imageRequest.error(R.drawable.pic_dummy);
            imageRequest.placeholder(R.drawable.pic_dummy);
            imageRequest.into(imgDrawerProfilePicture);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout_temp);
        // Order matters: views and the session must exist before listeners are attached and before
        // setDataIntoViews writes profile data into them.
        initialization();
        clickEventListener();
        setDataIntoViews();
    }

    @Override
    protected void onDestroy() {
        if (imgDrawerProfilePicture != null
                && imgDrawerProfilePicture == findViewById(R.id.imgDrawerProfilePicture)) {
            imgDrawerProfilePicture = null;
        }
        super.onDestroy();
    }

    /**
     * @return the drawer's profile picture view
     */
    public static ImageView getImgDrawerProfilePicture() {
        return imgDrawerProfilePicture;
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Must be called after onCreate, because the role view is only looked up in initialization.
     */
    protected void setDrawerRoleName(String roleName) {
        txtDashboardRoleName.setText(roleName);
    }

    /**
     * This function will return the support action bar view.
     *
     * @return the support action bar
     */
    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    /**
     * This function will set the support action bar view.
     *
     * @param toolbar the toolbar to use as action bar
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * Logout user.
     * Sends the logout request and, on success, clears the session
     * and finishes off the current screen.
     */
    private void doLogout() {
        // The progress dialog is dismissed in both the success and the error callback.
        CommonUtils.showProgressDialog(DrawerActivity.this, "Please Wait..");
        Map<String, String> params = new HashMap<String, String>();
        UserSession userSession = new UserSession(DrawerActivity.this);
        // user_id prefers the stored preference and falls back to the UserSession id; the
        // institute id and push key fall back to empty strings.
        params.put("user_id", PrefsHelper.getPref("user_id", userSession.getUserId()));
        params.put("i_id", PrefsHelper.getPref("institute_id", ""));
        params.put("cklogout", "cklogout");
        params.put("device_id", PrefsHelper.getPref("push_key", ""));
        ReportingJsonRequest sr = new ReportingJsonRequest(Request.Method.POST, ApiUris.getLogoutUri().toString(), params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                // optString yields an empty string when status is absent, so only an explicit "0"
                // counts as a successful logout.
                String strLogout = response.optString("status");

                // Any other status leaves the session intact and the screen open; only the
                // progress dialog is dismissed.
                if (strLogout.equalsIgnoreCase("0")) {
                    session.logout();
                    new DatabaseHelper().commitTransaction();
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                CommonUtils.dismissProgressDialog();
            }
        });

        int socketTimeOut = 20000;
        // A 20000 ms timeout with zero retries means a slow logout fails after a single attempt
        // instead of being posted again.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        // The tag "logoutUser" labels this request in the shared application queue.
        MyApplication.getInstance().addToRequestQueue(sr, "logoutUser");
    }


    /**
     * This function will refresh the drawer list.
     */
    public void updateDrawerList() {

        navDrawerItems = new ArrayList<DrawerItem>();

        // Row 0 is always added, even when no institute record exists, so the menu always has at
        // least one row; getResourceId gives -1 if the icon entry holds no resource.
        navDrawerItems.add(new DrawerItem(navMenuTitles[0], navMenuIcons.getResourceId(0, -1)));

        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmRecord realmRecord = databaseHelper.getCurrentInstitute();

        // If the record is found then do the following.
        if (realmRecord != null) {

            // Refreshing the record.
            realmRecord.refresh();

            // If Attendance Flag is equal to 1 then.
            if (realmRecord.getAttendanceFlag() == 1) {
                // Rows are appended in this fixed order, with gaps in the indices. For example, a
                // record with only the attendance flag at 1 and CommonUtil.flag false yields
                // titles 0, 3 and 4.
                navDrawerItems.add(new DrawerItem(navMenuTitles[3], navMenuIcons.getResourceId(3, -1)));
            }

            // Value is read but not used.
            realmRecord.getAge();

            // If Age is equal to 1 then.
            if (realmRecord.getAge() == 1) {
                navDrawerItems.add(new DrawerItem(navMenuTitles[9], navMenuIcons.getResourceId(9, -1)));
            }

            // Index 4 is added for every institute record that is found, whatever its flags.
            navDrawerItems.add(new DrawerItem(navMenuTitles[4], navMenuIcons.getResourceId(4, -1)));

            // Value is read but not used.
            realmRecord.getEnabled();

            // Flags are compared with exactly 1, so any other value, such as 0 or 2, leaves the
            // row out.
            if (realmRecord.getEnabled() == 1) {
                navDrawerItems.add(new DrawerItem(navMenuTitles[10], navMenuIcons.getResourceId(10, -1)));
            }
            if (realmRecord.getHeight() == 1) {
                navDrawerItems.add(new DrawerItem(navMenuTitles[7], navMenuIcons.getResourceId(7, -1)));
            }

            // This static flag comes from CommonUtil rather than from the institute record, so row
            // 6 is added independently of the institute's flags.
            if (CommonUtil.flag) {
                navDrawerItems.add(new DrawerItem(navMenuTitles[6], navMenuIcons.getResourceId(6, -1)));
            }

        } else
            AppUtils.showToast(getString(R.string.institute_data_not_found));

        // The first call creates the adapter and the click listener; later calls only swap the
        // items, so the listener is attached once.
        if (adapter == null) {
            adapter = new DrawerAdapter(getApplicationContext(),
                    navDrawerItems);
            mDrawerList.setAdapter(adapter);
            // displaying selected item in the list
            mDrawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dispatch goes by the row's visible text, not its position, so a row acts
                    // only if its title equals one of the string resources compared in
                    // displayView.
                    String title = ((TextView) view.findViewById(R.id.title)).getText().toString().trim();
                    displayView(title);
                    // Clearing the choices after handling the tap leaves no row marked as chosen
                    // in the list.
                    mDrawerList.clearChoices();
                }
            });
        } else
            adapter.setItems(navDrawerItems);

    }

    /**
     * This function will close the drawer.
     */
    public void closeDrawer() {

        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tvClassroomLink: {
                // Opens the fixed portal address with whichever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/")));
                startActivity(intent);
            }
            break;

            case R.id.linearNavDrawerProfileContainer: {
                mDrawerLayout.closeDrawers();
                // Uses the user id from session preferences but the display name from the profile
                // map loaded in setDataIntoViews.
                AppUtils.openUserProfile(AppUtils.SessionPrefs.getUserId(), user.get("name"));
            }
            break;
        }
    }

    /**
     * This function will traverse the by selecting position in the list.
     *
     * @param title the title of the selected item
     */
    private void displayView(String title) {

        String strDrawerOption = "displayView: selected Item >> " + title;

        title = title.trim();

        // Branches compare the title with localized string resources in turn; a title that matches
        // none of them does nothing.
        if (title.equals(getString(R.string.dashboard))) {
            mDrawerLayout.closeDrawers();
            Intent intent;

            // For the dashboard choice, when is_calender_only is "1", role "4" still gets
            // DashboardActivity and any other role gets CalendarActivity; otherwise
            // DashboardActivity opens. Both preference defaults are "0", so a missing value leads
            // to DashboardActivity.
            if (PrefsHelper.getPref("is_calender_only", "0").equalsIgnoreCase("1")) {
                if (PrefsHelper.getPref("role", "0").equalsIgnoreCase("4")) {
                    intent = new Intent(this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
                } else {
                    intent = new Intent(this, CalendarActivity.class);
                }
            } else {
                intent = new Intent(this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
            }

            // NEW_TASK with CLEAR_TOP, followed by finish, starts the dashboard and removes this
            // screen, so going back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (title.equals(getString(R.string.noticeboard))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(this, NoticeboardActivity.class));
        } else if (title.equals(getString(R.string.institute_profile))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, InstituteName.class));
        } else if (title.equals(getString(R.string.gallery))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(this, GalleryAlbumListActivity.class));
        } else if (title.equals(getString(R.string.logout))) {

            // Logout is attempted only when a network connection exists; offline, a toast is shown
            // and nothing else happens.
            if (CommonUtil.isNetworkConnected(this)) {
                doLogout();
            } else {
                CommonUtils.showNoInternetToast(this);
            }
        } else if (title.equals(getString(R.string.about_us))) {


            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, AboutUs.class));

        } else if (title.equals(getString(R.string.my_settings))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, SettingActivity.class));
        } else if (title.equals(getString(R.string.redeem))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, InstituteCodeRedeemActivity.class));
        } else if (title.equals(getString(R.string.parent_dashboard))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, DashboardActivity.class));
        } else if (title.equals(getString(R.string.share_app))) {

            String mInstituteCode;

            DatabaseHelper databaseHelper = new DatabaseHelper();
            RealmRecord realmRecord = databaseHelper.getCurrentInstitute();

            // Without an institute record, both the shared code and the trailing institute name
            // become empty strings.
            if (realmRecord != null)
                mInstituteCode = realmRecord.getCode();
            else
                mInstituteCode = "";

            String sAppName = PrefsHelper.getPref("institute_name", "");
            // The share text joins, in order, the institute name from preferences, the app name,
            // the institute code and the institute record's name.
            String str = getString(R.string.i_am_using) + " " + sAppName + " " + getString(R.string.share_mobile_app) + getString(R.string.share_download) + " " + getString(R.string.app_name) +
                    " \n\n" + mInstituteCode + "\n\n" +
                    getString(R.string.in_contains_attendance) + "\n" +
                    getString(R.string.join_now_connect) + "\n \n" +
                    getString(R.string.use_institute_code) + " " + (realmRecord != null ? realmRecord.getName() : "");

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, str);
            sharingIntent.setType("text/*");
            // The chooser wrapper makes the user pick the target app each time.
            startActivityForResult(Intent.createChooser(sharingIntent, getString(R.string.share_with)), 0);

        } else if (title.equals(getString(R.string.query_developer))) {
            Intent intent = new Intent(DrawerActivity.this, InstituteName.class);
            // Opens the same InstituteName screen as the institute profile row, told apart only by
            // the extra type 4.
            intent.putExtra("type", 4);
            startActivity(intent);
        } else if (title.equals(getString(R.string.add_users))) {
            startActivity(new Intent(DrawerActivity.this, WebScreen.class));
        }

    }


}
