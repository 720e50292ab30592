/*
 * Shows the attendance home menu. loadModules builds one AttendanceModuleDataFile per
 * AttendanceMode, the list is handed to AttendanceModuleAdapter in a RecyclerView, and item taps
 * come back through onModuleDataLoaded, which opens the screen matching the entry's flag.
 * setupViews also starts AttendanceSyncService when it is not already running. On the first run,
 * tracked by a shared preference, it schedules a tooltip walk that builds a prompt for the row at
 * currentIndex; each time a prompt is finished or dismissed, the walk advances the index and calls
 * showToolTip again. onCreate must inflate binding before setupViews, because every view step
 * reads it.
 */
package com.lorriro.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FragmentHostelMenuBinding;
import app.storage.prefs.PrefsHelper;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.attendance.adapter.AttendanceModuleAdapter;
import com.lorriro.attendance.callbacks.AttendanceModuleClickListener;
import com.lorriro.attendance.model.AttendanceModuleDataFile;
import com.lorriro.attendance.types.AttendanceMode;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Attendance Module Main Activity
 */

public class AttendanceModuleMainActivity extends BaseActivity implements View.OnClickListener, AttendanceModuleClickListener {

    private final String tag = AttendanceModuleMainActivity.class.getSimpleName();

    private FragmentHostelMenuBinding binding;
    /**
     * Filled by loadModules and passed by reference to the adapter; its size is also the stop
     * value for the tooltip walk.
     */
    private ArrayList<AttendanceModuleDataFile> moduleList = new ArrayList<>();
    private AttendanceModuleAdapter adapter;
    /**
     * Holds the value from tooltipPrompt.create() so the state callback can finish it; it is only
     * assigned while null, and is set back to null once handled.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt currentPrompt;
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tooltipPrompt = null;
    /**
     * Row the next tooltip targets; it walks 0, 1, 2 and goes back to 0 after the last row of
     * moduleList.
     */
    private int currentIndex = 0;
    /**
     * Lets only the first global layout pass after each request build a prompt, since the
     * listeners added in showToolTip stay registered and fire on every later layout.
     */
    private boolean shouldShowTooltip = true;

