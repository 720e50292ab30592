/*
 * Writes a new announcement, or edits one handed over under EDIT_ANNOUNCEMENT. The user picks the
 * institutes, their departments and the roles it goes to (get_institutes_lists); the per-role user
 * counts and SMS balance of that audience come from get_users_count. The message is a text, a
 * recorded voice note or both, with image, video, document and audio attachments. It is published
 * now, or later at a picked date and time, optionally by SMS too (store_announcement); attachments
 * removed from an edited announcement are deleted on the server (delete_announcement_attachment).
 */
package com.lorriro.announcement;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LockableScrollView;
import com.lorriro.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.lorriro.announcement.adapters.AnnouncementAttachmentAdapter;
import com.lorriro.announcement.adapters.DepartmentSelectAdapter;
import com.lorriro.announcement.adapters.InstituteUserCountAdapter;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.calenderModule.utill.NonScrollListView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AnnouncementInstituteDataModel;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.model.AnnouncementUserCountModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects an audience, a message, an optional voice note and attachments, then sends them all in
 * one multipart call. State flows one way: loadInstitutes fills the full lists, selectEdited
 * chooses the starting selection, showDepartments rebuilds the department list from the chosen
 * institutes, and loadUserCounts refreshes the per-role counts whenever a selection changes.
 */
public class AddAnnouncementActivity extends BaseActivity {

    /** The attachments shown in lvAddEventList: file_name, file_path, type (1 image, 2 video, 3 document, 4 audio), fromOnline. */
    public static JSONArray attachments = new JSONArray();
    /** The type of each new attachment, in the order of attachments. */
    public static ArrayList<Integer> attachmentTypes = new ArrayList<>();
    /** Ids of the stored attachments the user removed while editing; deleted on publish. */
    public static ArrayList<String> pendingTypes = new ArrayList<>();

    /**
     * These request codes double as the attachment "type" value, using the same numbering as
     * typeOf; for example, a file picked with the document button is stored as type 3.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_VIDEO = 2;
    private static final int PICK_DOCUMENT = 3;
    private static final int PICK_AUDIO = 4;

    AppCompatEditText edtAnnouncementText;
    CardView cardTextAnnouncement;
    TextView txtOR;
    LinearLayout mSlideToCancel;
    LinearLayout lytExpandText;
    ImageView startRecord;
    HoldingButtonLayout mHoldingButtonLayout;
    CardView cardAudio;
    TextView txtRoles;
    TextView txtSelectRole;
    ImageView btToggleText;
    RecyclerView rvSelectRole;
    CardView cardSelectRole;
    TextView txtPublishDateTime;
    ImageView imgCalender;
    EditText edtSelectDateTime;
    CardView cardPublishDateTime;
    TextView txtAddAttechment;
    ImageView imgAttachment;
    RecyclerView rvAttechament;
    CardView cardAddAttechment;
    CheckBox cbSendSms;
    Button btnPublish;
    CardView cardPublish;
    NestedScrollView nestedScrollView;
    TextView txtSelectDepartments;
    ImageView btToggleTextDepartment;
    RecyclerView rvSelectDepartment;
    LinearLayout lytExpandTextDepartment;
    CardView cardSelectDepartments;
    TextView txtSelectInstitute;
    ImageView btToggleTextInstitute;
    RecyclerView rvSelectInstitute;
    LinearLayout lytExpandTextInstitute;
    LinearLayout player_layout_container;
    CardView cardSelectInstitute;
    Chronometer mTime;
    ImageView btnAddEventAttachmentImage;
    ImageView btnAddEventAttachmentVideo;
    ImageView btnAddEventAttachmentDocument;
    ImageView btnAddEventAttachmentAudio;
    LinearLayout llAddEventAttachmentMaterial;
    LinearLayout mPlayerContainer;
    Button btnPublishLater;
    CardView cardPublishLater;
    CardView cardRoleCount;
    LockableScrollView scrollview;
    TextView txtWordCount;
    TextView txtRoleSelectMessage;
    ImageView imgCancelAudioRecord;
    NonScrollListView lvAddEventList;
    RecyclerView rvRoleCount;
    CheckBox cbShowAudience;
    CheckBox cbRoleSelectAll;

    /**
     * The full server lists, replaced on each loadInstitutes response; the selected lists below
     * hold items from these same lists, tested with contains and remove.
     */
    private final List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> institutes = new ArrayList<>();
    private final List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments = new ArrayList<>();
    private final List<AnnouncementInstituteDataModel.DataBean.RolesBean> roles = new ArrayList<>();
    private final List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> selectedInstitutes = new ArrayList<>();
    private final ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments = new ArrayList<>();
    private final List<AnnouncementInstituteDataModel.DataBean.RolesBean> selectedRoles = new ArrayList<>();
    /**
     * Replaced on each user-count response and handed to a new count adapter.
     */
    private final List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCounts = new ArrayList<>();

