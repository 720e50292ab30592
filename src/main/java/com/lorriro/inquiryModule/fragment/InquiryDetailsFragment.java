/*
 * Shows one inquiry's details: its header fields, one label/value row per dynamic field, a notes
 * list and action icons. onCreate reads the inquiry id and the canCreate flag from the arguments.
 * After that, onViewCreated binds the views and fetches the details once, and every onResume
 * fetches the notes again. The details response is kept in inquiryDetails, which stays null until
 * a response body arrives; the SMS, show-more and call sheet actions read it. Transfers go from a
 * popup menu to a confirm dialog and then to the inherited transferInquiry. Calls go through a
 * CALL_PHONE permission check, then a bottom sheet that dials the chosen number.
 */
package com.lorriro.inquiryModule.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.materialstore.MaterialImageActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.activity.AddNoteInInquiryActivity;
import com.lorriro.inquiryModule.activity.InquiryAllFieldsDetailsActivity;
import com.lorriro.inquiryModule.activity.SendSingleSMSFromDetailsActivity;
import com.lorriro.inquiryModule.adapter.InquiryNotesAdapter;
import com.lorriro.model.InquiryDetails;
import com.lorriro.model.InquiryNotesListing;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryDetailsFragment extends InquiryServiceFragment implements View.OnClickListener {
    private LinearLayout dynamicDataContainer, confirmAdmissionContainer;
    /**
     * Read from the "data" argument and sent to both endpoints as a decimal string; Bundle.getInt
     * returns 0 when the key is absent.
     */
    private int inquiryId;
    /**
     * Gates the SMS action only; when false, tapping the SMS icon shows a not-authorised toast
     * instead.
     */
    private boolean canCreate;
    private Context context;
    /**
     * Set to the same activity as context in initViews; used as the owner for dialogs, toasts and
     * launched intents.
     */
    private Activity activity3;
    private ImageView transferView, callView, followupsView, smsView;
    private TextView createdDateView, createdByView, studentNameView, studentNumberView, assignedToView, emptyNotesView, showMoreView;
    private FloatingActionButton addNoteButton;
    private RecyclerView notesList;
    private InquiryNotesAdapter notesAdapter;
    private String logTag = InquiryDetailsFragment.class.getSimpleName();
    private ProgressBar progressBar;
    /**
     * The adapter holds this exact list, so loadInquiryNotes clears and refills it in place rather
     * than replacing it; replacing the reference would leave the adapter showing old rows.
     */
    private ArrayList<InquiryNotesListing.InquiryNotesBean> inquiryNotes = new ArrayList<InquiryNotesListing.InquiryNotesBean>();
    /**
     * Assigned from the body before its status is checked, so it may hold a response whose status
     * is not 1.
     */
    private InquiryDetails inquiryDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        inquiryId = getArguments().getInt("data");
        canCreate = getArguments().getBoolean("canCreate");
    }

    /**
     * The order matters: context must be set before the adapter and the network check use it, and
     * progressBar and notesList must be bound before setLoading touches them.
     */
    private void initViews(View view) {

        activity3 = getActivity();
        context = getActivity();
        dynamicDataContainer = view.findViewById(R.id.linearDynamicDataParent);
        confirmAdmissionContainer = view.findViewById(R.id.linearConfirmAdmissionContainer);

        addNoteButton = view.findViewById(R.id.fabAddNote);
        createdByView = view.findViewById(R.id.txtCreatedBy);
        createdDateView = view.findViewById(R.id.txtDateCreated);
        studentNameView = view.findViewById(R.id.txtStudentName);
        studentNumberView = view.findViewById(R.id.txtStudentNumber);
        assignedToView = view.findViewById(R.id.txtAssignedTo);
        emptyNotesView = view.findViewById(R.id.txtNoNotesFound);
        showMoreView = view.findViewById(R.id.txtShowMoreDetails);
        // ORs the underline bit into the existing flags so the other paint flags are kept.
        showMoreView.setPaintFlags(showMoreView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        notesList = view.findViewById(R.id.rvNotesList);
        notesList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the shared inquiryNotes list, which starts empty, so the list
        // shows nothing until the first notes response.
        notesAdapter = new InquiryNotesAdapter(context, inquiryNotes);
        notesList.setAdapter(notesAdapter);

        transferView = view.findViewById(R.id.imgInquiryTransfer);
        callView = view.findViewById(R.id.imgInquiryCall);
        followupsView = view.findViewById(R.id.imgInquiryAddFollowups);
        smsView = view.findViewById(R.id.imgInquirySendSms);
        progressBar = view.findViewById(R.id.progressBar);
        // Shows the progress bar and hides the notes list until the first notes response clears
        // the loading state.
        setLoading(true);

        addNoteButton.setOnClickListener(this);
        transferView.setOnClickListener(this);
        callView.setOnClickListener(this);
        followupsView.setOnClickListener(this);
        smsView.setOnClickListener(this);
        showMoreView.setOnClickListener(this);
        // Details are fetched once per view creation, while notes come from onResume, so the
        // header is not refreshed when the user returns from another screen.
        loadInquiryDetails();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a screen launched here, such as the add-note
        // activity, re-fetches the list from the server.
        loadInquiryNotes();
    }

    private void loadInquiryNotes() {
        // When offline it returns without changing the loading state or showing an error.
        if (!CommonUtils.checkNetworkConnected(context))
            return;

        setLoading(true);
        // Identifies the inquiry by the session's user, institute, department and year ids plus
        // inquiryId as a string.
        Call<InquiryNotesListing> getInquiryNotes = ApiClient.getApiInterface().getInquiryNoteDetails(AppUtils.SessionPrefs.getEffectiveUserId(), AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedDeptId(), AppUtils.SessionPrefs.getSelectedYearId(), inquiryId + "");
        getInquiryNotes.enqueue(new Callback<InquiryNotesListing>() {
            @Override
            public void onResponse(Call<InquiryNotesListing> call, Response<InquiryNotesListing> response) {
                // Clearing the loading state makes notesList visible first; each branch below then
                // sets the final visibility of the list and the empty text.
                setLoading(false);
                if (response == null) return;
                InquiryNotesListing responseBean = response.body();
                if (responseBean == null) return;
                if (responseBean.getStatus() == 1) {
                    // A non-empty list replaces the rows. An empty list or a status other than 1
                    // only hides the list and shows the empty text, leaving the held rows as they
                    // were.
                    if (responseBean.getInquiry_notes().size() > 0) {
                        inquiryNotes.clear();
                        inquiryNotes.addAll(responseBean.getInquiry_notes());
                        notesAdapter.notifyDataSetChanged();
                        notesList.setVisibility(View.VISIBLE);
                        emptyNotesView.setVisibility(View.GONE);
                    } else {
                        notesList.setVisibility(View.GONE);
                        emptyNotesView.setVisibility(View.VISIBLE);
                    }
                } else {
                    notesList.setVisibility(View.GONE);
                    emptyNotesView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<InquiryNotesListing> call, Throwable t) {
                setLoading(false);
                // A failed call also ends the loading state, so the progress bar does not stay on
                // screen.
                AppUtils.handleError(t);
            }
        });
    }

    private void loadInquiryDetails() {
        if (!CommonUtils.checkNetworkConnected(context))
            return;

        // Uses a modal progress dialog, unlike the notes call, which uses the inline progressBar;
        // both dismiss it in their listeners.
        CommonUtils.showProgressDialog(activity3, getString(R.string.loading));
        Call<InquiryDetails> getInquiryDetailsApi = ApiClient.getApiInterface().getInquiryDetails(AppUtils.SessionPrefs.getEffectiveUserId(), AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedDeptId(), AppUtils.SessionPrefs.getSelectedYearId(), inquiryId + "");
        getInquiryDetailsApi.enqueue(new Callback<InquiryDetails>() {
            @Override
            public void onResponse(Call<InquiryDetails> call, Response<InquiryDetails> response) {
                CommonUtils.dismissProgressDialog();
                if (response == null) return;
                inquiryDetails = response.body();
                if (inquiryDetails == null) return;
                if (inquiryDetails.getStatus() == 1) {
                    // Only status 1 fills the views; any other status shows the server's msg as a
                    // toast and leaves the views unfilled.
                    populateDetails(inquiryDetails.getData());

                } else {
                    Toast.makeText(activity3, inquiryDetails.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InquiryDetails> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                AppUtils.handleError(t);

            }
        });
    }

    /**
     * ACTION_CALL dials at once without a confirmation screen and needs CALL_PHONE. The only
     * callers are the contact sheet's number taps, and that sheet is opened only after the
     * permission check.
     */
    private void callNumber(String no) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + no));
        startActivity(intent);
    }


    /**
     * Sends the chosen transfer status code for this inquiry; the empty callback means the screen
     * is not updated from the result here.
     */
    private void sendTransferRequest(int transferTo) {
        transferInquiry(inquiryId, transferTo, new InquiryServiceFragment.InquiryTransferCallback() {
            @Override
            public void onResult(int status, String msg) {
            }
        });
    }

    /**
     * Assumes data is non-null, since it is dereferenced at once.
     */
    private void populateDetails(InquiryDetails.DataBean data) {
        createdDateView.setText(data.getCreated_at());
        createdByView.setText(data.getCreated_by_name());
        studentNameView.setText(data.getStudent_name());
        studentNumberView.setText(data.getStudent_number());
        assignedToView.setText("Assigned To : " + data.getAssigned_to());

        // Type 6 is the status that getStatusLabel names confirm admission. In that state the
        // transfer icon is hidden and the confirm-admission section is shown; every other type
        // shows the reverse.
        if (data.getInquiry_type() == 6) { // confirm admission
            transferView.setVisibility(View.GONE);
            confirmAdmissionContainer.setVisibility(View.VISIBLE);
        } else {
            transferView.setVisibility(View.VISIBLE);
            confirmAdmissionContainer.setVisibility(View.GONE);
        }
        // Clears earlier rows so a repeated call rebuilds the section instead of appending
        // duplicates.
        dynamicDataContainer.removeAllViews();

        for (int i = 0; i < data.getInquiry_detail().size(); i++) {
            LinearLayout linearParent = new LinearLayout(context);
            linearParent.setOrientation(LinearLayout.HORIZONTAL);
            // One params object is shared by the label and the value. With equal weights of 1 they
            // split the row width equally; the 5-pixel top and bottom margins are raw pixels.
            LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            mainParams.setMargins(0, 5, 0, 5);
            TextView fixedLabel = new TextView(context);
            fixedLabel.setTextSize(18);
            fixedLabel.setPadding(0, 10, 0, 10);
            // Padding values here are pixels, while setTextSize(18) is in scaled pixels by
            // default.
            fixedLabel.setTextColor(getResources().getColor(R.color.primaryDark));
            fixedLabel.setText(data.getInquiry_detail().get(i).getField_name());
            fixedLabel.setLayoutParams(mainParams);
            AppUtils.applyTextViewFont(fixedLabel);

            TextView variableField = new TextView(context);
            variableField.setPadding(0, 10, 0, 10);
            variableField.setTextSize(18);
            variableField.setLayoutParams(mainParams);
            AppUtils.applyTextViewFont(variableField);

            // Field types 5 and 6 hold a file URL. Type 5 opens in MaterialImageActivity, and type
            // 6 is handed to openFileByMimeType with a local path.
            if (data.getInquiry_detail().get(i).getField_type() == 5 || data.getInquiry_detail().get(i).getField_type() == 6) {
                // file fields open or download on click
                String url = data.getInquiry_detail().get(i).getField_value();
                // Derives a name from the URL; for a URL ending in /docs/report.pdf this gives
                // report.pdf, which is used both as an extra and as the local file name.
                String fileName = URLUtil.guessFileName(url, null, null);
                // An empty URL shows " - " as plain text, and the click listener below returns at
                // once for it.
                if (url.length() > 0) {
                    variableField.setText(getString(R.string.view));
                    variableField.setTextColor(getResources().getColor(R.color.primaryDark));
                    variableField.setPaintFlags(variableField.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    variableField.setText(" - ");
                }
                // Copies the loop index into a local the anonymous listener can capture, since i
                // changes on each pass.
                int finalI = i;
                variableField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (url.length() == 0) return;
                        if (data.getInquiry_detail().get(finalI).getField_type() == 5) {
                            Intent intent = new Intent(activity3, MaterialImageActivity.class);
                            intent.putExtra("filePath", url);
                            intent.putExtra("fileName", fileName);
                            startActivity(intent);
                        } else {
                            // The local target is the inquiry directory path with the guessed file
                            // name appended directly.
                            String filePath = CommonUtil.getInquiryDirectory(context) + fileName;
                            AppUtils.openFileByMimeType(url, fileName, filePath);
                        }
                    }
                });
            } else {
                // Any other field type shows its value as plain text with no click action.
                variableField.setText(data.getInquiry_detail().get(i).getField_value());
            }

            linearParent.addView(fixedLabel);
            linearParent.addView(variableField);
            dynamicDataContainer.addView(linearParent);
        }
    }

    /**
     * Always shows exactly one of progressBar and notesList; callers hide the list again
     * afterwards if there are no notes.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            notesList.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            notesList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the prompt from the transfer message, the status label and " ?"; for transferTo 4 the
     * label is the rejected string.
     */
    private void confirmTransfer(int transferTo) {
        String message = getString(R.string.transfer_message) + " " + getStatusLabel(transferTo) + " ?";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
        builder.setTitle(getString(R.string.transfer_to));
        builder.setMessage(message);

        builder.setPositiveButton(getString(R.string.transfer), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent before the dialog is dismissed; the dismissal does not wait
                // for the network result.
                sendTransferRequest(transferTo);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Add-followups and the floating add button fall through to the same case and open the
        // add-note screen with the inquiry id.
        switch (view.getId()) {
            case R.id.imgInquiryTransfer:
                showTransferMenu(transferView);
                break;
            case R.id.imgInquiryCall:
                checkCallPermission();
                break;
            case R.id.imgInquiryAddFollowups:
            case R.id.fabAddNote:
                intent = new Intent(activity3, AddNoteInInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                startActivity(intent);
                break;
            case R.id.imgInquirySendSms:
                if (canCreate) {
                    // Until details have loaded, the SMS tap does nothing, because the SMS screen
                    // needs the full details and their random number.
                    if (inquiryDetails == null || inquiryDetails.getData() == null) break;
                    intent = new Intent(activity3, SendSingleSMSFromDetailsActivity.class);
                    intent.putExtra("sendSms", inquiryDetails);
                    intent.putExtra("randomNo", inquiryDetails.getData().getRandom_number());
                    startActivity(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.notAuthorisedToSendSMS), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtShowMoreDetails:
                intent = new Intent(activity3, InquiryAllFieldsDetailsActivity.class);
                // Passes whatever inquiryDetails holds at tap time, which is null before the
                // details call has answered.
                intent.putExtra("inquiryDetails", inquiryDetails);
                startActivity(intent);
                break;
        }
    }

    private void showTransferMenu(View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_transfer_action, popup.getMenu());
        popup.setOnMenuItemClickListener(new TransferMenuListener());
        popup.show();
    }

    /**
     * Maps each menu item to a transfer status code, the same codes getStatusLabel names: 2
     * interested, 3 confirmation, 4 rejected, 5 admission. Any other item returns false, so the
     * popup does not treat it as handled.
     */
    private class TransferMenuListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_interested:
                    confirmTransfer(2);
                    return true;
                case R.id.action_confirmation:
                    confirmTransfer(3);
                    return true;
                case R.id.action_rejected:
                    confirmTransfer(4);
                    return true;
                case R.id.action_admissions:
                    confirmTransfer(5);
                    return true;
            }
            return false;
        }
    }

    /**
     * When CALL_PHONE is granted the contact sheet opens at once. Otherwise both branches request
     * CALL_PHONE with code 29, the code onRequestPermissionsResult checks to open the sheet
     * afterwards.
     */
    public void checkCallPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 29);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 29);
            }
        } else {
            showContactSheet();
        }
    }

    /**
     * Lists the student and parent numbers that are non-null and non-empty, each prefixed with its
     * role, and shows the empty view when neither exists or details have not loaded.
     */
    private void showContactSheet() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);

        TextView tvStudentNum = bottomSheetView.findViewById(R.id.tv_student_no);
        TextView tvParentNum = bottomSheetView.findViewById(R.id.tv_parent_no);
        TextView tvEmpty = bottomSheetView.findViewById(R.id.tv_empty_view);

        if (inquiryDetails != null && inquiryDetails.getData() != null) {
            // Enters when at least one number is present. In that case each present number is
            // shown and the empty view is hidden, while a missing number's row keeps its layout
            // visibility.
            if ((inquiryDetails.getData().getStudent_number() != null && !inquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) || (inquiryDetails.getData().getParent_number() != null && !inquiryDetails.getData().getParent_number().equalsIgnoreCase(""))) {
                if (inquiryDetails.getData().getStudent_number() != null && !inquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) {
                    tvStudentNum.setText("Student : " + inquiryDetails.getData().getStudent_number());
                    tvStudentNum.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
                if (inquiryDetails.getData().getParent_number() != null && !inquiryDetails.getData().getParent_number().equalsIgnoreCase("")) {
                    tvParentNum.setText("Parent : " + inquiryDetails.getData().getParent_number());
                    tvParentNum.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
            } else {
                tvStudentNum.setVisibility(View.GONE);
                tvParentNum.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            tvStudentNum.setVisibility(View.GONE);
            tvParentNum.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Click listeners are attached in every case, so each tap reads the number from
        // inquiryDetails at the time of the tap.
        tvStudentNum.setOnClickListener(view -> {
            callNumber(inquiryDetails.getData().getStudent_number());
        });

        tvParentNum.setOnClickListener(view -> {
            callNumber(inquiryDetails.getData().getParent_number());
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 29: {
                // An empty grantResults array, such as one from a cancelled request, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    showContactSheet();
                } else {
                    Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
