/*
 * Builds the guest dashboard. It inflates the layout, ties a bottom sheet to the app bar's scroll,
 * and fills the materials card from the current institute record and the department selected in
 * prefs. It also hosts two class-list pages in a ViewPager with custom tab views. onCreateView
 * runs setupContext and only then attaches the app bar listener, so the collapsed sheet state set
 * during setup is the starting point. Every click from the card, the button and the four option
 * labels goes through onClick. Depending on the view, it opens the material store, delegates to
 * the host DashboardActivity, opens a web page in a custom tab, or shares an invite text.
 */
package com.lorriro.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.materialstore.FragmentHelperActivity;
import com.lorriro.classroom.model.Material;
import com.myclasscampus.lorriro.R;

import app.model.OfflineUserInfo;
import app.model.RealmRecord;

import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class GuestDashboardFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = GuestDashboardFragment.class.getSimpleName();
    private View rootView;
    private RecyclerView recyclerView;
    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;
    private CustomTabsServiceConnection customTabServiceConnection;
    private CustomTabsIntent customTabsIntent;
    private BottomSheetBehavior bottomSheetBehavior;
    private AppBarLayout appBarLayout;
    private TextView backgroundAboutUs, backgroundContactUs, backgroundShareApp, materialTitle, materialCount, contactUsContent, aboutUsContent, shareAppContent;

    /**
     * Static so that updateClassCount, a static method called from the child pages, can reach the
     * tabs; each new instance's setupContext overwrites both fields, so they always point at the
     * most recently built dashboard.
     */
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    /**
     * Assigned only in onAttach when the host is a DashboardActivity; the About and Contact clicks
     * call through it, so they require that host.
     */
    private DashboardActivity dashboardActivity;
    private CardView bottomSheetCard, guestDashboardCard;
    private Button newMaterialsButton;
    private RealmList<OfflineUserInfo> departments;
    /**
     * materialsTitle is set by populateData and later becomes the material description in onClick;
     * it stays null when no current institute record is found.
     */
    private String departmentId, materialsTitle;
    private RealmRecord preferenceHelper;
    private TextView guestInquiryContent;
    private TextView backgroundGuestInquiry;

    public GuestDashboardFragment() {
        new ArrayList<>();
    }

    private void setupContext() {
        appBarLayout = rootView.findViewById(R.id.appBarStart);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));

        newMaterialsButton = rootView.findViewById(R.id.btnTotalNewMaterials);
        newMaterialsButton.setOnClickListener(this);

        bottomSheetCard = rootView.findViewById(R.id.bottomSheet);
        guestDashboardCard = rootView.findViewById(R.id.cardViewGuestDashboard);
        guestDashboardCard.setOnClickListener(this);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so R.id.bottomSheet must be declared as a bottom sheet
        // child of a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.bottomSheet));
        // setPeekHeight(0) and setState(STATE_COLLAPSED) are set before the app bar listener is attached in
        // onCreateView, so the sheet starts collapsed.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        contactUsContent = rootView.findViewById(R.id.txtContentContactUs);
        aboutUsContent = rootView.findViewById(R.id.txtContentAboutUs);
        shareAppContent = rootView.findViewById(R.id.txtContentShareApp);
        materialTitle = rootView.findViewById(R.id.txtMaterialTitle);
        materialCount = rootView.findViewById(R.id.txtMaterialCount);
        backgroundAboutUs = rootView.findViewById(R.id.txtBackgroundAboutUs);
        backgroundContactUs = rootView.findViewById(R.id.txtBackgroundContactUs);
        backgroundShareApp = rootView.findViewById(R.id.txtBackgroundShareApp);
        backgroundGuestInquiry = rootView.findViewById(R.id.txtBackgroundGuestInquiry);


        guestInquiryContent = rootView.findViewById(R.id.txtContentGuestInquiry);

        aboutUsContent.setText(getString(R.string.about_us));
        shareAppContent.setText(getString(R.string.share_app));
        contactUsContent.setText(getString(R.string.contact_us));

        backgroundAboutUs.setOnClickListener(this);
        backgroundContactUs.setOnClickListener(this);
        backgroundShareApp.setOnClickListener(this);
        backgroundGuestInquiry.setOnClickListener(this);


        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The adapter must be on the pager before setupWithViewPager, because the tab layout
        // creates one tab per adapter page; setupTabs below relies on those two tabs already
        // existing.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupTabs();

        initDefaults();

        populateData();
    }

    /**
     * Tints the circular drawable with the given color string and places it left of the label. The
     * string goes through Color.parseColor, so it must be a form such as "#RRGGBB"; any other
     * value throws IllegalArgumentException.
     */
    private void setCircleIcon(TextView textView, String optionSelected) {
        Drawable circle = getResources().getDrawable(R.drawable.circular_view);
        circle.setColorFilter(Color.parseColor(optionSelected), PorterDuff.Mode.MULTIPLY);
        textView.setCompoundDrawablesWithIntrinsicBounds(circle, null, null, null);
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the sheet expands only
                // then; any scroll of the bar, even a single pixel (offset -1), collapses it
                // again.
                if (verticalOffset == 0) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    public static GuestDashboardFragment newInstance() {

        return new GuestDashboardFragment();
    }

    /**
     * Opens the given URL in a custom tab with a shown title and the primary toolbar color. Any
     * earlier service connection is unbound first, so repeated taps keep at most one binding
     * alive.
     */
    private void openInCustomTab(String funcName) {
        try {
            unbindCustomTabService();
            customTabServiceConnection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                    customTabsClient = client;
                    customTabsSession = customTabsClient.newSession(new CustomTabsCallback());
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    customTabsClient = null;
                }
            };
            String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
            // Binding targets the Chrome package, and the connection callbacks arrive
            // asynchronously, filling customTabsClient and customTabsSession.
            CustomTabsClient.bindCustomTabsService(this.activity, CUSTOM_TAB_PACKAGE_NAME, customTabServiceConnection);

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
            builder.setShowTitle(true);
            builder.setToolbarColor(getResources().getColor(R.color.primary));

            customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this.activity, Uri.parse(funcName));
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The field is cleared after unbinding, so a later call does not unbind the same connection
     * again. An example is onDestroy running after a click has already rebound, and a second
     * unbindService on one connection would throw IllegalArgumentException.
     */
    private void unbindCustomTabService() {
        if (customTabServiceConnection != null) {
            this.activity.unbindService(customTabServiceConnection);
            customTabServiceConnection = null;
        }
    }

    @Override
    public void onDestroy() {
        unbindCustomTabService();
        super.onDestroy();
    }

    /**
     * Fills the materials card. The institute record supplies the card title and the tint for the
     * four option icons. The year and department ids saved in prefs pick a department record whose
     * fields give the material counts.
     */
    private void populateData() {

        DatabaseHelper databaseHelper = new DatabaseHelper();
        preferenceHelper = databaseHelper.getCurrentInstitute();
        if (preferenceHelper != null) {
            // An empty value falls back to the literal title "Materials", which is also kept in
            // materialsTitle for the click handler.
            if (preferenceHelper.getMimeType().isEmpty()) {
                materialsTitle = "Materials";
                materialTitle.setText("Materials");
            } else {
                materialsTitle = preferenceHelper.getMimeType();
                materialTitle.setText(materialsTitle);
            }
            // getOwnerName is used as the color string for all four option icons, so it must parse
            // as a color.
            setCircleIcon(backgroundAboutUs, preferenceHelper.getOwnerName());
            setCircleIcon(backgroundContactUs, preferenceHelper.getOwnerName());
            setCircleIcon(backgroundShareApp, preferenceHelper.getOwnerName());
            setCircleIcon(backgroundGuestInquiry, preferenceHelper.getOwnerName());
        }


        // Both ids are stored as ints in prefs and turned into strings; a missing key yields "0".
        String yearId = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        String deptId = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));
        departmentId = deptId;
        departments = new DatabaseHelper().getStudentsByClass(yearId);

        if (departments != null) {

            RealmQuery<OfflineUserInfo> query = departments.where();
            // deptId was built from an int a few lines above, so parseInt cannot fail here.
            query.equalTo("id", Integer.parseInt(deptId));
            OfflineUserInfo departmentInfo = query.findFirst();

            if (departmentInfo != null) {
                // getName carries the total count and getTitle the new count. For example, name
                // "12" and title "3" show "12 " followed by the materials string, and a visible
                // button reading "3 New".
                String totalMaterials = departmentInfo.getName();
                materialCount.setText(totalMaterials + " " + getString(R.string.materials));
                String totalNewMaterials = departmentInfo.getTitle();
                if (totalNewMaterials != null) {
                    // A null, empty or "0" new count hides the button with INVISIBLE rather than
                    // GONE, so its space in the layout is kept.
                    if (!totalNewMaterials.isEmpty() && !totalNewMaterials.equalsIgnoreCase("0")) {
                        newMaterialsButton.setText(totalNewMaterials + " New");
                        newMaterialsButton.setVisibility(View.VISIBLE);
                    } else {
                        newMaterialsButton.setVisibility(View.INVISIBLE);

                    }
                } else {
                    newMaterialsButton.setVisibility(View.INVISIBLE);

                }
            } else {
                // No department with the selected id hides the count; if departments itself is
                // null, none of the count views are touched.
                materialCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initDefaults() {
        ArrayList<OfflineUserInfo> departmentList = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmRecord currentInstitute = databaseHelper.getCurrentInstitute();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves dashboardActivity null.
        if (context instanceof DashboardActivity) {
            dashboardActivity = (DashboardActivity) context;
        }
    }

    /**
     * Replaces each of the two tabs created by setupWithViewPager with a custom view holding its
     * title. The loop bound of 2 matches the two pages added in setupViewPager; getTabAt returns
     * null for an index that does not exist.
     */
    private void setupTabs() {
        int[] tabTitles = new int[]{
                R.string.my_classes,
                R.string.other_classes,
        };
        for (int i = 0; i < 2; i++) {
            View customTab = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            if (i == 0) {
                ((TextView) customTab.findViewById(R.id.tvTabTitle)).setText(getString(tabTitles[0]));
            } else {
                ((TextView) customTab.findViewById(R.id.tvTabTitle)).setText(getString(tabTitles[1]));
            }
            tabLayout.getTabAt(i).setCustomView(customTab);
        }
    }

    /**
     * Setup Tabs
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the pages belong to this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new MyClassListFragment(), "My Class");
        adapter.addFragment(new ClassListingFragment(), "Other Class");
        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps pages and titles in two parallel lists that only addFragment fills, always together,
     * so index i in one matches index i in the other. The titles are what setupWithViewPager first
     * places on the tabs, before setupTabs swaps in custom views.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Shows the class count on the custom view of the given tab.
     */
    public static void updateClassCount(int tabId, int updateItem) {
        // Works only after some dashboard has run setupContext, since it reads the static
        // tabLayout and viewPager, and it affects that latest instance. The tab at tabId needs a
        // custom view from setupTabs containing tvClassCount. For tabId 0 and updateItem 5, the My
        // Class tab shows "5".
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            ((TextView) tabLayout.getTabAt(tabId).getCustomView()
                    .findViewById(R.id.tvClassCount)).setText("" + updateItem);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTotalNewMaterials:
            // The new-materials button and the card share this branch. They flag the guest
            // dashboard origin in prefs and open FragmentHelperActivity with a Material whose
            // title is "1", description is materialsTitle, and date, downloads and views are "0";
            // the other fields are empty.
            case R.id.cardViewGuestDashboard:

                PrefsHelper.putString("fromGuestUserDashBoard", "1");

                Material materialStore = new Material();
                materialStore.setTitle("1");
                materialStore.setLink("");
                materialStore.setCategory("");
                materialStore.setFooter("");
                materialStore.setDescription(materialsTitle);
                materialStore.setThumbnail("");
                materialStore.setTag("");
                materialStore.setNote("");
                materialStore.setDate("0");
                materialStore.setSize("");
                materialStore.setFormat("");
                materialStore.setDownloads("0");
                materialStore.setViews("0");

                Intent intent = new Intent(context, FragmentHelperActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("MaterialStoreList", materialStore);
                startActivity(intent);
                break;

            case R.id.txtBackgroundAboutUs: {

                // About and Contact are routed to the host activity, identified by the grid icon
                // resource they pass.
                dashboardActivity.dashboardOptionSelection(R.mipmap.ic_grid_about);

                break;
            }
            case R.id.txtBackgroundContactUs: {
                dashboardActivity.dashboardOptionSelection(R.mipmap.ic_grid_contactus);

                break;
            }
            case R.id.txtBackgroundGuestInquiry: {
                // The inquiry-form address returned by ApiUrls.serverUrl is shown in a custom tab
                // inside the app.
                String demoBookingLink = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://institute.example/inquiry-form.php");
                openInCustomTab(demoBookingLink);
                break;
            }
            case R.id.txtBackgroundShareApp: {
//                Share text on social media
                String btnLink = "";

                DatabaseHelper databaseHelper = new DatabaseHelper();
                btnLink = "";
                RealmRecord realmRecord = databaseHelper.getCurrentInstitute();
                // The institute code becomes the link line of the text and the institute name
                // closes it; with no current institute, both become empty strings.
                if (realmRecord != null) {
                    btnLink = realmRecord.getCode();
                }

                // The saved institute name, several string resources and the code are joined with
                // blank lines between the link and the feature lines.
                String shareBody = getString(R.string.i_am_using) + " " + PrefsHelper.getString("institute_name", "") +
                        " " + getString(R.string.share_mobile_app) + getString(R.string.share_download) +
                        " " + getString(R.string.app_name) + " " + "\n\n" + btnLink + "\n\n" +
                        getString(R.string.in_contains_attendance) + "\n" +
                        getString(R.string.join_now_connect) + "\n \n" +
                        getString(R.string.use_institute_code) + " " + (realmRecord != null ? realmRecord.getName() : "");

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/*");

                // Sent through a chooser titled with the share_with string, with request code 0.
                startActivityForResult(Intent.createChooser(sharingIntent,
                        getString(R.string.share_with)), 0);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guest_user_dashboard, container, false);
        // setupContext must run before setupAppBarListener, because the listener uses appBarLayout
        // and bottomSheetBehavior, which are assigned there.
        setupContext();
        setupAppBarListener();
        return rootView;
    }
}
