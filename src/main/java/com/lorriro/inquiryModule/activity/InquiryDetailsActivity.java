/*
 * Shows the details of one inquiry by hosting a single InquiryDetailsFragment inside the dashboard
 * layout, and hands it the inquiry id and the create flag taken from the launching intent.
 * onCreate binds the views, gets BottomSheetBehavior for the two sheet cards, hides the included
 * container, and adds the fragment only when the activity starts fresh. Permission results are
 * passed on to the fragment this activity created. A click on the add-note button opens
 * AddNoteInInquiryActivity.
 */
package com.lorriro.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.activity.BaseActivity;
import com.lorriro.inquiryModule.fragment.InquiryDetailsFragment;
import com.myclasscampus.lorriro.R;

public class InquiryDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Activity activity;
    private Context context;
    /**
     * Set only when onCreate creates the fragment; after the activity is recreated it stays null,
     * so permission results are then not forwarded.
     */
    InquiryDetailsFragment userDetailsFragment = null;
    @BindView(R.id.bottomSheetFilter)
    CardView bottomSheet;
    @BindView(R.id.bottomSheetCalender)
    CardView bottomSheetCalender;
    /**
     * Behaviors for the filter sheet and the calendar sheet, taken in onCreate after the views are
     * bound.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior bottomSheetCalenderBehavior;
    @BindView(R.id.coordinateLayoutFilter)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.coordinateLayoutCalender)
    CoordinatorLayout coordinateLayoutCalender;

    /**
     * Puts the fragment into R.id.fragment_container under the tag fragment_user_details. An extra
     * call taking null is made only when addToBackStack is true, and onCreate passes false.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "fragment_user_details");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Must run after setContentView, because it looks up includeContainer in the content view and
     * hides that included view on this screen.
     */
    private void initialization() {
        activity = this;
        context = this;
        View includeView = findViewById(R.id.includeContainer);
        includeView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the fabAddNote id is handled, so clicks from any other view do nothing; the new
        // screen gets no extras.
        int id = v.getId();
        if (id == R.id.fabAddNote) {
            startActivity(new Intent(activity, AddNoteInInquiryActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the dashboard layout, so the sheet and coordinator ids bound below come from
        // activity_inquiry_dashboard.
        setContentView(R.layout.activity_inquiry_dashboard);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.inquiryDetails);
        }
        // Must follow ButterKnife.bind, since bottomSheet and bottomSheetCalender stay null until
        // binding. Both sheets then receive STATE_HIDDEN and 0.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetCalenderBehavior = BottomSheetBehavior.from(bottomSheetCalender);
        bottomSheetCalenderBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetCalenderBehavior.setPeekHeight(0);

        initialization();
        // A null bundle means a fresh start. On recreation the fragment manager restores the
        // earlier fragment, so a new one is created and shown only here.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Missing extras fall back to an id of 0 and to canCreate being false.
            bundle.putInt("data", getIntent().getIntExtra("data", 0));
            bundle.putBoolean("canCreate", getIntent().getBooleanExtra("canCreate", false));
            userDetailsFragment = new InquiryDetailsFragment();
            userDetailsFragment.setArguments(bundle);
            showFragment(userDetailsFragment, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but control still reaches super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (userDetailsFragment != null) {
            userDetailsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
