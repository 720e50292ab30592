/*
 * Shows the coordinators of one route, read from a Parcelable in the launching intent, as a list;
 * a row's call control opens a bottom sheet with that coordinator's mobile number, and tapping the
 * number starts a call. onCreate binds the views before loadCoordinators runs, since that method
 * uses the bound fields. routeData is shared by the adapter and the sheet, and the position passed
 * back by the adapter indexes its coordinator list.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.model.RouteListModel;
import com.lorriro.transportation.adapter.CoordinatorAdapter;
import com.myclasscampus.lorriro.R;

public class TransportationCoordinatorActivity extends AppCompatActivity {

    private CoordinatorAdapter adapter;
    /**
     * Route data that both the adapter and the contact sheet index by adapter position.
     */
    private RouteListModel.DataBean routeData;
    @BindView(R.id.rvCoordinator)
    RecyclerView rvCoordinator;
    @BindView(R.id.rvNotAvailable1)
    RelativeLayout rvNotAvailable1;


    /**
     * Builds a new bottom sheet on each call, fills it for the coordinator at the given adapter
     * position and shows it; position must be a valid index into the coordinator list.
     */
    private void showContactSheet(final int position) {
        final BottomSheetDialog
                bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);
        TextView tvStudentNo = (TextView) bottomSheetView.findViewById(R.id.tv_student_no);
        TextView tvParentNo = (TextView) bottomSheetView.findViewById(R.id.tv_parent_no);
        ImageView imgCall = (ImageView) bottomSheetView.findViewById(R.id.img_call);
        TextView tvEmptyView = (TextView) bottomSheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = (TextView) bottomSheetView.findViewById(R.id.txtNotAvailable1);
        TextView tvParentNo2 = (TextView) bottomSheetView.findViewById(R.id.tv_parent_no2);
        if (routeData != null) {
            // A null or empty mobile number hides both the number and the call icon, so the sheet
            // opens without a dialable entry; otherwise the number is shown with its icon.
            if ( routeData.getCoordinator_list().get(position).getCoordinator_mobile()!=null&&
                    !routeData.getCoordinator_list().get(position)
                            .getCoordinator_mobile().equalsIgnoreCase("") ) {

                tvStudentNo.setText(routeData.getCoordinator_list().get(position)
                        .getCoordinator_mobile());

                tvStudentNo.setVisibility(View.VISIBLE);
                tvEmptyView.setVisibility(View.GONE);
                imgCall.setVisibility(View.VISIBLE);

            } else {
                tvStudentNo.setVisibility(View.GONE);
                imgCall.setVisibility(View.GONE);
                tvEmptyView.setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // Tapping the number places a call to the coordinator
        tvStudentNo.setOnClickListener(v -> {
            // The number is read again from routeData when tapped, not taken from the text view.
            callNumber(routeData.getCoordinator_list().get(position).getCoordinator_mobile());
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.coordinator_list));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen directly instead of going through back handling.
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transportation_coordinator);
        ButterKnife.bind(this);
        setupActionBar();
        loadCoordinators();
    }

    private void loadCoordinators() {
        // The route arrives as a Parcelable under the key routeListModel; without that extra,
        // routeData keeps its previous value.
        if (getIntent().hasExtra("routeListModel")) {
            routeData = getIntent().getParcelableExtra("routeListModel");
        }

        // An empty coordinator list shows the not-available layout and hides the list, and no
        // adapter is created in that case.
        if (routeData.getCoordinator_list().size() > 0) {
            rvNotAvailable1.setVisibility(View.GONE);
            rvCoordinator.setVisibility(View.VISIBLE);

            LinearLayoutManager admitLayout = new LinearLayoutManager(this);
            rvCoordinator.setLayoutManager(admitLayout);
            // The adapter reports a row's position through this callback, and the sheet opens for
            // that same position.
            adapter = new CoordinatorAdapter(routeData, new CoordinatorAdapter.OnCallClickListener() {
                @Override
                public void onCallClick(int position) {
                    showContactSheet(position);
                }
            });
            rvCoordinator.setAdapter(adapter);
        }
        else {
            rvNotAvailable1.setVisibility(View.VISIBLE);
            rvCoordinator.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION_CALL dials directly rather than opening the dialer, so the app needs the call-phone
     * permission granted at runtime or startActivity throws; the dialer is opened in that case.
     */
    private void callNumber(String teachersNumber) {
        // The number is appended to tel: as it is, without trimming or formatting, so whatever the
        // data holds is what gets dialled.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + teachersNumber));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teachersNumber)));
        }
    }
}