    private AnnouncementAttachmentAdapter attachmentAdapter;
    private DepartmentSelectAdapter departmentAdapter;
    private InstituteUserCountAdapter countAdapter;
    /**
     * Kept in a field because select-all and loadInstitutes both have to redraw the role rows.
     */
    private SelectableAdapter<AnnouncementInstituteDataModel.DataBean.RolesBean> roleAdapter;
    /**
     * Null when creating a new announcement; when editing, its id goes into the first publish
     * field, otherwise that field is an empty string.
     */
    private AnnouncementListModel.DataBean.InstituteDetailsBean editAnnouncement;

    /**
     * Non-null only between a successful start in startRecording and the next stopRecording.
     */
    private MediaRecorder recorder;
    /**
     * A non-null value means a voice note will be uploaded; it is cleared on cancel, on a failed
     * start or stop, and by the cancel button.
     */
    private File audioFile;
    /**
     * Set by the two publish buttons just before publish reads it.
     */
    private boolean publishLater;
    /**
     * Stays empty until the date and time pickers both complete; the Publish Later button uses an
     * empty value to mean nothing was picked.
     */
    private String publishDate = "";
    private String publishTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_announcement);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.create_announcement));
        // Reset the shared static lists before the adapter gets the new attachments array.
        attachments = new JSONArray();
        attachmentTypes = new ArrayList<>();
        pendingTypes = new ArrayList<>();
        // Adapter for a new announcement; its preview listener does nothing.
        attachmentAdapter = new AnnouncementAttachmentAdapter(this, attachments, true, "AddAnnouncement", null,
                new AnnouncementAttachmentAdapter.OnAttachmentPreviewListener() {
                    @Override
                    public void onPreview(int i, String name, String path) {
                    }
                });
        lvAddEventList.setAdapter(attachmentAdapter);
        setupLists();
        setupVoiceNote();
        edtAnnouncementText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count, not a word count; for example "Hi all" shows 6.
                txtWordCount.setText(String.valueOf(s.length()));
            }
        });
        // The date card stays hidden until Publish Later is pressed once, and the count card until
        // a count response arrives.
        cardPublishDateTime.setVisibility(View.GONE);
        cardRoleCount.setVisibility(View.GONE);
        if (getIntent().hasExtra("EDIT_ANNOUNCEMENT")) {
            editAnnouncement = getIntent().getParcelableExtra("EDIT_ANNOUNCEMENT");
            edtAnnouncementText.setText(editAnnouncement.getDescription());
            cbSendSms.setChecked(editAnnouncement.getSend_sms() == 1);
            // Turns each stored media item into an attachment entry marked fromOnline "yes", so
            // publish does not upload it again; attachment_id is kept so a removal can be sent to
            // the server.
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean media : editAnnouncement.getMedia()) {
                JSONObject attachment = new JSONObject();
                try {
                    attachment.put("attachment_id", String.valueOf(media.getAttachment_id()));
                    attachment.put("file_name", AppUtils.getFileNameFromUrl(media.getPath()));
                    attachment.put("file_path", media.getPath());
                    // The type is guessed from the file extension, since the stored media item
                    // does not carry a type.
                    attachment.put("type", typeOf(media.getPath()));
                    attachment.put("fromOnline", "yes");
                } catch (JSONException e) {
                    // If a put fails, that media item is skipped rather than added half-built.
                    continue;
                }
                attachments.put(attachment);
            }
            // Replaces the placeholder adapter with the edit version, whose download callback
            // removes an entry instead.
            attachmentAdapter = new AnnouncementAttachmentAdapter(this, attachments, false, "EditAnnouncement",
                    new AnnouncementAttachmentAdapter.OnAttachmentDownloadListener() {
                        @Override
                        public void onDownload(int i, String name) {
                            // the cross on a stored attachment removes it from the announcement
                            pendingTypes.add(attachments.optJSONObject(i).optString("attachment_id"));
                            attachments.remove(i);
                            attachmentAdapter.replaceAttachments(attachments);
                        }
                    }, null);
            lvAddEventList.setAdapter(attachmentAdapter);
        }
        // Runs last, so selectEdited already sees editAnnouncement when the response arrives.
        loadInstitutes();
    }

    private void setupLists() {
        rvSelectInstitute.setLayoutManager(new LinearLayoutManager(this));
        // Binds institute rows. Toggling a row updates selectedInstitutes and rebuilds the
        // department list.
        rvSelectInstitute.setAdapter(new SelectableAdapter<>(this, institutes,
                new SelectableAdapter.ItemClickListener<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> holder,
                                              final AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute, int position) {
                        // The old listener is cleared before setChecked. When a recycled row is
                        // bound, restoring its check state would otherwise fire the previous
                        // item's listener and change the selection.
                        holder.checkBox.setOnCheckedChangeListener(null);
                        holder.checkBox.setText(institute.getName());
                        holder.checkBox.setChecked(selectedInstitutes.contains(institute));
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    selectedInstitutes.add(institute);
                                } else {
                                    selectedInstitutes.remove(institute);
                                }
                                // Each institute toggle rebuilds the departments, which also drops
                                // departments of deselected institutes and reloads the counts.
                                showDepartments();
                            }
                        });
                    }
                }));

        // The department adapter is attached later, in showDepartments, because its rows depend on
        // the selected institutes.
        rvSelectDepartment.setLayoutManager(new LinearLayoutManager(this));

        rvSelectRole.setLayoutManager(new LinearLayoutManager(this));
        roleAdapter = new SelectableAdapter<>(this, roles,
                new SelectableAdapter.ItemClickListener<AnnouncementInstituteDataModel.DataBean.RolesBean>() {
                    @Override
                    public void onItemClicked(SelectableAdapter.SelectableHolder<AnnouncementInstituteDataModel.DataBean.RolesBean> holder,
                                              final AnnouncementInstituteDataModel.DataBean.RolesBean role, int position) {
                        holder.checkBox.setOnCheckedChangeListener(null);
                        holder.checkBox.setText(role.getName());
                        holder.checkBox.setChecked(selectedRoles.contains(role));
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    selectedRoles.add(role);
                                } else {
                                    selectedRoles.remove(role);
                                }
                                // Each role toggle refreshes the counts; loadUserCounts also
                                // updates the selected-role number.
                                loadUserCounts();
                            }
                        });
                    }
                });
        rvSelectRole.setAdapter(roleAdapter);
        cbRoleSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing first means unchecking empties the selection and checking never adds
                // duplicates. The rows are redrawn through binding, which detaches listeners
                // before setting the check state, so the redraw does not call back.
                selectedRoles.clear();
                if (isChecked) {
                    selectedRoles.addAll(roles);
                }
                roleAdapter.notifyDataSetChanged();
                loadUserCounts();
            }
        });
        // The count list gets its adapter only when a count response arrives.
        rvRoleCount.setLayoutManager(new LinearLayoutManager(this));
    }

    /** The departments of the selected institutes, each institute a section with select-all. */
    private void showDepartments() {
        // Keeps each department whose institute_id equals that of a selected institute; for
        // example, with institutes 7 and 9 selected, a department of institute 9 is kept and one
        // of institute 4 is not.
        List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> shown = new ArrayList<>();
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : departments) {
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : selectedInstitutes) {
                if (institute.getInstitute_id() == department.getInstitute_id()) {
                    shown.add(department);
                }
            }
        }
        // Walks backwards so that removing index i does not shift entries not yet visited; this
        // drops selected departments that are no longer shown.
        for (int i = selectedDepartments.size() - 1; i >= 0; i--) {
            if (!shown.contains(selectedDepartments.get(i))) {
                selectedDepartments.remove(i);
            }
        }
        // A final copy is needed so the anonymous select-all listener can capture it.
        final List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> sectionDepartments = shown;
        // A new adapter is built on every rebuild, receiving the shown departments, the full
        // institute list and the live selectedDepartments list.
        departmentAdapter = new DepartmentSelectAdapter(this, shown, institutes, selectedDepartments, null,
                new DepartmentSelectAdapter.SelectAllListener() {
                    @Override
                    public void onSelectAllChanged(int position, boolean isChecked, int instituteID) {
                        // Each department of that institute is removed and then added back only
                        // when checked, so repeated checks never duplicate it and unchecking just
                        // removes it.
                        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : sectionDepartments) {
                            if (department.getInstitute_id() == instituteID) {
                                selectedDepartments.remove(department);
                                if (isChecked) {
                                    selectedDepartments.add(department);
                                }
                            }
                        }
                        // The redraw is posted to run after the current callback returns, instead
                        // of changing the adapter's data from inside its own checkbox event.
                        rvSelectDepartment.post(new Runnable() {
                            @Override
                            public void run() {
                                departmentAdapter.notifyDataSetChanged();
                            }
                        });
                        loadUserCounts();
                    }
                },
                new DepartmentSelectAdapter.RoleClickListener() {
                    @Override
                    public void onRoleClicked(DepartmentSelectAdapter.RoleHolder holder,
                                              final AnnouncementInstituteDataModel.DataBean.DepartmentBean department, int position) {
                        holder.checkBox.setOnCheckedChangeListener(null);
                        holder.checkBox.setText(department.getName());
                        holder.checkBox.setChecked(selectedDepartments.contains(department));
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    selectedDepartments.add(department);
                                } else {
                                    selectedDepartments.remove(department);
                                }
                                loadUserCounts();
                            }
                        });
                    }
                });
        rvSelectDepartment.setAdapter(departmentAdapter);
        // Counts follow every rebuild, because pruning may have emptied or changed the selected
        // departments.
        loadUserCounts();
    }

    private void loadInstitutes() {
        // When offline, this returns without a message and the lists stay as they were.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // The progress dialog is hidden again in both callbacks.
        showProgressDialog();
        Call<AnnouncementInstituteDataModel> call = ApiClient.getApiInterface().getInstituteDepartmentRoleListing(
                AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getUserId(), AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSelectedYearId());
        call.enqueue(new Callback<AnnouncementInstituteDataModel>() {
            @Override
            public void onResponse(Call<AnnouncementInstituteDataModel> call, Response<AnnouncementInstituteDataModel> response) {
                hideProgressDialog();
                AnnouncementInstituteDataModel body = response.body();
                // An empty body leaves the current lists and selections untouched.
                if (body == null || body.getData() == null) {
                    return;
                }
                institutes.clear();
                institutes.addAll(body.getData().getInstitute_details());
                departments.clear();
                departments.addAll(body.getData().getDepartment());
                roles.clear();
                roles.addAll(body.getData().getRoles());
                // Selections are set before the redraws, so the first drawn rows already show
                // them; selectEdited clears old selections first, so a reload starts fresh.
                selectEdited();
                rvSelectInstitute.getAdapter().notifyDataSetChanged();
                roleAdapter.notifyDataSetChanged();
                // Builds the department list for the chosen institutes, which in turn requests the
                // counts.
                showDepartments();
            }

            @Override
            public void onFailure(Call<AnnouncementInstituteDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /** An edited announcement starts with its own institutes, departments and roles selected. */
    private void selectEdited() {
        // All three selections start empty; for a new announcement, departments and roles stay
        // empty.
        selectedInstitutes.clear();
        selectedDepartments.clear();
        selectedRoles.clear();
        if (editAnnouncement == null) {
            // A new announcement with exactly one institute has it preselected; with several
            // institutes, none is.
            if (institutes.size() == 1) {
                selectedInstitutes.addAll(institutes);
            }
            return;
        }
        // Items are matched by id against the freshly loaded lists, so the selection holds the
        // very objects the adapters draw. The contains checks stop an item being added twice when
        // several sent institutes list it.
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean sent : editAnnouncement.getInstitute_list()) {
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : institutes) {
                if (institute.getInstitute_id() == sent.getInstitute_id() && !selectedInstitutes.contains(institute)) {
                    selectedInstitutes.add(institute);
                }
            }
            // Departments are matched by department id alone, without checking which institute
            // they belong to.
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.DepartmentListBean sentDepartment : sent.getDepartment_list()) {
                for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : departments) {
                    if (department.getDepartment_id() == sentDepartment.getId() && !selectedDepartments.contains(department)) {
                        selectedDepartments.add(department);
                    }
                }
            }
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean sentRole : sent.getRoles()) {
                for (AnnouncementInstituteDataModel.DataBean.RolesBean role : roles) {
                    // A role matches only when both ids agree; for example, a sent pair (2, 0)
                    // selects the role with role_id 2 and subrole_id 0, and not (2, 1).
                    if (role.getRole_id() == sentRole.getRole_id() && role.getSubrole_id() == sentRole.getSubrole_id()
                            && !selectedRoles.contains(role)) {
                        selectedRoles.add(role);
                    }
                }
            }
        }
    }

    /** [{institute_id, department_ids: [..]}] for the selected institutes and departments. */
    private String instituteDetailsJson() {
        // Builds one object per selected institute, even one with no selected departments, which
        // gets an empty department_ids array; for example, institute 5 with departments 11 and 12
        // gives [{"institute_id":5,"department_ids":[11,12]}].
        JSONArray details = new JSONArray();
        try {
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : selectedInstitutes) {
                JSONArray departmentIds = new JSONArray();
                for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : selectedDepartments) {
                    if (department.getInstitute_id() == institute.getInstitute_id()) {
                        departmentIds.put(department.getDepartment_id());
                    }
                }
                details.put(new JSONObject().put("institute_id", institute.getInstitute_id()).put("department_ids", departmentIds));
            }
        } catch (JSONException ignored) {
        }
        // If a put throws, the entries built so far are still returned.
        return details.toString();
    }

    /** [{role_id, subrole_id}] for the selected roles. */
    private String rolesJson() {
        // For example, role 3 with subrole 1 gives [{"role_id":3,"subrole_id":1}].
        JSONArray list = new JSONArray();
        try {
            for (AnnouncementInstituteDataModel.DataBean.RolesBean role : selectedRoles) {
                list.put(new JSONObject().put("role_id", role.getRole_id()).put("subrole_id", role.getSubrole_id()));
            }
        } catch (JSONException ignored) {
        }
        return list.toString();
    }

    private void loadUserCounts() {
        // The selected-role number is updated even when no request follows.
        txtRoles.setText(String.valueOf(selectedRoles.size()));
        // Counts need at least one department and one role; otherwise the card is hidden and
        // nothing is requested.
        if (selectedDepartments.isEmpty() || selectedRoles.isEmpty()) {
            cardRoleCount.setVisibility(View.GONE);
            return;
        }
        // When offline, the card keeps whatever counts it last showed.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // No progress dialog is shown, so toggling several rows quickly can send several requests.
        Call<AnnouncementUserCountModel> call = ApiClient.getApiInterface().getAnnouncementUserCountListing(instituteDetailsJson(), rolesJson());
        call.enqueue(new Callback<AnnouncementUserCountModel>() {
            @Override
            public void onResponse(Call<AnnouncementUserCountModel> call, Response<AnnouncementUserCountModel> response) {
                AnnouncementUserCountModel body = response.body();
                if (body == null || body.getData() == null) {
                    return;
                }
                userCounts.clear();
                // The list is filled before the adapter is created, so the new adapter sees the
                // current counts.
                userCounts.addAll(body.getData().getInstitute_details());
                // a tap on an institute's header folds or unfolds its role counts
                countAdapter = new InstituteUserCountAdapter(mContext, userCounts, institutes, position -> {
                    // The tapped position is turned into its section, which then toggles between
                    // folded and unfolded.
                    int section = countAdapter.getSectionIndex(position);
                    if (countAdapter.isSectionExpanded(section)) {
                        countAdapter.collapseSection(section);
                    } else {
                        countAdapter.expandSection(section);
                    }
                });
                rvRoleCount.setAdapter(countAdapter);
                // The card appears only when the response has at least one institute.
                cardRoleCount.setVisibility(userCounts.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<AnnouncementUserCountModel> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    /** Holding the record button records a voice note; sliding off cancels it. */
    private void setupVoiceNote() {
        // The layout reports the hold gesture in stages: before expanding, expanded, before
        // collapsing, collapsed, and while the finger slides.
        mHoldingButtonLayout.addListener(new HoldingButtonLayout.HoldingButtonLayoutListener() {
            @Override
            public void onBeforeExpand() {
                // Page scrolling is locked while the button is held, so dragging the finger does
                // not scroll the form.
                scrollview.setScrollingEnabled(false);
            }

            @Override
            public void onExpand() {
                startRecording();
            }

            @Override
            public void onBeforeCollapse() {
                scrollview.setScrollingEnabled(true);
            }

            @Override
            public void onCollapse(boolean isCancel) {
                // isCancel comes from the layout's slide gesture; stopRecording discards the note
                // when it is true.
                stopRecording(isCancel);
            }

            @Override
            public void onOffsetChanged(float offset, boolean isCancel) {
                // Fades the slide hint as the finger moves; for example, an offset of 0.25 gives
                // an alpha of 0.75.
                mSlideToCancel.setAlpha(1 - offset);
            }
        });
    }

    private void startRecording() {
        // The timestamp keeps each recording's name distinct in the cache directory. AAC in an
        // ADTS stream matches both the .aac name and the audio/aac type used on upload.
        audioFile = new File(getCacheDir(), "announcement_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order (source, format, encoder, output file, prepare,
            // start); calling a setter out of order throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            audioFile = null;
            return;
        }
        // The hint and the timer start only after recording has really begun, with the timer
        // counting from zero.
        mSlideToCancel.setVisibility(View.VISIBLE);
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen while recording discards the note rather than keeping a partial file.
        stopRecording(true);
        super.onDestroy();
    }

    private void stopRecording(boolean cancel) {
        // The timer and the hint are reset before the null check, because collapse and onDestroy
        // also call this when nothing is recording.
        mTime.stop();
        mSlideToCancel.setVisibility(View.GONE);
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when released right after starting; that case is treated like a cancel.
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        recorder.release();
        recorder = null;
        if (cancel) {
            audioFile = null;
        }
        // The player views show only when a finished note is kept.
        mPlayerContainer.setVisibility(audioFile == null ? View.GONE : View.VISIBLE);
        player_layout_container.setVisibility(audioFile == null ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // Chooses the action from the clicked view's id.
        switch (view.getId()) {
            case R.id.edtSelectDateTime:
                pickPublishDateTime();
                break;
            case R.id.btnPublish:
                // Reset so a scheduled attempt made earlier does not turn this immediate publish
                // into a scheduled one.
                publishLater = false;
                publish();
                break;
            case R.id.btnPublishLater:
                // Publish Later works in three steps: the first press reveals the date card, a
                // press before a date is picked shows a toast, and a press after picking publishes
                // with the schedule.
                if (cardPublishDateTime.getVisibility() != View.VISIBLE) {
                    cardPublishDateTime.setVisibility(View.VISIBLE);
                } else if (publishDate.isEmpty()) {
                    AppUtils.showToast(getResources().getString(R.string.select_date_time));
                } else {
                    publishLater = true;
                    publish();
                }
                break;
            case R.id.btnAddEventAttachmentImage:
                // The MIME filter limits what the picker offers, and the request code carries the
                // attachment type back to onActivityResult.
                pick("image/*", PICK_IMAGE);
                break;
            case R.id.btnAddEventAttachmentVideo:
                pick("video/*", PICK_VIDEO);
                break;
            case R.id.btnAddEventAttachmentDocument:
                pick("application/*", PICK_DOCUMENT);
                break;
            case R.id.btnAddEventAttachmentAudio:
                pick("audio/*", PICK_AUDIO);
                break;
            case R.id.imgCancelAudioRecord:
                // Discards the recorded note so publish neither checks it nor uploads it;
                // attachments are not affected.
                audioFile = null;
                mPlayerContainer.setVisibility(View.GONE);
                player_layout_container.setVisibility(View.GONE);
                break;
        }
    }

    private void pickPublishDateTime() {
        // Both pickers open at the current date and time.
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time picker opens only after a date is set, and nothing is stored until a
                // time is also set; cancelling it keeps any earlier choice.
                new TimePickerDialog(AddAnnouncementActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // The month from the picker is zero-based, hence the +1; for example,
                        // month 0 and day 7 give "-01-07", and hour 9 with minute 5 gives
                        // "09:05:00".
                        publishDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                        publishTime = String.format(Locale.US, "%02d:%02d:00", hour, minute);
                        edtSelectDateTime.setText(publishDate + " " + publishTime);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // CATEGORY_OPENABLE limits results to URIs that can be opened as a stream, which
        // copyToCache needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI adds nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content is copied into the cache so publish can upload it later from a plain file
        // path.
        File file = copyToCache(data.getData());
        if (file == null) {
            return;
        }
        try {
            // The entry's type is the request code, and fromOnline "no" marks it for upload in
            // publish.
            attachments.put(new JSONObject().put("file_name", file.getName()).put("file_path", file.getAbsolutePath())
                    .put("type", requestCode).put("fromOnline", "no"));
        } catch (JSONException e) {
            return;
        }
        // Kept in step with attachments, one type per picked file.
        attachmentTypes.add(requestCode);
        attachmentAdapter.replaceAttachments(attachments);
    }

    private File copyToCache(Uri uri) {
        // Fallback name used when the provider gives no display name.
        String name = "attachment_" + System.currentTimeMillis();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // The display-name column may be missing (index -1) or null, so both are checked
            // before use.
            int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst() && column >= 0 && cursor.getString(column) != null) {
                name = cursor.getString(column);
            }
            cursor.close();
        } else if (uri.getLastPathSegment() != null) {
            // Without a cursor, the last segment of the URI is used as the name.
            name = uri.getLastPathSegment();
        }
        // Only the last path part of the name is kept, so a name like "a/b.pdf" is written as
        // "b.pdf" directly inside the cache directory.
        File file = new File(getCacheDir(), new File(name).getName());
        // Both streams are closed by try-with-resources; the output file is opened before the
        // input is checked for null.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any copy failure returns null, and onActivityResult then adds nothing.
            return null;
        }
        return file;
    }

    private static int typeOf(String path) {
        // The extension is lowercased and must match a whole pattern, so "PHOTO.JPG" gives 1; any
        // extension not listed, such as "pdf", falls through to 3.
        String ext = AppUtils.getRawExtension(path).toLowerCase(Locale.US);
        if (ext.matches("jpg|jpeg|png|gif|bmp")) {
            return 1;
        }
        if (ext.matches("mp4|3gp|mkv|avi")) {
            return 2;
        }
        if (ext.matches("mp3|aac|ogg|wav|m4a")) {
            return 4;
        }
        return 3;
    }

    private static RequestBody text(String value) {
        // A null value becomes an empty part, so every form field is always sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private void publish() {
        // The text is trimmed, so a message of only spaces counts as empty.
        String description = edtAnnouncementText.getText() == null ? "" : edtAnnouncementText.getText().toString().trim();
        // Either text or a voice note is required; attachments alone are not enough.
        if (description.isEmpty() && audioFile == null) {
            AppUtils.showToast(getResources().getString(R.string.enter_announcement_text));
            return;
        }
        // The role hint stays visible after this, even once the selection is fixed.
        if (selectedDepartments.isEmpty() || selectedRoles.isEmpty()) {
            txtRoleSelectMessage.setVisibility(View.VISIBLE);
            AppUtils.showToast(getResources().getString(R.string.select_department_and_role));
            return;
        }
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        // Only entries picked on this screen are uploaded; stored ones (fromOnline "yes") are
        // skipped and stay on the server unless their id is in pendingTypes.
        for (int i = 0; i < attachments.length(); i++) {
            JSONObject attachment = attachments.optJSONObject(i);
            if (!"no".equalsIgnoreCase(attachment.optString("fromOnline"))) {
                continue;
            }
            File file = new File(attachment.optString("file_path"));
            // Every file goes under attachments[] as a generic octet-stream; the type value stored
            // in each entry is not sent.
            files.add(MultipartBody.Part.createFormData("attachments[]", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        if (audioFile != null) {
            files.add(MultipartBody.Part.createFormData("audio", audioFile.getName(),
                    RequestBody.create(MediaType.parse("audio/aac"), audioFile)));
        }
        // Only the first selected department's id goes into this field; all selected departments
        // are sent inside the institute details JSON.
        String departmentId = selectedDepartments.isEmpty() ? "" : String.valueOf(selectedDepartments.get(0).getDepartment_id());
        showProgressDialog();
        // The parts are passed in the order the API method declares them.
        Call<GenericAPIResponse> call = ApiClient.getApiInterface().getAnnouncementPublishModel(
                text(editAnnouncement == null ? "" : String.valueOf(editAnnouncement.getAnnouncement_id())),
                text(AppUtils.SessionPrefs.getInstituteId()),
                text(AppUtils.SessionPrefs.getInstituteUserId()),
                text(AppUtils.SessionPrefs.getSelectedYearId()),
                text(departmentId),
                text(instituteDetailsJson()),
                text(rolesJson()),
                text(description),
                text(audioFile == null ? "" : audioFile.getName()),
                text(publishLater ? "1" : "0"),
                text(publishLater ? publishDate : ""),
                text(publishLater ? publishTime : ""),
                text(cbSendSms.isChecked() ? "1" : "0"),
                files);
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse body = response.body();
                if (body == null) {
                    return;
                }
                AppUtils.showToast(body.getMsg());
                // Status 0 is handled as success: removed stored attachments are deleted, the
                // shared lists are reset and the screen closes; any other status leaves the form
                // open after the toast.
                if (body.getStatus() == 0) {
                    for (String attachmentId : pendingTypes) {
                        // Each delete is queued on its own and does not hold up finishing; only
                        // failures are handled.
                        ApiClient.getApiInterface().getAnnouncementAttachmentDeleteModel(attachmentId).enqueue(new Callback<GenericAPIResponse>() {
                            @Override
                            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                            }

                            @Override
                            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                                AppUtils.handleError(t);
                            }
                        });
                    }
                    // The shared static lists are cleared before the screen closes.
                    attachments = new JSONArray();
                    attachmentTypes.clear();
                    pendingTypes.clear();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
