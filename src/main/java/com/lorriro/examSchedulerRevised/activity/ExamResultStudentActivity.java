/*
 * Shows one student's result for one exam. On creation it posts the exam id, institute id and a
 * user id to the result service, parses the JSON reply with Gson, and fills the title, pass/fail
 * line, percentage, percentile bar, rank line, toppers strip and one row per subject. Every
 * student value shown comes from the first marks_data entry and its first student. The rights
 * settings in the reply decide whether the percentile, rank and toppers views are visible. A
 * first-run preference makes onResume open a tap-target prompt once, and the info menu item can
 * reopen it; both share tapTargetView and builder.
 */
package com.lorriro.examSchedulerRevised.activity;

import app.storage.prefs.PrefsHelper;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.model.ExamResultAdmin;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * The mContext, mActivity, showProgressDialog and hideProgressDialog members used below are not
 * declared here, so they come from BaseActivity.
 */
public class ExamResultStudentActivity extends BaseActivity {

    private static final String TAG = ExamResultStudentActivity.class.getSimpleName();

    @BindView(R.id.imgUser)
    ImageView imgUser;

    @BindView(R.id.txtStudentName)
    TextView txtStudentName;

    @BindView(R.id.txtPercentageData)
    TextView txtPercentageData;

    @BindView(R.id.txtResultData)
    TextView txtResultData;

    @BindView(R.id.seekBarPercentileData)
    SeekBar seekBarPercentileData;

    @BindView(R.id.txtNA)
    TextView txtNA;

    @BindView(R.id.txtTotalScoredData)
    TextView txtTotalScoredData;

    @BindView(R.id.txtRankData)
    TextView txtRankData;

    @BindView(R.id.txtSubjectAppearedData)
    TextView txtSubjectAppearedData;

    @BindView(R.id.linearPercentileContainer)
    LinearLayout linearPercentileContainer;

    @BindView(R.id.linearToppersContainer)
    LinearLayout linearToppersContainer;

    @BindView(R.id.linearSubjectWiseDataContainer)
    LinearLayout linearSubjectWiseDataContainer;

    @BindView(R.id.container_student_result)
    LinearLayout container_student_result;

    @BindView(R.id.hsv)
    HorizontalScrollView hsv;


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Holds the prompt from the moment it is created until the state listener clears it. The info
     * menu item checks it for null so that a second prompt is not opened over the first.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetView;
    /**
     * Rebuilt on each showInfoTooltip call and set back to null by the prompt listener once the
     * prompt ends.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder builder = null;

    private ImageLoader imageLoader;
    /**
     * Stays empty when the launching intent has no "examId" extra, and is then sent to the service
     * as an empty value.
     */
    private String examId = "";


    /**
     * Fetched at construction time, before onCreate, from the application singleton. showToppers
     * passes it to each topper's CircleImageView.
     */
    public ExamResultStudentActivity() {
        imageLoader = MyApplication.getInstance().getImageLoader();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_student);
        // Binding must follow setContentView so the @BindView fields resolve. populateViews
        // depends on those fields once the response arrives.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        // The up arrow reaches onOptionsItemSelected as android.R.id.home, which routes it to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("examId")) {

