/*
 * Shows one multiple-choice practice question at a time from the question array shared with
 * PracticeDrawerActivity. The question and options A to D appear as HTML in web views, each with
 * an optional image. A tap on an option's layout, radio button or web view goes through
 * selectAnswer, which marks one choice and reveals the submit button; that button's label then
 * drives the flow from submit to continue to result. Submitting scores the choice against the
 * correct answer kept in the question web view's tag, updates counters in PrefsHelper, plays a
 * sound and records the answer through the activity. Questions already answered are redrawn locked
 * with their stored result, while the activity's static timer, handler and grid are started,
 * stopped or rebuilt as each question is shown.
 */
package com.lorriro.classroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ZipDownloadTask;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import app.storage.prefs.PrefsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own click listener for every option, button, image and the checkbox, as the
 * pan-and-zoom touch listener for the enlarged image dialog, and as an Html.ImageGetter whose
 * drawables fill in once a background download finishes.
 */
public class QuestionFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, Html.ImageGetter {
    LinearLayout layoutOptionA;
    LinearLayout layoutOptionB;
    LinearLayout layoutOptionC;
    LinearLayout layoutOptionD;
    LinearLayout layoutMain;
    LinearLayout layoutMarksCheck;
    LinearLayout layoutQuestion;
    LinearLayout layoutAnswerMain;
    /**
     * Index into questions of the question on screen; showQuestion reads every field from this
     * entry, and onClick advances it and writes it back to the arguments.
     */
    int position;
    /**
     * Length of questions, set in onCreateView; position equal to totalQuestions - 1 marks the
     * last question, whose submit label becomes RESULT instead of CONTINUE.
     */
    int totalQuestions;
    /**
     * Holds at most one player for the feedback sounds; playSound releases the previous one before
     * creating another, and onDestroy releases the last.
     */
    MediaPlayer mediaPlayer;
    /**
     * Assigned by reference from PracticeDrawerActivity.questions, so entries read here are the
     * activity's own objects; each entry carries text, image names, correct_ans, question_language
     * and the is_read and is_review arrays.
     */
    JSONArray questions;
    CheckBox marksCheckBox;
    private TextView tapEnlargeText;
    private AlertDialog imageDialog;
    /**
     * Stays null unless onCreateView creates a banner; onDestroy passes it to
     * CommonUtil.destroyAdView either way.
     */
    private com.facebook.ads.AdView adController;
    WebView questionWebView;
    WebView answerAWebView;
    WebView answerBWebView;
    WebView answerCWebView;
    WebView answerDWebView;
    RelativeLayout adContainer;
    ImageView questionImage;
    ImageView answerAImage;
    ImageView answerBImage;
    ImageView answerCImage;
    ImageView answerDImage;
    ImageView rightAImage;
    ImageView wrongAImage;
    ImageView rightBImage;
    ImageView wrongBImage;
    ImageView rightCImage;
    ImageView wrongCImage;
    ImageView rightDImage;
    ImageView wrongDImage;
    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    Button solutionButton;
    Button submitButton;
    /**
     * Chosen option as 1 to 4, or 0 before any answer; set from the stored answer in showQuestion
     * or from the checked radio in submitAnswer, and passed to the solution screen.
     */
    int userAnswer = 0;
    /**
     * Prefs key whose int value counts submits for the current test; read from the stored test_id
     * in onCreateView, falling back to "0" when none is stored.
     */
    String testId = "0";
    /**
     * Transform applied to the enlarged image; savedMatrix snapshots it when a drag or pinch
     * starts, so each move rebuilds from that snapshot instead of adding to the previous frame's
     * result.
     */
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom
    int touchMode = 0;
    /**
     * First-finger position at touch down, the origin from which a drag's offset is measured.
     */
    PointF startPoint = new PointF();
    /**
     * Centre between the two fingers when a pinch starts; scaling pivots around this point.
     */
    PointF midPoint = new PointF();
    /**
     * Finger spacing at pinch start; a move's spacing divided by this gives the scale, so a
     * spacing of 100 at start and 150 now zooms by 1.5.
     */
    float oldDistance = 1.0f;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all data
     * comes from the arguments and the activity's static fields instead.
     */
    public QuestionFragment() {
    }

