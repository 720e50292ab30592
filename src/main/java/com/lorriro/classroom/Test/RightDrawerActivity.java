/*
 * Runs a timed test screen: onCreate parses the sections and questions stored under
 * "test_questions" in preferences, numbers the questions in one sequence across sections, and
 * opens the first one in a QuestionFragment inside the frame layout. A right-side drawer lists
 * each section with a grid of numbered question cells. Each cell is colored from the static
 * answeredArray and markedArray, and the current question is highlighted. Tapping a cell, or
 * picking a section in the toolbar dialog, swaps the fragment and rebuilds the drawer adapter. A
 * CountDownTimer started in onCreate shows hh:mm:ss in the toolbar, keeps remainingTime in a
 * static field and submits the test through QuestionFragment when it runs out.
 */
package com.lorriro.classroom.Test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorriro.calenderModule.utill.ScrollableGridView;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.myclasscampus.lorriro.R;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class RightDrawerActivity extends BaseActivity implements View.OnClickListener{
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ImageButton menuButton;
    private LinearLayout drawerView;
    /**
     * One LabeledCount per section for the section dialog; its count holds the section_id, not a
     * number of questions.
     */
    private List<LabeledCount> sections;
    private SectionGridAdapter sectionAdapter;
    private LinearLayout sectionsLayout;
    private AlertDialog dialog;
    /**
     * One entry per section holding that section's questions; backs the drawer list and is rebuilt
     * in every onCreate.
     */
    static List<LeaderboardData> sectionItems;
    /**
     * Every parsed question from all sections in JSON order; the same objects also sit in the
     * per-section lists of sectionItems.
     */
    static ArrayList<SolutionQuestion> questions;
    public TextView timerView, testNameView;
    /**
     * Static, so onDestroy can cancel it and clear the reference.
     */
    public static TestTimer testTimer;
    /**
     * Milliseconds left, written on each tick and set to 0 when the timer finishes.
     */
    public static long remainingTime;
    /**
     * Reset to empty arrays in onCreate; grid cells compare their question id to each entry's
     * "question_id" field, ignoring case.
     */
    public static JSONArray markedArray, answeredArray;

    /**
     * Stores the built dialog in the dialog field so SectionSelectAdapter can dismiss it once a
     * section is picked; the dialog can be cancelled.
     */
    private void showSectionDialog() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View dialogView2 = LayoutInflater.from(this).inflate(R.layout.dialog_section_selection, null, false);

        builder2.setView(dialogView2);
        TextView tvDialogClass = dialogView2.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.questionSelectSection));

        ListView lvDialogClass = dialogView2.findViewById(R.id.lvDialogClass);
        lvDialogClass.setVisibility(View.VISIBLE);

        lvDialogClass.setAdapter(new SectionSelectAdapter(this,sections));
        CommonUtils.setListViewHeight(lvDialogClass);

        builder2.setCancelable(true);
        dialog = builder2.create();
        dialog.show();
    }

    /**
     * Replaces the frame with a new QuestionFragment that gets only the question id as an
     * argument. It then rebuilds the drawer so that id is the highlighted cell, and closes the
     * drawer.
     */
    private void openQuestion(String questionId, List<SolutionQuestion> questions, List<LeaderboardData> sectionItems) {
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        Fragment triviaFragment = new QuestionFragment();

        Bundle args = new Bundle();
        args.putString("questionId",questionId);
        triviaFragment.setArguments(args);
        ft1.replace(R.id.Frame_Layout, triviaFragment);

        ft1.commit();
        // A new adapter is needed because SectionGridAdapter fixes its selected question id in the
        // constructor.
        sectionAdapter = new SectionGridAdapter(this, sectionItems,questionId);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);
    }

    // Opens the first question that belongs to the given section.
    private void openQuestionByNumber(int sectionId) {
            // Scans in list order, so the match is the lowest-numbered question whose sectionId
            // equals the argument. Nothing opens when questions is null or no question matches;
            // e.g. section_id 7 opens the first question parsed from the section with that id.
            if(questions != null) {
                for (int i = 0; i < questions.size(); i++) {
                    if (questions.get(i).getSectionId() == sectionId) {
                        openQuestion(questions.get(i).getQuestionId(), questions, sectionItems);
                        break;
                    }
                }
            }
    }

