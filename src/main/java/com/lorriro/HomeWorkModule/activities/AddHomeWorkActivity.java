/*
 * Runs one homework screen whose state is the selected date, department and class, plus a list of
 * subject cards shared with HomeWorkSubjectAdapter. Changing the date or the class calls
 * loadHomework, which fetches the cards and refills homeworkList in place; the list is cleared and
 * refilled rather than replaced, so the adapter keeps seeing it. Saving goes card by card through
 * saveHomework as a multipart request, and a successful save reloads the cards. A picked file is
 * attached, when the chooser returns, to the card remembered in attachmentFor.
 */
package com.lorriro.HomeWorkModule.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorriro.HomeWorkModule.adapters.HomeWorkSubjectAdapter;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.model.HomeWorkSubjectCardModel;
import com.lorriro.model.HomeworkResponseModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;
import io.realm.RealmResults;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Homework by date: a teacher picks the date, department and class, writes each subject's homework
 * with attachments and saves it (mode 1, extra "AddHomework" = 1); a student or parent (mode 2)
 * reads the homework of their class and its status. The report icon of a card opens
 * HomeWorkStudentListActivity for the students' statuses.
 */
public class AddHomeWorkActivity extends BaseActivity {

    /**
     * Request code for the file chooser. onActivityResult also handles request code 1 from another
     * screen, so the two values must stay different.
     */
    private static final int PICK_ATTACHMENT = 2;

    MaterialCalendarView widget;
    Toolbar toolbar;
    RecyclerView rvSubjectList;
    NestedScrollView nestedInclude;
    CoordinatorLayout coordinatorLayout;
    EditText etSelectDepartment;
    EditText etClass;
    Button btnSave;
    LinearLayout linearSubjectMessageContainer;
    CardView bottomSheetHomework;
    TextView txtSubjectName;
    TextView txtHomework;
    TextView txtGiveBy;
    TextView txtHomeWorkStatus;
    LinearLayout lytHomeWorkContainer;
    ImageView icCloseBottomsheet;