    /**
     * Sets point to the average of the first two pointers: fingers at (100, 200) and (300, 400)
     * give (200, 300). Needs at least two pointers down, as on a second-finger down event.
     */
    private void calculateMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2.0f, y / 2.0f);
    }

    /**
     * Distance between the first two pointers, cut to a whole number before being returned as a
     * float: offsets of 3 and 4 give exactly 5.0, while offsets of 1 and 1 give 1.414, cut to 1.0.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) ((int) (float) Math.sqrt((double) ((x * x) + (y * y))));
    }

    /**
     * This method sets all the views to default state
     * This method is called when a new question is showed.
     */
    public void resetViews() {

        // The activity's static start time is shared with its timer, so each question shown counts
        // from now; onCreateView puts back the older value when the fragment is being restored.
        PracticeDrawerActivity.startTime = SystemClock.uptimeMillis();//Resetting the timer
        // Undoes the disableTouchOnViews applied after a submit or when a read question is shown,
        // so the next question accepts taps again.
        CommonUtil.enableTouchOnViews(layoutMain);
        layoutMain.setVisibility(View.VISIBLE);

        // Solution and submit stay hidden until an option is picked or a stored answer is shown;
        // the label returns to SUBMIT because onClick reads the label to choose its next step.
        solutionButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        submitButton.setText("SUBMIT");

        // Every text view, image and option layout is made visible here; showQuestion then hides
        // the parts a given question leaves empty, so this must run before it.
        questionImage.setVisibility(View.VISIBLE);
        tapEnlargeText.setVisibility(View.VISIBLE);
        answerAImage.setVisibility(View.VISIBLE);
        answerBImage.setVisibility(View.VISIBLE);
        answerCImage.setVisibility(View.VISIBLE);
        answerDImage.setVisibility(View.VISIBLE);

        layoutOptionD.setVisibility(View.VISIBLE);
        layoutOptionC.setVisibility(View.VISIBLE);
        layoutOptionB.setVisibility(View.VISIBLE);
        layoutOptionA.setVisibility(View.VISIBLE);

        // Clears the blue, green or red backgrounds left by selection and scoring on the previous
        // question.
        layoutOptionD.setBackgroundResource(R.drawable.white);
        layoutOptionC.setBackgroundResource(R.drawable.white);
        layoutOptionB.setBackgroundResource(R.drawable.white);
        layoutOptionA.setBackgroundResource(R.drawable.white);


        questionWebView.setVisibility(View.VISIBLE);
        answerAWebView.setVisibility(View.VISIBLE);
        answerBWebView.setVisibility(View.VISIBLE);
        answerCWebView.setVisibility(View.VISIBLE);
        answerDWebView.setVisibility(View.VISIBLE);

        radioA.setVisibility(View.VISIBLE);
        radioB.setVisibility(View.VISIBLE);
        radioC.setVisibility(View.VISIBLE);
        radioD.setVisibility(View.VISIBLE);

        // Right and wrong icons take the place of the radio buttons only after scoring.
        rightAImage.setVisibility(View.GONE);
        rightBImage.setVisibility(View.GONE);
        rightCImage.setVisibility(View.GONE);
        rightDImage.setVisibility(View.GONE);

        wrongAImage.setVisibility(View.GONE);
        wrongBImage.setVisibility(View.GONE);
        wrongCImage.setVisibility(View.GONE);
        wrongDImage.setVisibility(View.GONE);

        radioA.setChecked(false);
        radioB.setChecked(false);
        radioC.setChecked(false);
        radioD.setChecked(false);

        // Unchecked by default; showQuestion checks it again when the question has a stored review
        // flag.
        marksCheckBox.setChecked(false);

    }


    /**
     * This method highlights the correct answer with a green background.
     *
     * @param correctAnswer represents the correct option number
     */
    public void highlightCorrectAnswer(int correctAnswer) {
        // Only 1 to 4 change anything, mapping to options A to D; for 3, option C turns green, its
        // radio gives way to the right icon and its web view is disabled. Any other index, such as
        // 0, leaves the views as they are.
        switch (correctAnswer) {
            case 1:
                layoutOptionA.setBackgroundResource(R.drawable.green);
                radioA.setVisibility(View.GONE);
                answerAWebView.setEnabled(false);
                rightAImage.setVisibility(View.VISIBLE);
                break;

            case 2:
                layoutOptionB.setBackgroundResource(R.drawable.green);
                radioB.setVisibility(View.GONE);
                answerBWebView.setEnabled(false);
                rightBImage.setVisibility(View.VISIBLE);
                break;

            case 3:
                layoutOptionC.setBackgroundResource(R.drawable.green);
                radioC.setVisibility(View.GONE);
                answerCWebView.setEnabled(false);
                rightCImage.setVisibility(View.VISIBLE);
                break;

            case 4:
                radioD.setVisibility(View.GONE);
                layoutOptionD.setBackgroundResource(R.drawable.green);
                rightDImage.setVisibility(View.VISIBLE);
                answerDWebView.setEnabled(false);
                break;
        }
    }


    /**
     * This method is the click listener of all the radio button, it is triggered when user click an option.
     *
     * @param option represents the click option number
     */
    public void selectAnswer(int option) {

        // All four radios and backgrounds are cleared first so only one option is ever marked,
        // acting as a radio group across separate layouts.
        radioB.setChecked(false);
        radioC.setChecked(false);
        radioD.setChecked(false);
        radioA.setChecked(false);

        layoutOptionD.setBackgroundResource(R.drawable.white);
        layoutOptionC.setBackgroundResource(R.drawable.white);
        layoutOptionB.setBackgroundResource(R.drawable.white);
        layoutOptionA.setBackgroundResource(R.drawable.white);
        layoutOptionB.setBackgroundResource(R.drawable.white);

        // Cases 1 to 3 mark A to C; default catches 4 and any other value, so an unexpected option
        // number marks D.
        switch (option) {
            case 1:
                radioA.setChecked(true);
                layoutOptionA.setBackgroundResource(R.drawable.blue);
                break;

            case 2:
                radioB.setChecked(true);
                layoutOptionB.setBackgroundResource(R.drawable.blue);
                break;


            case 3:
                radioC.setChecked(true);
                layoutOptionC.setBackgroundResource(R.drawable.blue);
                break;

            default:
                radioD.setChecked(true);
                layoutOptionD.setBackgroundResource(R.drawable.blue);
                break;
        }
        // resetViews hides this button, so on an unanswered question this is what first reveals
        // it, still labelled SUBMIT.
        submitButton.setVisibility(View.VISIBLE);

    }

    /**
     * Loads a html in the web views for question and options
     *
     * @param view     Web view to be loaded with html
     * @param htmlText Html to be loaded to webView
     * @param font     Font type of loaded html
     */
    public void loadHtml(final WebView view, String htmlText, int font) {
        // Blank or whitespace-only HTML clears the view with about:blank instead of loading an
        // empty page.
        if (!htmlText.trim().equalsIgnoreCase("")) {
            // Starts with the kap_gujarati style, which codes 10 and 4 keep; codes 1, 2, 3, 5, 6,
            // 7, 8 and 9 each swap in a style that loads its own font file from the assets, and
            // any other code gets a head with no style at all.
            String str = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
            switch (font) {
                case 10:
                    break;
                default:
                    str = "<html><head></head><body>";
                    break;
                case 2:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 4:
                    break;
                case 9:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 1:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 3:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 5:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 6:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 7:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 8:
                    str = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
            }
            // Using the asset folder as base URL lets the url() references in the style, and any
            // relative paths in the question HTML, resolve to files bundled in the assets.
            view.loadDataWithBaseURL("file:///android_asset/", str + htmlText + "</body></html>", "text/html", "utf-8", null);
        } else {
            view.loadUrl("about:blank");
        }
    }


    /**
     * This method displays the question from the questions list with the help of {@link #loadHtml(WebView, String, int)}.
     */
    public void showQuestion() {
        try {
            // Tags carry per-question data for later steps: the D web view holds question_id, and
            // the question web view holds correct_ans, which submitAnswer reads back to score the
            // choice.
            answerDWebView.setTag(questions.getJSONObject(position).optString("question_id"));
            questionWebView.setTag(questions.getJSONObject(position).optString("correct_ans"));
            // The text gets a 1-based number, so position 0 shows as "1. ..."; the
            // question_language code picks the font for the question and for all four options.
            loadHtml(this.questionWebView, (position + 1) + ". " + questions.getJSONObject(position).optString("question").trim(), questions.getJSONObject(position).optInt("question_language"));
            loadHtml(this.answerAWebView, questions.getJSONObject(position).optString("A").trim(), questions.getJSONObject(position).optInt("question_language"));
            loadHtml(this.answerBWebView, questions.getJSONObject(position).optString("B").trim(), questions.getJSONObject(position).optInt("question_language"));
            loadHtml(this.answerCWebView, questions.getJSONObject(position).optString("C").trim(), questions.getJSONObject(position).optInt("question_language"));
            loadHtml(this.answerDWebView, questions.getJSONObject(position).optString("D").trim(), questions.getJSONObject(position).optInt("question_language"));
            // Images are read from the unzip folder set in onCreateView, under a subfolder named
            // by the stored test_id. When a file is absent or unreadable, decodeFile returns null
            // and the image view is cleared, which also removes the previous question's image.
            Bitmap questionDecodedByte = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getString("test_id", (String) null) +
                    "/" + questions.getJSONObject(position).optString("question_img"));
            this.questionImage.setImageBitmap(questionDecodedByte);
            Bitmap ansADecodedByte = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getString("test_id", (String) null) +
                    "/" + questions.getJSONObject(position).optString("A_img"));
            this.answerAImage.setImageBitmap(ansADecodedByte);
            Bitmap ansBDecodedByte = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getString("test_id", (String) null) +
                    "/" + questions.getJSONObject(position).optString("B_img"));
            this.answerBImage.setImageBitmap(ansBDecodedByte);
            Bitmap ansCDecodedByte = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getString("test_id", (String) null) +
                    "/" + questions.getJSONObject(position).optString("C_img"));
            this.answerCImage.setImageBitmap(ansCDecodedByte);
            Bitmap ansDDecodedByte = BitmapFactory.decodeFile(ZipDownloadTask.extractDir + PrefsHelper.getString("test_id", (String) null) +
                    "/" + questions.getJSONObject(position).optString("D_img"));
            this.answerDImage.setImageBitmap(ansDDecodedByte);
            // A question with neither text nor image hides the whole main layout. resetViews sets
            // that layout back to visible.
            if (questions.getJSONObject(position).optString("question").equalsIgnoreCase("") && questions.getJSONObject(position).optString("question_img").equalsIgnoreCase("")) {
                this.layoutMain.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("question").equalsIgnoreCase("")) {
                this.questionWebView.setVisibility(View.VISIBLE);
            } else if (questions.getJSONObject(position).optString("question_img").equalsIgnoreCase("")) {
                // A question with text but no image drops the tap-to-enlarge hint along with the
                // image.
                this.tapEnlargeText.setVisibility(View.GONE);
                this.questionImage.setVisibility(View.GONE);
            }
            // For each option, empty text and empty image hide the whole option layout; when only
            // one is empty, just that view is hidden. These checks use the untrimmed strings,
            // while loadHtml trims before deciding to blank a view.
            if (questions.getJSONObject(position).optString("A").equalsIgnoreCase("") && questions.getJSONObject(position).optString("A_img").equalsIgnoreCase("")) {
                this.layoutOptionA.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("A").equalsIgnoreCase("")) {
                this.answerAWebView.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("A_img").equalsIgnoreCase("")) {
                this.answerAImage.setVisibility(View.GONE);
            }
            if (questions.getJSONObject(position).optString("B").equalsIgnoreCase("") && questions.getJSONObject(position).optString("B_img").equalsIgnoreCase("")) {
                this.layoutOptionB.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("B").equalsIgnoreCase("")) {
                this.answerBWebView.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("B_img").equalsIgnoreCase("")) {
                this.answerBImage.setVisibility(View.GONE);
            }
            if (questions.getJSONObject(position).optString("C").equalsIgnoreCase("") && questions.getJSONObject(position).optString("C_img").equalsIgnoreCase("")) {
                this.layoutOptionC.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("C").equalsIgnoreCase("")) {
                this.answerCWebView.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("C_img").equalsIgnoreCase("")) {
                this.answerCImage.setVisibility(View.GONE);
            }
            if (questions.getJSONObject(position).optString("D").equalsIgnoreCase("") && questions.getJSONObject(position).optString("D_img").equalsIgnoreCase("")) {
                this.layoutOptionD.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("D").equalsIgnoreCase("")) {
                this.answerDWebView.setVisibility(View.GONE);
            } else if (questions.getJSONObject(position).optString("D_img").equalsIgnoreCase("")) {
                this.answerDImage.setVisibility(View.GONE);
            }
            // A non-empty is_review array restores the mark-for-review checkbox from its first
            // entry's review flag.
            if (questions.getJSONObject(position).optJSONArray("is_review").length() > 0) {
                this.marksCheckBox.setChecked(questions.getJSONObject(position).optJSONArray("is_review").optJSONObject(0).optBoolean("review"));
            }
            // A non-empty is_read array means the question was already answered: the stored answer
            // is shown locked, the solution button and CONTINUE, or RESULT on the last question,
            // appear, and the timer is stopped instead of started.
            if (questions.getJSONObject(position).optJSONArray("is_read").length() > 0) {
                String ans = questions.getJSONObject(position).optJSONArray("is_read").optJSONObject(0).optString("ans");
                if (questions.getJSONObject(position).optJSONArray("is_read").optJSONObject(0).has("time")) {
                    // A stored time in seconds is shown as minutes and two-digit seconds: 125
                    // gives 125 / 60 = 2 and 125 % 60 = 5, shown as 2:05.
                    long seconds = (long) (questions.getJSONObject(position).optJSONArray("is_read").optJSONObject(0).optInt("time") % 60);
                    PracticeDrawerActivity.timerView.setText(""+(questions.getJSONObject(position).optJSONArray("is_read").optJSONObject(0).optInt("time") / 60)+":"+String.format("%02d", new Object[]{Long.valueOf(seconds)}));
                }
                // userAnswer comes from the stored answer, so the solution screen opened from here
                // gets that earlier choice.
                this.userAnswer = CommonUtil.getSectionIndex(ans);
                this.solutionButton.setVisibility(View.VISIBLE);
                this.submitButton.setVisibility(View.VISIBLE);
                this.submitButton.setText("CONTINUE");
                if (this.totalQuestions - 1 == this.position) {
                    this.submitButton.setText("RESULT");
                }
                // Touch is disabled on the main layout so a read question can't be answered again;
                // resetViews re-enables it for the next question.
                CommonUtil.disableTouchOnViews(this.layoutMain);
                // The stored answer counts as right when it equals the trimmed correct_ans
                // ignoring case, and then only that option turns green. The RESULT tally in
                // onClick uses the same comparison.
                if (ans.equalsIgnoreCase(questions.getJSONObject(position).optString("correct_ans").trim())) {
                    highlightCorrectAnswer(this.userAnswer);
                } else {
                    // On a mismatch the user's option turns red with its wrong icon, then the
                    // correct one turns green: a stored answer mapping to 2 with a correct answer
                    // mapping to 4 shows B red and D green.
                    switch (CommonUtil.getSectionIndex(ans)) {
                        case 1:
                            this.radioA.setVisibility(View.GONE);
                            this.wrongAImage.setVisibility(View.VISIBLE);
                            this.layoutOptionA.setBackgroundResource(R.drawable.red);
                            break;
                        case 2:
                            this.radioB.setVisibility(View.GONE);
                            this.wrongBImage.setVisibility(View.VISIBLE);
                            this.layoutOptionB.setBackgroundResource(R.drawable.red);
                            break;
                        case 3:
                            this.radioC.setVisibility(View.GONE);
                            this.wrongCImage.setVisibility(View.VISIBLE);
                            this.layoutOptionC.setBackgroundResource(R.drawable.red);
                            break;
                        case 4:
                            this.radioD.setVisibility(View.GONE);
                            this.wrongDImage.setVisibility(View.VISIBLE);
                            this.layoutOptionD.setBackgroundResource(R.drawable.red);
                            break;
                    }
                    try {
                        highlightCorrectAnswer(CommonUtil.getSectionIndex(questions.getJSONObject(position).optString("correct_ans")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Removing pending ticks freezes the timer display on the stored time set above;
                // an unread question instead posts a tick at once to start counting.
                PracticeDrawerActivity.handler.removeCallbacks(PracticeDrawerActivity.timerTick);
            } else {
                PracticeDrawerActivity.handler.postDelayed(PracticeDrawerActivity.timerTick, 0);
            }
            // The grid adapter is rebuilt on every show so the grid reflects the current position.
            PracticeDrawerActivity.QuestionGridAdapter reAdpSub = new PracticeDrawerActivity.QuestionGridAdapter(getActivity(), questions, position);
            PracticeDrawerActivity.questionGrid.setAdapter(reAdpSub);
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // Runs in finally, so the slide-in animation plays even when reading the question
            // failed partway.
            animateLayouts();
        }
    }


    /**
     * Opens a question's image in a dialog.
     *
     * @param image Object for image to be shown in dialog
     */
    public void showImageDialog(Drawable image) {
        try {
            // The dialog is built fresh on each call and stored in imageDialog so the cross
            // button's listener can dismiss it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // getSystemService with "layout_inflater" yields the activity's LayoutInflater; the
            // inflated layout must contain the cross and image views looked up below.
            final View dialogView = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.main, null);
            builder.setView(dialogView);
            ((ImageView) dialogView.findViewById(R.id.activity_cross)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    QuestionFragment.this.imageDialog.dismiss();
                }
            });
            ImageView que = (ImageView) dialogView.findViewById(R.id.activity_main_img_que);
            que.setImageDrawable(image);
            // The dialog image uses this fragment's onTouch for pan and zoom, so the touch fields
            // are shared across dialogs; the matrix is reset for each one.
            this.imageMatrix.reset();
            que.setOnTouchListener(this);
            // Cancelable, so the back key also closes the dialog besides the cross.
            builder.setCancelable(true);
            this.imageDialog = builder.create();
            // A transparent window background leaves only the inflated layout visible around the
            // image.
            this.imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.imageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * it triggers the correct and wrong sound on pressing the submit button.
     *
     * @param answer true if the chosen answer is correct
     */
    public void playSound(Boolean answer) {
        // Releases the previous sound first so only one player is held, even when submits follow
        // one another quickly.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (answer) {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.correct);
        } else {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.wrong);
        }
        mediaPlayer.start();
    }

    /**
     * Animate the Answer option, question and mark for review checkbox when user switches question.
     */
    public void animateLayouts() {
        // Called from showQuestion's finally block, so it runs for every question shown, the first
        // one included; each view gets its own loaded Animation instance.
        Animation qAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left);
        layoutQuestion.startAnimation(qAnim);
        Animation aAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
        layoutAnswerMain.startAnimation(aAnim);
        Animation rAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
        layoutMarksCheck.startAnimation(rAnim);
    }

    /**
     * Called on pressing of submit button. Checks if the chosen answer is correct or not by a Right Wrong Icon.
     * Also Increments the right or wrong answer count, highlights the correct answer and records the answer.
     */
    public void submitAnswer() {
        // The correct option comes from the tag showQuestion put on the question web view, turned
        // into 1 to 4 by CommonUtil.getSectionIndex.
        int correctAnswerIndex = CommonUtil.getSectionIndex((String) questionWebView.getTag());
        try {
            // Counts submits for this test under its id: the first stores 1 and each later one
            // adds 1. A failure here is only logged and does not stop scoring.
            if (PrefsHelper.contains(this.testId)) {
                PrefsHelper.putInt(this.testId, PrefsHelper.getInt(testId, 0) + 1);
            } else {
                PrefsHelper.putInt(this.testId, 1);
            }
            PrefsHelper.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the checked radio's branch runs; each hides that radio, records 1 to 4 in
        // userAnswer, adds one to the global right or wrong count, plays the matching sound and
        // shows a green or red background with its icon. With no radio checked, none of this runs
        // and userAnswer keeps its earlier value.
        if (this.radioA.isChecked()) {
            this.radioA.setVisibility(View.GONE);
            this.layoutOptionA.setVisibility(View.VISIBLE);
            this.userAnswer = 1;
            if (correctAnswerIndex == 1) {
                PrefsHelper.putInt("right", PrefsHelper.getInt("right", 0) + 1);
                playSound(true);
                this.rightAImage.setVisibility(View.VISIBLE);
                this.layoutOptionA.setBackgroundResource(R.drawable.green);
            } else {
                PrefsHelper.putInt("wrong", PrefsHelper.getInt("wrong", 0) + 1);
                playSound(false);
                this.wrongAImage.setVisibility(View.VISIBLE);
                this.layoutOptionA.setBackgroundResource(R.drawable.red);
            }
        } else if (this.radioB.isChecked()) {
            this.radioB.setVisibility(View.GONE);
            this.layoutOptionB.setVisibility(View.VISIBLE);
            this.userAnswer = 2;
            if (correctAnswerIndex == 2) {
                PrefsHelper.putInt("right", PrefsHelper.getInt("right", 0) + 1);
                playSound(true);
                this.rightBImage.setVisibility(View.VISIBLE);
                this.layoutOptionB.setBackgroundResource(R.drawable.green);
            } else {
                PrefsHelper.putInt("wrong", PrefsHelper.getInt("wrong", 0) + 1);
                playSound(false);
                this.wrongBImage.setVisibility(View.VISIBLE);
                this.layoutOptionB.setBackgroundResource(R.drawable.red);
            }
        } else if (this.radioC.isChecked()) {
            this.radioC.setVisibility(View.GONE);
            this.layoutOptionC.setVisibility(View.VISIBLE);
            this.userAnswer = 3;
            if (correctAnswerIndex == 3) {
                PrefsHelper.putInt("right", PrefsHelper.getInt("right", 0) + 1);
                playSound(true);
                this.rightCImage.setVisibility(View.VISIBLE);
                this.layoutOptionC.setBackgroundResource(R.drawable.green);
            } else {
                PrefsHelper.putInt("wrong", PrefsHelper.getInt("wrong", 0) + 1);
                playSound(false);
                this.wrongCImage.setVisibility(View.VISIBLE);
                this.layoutOptionC.setBackgroundResource(R.drawable.red);
            }
        } else if (this.radioD.isChecked()) {
            this.radioD.setVisibility(View.GONE);
            this.layoutOptionD.setVisibility(View.VISIBLE);
            this.userAnswer = 4;
            if (correctAnswerIndex == 4) {
                PrefsHelper.putInt("right", PrefsHelper.getInt("right", 0) + 1);
                playSound(true);
                this.rightDImage.setVisibility(View.VISIBLE);
                this.layoutOptionD.setBackgroundResource(R.drawable.green);
            } else {
                PrefsHelper.putInt("wrong", PrefsHelper.getInt("wrong", 0) + 1);
                playSound(false);
                this.wrongDImage.setVisibility(View.VISIBLE);
                this.layoutOptionD.setBackgroundResource(R.drawable.red);
            }
        }
        // Saves the right or wrong count written in the branch above.
        PrefsHelper.save();
        // The correct option is turned green afterwards, so a wrong pick shows red on the chosen
        // option and green on the right one, while a right pick is simply green again.
        highlightCorrectAnswer(correctAnswerIndex);
        // The activity stores the answer for this position, using the option value
        // CommonUtil.getAnswerOption derives from userAnswer.
        PracticeDrawerActivity.recordAnswer(CommonUtil.getAnswerOption(this.userAnswer), position);
        // Locks the question after scoring; the web views are disabled too, because a disabled
        // view no longer passes touches to its listener, so their select-on-touch listeners stop
        // firing.
        CommonUtil.disableTouchOnViews(this.layoutMain);
        this.answerAWebView.setEnabled(false);
        this.answerBWebView.setEnabled(false);
        this.answerCWebView.setEnabled(false);
        this.answerDWebView.setEnabled(false);
    }

    /**
     * Html.ImageGetter callback: returns at once a drawable showing the launcher icon at level 0,
     * sized to that icon, and starts a background download that adds the real bitmap as level 1
     * and switches to it. Returning before the download ends keeps the caller from waiting on the
     * network.
     */
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new ImageLoadTask().execute(new Object[]{source, d});
        return d;
    }

    /**
     * Downloads a bitmap from a URL off the main thread and fills in the LevelListDrawable passed
     * with it; params must be the URL string followed by that drawable, in that order.
     */
    class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable levelDrawable;

        ImageLoadTask() {
        }

        protected Bitmap doInBackground(Object... params) {
            String url = (String) params[0];
            this.levelDrawable = (LevelListDrawable) params[1];
            // The stream is closed by try-with-resources; any IO failure is logged and yields
            // null.
            try (InputStream input = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread; a null bitmap leaves the placeholder level showing. Otherwise
         * the bounds grow to the bitmap's own size, e.g. 400 by 300, before level 1 is selected.
         */
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                this.levelDrawable.addLevel(1, 1, bitmapDrawable);
                this.levelDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                this.levelDrawable.setLevel(1);
            }
        }
    }

    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    public void onClick(View v) {
        // The first switch maps the four radio ids to option numbers 1 to 4; the second dispatches
        // on the same id, so i is only used by the radio cases and stays -1 for every other view.
        int i = -1;
        switch (v.getId()) {
            case R.id.rbQuestionAnsA:
                i = 1;
                break;
            case R.id.rbQuestionAnsB:
                i = 2;
                break;
            case R.id.rbQuestionAnsC:
                i = 3;
                break;
            case R.id.rbQuestionAnsD:
                i = 4;
                break;
        }
        switch (v.getId()) {
            case R.id.rbQuestionAnsA:
                selectAnswer(i);
                return;
            case R.id.rbQuestionAnsB:
                selectAnswer(i);
                return;
            case R.id.rbQuestionAnsC:
                selectAnswer(i);
                return;
            case R.id.rbQuestionAnsD:
                selectAnswer(i);
                return;
            case R.id.btQuestionSubmit:
                // The submit button's label holds the step: CONTINUE moves to the next question,
                // RESULT ends the test, and any other label, such as SUBMIT, scores the selected
                // option.
                if (this.submitButton.getText().toString().equalsIgnoreCase("CONTINUE")) {
                    resetViews();
                    // resetViews has already run, so the next question is drawn from the default
                    // views.
                    if (this.totalQuestions - 1 > this.position) {
                        this.position++;
                        // Kept in the arguments, so a fragment restored with its activity shows it.
                        getArguments().putInt("position", this.position);
                        showQuestion();
                        return;
                    }
                    return;
                } else if (this.submitButton.getText().toString().equalsIgnoreCase("RESULT")) {
                    // Tallies each question with a non-empty is_read: right when its answer equals
                    // the trimmed correct_ans ignoring case, wrong otherwise, summing any stored
                    // times. Unread questions count toward neither but are in total: ten questions
                    // with seven read and five matching give right 5, wrong 2, total 10.
                    int rightAnswer = 0;
                    int wrongAnswer = 0;
                    float totaltime = 0.0f;
                    try {
                        for (int j = 0; j < questions.length(); j++) {
                            if (QuestionFragment.this.questions.optJSONObject(j).optJSONArray("is_read").length() > 0) {
                                String uans = QuestionFragment.this.questions.getJSONObject(j).optJSONArray("is_read").optJSONObject(0).optString("ans");
                                if (QuestionFragment.this.questions.getJSONObject(j).optJSONArray("is_read").optJSONObject(0).has("time")) {
                                    totaltime += (float) QuestionFragment.this.questions.getJSONObject(j).optJSONArray("is_read").optJSONObject(0).optInt("time");
                                }
                                if (uans.equalsIgnoreCase(QuestionFragment.this.questions.getJSONObject(j).optString("correct_ans").trim())) {
                                    rightAnswer++;
                                } else {
                                    wrongAnswer++;
                                }
                            }
                        }
                        // The activity is finished after starting Result, so back does not return
                        // to the questions.
                        startActivity(new Intent(getActivity(), Result.class).putExtra("right", rightAnswer).putExtra("wrong", wrongAnswer).putExtra("sec", totaltime).putExtra("total", this.questions.length()));
                        getActivity().finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // The label changes before submitAnswer runs, to RESULT on the last question
                    // and CONTINUE otherwise, so the next tap takes the matching branch above.
                    this.solutionButton.setVisibility(View.VISIBLE);
                    this.submitButton.setText("CONTINUE");
                    if (this.totalQuestions - 1 == this.position) {
                        this.submitButton.setText("RESULT");
                    }
                    submitAnswer();
                    return;
                }
            // Tapping anywhere on an option's layout selects it just as its radio does.
            case R.id.lyQuestionAnsA:
                selectAnswer(1);
                return;
            case R.id.lyQuestionAnsB:
                selectAnswer(2);
                return;
            case R.id.lyQuestionAnsC:
                selectAnswer(3);
                return;
            case R.id.lyQuestionAnsD:
                selectAnswer(4);
                return;
            case R.id.btQuestionSolution:
                // The solution screen gets this question as a JSON string and the user's option
                // number, which is 0 if nothing was submitted or stored.
                startActivity(new Intent(getActivity(), SolutionQuizActivity.class).putExtra("Data", this.questions.optJSONObject(this.position).toString()).putExtra("userAns", this.userAnswer));
                return;
            // Each of the five images opens enlarged in the dialog with its current drawable.
            case R.id.ivQuestionQues:
                showImageDialog(((ImageView) v).getDrawable());
                return;
            case R.id.ivQuestionAnsA:
                showImageDialog(((ImageView) v).getDrawable());
                return;
            case R.id.ivQuestionAnsB:
                showImageDialog(((ImageView) v).getDrawable());
                return;
            case R.id.ivQuestionAnsC:
                showImageDialog(((ImageView) v).getDrawable());
                return;
            case R.id.ivQuestionAnsD:
                showImageDialog(((ImageView) v).getDrawable());
                return;
            // The click has already toggled the checkbox, so its new state is what the activity
            // records for this position.
            case R.id.cbQuestionMarksCheck:
                if (this.marksCheckBox.isChecked()) {
                    PracticeDrawerActivity.recordReview(true, position);
                    return;
                } else {
                    PracticeDrawerActivity.recordReview(false, position);
                    return;
                }
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_question, container, false);
        // The zip folders go on ZipDownloadTask's static fields before showQuestion runs, since it
        // builds image paths from extractDir.
        ZipDownloadTask.downloadDir = CommonUtil.getZipDirectory(getActivity());
        ZipDownloadTask.extractDir = CommonUtil.getUnZipDirectory(getActivity());
        this.testId = PrefsHelper.getString("test_id", "0");
        this.tapEnlargeText = (TextView) root.findViewById(R.id.tvTapEnlarge);
        this.questionWebView = (WebView) root.findViewById(R.id.tvQuestionQues);
        this.answerAWebView = (WebView) root.findViewById(R.id.tvQuestionAnsA);
        this.answerBWebView = (WebView) root.findViewById(R.id.tvQuestionAnsB);
        this.answerCWebView = (WebView) root.findViewById(R.id.tvQuestionAnsC);
        this.answerDWebView = (WebView) root.findViewById(R.id.tvQuestionAnsD);
        this.questionImage = (ImageView) root.findViewById(R.id.ivQuestionQues);
        this.answerAImage = (ImageView) root.findViewById(R.id.ivQuestionAnsA);
        this.answerBImage = (ImageView) root.findViewById(R.id.ivQuestionAnsB);
        this.answerCImage = (ImageView) root.findViewById(R.id.ivQuestionAnsC);
        this.answerDImage = (ImageView) root.findViewById(R.id.ivQuestionAnsD);
        this.rightAImage = (ImageView) root.findViewById(R.id.ivQuestionAnsARight);
        this.rightBImage = (ImageView) root.findViewById(R.id.ivQuestionAnsBRight);
        this.rightCImage = (ImageView) root.findViewById(R.id.ivQuestionAnsCRight);
        this.rightDImage = (ImageView) root.findViewById(R.id.ivQuestionAnsDRight);
        this.wrongAImage = (ImageView) root.findViewById(R.id.ivQuestionAnsAwrong);
        this.wrongBImage = (ImageView) root.findViewById(R.id.ivQuestionAnsBwrong);
        this.wrongCImage = (ImageView) root.findViewById(R.id.ivQuestionAnsCwrong);
        this.wrongDImage = (ImageView) root.findViewById(R.id.ivQuestionAnsDwrong);
        this.radioA = (RadioButton) root.findViewById(R.id.rbQuestionAnsA);
        this.radioB = (RadioButton) root.findViewById(R.id.rbQuestionAnsB);
        this.radioC = (RadioButton) root.findViewById(R.id.rbQuestionAnsC);
        this.marksCheckBox = (CheckBox) root.findViewById(R.id.cbQuestionMarksCheck);
        this.radioD = (RadioButton) root.findViewById(R.id.rbQuestionAnsD);
        this.solutionButton = (Button) root.findViewById(R.id.btQuestionSolution);
        this.submitButton = (Button) root.findViewById(R.id.btQuestionSubmit);
        this.layoutOptionA = (LinearLayout) root.findViewById(R.id.lyQuestionAnsA);
        this.layoutOptionB = (LinearLayout) root.findViewById(R.id.lyQuestionAnsB);
        this.layoutOptionC = (LinearLayout) root.findViewById(R.id.lyQuestionAnsC);
        this.layoutOptionD = (LinearLayout) root.findViewById(R.id.lyQuestionAnsD);
        this.layoutMain = (LinearLayout) root.findViewById(R.id.lyQuestionMain);
        this.layoutAnswerMain = (LinearLayout) root.findViewById(R.id.lyQuestionAnsMain);
        this.layoutQuestion = (LinearLayout) root.findViewById(R.id.lyQuestionQues);
        this.layoutMarksCheck = (LinearLayout) root.findViewById(R.id.lyQuestionMarksCheck);
        this.adContainer = (RelativeLayout) root.findViewById(R.id.adViewContainer);
        // A banner is created only when a current institute record exists and its checksum equals
        // "0"; otherwise adController stays null.
        RealmRecord realmRecord = new DatabaseHelper().getCurrentInstitute();
        if (realmRecord != null && realmRecord.getChecksum().equalsIgnoreCase("0")) {
            this.adController = CommonUtil.createBannerAd(adContainer, getActivity(), getString(R.string.practice_test_question_page_placement));
        }
        Bundle bundle = getArguments();
        try {
            // A fragment restored with its activity (e.g. on rotation) keeps its question's timer.
            long questionStart = PracticeDrawerActivity.startTime;
            // resetViews overwrites the start time, which is why the value is read into
            // questionStart beforehand.
            resetViews();
            if (savedInstanceState != null) {
                PracticeDrawerActivity.startTime = questionStart;
            }
            // Position defaults to 0 when the argument is missing; onClick keeps the argument
            // updated as the user moves on.
            this.position = bundle.getInt("position", 0);
            this.questions = PracticeDrawerActivity.questions;
            this.totalQuestions = this.questions.length();
            showQuestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached after the first question is drawn; each click ends in onClick,
        // which tells the views apart by id.
        this.radioA.setOnClickListener(this);
        this.radioB.setOnClickListener(this);
        this.radioC.setOnClickListener(this);
        this.radioD.setOnClickListener(this);
        this.layoutOptionA.setOnClickListener(this);
        this.layoutOptionB.setOnClickListener(this);
        this.layoutOptionC.setOnClickListener(this);
        this.layoutOptionD.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.solutionButton.setOnClickListener(this);
        this.questionImage.setOnClickListener(this);
        this.answerAImage.setOnClickListener(this);
        this.answerBImage.setOnClickListener(this);
        this.answerCImage.setOnClickListener(this);
        this.answerDImage.setOnClickListener(this);
        this.marksCheckBox.setOnClickListener(this);
        // Returning true consumes each touch event, down or move, so the web view itself gets none
        // and any touch on the option text selects that option.
        this.answerAWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                QuestionFragment.this.selectAnswer(1);
                return true;
            }
        });
        this.answerBWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                QuestionFragment.this.selectAnswer(2);
                return true;
            }
        });
        this.answerCWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                QuestionFragment.this.selectAnswer(3);
                return true;
            }
        });
        this.answerDWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                QuestionFragment.this.selectAnswer(4);
                return true;
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyAdView receives null when no banner was created.
        CommonUtil.destroyAdView(adController);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pans and zooms the enlarged dialog image. The masked action code picks the step: 0 (down)
     * starts a drag from the current matrix, 5 (second finger down) starts a pinch if the fingers
     * are over 5 pixels apart, 2 (move) drags or scales from savedMatrix, and 1 (up) or 6 (second
     * finger up) ends the gesture. Returning true keeps the rest of the gesture coming here.
     */
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // MATRIX scale type is needed for setImageMatrix below to take effect; it is set again on
        // each event.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        // Masking with 255 strips the pointer index bits, so a second finger's down and up read as
        // 5 and 6.
        switch (event.getAction() & 255) {
            case 0:
                this.savedMatrix.set(this.imageMatrix);
                this.startPoint.set(event.getX(), event.getY());
                this.touchMode = 1;
                break;
            case 1:
                this.touchMode = 0;
                break;
            case 2:
                if (this.touchMode == 1) {
                    this.imageMatrix.set(this.savedMatrix);
                    // The drag offset is the finger's movement since touch down, added to the
                    // saved matrix, and is applied only while the view's left edge is at -392 or
                    // more.
                    if (view.getLeft() >= -392) {
                        this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                    }
                } else if (this.touchMode == 2) {
                    float newDist = spacing(event);
                    // Spacing of 5 or less is ignored so fingers almost touching don't produce
                    // extreme scales.
                    if (newDist > 5.0f) {
                        this.imageMatrix.set(this.savedMatrix);
                        float scale = newDist / this.oldDistance;
                        this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                }
                break;
            case 5:
                this.oldDistance = spacing(event);
                if (this.oldDistance > 5.0f) {
                    this.savedMatrix.set(this.imageMatrix);
                    calculateMidPoint(this.midPoint, event);
                    this.touchMode = 2;
                    break;
                }
                break;
            case 6:
                this.touchMode = 0;
                break;
        }
        // The matrix is applied on every event, including those that left it unchanged.
        view.setImageMatrix(this.imageMatrix);
        return true;
    }
}
