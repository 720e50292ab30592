/*
 * Lists the institute's transport drivers from the server, filters them by the hosting activity's
 * search text, and shows a tappable phone number for a chosen row in a bottom sheet. onCreateView
 * binds the views and calls setupContext, which hands one DriverListAdapter the full drivers list
 * and the filteredDrivers subset, then starts loadDrivers to refill both from the response's
 * driver_list. onCallClick converts the tapped filtered position into an index into drivers and
 * saves it in selectedPosition before showContactSheet reads it. The count the adapter reports
 * switches between the list and the not-available layout.
 */
package com.lorriro.transportation.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.model.DriverModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.activity.CoordinatorAndDriverActivity;
import com.lorriro.transportation.adapter.DriverListAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationDriverFragment extends BaseFragment {

    private static final String TAG = TransportationDriverFragment.class.getName();
    /**
     * Index into drivers of the last tapped row, 0 by default. Both showContactSheet and the
     * permission callback read drivers at this index.
     */
    int selectedPosition;
    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;

    @BindView(R.id.lytNotAvailable)
    RelativeLayout lytNotAvailable;

    /**
     * Complete list from the server. The adapter holds this same instance, so updates must use
     * clear and addAll on it rather than assigning a new list.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> drivers = new ArrayList<>();
    /**
     * Subset currently displayed. Adapter positions refer to this list.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> filteredDrivers = new ArrayList<>();

    private DriverListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_transportation_driver, container, false);
        // The bound views are null until this call, so setupContext must follow it.
        ButterKnife.bind(this, view);

        // adapter must exist before the search listener below can be called, since filter() uses
        // it.
        setupContext();

        ((CoordinatorAndDriverActivity) getActivity()).setDriverListener(new CoordinatorAndDriverActivity.DriverSearchListener() {
            @Override
            public void filter(String query) {
                // Search text from the activity's driver tab goes to the adapter's filter.
                adapter.getFilter().filter(query);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupContext() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvDrivers.setLayoutManager(linearLayoutManager);
        // The lists are shared by reference, so loadDrivers updates them in place and the adapter
        // sees the change after notifyDataSetChanged.
        adapter = new DriverListAdapter(drivers, filteredDrivers, new DriverListAdapter.OnCallClickListener() {
            @Override
            public void onCallClick(int position) {
                // The sheet reads drivers by this index, so the tapped row's place in it is stored
                // before showContactSheet runs; the position is the filtered list's.
                selectedPosition = drivers.indexOf(filteredDrivers.get(position));
                // Example: if filtering leaves the second and fifth drivers, a tap on position 1
                // stores index 4 above.
                showContactSheet();
            }
        }, new DriverListAdapter.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // Zero matching rows, such as a search with no hits, shows the placeholder. Any
                // positive count shows the list.
                if (count == 0) {
                    lytNotAvailable.setVisibility(View.VISIBLE);
                    rvDrivers.setVisibility(View.GONE);
                } else {
                    lytNotAvailable.setVisibility(View.GONE);
                    rvDrivers.setVisibility(View.VISIBLE);
                }
            }
        }, new DriverListAdapter.DriverItemMarker() {
        });
        rvDrivers.setAdapter(adapter);
        // The fetch starts after setAdapter, so the response can notify an attached adapter.
        loadDrivers();
    }

    private void loadDrivers() {
        // Without a connection, nothing is requested and no progress indicator is shown.
        if (!CommonUtils.checkNetworkConnected(this.getActivity())) return;

        // Each callback below calls hideProgress, so the indicator is removed on failure as well
        // as on success.
        showProgress();
        ApiClient.getApiInterface().getTransportationDriver(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<DriverModel>() {
                    @Override
                    public void onFailure(Call<DriverModel> call, Throwable t) {
                        // Transport or parsing errors go to the shared handler, and the current
                        // rows stay.
                        AppUtils.handleError(t);
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<DriverModel> call, Response<DriverModel> response) {
                        hideProgress();
                        if (response == null) return;

                        // Retrofit gives a null body for unsuccessful HTTP statuses; that case
                        // falls to the generic message at the end.
                        if (response.body() != null) {
                            DriverModel.DataBean dataBean = response.body().getData();

                            // This screen reads only driver_list from the response.
                            if (dataBean.getDriver_list() != null) {
                                if (dataBean.getDriver_list().size() > 0) {
                                    // Rows are replaced, not appended, so a repeated load on a
                                    // recreated view does not duplicate entries.
                                    drivers.clear();
                                    filteredDrivers.clear();
                                    drivers.addAll(dataBean.getDriver_list());
                                    filteredDrivers.addAll(drivers);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty list only shows the placeholder, without clearing
                                    // the stored lists or hiding rvDrivers.
                                    lytNotAvailable.setVisibility(View.VISIBLE);
                                }

                            } else {

                                // When the response has no driver list, the server's own message
                                // is shown.
                                Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();



                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void showContactSheet() {
        // A new dialog and layout are made for every tap.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The parent is null because the dialog hosts the layout through setContentView.
        View bottomLayout = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);

        // txtStudentNo shows the single number chosen below by role.
        TextView txtStudentNo = bottomLayout.findViewById(R.id.tv_student_no);
        TextView txtParentNo = bottomLayout.findViewById(R.id.tv_parent_no);
        ImageView imgCall = bottomLayout.findViewById(R.id.img_call);

        TextView emptyView = bottomLayout.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable = bottomLayout.findViewById(R.id.txtNotAvailable1);
        TextView txtParentNo2 = bottomLayout.findViewById(R.id.tv_parent_no2);


        if ((drivers != null)){
            // An exact, case-sensitive "Driver" role uses driver_number. Every other role uses
            // coordinator_mobile.
            if (drivers.get(selectedPosition).getRole().equals("Driver")) {
                // A null number and an empty one both mean no number is shown.
                if (drivers.get(selectedPosition).getDriver_number() != null &&
                        !drivers.get(selectedPosition).getDriver_number().equalsIgnoreCase("")) {

                    txtStudentNo.setText(drivers.get(selectedPosition).getDriver_number());
                    txtStudentNo.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {

                    // With no number, the field, the call icon and emptyView are all hidden.
                    txtStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);

                }
            }else {
                if (drivers.get(selectedPosition).getCoordinator_mobile() != null &&
                        !drivers.get(selectedPosition).getCoordinator_mobile().equalsIgnoreCase("")) {

                    txtStudentNo.setText(drivers.get(selectedPosition).getCoordinator_mobile());
                    txtStudentNo.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {

                    txtStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);

                }
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        // The tap dials whatever text the field shows. A hidden field cannot be tapped.
        txtStudentNo.setOnClickListener(v -> {

            // The tap dials the number the sheet displays.
            makeCall(txtStudentNo.getText().toString());

        });
        bottomSheetDialog.setContentView(bottomLayout);
        bottomSheetDialog.show();
    }
    private void makeCall(String mobileNumber) {
        // ACTION_CALL dials without user confirmation and needs the call-phone permission; without
        // it the dialer opens instead.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            // The dial action needs no permission; the user confirms the call in the dialer.
            startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumber)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 29 is acted on.
        if (requestCode == 29) {
            // A cancelled request arrives with an empty grantResults and is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reopens the sheet for the driver still stored in selectedPosition.
                showContactSheet();
            } else {
                Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
