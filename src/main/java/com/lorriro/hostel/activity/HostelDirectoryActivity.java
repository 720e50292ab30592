/*
 * Shows a hostel's residents and lets staff find one by typed name or by a scanned QR code, then
 * opens that resident's profile. onCreate reads the hostel id, loads the full list, and wires the
 * search box so each emitted query goes to search, which replaces the adapter's rows with the
 * matches. The QR path runs openScanner, then the camera permission check, then handleResult,
 * which looks the code up and passes the resident to onStudentOpened, the same method row taps
 * reach. hostelId, the adapter and the progress bar are shared by all three requests, and
 * closeScanner also runs on pause so the camera stops.
 */
package com.lorriro.hostel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hostel.adapter.HostelStudentAdapter;
import com.lorriro.hostel.adapter.listener.StudentActionListener;
import com.lorriro.hostel.model.HostelQrUserDirectorySearch;
import com.lorriro.hostel.model.HostelStudentData;
import com.lorriro.hostel.model.HostelUserDataFile;
import com.lorriro.hostel.model.HostelUserDirectorySearch;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;

import app.core.hostel.keys.BundleKey;
import app.databinding.HostelSearchBinding;
import com.google.zxing.Result;

import io.reactivex.Observable;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hostel resident directory: lists the hostel's residents (institute_hostel/hostel_user_list), searches
 * them by name (user_directory_search) or by the QR code on their card, scanned in the bottom sheet
 * (search_user_by_uniqueCode), and opens a resident's profile.
 */
public class HostelDirectoryActivity extends BaseActivity implements StudentActionListener, ZXingScannerView.ResultHandler {

    HostelSearchBinding binding;
    private HostelStudentAdapter adapter;
    /**
     * Stays empty when the launching bundle lacks the hostel id key; every request and child
     * screen then gets that empty id.
     */
    private String hostelId = "";
    /**
     * The latest name search, kept so the next search can cancel it before sending its own.
     */
    private Call<HostelUserDirectorySearch> searchCall;
    /**
     * Created on the first camera open and added to frameContainer once; later opens reuse it.
     */
    private ZXingScannerView scannerView;

