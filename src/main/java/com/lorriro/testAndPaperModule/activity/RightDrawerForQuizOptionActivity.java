/*
 * Runs a timed test screen. It reads the stored question JSON, builds a flat question list and a
 * per-section list, shows one question at a time in a QuestionFragment, and keeps a right-hand
 * drawer grid of question numbers coloured by state. onCreate parses the questions, loads the
 * first one, and starts both a countdown of the stored duration and an elapsed-time clock.
 * loadQuestion and refreshDrawer each rebuild the drawer adapter around the current question id.
 * The question lists, answered and marked arrays, timer and remaining time are static, so they are
 * shared beyond the instance and replaced on each onCreate; when the countdown ends, answers are
 * submitted with the elapsed text.
 */
package com.lorriro.testAndPaperModule.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorriro.calenderModule.utill.ScrollableGridView;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.Test.LeaderboardData;
import com.lorriro.classroom.Test.SolutionQuestion;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.SectionQuestionModel;
import com.lorriro.testAndPaperModule.leaderboard.QuestionFragment;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class RightDrawerForQuizOptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every parsed question across all sections, in JSON order; built in onCreate and searched by
     * selectSection.
     */
    public static List<SolutionQuestion> questionList;
    /**
     * One entry per section, each holding that section's questions; the drawer shows one row per
     * entry.
     */
    static List<LeaderboardData> sectionList;
    /**
     * Answered and marked entries are JSON objects matched on their "question_id" field when
     * drawer cells are coloured. onCreate starts both arrays empty.
     */
    public static JSONArray answeredArray;
    public static JSONArray markedArray;
    /**
     * Static so it can be cancelled from onDestroy; nulled there once cancelled.
     */
    public static TestTimer timer;
    /**
     * Updated on every tick and set to 0 when the countdown finishes.
     */
    public static long remainingMillis;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ImageButton menuButton;
    private LinearLayout drawerView;
    public TextView testNameView;
    public TextView timerView;
    private SectionAdapter sectionAdapter;
    private LinearLayout sectionsLayout;
    private AlertDialog sectionDialog;
    private List<SectionQuestionModel> sections;
    String timeText, elapsedText;
    /**
     * baseElapsed is added to the session time but stays 0 in this class, so elapsed time counts
     * only from startTime.
     */
    long baseElapsed = 0, totalElapsed = 0, sessionElapsed = 0;
    /**
     * Uptime at onCreate. uptimeMillis does not advance during deep sleep, so elapsed time leaves
     * out such periods.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // FLAG_SECURE keeps the test window out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_right_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer_list_right);
        drawerView = (LinearLayout) findViewById(R.id.drawerview);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view becomes the action bar's custom view below.
        View view = inflater.inflate(R.layout.activity_right_drawer_head, null);
        menuButton = (ImageButton) view.findViewById(R.id.imgRightMenu);
        testNameView = (TextView) view.findViewById(R.id.testNameMenu);
        testNameView.setPaintFlags(testNameView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        sectionsLayout = (LinearLayout) view.findViewById(R.id.llSections);
        timerView = (TextView) view.findViewById(R.id.testTimerMenu);
        // Shows the raw stored duration until the first timer tick replaces it with hh:mm:ss.
        timerView.setText("" + PrefsHelper.getString("test_duration", "0"));
        startTime = SystemClock.uptimeMillis();
        // Starts the elapsed clock at once. The runnable reposts itself, so it keeps running until
        // onDestroy removes it.
        this.handler.postDelayed(this.elapsedRunnable, 0);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setCustomView(view);
        }

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //OPEN MENU BTN
                drawerLayout.openDrawer(drawerView);
            }
        });

        try {
            // Both arrays are reset here so that answers and marks held statically from an earlier
            // test do not colour this test's drawer.
            markedArray = new JSONArray();
            answeredArray = new JSONArray();
            String questions = PrefsHelper.getString("test_questions", "");
            // A missing or malformed "test_questions" value throws JSONException here, which skips
            // all list building and leaves the lists null or empty; the timer below still starts.
            JSONArray quesAry = new JSONArray(questions);
            questionList = new ArrayList<>();
            sectionList = new ArrayList<>();
            sections = new ArrayList<>();
            // j numbers questions consecutively across sections. For example, with 3 questions in
            // the first section and 2 in the second, they get 1–3 and 4–5. The number is stored
            // through setMarks and shown in the drawer cell.
            int j = 0;
            for (int i = 0; i < quesAry.length(); i++) {
                // Entries that are not objects are skipped, but i still advances, so the section
                // position stored per question follows the raw array index.
                if (quesAry.optJSONObject(i) != null) {
                    int secId = quesAry.optJSONObject(i).optInt("section_id");
                    SectionQuestionModel sectionModel = new SectionQuestionModel();
                    sectionModel.setSectionId(quesAry.optJSONObject(i).optInt("section_id"));
                    sectionModel.setSectionName("" + quesAry.optJSONObject(i).optString("section"));
                    // Each section entry adds one model to sections, which feeds the
                    // section-picker dialog.
                    sections.add(sectionModel);
                    LeaderboardData section = new LeaderboardData();
                    List<SolutionQuestion> questionData = new ArrayList<>();
                    JSONArray quesArray = quesAry.optJSONObject(i).optJSONArray("que");
                    for (int k = 0; k < quesArray.length(); k++) {
                        SolutionQuestion que = new SolutionQuestion();
                        que.setQuestionId(quesArray.optJSONObject(k).optString("question_id"));
                        que.setQuestionBankId(quesArray.optJSONObject(k).optString("question_bank_id"));
                        que.setQuestion(quesArray.optJSONObject(k).optString("question"));
                        que.setQuestionImage(quesArray.optJSONObject(k).optString("question_image"));
                        que.setLanguage(quesArray.optJSONObject(k).optString("question_language"));
                        que.setOptionA(quesArray.optJSONObject(k).optString("option_A"));
                        que.setOptionAImage(quesArray.optJSONObject(k).optString("A_img"));
                        que.setOptionB(quesArray.optJSONObject(k).optString("option_B"));
                        que.setOptionBImage(quesArray.optJSONObject(k).optString("B_img"));
                        que.setOptionC(quesArray.optJSONObject(k).optString("option_C"));
                        que.setOptionCImage(quesArray.optJSONObject(k).optString("C_img"));
                        que.setOptionD(quesArray.optJSONObject(k).optString("option_D"));
                        que.setOptionDImage(quesArray.optJSONObject(k).optString("D_img"));
                        que.setMark(quesArray.optJSONObject(k).optString("mark"));
                        que.setCorrectAnswer(quesArray.optJSONObject(k).optString("correct_ans"));
                        que.setSectionId(secId);
                        // Stores the entry's 1-based array position, separate from the section_id
                        // set just above.
                        que.setSection("" + (i + 1));

                        questionList.add(que);
                        questionData.add(que);
                        que.setMarks(++j);
                    }
                    section.setAttendees(questionData);
                    // The section's position field holds its section_id, not its list index.
                    section.setPosition(secId);
                    section.setLabel(quesAry.optJSONObject(i).optString("section"));
                    sectionList.add(section);
                }
            }

            // Tapping the sections header opens the section dialog through this activity's
            // onClick.
            sectionsLayout.setOnClickListener(this);

            // A question is loaded only when at least one was parsed; otherwise the frame and
            // drawer stay empty.
            if (questionList.size() > 0) {
                loadQuestion(questionList.get(0).getQuestionId(), questionList, sectionList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stored duration is in minutes. For example, "30" becomes 1,800,000 ms, counted down
        // with a tick every 1000 ms.
        long timerMin = TimeUnit.MINUTES.toMillis(Long.parseLong(PrefsHelper.getString("test_duration", "")));
        timer = new TestTimer(timerMin, 1000);
        timer.start();
        PrefsHelper.remove("ans");
        PrefsHelper.save();

    }

    @Override
    public void onBackPressed() {

        // Consumes the back press without calling super, so back never leaves the test; only a
        // toast is shown.
        Toast.makeText(this.mContext, "You can’t go back while appearing the test", Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a dialog listing every section by name. Tapping a row jumps to that section's first
     * question and dismisses the dialog through the stored sectionDialog reference.
     */
    private void showSectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RightDrawerForQuizOptionActivity.this);
        View dialogView = LayoutInflater.from(RightDrawerForQuizOptionActivity.this).inflate(R.layout.dialog_section_selection, null, false);
        builder.setView(dialogView);
        TextView txtTitle = (TextView) dialogView.findViewById(R.id.tvDialogClass);
        txtTitle.setText(getString(R.string.questionSelectSection));
        ListView lvSection = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        lvSection.setVisibility(View.VISIBLE);

        SectionSelectAdapter sectionSelectAdapter = new SectionSelectAdapter(RightDrawerForQuizOptionActivity.this, sections);
        lvSection.setAdapter(sectionSelectAdapter);
        CommonUtils.setListViewHeightToContent(lvSection);

        builder.setCancelable(true);

        sectionDialog = builder.create();
        sectionDialog.show();
    }

    /**
     * Swaps a new QuestionFragment for the given question id into Frame_Layout, then rebuilds the
     * drawer with that id highlighted and closes the drawer. It is called for the first question,
     * for section jumps and for taps on drawer cells.
     */
    private void loadQuestion(String questionId, List<SolutionQuestion> questionList, List<LeaderboardData> leaderboards) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        Fragment f = new QuestionFragment();

        Bundle args = new Bundle();
        args.putString("questionId", questionId);
        f.setArguments(args);
        // replace removes whatever fragment was shown before, so only one question is on screen at
        // a time.
        fm.replace(R.id.Frame_Layout, f);
        fm.commit();

        sectionAdapter = new SectionAdapter(RightDrawerForQuizOptionActivity.this, leaderboards, questionId);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);
    }

    /**
     * Jumps to the first question in questionList order whose section_id equals secId. It does
     * nothing if no question matches or nothing was parsed.
     */
    private void selectSection(int secId) {
        if (questionList == null) {
            return;
        }
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getSectionId() == secId) {
                loadQuestion(questionList.get(i).getQuestionId(), questionList, sectionList);
                break;
            }
        }
    }

    /**
     * Rebuilds the drawer around questionId without changing the shown fragment, and returns the
     * new adapter to the caller.
     */
    public SectionAdapter refreshDrawer(String questionId) {
        sectionAdapter = new SectionAdapter(this, sectionList, questionId);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);
        return sectionAdapter;
    }

    /**
     * Only the sections header registers this activity as its listener, so any click arriving here
     * opens the section dialog.
     */
    @Override
    public void onClick(View v) {
        showSectionDialog();
    }

    /**
     * Drawer adapter with one row per section, holding a title and a grid of that section's
     * question numbers; questionId marks the current question.
     */
    public class SectionAdapter extends BaseAdapter {
        String questionId;
        Context context;
        private List<LeaderboardData> questions;
        private LayoutInflater inflater;

        public SectionAdapter(Context context, List<LeaderboardData> questions, String questionId) {

            this.questions = questions;
            this.questionId = questionId;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionViewHolder holder;
            // Rows are recycled through the holder. The grid adapter and title are set on every
            // bind because a recycled row may have shown another section.
            if (convertView == null) {
                holder = new SectionViewHolder();
                convertView = inflater.inflate(R.layout.section_grid_layout, parent, false);
                holder.gridView = (ScrollableGridView) convertView.findViewById(R.id.GlQuestionsdrawer);
                holder.titleView = (TextView) convertView.findViewById(R.id.tvQuestionSectionTitle);
                convertView.setTag(holder);
            } else {
                holder = (SectionViewHolder) convertView.getTag();
            }

            // A new grid adapter is created on each bind, so grid cells reflect the answered and
            // marked arrays as they are at that moment.
            holder.gridView.setAdapter(new QuestionAdapter(questions.get(position).getAttendees(), context));
            holder.titleView.setText(questions.get(position).getLabel());
            holder.gridView.setExpanded(true);

            return convertView;
        }

        /**
         * Grid adapter for one section's questions. Each cell shows the question's display number
         * and loads that question when tapped.
         */
        private class QuestionAdapter extends BaseAdapter {
            private List<SolutionQuestion> questions;
            private Context context;

            private QuestionAdapter(List<SolutionQuestion> questions, Context context) {

                this.context = context;
                this.questions = questions;
            }

            @Override
            public int getCount() {
                return questions.size();
            }

            @Override
            public Object getItem(int position) {
                return questions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                QuestionViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_right_drawer_element, parent, false);
                    holder = new QuestionViewHolder();
                    holder.questionNumberView = (TextView) convertView.findViewById(R.id.tvQuestionNumber);
                    convertView.setTag(holder);
                } else {
                    holder = (QuestionViewHolder) convertView.getTag();
                }
                try {

                    // Every cell starts from the plain black-border style, since a recycled cell
                    // may still carry another question's colour.
                    holder.questionNumberView.setBackgroundResource(R.drawable.round_bg_black_border);
                    holder.questionNumberView.setTextColor(context.getResources().getColor(R.color.black));

                    // Colour precedence follows the order of these checks: answered turns the cell
                    // green, marked then overrides with yellow, and the current question overrides
                    // both with blue. For example, a question that is both answered and marked
                    // shows yellow, and shows blue if it is also the current one. Ids compare
                    // case-insensitively.
                    for (int i = 0; i < answeredArray.length(); i++) {
                        if (questions.get(position).getQuestionId().equalsIgnoreCase(answeredArray.getJSONObject(i).optString("question_id"))) {
                            holder.questionNumberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_green));
                            holder.questionNumberView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }

                    for (int i = 0; i < markedArray.length(); i++) {
                        if (questions.get(position).getQuestionId().equalsIgnoreCase(markedArray.getJSONObject(i).optString("question_id"))) {
                            holder.questionNumberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_yellow));
                            holder.questionNumberView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }

                    if (questions.get(position).getQuestionId().equalsIgnoreCase(questionId)) {
                        holder.questionNumberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_blue));
                        holder.questionNumberView.setTextColor(context.getResources().getColor(R.color.white));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the running number assigned in onCreate, not the question id.
                holder.questionNumberView.setText("" + questions.get(position).getMarks());
                holder.questionNumberView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this section's list for the question, while the drawer is rebuilt
                        // from the full sectionList.
                        loadQuestion(questions.get(position).getQuestionId(), questions, sectionList);
                    }
                });
                return convertView;
            }

            private class QuestionViewHolder {
                private TextView questionNumberView;
            }
        }

        class SectionViewHolder {
            ScrollableGridView gridView;
            TextView titleView;
        }
    }

    /**
     * Rows of the section-picker dialog. Tapping a name calls selectSection with that section's id
     * and then closes the dialog.
     */
    public class SectionSelectAdapter extends BaseAdapter {
        private List<SectionQuestionModel> sections;
        private Activity activity;

        public SectionSelectAdapter(Activity activity, List<SectionQuestionModel> sections) {
            this.sections = sections;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public Object getItem(int position) {
            return sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(sections.get(position).getSectionName());
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSection(sections.get(position).getSectionId());
                    if (sectionDialog != null) {
                        sectionDialog.dismiss();
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private TextView titleView;

        }
    }

    /**
     * Countdown for the whole test. Each tick updates the shared remaining time and the header
     * clock, and finishing submits the answers.
     */
    public class TestTimer extends CountDownTimer {

        public TestTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Splits the remainder into hh:mm:ss by subtracting whole larger units. For example,
            // 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
            // 01:02:05. Hours are not capped.
            timeText = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timerView.setText(timeText);
        }

        @Override
        public void onFinish() {
            timerView.setText(R.string.completed_test);
            // A fresh QuestionFragment that is never added to the activity is used only to call
            // submitAnswers with this activity and the elapsed time text.
            QuestionFragment questionFragment = new QuestionFragment();
            questionFragment.submitAnswers(RightDrawerForQuizOptionActivity.this, elapsedText);
            // Remaining time is zeroed after the submission call.
            remainingMillis=0;
        }
    }

    // Tracks elapsed time since the test was opened, as hh:mm:ss
    private Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is recomputed from the fixed start on each run, so it does not drift
            // with how often the runnable runs.
            sessionElapsed = SystemClock.uptimeMillis() - startTime;
            totalElapsed = baseElapsed + sessionElapsed;
            int seconds = (int) (totalElapsed / 1000) % 60;
            int minutes = (int) ((totalElapsed / (1000 * 60)) % 60);
            // Hours wrap at 24; for example, 25 hours of elapsed time shows as 01.
            int hours = (int) ((totalElapsed / (1000 * 60 * 60)) % 24);

            elapsedText = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            // A zero delay queues the next run right behind the current main-thread work, so
            // elapsedText is refreshed continuously rather than once a second.
            handler.postDelayed(this, 0);
        }
    };

    /**
     * Created during construction on the thread building the activity, so posted runnables run on
     * that thread's looper. It is declared after elapsedRunnable but first used in onCreate, when
     * both fields exist.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting runnable, which would otherwise keep running after the activity
        // is gone.
        handler.removeCallbacks(elapsedRunnable);
        if (timer!=null){
            // Cancelling prevents a later onFinish from submitting answers for a destroyed screen.
            // Nulling the static field drops the reference to this activity's timer.
            timer.cancel();
            timer=null;
        }
    }
}
