/*
 * Runs a dialog that confirms a student's admission from an inquiry. The caller passes the inquiry
 * details to setInquiryData before the dialog is shown, because onCreate reads them at once to
 * fill the header and request the classrooms and subjects for the standard. The response fills a
 * class dropdown, and picking a class fills a checkbox list of that class's subjects, with the
 * chosen ones held in shared lists. On submit, the dialog checks the GR number, the class and the
 * subjects, asks for confirmation, posts the admission and shows a success or failure result that
 * triggers the caller's close and reload listeners.
 */
package com.lorriro.inquiryModule.activityDialogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.inquiryModule.adapter.InquiryListAdapter;
import com.lorriro.inquiryModule.fragment.InquiryListFragment;
import com.lorriro.model.InquiryClassSubjectListModel;
import com.lorriro.model.InquirySaveConfirmedAdmissionModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmAdmissionDialogue extends AppCompatDialog {

    @BindView(R.id.linearLayoutView)
    LinearLayout linearLayoutView;
    @BindView(R.id.card_view_popUp_backGround)
    CardView cardViewPopUpBackGround;
    @BindView(R.id.llMainLayoutOfPopUp)
    RelativeLayout llMainLayoutOfPopUp;

    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;

    @BindView(R.id.txtSelectClassName)
    TextView txtSelectClassName;
    @BindView(R.id.card_select_class_name)
    CardView cardSelectClassName;
    @BindView(R.id.btn_toggle_class_name)
    ImageView btnToggleClassName;
    @BindView(R.id.nested_sv_class_list)
    NestedScrollView nestedSvClassList;
    @BindView(R.id.rv_select_class_list)
    RecyclerView rvSelectClassList;
    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;

    @BindView(R.id.txtSubjectList)
    TextView txtSubjectList;
    @BindView(R.id.bt_toggle_subject_list)
    ImageView btToggleSubjectList;
    @BindView(R.id.llExpandSubjectList)
    LinearLayout llExpandSubjectList;
    @BindView(R.id.nested_sv_subject_list)
    NestedScrollView nestedSvSubjectList;
    @BindView(R.id.rv_select_subject_list)
    RecyclerView rvSelectSubjectList;
    @BindView(R.id.cb_select_all_subject)
    CheckBox cbSelectAllSubject;
    @BindView(R.id.card_view_subject_list)
    CardView cardViewSubjectList;

    @BindView(R.id.btn_submit_confirm_admission)
    Button btnSubmitConfirmAdmission;
    @BindView(R.id.edt_gr_number)
    AppCompatEditText edtGrNumber;
    @BindView(R.id.card_view_gr_number)
    CardView cardViewGrNumber;
    @BindView(R.id.cb_temp_gr_number)
    CheckBox cbTempGrNumber;
    @BindView(R.id.txt_gr_number)
    TextView txtGrNumber;

    /**
     * Whole response from loadClassSubjects; it stays null until a response with a body arrives,
     * and checkSubjectsAndConfirm reads its subject-selection flag.
     */
    private InquiryClassSubjectListModel classSubjectListModel;
    @BindView(R.id.txt_class_name)
    TextView txtClassName;
    @BindView(R.id.txt_subjects)
    TextView txtSubjects;
    @BindView(R.id.ll_subject_list)
    LinearLayout llSubjectList;
    @BindView(R.id.txt_standard_name)
    TextView txtStandardName;
    @BindView(R.id.txt_inquiry_type)
    TextView txtInquiryType;

    private String studentName;
    private String phoneNumber;
    private String standardId;
    private String inquiryId;
    private int academicYearId;
    /**
     * Both listeners are called only when the result dialog's close button is pressed, so the
     * caller learns of the outcome only after the user dismisses the result.
     */
    InquiryListAdapter.ButtonActionListener closeListener;
    InquiryListFragment.ReloadListener refreshListener;

    private BankListAdapter classAdapter;
    private SelectableAdapter subjectAdapter;

    /**
     * Shared by the two adapters: classroomList is refilled from the server response, and
     * subjectList is refilled from the clicked classroom's subjects.
     */
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean> classroomList = new ArrayList<>();
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> subjectList = new ArrayList<>();
    /**
     * Subjects whose boxes are ticked, in the order they were ticked; onViewClicked joins their
     * ids in that order, and the label and the select-all box are derived from this list.
     */
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> selectedSubjects = new ArrayList<>();
    /**
     * Rebuilt on each submit click and cleared again when the standard does not use subject
     * selection, so it is only meaningful just before submitAdmission sends it.
     */
    private String selectedSubjectIds = "";
    private String selectedClassId = "";
    /**
     * Sent to the server as 1 when the temporary GR box is ticked and 0 when it is not, set in
     * onViewClicked.
     */
    private int tempGrSelected;
    /**
     * Starts at 2, so the result dialog's success or failure styling is applied only after
     * submitAdmission sets 1 or 0 from the response status.
     */
    private int admissionResult=2;// 1 for Success 0 for fail

    public ConfirmAdmissionDialogue(Context context, InquiryListAdapter.ButtonActionListener closeListener, InquiryListFragment.ReloadListener refreshListener) {
        super(context);
        this.closeListener = closeListener;
        this.refreshListener = refreshListener;
    }

    /**
     * Binds each classroom name into a row, and a click on the name makes that classroom the
     * selected class and reloads the subject list from it.
     */
    private void setupClassList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvSelectClassList.setLayoutManager(linearLayoutManager);
        classAdapter = new BankListAdapter<>(getContext(), classroomList, new BankListAdapter.BankClickListener<InquiryClassSubjectListModel.DataBean.ClassroomsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<InquiryClassSubjectListModel.DataBean.ClassroomsBean> holder, InquiryClassSubjectListModel.DataBean.ClassroomsBean classroom, int position) {
                holder.txtBankName.setText(classroom.getName());

                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the row position captured when the row was bound to read the
                        // classroom from classroomList, so the list must not change between
                        // binding and the click.
                        classAdapter.notifyDataSetChanged();
                        txtSelectClassName.setText(classroom.getName());
                        String logMessage = "onClick of class: " + classroom.getId();
                        selectedClassId = String.valueOf(classroomList.get(position).getId());
                        // The old subject choices belong to the previous classroom, so selections
                        // and the select-all box are reset before the new subjects are shown.
                        subjectList.clear();
                        selectedSubjects.clear();
                        cbSelectAllSubject.setChecked(false);
                        subjectList.addAll(classroomList.get(position).getSubjects());
                        subjectAdapter.notifyDataSetChanged();

                        // The selection was just cleared, so this always falls back to the
                        // select_subject_ placeholder here.
                        txtSubjectList.setText(getSelectedSubjectNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : getSelectedSubjectNames());

                        // After 300 ms it clicks the class toggle; the arrow is at 180 degrees
                        // while the list is open, so rotateToggleIcon returns false and the list
                        // collapses once the choice is made.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleClassName.performClick();
                            }
                        }, 300);
                    }
                });

            }
        });
        rvSelectClassList.setAdapter(classAdapter);
    }


    /**
     * Each subject row is a checkbox whose ticked state mirrors selectedSubjects, and the
     * select-all box and the summary label are kept in step with that list.
     */
    private void setupSubjectList() {
        subjectAdapter = new SelectableAdapter<>(getContext(), subjectList, new SelectableAdapter.ItemClickListener<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> holder, InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean subject, int position) {
                holder.checkBox.setText(subject.getName());
                // Recycled rows still carry the listener for the subject they showed before, so it
                // is removed before setChecked or it would add or remove the wrong subject.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (selectedSubjects.contains(subject)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Contains checks stop a subject from being added twice or removed
                            // when absent, so selectedSubjects holds each subject at most once.
                            if (!selectedSubjects.contains(subject)) {
                                selectedSubjects.add(subject);
                            }
                            String logMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedSubjectIds();
                        } else {
                            if (selectedSubjects.contains(subject)) {
                                selectedSubjects.remove(subject);
                            }
                            String logMessage = "onCheckedChanged: selectedTypeIds==" + getSelectedSubjectIds();
                        }
                        // Select-all is ticked only when every subject is chosen, for example 3 of
                        // 3, and unticks as soon as one is cleared, say 2 of 3.
                        cbSelectAllSubject.setChecked(selectedSubjects.size() == subjectList.size());
                        txtSubjectList.setText(getSelectedSubjectNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : getSelectedSubjectNames());
                    }
                });
            }
        });
        rvSelectSubjectList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectSubjectList.setAdapter(subjectAdapter);
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        subjectAdapter.notifyDataSetChanged();
        rvSelectClassList.setNestedScrollingEnabled(false);


        // By the time onClick runs the box has already toggled, so isChecked gives the new state:
        // ticked selects every subject and unticked leaves none, and notifyDataSetChanged rebinds
        // the rows to match.
        cbSelectAllSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSubjects.clear();

                if (cbSelectAllSubject.isChecked()) {
                    selectedSubjects.addAll(subjectList);
                }
                subjectAdapter.notifyDataSetChanged();
                txtSubjectList.setText(getSelectedSubjectNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : getSelectedSubjectNames());
            }
        });
    }

    /**
     * Starts the subject panel hidden; both the arrow and the summary label open or close it.
     */
    private void setupSubjectToggle() {
        llExpandSubjectList.setVisibility(View.GONE);
        btToggleSubjectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubjectList(btToggleSubjectList);
            }
        });

        txtSubjectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubjectList(btToggleSubjectList);
            }
        });
    }

    /**
     * ButterKnife.bind must run first, as every view field is null until then. The class list
     * adapter is built before the request is sent, so the response has an adapter to notify.
     */
    private void initViews() {
        ButterKnife.bind(this);
        llMainLayoutOfPopUp.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        llMainLayoutOfPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txtStudentName.setText(studentName);
        txtPhoneNumber.setText(phoneNumber);
        setupClassToggle();
        setupClassList();
        loadClassSubjects();
        setupSubjectToggle();
        setupSubjectList();
    }

    /**
     * The scroll is posted so it runs after the pending layout pass, when target.getBottom
     * reflects the expanded panel's height.
     */
    public static void scrollToBottom(final NestedScrollView scrollView, final View target) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, target.getBottom());
            }
        });
    }

    /**
     * Ids pass through a HashSet, so duplicates collapse and the order is the set's, not the order
     * of ticking; for ids 3 and 7 the set prints "[3, 7]" and the brackets are stripped before
     * AppUtils.removeWhitespace.
     */
    private String getSelectedSubjectIds() {
        HashSet<String> subjectIds = new HashSet<>();
        for (InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean subject : selectedSubjects) {
            subjectIds.add(String.valueOf(subject.getId()));
        }
        String stringSubjectIds = subjectIds.toString()
                .replace("[", "")
                .replace("]", "");

        return AppUtils.removeWhitespace(stringSubjectIds);
    }

    /**
     * Builds the comma-separated label text the same way; with no subjects chosen it returns an
     * empty string, which callers replace with the placeholder.
     */
    private String getSelectedSubjectNames() {
        HashSet<String> subjectNames = new HashSet<>();
        for (InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean subject : selectedSubjects) {
            subjectNames.add(String.valueOf(subject.getName()));
        }
        String stringSubjectIds = subjectNames.toString()
                .replace("[", "")
                .replace("]", "");

        return stringSubjectIds;
    }

    /**
     * Shows the server's messages in a separate dialog styled green or red by admissionResult;
     * closing it notifies the caller and dismisses both this dialog and the result.
     */
    private void showResultDialog(List<String> msg) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confim_admission_dialog_warning);
        dialog.setCancelable(true);
        // Copies the window's current attributes so only width and height change; they are applied
        // after show(), once the dialog's window is set up.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView titleTextView = dialog.findViewById(R.id.title);
        TextView contentTextView = dialog.findViewById(R.id.content);
        LinearLayout layoutIconBgColor = dialog.findViewById(R.id.iconBG);
        ImageView imageIconView = dialog.findViewById(R.id.icon);
        AppCompatButton contentCancelButton = dialog.findViewById(R.id.bt_close);


        //admissionResult 1 means success, 0 means fail
        if(admissionResult==1){
            layoutIconBgColor.setBackgroundColor(getContext().getResources().getColor(R.color.light_green_400));
            contentCancelButton.setBackgroundResource(R.drawable.btn_rounded_green);
            imageIconView.setImageResource(R.drawable.action_done_success);
            titleTextView.setText(getContext().getResources().getString(R.string.success));
        }else if(admissionResult==0){
            layoutIconBgColor.setBackgroundColor(getContext().getResources().getColor(R.color.red_300));
            contentCancelButton.setBackgroundResource(R.drawable.btn_rounded_red);
            imageIconView.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            titleTextView.setText(getContext().getResources().getString(R.string.fail));
        }

        // The list's toString is stripped of brackets, so ["Saved", "GR assigned"] is shown as
        // "Saved, GR assigned".
        contentTextView.setText(msg.toString()
                .replace("[", "")
                .replace("]", ""));

        // Same bt_close view as contentCancelButton, looked up a second time by the same id.
        AppCompatButton cancelButton = dialog.findViewById(R.id.bt_close);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeListener.onButtonClicked(contentCancelButton);
                refreshListener.onReload();
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The arrow's rotation decides the direction: from 0 it turns to 180 and the panel expands,
     * then scrolls so the panel's bottom is in view; otherwise it turns back and the panel
     * collapses.
     */
    private void toggleSubjectList(View btToggle) {
        if (rotateToggleIcon(btToggle)) {
            ViewAnimation.expand(llExpandSubjectList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvSubjectList, llExpandSubjectList);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSubjectList);
        }
    }

    private void toggleClassList(View btToggle) {
        if (rotateToggleIcon(btToggle)) {
            ViewAnimation.expand(llExpandClassList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvClassList, llExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandClassList);
        }
    }

    /**
     * Sends the inquiry, chosen class, subject ids, GR text and temporary-GR flag. It does nothing
     * when offline and shows no dialog when the response has no body.
     */
    private void submitAdmission() {
        if (!CommonUtils.checkNetworkConnected(getContext())) {
            return;
        }
        ApiClient.getApiInterface().getInquirySaveConfirmedAdmission(inquiryId, selectedClassId,
                        selectedSubjectIds, String.valueOf(edtGrNumber.getText()), tempGrSelected)
                .enqueue(new Callback<InquirySaveConfirmedAdmissionModel>() {
                    @Override
                    public void onResponse(Call<InquirySaveConfirmedAdmissionModel> call, Response<InquirySaveConfirmedAdmissionModel> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // Status 1 marks success; any other status is treated as failure. Both
                        // cases show the server's message list.
                        if (response.body().getStatus()==1) {
                            admissionResult=1; //Success
                           showResultDialog(response.body().getMsg());
                        } else {
                            admissionResult=0;  //Fail
                            showResultDialog(response.body().getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Call<InquirySaveConfirmedAdmissionModel> call, Throwable t) {
                        AppUtils.handleError(t);
                        // On a transport failure only a toast appears; this dialog stays open, so
                        // the user can press submit again.
                        Toast.makeText(getContext(), "Failed!! Please Retry", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the server for the standard's classrooms and subjects using the session's institute,
     * department and user together with the stored year and standard ids.
     */
    private void loadClassSubjects() {
        if (!CommonUtils.checkNetworkConnected(getContext())) {
            return;
        }
        ApiClient.getApiInterface()
                .getInquiryClassSubjectList(
                        AppUtils.SessionPrefs.getInstituteId(),
                        AppUtils.SessionPrefs.getSelectedDeptId(),
                        academicYearId,
                        standardId,
                        AppUtils.SessionPrefs.getInstituteUserId()
                )
                .enqueue(new Callback<InquiryClassSubjectListModel>() {
                    @Override
                    public void onResponse(Call<InquiryClassSubjectListModel> call, Response<InquiryClassSubjectListModel> response) {
                        if (response.body() == null)
                            return;
                        classSubjectListModel = response.body();

                        if (classSubjectListModel.getStatus() == 1) {
                            txtStandardName.setText(classSubjectListModel.getData().getStandard().getName());

                            // A flag of 0 means the admission needs subjects, so the subject
                            // section is shown and later required; any other value hides it and
                            // submits with no subject ids.
                            if (classSubjectListModel.getData().getIs_subject_selection() == 0) {
                                txtSubjects.setVisibility(View.VISIBLE);
                                llSubjectList.setVisibility(View.VISIBLE);
                            } else {
                                txtSubjects.setVisibility(View.GONE);
                                llSubjectList.setVisibility(View.GONE);
                            }

                            // An empty classroom list leaves the previous list as it was and only
                            // shows the server message.
                            if (classSubjectListModel.getData().getClassrooms().size() > 0) {
                                classroomList.clear();
                                classroomList.addAll(classSubjectListModel.getData().getClassrooms());
                                classAdapter.notifyDataSetChanged();
                            } else {
                                AppUtils.showToast(classSubjectListModel.getMsg());
                            }
                        } else {
                            AppUtils.showToast(classSubjectListModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryClassSubjectListModel> call, Throwable t) {
                        AppUtils.handleError(t);
                    }
                });
    }

    /**
     * Relies on the load having set classSubjectListModel. That holds once a class was picked,
     * because classes appear only after a successful load. When subjects are required, the label
     * must differ from the exact text "Select Subject".
     */
    private void checkSubjectsAndConfirm() {
        if (classSubjectListModel.getData().getIs_subject_selection() == 0) {
            if (txtSubjectList.getText().equals("Select Subject"))
                Toast.makeText(getContext(), "Please Select Subject", Toast.LENGTH_SHORT).show();
            else {
                showConfirmDialog();
            }
        } else {
            // Subjects the user ticked are dropped because this standard takes no subject
            // selection.
            selectedSubjectIds = "";
            showConfirmDialog();
        }
    }
    /**
     * The check passes once the label differs from "Select Class"; picking a class replaces it
     * with the class name.
     */
    private void checkClassAndConfirm() {
        if (txtSelectClassName.getText().equals("Select Class"))
            Toast.makeText(getContext(), "Please Select Class", Toast.LENGTH_SHORT).show();
        else {
            checkSubjectsAndConfirm();
        }
    }
    /**
     * The Yes button is the only path to submitAdmission. Setting it non-cancelable means the user
     * must pick Yes or No.
     */
    private void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.confirm_admission_msg);
        builder.setMessage(getContext().getResources().getString(R.string.description_for_confirm_admission));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                submitAdmission();
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same pattern as the subject panel: starts hidden, and the arrow and the label both toggle it
     * through the arrow's rotation.
     */
    private void setupClassToggle() {
        llExpandClassList.setVisibility(View.GONE);
        btnToggleClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleClassList(btnToggleClassName);
            }
        });

        txtSelectClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassList(btnToggleClassName);
            }
        });
    }

    /**
     * Must be called before the dialog is shown, since onCreate reads these values to fill the
     * header and build the request; phoneNumber must be non-null for the submit check.
     */
    public void setInquiryData(String studentName, String phoneNumber, String standardId, String inquiryId, int academicYearId) {
        this.studentName = studentName;
        this.phoneNumber = phoneNumber;
        this.standardId = standardId;
        this.inquiryId = inquiryId;
        this.academicYearId = academicYearId;
    }

    /**
     * Returns true when the arrow was at 0 and starts turning to 180, meaning open. Any other
     * angle, including a turn still in progress, turns it back and returns false.
     */
    public boolean rotateToggleIcon(View btToggleClassListDropDown) {
        if (btToggleClassListDropDown.getRotation() == 0) {
            btToggleClassListDropDown.animate().setDuration(200).rotation(180);
            return true;
        }
        btToggleClassListDropDown.animate().setDuration(200).rotation(0);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_admission_dialouge);
        // Full width and content height are set after setContentView, when the dialog's window has
        // its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    /**
     * Validates and then asks for confirmation; nothing is sent until Yes is pressed in
     * showConfirmDialog.
     */
    @OnClick(R.id.btn_submit_confirm_admission)
    public void onViewClicked() {
        selectedSubjectIds = "";
        // Joins ids in ticking order with commas and no spaces, so ticking subjects 4 then 9 gives
        // "4,9"; with none ticked it stays empty.
        for (int i = 0; i < selectedSubjects.size(); i++) {
            if (i == 0) {
                selectedSubjectIds = selectedSubjectIds + selectedSubjects.get(i).getId();
                String idMessage = "AllselectedSubjectValidationId: " + selectedSubjects.get(i).getId();
                String nameMessage = "AllselectedSubjectValidationName: " + selectedSubjects.get(i).getName();
            } else {
                selectedSubjectIds = selectedSubjectIds + "," + selectedSubjects.get(i).getId();
                String idMessage = "selectedSubjectValidationId: " + selectedSubjects.get(i).getId();
                String nameMessage = "selectedSubjectValidationName: " + selectedSubjects.get(i).getName();
            }
        }

        if (cbTempGrNumber.isChecked()) {
            tempGrSelected = 1;
            String logMessage = "onViewClicked:selectedCheckBoxOfTempGr is checked " + tempGrSelected;
        } else {
            tempGrSelected = 0;
            String logMessage = "onViewClicked: selectedCheckBoxOfTempGr is Not checked" + tempGrSelected;
        }
        // A GR number must be typed only when the inquiry has no phone number; with a phone number
        // the class check runs even if the GR field is empty.
        if (phoneNumber.isEmpty()) {

            if(edtGrNumber.getText().toString().isEmpty())
                Toast.makeText(getContext(), "Please Enter Gr.Number", Toast.LENGTH_SHORT).show();
            else
                checkClassAndConfirm();

        }else {
            checkClassAndConfirm();

        }
    }
}
