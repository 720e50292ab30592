package com.lorriro.classroom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * Practice test screen: QuestionFragment shows one question of the downloaded practice test
 * (PrefsHelper "test_questions", put there by PracticeTestFragment.startPracticeTest) and a right
 * drawer holds a grid of all question numbers. The answers ("is_read": ans and time in seconds)
 * and review marks ("is_review") are kept in the shared questions array, which QuestionFragment
 * reads to show the result. The timer counts from startTime while a question is unanswered.
 */
public class PracticeDrawerActivity extends BaseActivity {
    public static JSONArray questions = new JSONArray();
    public static long startTime = SystemClock.uptimeMillis();
    public static TextView timerView;
    public static GridView questionGrid;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.uptimeMillis() - startTime) / 1000;
            if (timerView != null) {
                timerView.setText((seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }
            handler.postDelayed(this, 1000);
        }
    };
    private DrawerLayout drawerLayout;

    /** Stores the chosen option and the seconds spent on the question at this position. */
    public static void recordAnswer(String answer, int position) {
        try {
            JSONObject read = new JSONObject();
            read.put("ans", answer);
            read.put("time", (int) ((SystemClock.uptimeMillis() - startTime) / 1000));
            questions.getJSONObject(position).put("is_read", new JSONArray().put(read));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.removeCallbacks(timerTick);
    }

    /** Marks or unmarks the question at this position for review. */
    public static void recordReview(boolean review, int position) {
        try {
            questions.getJSONObject(position).put("is_review", new JSONArray().put(new JSONObject().put("review", review)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_drawer);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(PrefsHelper.getString("test_name", ""));
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        timerView = findViewById(R.id.testTimerMenu);
        questionGrid = findViewById(R.id.GlQuestionsdrawer);
        findViewById(R.id.imgRightMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(findViewById(R.id.drawerview));
            }
        });
        if (savedInstanceState != null && questions.length() > 0) return;
        try {
            questions = new JSONArray(PrefsHelper.getString("test_questions", "[]"));
        } catch (JSONException e) {
            questions = new JSONArray();
        }
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            try {
                if (question != null && !question.has("is_read")) question.put("is_read", new JSONArray());
                if (question != null && !question.has("is_review")) question.put("is_review", new JSONArray());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        startTime = SystemClock.uptimeMillis();
        openQuestion(this, 0);
    }

    static void openQuestion(FragmentActivity activity, int position) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.Frame_Layout, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timerTick);
        timerView = null;
        questionGrid = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Question numbers of the drawer: the current one, answered, marked for review, unread. */
    public static class QuestionGridAdapter extends BaseAdapter {
        private final Activity activity;
        private final JSONArray questions;
        private final int current;

        public QuestionGridAdapter(Activity activity, JSONArray questions, int current) {
            this.activity = activity;
            this.questions = questions;
            this.current = current;
        }

        @Override
        public int getCount() {
            return questions.length();
        }

        @Override
        public Object getItem(int position) {
            return questions.opt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.activity_right_drawer_element, parent, false);
            }
            TextView numberView = convertView.findViewById(R.id.tvQuestionNumber);
            numberView.setText(String.valueOf(position + 1));
            JSONObject question = questions.optJSONObject(position);
            JSONArray read = question == null ? null : question.optJSONArray("is_read");
            JSONArray review = question == null ? null : question.optJSONArray("is_review");
            if (position == current) {
                numberView.setBackgroundColor(Color.parseColor("#1565C0"));
            } else if (review != null && review.length() > 0 && review.optJSONObject(0).optBoolean("review")) {
                numberView.setBackgroundColor(Color.parseColor("#F9A825"));
            } else if (read != null && read.length() > 0) {
                numberView.setBackgroundColor(Color.parseColor("#2E7D32"));
            } else {
                numberView.setBackgroundColor(Color.parseColor("#9E9E9E"));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof FragmentActivity) {
                        startTime = SystemClock.uptimeMillis();
                        openQuestion((FragmentActivity) activity, position);
                        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                        if (drawer != null) drawer.closeDrawers();
                    }
                }
            });
            return convertView;
        }
    }
}
