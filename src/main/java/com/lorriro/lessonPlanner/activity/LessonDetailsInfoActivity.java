package com.lorriro.lessonPlanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.lessonPlanner.adapter.AttachmentLessonPlannerAdapter;
import com.lorriro.lessonPlanner.adapter.LessonListAdapter;
import com.lorriro.lessonPlanner.adapter.TopicListAdapter;
import com.lorriro.model.AttachmentModal;
import com.lorriro.model.LessonPlanLecturesModel;
import com.lorriro.model.LessonPlannerTopicModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One lecture of the teacher's diary (from the timetable list): the lessons and topics taught,
 * marked completed or partly done, the classwork and the homework, each with attachments, stored
 * with store_timeslot. The extras carry the day's timetable (TimeTableModal, JSON), the lecture's
 * position, the date, the faculty, and the classwork/homework already recorded.
 */
public class LessonDetailsInfoActivity extends BaseActivity {

    private static final int ATTACH_CLASSWORK = 1;
    private static final int ATTACH_HOMEWORK = 2;

    TextView txtSelectLesson;
    ImageView imgToggleLessonSelection;
    RecyclerView recyclerViewSelectLesson;
    LinearLayout lytExpandTextInstitute;
    RecyclerView rvLessonName;
    CheckBox cbSelectAllClass;
    CardView cardSelectInstitute;
    LinearLayout linearTopicStatusContainer;
    LinearLayout lytLessonStatusInfo;
    EditText etClassWork;
    ImageView imgClassworkAddAttachments;
    RecyclerView recyclerViewClassworkAttachments;
    EditText etHomeworkData;
    ImageView imgHomeworkAddAttachments;
    RecyclerView recyclerViewHomeworkAttachments;
    NestedScrollView scrollview;
    ImageView imgCamera;
    LinearLayout linearAttachmentCamera;
    LinearLayout linearAttachmentGallery;
    LinearLayout linearAttachmentDocument;
    CardView bottomMemberAttachment;
    ImageView imgCloseBottomSheet;
    CardView cvLessonHeader;
    CardView cvLessonTips;
    LinearLayout lytSelectLesson;
    Button btnSubmit;
    CardView cvLessonContainer;
    TextView txtTimeTableSubjectName;
    RecyclerView recyclerViewTopicData;
    CardView cardViewClassworkContainer;
    CardView cardViewHomeworkContainer;
    TextView txtTimeTableTiming;
    TextView txtClassRoom;
    CoordinatorLayout bgLayout;

    private LessonPlanLecturesModel.DataBean.TimetableListBean timetable;
    private String date;
    private String facultyId;
    private int attachFor = ATTACH_CLASSWORK;

    private final ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> lessons = new ArrayList<>();
    private LessonListAdapter lessonAdapter;
    private final List<AttachmentModal> classworkAttachments = new ArrayList<>();
    private final List<AttachmentModal> homeworkAttachments = new ArrayList<>();
    private final ArrayList<String> classworkDeleteIds = new ArrayList<>();
    private final ArrayList<String> homeworkDeleteIds = new ArrayList<>();
    private AttachmentLessonPlannerAdapter classworkAdapter;
    private AttachmentLessonPlannerAdapter homeworkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        facultyId = intent.getStringExtra("facultyId");
        List<LessonPlanLecturesModel.DataBean.TimetableListBean> timeTables = new Gson().fromJson(intent.getStringExtra("TimeTableModal"),
                new TypeToken<List<LessonPlanLecturesModel.DataBean.TimetableListBean>>() { }.getType());
        timetable = timeTables.get(intent.getIntExtra("lessonPosition", 0));

        txtTimeTableSubjectName.setText(timetable.getSubject());
        txtTimeTableTiming.setText(timetable.getTime());
        txtClassRoom.setText(timetable.getClassX());
        if (intent.getStringExtra("classWorkTitle") != null) {
            etClassWork.setText(intent.getStringExtra("classWorkTitle"));
        }
        if (intent.getStringExtra("homeWorkTitle") != null) {
            etHomeworkData.setText(intent.getStringExtra("homeWorkTitle"));
        }
        addRecordedAttachments(intent.getStringExtra("classWorkAttachmentArray"), classworkAttachments);
        addRecordedAttachments(intent.getStringExtra("homeWorkAttachmentArray"), homeworkAttachments);

        classworkAdapter = new AttachmentLessonPlannerAdapter(this, classworkAttachments, (ids, pos) -> {
            classworkDeleteIds.clear();
            classworkDeleteIds.addAll(ids);
        });
        homeworkAdapter = new AttachmentLessonPlannerAdapter(this, homeworkAttachments, (ids, pos) -> {
            homeworkDeleteIds.clear();
            homeworkDeleteIds.addAll(ids);
        });
        recyclerViewClassworkAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewClassworkAttachments.setAdapter(classworkAdapter);
        recyclerViewHomeworkAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewHomeworkAttachments.setAdapter(homeworkAdapter);

        lessonAdapter = new LessonListAdapter(lessons, new TopicListAdapter.TopicAdapterListener() {
        });
        rvLessonName.setLayoutManager(new LinearLayoutManager(this));
        rvLessonName.setAdapter(lessonAdapter);

