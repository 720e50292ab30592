/*
 * Runs a screen for taking hostel attendance. The user picks a date, a wing and an attendance
 * type, and each floor card can search residents, collect the absent ones and submit them. Loading
 * is chained: initView reads the hostel from the launch bundle, fetchWingList selects the first
 * wing and calls fetchTypeList, and that selects the first type and calls fetchFloorList. The
 * date, wing and type strings and the shared absentIds/absentNames lists are what every request
 * reads. Changing the date, wing or type clears the absent lists and reloads the floors.
 * Submission passes through onUpload's confirmation dialog into submitAttendance, and a success
 * clears the lists and reloads.
 */
package com.lorriro.hostel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.hostel.adapter.HostelAddAbsentUserListAdapter;
import com.lorriro.hostel.adapter.HostelAddSearchUserListAdapter;
import com.lorriro.hostel.adapter.HostelTakeAttendanceAdapter;
import com.lorriro.hostel.model.HostelFloorListDataFile;
import com.lorriro.hostel.model.HostelSearchUserModel;
import com.lorriro.hostel.model.HostelTakeAttendanceDataFile;
import com.lorriro.hostel.model.HostelTypeListDataFile;
import com.lorriro.hostel.model.HostelWingListDataFile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.databinding.FragmentHostelModuleBinding;
import app.core.hostel.keys.BundleKey;
import app.core.common.base.UploadListener;
import app.core.ui.calendar.CalendarDecorator;
import app.core.ui.adapter.GenericAdapter;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Acts as its own click listener, calendar date listener and UploadListener, so the calendar, the
 * selector cards and the floor adapter's submit action all feed back into this activity's shared
 * fields.
 */
public class TakeAttendanceInHostelModuleActivity extends BaseActivity implements View.OnClickListener, OnDateSelectedListener, UploadListener {

    private static final String LOG_TAG = TakeAttendanceInHostelModuleActivity.class.getName();
    private FragmentHostelModuleBinding binding;

    /**
     * Holds the request date as year-month-day joined by hyphens with no zero padding; it is set
     * in initView and onDateSelected.
     */
    private String selectedDate = "";
    /**
     * Ids are kept as strings because they go straight into string-valued request maps and are
     * matched against item ids with equalsIgnoreCase in the bottom sheets; an empty string means
     * nothing is selected yet.
     */
    private String wingId = "";
    private String wingName = "";
    private String attendanceTypeId = "";
    private String attendanceTypeLabel = "";
    /**
     * Stays empty unless the launch bundle carries both the hostel id key and the hostel name key;
     * see initView.
     */
    private String hostelId = "";
    private String hostelName = "";
    private ArrayList<HostelWingListDataFile.DataBean> wingList = new ArrayList<>();
    private ArrayList<HostelTypeListDataFile.DataBean> typeList = new ArrayList<>();
    /**
     * Backing list for the floor cards, replaced on each successful non-empty floor response.
     */
    private ArrayList<HostelFloorListDataFile.DataBean> floorList = new ArrayList<>();
    /**
     * Search results shared with searchUserAdapter; searchUsers clears and refills it in place.
     */
    private ArrayList<HostelSearchUserModel.DataBean> searchUserList = new ArrayList<>();
    /**
     * absentNames and absentIds are parallel lists: index i in one matches index i in the other,
     * so every add and remove must touch both at the same position. They are shared by all floor
     * cards and cleared whenever the date, wing or type changes or a submit succeeds.
     */
    ArrayList<String> absentNames = new ArrayList<>();
    ArrayList<Integer> absentIds = new ArrayList<>();
    /**
     * Recreated on each non-empty floor response; fetchFloorList only notifies it when the
     * response is empty.
     */
    private HostelTakeAttendanceAdapter takeAttendanceAdapter;
    HostelAddSearchUserListAdapter searchUserAdapter;
    HostelAddAbsentUserListAdapter absentUserAdapter;
    private GenericAdapter wingAdapter;
    private GenericAdapter typeAdapter;
    /**
     * The tutorial prompt that is currently showing, if any; the close handlers dismiss it, finish
     * it and set it back to null.
     */
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tutorialPrompt;
    private uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder promptBuilder = null;
    /**
     * Adapter position of the floor card that the absent-name tutorial prompt points at.
     */
    private int scrollIndex = 0;
    private String searchKeyword;
    /**
     * Lets the global-layout callback in showAbsentPrompt build its prompt only once, even though
     * layout passes repeat.
     */
    private boolean showTutorial = true;