    /**
     * The bundle travels under "data_bundle", the key onCreate reads back.
     */
    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HostelDirectoryActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_directory);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel_user_directory));
        }
        Bundle bundle = getIntent().getBundleExtra("data_bundle");
        if (bundle != null && bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name())) {
            hostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
        }
        adapter = new HostelStudentAdapter(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvSearchResult.setAdapter(adapter);
        // Each tap builds a fresh bundle holding only the hostel id.
        binding.cardViewUserSummery.setOnClickListener(v -> HostelUserSummaryActivity.launch(mActivity, hostelBundle(), -1));
        binding.cardViewStaffSummery.setOnClickListener(v -> HostelStaffSummaryActivity.launch(mActivity, hostelBundle()));
        binding.qrCard.setOnClickListener(v -> openScanner());
        binding.imgQRCode.setOnClickListener(v -> openScanner());
        binding.viewBlur.setOnClickListener(v -> closeScanner());
        loadResidents();
        // Every string the listener pushes into the emitter reaches search, so after the first
        // full load the list follows the query text.
        Observable.<String>create(emitter ->
                binding.searchView.setOnQueryTextListener(new HostelDirectorySearchListener(this, emitter))
        ).subscribe(this::search);
    }

    /**
     * Only a status-1 reply replaces the rows. Any other reply leaves the adapter as it was, and
     * the empty view then reflects what the adapter already holds, so a failed status on the first
     * load shows the empty view.
     */
    private void loadResidents() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiInterface().getHostelUserList(hostelId).enqueue(new Callback<HostelUserDataFile>() {
            @Override
            public void onResponse(Call<HostelUserDataFile> call, Response<HostelUserDataFile> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().getStatus() == 1) {
                    adapter.updateStudents(response.body().getData());
                }
                binding.rlEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<HostelUserDataFile> call, Throwable t) {
                // On a network failure the empty view is left as it was.
                binding.progressBar.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }

    /** The camera opens in the bottom sheet once the camera may be used. */
    private void openScanner() {
        // Without camera permission the scanner is not shown. The request (code 1) returns through
        // onRequestPermissionsResult, which calls this method again once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        if (scannerView == null) {
            scannerView = new ZXingScannerView(this);
            binding.frameContainer.addView(scannerView);
        }
        binding.viewBlur.setVisibility(View.VISIBLE);
        binding.cardViewBottomSheet.setVisibility(View.VISIBLE);
        // The handler is set on every open, before startCamera, so each scan session reports to
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    /**
     * Works even if the scanner was never opened; in that case only the overlay and bottom sheet
     * are hidden.
     */
    private void closeScanner() {
        if (scannerView != null) {
            scannerView.stopCamera();
        }
        binding.viewBlur.setVisibility(View.GONE);
        binding.cardViewBottomSheet.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted; a denial or an empty array
        // leaves the scanner closed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        }
    }

    /** A resident's card code scanned: the resident it names opens. */
    @Override
    public void handleResult(Result result) {
        // The camera stops before the lookup, so no second code is read while the request is
        // pending.
        closeScanner();
        binding.progressBar.setVisibility(View.VISIBLE);
        // result.getText() is the decoded QR content, sent with hostelId as the unique code.
        ApiClient.getApiInterface().getHostelSearchUserByUniqueCode(hostelId, result.getText()).enqueue(new Callback<HostelQrUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelQrUserDirectorySearch> call, Response<HostelQrUserDirectorySearch> response) {
                binding.progressBar.setVisibility(View.GONE);
                HostelQrUserDirectorySearch body = response.body();
                // Status 1 opens the profile, and any other status shows the server's message. A
                // null body, for example on an HTTP error, only hides the progress bar.
                if (body != null && body.getStatus() == 1) {
                    onStudentOpened(body.getData());
                } else if (body != null) {
                    AppUtils.showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelQrUserDirectorySearch> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the camera and hides the sheet; after returning, the scanner
        // opens only on a new tap.
        closeScanner();
    }

    private Bundle hostelBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
        return bundle;
    }

    /**
     * Cancelling the previous call keeps only the newest keyword's reply. Typing "ra" then "ram"
     * cancels the "ra" request, whose onFailure sees isCanceled and stays quiet, so only the "ram"
     * matches fill the list.
     */
    private void search(String keyword) {
        if (searchCall != null) {
            searchCall.cancel();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("search", keyword);
        binding.progressBar.setVisibility(View.VISIBLE);
        searchCall = ApiClient.getApiInterface().callUserDirectorySearch(params);
        searchCall.enqueue(new Callback<HostelUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelUserDirectorySearch> call, Response<HostelUserDirectorySearch> response) {
                binding.progressBar.setVisibility(View.GONE);
                HostelUserDirectorySearch body = response.body();
                // A null body leaves the current rows as they are.
                if (body == null) {
                    return;
                }
                if (body.getStatus() == 1) {
                    adapter.updateStudents(body.getData());
                } else {
                    // A non-1 status clears the list so matches from an earlier keyword do not
                    // linger; the empty view then appears.
                    adapter.updateStudents(new java.util.ArrayList<>());
                }
                binding.rlEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<HostelUserDirectorySearch> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // A cancelled call also ends here, and only failures that were not cancellations
                // reach the error handler.
                if (!call.isCanceled()) {
                    AppUtils.handleError(t);
                }
            }
        });
    }

    /**
     * The resident goes to the profile as JSON under "data", beside the hostel id; QR lookups and
     * row callbacks both end here.
     */
    @Override
    public void onStudentOpened(HostelStudentData student) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
        bundle.putString("data", new Gson().toJson(student));
        HostelUserProfileActivity.start(mActivity, bundle, -1);
    }

    /**
     * A checked row opens the profile just as a tapped row does.
     */
    @Override
    public void onStudentChecked(HostelStudentData student) {
        onStudentOpened(student);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
