/*
 * Builds the hostel menu in three steps that must run in order: onCreate hands an empty list to
 * the adapter and at once opens the hostel picker, onActivityResult stores the picked id and name
 * and requests the staff's rights, and loadModules turns each right equal to 1 into a tile. The
 * activity and its adapter share moduleList, which is only cleared and refilled, with one change
 * notice at the end. A tap on a tile comes back through onModuleSelected, which passes the hostel
 * id and name in a Bundle to the screen for that tile's flag.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.hostel.adapter.HostelModuleAdapter;
import com.lorriro.hostel.adapter.listener.ModuleSelectListener;
import com.lorriro.hostel.model.HostelDashboardFlagModel;
import com.lorriro.hostel.model.HostelModuleDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.hostel.keys.BundleKey;
import app.databinding.FragmentHostelMenuBinding;
import app.hostel.attendance.model.ModuleFlag;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hostel menu (dashboard tile "hostel"). The staff first picks a hostel (ChooseHostelActivity);
 * the menu then lists the jobs the staff's rights allow (institute_hostel/hostel_staff_right) and
 * opens the chosen one for that hostel.
 */
public class HostelModuleMainActivity extends BaseActivity implements ModuleSelectListener, HostelModuleAdapter.ContainerClickListener {

    /**
     * Request code that ties the picker's result to this screen; onActivityResult returns early
     * for every other code.
     */
    private static final int REQUEST_CHOOSE_HOSTEL = 101;

