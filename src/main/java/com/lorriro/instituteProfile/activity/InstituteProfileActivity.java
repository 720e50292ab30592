/*
 * Shows the profile screen of the institute currently held in the local database. onCreate calls
 * initialization, which binds the views, builds the read-more helper and four RecyclerView
 * adapters backed by this activity's own lists, and starts the profile request. When a response
 * with status 0 arrives, bindInstituteData copies the model into the views and refills those same
 * lists in place before notifying the adapters. bindInstituteData also connects a location client
 * or asks for location permission, and onRequestPermissionsResult either re-runs initialization or
 * retries the phone call. An app-bar offset listener swaps the logo for a toolbar title as the
 * header collapses, and onViewClicked routes taps to the website, the logo gallery, the contact
 * screen, the call dialog and the maps app.
 */
package com.lorriro.instituteProfile.activity;

import android.Manifest;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activityViews.InstituteName;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.instituteProfile.MyGalleryOpenViewActivity;
import com.lorriro.instituteProfile.adapter.InstituteAchievementAdapter;
import com.lorriro.instituteProfile.adapter.InstituteDownloadsAdapter;
import com.lorriro.instituteProfile.adapter.InstituteFollowUsOnListadapter;
import com.lorriro.instituteProfile.adapter.InstituteInfraAdapter;
import com.lorriro.instituteProfile.dialog.InstituteCallDialog;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.model.InstituteProfileModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userRemarksModule.RemarkTimeLineActivity;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mActivity, mContext, showProgressDialog and hideProgressDialog are not declared here, so they
 * come from BaseActivity; mActivity and mContext are assigned at the start of initialization.
 */
public class InstituteProfileActivity extends BaseActivity {

    private static final String TAG = InstituteProfileActivity.class.getSimpleName();

    /**
     * These view fields are filled by ButterKnife.bind in initialization and stay null until then,
     * so no code may reach them before setContentView and bind have both run.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtInstName)
    TextView txtInstName;
    @BindView(R.id.txtInstAddress)
    TextView txtInstAddress;
    @BindView(R.id.txtInstEmail)
    TextView txtInstEmail;
    @BindView(R.id.rvAchievement)
    RecyclerView rvAchievement;
    @BindView(R.id.rvInfrastructure)
    RecyclerView rvInfrastructure;
    @BindView(R.id.rvDownloads)
    RecyclerView rvDownloads;
    @BindView(R.id.llInstitiuteInfo)
    LinearLayout llInstituteProfile;
    @BindView(R.id.txtInstAddress2)
    TextView txtInstAddress2;
    @BindView(R.id.txtInstPhoneNum)
    TextView txtInstPhoneNum;
    @BindView(R.id.llInfrastructure)
    LinearLayout llInfrastructure;
    @BindView(R.id.llAchievement)
    LinearLayout llAchievement;
    @BindView(R.id.llAlldownloads)
    LinearLayout llAlldownloads;
    @BindView(R.id.instituteContainer)
    CoordinatorLayout instituteContainer;
    @BindView(R.id.txtInstAboutus)
    TextView txtInstAboutus;
    @BindView(R.id.img_InstituteIcon)
    CircleImageView img_InstituteIcon;
    @BindView(R.id.btnVisitweb)
    Button btnVisitweb;
    @BindView(R.id.dummyLineDownload)
    LinearLayout dummyLineDownload;
    @BindView(R.id.dummyLineAchivemnts)
    LinearLayout dummyLineAchivemnts;
    @BindView(R.id.dummyLineInfra)
    LinearLayout dummyLineInfra;
    @BindView(R.id.remarkCount)
    TextView remarkCount;
    @BindView(R.id.cardInstituteRemark)
    CardView cardInstituteRemark;
    @BindView(R.id.llInstituteAddress)
    LinearLayout llInstituteAddress;
    @BindView(R.id.llInstitutePhone)
    LinearLayout llInstitutePhone;
    @BindView(R.id.llInstituteEmail)
    LinearLayout llInstituteEmail;
    @BindView(R.id.llInstituteDirection)
    LinearLayout llInstituteDirection;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.imgCntctBtn)
    Button imgCntctBtn;
    @BindView(R.id.imgCallBtn)
    Button imgCallBtn;
    @BindView(R.id.rvFollowUs)
    RecyclerView rvFollowUs;
    @BindView(R.id.llFollowUs)
    LinearLayout llFollowUs;
    @BindView(R.id.imgInstituteDirection)
    ImageView imgInstituteDirection;

    /**
     * These backing lists are handed to the adapters in initialization, and bindInstituteData
     * clears and refills the same instances; if a field were reassigned, its adapter would keep
     * showing the old list.
     */
    private List<String> infraList = new ArrayList<>(new ArrayList<String>());
    private List<String> achievementList = new ArrayList<>(new ArrayList<String>());
    private List<String> downloadList = new ArrayList<>(new ArrayList<String>());
    private ArrayList<InstituteProfileModel.SocialMediaBean> socialMediaList = new ArrayList<>(new ArrayList<InstituteProfileModel.SocialMediaBean>());

