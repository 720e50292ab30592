/*
 * Shows the topics of one lesson as a list, each with its number, name and a colour-coded status.
 * The lesson comes from the launching intent's "lessonName" and "lessonID" extras, and the class
 * from the static LessonSummaryActivity.selectedClassId. The selected year and institute come from
 * session prefs. loadTopics fetches the topics over Retrofit and refills the shared topics list in
 * place, then tells TopicAdapter to redraw. A header text and an arrow toggle a panel that expands
 * or collapses, and the arrow's rotation holds the panel's open or closed state.
 */
package com.lorriro.lessonPlanner.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.model.LessonSummaryTopicModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonSummaryLessonActivity extends BaseActivity {

    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;

    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;

    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;

    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;

    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;

    @BindView(R.id.rvTopic)
    RecyclerView rvTopic;

    private BankListAdapter lessonAdapter;
    private String lessonName;
    private String lessonId;
    /**
     * Shared by reference with TopicAdapter: loadTopics clears and refills this same instance, so
     * the adapter sees new rows once notifyDataSetChanged runs.
     */
    private ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> topics = new ArrayList<>();

    private TopicAdapter topicAdapter;
    private ArrayList<LessonSummaryTopicModel.DataBean> lessons = new ArrayList<>();

    /**
     * Sends lessonId, the class id, an empty third argument, the year and the institute; with no
     * network it returns at once without showing the progress dialog.
     */
    private void loadTopics() {
        if (!CommonUtils.checkNetworkConnected(LessonSummaryLessonActivity.this))
            return;
        showProgressDialog();
        String selectedYear = AppUtils.SessionPrefs.getSelectedYearId();
        String selectedInstitute = AppUtils.SessionPrefs.getInstituteId();

        ApiClient.getApiInterface()
                .getSummaryTopic(lessonId, LessonSummaryActivity.selectedClassId, "", selectedYear, selectedInstitute)
                .enqueue(new Callback<LessonSummaryTopicModel>() {
                    @Override
                    public void onResponse(Call<LessonSummaryTopicModel> call, Response<LessonSummaryTopicModel> response) {
                        hideProgressDialog();
                        // A response without a parsed body, such as a non-2xx reply in Retrofit,
                        // stops here with the dialog already hidden.
                        if (response.body() == null)
                            return;
                        LessonSummaryTopicModel responseModel = response.body();
                        // Only status 0 touches the list; any other status leaves the rows shown
                        // before.
                        if (responseModel.getStatus() == 0) {
                            // An empty topic list still clears the rows, so a lesson with no
                            // topics shows an empty list rather than stale ones.
                            if (responseModel.getData().getTopics().size() > 0) {
                                topics.clear();
                                topics.addAll(responseModel.getData().getTopics());

                            } else {
                                topics.clear();
                            }
                            topicAdapter.notifyDataSetChanged();
                            hideProgressDialog();

                        }
                    }

                    @Override
                    public void onFailure(Call<LessonSummaryTopicModel> call, Throwable t) {
                        // On a network or parse failure the list stays as it was and only the
                        // dialog is dismissed.
                        AppUtils.handleError(t);
                        hideProgressDialog();
                    }
                });

    }

    /**
     * Order matters: the toggle state is set first, then the intent extras are read, because
     * loadTopics needs lessonId before it builds the request.
     */
    private void setupViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupToggleListeners();

        lessonName = getIntent().getStringExtra("lessonName");
        lessonId = getIntent().getStringExtra("lessonID");
        txtSelectInstituteVendor.setText(lessonName);
        setupLessonList();
        loadTopics();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets the same topics instance that loadTopics refills, and this is the
        // adapter rvTopic ends with.
        topicAdapter = new TopicAdapter(topics);
        rvTopic.setAdapter(topicAdapter);
    }


    private void setupLessonList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvTopic.setLayoutManager(layoutManager);

        // Each bound row shows a lesson name; tapping it puts that name in the header and, 300 ms
        // later, clicks the arrow, which runs toggleExpand on the panel.
        lessonAdapter = new BankListAdapter<LessonSummaryTopicModel.DataBean>(mContext, lessons, new BankListAdapter.BankClickListener<LessonSummaryTopicModel.DataBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<LessonSummaryTopicModel.DataBean> holder, final LessonSummaryTopicModel.DataBean item, int position) {
                holder.txtBankName.setText(item.getLesson_name());

                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lessonAdapter.notifyDataSetChanged();
                        String selectedLesson = item.getLesson_name();

                        txtSelectInstituteVendor.setText(selectedLesson);

                        // Posting the click lets the header text and list refresh draw before the
                        // panel starts its animation.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteVendor.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvTopic.setAdapter(lessonAdapter);
    }

    private void setupToggleListeners() {

        // The panel starts visible, so the arrow starts at the expanded rotation of 180.
        llExpandInstituteVendor.setVisibility(View.VISIBLE);
        btnToggleInstituteVendor.setRotation(180);

        // Both the arrow and the header text lead to the same toggle, and the arrow is passed
        // because its rotation is the stored state.
        btnToggleInstituteVendor.setOnClickListener(view -> toggleExpand(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleExpand(btnToggleInstituteVendor));
    }

    /**
     * Reads and flips the state through toggleRotation, then animates the panel to match; after
     * expanding it scrolls so the opened panel comes into view.
     */
    private void toggleExpand(View view) {
        boolean isExpanded = toggleRotation(view);
        if (isExpanded) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * Rotation exactly 0 means collapsed. From the starting 180 a tap animates to 0 over 200 ms
     * and returns false, so the panel collapses. A tap during that animation reads a value such as
     * 90, which is not 0, so it is treated as expanded and returns false again.
     */
    public boolean toggleRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posting waits until the scroll view has laid out the expanded content, so anchor.getBottom()
     * gives the new height.
     */
    public static void scrollToBottom(final NestedScrollView scrollView, final View anchor) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The y target is the anchor's bottom edge, measured in its parent's coordinates.
                scrollView.scrollTo(500, anchor.getBottom());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound ids exist, and it must precede
        // setupViews, which uses those fields.
        setContentView(R.layout.activity_summary_subject);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; the event still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws one row per entry of the shared topics list; getItemCount reads its live size.
     */
    private class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
        private ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> topics;

        public TopicAdapter(ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> topics) {
            this.topics = topics;
        }

        @Override
        public void onBindViewHolder(TopicViewHolder holder, int position) {

            holder.titleView.setText(topics.get(position).getTopic_name());
            String statuse = "onBindViewHolder: subjectDataList " + topics;
            // Expects a non-null, non-empty status. "completed" shows green, "partial" shows
            // yellow, and any other value shows red. In every case the first letter is
            // capitalised, so "partial" becomes "Partial".
            if (topics.get(position).getTopic_status().equals("completed")) {
                holder.statusView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.green_dark));
                String s = topics.get(position).getTopic_status().substring(0, 1).toUpperCase() + topics.get(position).getTopic_status().substring(1);
                holder.statusView.setText(s);
            } else if (topics.get(position).getTopic_status().equals("partial")) {
                holder.statusView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.attendance_yellow));
                String s = topics.get(position).getTopic_status().substring(0, 1).toUpperCase() + topics.get(position).getTopic_status().substring(1);
                holder.statusView.setText(s);

            } else {
                holder.statusView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.red_new));
                String s = topics.get(position).getTopic_status().substring(0, 1).toUpperCase() + topics.get(position).getTopic_status().substring(1);
                holder.statusView.setText(s);

            }


            // The topic number gets a trailing period, so topic 3 shows as "3.".
            holder.countView.setText(topics.get(position).getTopic_no() + ".");

        }

        @Override
        public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_item_view, parent, false);
            return new TopicAdapter.TopicViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }

        /**
         * Caches the three row text views once per holder so binding does no repeated lookups.
         */
        public class TopicViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView statusView;
            private TextView countView;

            public TopicViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.txtTopic);
                statusView = itemView.findViewById(R.id.txtStatus);
                countView = itemView.findViewById(R.id.txtTopicCount);
            }
        }
    }
}