    private FragmentHostelMenuBinding binding;
    /**
     * Given to the adapter once in onCreate and never reassigned (final); each load clears and
     * refills this same list.
     */
    private final ArrayList<HostelModuleDataFile> moduleList = new ArrayList<>();
    private HostelModuleAdapter adapter;
    /**
     * Empty until the picker returns a hostel; onActivityResult uses that emptiness to decide
     * whether a cancelled pick closes the screen.
     */
    private String hostelId = "";
    private String hostelName = "";

    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HostelModuleMainActivity.class);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_module);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel));
        }
        binding.rvHostelModuleMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HostelModuleAdapter(moduleList, this);
        adapter.setListener(this);
        binding.rvHostelModuleMenu.setAdapter(adapter);
        // The picker opens straight away, so the menu stays empty until it returns a hostel.
        chooseHostel();
    }

    /**
     * Passes the current hostel to the picker only when one is set; on the call from onCreate
     * hostelId is still empty, so the picker gets an empty Bundle.
     */
    private void chooseHostel() {
        Bundle bundle = new Bundle();
        if (!hostelId.isEmpty()) {
            bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
            bundle.putString(BundleKey.KEY_HOSTEL_NAME.name(), hostelName);
        }
        ChooseHostelActivity.start(mActivity, bundle, REQUEST_CHOOSE_HOSTEL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE_HOSTEL) {
            return;
        }
        // A pick counts only with RESULT_OK, an Intent and a non-null id; the id check also keeps
        // hostelId from becoming null, which would make the isEmpty calls throw.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra(BundleKey.KEY_HOSTEL_ID.name()) != null) {
            hostelId = data.getStringExtra(BundleKey.KEY_HOSTEL_ID.name());
            hostelName = data.getStringExtra(BundleKey.KEY_HOSTEL_NAME.name());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setSubtitle(hostelName);
            }
            // Rights are requested only after the id is stored, because loadStaffRights reads
            // hostelId.
            loadStaffRights();
        } else if (hostelId.isEmpty()) {
            // Without a hostel there is nothing to show.
            finish();
        }
    }

    /**
     * Asks which hostel jobs this staff may do, and lists those.
     */
    private void loadStaffRights() {
        // Sends the chosen hostel id and the signed-in institute user id as staff_id; the progress
        // dialog shown here is hidden in both callbacks.
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("staff_id", AppUtils.SessionPrefs.getInstituteUserId());
        showProgressDialog();
        ApiClient.getApiInterface().getHostelDashboardFlagData(params).enqueue(new Callback<HostelDashboardFlagModel>() {
            @Override
            public void onResponse(Call<HostelDashboardFlagModel> call, Response<HostelDashboardFlagModel> response) {
                hideProgressDialog();
                HostelDashboardFlagModel body = response.body();
                // Retrofit gives a null body, for example, on a non-2xx HTTP code; the reply then
                // ends quietly with no toast and the menu left as it was.
                if (body == null) {
                    return;
                }
                // Status 1 means success; any other status leaves the tiles untouched and shows
                // the server's message.
                if (body.getStatus() == 1) {
                    loadModules(body.getData());
                } else {
                    AppUtils.showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelDashboardFlagModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Rebuilds the list in a fixed order, and a right counts only when it is exactly 1, so 0 or
     * any other number hides its tile. Example: take_attendance=1, in_out_attendance=0,
     * user_summary=1 and the rest 0 give two tiles, take attendance with id 0 and user summary
     * with id 1.
     */
    private void loadModules(HostelDashboardFlagModel.DataBean rights) {
        moduleList.clear();
        if (rights.getTake_attendance() == 1) {
            addModule(ModuleFlag.TAKE_ATTENDANCE, R.string.hostel_take_attendance, R.drawable.ic_attendance, R.drawable.gradient_orange);
        }
        if (rights.getIn_out_attendance() == 1) {
            addModule(ModuleFlag.IN_OUT_ATTENDANCE, R.string.hostel_in_out_attendance, R.drawable.ic_hostel_building, R.drawable.gradient_purple_light);
        }
        if (rights.getUser_summary() == 1) {
            addModule(ModuleFlag.USER_SUMMARY, R.string.hostel_user_summary, R.drawable.ic_user_class, R.drawable.gradient_green);
        }
        if (rights.getUser_directory() == 1) {
            addModule(ModuleFlag.USER_DIRECTORY, R.string.hostel_user_directory, R.drawable.ic_user_class, R.drawable.gradient_cornflower_blue);
        }
        if (rights.getSend_sms() == 1) {
            addModule(ModuleFlag.SEND_SMS, R.string.sendsms, R.drawable.ic_message, R.drawable.gradient_portage);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * moduleId is the list size before the add, so ids run 0, 1, 2 in display order with no gaps
     * whichever rights are off; title is a string resource turned into text here, while icon and
     * background are stored as resource ids.
     */
    private void addModule(ModuleFlag flag, int title, int icon, int background) {
        HostelModuleDataFile file = new HostelModuleDataFile();
        file.setModuleId(moduleList.size());
        file.setModuleTitle(getString(title));
        file.setFlag(flag);
        file.setModuleIconDrawable(icon);
        file.setModuleBackgroundColor(background);
        moduleList.add(file);
    }

    /**
     * Every target gets the hostel id and name; only the in/out scanner also gets the tile's title
     * under TITLE. A flag with no matching case opens nothing.
     */
    @Override
    public void onModuleSelected(HostelModuleDataFile hostelData) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.KEY_HOSTEL_ID.name(), hostelId);
        bundle.putString(BundleKey.KEY_HOSTEL_NAME.name(), hostelName);
        switch (hostelData.getFlag()) {
            case TAKE_ATTENDANCE:
                TakeAttendanceInHostelModuleActivity.start(mActivity, bundle, -1);
                break;
            case IN_OUT_ATTENDANCE:
                bundle.putString(BundleKey.TITLE.name(), hostelData.getModuleTitle());
                HostelAttendanceScannerActivity.launch(mActivity, bundle, -1);
                break;
            case USER_SUMMARY:
                HostelUserSummaryActivity.launch(mActivity, bundle, -1);
                break;
            case USER_DIRECTORY:
                HostelDirectoryActivity.launch(mActivity, bundle);
                break;
            case SEND_SMS:
                HostelSendMessagesListActivity.launch(mActivity, bundle);
                break;
        }
    }

    @Override
    public void onContainerClick(LinearLayout containerView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