            examId = getIntent().getStringExtra("examId");
        }

        loadExamResults();
    }

    private void loadExamResults() {
        // With no connection the method returns before any request or dialog. The screen stays
        // unfilled and no message is shown here.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("exam_id", examId);
        param.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        // The user_id field depends on SessionPrefs: isRole4 sends getUserId, and any other role
        // sends getUserIdFor.
        if (AppUtils.SessionPrefs.isRole4()) {
            param.put("user_id", AppUtils.SessionPrefs.getUserId());
        } else {
            param.put("user_id", AppUtils.SessionPrefs.getUserIdFor());
        }

        AppUtils.logRequest(TAG, "https://portal.example/api/examscheduler_new/get_exam_result", param);

        // The dialog opens before the request is queued, and both the success listener and the
        // error listener close it.
        showProgressDialog();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/get_exam_result", param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();

                        // A status of 0 is taken as success here. Any other status only hides the
                        // progress dialog, so the screen stays unfilled and shows no message.
                        if (response.optInt("status") == 0) {
                            // Gson maps the whole response object, not only its data node, onto
                            // ExamResultAdmin. Only getData() is passed on.
                            ExamResultAdmin result = new Gson().fromJson(response.toString(), ExamResultAdmin.class);
                            populateViews(result.getData());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or parse error from Volley lands here: the dialog closes and a long
                // toast asks the user to retry.
                hideProgressDialog();
                Toast.makeText(mContext, "Unable to load exam results. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        int socketTimeout = 300000; // 5 minutes
        // Volley's DefaultRetryPolicy adds timeout times multiplier to the timeout after each
        // retry. With a multiplier of 1.0 the timeout doubles: 300000 ms, then 600000 ms, then
        // 1200000 ms. Across the first try and the 2 retries, that adds up to about 35 minutes at
        // most.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1.0f);
        request.setRetryPolicy(policy);
        // add the request object to the queue to be executed
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceGetExamResults");

    }

    private void populateViews(ExamResultAdmin.DataBean data) {
        // If marks_data is empty, or its first entry has no students, nothing is filled in, not
        // even the title.
        if (data.getMarks_data().size() == 0) return;
        if (data.getMarks_data().get(0).getStudents().size() == 0) return;
        getSupportActionBar().setTitle(data.getExam_details().getName());
        txtStudentName.setText(data.getMarks_data().get(0).getStudents().get(0).getName());
        // Builds "obtained/total" from the raw values, for example 72 and 100 give "72/100".
        txtTotalScoredData.setText(data.getMarks_data().get(0).getStudents().get(0).getObtained_marks() + "/" + data.getMarks_data().get(0).getStudents().get(0).getTotal_marks());

        if (data.getMarks_data().get(0).getStudents().get(0).isPass()) {
            txtResultData.setText(getString(R.string.pass));
        } else {
            txtResultData.setText(getString(R.string.fail));
        }

        // For each rights flag, 0 hides its view and any other value shows it. The rank text below
        // is still set when txtRankData is hidden.
        if (data.getRights_setting().getCan_view_percentile() == 0) {
            linearPercentileContainer.setVisibility(View.GONE);
        } else {
            linearPercentileContainer.setVisibility(View.VISIBLE);
        }

        if (data.getRights_setting().getCan_view_ranks() == 0) {
            txtRankData.setVisibility(View.GONE);
        } else {
            txtRankData.setVisibility(View.VISIBLE);
        }
        if (data.getRights_setting().getCan_view_toppers() == 0) {
            hsv.setVisibility(View.GONE);
        } else {
            hsv.setVisibility(View.VISIBLE);
        }

        // Picasso loads the first student's picture, crops it to a circle with CircleTransform and
        // places it in imgUser.
        RequestCreator requestCreator = Picasso.with(mActivity).load(data.getMarks_data().get(0).getStudents().get(0).getProfile_pic());
        requestCreator.transform(new CircleTransform()).into(imgUser);

        // A subject counts as appeared unless its obtained marks equal "absent", ignoring case, so
        // "na" counts. For example, 5 subjects with one absent give "4/5".
        int subjectCount = data.getMarks_data().get(0).getStudents().get(0).getSubjects().size();
        int appearSubjectCount = 0;
        for (int i = 0; i < data.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            if (!data.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i).getObtained_marks().equalsIgnoreCase("absent")) {
                appearSubjectCount++;
            }
        }
        txtSubjectAppearedData.setText(appearSubjectCount + "/" + subjectCount);

        // Parent wording depends on the stored "role" preference, which defaults to "0". Only a
        // value of "4" selects it.
        String userRole = PrefsHelper.getString("role", "0");
        boolean isParent = userRole.equalsIgnoreCase("4");
        // Starts true and turns false at the first subject not marked absent. With zero subjects
        // it stays true, so the absent message is shown.
        int isAllAbsent = 1; //0 = false ; 1 = true
        for (int i = 0; i < data.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            if (!data.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i).getObtained_marks().equalsIgnoreCase("absent")) {
                isAllAbsent = 0;
            }
        }

        // When every subject is absent, the rank line shows the absent message, with HTML parent
        // wording for a parent. Otherwise it shows "<name>'s" for a parent or "Your", then the
        // rank, the out_of_marks text and total_student_count in a green font tag. For example,
        // rank 3 of 40 gives "Your Rank is 3" + out_of_marks + "40".
        if (isAllAbsent != 0) {
            if (isParent)
                txtRankData.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
            else
                txtRankData.setText(R.string.you_were_absent_for_this_exam);
        } else
            txtRankData.setText(Html.fromHtml((isParent ? PrefsHelper.getString("userName1", "") + "'s" : "Your") + " Rank is <font color=#33a057>" + data.getMarks_data().get(0).getStudents().get(0).getRank() + getString(R.string.out_of_marks) + data.getMarks_data().get(0).getTotal_student_count() + "</font> <font color=#296da7></font>"));

        //populating toppers
        showToppers((ArrayList<ExamResultAdmin.DataBean.ToppersBean>) data.getToppers());


        // The percentage string is shown as the service sent it, followed by " %".
        txtPercentageData.setText(data.getMarks_data().get(0).getStudents().get(0).getPercentage() + " %");

        // Only "na", in any case, hides the bar. Any other percentile must parse as a float.
        if (data.getMarks_data().get(0).getStudents().get(0).getPercentile().equalsIgnoreCase("na")) {
            txtNA.setVisibility(View.VISIBLE);
            seekBarPercentileData.setVisibility(View.GONE);
        } else {
            txtNA.setVisibility(View.GONE);
            seekBarPercentileData.setVisibility(View.VISIBLE);
            float seekProgress = Float.valueOf(data.getMarks_data().get(0).getStudents().get(0).getPercentile());
            // The bar takes whole numbers, so the value is rounded: "87.6" becomes 88.
            int seekProgressSet = Math.round(seekProgress);

            // The thumb shows the percentile string as received, so it can read 87.6 while the bar
            // stops at 88.
            seekBarPercentileData.setThumb(setSeekbarDrawableThumb(data.getMarks_data().get(0).getStudents().get(0).getPercentile()));
            seekBarPercentileData.setProgress(seekProgressSet);
            // The bar is disabled so the user cannot drag it; it only displays a value.
            seekBarPercentileData.setEnabled(false);
            seekBarPercentileData.setMax(100);
            // The animator moves progress from 0 to the rounded value over 1000 ms. The bar
            // therefore fills from the left on screen, even though the final value was already set
            // above.
            ValueAnimator animator = ValueAnimator.ofInt(0, seekProgressSet);
            animator.setDuration(1000);


            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    seekBarPercentileData.setProgress(value);
                }
            });

            animator.start();

        }


        //add all subjects into layout
        for (int i = 0; i < data.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            // Each subject of the first student becomes an inflated row appended to
            // linearSubjectWiseDataContainer. Nothing clears the container first.
            ExamResultAdmin.DataBean.MarksDataBean.StudentsBean.SubjectsBeanX subjectsForOneStudent = data.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i);

            // The row is inflated with no parent, so its layout params are set by hand. The top
            // margin is 5 pixels, because setMargins takes pixels.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.single_exm_result_subjectwise_mark, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 0, 0);
            view.setLayoutParams(layoutParams);

            TextView txtSubjectName = view.findViewById(R.id.txtSubjectName);
            TextView txtTypes = view.findViewById(R.id.txtTypes);
            TextView txtTotalMarks = view.findViewById(R.id.txtTotalMarks);
            TextView txtObtainedMarks = view.findViewById(R.id.txtObtainedMarks);
            TextView txtPassingMarks = view.findViewById(R.id.txtPassingMarks);

            txtSubjectName.setText(subjectsForOneStudent.getName());
            txtTotalMarks.setText(subjectsForOneStudent.getTotal_marks());
            txtObtainedMarks.setText(subjectsForOneStudent.getObtained_marks());
            txtPassingMarks.setText(subjectsForOneStudent.getPassing_marks());

            // Numeric marks are compared as doubles against the passing marks, which must also
            // parse. For example, 34 against 35 gives fail on red1, and 35 against 35 gives pass
            // on green_dark. "na" hides the badge, and "absent" shows fail in white text on red1.
            if (!subjectsForOneStudent.getObtained_marks().equalsIgnoreCase("absent") && !subjectsForOneStudent.getObtained_marks().equalsIgnoreCase("na")) {
                if (Double.parseDouble(subjectsForOneStudent.getObtained_marks()) < Double.parseDouble(subjectsForOneStudent.getPassing_marks())) {
                    txtTypes.setText(mContext.getString(R.string.fail));
                    // mutate gives this row its own copy of the background, so recolouring it does
                    // not change other rows that share the same drawable.
                    GradientDrawable shape = (GradientDrawable) txtTypes.getBackground().mutate();
                    shape.setColor(ContextCompat.getColor(mContext, R.color.red1));
                } else {
                    txtTypes.setText(mContext.getString(R.string.pass));
                    GradientDrawable shape = (GradientDrawable) txtTypes.getBackground().mutate();
                    shape.setColor(ContextCompat.getColor(mContext, R.color.green_dark));
                }
            } else {
                if (subjectsForOneStudent.getObtained_marks().equalsIgnoreCase("na")) {
                    txtTypes.setVisibility(View.GONE);
                } else {
                    txtTypes.setText(mContext.getString(R.string.fail));
                    GradientDrawable shape = (GradientDrawable) txtTypes.getBackground().mutate();
                    txtTypes.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    shape.setColor(ContextCompat.getColor(mContext, R.color.red1));
                }
            }

            linearSubjectWiseDataContainer.addView(view);

        }
    }


    /**
     * While the tooltip is up, the whole result container is disabled, and it is enabled again
     * only when the prompt is finished or dismissed. The builder is reset on every call, so each
     * prompt gets a fresh listener.
     */
    private void showInfoTooltip(int targetId) {
        AppUtils.setEnabledRecursive(container_student_result, false);
        builder = null;
        // builder was cleared just above, so this branch runs on every call.
        if (null == builder) {
            builder = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            builder.setTarget(targetId);
            builder.setPrimaryText(getString(R.string.toolTipResultStudent));
            builder.setSecondaryText(getString(R.string.toolTipResultStudentInfoMessage));
            builder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.colorAccent));

            builder.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    // The container is enabled again only while tapTargetView is still set.
                    // Clearing it is also what lets the info menu item open a new prompt.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (tapTargetView != null) {
                            tapTargetView.dismiss();
                            tapTargetView.finish();
                            tapTargetView = null;

                            AppUtils.setEnabledRecursive(container_student_result, true);
                        }
                        if (builder != null) {
                            builder = null;
                        }
                    }
                }
            });
        }

        // tapTargetView is the reference that the listener and onOptionsItemSelected check.
        if (null == tapTargetView) {
            tapTargetView = builder.create();
        }
        builder.show();
    }


    /**
     * The decoded resource is copied as a mutable ARGB_8888 bitmap, because a Canvas cannot draw
     * into an immutable bitmap. The text is centred horizontally: a 120 px bitmap with 40 px of
     * text starts drawing at x = 40. The text_seek_y dimension gives the text baseline.
     */
    private BitmapDrawable setSeekbarDrawableThumb(String percentile) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3);
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        paint.setColor(getResources().getColor(R.color.black));

        //get the width of text
        int widthOfText = (int) paint.measureText(percentile);

        //Y
        int yAxis = (int) getResources().getDimension(R.dimen.text_seek_y);

        //draw the text into bitmap
        canvas.drawText(percentile, (bitmap.getWidth() - widthOfText) / 2, yAxis, paint);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        return drawable;
    }

    /**
     * Each topper becomes an inflated element appended to linearToppersContainer, each with weight
     * 1. Even indices sit at the top with a 10 px top margin and odd indices sit at the bottom
     * with a 10 px bottom margin, so the strip zigzags.
     */
    public void showToppers(ArrayList<ExamResultAdmin.DataBean.ToppersBean> topperList) {
        for (int i = 0; i < topperList.size(); i++) {
            LinearLayout leaderInflateLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.result_photo_element, null);
            leaderInflateLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(3, 300, 3, 3);
            layoutParams.weight = 1.0f;

            if (i % 2 == 0) {
                layoutParams.setMargins(0, 10, 0, 0);
                layoutParams.gravity = Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.setMargins(0, 0, 0, 10);
            }

            leaderInflateLayout.setLayoutParams(layoutParams);
            CircleImageView ivUserImgLeader = (CircleImageView) leaderInflateLayout.findViewById(R.id.ivUserImgLeader);
            // The default image is shown until the shared ImageLoader returns the topper's
            // picture.
            ivUserImgLeader.setDefaultImageResId(R.drawable.ic_user_class);
            ivUserImgLeader.setImageUrl(topperList.get(i).getProfile_pic(), imageLoader);


            ImageView ivImgLeader = (ImageView) leaderInflateLayout.findViewById(R.id.ivImgLeader);

            // Only ranks 1 to 5 get a badge background. Any other rank keeps the background from
            // the inflated layout.
            switch (topperList.get(i).getRank()) {
                case 1:
                    ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                    break;
                case 2:
                    ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                    break;
                case 3:
                    ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                    break;
                case 4:
                    ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                    break;
                case 5:
                    ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                    break;
            }

            TextView tvNameLeader = (TextView) leaderInflateLayout.findViewById(R.id.tvNameLeader);
            // setTextSize with a single argument takes scaled pixels, so names show at 10 sp.
            tvNameLeader.setTextSize(10);
            tvNameLeader.setText(topperList.get(i).getName());

            TextView tvPerLeader = (TextView) leaderInflateLayout.findViewById(R.id.tvPerLeader);
            // The concatenation turns the marks into text, so the CharSequence overload of setText
            // is used.
            tvPerLeader.setText(topperList.get(i).getObtained_marks() + "");

            linearToppersContainer.addView(leaderInflateLayout);


        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_examschedule_student_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Home goes through onBackPressed, which calls finish after the default back
                // handling.
                onBackPressed();
                return true;
            case R.id.actionInfo:
                // A tap is ignored while a prompt already exists.
                if (tapTargetView == null)
                    showInfoTooltip(R.id.actionInfo);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true, so the prompt opens automatically only on the first resume
        // after install or after the preference is cleared.
        boolean isFirstRun = PrefsHelper.getBoolean("firstrunResultStudent", true);

        if (isFirstRun) {
            // The prompt is posted 300 ms later instead of shown inside onResume.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInfoTooltip(R.id.actionInfo);
                }
            }, 300);

        }
        // The flag is written false and saved on every resume, so later resumes skip the automatic
        // prompt.
        PrefsHelper.putBoolean("firstrunResultStudent", false);
        PrefsHelper.save();
    }

    /**
     * A Picasso transformation that crops the centre square, sized to the shorter side, and paints
     * it as a circle through a BitmapShader. For example, a 200x300 source gives size 200, x 0, y
     * 50, and a circle of radius 100. Picasso uses key() in the cache key of the transformed
     * image.
     */
    public class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Picasso expects a transformation to recycle its input when it returns a different
            // bitmap. createBitmap may hand back the source itself, and in that case it must not
            // be recycled here.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // CLAMP only matters outside the square's bounds. The circle lies fully inside it, so
            // every drawn pixel comes from squaredBitmap.
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // Only the circular bitmap is returned, so the intermediate square is released once it
            // has been drawn.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
