/*
 * Shows the solution to one question. onCreate parses the "Data" intent extra as JSON and compares
 * the user's option ("userAns") with the index CommonUtil derives from "correct_ans". It then
 * fills WebViews through loadHtmlContent and ImageViews with bitmaps decoded from the test's
 * extract folder. Tapping any of the three images opens showImageDialog, which makes this activity
 * the enlarged image's touch listener. onTouch then pans or pinch-zooms it through the matrix,
 * savedMatrix, startPoint, midPoint, oldDistance and touchMode fields. The matrix is reset when each
 * dialog opens; the other fields persist across every dialog opened in this activity.
 */
package com.lorriro.classroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ZipDownloadTask;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SolutionQuizActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    LinearLayout correctLayout;
    /**
     * matrix is the transform currently applied to the image. savedMatrix is a snapshot taken when
     * a gesture starts, and each move event rebuilds matrix from it so deltas do not accumulate.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    WebView correctAnswerView;
    WebView yourAnswerView;
    WebView correctOptionView;
    WebView yourOptionView;
    WebView explainView;
    WebView explainAnswerView;
    TextView officialView;
    ImageView correctAnswerImage;
    ImageView yourAnswerImage;
    ImageView yourRightMark;
    ImageView yourWrongMark;
    ImageView explanationImage;
    /**
     * Gesture state used by onTouch: 0 means idle, 1 means one-finger drag and 2 means two-finger
     * zoom.
     */
    int touchMode = 0;
    /**
     * Finger spacing recorded when the second finger lands. It is the divisor for the zoom scale
     * and is only used in mode 2, after it has been checked to exceed 5.
     */
    float oldDistance = 1.0f;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();


    private void computeMidPoint(PointF point, MotionEvent event) {
        // Averages the first two pointers, so it needs at least two fingers down. onTouch calls it
        // only when a second pointer lands.
        point.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    private float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Euclidean distance between the first two pointers, truncated to a whole number. For
        // example, dx 3 and dy 4 give 5.0, while dx 3.5 and dy 1 give sqrt(13.25) = 3.64, which
        // becomes 3.0.
        return (float) ((int) Math.sqrt((double) ((x * x) + (y * y))));
    }


    public void loadHtmlContent(WebView viewTxt, String html, int fontId) {
        // Blank or whitespace-only html loads nothing, so the view keeps whatever it showed
        // before.
        if (!html.trim().equalsIgnoreCase("")) {

            String font = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";


            // fontId picks an @font-face header that points at a font in the app's assets. For
            // example, 2 selects Shruti and 8 selects TeraFont-Akash. The chosen header is
            // prepended to the html.
            switch (fontId) {
                case 8:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 7:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 6:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 5:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                // Ids 4 and 10 leave the initial kap_gujarati header in place.
                case 4:
                case 10:

                    break;
                case 3:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 2:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 1:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 9:
                    font = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                // Any other id, including 0, gets a header with no style. 0 is what optInt returns
                // when "question_language" is missing.
                default:
                    font = "<html><head></head><body>";
                    break;
            }
            // The content is wrapped as a full document with closing body and html tags and loaded
            // as UTF-8 text/html.
            viewTxt.loadDataWithBaseURL("file:///android_asset/", font + html + "</body></html>", "text/html", "utf-8", null);
        }
    }

    private AlertDialog dialog;

    /**
     * Inflates R.layout.main into a dialog, puts the tapped drawable into its main image and
     * attaches onTouch so the image can be panned and zoomed. Any exception is printed and
     * swallowed, so no dialog appears.
     */
    public void showImageDialog(Drawable image) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SolutionQuizActivity.this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(R.layout.main, null);
            builder.setView(v);

            ImageView crossImg = v.findViewById(R.id.activity_cross);
            crossImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reads the dialog field at click time. By then it has been assigned, because
                    // the field is set before show().
                    dialog.dismiss();
                }
            });
            ImageView mainImg = v.findViewById(R.id.activity_main_img_que);
            mainImg.setImageDrawable(image);
            matrix.reset();
            mainImg.setOnTouchListener(this);
            builder.setCancelable(true);
            dialog = builder.create();
            // The transparent window background means only the inflated layout is visible around
            // the image.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // All three registered images open their current drawable in the zoom dialog. Any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.ivSolutionYourAns:
                showImageDialog(((ImageView) view).getDrawable());
                break;
            case R.id.ivSolutionCorrectAns:
                showImageDialog(((ImageView) view).getDrawable());
                break;
            case R.id.ivSolutionExplanation:
                showImageDialog(((ImageView) view).getDrawable());
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.solution_title);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        yourOptionView = (WebView) findViewById(R.id.tvSolutionYourOption);
        correctOptionView = (WebView) findViewById(R.id.tvSolutionCorrectOption);
        explainView = (WebView) findViewById(R.id.tvSolutionExplain);
        explainAnswerView = (WebView) findViewById(R.id.tvSolutionExplainAns);
        correctAnswerView = (WebView) findViewById(R.id.tvSolutionCorrectAns);
        yourAnswerView = (WebView) findViewById(R.id.tvSolutionYourAns);
        correctAnswerImage = (ImageView) findViewById(R.id.ivSolutionCorrectAns);
        correctAnswerImage.setOnClickListener(this);
        yourAnswerImage = (ImageView) findViewById(R.id.ivSolutionYourAns);
        yourAnswerImage.setOnClickListener(this);
        yourRightMark = (ImageView) findViewById(R.id.ivSolutionYourAnsRight);
        yourWrongMark = (ImageView) findViewById(R.id.ivSolutionYourAnsWrong);
        correctLayout = (LinearLayout) findViewById(R.id.llSolutionCorrect);
        officialView = (TextView) findViewById(R.id.tvSolutionOfficial);
        explanationImage = (ImageView) findViewById(R.id.ivSolutionExplanation);
        explanationImage.setOnClickListener(this);
        try {
            // A missing or malformed "Data" extra ends in the JSONException handler below, and the
            // views keep their layout defaults.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("Data"));
            // userAnswer must use the same indexing as the index CommonUtil.getOptionIndex
            // returns, because the two are compared for equality further down.
            int userAnswer = getIntent().getIntExtra("userAns", 0);
            int correctAnswer = CommonUtil.getOptionIndex(jsonObject.optString("correct_ans"));


            // The option key string itself is rendered in yourOptionView. The JSON value stored
            // under that key is the answer text shown next.
            loadHtmlContent(this.yourOptionView, CommonUtil.getOptionKey(userAnswer), jsonObject.optInt("question_language"));
            if (!TextUtils.isEmpty(jsonObject.optString(CommonUtil.getOptionKey(userAnswer)))) {
                this.yourAnswerView.setVisibility(View.VISIBLE);
                loadHtmlContent(this.yourAnswerView, jsonObject.optString(CommonUtil.getOptionKey(userAnswer)), jsonObject.optInt("question_language"));
            }
            // An option's image file name is stored under its key plus "_img". The file is read
            // from extractDir, then the "test_id" preference, then "/" and the file name.
            if (!jsonObject.optString(CommonUtil.getOptionKey(userAnswer) + "_img").equalsIgnoreCase("")) {
                Bitmap mBitmap = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getPref("test_id", null) + "/" + jsonObject.optString(CommonUtil.getOptionKey(userAnswer) + "_img"));
                yourAnswerImage.setImageBitmap(mBitmap);
                yourAnswerImage.setVisibility(View.VISIBLE);
            }
            // A correct answer shows only the right mark. A wrong one shows the wrong mark and
            // reveals the correct-answer block with its label, text and image.
            if (userAnswer == correctAnswer) {
                yourRightMark.setVisibility(View.VISIBLE);
            } else {
                yourWrongMark.setVisibility(View.VISIBLE);
                correctLayout.setVisibility(View.VISIBLE);
                correctOptionView.setVisibility(View.VISIBLE);

                // The raw "correct_ans" value is shown with a "." appended.
                loadHtmlContent(this.correctOptionView, jsonObject.optString("correct_ans") + ".", jsonObject.optInt("question_language"));
                if (!jsonObject.optString(CommonUtil.getOptionKey(correctAnswer)).equalsIgnoreCase("")) {
                    loadHtmlContent(this.correctAnswerView, jsonObject.optString(CommonUtil.getOptionKey(correctAnswer)), jsonObject.optInt("question_language"));
                    this.correctAnswerView.setVisibility(View.VISIBLE);
                }
                if (!jsonObject.optString(CommonUtil.getOptionKey(correctAnswer) + "_img").equalsIgnoreCase("")) {
                    Bitmap mBitmap = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getPref("test_id", null) + "/" + jsonObject.optString(CommonUtil.getOptionKey(correctAnswer) + "_img"));
                    this.correctAnswerImage.setImageBitmap(mBitmap);
                    this.correctAnswerImage.setVisibility(View.VISIBLE);
                }
            }

            // Solution text reveals both the explanation header and its WebView. A "sol_img" alone
            // reveals only the header.
            if (!jsonObject.optString("sol").equalsIgnoreCase("")) {
                loadHtmlContent(this.explainAnswerView, jsonObject.optString("sol"), jsonObject.optInt("question_language"));
                this.explainView.setVisibility(View.VISIBLE);
                this.explainAnswerView.setVisibility(View.VISIBLE);
            }
            if (!jsonObject.optString("sol_img").equalsIgnoreCase("")) {
                this.explainView.setVisibility(View.VISIBLE);
                Bitmap mBitmap = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getPref("test_id", null) + "/" + jsonObject.optString("sol_img"));
                this.explanationImage.setImageBitmap(mBitmap);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item finishes directly, with no ad step.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    // One finger drags the image, two fingers pinch-zoom it around their midpoint.
    public boolean onTouch(View v, MotionEvent event) {
        // The cast holds because this listener is only attached to the ImageView in
        // showImageDialog.
        ImageView view = (ImageView) v;
        // The MATRIX scale type is needed for setImageMatrix at the end of this method to take
        // effect.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        // Masking with 255 removes the pointer-index bits. The cases are then the MotionEvent
        // actions: 0 down, 1 up, 2 move, 5 second pointer down and 6 pointer up.
        switch (event.getAction() & 255) {
            case 0:
                // The start of a drag snapshots the current transform and finger position, so
                // later moves are measured from here.
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(event.getX(), event.getY());
                this.touchMode = 1;
                break;
            case 1:
                this.touchMode = 0;
                break;
            case 2:
                if (this.touchMode == 1) {
                    this.matrix.set(this.savedMatrix);
                    if (view.getLeft() >= -392) {
                        // The offset is the total movement since the finger went down. For
                        // example, start (100,100) and now (130,90) shift the snapshot by
                        // (30,-10).
                        this.matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                    }
                } else if (this.touchMode == 2) {
                    float newDistance = computeSpacing(event);
                    // Spacings of 5 px or less are ignored. For example, old spacing 100 and new
                    // spacing 150 scale the snapshot by 1.5 around the midpoint fixed when the
                    // second finger landed.
                    if (newDistance > 5.0f) {
                        this.matrix.set(this.savedMatrix);
                        float scale = newDistance / this.oldDistance;
                        this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                }
                break;
            case 5:
                this.oldDistance = computeSpacing(event);
                // If the fingers start 5 px or closer, the mode is not switched, so a drag in
                // progress continues.
                if (this.oldDistance > 5.0f) {
                    this.savedMatrix.set(this.matrix);
                    computeMidPoint(this.midPoint, event);
                    this.touchMode = 2;
                    break;
                }
                break;
            case 6:
                // Lifting any one finger ends the gesture. Later moves do nothing until a new
                // first-finger down.
                this.touchMode = 0;
                break;
        }
        // The matrix is applied after every event, including up events where it did not change.
        view.setImageMatrix(this.matrix);
        return true;
    }
}