        imgClassworkAddAttachments.setOnClickListener(v -> showAttachmentSheet(ATTACH_CLASSWORK));
        imgHomeworkAddAttachments.setOnClickListener(v -> showAttachmentSheet(ATTACH_HOMEWORK));
        imgCloseBottomSheet.setOnClickListener(v -> bottomMemberAttachment.setVisibility(View.GONE));
        linearAttachmentCamera.setOnClickListener(v -> pickMedia(true));
        linearAttachmentGallery.setOnClickListener(v -> pickMedia(false));
        linearAttachmentDocument.setOnClickListener(v -> {
            bottomMemberAttachment.setVisibility(View.GONE);
            FilePickerBuilder.getInstance().setMaxCount(10).pickFile(this);
        });
        btnSubmit.setOnClickListener(v -> storeLecture());

        loadTopics();
    }

    /** Attachments already recorded: a JSON array of {attachment_id, name, url}. */
    private void addRecordedAttachments(String json, List<AttachmentModal> into) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean.HomeworkAttachmentsBean> recorded = new Gson().fromJson(json,
                new TypeToken<List<LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean.HomeworkAttachmentsBean>>() { }.getType());
        for (LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean.HomeworkAttachmentsBean attachment : recorded) {
            into.add(new AttachmentModal(attachment.getAttachment_id(), attachment.getUrl(), false));
        }
    }

    private void showAttachmentSheet(int attachFor) {
        this.attachFor = attachFor;
        bottomMemberAttachment.setVisibility(View.VISIBLE);
    }

    private void pickMedia(boolean camera) {
        bottomMemberAttachment.setVisibility(View.GONE);
        FilePickerBuilder.getInstance().setMaxCount(10).enableCameraSupport(camera).enableImagePicker(true).pickPhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = requestCode == FilePickerConst.REQUEST_CODE_PHOTO
                ? data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA)
                : data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
        if (paths == null) {
            return;
        }
        List<AttachmentModal> into = attachFor == ATTACH_CLASSWORK ? classworkAttachments : homeworkAttachments;
        for (String path : paths) {
            into.add(new AttachmentModal(0, path, true));
        }
        classworkAdapter.notifyDataSetChanged();
        homeworkAdapter.notifyDataSetChanged();
    }

    private void loadTopics() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getLessonPlannerTopic(AppUtils.SessionPrefs.getSelectedYearId(), date,
                Integer.parseInt(timetable.getClassroom_timeslot_id()), "", AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<LessonPlannerTopicModel>() {
                    @Override
                    public void onResponse(Call<LessonPlannerTopicModel> call, Response<LessonPlannerTopicModel> response) {
                        hideProgressDialog();
                        lessons.clear();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getLessons() != null) {
                            lessons.addAll(response.body().getData().getLessons());
                        }
                        lessonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<LessonPlannerTopicModel> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private static MultipartBody.Part[] files(String name, List<AttachmentModal> attachments) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (AttachmentModal attachment : attachments) {
            if (attachment.isLocal()) {
                File file = new File(attachment.getPath());
                parts.add(MultipartBody.Part.createFormData(name, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            }
        }
        return parts.toArray(new MultipartBody.Part[0]);
    }

    /** Topics ticked completed go as "topics", partly done as "topics_partial", the lessons they belong to as "lesson_id". */
    private void storeLecture() {
        List<String> lessonIds = new ArrayList<>();
        List<String> completed = new ArrayList<>();
        List<String> partial = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>> entry : lessonAdapter.getTopicsByLesson().entrySet()) {
            boolean taught = false;
            for (LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean topic : entry.getValue()) {
                if (topic.isCompletedSelected()) {
                    completed.add(String.valueOf(topic.getTopic_id()));
                    taught = true;
                } else if (topic.isPartiallySelected()) {
                    partial.add(String.valueOf(topic.getTopic_id()));
                    taught = true;
                }
            }
            if (taught) {
                lessonIds.add(String.valueOf(entry.getKey()));
            }
        }
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().setLessonInformation(text(TextUtils.join(",", lessonIds)),
                text(etClassWork.getText().toString()), text(etHomeworkData.getText().toString()),
                text(TextUtils.join(",", classworkDeleteIds)), text(TextUtils.join(",", partial)),
                text(AppUtils.SessionPrefs.getSelectedYearId()), text(TextUtils.join(",", completed)),
                text(AppUtils.SessionPrefs.getInstituteId()), text(timetable.getClassroom_timeslot_id()), text(date),
                text(TextUtils.isEmpty(facultyId) ? AppUtils.SessionPrefs.getInstituteUserId() : facultyId),
                text(TextUtils.join(",", homeworkDeleteIds)),
                files("classwork_attachment[]", classworkAttachments), files("homework_attachment[]", homeworkAttachments))
                .enqueue(new Callback<LessonPlannerTopicModel>() {
                    @Override
                    public void onResponse(Call<LessonPlannerTopicModel> call, Response<LessonPlannerTopicModel> response) {
                        hideProgressDialog();
                        if (response.body() != null) {
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            if (response.body().getStatus() == 0) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LessonPlannerTopicModel> call, Throwable t) {
                        hideProgressDialog();
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