    /*Adapter*/
    private InstituteInfraAdapter infraAdapter;
    private InstituteAchievementAdapter achievementAdapter;
    private InstituteDownloadsAdapter downloadsAdapter;
    /**
     * Assigned in onResponse before its status is checked; the website, logo and map click
     * handlers read it directly, so they depend on a response having arrived.
     */
    private InstituteProfileModel profileModel;
    private com.lorriro.instituteProfile.Utils.ExpandableTextHelper readMoreHelper;
    private RealmRecord userSession;
    private InstituteFollowUsOnListadapter followUsAdapter;
    /**
     * Stays empty until bindInstituteData finds a non-empty phone; while it is empty,
     * callInstitute shows a toast instead of the call dialog.
     */
    private String phoneNumber = "";
    /**
     * Replaced by connectLocationClient, which disconnects any previous client first, and
     * disconnected again in onDestroy.
     */
    private GoogleApiClient mLocationClient;

    /**
     * Read from the app bar by the first offset callback that finds it still at zero, then reused
     * by every later callback.
     */
    private int totalScrollRange;
    /**
     * Records which state the header was last animated into, so each branch of the listener runs
     * once per crossing rather than on every offset event.
     */
    private boolean isExpanded = true;
    /**
     * Title shown when the header is collapsed; it starts as the institute_profile string and is
     * replaced by the name from the response.
     */
    private String instituteName = "";