    /**
     * A requestCode of -1 starts the activity plainly; any other value starts it for a result.
     * Either way the bundle travels under the "data" extra.
     */
    public static void start(Activity activity, Bundle mBundle, int requestCode) {
        if (requestCode != -1) {
            Intent intent = new Intent(activity, AttendanceModuleMainActivity.class);
            intent.putExtra("data", mBundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, AttendanceModuleMainActivity.class);
            intent.putExtra("data", mBundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Method to setup action bar
     */
    private void setupActionBar() {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.student_attendance));
    }

    /**
     * Method to initialize views for the attendance module
     */
    private void setupViews() {
        // loadModules must run before the adapter is built below, because the adapter receives
        // moduleList itself rather than a copy made here.
        loadModules();
        prepareData();
        prepareLayout();

        // The check keeps a second start of AttendanceSyncService from being issued when one is
        // already running.
        if (!AppUtils.isServiceRunning(mActivity, AttendanceSyncService.class)) {
            startSyncService();
        }

        binding.rvHostelModuleMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AttendanceModuleAdapter(moduleList);
        binding.rvHostelModuleMenu.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // The flag defaults to true, so a fresh install sees the walk; it is set to false inside
        // the runnable before showToolTip, so the walk runs at most once even if it is
        // interrupted.
        if (PrefsHelper.getBoolean("attendance_module_tool_tip", true)) {
            // The 300 ms delay lets the RecyclerView receive its adapter and lay out before the
            // tooltip step asks the layout manager for a row.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrefsHelper.putBoolean("attendance_module_tool_tip", false);
                    PrefsHelper.apply();
                    showToolTip();
                }
            }, 300);
        }
    }


    /**
     * Method to load the Modules
     */
    private void loadModules() {
        // Clearing first keeps a repeated call from duplicating entries.
        moduleList.clear();

        AttendanceModuleDataFile file;
        // Entries follow the declaration order of AttendanceMode, and modes without a case here
        // are skipped; showToolTip pairs index 0, 1 and 2 with the single-class, by-absent and
        // history texts.
        for (AttendanceMode mode : AttendanceMode.values()) {
            switch (mode) {
                case TAKE_ATTENDANCE_SINGLE_CLASS:
                    file = new AttendanceModuleDataFile();
                    // Every entry uses id 0; onModuleDataLoaded tells entries apart by the flag
                    // set below, not by the id.
                    file.setModuleId(0);
                    file.setModuleTitle(getResources().getString(R.string.lbl_take_attendance_single_class));
                    file.setModuleSubTitle("");
                    file.setFlag(mode);
                    file.setModuleIconDrawable(R.drawable.ic_attendance);
                    file.setModuleBackgroundColor(R.drawable.gradient_orange);
                    moduleList.add(file);
                    break;
                case TAKE_ATTENDANCE_BY_ABSENT:
                    file = new AttendanceModuleDataFile();
                    file.setModuleId(0);
                    file.setModuleTitle(getResources().getString(R.string.lbl_take_attendance_by_absent_no));
                    file.setModuleSubTitle("");
                    file.setFlag(mode);
                    file.setModuleIconDrawable(R.drawable.ic_result_report);
                    file.setModuleBackgroundColor(R.drawable.gradient_purple_light);
                    moduleList.add(file);
                    break;
                case ATTENDANCE_HISTORY_LOG:
                    file = new AttendanceModuleDataFile();
                    file.setModuleId(0);
                    file.setModuleTitle(getResources().getString(R.string.lbl_attendance_history_log));
                    file.setModuleSubTitle("");
                    file.setFlag(mode);
                    file.setModuleIconDrawable(R.drawable.ic_attendance_history);
                    file.setModuleBackgroundColor(R.drawable.gradient_green);
                    moduleList.add(file);
                    break;
            }
        }

        String moduleListLog = "Module List : " + moduleList.toString();
    }

    /**
     * Method to show tool tip
     */
    private void showToolTip() {

        // to add tooltip in RecyclerView
        binding.rvHostelModuleMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (shouldShowTooltip) {
                    tooltipPrompt = null;
                    if (tooltipPrompt == null) {
                        shouldShowTooltip = false;
                        tooltipPrompt = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
                        // The prompt is anchored to the view the layout manager returns for
                        // currentIndex, so the walk depends on the rows already being laid out.
                        tooltipPrompt.setTarget(binding.rvHostelModuleMenu.getLayoutManager().findViewByPosition(currentIndex));

                        if (currentIndex == 0) {
                            tooltipPrompt.setPrimaryText(getString(R.string.lbl_take_attendance_single_class));
                            tooltipPrompt.setSecondaryText(getString(R.string.lbl_secondary_text_take_attendance_single_class));
                        } else if (currentIndex == 1) {
                            tooltipPrompt.setPrimaryText(getString(R.string.lbl_take_attendance_by_absent_no));
                            tooltipPrompt.setSecondaryText(getString(R.string.lbl_secondary_text_take_attendance_by_absent_no));
                        } else if (currentIndex == 2) {
                            tooltipPrompt.setPrimaryText(getString(R.string.lbl_attendance_history_log));
                            tooltipPrompt.setSecondaryText(getString(R.string.lbl_secondary_text_attendance_history_log));
                        } else {
                            tooltipPrompt.setPrimaryText("");
                            tooltipPrompt.setSecondaryText("");
                        }

                        tooltipPrompt.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                        tooltipPrompt.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
                        tooltipPrompt.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                                // Only finished and dismissed advance the walk, and only while
                                // currentPrompt is still held, so a repeated callback for the same
                                // prompt does nothing.
                                if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                    if (currentPrompt != null) {
                                        currentPrompt.dismiss();
                                        currentPrompt.finish();
                                        currentPrompt = null;

                                        // With three modules, closing the prompt at index 2
                                        // finds the last row, resets the index to 0 and stops
                                        // without calling showToolTip.
                                        if (currentIndex + 1 >= moduleList.size()) {
                                            currentIndex = 0;
                                        } else {
                                            currentIndex++;
                                            // The flag is re-armed before the recursive call so
                                            // the newly added layout listener is allowed to build
                                            // the next prompt.
                                            shouldShowTooltip = true;
                                            showToolTip();
                                        }
                                    }

                                    if (tooltipPrompt != null) {
                                        tooltipPrompt = null;
                                    }

                                }
                            }
                        });

                        // The guard keeps a prompt that is still held from being replaced before
                        // its state callback has finished it.
                        if (currentPrompt == null)
                            currentPrompt = tooltipPrompt.create();
                        tooltipPrompt.show();
                    }
                }

            }
        });

    }

    /**
     * Method to prepare layout
     */
    private void prepareLayout() {

    }

    /**
     * Method to prepare data
     */
    private void prepareData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Method to start data sync service
     */
    public void startSyncService() {
        AttendanceSyncService.start(mActivity);
    }

    @Override
    public void onModuleDataLoaded(AttendanceModuleDataFile moduleDataFile) {
        // Each mode opens its own screen with a new empty bundle and request code -1.
        switch (moduleDataFile.getFlag()) {
            case TAKE_ATTENDANCE_SINGLE_CLASS:
                TakeAttendanceActivity.start(this, new Bundle(), -1);
                break;
            case TAKE_ATTENDANCE_BY_ABSENT:
                TakeAttendanceByAbsentActivity.launch(this, new Bundle(), -1);
                break;
            case ATTENDANCE_HISTORY_LOG:
                AttendanceHistoryActivity.launch(this, new Bundle(), -1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the activity from showing an options menu.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set here because both setupActionBar's successors and setupViews read views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_module);

        setupActionBar();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The action bar's home button behaves exactly like the system back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
