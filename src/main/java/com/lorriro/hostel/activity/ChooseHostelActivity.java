/*
 * Lets the user pick one hostel from a server-loaded list and returns the choice to the caller as
 * an activity result. onCreate reads any preselected id and name from the "data" bundle.
 * setupViews then wires the clicks, builds the adapter over the shared hostels list, and starts
 * the asynchronous Retrofit load. The adapter's click listener and the load callback both change
 * the checked flags and the selectedHostelId/Name fields. onClick and onBackPressed read those
 * fields to build the result intent.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.hostel.keys.BundleKey;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.HostelAdapter;
import com.lorriro.hostel.model.HostelDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseHostelActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = ChooseHostelActivity.class.getSimpleName();
    private HostelAdapter hostelAdapter;
    private ArrayList<HostelDataFile.HostelData> hostels = new ArrayList<>();
    /**
     * An empty string means "nothing selected"; every result path checks for it.
     */
    private String selectedHostelId = "";
    private String selectedHostelName = "";
    /**
     * Set to getIs_staff of the preselected hostel when the list loads.
     */
    int staffFlag;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;

    @BindView(R.id.rvHostel)
    RecyclerView rvHostel;

    @BindView(R.id.rlEmptyView)
    RelativeLayout rlEmptyView;

    @BindView(R.id.txtForHostelTips)
    TextView txtForHostelTips;

    /**
     * A requestCode of -1 starts the screen without expecting a result. Any other value uses
     * startActivityForResult, so the caller receives what onClick or onBackPressed sets. The
     * bundle is nested under the "data" extra.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        if (requestCode != -1) {
            Intent intent = new Intent(activity, ChooseHostelActivity.class);
            intent.putExtra("data", bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, ChooseHostelActivity.class);
            intent.putExtra("data", bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_select);

        // Must run before setupViews, because the bound view fields are null until then.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle bundle = getIntent().getBundleExtra("data");
            // Only the id key's presence is checked. The name is read anyway and is null when its
            // key is missing.
            if (bundle != null && bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
                selectedHostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
                selectedHostelName = bundle.getString(BundleKey.KEY_HOSTEL_NAME.name());
            } //end if
            else {
                selectedHostelId = "";
                selectedHostelName = "";
            }
        }//end if
        else {
            selectedHostelId = "";
            selectedHostelName = "";
        }

        setupViews();
    }

    private void setupViews() {
        bindClicks();

        hostelAdapter = new HostelAdapter(mActivity, hostels);
        // Ids are compared ignoring case. Only the tapped hostel is checked, giving single
        // selection. If the tapped id is not in the list, every row is unchecked but the selection
        // fields keep their previous values.
        hostelAdapter.setListener(data -> {
            for (int i = 0; i < hostels.size(); i++) {
                if (hostels.get(i).getId().equalsIgnoreCase(data.getId())) {
                    selectedHostelId = hostels.get(i).getId();
                    selectedHostelName = hostels.get(i).getName();
                    hostels.get(i).setChecked(true);
                } else {
                    hostels.get(i).setChecked(false);
                }
            }
            hostelAdapter.notifyDataSetChanged();
        });
        rvHostel.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHostel.setAdapter(hostelAdapter);
        // The load starts after the adapter is attached, so notifyDataSetChanged in the callback
        // refreshes the visible list.
        loadHostels();
    }

    private void loadHostels() {
        // When offline, no request is made and the list simply stays empty.
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;

        showProgressDialog();

        String tag = "@@@Parameter : " + AppUtils.SessionPrefs.getInstituteUserId();
        ApiClient.getApiInterface().getHostelList(AppUtils.SessionPrefs.getInstituteUserId()).enqueue(new Callback<HostelDataFile>() {
            @Override
            public void onResponse(Call<HostelDataFile> call, Response<HostelDataFile> response) {
                hideProgressDialog();

                // Retrofit returns a null body for unsuccessful responses. In that case the
                // progress dialog is hidden and nothing else changes.
                if (response.body() == null)
                    return;
                HostelDataFile dataFile = response.body();
                // Only status 1 counts as success; any other status shows the server message as a
                // toast.
                if (dataFile.getStatus() == 1) {
                    String tag = ChooseHostelActivity.this.tag;
                    String responseLog = "@@@Response : " + dataFile;
                    if (!dataFile.getData().isEmpty()) {
                        // The list is cleared and refilled in place, keeping the same object that
                        // was passed to the HostelAdapter constructor.
                        hostels.clear();
                        hostels.addAll(dataFile.getData());
                        // Restores the preselection: the first case-insensitive id match is
                        // checked and its staff flag kept. If the id is not found, nothing is
                        // checked, but selectedHostelId remains and Apply still returns it.
                        if (!selectedHostelId.equalsIgnoreCase("")) {
                            for (int i = 0; i < hostels.size(); i++) {
                                if (hostels.get(i).getId().equalsIgnoreCase(selectedHostelId)) {
                                    hostels.get(i).setChecked(true);
                                    staffFlag = hostels.get(i).getIs_staff();
                                    break;
                                }
                            }
                        }
                    } else {
                        // The empty view appears only when the server succeeds with no data, and
                        // the tips text is hidden then.
                        rlEmptyView.setVisibility(View.VISIBLE);
                        txtForHostelTips.setVisibility(View.GONE);
                    }
                    hostelAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(dataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelDataFile> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

        });
    }


    private void bindClicks() {
        ivClose.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // With a selection, Back returns it as RESULT_OK, just like Close, instead of cancelling.
        // super.onBackPressed is not called; finish ends the screen.
        if (!selectedHostelId.equalsIgnoreCase("")) {
            Intent intent = new Intent();
            intent.putExtra(BundleKey.KEY_HOSTEL_ID.name(), selectedHostelId);
            intent.putExtra(BundleKey.KEY_HOSTEL_NAME.name(), selectedHostelName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Close and Apply share one case. Apply requires a selection and adds the "hostel" and
        // "hostelStaff" extras, while Close behaves like Back.
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.txtBottomSheetApply:
                if (view.getId() == R.id.txtBottomSheetApply) {
                    if (!selectedHostelId.equalsIgnoreCase("")) {
                        Intent intent = new Intent();
                        intent.putExtra(BundleKey.KEY_HOSTEL_ID.name(), selectedHostelId);
                        intent.putExtra(BundleKey.KEY_HOSTEL_NAME.name(), selectedHostelName);
                        intent.putExtra("hostel", selectedHostelId);
                        // hostelStaff is added only if the selected id exists in the loaded list.
                        // For example, a preselected id missing from the server data yields no
                        // hostelStaff extra.
                        for (int i = 0; i < hostels.size(); i++) {
                            if (hostels.get(i).getId().equalsIgnoreCase(selectedHostelId)) {
                                intent.putExtra("hostelStaff", hostels.get(i).getIs_staff());
                                break;
                            }
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Apply without a selection keeps the screen open and asks the user to
                        // choose.
                        Toast.makeText(mActivity, "Please Select Hostel", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (!selectedHostelId.equalsIgnoreCase("")) {
                        Intent intent = new Intent();
                        intent.putExtra(BundleKey.KEY_HOSTEL_ID.name(), selectedHostelId);
                        intent.putExtra(BundleKey.KEY_HOSTEL_NAME.name(), selectedHostelName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
                break;
        }
    }
}
