/*
 * Shows the institute's transport contacts from the server in a searchable list and opens a bottom
 * sheet whose phone number can be tapped to call. onCreateView binds the views, setupContext
 * builds a DriverListAdapter over two shared lists (the full coordinators list and the
 * filteredCoordinators subset), and loadDrivers then refills both from the response's
 * coordinator_list. A row tap turns the filtered position into an index into coordinators and
 * stores it in selectedPosition, which showContactSheet and the permission callback read. The
 * count the adapter reports switches between the list and the not-available layout.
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

public class CoordinatorFragment extends BaseFragment {

    private static final String TAG = CoordinatorFragment.class.getName();

    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;

    @BindView(R.id.lytNotAvailable)
    RelativeLayout lytNotAvailable;

    /**
     * Full list from the server. The adapter is given this same instance, so it must be refilled
     * in place with clear and addAll, never reassigned.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> coordinators = new ArrayList<>();
    /**
     * Subset the rows display. The positions passed to onCallClick index this list, not
     * coordinators.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> filteredCoordinators = new ArrayList<>();

    private DriverListAdapter adapter;
    /**
     * Index into coordinators of the last tapped row, 0 until a tap. It must be set before
     * showContactSheet runs, because the sheet reads coordinators at this index.
     */
    int selectedPosition;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_coordinator, container, false);
        // rvDrivers and lytNotAvailable stay null until this bind, so setupContext must come after
        // it.
        ButterKnife.bind(this, view);

        // Creates adapter. It must run before the search listener is registered, because filter()
        // calls adapter.
        setupContext();

        ((CoordinatorAndDriverActivity) getActivity()).setCoordinatorListener(new CoordinatorAndDriverActivity.CoordinatorSearchListener() {
            @Override
            public void filter(String query) {
                // The query typed in the activity's search field is passed to the adapter's
                // filter, which decides the rows shown.
                adapter.getFilter().filter(query);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupContext() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvDrivers.setLayoutManager(linearLayoutManager);
        // Both lists go in by reference, so loadDrivers changes what the adapter shows directly
        // and then only needs notifyDataSetChanged to redraw.
        adapter = new DriverListAdapter(coordinators, filteredCoordinators, new DriverListAdapter.OnCallClickListener() {
            @Override
            public void onCallClick(int position) {
                // The sheet reads coordinators by this index, so the tapped row's place in it is
                // stored before showContactSheet runs; the position is the filtered list's.
                selectedPosition = coordinators.indexOf(filteredCoordinators.get(position));
                // Example: if a search leaves only the fourth entry visible, position 0 resolves
                // to index 3 above, and the sheet shows that entry's number.
                showContactSheet();
            }
        }, new DriverListAdapter.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // A count of 0, such as a search with no match, hides the list and shows the
                // placeholder. Any positive count restores the list.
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
        // The load starts only after the adapter is attached, so the callback's
        // notifyDataSetChanged has a list to redraw.
        loadDrivers();
    }

    private void loadDrivers() {
        // When offline, the method returns before any request or progress indicator, and the lists
        // keep their current contents.
        if (!CommonUtils.checkNetworkConnected(this.getActivity())) return;

        // Each callback below calls hideProgress, so the indicator is cleared on success and on
        // failure.
        showProgress();
        ApiClient.getApiInterface().getTransportationDriver(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<DriverModel>() {
                    @Override
                    public void onFailure(Call<DriverModel> call, Throwable t) {
                        // Network or conversion failures go to the shared error handler, and the
                        // list is left as it was.
                        AppUtils.handleError(t);
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<DriverModel> call, Response<DriverModel> response) {
                        hideProgress();
                        if (response == null) return;

                        // Retrofit leaves body null for non-success HTTP statuses, so those show
                        // the generic message.
                        if (response.body() == null) {
                            Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        DriverModel.DataBean dataBean = response.body().getData();

                        // This screen reads only coordinator_list from the response.
                        if (dataBean.getCoordinator_list() != null) {
                            if (dataBean.getCoordinator_list().size() > 0) {
                                // Rows are replaced, not appended, so a load on a recreated
                                // view does not add the same entries again.
                                coordinators.clear();
                                filteredCoordinators.clear();
                                coordinators.addAll(dataBean.getCoordinator_list());
                                filteredCoordinators.addAll(coordinators);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty list only shows the placeholder. The stored lists and
                                // rvDrivers are left as they were.
                                lytNotAvailable.setVisibility(View.VISIBLE);
                            }

                        } else {

                            // A missing coordinator list is reported with the server's own message.
                            Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();



                        }
                    }
                });
    }

    private void showContactSheet() {
        // A new dialog and layout are built on every tap, so nothing from an earlier sheet carries
        // over.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The parent is null because setContentView later places the layout inside the dialog.
        View bottomLayout = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);

        // txtStudentNo is the number field the sheet fills. It holds whichever number matches the
        // entry's role.
        TextView txtStudentNo = bottomLayout.findViewById(R.id.tv_student_no);
        TextView txtParentNo = bottomLayout.findViewById(R.id.tv_parent_no);
        ImageView imgCall = bottomLayout.findViewById(R.id.img_call);

        TextView emptyView = bottomLayout.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable = bottomLayout.findViewById(R.id.txtNotAvailable1);
        TextView txtParentNo2 = bottomLayout.findViewById(R.id.tv_parent_no2);


        if ((coordinators != null)){
            // The role picks the number. Exactly "Driver" (case-sensitive) uses driver_number, and
            // any other role uses coordinator_mobile.
            if (coordinators.get(selectedPosition).getRole().equals("Driver")) {
                // A null number and an empty one are both treated as having no number.
                if (coordinators.get(selectedPosition).getDriver_number() != null &&
                        !coordinators.get(selectedPosition).getDriver_number().equalsIgnoreCase("")) {

                    txtStudentNo.setText(coordinators.get(selectedPosition).getDriver_number());
                    txtStudentNo.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {

                    // With no number, the number, the call icon and emptyView are all hidden.
                    txtStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);

                }
            }else {
                if (coordinators.get(selectedPosition).getCoordinator_mobile() != null &&
                        !coordinators.get(selectedPosition).getCoordinator_mobile().equalsIgnoreCase("")) {

                    txtStudentNo.setText(coordinators.get(selectedPosition).getCoordinator_mobile());
                    txtStudentNo.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {

                    txtStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);

                }
            }
        }else {
            adapter.notifyDataSetChanged();
        }

        // The listener is attached even when the number is hidden; a view set to GONE receives no
        // taps.
        txtStudentNo.setOnClickListener(v -> {

            // The tap dials the number the sheet displays.
            makeCall(txtStudentNo.getText().toString());

        });
        bottomSheetDialog.setContentView(bottomLayout);
        bottomSheetDialog.show();
    }

    private void makeCall(String mobileNumber) {
        // ACTION_CALL dials directly and needs the call-phone permission to be granted; without it
        // the dialer opens instead.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ mobileNumber));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            // The dial action needs no permission; the user has to press call in the dialer.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ mobileNumber)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 29 is handled; results for other codes are ignored.
        if (requestCode == 29) {
            // An empty grantResults, as when the request is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The sheet opens again for selectedPosition, which still holds the row tapped
                // before the request.
                showContactSheet();
            } else {
                Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