    /**
     * Classifies the app bar by its vertical offset: an offset of 0 is expanded, an offset whose
     * magnitude reaches the total scroll range is collapsed, and anything in between is idle.
     */
    private enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Routes the wing card, the type card and the back button to onClick, and attaches an offset
     * listener to the app bar.
     */
    private void setupListeners() {
        binding.cvSelectWing.setOnClickListener(this);
        binding.cvSelectType.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    AppBarState state = AppBarState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    AppBarState state = AppBarState.COLLAPSED;
                } else {
                    AppBarState state = AppBarState.IDLE;
                }
            }
        });
    }

    /**
     * Called from the floor adapter's search callback with that card's result list and absent
     * list. It binds a fresh search adapter to the first list and then starts the search, so
     * searchUserAdapter exists before searchUsers' response touches it.
     */
    private void setupSearchList(RecyclerView rvWingWiseList, EditText etName, String type, String number, final RecyclerView rvWingWiseList2) {
        searchUserAdapter = new HostelAddSearchUserListAdapter(searchUserList, new HostelAddSearchUserListAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(HostelSearchUserModel.DataBean user) {
                String message = "itemClick:hello " + user.getName();
                // Duplicates are detected by user id, not by name; a repeated pick only shows a
                // toast and leaves both lists unchanged.
                if (absentIds.contains(user.getId())) {
                    Toast.makeText(mContext, "This Name is already added", Toast.LENGTH_LONG).show();
                } else {
                    absentIds.add(user.getId());
                    absentNames.add(user.getName());
                }
                // Rebinds the absent list after every pick, duplicate or not, so that card always
                // shows the current shared absent lists.
                setupAbsentList(rvWingWiseList2, absentNames, absentIds);
            }
        });
        rvWingWiseList.setLayoutManager(new LinearLayoutManager(TakeAttendanceInHostelModuleActivity.this));
        rvWingWiseList.setAdapter(searchUserAdapter);
        searchUsers(type, number);
    }

    /**
     * Binds the shared parallel absent lists to a floor card's horizontal strip; the remove
     * callback edits the same lists that submitAttendance later reads.
     */
    private void setupAbsentList(final RecyclerView rvAbsentList, final ArrayList<String> absentNames, final ArrayList<Integer> absentIds) {
        absentUserAdapter = new HostelAddAbsentUserListAdapter(absentNames, absentIds, new HostelAddAbsentUserListAdapter.OnAbsentUserRemoveListener() {
            @Override
            public void onRemove(int pos) {
                // pos is an int, so ArrayList.remove(int) removes by index in both lists and not
                // by value in absentIds; this keeps names and ids aligned.
                absentNames.remove(pos);
                absentIds.remove(pos);
                absentUserAdapter.notifyDataSetChanged();
            }
        });
        // The third argument turns on reverse layout, so the horizontal strip is laid out from the
        // end side rather than the start.
        rvAbsentList.setLayoutManager(new LinearLayoutManager(TakeAttendanceInHostelModuleActivity.this, LinearLayoutManager.HORIZONTAL, true));
        rvAbsentList.setAdapter(absentUserAdapter);
    }

    /**
     * Waits for the floor list to be laid out so that a card view exists to point at, then shows
     * the absent-name prompt; closing it leads into the attendance-type prompt.
     */
    private void showAbsentPrompt() {
        binding.rvWingWiseList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener stays registered and runs on every layout pass, so clearing
                        // showTutorial here is what limits the prompt to one showing.
                        if (showTutorial) {
                            promptBuilder = null;
                            if (promptBuilder == null) {
                                showTutorial = false;
                                promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
                                // Resolves the target through the layout manager at position
                                // scrollIndex, which makes it the floor card currently laid out at
                                // that position.
                                promptBuilder.setTarget(binding.rvWingWiseList.getLayoutManager().findViewByPosition(scrollIndex));
                                promptBuilder.setPrimaryText("Hostel Absent Name card");
                                promptBuilder.setSecondaryText("Here, write name of those who are absent. Remaining all will be considered as present.");
                                promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                                promptBuilder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
                                promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                                    @Override
                                    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                                        // states in which the prompt is closing
                                        if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                            // Runs only while this prompt is still held, so the
                                            // follow-up type prompt is started once even if both
                                            // the finished and the dismissed states arrive.
                                            if (tutorialPrompt != null) {
                                                tutorialPrompt.dismiss();
                                                tutorialPrompt.finish();
                                                tutorialPrompt = null;
                                                // Chains the tutorial: the type prompt appears only
                                                // after the absent-name prompt has closed.
                                                showTypePrompt(R.id.cvSelectTypeHostelModule);
                                            }
                                            if (promptBuilder != null) {
                                                promptBuilder = null;
                                            }
                                        }
                                    }
                                });
                                // Keeps tutorialPrompt pointing at the prompt from this builder so
                                // the close handler can dismiss and finish it.
                                if (tutorialPrompt == null) {
                                    tutorialPrompt = promptBuilder.create();
                                }
                                promptBuilder.show();
                            }

                        }
                    }
                }
        );
    }

    /**
     * Shows the second tutorial step on the view with the given id; its close handler only clears
     * state and starts nothing further.
     */
    private void showTypePrompt(int view) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            // This overload targets a view id, which the builder resolves in mActivity rather than
            // taking a view reference.
            promptBuilder.setTarget(view);
            promptBuilder.setPrimaryText("Attendance Type");
            promptBuilder.setSecondaryText("Select Hostel Attendance Type for taking Attendance shift wise(like Morning / afternoon");
            promptBuilder.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            promptBuilder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            promptBuilder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    // states in which the prompt is closing
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tutorialPrompt != null) {
                            tutorialPrompt.dismiss();
                            tutorialPrompt.finish();
                            tutorialPrompt = null;
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            if (tutorialPrompt == null) {
                tutorialPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }


    /**
     * A requestCode of -1 starts the screen normally; any other value starts it for a result,
     * which feeds onActivityResult in the caller. Either way the bundle travels under
     * "data_bundle", the key initView reads.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        if (requestCode != -1) {
            Intent starter = new Intent(activity, TakeAttendanceInHostelModuleActivity.class);
            starter.putExtra("data_bundle", bundle);
            activity.startActivityForResult(starter, requestCode);
        } else {
            Intent intent = new Intent(activity, TakeAttendanceInHostelModuleActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Loads the floors for the current wing, date and type and installs a new floor adapter with
     * these values. Callers that change a selection clear the absent lists first, so stale
     * absentees do not carry over.
     */
    private void fetchFloorList() {
        // With no network nothing happens: no progress dialog and no message, and the current list
        // stays as it is.
        if (CommonUtils.checkNetworkConnected(mContext)) {
            showProgressDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("wing_id", wingId);
            params.put("date", selectedDate);
            params.put("attendance_type", attendanceTypeId);

            String str = "params of callWebServiceForFetchFloorList: " + params;
            ApiClient.getApiInterface().getHostelFloorList(params).enqueue(new Callback<HostelFloorListDataFile>() {
                @Override
                public void onResponse(Call<HostelFloorListDataFile> call, Response<HostelFloorListDataFile> response) {
                    hideProgressDialog();
                    // The progress dialog is hidden before the null check, so an empty HTTP body
                    // still dismisses it and then leaves the screen unchanged.
                    if (null == response.body()) return;
                    HostelFloorListDataFile body = response.body();
                    if (body.getStatus() == 1) {
                        // A new adapter is built on every non-empty response, with this activity's
                        // search callback, so each floor card can open the shared search and
                        // absent-list flow.
                        if (body.getData().size() > 0) {
                            floorList.clear();
                            floorList.addAll(body.getData());
                            takeAttendanceAdapter = new HostelTakeAttendanceAdapter(TakeAttendanceInHostelModuleActivity.this, floorList, new HostelTakeAttendanceAdapter.OnSearchListener() {
                                @Override
                                public void onSearch(RecyclerView rvWingWiseList, EditText etName, String type, String number, RecyclerView rvWingWiseList2) {
                                    setupSearchList(rvWingWiseList, etName, type, number, rvWingWiseList2);
                                }
                            });
                            // Passes the current selection into the adapter; because the adapter
                            // is rebuilt per load, these values are always those of the latest
                            // request.
                            takeAttendanceAdapter.setAttendanceParams(selectedDate, attendanceTypeId, wingId, wingName, attendanceTypeLabel);
                            takeAttendanceAdapter.setUploadListener(TakeAttendanceInHostelModuleActivity.this);
                            binding.rvWingWiseList.setAdapter(takeAttendanceAdapter);
                            return;
                        }
                        // An empty floor list clears the data and notifies any earlier adapter so
                        // the cards from an earlier selection can be redrawn as empty.
                        floorList.clear();
                        if (takeAttendanceAdapter != null) {
                            takeAttendanceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any status other than 1 shows the server's message and keeps the current
                        // floors.
                        AppUtils.showToast(body.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<HostelFloorListDataFile> call, Throwable t) {
                    hideProgressDialog();
                    AppUtils.handleError(t);
                }
            });
        }
    }

    /**
     * Second link of the startup chain: loads the attendance types for the hostel and, on success,
     * chooses the first one and loads the floors.
     */
    private void fetchTypeList() {
        if (CommonUtils.checkNetworkConnected(mContext)) {
            showProgressDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("hostel_id", hostelId);

            String str = "params of callWebServiceForFetchTypeList: " + params;
            ApiClient.getApiInterface().getHostelTypeList(params).enqueue(new Callback<HostelTypeListDataFile>() {
                @Override
                public void onResponse(Call<HostelTypeListDataFile> call, Response<HostelTypeListDataFile> response) {
                    hideProgressDialog();
                    if (null == response.body()) return;
                    HostelTypeListDataFile body = response.body();
                    if (body.getStatus() == 1) {
                        if (body.getData().size() > 0) {
                            typeList.clear();
                            typeList.addAll(body.getData());
                            // Defaults to the first type in server order, for example id 7 becomes
                            // "7"; the user can change it later through the type bottom sheet.
                            attendanceTypeId = "" + typeList.get(0).getId();
                            attendanceTypeLabel = typeList.get(0).getAttendance_type_label();
                            binding.tvSelectedType.setText(attendanceTypeLabel);
                            // Floors are fetched only once both a wing and a type are known; if
                            // there are no types, the chain stops here and typeList stays empty,
                            // which blocks the type sheet in onClick.
                            fetchFloorList();
                        } else {
                            typeList.clear();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HostelTypeListDataFile> call, Throwable t) {
                    hideProgressDialog();
                    AppUtils.handleError(t);
                }
            });
        }
    }

    /**
     * First network step after initView: loads the hostel's wings, chooses the first, shows its
     * name and continues to fetchTypeList.
     */
    private void fetchWingList() {
        if (CommonUtils.checkNetworkConnected(mContext)) {
            showProgressDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("hostel_id", hostelId);

            String str = "params of callWebServiceForFetchWingList: " + params;
            ApiClient.getApiInterface().getHostelWingList(params).enqueue(new Callback<HostelWingListDataFile>() {
                @Override
                public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {
                    hideProgressDialog();
                    if (null == response.body()) return;
                    HostelWingListDataFile body = response.body();
                    if (body.getStatus() == 1) {
                        if (body.getData().size() > 0) {
                            wingList.clear();
                            wingList.addAll(body.getData());
                            // The first wing becomes the default selection; its id is turned into
                            // a string to match the other request fields.
                            wingId = "" + wingList.get(0).getId();
                            wingName = wingList.get(0).getWing_name();
                            binding.tvWingHostelModule.setText(wingName);
                            // Started only after a non-empty wing list, so a hostel without wings
                            // never loads its types or floors from here.
                            fetchTypeList();
                        } else {
                            wingList.clear();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                    hideProgressDialog();
                    AppUtils.handleError(t);
                }
            });
        }
    }

    /**
     * Queries users for the given type and number and refreshes the search adapter that
     * setupSearchList created just before.
     */
    private void searchUsers(String type, String number) {
        if (CommonUtils.checkNetworkConnected(mContext)) {
            showProgressDialog();
            ApiClient.getApiInterface().getHostelSearchUserList(type, number).enqueue(new Callback<HostelSearchUserModel>() {
                @Override
                public void onResponse(Call<HostelSearchUserModel> call, Response<HostelSearchUserModel> response) {
                    hideProgressDialog();
                    if (null == response.body()) return;
                    HostelSearchUserModel body = response.body();
                    if (body.getStatus() == 1) {
                        if (body.getData().size() > 0) {
                            // Records the type that produced the current results, and only when
                            // the results are non-empty.
                            searchKeyword = type;
                            searchUserList.clear();
                            searchUserList.addAll(body.getData());
                            // searchUserAdapter is the adapter bound in setupSearchList, so this
                            // call depends on that method running first.
                            searchUserAdapter.notifyDataSetChanged();
                        } else {
                            // On an empty result the server's message is shown and the earlier
                            // results are cleared, so old matches do not stay visible.
                            Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
                            searchUserList.clear();
                            searchUserAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HostelSearchUserModel> call, Throwable t) {
                    hideProgressDialog();
                    AppUtils.handleError(t);
                }
            });
        }
    }

    /**
     * Sends one floor's attendance, with the shared absent ids as the only per-user data; per the
     * dialog text, everyone not listed counts as present.
     */
    private void submitAttendance(String floorId) {
        // Turns the list into a comma-separated string: [12, 34] gives "12, 34" (comma and space),
        // and an empty list gives an empty string.
        String attendanceData = absentIds.toString().replace("[", "").replace("]", "");
        if (CommonUtils.checkNetworkConnected(mContext)) {
            showProgressDialog();
            HashMap<String, String> param = new HashMap<>();
            param.put("floor_id", floorId);
            param.put("date", selectedDate);
            param.put("attendance_type", attendanceTypeId);
            param.put("attendance_data", attendanceData);
            param.put("hostel_id", hostelId);
            param.put("wing_id", wingId);
            // Identifies the submitting user from the session, apart from the screen's selection
            // fields.
            param.put("institute_user_id", AppUtils.SessionPrefs.getInstituteUserId());

            String str = "params of callWebServiceSaveAttendance: " + param;
            ApiClient.getApiInterface().getHostelTakeAttendance(param).enqueue(new Callback<HostelTakeAttendanceDataFile>() {
                @Override
                public void onResponse(Call<HostelTakeAttendanceDataFile> call, Response<HostelTakeAttendanceDataFile> response) {
                    hideProgressDialog();
                    if (null == response.body()) return;
                    HostelTakeAttendanceDataFile body = response.body();
                    if (body.getStatus() == 1) {
                        Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
                        // On success the absent lists are cleared before the reload, so the
                        // rebuilt floor cards start with no absentees.
                        absentNames.clear();
                        absentIds.clear();
                        fetchFloorList();
                    } else {
                        Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<HostelTakeAttendanceDataFile> call, Throwable t) {
                    hideProgressDialog();
                    AppUtils.handleError(t);
                }
            });
        }
    }

    /**
     * Opens a chooser for the loaded types, marking the current one. Picking an entry updates the
     * type, resets the absent lists, reloads the floors and closes the sheet.
     */
    private void showTypeBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);

        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_hostel_type));

        typeAdapter = new GenericAdapter<>(mActivity, typeList, (holder, item, position) -> {
            // The current type is marked by comparing id strings: full opacity, blue text and a
            // visible check mark. The others are black at 0.54 alpha, with the check mark kept
            // INVISIBLE so the rows stay aligned.
            if (attendanceTypeId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getAttendance_type_label());
            holder.title.setOnClickListener(v -> {
                // Rebinding through notifyDataSetChanged moves the check mark to the new choice
                // before the sheet closes.
                attendanceTypeId = String.valueOf(item.getId());
                attendanceTypeLabel = typeList.get(position).getAttendance_type_label();
                binding.tvSelectedType.setText(attendanceTypeLabel);
                typeAdapter.notifyDataSetChanged();
                // Absentees belong to a date, wing and type, so they are dropped whenever the type
                // changes.
                absentNames.clear();
                absentIds.clear();
                fetchFloorList();
                bottomSheetDialog.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(typeAdapter);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Does for wings what showTypeBottomSheet does for types, with the same highlight rule and the
     * same clear-and-reload on a pick.
     */
    private void showWingBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);

        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_hostel_wing));

        wingAdapter = new GenericAdapter<>(mActivity, wingList, (holder, item, position) -> {
            if (wingId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.title.setAlpha((float) 0.54);
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(item.getWing_name());
            holder.title.setOnClickListener(v -> {
                wingId = String.valueOf(item.getId());
                wingName = wingList.get(position).getWing_name();
                binding.tvWingHostelModule.setText(wingName);
                wingAdapter.notifyDataSetChanged();
                absentNames.clear();
                absentIds.clear();
                fetchFloorList();
                bottomSheetDialog.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(wingAdapter);

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Sets up listeners, reads the hostel, sets the calendar to today as the latest date that can
     * be picked and builds the first date string, then starts the wing, type and floor chain.
     */
    private void initView() {
        setupListeners();

        if (getIntent() != null && getIntent().hasExtra("data_bundle")) {
            final Bundle bundle = getIntent().getBundleExtra("data_bundle");
            if (bundle != null) {
                // Both keys must be present, or neither value is read and hostelId and hostelName
                // stay empty.
                if (bundle.containsKey(BundleKey.KEY_HOSTEL_ID.name()) && bundle.containsKey(BundleKey.KEY_HOSTEL_NAME.name())) {
                    hostelId = bundle.getString(BundleKey.KEY_HOSTEL_ID.name());
                    hostelName = bundle.getString(BundleKey.KEY_HOSTEL_NAME.name());
                }
            }
        }

        binding.rvWingWiseList.setLayoutManager(new LinearLayoutManager(this));
        LocalDate currentDate = LocalDate.now();
        // Today is selected before the date listener is attached, so this setup does not trigger
        // onDateSelected.
        binding.calendarView.setSelectedDate(currentDate);
        binding.calendarView.setOnDateChangedListener(this);
        CalendarDecorator decorator = new CalendarDecorator();
        binding.calendarView.addDecorator(decorator);
        CalendarDay currentDay = binding.calendarView.getSelectedDate();
        // Built the same way as in onDateSelected, so both paths give matching formats such as
        // year-month-day with single-digit parts left unpadded.
        selectedDate = currentDay.getYear() + "-" + currentDay.getMonth() + "-" + currentDay.getDay();

        // Setting the maximum date to today keeps future days from being selected, so attendance
        // can be taken for today or earlier.
        MaterialCalendarView.StateBuilder mcvBuilder = binding.calendarView.state().edit();
        mcvBuilder.setMaximumDate(currentDate);
        mcvBuilder.commit();

        binding.calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
            }
        });

        binding.txtHostelName.setText(hostelName);
        // The request chain runs only after hostelId is set, because the wing and type requests
        // send it.
        fetchWingList();
    }

    @Override
    protected void onActivityResult(int i, int resultCode, Intent resultData) {
        if (resultCode == RESULT_OK) {
            fetchFloorList();
        }
        super.onActivityResult(i, resultCode, resultData);
    }

    @Override
    public void onClick(View v) {
        // Type and wing choices open only when their lists are non-empty; otherwise a toast asks
        // for them to be set up for the hostel.
        switch (v.getId()) {
            case R.id.cvSelectTypeHostelModule:
                if (typeList.size() > 0) {
                    showTypeBottomSheet();
                } else
                    Toast.makeText(mContext, "Please Add Attendance Type in Hostel", Toast.LENGTH_SHORT).show();
                break;

            case R.id.cvSelectWingHostelModule:
                if (wingList.size() > 0) {
                    showWingBottomSheet();
                } else
                    Toast.makeText(mContext, "Please Add Wing in Hostel", Toast.LENGTH_SHORT).show();
                break;

            case R.id.ivBack:
                AppUtils.hideKeyboard(mActivity);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(TakeAttendanceInHostelModuleActivity.this, R.layout.activity_take_attendence_in_hostel_module);
        initView();
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // A new date makes the collected absentees meaningless, so they are cleared before the
        // floors reload for that date.
        selectedDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        absentNames.clear();
        absentIds.clear();
        fetchFloorList();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, the first one included; at that point the wing and type chain from
        // initView is still in flight, so wingId and attendanceTypeId may still be empty.
        fetchFloorList();
        super.onResume();
        // The preference defaults to true, so the tutorial runs on the first resume; the 300 ms
        // delay gives the screen time before the layout listener is added.
        if (PrefsHelper.getBoolean("take_attendance_in_hostel", true)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showAbsentPrompt();
                }
            }, 300);
        }
        // Written as false on every resume, so the tutorial is shown at most once while this
        // stored flag remains.
        PrefsHelper.putBoolean("take_attendance_in_hostel", false);
        PrefsHelper.save();
    }

    /**
     * Called by the adapter when a floor is submitted. Attendance is sent only after the user
     * confirms in a dialog, and builder.setCancelable(false) stops the dialog from being dismissed without a
     * choice.
     */
    @Override
    public void onUpload(String floorId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("Are You Sure Want To Submit Attendance?");
        builder.setTitle("Attendance");
        builder.setCancelable(false);
        builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The whole shared absentIds list goes with this floor's id, whichever floor card
                // the names were added from.
                submitAttendance(floorId);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.create();
        builder.show();
    }
}