    /**
     * Receives a callback each time the app bar scrolls; verticalOffset is zero when fully
     * expanded and grows more negative as the bar collapses.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            if (totalScrollRange == 0) {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }

            // The offset is scaled by 1000 against the scroll range; for example, an offset of -60
            // with a range of 600 gives 60*1000/600 = 100, and the threshold of 20 is reached
            // after 12 px of a 600 px range.
            int percentage = (Math.abs(verticalOffset) * 1000 / totalScrollRange);

            // Past the threshold while still marked expanded, the logo shrinks to zero over 300 ms
            // and the toolbar shows the institute name in white.
            if (percentage >= 20 && isExpanded) {
                isExpanded = false;
                img_InstituteIcon.animate().scaleY(0).scaleX(0).setDuration(300).start();
                toolbarLayout.setTitle(instituteName);
                toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
            }

            // Back at or below the threshold, the logo scales back to full size and the collapsed
            // title is cleared.
            if (percentage <= 20 && !isExpanded) {
                isExpanded = true;
                img_InstituteIcon.animate().scaleY(1).scaleX(1).start();
                toolbarLayout.setTitle("");
            }
        }
    };

    /**
     * Hides the content first; when offline it returns before any request, leaving the content
     * invisible and no progress dialog shown.
     */
    private void fetchInstituteProfile() {
        instituteContainer.setVisibility(View.INVISIBLE);
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        showProgressDialog();
        // enqueue runs the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        ApiClient.getApiInterface()
                .getInstituteProfile(AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<InstituteProfileModel>() {
                    @Override
                    public void onResponse(Call<InstituteProfileModel> call, Response<InstituteProfileModel> response) {
                        hideProgressDialog();

                        // A missing body, as with an error response, ends here with the dialog
                        // already hidden and the content still invisible.
                        if (response.body() == null) {
                            return;
                        }
                        profileModel = response.body();
                        if (profileModel != null) {
                            // Status 0 is the only case that binds data and reveals the content;
                            // any other status shows a toast and leaves the screen hidden.
                            if (profileModel.getStatus() == 0) {
                                bindInstituteData();//set data to UI
                                instituteContainer.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(mActivity, "msg", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InstituteProfileModel> call, Throwable t) {
                        // The progress dialog is also hidden on this path.
                        hideProgressDialog();
                        // Error reporting is handed to AppUtils.handleError; the content stays
                        // invisible.
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Returns true only when coarse and fine location are both granted; if either is missing,
     * bindInstituteData requests both.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Without CALL_PHONE, the permission is requested with code 1001 on either branch;
     * onRequestPermissionsResult calls this method again on a grant, and that second pass takes
     * the granted branch.
     */
    private void callInstitute() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(
                        mActivity,
                        new String[]{
                                Manifest.permission.CALL_PHONE},
                        1001);
            } else {
                ActivityCompat.requestPermissions(
                        mActivity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1001);
            }
        } else {
            // With permission in hand, an empty number gives a toast and a non-empty one opens the
            // call dialog.
            if (phoneNumber.isEmpty()) {
                Toast.makeText(mContext, R.string.mobile_no_not_available, Toast.LENGTH_SHORT).show();
            } else
                showCallDialog();
        }
    }

    /**
     * Builds a client with the LocationServices API; the old client is disconnected before being
     * replaced, so repeated binds do not leave earlier clients connected.
     */
    private void connectLocationClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity);
        builder.addApi(LocationServices.API);
        if (mLocationClient != null) {
            mLocationClient.disconnect();
        }
        mLocationClient = builder.build();
        mLocationClient.connect();
    }

    /**
     * Code 200 matches the location case in onRequestPermissionsResult, and the grant results
     * arrive in this array's order, coarse at index 0 and fine at index 1.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                200);
    }

    /**
     * binding data into views
     */
    private void bindInstituteData() {
        // Runs on the main thread from onResponse with a status-0 model, and expects getInfo() and
        // each string and list it returns to be non-null, because all of them are dereferenced
        // directly.
        toolbar.setTitle(profileModel.getInfo().getInstitute_name());
        // The toolbar is reattached only when an action bar already exists, which initialization
        // has set up.
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        txtInstAboutus.setText(profileModel.getInfo().getAbout());
        txtInstName.setText(profileModel.getInfo().getInstitute_name());
        //institute name is shown as the title when the toolbar collapses
        instituteName = profileModel.getInfo().getInstitute_name();
        //Address
        if (profileModel.getInfo().getAddress().isEmpty() || profileModel.getInfo().getAddress().length() == 0) {
            // An empty address hides the whole address row; otherwise the row is shown and filled.
            llInstituteAddress.setVisibility(View.GONE);
        } else {
            llInstituteAddress.setVisibility(View.VISIBLE);
            txtInstAddress.setText(profileModel.getInfo().getAddress());
        }

        // Checked here, after the data is bound; if both permissions are granted later, case 200
        // re-runs initialization, and the new response then reaches connectLocationClient.
        if (hasLocationPermission()) {
            connectLocationClient();
        } else {
            requestLocationPermission();
        }

        //Phone number And Email Address
        if (profileModel.getInfo().getPhone().isEmpty()) {
            llInstitutePhone.setVisibility(View.GONE);
        } else {
            llInstitutePhone.setVisibility(View.VISIBLE);
            txtInstPhoneNum.setText(profileModel.getInfo().getPhone());
            // This is the only place phoneNumber is set; callInstitute checks it and
            // showCallDialog passes it to the dialog.
            phoneNumber = profileModel.getInfo().getPhone();
        }

        if (profileModel.getInfo().getEmail().isEmpty()) {
            llInstituteEmail.setVisibility(View.GONE);
        } else {
            llInstituteEmail.setVisibility(View.VISIBLE);
            txtInstEmail.setText(profileModel.getInfo().getEmail());
        }

        //Infrastructure
        if (profileModel.getInfo().getInfrastructure().isEmpty() || profileModel.getInfo().getInfrastructure().size() == 0) {
            llInfrastructure.setVisibility(View.GONE);
        } else {
            llInfrastructure.setVisibility(View.VISIBLE);
            // Cleared and refilled in place, then notified, because the adapter holds this same
            // list instance; achievements, downloads and social media below follow the same
            // pattern.
            infraList.clear();
            infraList.addAll(profileModel.getInfo().getInfrastructure());
            infraAdapter.notifyDataSetChanged();
        }

        //Achievements
        if (profileModel.getInfo().getAchivement().isEmpty() || profileModel.getInfo().getAchivement().size() == 0) {
            llAchievement.setVisibility(View.GONE);
        } else {
            llAchievement.setVisibility(View.VISIBLE);
            achievementList.clear();
            achievementList.addAll(profileModel.getInfo().getAchivement());
            achievementAdapter.notifyDataSetChanged();
        }

        //Downloads
        if (profileModel.getInfo().getDownloads().isEmpty() || profileModel.getInfo().getDownloads().size() == 0) {
            llAlldownloads.setVisibility(View.GONE);
        } else {
            llAlldownloads.setVisibility(View.VISIBLE);
            downloadList.clear();
            downloadList.addAll(profileModel.getInfo().getDownloads());
            downloadsAdapter.notifyDataSetChanged();
        }

        // Glide loads the logo URL into the circular image and shows ic_user_class while loading
        // and when the load fails.
        Glide.with(getApplicationContext())
                .load(profileModel.getInfo().getInstitute_logo())
                .error(R.drawable.ic_user_class)
                .placeholder(R.drawable.ic_user_class)
                .into(img_InstituteIcon);

        // Runs after txtInstAboutus was given the same text, so the helper works on the full about
        // text.
        readMoreHelper.addReadMoreTo(txtInstAboutus, profileModel.getInfo().getAbout());

        // These divider checks read the backing lists, which are refilled only when the response
        // list is non-empty, so each divider follows whatever the list currently holds.
        if (downloadList.isEmpty()) {
            dummyLineDownload.setVisibility(View.GONE);
        } else {
            dummyLineDownload.setVisibility(View.VISIBLE);
        }

        if (achievementList.isEmpty()) {
            dummyLineAchivemnts.setVisibility(View.GONE);
        } else {
            dummyLineAchivemnts.setVisibility(View.VISIBLE);
        }

        if (infraList.isEmpty()) {
            dummyLineInfra.setVisibility(View.GONE);
        } else {
            dummyLineInfra.setVisibility(View.VISIBLE);
        }

        // String.valueOf is needed because setText with a bare int would treat the count as a
        // string resource id.
        remarkCount.setText(String.valueOf(profileModel.getInfo().getRemarks_count()));
        // Social media entries come from the top-level model rather than from getInfo().
        if (profileModel.getSocial_media().isEmpty() || profileModel.getSocial_media().size() == 0) {
            llFollowUs.setVisibility(View.GONE);
        } else {
            llFollowUs.setVisibility(View.VISIBLE);
            socialMediaList.clear();
            socialMediaList.addAll(profileModel.getSocial_media());
            followUsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Passes the number to InstituteCallDialog under the "phone" key, removing any fragment
     * already tagged "dialog" in the same transaction so that only one call dialog exists.
     */
    private void showCallDialog() {

        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding the transaction to the back stack lets the back button pop the dialog.
        ft.addToBackStack(null);

        DialogFragment dialogFragment = new InstituteCallDialog();
        dialogFragment.show(ft, "dialog");
        dialogFragment.setArguments(bundle);
    }

    /**
     * Generic OK and Cancel dialog; the caller supplies both click listeners.
     */
    private void showConfirmDialog(String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok), positiveListener);
        builder.setNegativeButton(getString(R.string.cancel), negativeListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the institute website in a browser
     */
    private void openWebsite() {
        // ACTION_VIEW on the web URL opens whatever app handles it; if no app can, the resulting
        // ActivityNotFoundException message is shown as a toast.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(profileModel.getInfo().getWeb_url())));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreate and again from case 200. Views are bound first because every later step
     * uses them. The fetch starts before the adapters and readMoreHelper exist, but its callbacks
     * are posted to the main thread and cannot run until this method returns, so bindInstituteData
     * always finds them built.
     */
    private void initialization() {
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Default collapsed title, used until a response supplies the real name.
        instituteName = getString(R.string.institute_profile);
        // Tapping anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DatabaseHelper databaseHelper = new DatabaseHelper();
        userSession = databaseHelper.getCurrentInstitute();

        // Band 1 shows the contact button and any other band hides it; with no session record, the
        // button keeps its layout default.
        if (userSession != null) {
            if (userSession.getBand() == 1) {
                imgCntctBtn.setVisibility(View.VISIBLE);
            } else {
                imgCntctBtn.setVisibility(View.GONE);
            }
        }

        appBar.addOnOffsetChangedListener(offsetListener);

        fetchInstituteProfile();
        // Keeps the content hidden until a status-0 response reveals it.
        instituteContainer.setVisibility(View.INVISIBLE);

        // Configures the read-more labels, colours and sizes used on the about text; the built
        // helper is applied in bindInstituteData.
        com.lorriro.instituteProfile.Utils.ExpandableTextHelper.ReadMoreBuilder readMoreBuilder = new com.lorriro.instituteProfile.Utils.ExpandableTextHelper.ReadMoreBuilder(mContext);
        readMoreBuilder.setReadMoreText(mContext.getResources().getString(R.string.read_more)); // read more label
        readMoreBuilder.setReadLessText(mContext.getResources().getString(R.string.read_less_)); // read less  label
        readMoreBuilder.setReadMoreColor(mContext.getResources().getColor(R.color.deep_blue_new)); // read more color
        readMoreBuilder.setReadLessColor(mContext.getResources().getColor(R.color.deep_blue_new)); //read less color
        readMoreBuilder.setLabelUnderline(false);
        readMoreBuilder.setReadMoreTextSize(30.0f);
        readMoreBuilder.setReadLessTextSize(30.0f);
        readMoreHelper = readMoreBuilder.build();//instantiating ExpandableTextHelper


        // Underlines the second address text so it reads as a link; tapping it opens maps in
        // onViewClicked.
        txtInstAddress2.setPaintFlags(txtInstAddress2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        achievementAdapter = new InstituteAchievementAdapter(mContext, achievementList);//instantiating the Achievement adapter
        // The 0 passed here is LinearLayoutManager.HORIZONTAL, so achievements and infrastructure
        // scroll sideways while downloads and follow-us use VERTICAL.
        LinearLayoutManager achievementLayoutManager = new LinearLayoutManager(this, 0, false);
        rvAchievement.setLayoutManager(achievementLayoutManager);
        rvAchievement.setAdapter(achievementAdapter);

        //setting adapter with recycler view
        infraAdapter = new InstituteInfraAdapter(mContext, infraList);//Instantiating Infrastructure adapter
        LinearLayoutManager infraLayoutManager = new LinearLayoutManager(this, 0, false);
        rvInfrastructure.setLayoutManager(infraLayoutManager);
        rvInfrastructure.setAdapter(infraAdapter);

        downloadsAdapter = new InstituteDownloadsAdapter(mContext, downloadList);//Instantiating Download adapter
        LinearLayoutManager downloadLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDownloads.setLayoutManager(downloadLayoutManager);
        rvDownloads.setAdapter(downloadsAdapter);

        followUsAdapter = new InstituteFollowUsOnListadapter(mContext, mActivity, socialMediaList);//Instantiating followUsAdapter adapter
        LinearLayoutManager followUsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFollowUs.setLayoutManager(followUsLayoutManager);
        rvFollowUs.setAdapter(followUsAdapter);

        // A duration of 0 hides the remarks card. Any exception while reading it, such as a null
        // record throwing on getDuration, hides the card as well.
        DatabaseHelper databaseHelper1 = new DatabaseHelper();
        RealmRecord currentInstitute = databaseHelper1.getCurrentInstitute();
        try {
            if (currentInstitute.getDuration() == 0) {
                cardInstituteRemark.setVisibility(View.GONE); //hide the remarks card when it is disabled
            } else {
                cardInstituteRemark.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cardInstituteRemark.setVisibility(View.GONE);
        }


        //go to RemarkTimeLineActivity
        cardInstituteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the remark timeline with REMEMARKTYPE set to 1.
                Intent intent = new Intent(mActivity, RemarkTimeLineActivity.class);
                intent.putExtra("REMEMARKTYPE", 1);
                startActivity(intent);

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);
        initialization();
    }

    /**
     * Method to make the back button works in Activity
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and the item is still passed on to super.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 200 is the location request from requestLocationPermission, and 1001 is the
        // CALL_PHONE request from callInstitute.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    // Indexes follow the order of the requested array, coarse then fine.
                    boolean location1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean location2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    // With both granted, initialization runs again: it rebinds the views, rebuilds
                    // the adapters and starts a new fetch, whose response then connects the
                    // location client.
                    if (location1 && location2) {
                        initialization();
                    } else {
                        // On a denial, the dialog offering the settings page appears only on API
                        // 23 and above; below that, nothing more happens.
                        if (Build.VERSION.SDK_INT >= 23) {
                            showConfirmDialog(getResources().getString(R.string.use_this_feature),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                Intent intent = new Intent();
                                                // Opens this app's details page in system settings
                                                // by package URI; FLAG_ACTIVITY_NEW_TASK starts it
                                                // as a new task.
                                                intent.setAction(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package",
                                                        "com.myclasscampus.lorriro", null);
                                                intent.setData(uri);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                // The screen stays open in both dialog branches.
                                                dialog.dismiss();
                                            }
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel just closes the dialog.
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                }
                break;

            case 1001:
                // On a grant, callInstitute runs again and now takes its granted branch; a denial
                // or an empty result shows a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callInstitute();
                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disconnects the location client before the activity is destroyed, if one was created.
        if (mLocationClient != null) {
            mLocationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A single ButterKnife handler serves five views and dispatches on the tapped view's id.
     */
    @OnClick({R.id.btnVisitweb, R.id.imgCallBtn, R.id.imgCntctBtn, R.id.img_InstituteIcon,R.id.txtInstAddress2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnVisitweb: //open web url
                openWebsite();
                break;

            case R.id.img_InstituteIcon:

                // The logo URL is wrapped as a single DownloadFileModel, with its file name
                // guessed from the URL and the extension taken from that name by AppUtils.
                ArrayList<DownloadFileModel> attachment = new ArrayList<>();
                String logo = profileModel.getInfo().getInstitute_logo();
                String fileName = URLUtil.guessFileName(logo, null, null);
                String getExtension = AppUtils.getRawExtension(fileName);
                attachment.add(new DownloadFileModel(fileName, "", getExtension, logo));

                // The gallery activity receives the one-item list under "attachmentdata" and
                // starts at its first entry.
                Intent mintent = new Intent(mContext, MyGalleryOpenViewActivity.class);
                mintent.putExtra("attachmentdata", attachment);
                mintent.putExtra("position", 0);//single image, so position is 0
                startActivity(mintent);
                break;

            case R.id.imgCntctBtn: //open InstituteName with type 1
                Intent intent = new Intent(this, InstituteName.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.imgCallBtn: //call to dialog fragment to phone
                callInstitute();
                break;

            case R.id.txtInstAddress2:
                // Builds a geo URI from the model's latitude, longitude and address; for example,
                // lat "12.9", long "77.5" and address "Main Rd" give geo:00?q=12.9,77.5(Main Rd).
                String latitude = profileModel.getInfo().getLat();
                String longitude = profileModel.getInfo().getLongX();
                Uri gmmIntentUri = Uri.parse("geo:00?q=" + latitude +","+longitude  + "(" + profileModel.getInfo().getAddress() + ")");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setPackage limits the intent to the Google Maps app instead of offering a
                // chooser.
                intent2.setPackage("com.google.android.apps.maps");
                startActivity(intent2);
                break;

            default:
                break;
        }
    }


}