/**
 * Drawer adapter with one row per section: a title and a grid of that section's question cells,
 * all drawn against the selectedQuestionId given at construction.
 */
public class SectionGridAdapter extends BaseAdapter {
    private List<LeaderboardData> sectionItems;
    private LayoutInflater inflater;
    Context context;
    String selectedQuestionId;
    /**
     * View holder cached in the row's tag so recycled rows skip the findViewById calls.
     */
    class SectionHolder {
        TextView titleView;
        ScrollableGridView gridView;
    }

    public SectionGridAdapter(Context context, List<LeaderboardData> items, String questionId) {
        sectionItems = items;
        this.selectedQuestionId = questionId;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sectionItems.size();
    }

    @Override
    public Object getItem(int position) {
        return sectionItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionHolder holder;

        if (convertView == null) {
            holder = new SectionHolder();
            convertView = inflater.inflate(R.layout.section_grid_layout, parent, false);

            holder.gridView = convertView.findViewById(R.id.GlQuestionsdrawer);
            holder.titleView = convertView.findViewById(R.id.tvQuestionSectionTitle);

            convertView.setTag(holder);

        } else {
            holder = (SectionHolder) convertView.getTag();
        }
        // A fresh inner adapter is set on every bind, so a recycled row never keeps the previous
        // section's cells or stale colors.
        holder.gridView.setAdapter(new QuestionGridAdapter(sectionItems.get(position).getAttendees(), context));
        holder.titleView.setText(sectionItems.get(position).getLabel());

        holder.gridView.setExpanded(true);
        return convertView;
    }

    /**
     * One cell per question of a single section; the cell shows the question's running number and
     * opens that question when tapped.
     */
    private class QuestionGridAdapter extends BaseAdapter {
        private List<SolutionQuestion> questions;
        private class QuestionHolder {
            private TextView numberView;
        }

        private Context context;

        private QuestionGridAdapter(List<SolutionQuestion> questions, Context context) {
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
            QuestionGridAdapter.QuestionHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_right_drawer_element, parent, false);
                holder = new QuestionGridAdapter.QuestionHolder();
                holder.numberView = convertView.findViewById(R.id.tvQuestionNumber);
                convertView.setTag(holder);
            } else {
                holder = (QuestionGridAdapter.QuestionHolder) convertView.getTag();
            }
            // Colors are applied in order, and each later match repaints the cell: black border by
            // default, green if answered, yellow if marked, blue if this is the open question. A
            // question that is answered and marked shows yellow, or blue while it is open. The
            // default comes first so a recycled cell drops old colors.
            try {
                holder.numberView.setBackgroundResource(R.drawable.round_bg_black_border);
                holder.numberView.setTextColor(context.getResources().getColor(R.color.black));
                for(int i=0 ; i< answeredArray.length(); i++)
                {
                    if(questions.get(position).getQuestionId().equalsIgnoreCase(answeredArray.getJSONObject(i).optString("question_id")))
                    {
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_green));
                        holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }

                for(int i=0 ; i< markedArray.length(); i++)
                {
                    if(questions.get(position).getQuestionId().equalsIgnoreCase(markedArray.getJSONObject(i).optString("question_id")))
                    {
                        holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_yellow));
                       holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }

                if(questions.get(position).getQuestionId().equalsIgnoreCase(selectedQuestionId))
                {
                    holder.numberView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_blue));
                    holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shows the running number given by setMarks in onCreate; e.g. with three questions in
            // the first section, the second section's first cell shows 4.
            holder.numberView.setText(questions.get(position).getMarks() + "");

            // The listener is replaced on every bind so a recycled cell opens its current
            // question; the static sectionItems is passed so the rebuilt drawer covers every
            // section.
            holder.numberView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    openQuestion(questions.get(position).getQuestionId(), questions, RightDrawerActivity.sectionItems);
                }
            });

            return convertView;
        }
    }
}

    /**
     * Does the same drawer rebuild and close as openQuestion without replacing the fragment, and
     * returns the new adapter.
     */
    public SectionGridAdapter refreshDrawer(String questionId)    {
        sectionAdapter = new SectionGridAdapter(this, sectionItems,questionId);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);

        return sectionAdapter;
    }

    /**
     * Rows of the section-picker dialog; each row shows a section label.
     */
    public class SectionSelectAdapter extends BaseAdapter {
        private List<LabeledCount> sections;
        private Activity activity;

        public SectionSelectAdapter(Activity activity, List<LabeledCount> sections) {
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
            SectionItemHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
                holder = new SectionItemHolder();
                holder.labelView = convertView.findViewById(R.id.tvElementFacultyName);
                convertView.setTag(holder);

            } else {
                holder = (SectionItemHolder) convertView.getTag();
            }

            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(sections.get(position).getLabel());

            holder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The LabeledCount count holds the section_id, so this opens that section's
                    // first question; the dialog is dismissed afterward.
                    openQuestionByNumber(sections.get(position).getCount());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            return convertView;
        }

        private class SectionItemHolder {
            private TextView labelView;
        }
    }

    /**
     * The activity is set as click listener only on sectionsLayout in onCreate, so this runs when
     * the toolbar's section area is tapped.
     */
    @Override
    public void onClick(View v)
    {
        showSectionDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_right_drawer);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer_list_right);
        drawerView = (LinearLayout) findViewById(R.id.drawerview);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View actioBarView = mInflater.inflate(R.layout.activity_right_drawer_head, null);
        menuButton = (ImageButton) actioBarView.findViewById(R.id.imgRightMenu);

        testNameView = actioBarView.findViewById(R.id.testNameMenu);
        testNameView.setPaintFlags(testNameView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        sectionsLayout = (LinearLayout) actioBarView.findViewById(R.id.llSections);
        timerView = (TextView) actioBarView.findViewById(R.id.testTimerMenu);
        // Shows the raw stored duration, defaulting to 0, until the first timer tick replaces it
        // with hh:mm:ss.
        timerView.setText("" + PrefsHelper.getInt("test_duration", 0));
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        // The custom toolbar view is attached only when an action bar exists, but its views were
        // already inflated above, so the listeners below are set either way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.blue));
            getSupportActionBar().setBackgroundDrawable(colorDrawable);

            ColorDrawable colorDrawable2 = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            getSupportActionBar().setIcon(colorDrawable2);
            getSupportActionBar().setCustomView(actioBarView);
        }


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                drawerLayout.openDrawer(drawerView);
            }
        });
        try
        {
            // Fresh arrays here mean a newly opened test starts with no answered or marked cells.
            markedArray = new JSONArray();
            answeredArray = new JSONArray();
            LabeledCount labeledCount;
            // If the stored text is not a JSON array, the JSONException skips to the catch. Then
            // no question opens and the section click listener is never set, but the timer below
            // still starts.
            JSONArray sectionsArray = new JSONArray(PrefsHelper.getString("test_questions", ""));
            questions = new ArrayList<>();
            sectionItems = new ArrayList<>();
            sections = new ArrayList<>();
            // The numbering runs on across sections: three questions in the first section get 1 to
            // 3, and the next section starts at 4.
            int count = 1;
            for(int i = 0 ;i<sectionsArray.length() ; i++)
            {
                // Entries that are not objects are skipped but still use up an index, so i + 1
                // below keeps the entry's JSON position.
                if(sectionsArray.optJSONObject(i) != null) {
                    int sectionId = sectionsArray.optJSONObject(i).optInt("section_id");
                    labeledCount = new LabeledCount();
                    // The section_id is stored as the count so the section dialog can pass it to
                    // openQuestionByNumber.
                    labeledCount.setCount(sectionsArray.optJSONObject(i).optInt("section_id"));
                    labeledCount.setLabel(""+sectionsArray.optJSONObject(i).optString("section"));
                    sections.add(labeledCount);

                    LeaderboardData leaderboardData = new LeaderboardData();
                    List<SolutionQuestion> questionList = new ArrayList<>();

                    JSONArray array = sectionsArray.optJSONObject(i).optJSONArray("que");
                    for (int j = 0; j < array.length(); j++) {
                        SolutionQuestion mQuestion = new SolutionQuestion();

                        mQuestion.setQuestionId(array.optJSONObject(j).optString("question_id"));
                        mQuestion.setQuestionBankId(array.optJSONObject(j).optString("question_bank_id"));
                        mQuestion.setQuestion(array.optJSONObject(j).optString("question"));
                        mQuestion.setQuestionImage(array.optJSONObject(j).optString("question_image"));
                        mQuestion.setLanguage(array.optJSONObject(j).optString("question_language"));
                        mQuestion.setOptionA(array.optJSONObject(j).optString("option_A"));
                        mQuestion.setOptionAImage(array.optJSONObject(j).optString("A_img"));
                        mQuestion.setOptionB(array.optJSONObject(j).optString("option_B"));
                        mQuestion.setOptionBImage(array.optJSONObject(j).optString("B_img"));
                        mQuestion.setOptionC(array.optJSONObject(j).optString("option_C"));
                        mQuestion.setOptionCImage(array.optJSONObject(j).optString("C_img"));
                        mQuestion.setOptionD(array.optJSONObject(j).optString("option_D"));
                        mQuestion.setOptionDImage(array.optJSONObject(j).optString("D_img"));
                        mQuestion.setMark(array.optJSONObject(j).optString("mark"));
                        mQuestion.setCorrectAnswer(array.optJSONObject(j).optString("correct_ans"));
                        mQuestion.setSectionId(sectionId);
                        // One-based position of the section in the JSON array, e.g. "2" for the
                        // second entry.
                        mQuestion.setSection(""+(i+1));

                        // The same question object goes into the flat list and the section's list,
                        // so changes through either are seen by both.
                        questions.add(mQuestion);
                        questionList.add(mQuestion);

                        mQuestion.setMarks(count);
                        count++;
                    }
                    leaderboardData.setAttendees(questionList);
                    // Position holds the section_id here, not a list index.
                    leaderboardData.setPosition(sectionId);
                    leaderboardData.setLabel(sectionsArray.optJSONObject(i).optString("section"));
                    sectionItems.add(leaderboardData);
                }
            }
            sectionsLayout.setOnClickListener(this);

            // A first question opens only when at least one question was parsed.
            if (questions.size() > 0) {
                openQuestion(questions.get(0).getQuestionId(), questions, sectionItems);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The duration is read as minutes and defaults to 1 here; e.g. 90 gives 5,400,000 ms,
        // counted down in one-second ticks.
        long timeInMillis = TimeUnit.MINUTES.toMillis(PrefsHelper.getInt("test_duration", 1));
        testTimer = new TestTimer(timeInMillis, 1000);
        testTimer.start();
        // Clears any stored "ans" value before the test proceeds.
        PrefsHelper.remove("ans");
        PrefsHelper.save();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the activity is gone; nulling
        // drops the static reference.
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
    }

    // Back navigation is disabled while a test is running.
    @Override
    public void onBackPressed()
    {

    }

    /**
     * Countdown that drives the toolbar clock and ends the test on expiry.
     */
    public class TestTimer extends CountDownTimer {

        public TestTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows the completed text, calls submitTest on a fresh QuestionFragment with this
            // activity, then zeroes remainingTime.
            timerView.setText(R.string.completed_test);
            QuestionFragment fragment = new QuestionFragment();
            fragment.submitTest(RightDrawerActivity.this);
            remainingTime = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingTime = millisUntilFinished;

            // Subtracts the whole hours from the minutes and the whole minutes from the seconds;
            // e.g. 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, which shows as
            // "01:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timerView.setText("" + hms);

        }
    }
}