    /**
     * 1 for writing homework and 2 for reading it; the value is also handed to the adapter.
     */
    private int homeworkMode;
    /**
     * Text form of the selected CalendarDay's date, sent as is to both the load and the save
     * requests.
     */
    private String selectedDate;
    private final List<OfflineDepartmentResponse> departments = new ArrayList<>();
    private OfflineDepartmentResponse selectedDepartment;
    private OfflineClassroomResponse selectedClass;
    /**
     * True for students and parents; it lets loadHomework run without a chosen class.
     */
    private boolean ownClass;
    /**
     * Shared by reference with the adapter. The field is final and is only cleared and refilled,
     * so the adapter always sees the current cards.
     */
    private final List<HomeWorkSubjectCardModel.DataBean> homeworkList = new ArrayList<>();
    /**
     * Names of the files picked on this screen, shared with the adapter in the same way.
     */
    private final List<String> attachmentNames = new ArrayList<>();
    private HomeWorkSubjectAdapter adapter;
    /**
     * The card waiting for a picked file. It is set before the chooser starts, because the result
     * arrives in a separate callback.
     */
    private HomeWorkSubjectCardModel.DataBean attachmentFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_work);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.add_homework);
        }

        // Roles "3" and "4" select read mode by default, but an "AddHomework" extra overrides that
        // default. The layout below still follows the role alone, so role "4" with extra 1 gets
        // mode 1 with the pickers hidden.
        boolean studentOrParent = AppUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || AppUtils.SessionPrefs.getRole().equalsIgnoreCase("3");
        homeworkMode = getIntent().getIntExtra("AddHomework", studentOrParent ? 2 : 1);

        // Starts on today, so the first load has a date before the user taps the calendar.
        selectedDate = CalendarDay.today().getDate().toString();
        widget.setSelectedDate(CalendarDay.today());
        // Every date tap refetches the cards; loadHomework returns early if no class is chosen
        // yet.
        widget.setOnDateChangedListener((calendarView, date, selected) -> {
            selectedDate = date.getDate().toString();
            loadHomework();
        });

        // Gathers the departments of every year mapping into one list. parseInt throws
        // NumberFormatException if the stored institute id is not numeric.
        RealmResults<YearMapping> mappings = new DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
        for (YearMapping mapping : mappings) {
            departments.addAll(mapping.getItems());
        }

        // The adapter gets the starting date here; loadHomework later passes it the current class
        // and date through setData. Card taps open the bottom sheet, attachment taps go to
        // onAttachmentClick, and a card's own save goes to saveHomework.
        adapter = new HomeWorkSubjectAdapter((bgBox, pos) -> showHomework(homeworkList.get(pos)), selectedDate, this, departments, homeworkMode,
                AppUtils.SessionPrefs.getSelectedYearId(), homeworkList, attachmentNames, 0,
                (dataBean, attachmentType, position) -> onAttachmentClick(dataBean, attachmentType),
                dataBean -> saveHomework(dataBean));
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectList.setAdapter(adapter);

        // The sheet starts hidden; only showHomework makes it visible.
        bottomSheetHomework.setVisibility(View.GONE);
        icCloseBottomsheet.setOnClickListener(v -> bottomSheetHomework.setVisibility(View.GONE));

        if (studentOrParent) {
            // A student or parent sees the homework of their own class (class 0: the server takes the
            // member's class); there is nothing to pick.
            etSelectDepartment.setVisibility(View.GONE);
            etClass.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            ownClass = true;
            // Takes the department whose id matches the session's selected department. If several
            // match, the last one wins; if none match, selectedDepartment stays null.
            for (OfflineDepartmentResponse department : departments) {
                if (String.valueOf(department.getId()).equals(AppUtils.SessionPrefs.getSelectedDeptId())) {
                    selectedDepartment = department;
                }
            }
        } else {
            // The fields are not focusable, so a tap opens the picker dialog instead of the
            // keyboard.
            etSelectDepartment.setFocusable(false);
            etClass.setFocusable(false);
            etSelectDepartment.setOnClickListener(v -> pickDepartment());
            etClass.setOnClickListener(v -> pickClass());
            // Only cards with a description are saved. Each one sends its own request, and each
            // successful response triggers its own reload.
            btnSave.setOnClickListener(v -> {
                for (HomeWorkSubjectCardModel.DataBean dataBean : homeworkList) {
                    if (!TextUtils.isEmpty(dataBean.getDescription())) {
                        saveHomework(dataBean);
                    }
                }
            });
        }
        // For a teacher this returns at once, since no class is chosen yet. For students and
        // parents it loads their class for today.
        loadHomework();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void pickDepartment() {
        String[] names = new String[departments.size()];
        for (int i = 0; i < departments.size(); i++) {
            names[i] = departments.get(i).getName();
        }
        // A new department clears the chosen class and empties the cards, since classes belong to
        // a department. Nothing reloads until a class is picked.
        new AlertDialog.Builder(this).setTitle(R.string.select_department).setItems(names, (dialog, which) -> {
            selectedDepartment = departments.get(which);
            etSelectDepartment.setText(selectedDepartment.getName());
            selectedClass = null;
            etClass.setText("");
            homeworkList.clear();
            adapter.notifyDataSetChanged();
        }).show();
    }

    private void pickClass() {
        // The class list comes from the chosen department, so a department must be picked first.
        if (selectedDepartment == null) {
            Toast.makeText(this, R.string.select_department, Toast.LENGTH_SHORT).show();
            return;
        }
        final List<OfflineClassroomResponse> classes = selectedDepartment.getClassrooms();
        String[] names = new String[classes.size()];
        for (int i = 0; i < classes.size(); i++) {
            names[i] = classes.get(i).getClassName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.select_class).setItems(names, (dialog, which) -> {
            selectedClass = classes.get(which);
            etClass.setText(selectedClass.getClassName());
            loadHomework();
        }).show();
    }

    /** The subject cards of the chosen class on the chosen date. */
    private void loadHomework() {
        // Returns without a message when there is nothing to load or no network; the list keeps
        // what it already shows.
        if ((selectedClass == null && !ownClass) || !CommonUtil.isNetworkConnected(mContext)) {
            return;
        }
        // The class id is 0 only in the student or parent case, where no class is picked.
        int classId = selectedClass == null ? 0 : selectedClass.getClassId();
        // The adapter gets the class, date and department before the request, so its own actions
        // use the same values.
        adapter.setData(classId, selectedDate);
        adapter.setDepartment(selectedDepartment);
        showProgressDialog();
        ApiClient.getApiInterface().getHomeWorkSubjects(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getRole(), classId, selectedDate)
                .enqueue(new Callback<HomeWorkSubjectCardModel>() {
                    @Override
                    public void onResponse(Call<HomeWorkSubjectCardModel> call, Response<HomeWorkSubjectCardModel> response) {
                        hideProgressDialog();
                        // The list is cleared before adding, so a response with no data empties it
                        // and shows the empty-state message.
                        homeworkList.clear();
                        if (response.body() != null && response.body().getData() != null) {
                            homeworkList.addAll(response.body().getData());
                        }
                        linearSubjectMessageContainer.setVisibility(homeworkList.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<HomeWorkSubjectCardModel> call, Throwable t) {
                        // On failure the previous cards stay as they were.
                        hideProgressDialog();
                        Toast.makeText(mContext, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Sends one subject's homework; only the attachments picked on this device are uploaded. */
    private void saveHomework(HomeWorkSubjectCardModel.DataBean dataBean) {
        // Needs a chosen class, so the student and parent path never saves. Without a network it
        // returns without a message.
        if (selectedClass == null || !CommonUtil.isNetworkConnected(mContext)) {
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        // Every file goes under the same part name "files[]" with a generic binary type, so the
        // request carries them as one repeated field.
        for (HomeWorkSubjectCardModel.DataBean.MediaBean media : dataBean.getMedia()) {
            if (!TextUtils.isEmpty(media.getUploadFilePath())) {
                File file = new File(media.getUploadFilePath());
                files.add(MultipartBody.Part.createFormData("files[]", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            }
        }
        showProgressDialog();
        // All fields go as text parts. text() turns null into an empty string, and a missing
        // department is sent as "".
        ApiClient.getApiInterface().addHomeWork(text(AppUtils.SessionPrefs.getInstituteId()), text(AppUtils.SessionPrefs.getSelectedYearId()),
                text(AppUtils.SessionPrefs.getInstituteUserId()), text(String.valueOf(selectedClass.getClassId())),
                text(selectedDepartment == null ? "" : String.valueOf(selectedDepartment.getId())), text(String.valueOf(dataBean.getSubject_id())),
                text(String.valueOf(dataBean.getHomework_id())), text(selectedDate), text(dataBean.getDescription()),
                files.toArray(new MultipartBody.Part[0])).enqueue(new Callback<HomeworkResponseModel>() {
            @Override
            public void onResponse(Call<HomeworkResponseModel> call, Response<HomeworkResponseModel> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Status 0 counts as success and reloads the cards; any other status only
                    // shows the server's message.
                    if (response.body().getStatus() == 0) {
                        loadHomework();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkResponseModel> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(mContext, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static RequestBody text(String value) {
        // Null becomes "", so a missing session value or description is sent as an empty field
        // instead of failing.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** Type 1 adds a file to the card; a tap on the card's files opens the attachment list. */
    private void onAttachmentClick(HomeWorkSubjectCardModel.DataBean dataBean, int attachmentType) {
        if (attachmentType == 1) {
            // The card is remembered before the chooser starts, because the chosen file is
            // attached later in onActivityResult.
            attachmentFor = dataBean;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.add_homework)), PICK_ATTACHMENT);
        } else {
            startActivity(new Intent(this, HomeWorkAttachmentActivity.class));
        }
    }

    /** The bottom sheet with one subject's homework, who gave it and its status. */
    private void showHomework(HomeWorkSubjectCardModel.DataBean dataBean) {
        txtSubjectName.setText(dataBean.getSubject_name());
        txtHomework.setText(TextUtils.isEmpty(dataBean.getDescription()) ? getString(R.string.noHomeWorkFound) : dataBean.getDescription());
        txtGiveBy.setText(dataBean.getHomework_given_by());
        String status = dataBean.getHomework_status() == null ? "" : dataBean.getHomework_status();
        lytHomeWorkContainer.setVisibility(View.VISIBLE);
        // Status strings "0" to "3" map to completed, pending, partly completed and not completed.
        // Null or any other value shows the no-status text.
        switch (status) {
            case "0":
                txtHomeWorkStatus.setText(R.string.completed);
                break;
            case "1":
                txtHomeWorkStatus.setText(R.string.pending);
                break;
            case "2":
                txtHomeWorkStatus.setText(R.string.partial_completed);
                break;
            case "3":
                txtHomeWorkStatus.setText(R.string.not_completed);
                break;
            default:
                txtHomeWorkStatus.setText(R.string.no_status_yet);
        }
        bottomSheetHomework.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a non-OK return from the status list, changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_ATTACHMENT && data != null && data.getData() != null && attachmentFor != null) {
            Uri uri = data.getData();
            // The content URI is turned into a file path so saveHomework can upload it as a File.
            // A null path means the pick is dropped.
            String path = CommonUtil.getFilePathFromUri(this, uri);
            if (path != null) {
                // The type is the text after the last dot: "/sdcard/notes.pdf" gives "pdf", and a
                // path with no dot gives "".
                String type = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "";
                // The media is added to the card itself, so the next save of that card uploads it.
                attachmentFor.getMedia().add(new HomeWorkSubjectCardModel.DataBean.MediaBean(path, type));
                attachmentNames.add(new File(path).getName());
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1) {
            // Back from the students' status list.
            loadHomework();
        }
    }
}
