/*
 * Shows one exam's result for the logged-in student or, when the stored role is "4", for a
 * parent's child. onCreate reads the exam id from the intent, binds the views and calls
 * getResultDats. That method either posts a request to the server or, with no network, rebuilds
 * the response from a JSON string cached in preferences. fillData caches the response, toggles the
 * top-five strip and rank line by server flags, then hands the student's own row to setDataProfile
 * and the "top-5" array to topFive. The share button captures the window, adds the institute name
 * under it as an image, scales the result and passes the PNG bytes with a message to the share
 * screen, while checkInstituteIsValid and mapDialogWidget build a dialog that switches institute
 * and restarts at the dashboard.
 */
package com.lorriro.calenderModule.Exam;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.InstituteChangeHandler;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.chart.ChartEntry;
import com.lorriro.chart.PieView;
import com.lorriro.classroom.Test.ShareResultActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResult extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = ExamResult.class.getSimpleName();
    /**
     * Stays null when the launching intent has no "examId" extra; getResultDats puts it into the
     * request params either way.
     */
    private String examId;
    private LinearLayout llTopFive;
    private CircleImageView ivUserImgLeader;
    private TextView tvUserNameLeader, totalQuestionLeader, tvUserRankLeader, tvScoreLeader;
    private SeekBar sbPercntileLeader;
    private HorizontalScrollView hsv;

    /**
     * One loader from the application instance serves both the student's own picture and every
     * top-five picture.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
    private Button btShareLeader;
    private PieView seekbar;
    /**
     * Set only by mapDialogWidget, which looks them up inside instituteDialog, so the dialog must
     * have its content view before they are read.
     */
    private Button btnCancel, btnInstituteChange;
    private TextView txtMsg;
    private Dialog instituteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.logAnalyticsEvent("Result detail page");
        // The extra is read once here; the offline branch of getResultDats reads the intent extra
        // again instead of this field.
        if (getIntent().getStringExtra("examId") != null) {
            examId = getIntent().getStringExtra("examId");
        }
        seekbar = (PieView) findViewById(R.id.circularSeekBar1);
        sbPercntileLeader = (SeekBar) findViewById(R.id.sbPercntileLeader);
        // Consuming every touch event stops the user from dragging the bar; it only displays the
        // value set by setDataProfile and its animation.
        sbPercntileLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ivUserImgLeader = (CircleImageView) findViewById(R.id.ivUserImgLeader);
        tvUserNameLeader = (TextView) findViewById(R.id.tvUserNameLeader);
        totalQuestionLeader = (TextView) findViewById(R.id.totalQuestionLeader);
        tvUserRankLeader = (TextView) findViewById(R.id.tvUserRankLeader);
        hsv = (HorizontalScrollView) findViewById(R.id.hsv);
        tvScoreLeader = (TextView) findViewById(R.id.tvScoreLeader);

        btShareLeader = (Button) findViewById(R.id.btShareLeader);
        llTopFive = (LinearLayout) findViewById(R.id.llTopFive);
        btShareLeader.setOnClickListener(this);
        // Runs last because both the network callback and the offline path end in fillData, which
        // writes to every view bound above.
        getResultDats();
    }

    /**
     * Expects top-level display flags plus an "info" object holding exam_name, total_mark,
     * total_students, a nested "info" array whose first element is the student's own row, and a
     * "top-5" array; a null response changes nothing.
     */
    private void fillData(JSONObject response) {

        if (response != null) {
            // The flag is compared as the string "1", so "0", any other value or a missing key
            // (optString gives "") hides the strip.
            if (response.optString("disply_student_top_five_result").equalsIgnoreCase("1"))
                hsv.setVisibility(View.VISIBLE);
            else
                hsv.setVisibility(View.GONE);


            if (response.optString("display_student_raking").equalsIgnoreCase("1"))
                tvUserRankLeader.setVisibility(View.VISIBLE);
            else
                tvUserRankLeader.setVisibility(View.GONE);
            JSONObject object = response.optJSONObject("info");
            if (object != null) {
                // The whole response, not just "info", is cached under a key built from info's
                // exam_id, so the offline branch finds it only when that id equals the intent's
                // "examId" extra. It is written before the nested array is checked, so an empty
                // result is cached too.
                PrefsHelper.putString("exam_result_offline" + object.optString("exam_id"), response.toString());
                if (object.optJSONArray("info") != null && object.optJSONArray("info").length() > 0) {
                    // The title and the stored "test_name" are set only when the nested array has
                    // at least one row; the share text falls back to "Name" when "test_name" was
                    // never stored.
                    getSupportActionBar().setTitle(object.optString("exam_name") + "'s result");
                    PrefsHelper.putString("test_name", response.optJSONObject("info").optString("exam_name"));
                    PrefsHelper.save();

                    // total_mark is read with optInt, giving 0 when missing or not numeric;
                    // total_students stays a string and goes straight into the rank text.
                    setDataProfile(response.optJSONObject("info").optJSONArray("info").optJSONObject(0), response.optJSONObject("info").optInt("total_mark"), response.optJSONObject("info").optString("total_students"));
                }
            }

            // The top five are shown only when the "info" object is present.
            if (object != null && object.has("top-5")) {
                // Each call appends new child views to llTopFive without removing earlier ones.
                topFive(response.optJSONObject("info").optJSONArray("top-5"));


            }


        }
    }


    /**
     * No items are added; the up arrow enabled in onCreate is handled by onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btShareLeader:
                CommonUtil.logAnalyticsEvent("Student Result Share");
                byte[] byteArray = null;
                // The whole decor view is captured, and the stored institute name is drawn at text
                // size 50 px as a strip placed under it; mergeBitmap keeps the screenshot's width.
                Bitmap b = mergeBitmap(ExamResult.screenShot(getWindow().getDecorView()), textAsBitmap(ExamResult.this, PrefsHelper.getString("institute_name", ""), 50));
                Intent intent = new Intent(ExamResult.this, ShareResultActivity.class);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Example: a 1080x2000 merged bitmap gives aspect 0.54, height round(1200 / 0.54)
                // = 2222, and the scaled image is 1200x2172 after subtracting 50, so the picture
                // is slightly squeezed vertically.
                float aspectRatio = b.getWidth() / (float) b.getHeight();
                int width = 1200;

                int height = Math.round(width / aspectRatio);

                Bitmap b1 = Bitmap.createScaledBitmap(b, width, height - 50, false);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                b1.compress(Bitmap.CompressFormat.PNG, 100, stream); // convert Bitmap to ByteArrayOutputStream


                byteArray = stream.toByteArray();
                // Role "4" selects the parent wording; setDataProfile makes the same check for its
                // texts.
                boolean isParent = PrefsHelper.getString("role", "0").equalsIgnoreCase("4");
                intent.putExtra("text", (isParent ? getString(R.string.my_child_result_card_for) : getString(R.string.this_is_my_result_card_for)) + PrefsHelper.getString("test_name", "Name") + getString(R.string.test_in) + getResources().getString(R.string.app_name) + getString((R.string.app_)) + "\n \n" + getString(R.string.download_app) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra("picture", byteArray);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    /**
     * An empty or whitespace-only "Obtain_marks" means the student was absent and replaces both
     * the rank and the score text. Example: my_rank 3 with total_students "40" gives "Your Rank
     * 3", the out_of_marks string and "40" in green. Any exception while filling views is caught
     * and printed, so the views set before it keep their values.
     */
    public void setDataProfile(JSONObject response, int totalMark, String total_student) {


        try {
            boolean isParent = PrefsHelper.getString("role", "0").equalsIgnoreCase("4");
            if (response.optString("Obtain_marks").trim().equalsIgnoreCase("")) {
                if (isParent)
                    tvUserRankLeader.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                else
                    tvUserRankLeader.setText(R.string.you_were_absent_for_this_exam);

            } else
                tvUserRankLeader.setText(Html.fromHtml((isParent ? PrefsHelper.getString("userName1", "") + "'s" : "Your") + " Rank <font color=#33a057>" + response.optInt("my_rank") + getString(R.string.out_of_marks) + total_student + "</font> <font color=#296da7></font>"));
            // Without "percentage" the bar and its thumb keep their layout defaults, though the
            // text below still shows " 0%".
            if (response.has("percentage")) {
                // The thumb image carries the number itself, drawn by setSeekbarDrawableThumb.
                sbPercntileLeader.setThumb(setSeekbarDrawableThumb("" + response.optInt("percentage")));
                sbPercntileLeader.setProgress(response.optInt("percentage"));
                // SeekBar max already defaults to 100, so the progress set just above is not
                // clipped by running before this call.
                sbPercntileLeader.setMax(100);

                // The bar then restarts at 0 and rises to the percentage over 1000 ms, each frame
                // setting progress to the animated int.
                ValueAnimator anim = ValueAnimator.ofInt(0, response.optInt("percentage"));
                anim.setDuration(1000);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animProgress = (int) animation.getAnimatedValue();
                        sbPercntileLeader.setProgress(animProgress);
                    }
                });
                anim.start();
            }
            tvUserNameLeader.setText(response.optString("name"));
            if (response.optString("Obtain_marks").trim().equalsIgnoreCase("")) {
                if (isParent)
                    tvScoreLeader.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                else
                    tvScoreLeader.setText(R.string.you_were_absent_for_this_exam);
            } else
                tvScoreLeader.setText((isParent ? PrefsHelper.getString("userName1", "") + " 's" : "Your") + " Score : \n" + response.optString("Obtain_marks") + "/" + totalMark);

            // Uses optInt, so a missing or non-numeric percentage shows as " 0%".
            totalQuestionLeader.setText(" " + response.optInt("percentage") + "%");

            // An absent student has an empty "Obtain_marks", which is read as 0 for the chart.
            pieChartData(totalMark, response.optDouble("Obtain_marks", 0));
            // The URL is passed as is; with an empty "profile_pic" the result depends on the image
            // view and loader.
            ivUserImgLeader.setImageUrl(response.optString("profile_pic"), imageLoader);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one result_photo_element per entry and appends it to llTopFive. Even indexes are
     * anchored to the top with a 10 px top margin and odd indexes to the bottom with a 10 px
     * bottom margin, giving a zigzag: i = 0 top, 1 bottom, 2 top.
     */
    public void topFive(JSONArray mtopfive) {

        for (int i = 0; i < mtopfive.length(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ExamResult.this).inflate(R.layout.result_photo_element, null);

            linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both branches below call setMargins again, so these values never reach the layout.
            param.setMargins(3, 300, 3, 3);

            param.weight = 1.0f;
            if (i % 2 == 0) {
                param.setMargins(0, 10, 0, 0);
                param.gravity = Gravity.TOP;
            } else {
                param.gravity = Gravity.BOTTOM;
                param.setMargins(0, 0, 0, 10);
            }
            linearLayout.setLayoutParams(param);

            CircleImageView profile_pic_child;

            profile_pic_child = (CircleImageView) linearLayout.findViewById(R.id.ivUserImgLeader);
            profile_pic_child.setDefaultImageResId(R.drawable.ic_user_class);
            profile_pic_child.setImageUrl(mtopfive.optJSONObject(i).optString("profile_pic"), imageLoader);
            ImageView badgeImage = (ImageView) linearLayout.findViewById(R.id.ivImgLeader);

            // Only ranks 1 to 5 get a badge; any other or missing rank keeps the background from
            // the layout.
            if (mtopfive.optJSONObject(i).has("rank")) {
                switch (mtopfive.optJSONObject(i).optInt("rank")) {
                    case 1:
                        badgeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                        break;
                    case 2:
                        badgeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                        break;
                    case 3:
                        badgeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                        break;
                    case 4:
                        badgeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                        break;
                    case 5:
                        badgeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                        break;
                }
            }


            TextView tvName = (TextView) linearLayout.findViewById(R.id.tvNameLeader);
            tvName.setTextSize(10);
            tvName.setText(mtopfive.optJSONObject(i).optString("name"));

            TextView tvPer = (TextView) linearLayout.findViewById(R.id.tvPerLeader);
            // Shows the raw "Obtain_marks" text, not a percentage.
            tvPer.setText(mtopfive.optJSONObject(i).optString("Obtain_marks"));
            llTopFive.addView(linearLayout);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow maps to back, and super is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns obtained marks into a percentage of total marks and gives the pie two slices: that
     * percentage and the remainder to 100. Example: total 50, obtained 35 gives 35 / 50 = 0.7,
     * times 100 = 70, so the slices are 70 and 30.
     */
    public void pieChartData(double totalMarks, double obtainMarks) {

        try {
            // The ratio is cast to float before scaling, so the percentage carries float precision
            // from here on.
            obtainMarks = (float) (obtainMarks / totalMarks) * 100.0F;
            float totalPercent = 100;

            Float MarksInferior = Float.valueOf(Double.valueOf(obtainMarks).floatValue());
            ArrayList pieEntries = new ArrayList<ChartEntry>();

            pieEntries.add(new ChartEntry(Double.valueOf(obtainMarks).floatValue(), getResources().getColor(R.color.bluelight)));

            pieEntries.add(new ChartEntry(Float.valueOf(totalPercent - MarksInferior) != null ? Float.valueOf(totalPercent - MarksInferior) : 0f, getResources().getColor(R.color.dark_gray)));
            seekbar.setDate(pieEntries);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Stacks bitmap2 under bitmap. The output takes the first bitmap's width and the sum of both
     * heights; the second is stretched to that width but keeps its own height. Example: 1080x1920
     * plus 600x60 gives 1080x1980.
     */
    public static Bitmap mergeBitmap(Bitmap bitmap, Bitmap bitmap2) {

        int width, height = 0;
        width = bitmap.getWidth();
        height = bitmap.getHeight() + bitmap2.getHeight();
        Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combineBitmap);

        canvas.drawBitmap(bitmap, 0f, 0f, null);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap2, width, bitmap2.getHeight(), false);
        canvas.drawBitmap(scaledBitmap, 0f, bitmap.getHeight(), null);

        return combineBitmap;

    }


    /**
     * Draws the view at its current size, so it must already be laid out; Bitmap.createBitmap
     * throws IllegalArgumentException when the width or height is 0.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);

        return bitmap;
    }

    private BitmapDrawable setSeekbarDrawableThumb(String text) {

        Resources resources = getResources();

        // decodeResource can return an immutable bitmap and Canvas needs a mutable one, hence the
        // ARGB_8888 copy with the mutable flag.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.seeck_bar_full3).copy(
                Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        Paint mTextColorUnselected = new Paint();
        mTextColorUnselected.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        mTextColorUnselected.setTextSize(getResources().getDimension(R.dimen.seek_text));
        mTextColorUnselected.setColor(getResources().getColor(R.color.black));

        // The width is truncated to int and the x offset below uses integer division. Example: an
        // 80 px thumb and 30 px text give x = 25.
        int textWidth = (int) mTextColorUnselected.measureText(text);
        float seekTextY = getResources().getDimension(R.dimen.text_seek_y);
        int textHeight = (int) seekTextY;

        // The text is centred horizontally on the thumb image. The y position is a dimension
        // resource, already in pixels.
        canvas.drawText(text, (bitmap.getWidth() - textWidth) / 2, textHeight,
                mTextColorUnselected);

        return new BitmapDrawable(resources, bitmap);

    }

    /**
     * Builds a bitmap sized exactly to the text: width is the measured advance rounded to the
     * nearest pixel, height spans ascent to descent, so no padding surrounds the glyphs.
     */
    public static Bitmap textAsBitmap(Activity con, String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(con.getResources().getColor(R.color.darkred));
        paint.setTextAlign(Paint.Align.LEFT);
        // Drawing at y = -ascent puts the top of the tallest glyphs at row 0.
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Online, it posts user_id, exam_id and i_id and keeps a progress dialog up until the response
     * or error callback dismisses it. Offline, it parses the cached response; a missing cache
     * yields "", which JSONObject rejects, so the exception is printed and nothing is shown.
     */
    public void getResultDats() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", new UserSession(this).getUserId());
            params.put("exam_id", examId);
            params.put("i_id", PrefsHelper.getString("institute_id", ""));
            CommonUtils.showProgressDialog(this, getString(R.string.get_data));
            final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school-portal.example/api/examscheduler/get_exam_result"), params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            CommonUtils.dismissProgressDialog();
                            // Status 0 counts as success here; any other status, or a null
                            // response, shows the no_exam_found toast.
                            if (response != null && response.optInt("status") == 0)
                                fillData(response);
                            else
                                Toast.makeText(ExamResult.this, R.string.no_exam_found, Toast.LENGTH_SHORT).show();
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    CommonUtils.showNotFoundError(error, ExamResult.this);
                    CommonUtils.dismissProgressDialog();
                }
            });
            // 20 000 ms timeout, 0 retries and a backoff multiplier of 1, so a slow request fails
            // once without being resent.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));

            // The "Result List" tag lets queued requests be found by tag.
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "Result List");

        } else {

            JSONObject response = null;
            // Uses the same key pattern that fillData writes, built from the intent extra.
            String offlineExam = PrefsHelper.getString("exam_result_offline" + getIntent().getStringExtra("examId"), "");
            try {
                response = new JSONObject(offlineExam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (response != null) {

                fillData(response);
            }

        }
    }

    /**
     * The integer division runs before the value becomes float, and the denominator is totalCount
     * + 1. Example: 7 and 9 give 700 / 10 = 70, returned as 70.0.
     */
    public float getPercentail(int correctCount, int totalCount) {
        return ((correctCount * 100) / (totalCount + 1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Only a non-null id that differs from the stored institute_id, ignoring case, opens the
     * dialog; otherwise nothing is shown.
     */
    public void checkInstituteIsValid(String instituteIdTe) {

        if (instituteIdTe != null && !instituteIdTe.equalsIgnoreCase(PrefsHelper.getString("institute_id", ""))) {

            String msg = getString(R.string.institute_not_same);
            instituteDialog = new Dialog(this);
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            // Non-cancelable, so back or an outside tap cannot close it; only the two buttons
            // wired in mapDialogWidget can.
            instituteDialog.setCancelable(false);
            // Set after setContentView so the dialog spans the screen width.
            instituteDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Must follow setContentView, since it finds its buttons and text view inside the
            // dialog.
            mapDialogWidget(instituteIdTe);
            instituteDialog.show();


        } else {
            String msg = getString(R.string.institute_same);
        }
    }

    private void mapDialogWidget(String instituteId) {

        // Both institute names come from DatabaseHelper: the target here, the current one from the
        // stored institute_id in the message below.
        String instituteName = new DatabaseHelper().getInstituteName(instituteId);

        btnCancel = (Button) instituteDialog.findViewById(R.id.btnCancel);
        btnInstituteChange = (Button) instituteDialog.findViewById(R.id.btnInstituteChange);
        txtMsg = (TextView) instituteDialog.findViewById(R.id.txtMsg);

        txtMsg.setText(getString(R.string.you_are_currently_logged_into) + " " +
                new DatabaseHelper().getInstituteName(PrefsHelper.getString("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");

        btnInstituteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeInstituteStatus receives the outcome of changeInstitute; on failure
                // nothing happens and the dialog stays open.
                new InstituteChangeHandler() {

                    @Override
                    protected void changeInstituteStatus(boolean b, String message) {
                        if (b) {
                            // On success the record for the new institute is copied into
                            // preferences: balance, institute user id, role, and the selected year
                            // and department from the first entries. Both nested lists must have
                            // at least one element or get(0) throws.
                            RealmRecord offlineUserDetail = new DatabaseHelper().getCurrentInstitute();
                            PrefsHelper.putInt("remainingBalance", offlineUserDetail.getNotes());
                            PrefsHelper.putString("institute_user_id", offlineUserDetail.getKind());
                            PrefsHelper.putString("role", offlineUserDetail.getTokenKey());
                            PrefsHelper.putInt("selected_year_id", offlineUserDetail.getComments().get(0).getSectionId());
                            PrefsHelper.putString("selected_year_name", offlineUserDetail.getComments().get(0).getName());
                            PrefsHelper.putInt("selected_dept_id", offlineUserDetail.getComments().get(0).getMembers().get(0).getClassId());
                            PrefsHelper.putString("selected_dept_name", offlineUserDetail.getComments().get(0).getMembers().get(0).getUserId());
                            PrefsHelper.save();
                            instituteDialog.dismiss();
                            // The dashboard is started with "IsOfflineDataCalled" 0 and this
                            // screen finishes, so back does not return to the old institute's
                            // result.
                            startActivity(new Intent(ExamResult.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
                            ExamResult.this.finish();
                        }
                    }
                }.changeInstitute(ExamResult.this, instituteName, instituteId, "1", null, null);
            }
        });
        // Cancel closes the screen as well as the dialog, leaving the stored institute unchanged.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instituteDialog.dismiss();
                finish();
            }
        });
    }
}
