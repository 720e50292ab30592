/*
 * Shows one multiple-choice question at a time from a list shared by the hosting drawer activity,
 * records the chosen option and review marks as JSON arrays, runs an elapsed-time clock, and
 * submits the saved answers to the server. onCreateView wires the views, takes the question list
 * and the answered and marked arrays from the activity's static fields, starts the clock and shows
 * the question whose id came in the arguments. Option taps and the mark box go through
 * updateAnswer and updateMarked, which edit those arrays, write them back to the activity and
 * refresh the drawer adapter that showQuestion obtained. Submission runs showSubmitDialog, then
 * submitAnswers, sometimes fetchTestResult, and ends in showCompletionDialog, which leaves the
 * activity.
 */
package com.lorriro.testAndPaperModule.leaderboard;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AdView;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.lorriro.classroom.Test.SolutionQuestion;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ImagePreviewDialog;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.pdfViewer.PdfViewerFragment;
import com.lorriro.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionFragment extends Fragment implements View.OnClickListener,
        Html.ImageGetter, View.OnTouchListener {
    /**
     * Drawer list adapter returned by the activity's refreshDrawer in showQuestion; updateAnswer
     * and updateMarked call notifyDataSetChanged on it, so they depend on showQuestion having run
     * at least once.
     */
    public RightDrawerForQuizOptionActivity.SectionAdapter adapter;
    /**
     * Milliseconds counted in earlier timer runs; the Yes button of the submit dialog adds
     * sessionElapsed into it before stopping the clock, so a restart after a failed submit
     * continues from the stored total.
     */
    long elapsedBefore = 0;
    /**
     * Sum of elapsedBefore and the current run, recomputed on every timer tick and used to build
     * elapsedText.
     */
    long elapsedTotal = 0;
    private TextView timerView;
    private TextView questionNumberView;
    private TextView questionNoView;
    private WebView questionWebView;
    private WebView optionOneWebView;
    private ImageView optionOneImage;
    private TextView optionOneHeader;
    private WebView optionTwoWebView;
    private ImageView optionTwoImage;
    private TextView optionTwoHeader;
    private WebView optionThreeWebView;
    private ImageView optionThreeImage;
    private TextView optionThreeHeader;
    private WebView optionFourWebView;
    private ImageView optionFourImage;
    private TextView optionFourHeader;
    private Button previousButton;
    private Button nextButton;
    private CheckBox markCheckBox;
    /**
     * Same list object as the activity's static questionList; currentIndex indexes into it.
     */
    private List<SolutionQuestion> questionList;
    /**
     * Starts as the activity's answeredArray, but removeJsonItem returns a new array, so
     * updateAnswer writes the field back to the activity after each change to keep both in step.
     */
    private JSONArray answers;
    private JSONObject answer;
    /**
     * Starts as the activity's markedArray; updateMarked writes it back after each change for the
     * same reason as answers.
     */
    private JSONArray markedQuestions;
    private JSONObject markedQuestion;
    /**
     * Holds whichever of the submit or completion dialogs was shown last, so the button handlers
     * dismiss the dialog they belong to.
     */
    private AlertDialog dialog;
    /**
     * Position of the shown question in questionList; the Previous button stops it at 0 and the
     * Next button stops it at the last index.
     */
    private int currentIndex;
    private RelativeLayout adContainer;
    private com.facebook.ads.AdView adView;
    private String testType = "";
    private String paperUrl = "";
    private ImageView questionImage;
    private final Handler handler = new Handler();
    /**
     * SystemClock.uptimeMillis value when the current timer run began; set in onCreateView and
     * again when a failed submission restarts the clock.
     */
    private long startTime = 0;
    long sessionElapsed = 0;
    private String tag = QuestionFragment.class.getSimpleName();
    // Refreshes the elapsed-time label and reposts itself immediately
    private Runnable timerTask = new Runnable() {
        public void run() {
            // uptimeMillis does not advance during deep sleep, so time with the device asleep is
            // left out of the count.
            sessionElapsed = SystemClock.uptimeMillis() - startTime;
            elapsedTotal = elapsedBefore + sessionElapsed;

            // Example: elapsedTotal 3,725,000 ms is 3725 s, giving seconds 5, minutes 62 % 60 = 2
            // and hours 1, shown as 01:02:05; hours wrap to 00 after 24.
            int seconds = (int) (elapsedTotal / 1000) % 60;
            int minutes = (int) ((elapsedTotal / (1000 * 60)) % 60);
            int hours = (int) ((elapsedTotal / (1000 * 60 * 60)) % 24);

            elapsedText = String
                    .format("%02d", hours) + ":" + String
                    .format("%02d", minutes) + ":" + String.format("%02d", seconds);
            timerView.setText("Elapsed Time : " + elapsedText);
            // A zero delay puts the task back at the end of the main-thread queue, so it keeps
            // running until handler.removeCallbacks removes it, as the Yes button and onDestroy
            // do.
            handler.postDelayed(this, 0);
        }
    };
    /**
     * Last formatted HH:MM:SS value written by the timer task; submitAnswers sends it as the test
     * duration when the fragment is still visible.
     */
    String elapsedText;

    /**
     * Uses add, not replace, so the given fragment is stacked in frame_container over whatever is
     * already there; requires the fragment to be attached, since getActivity is dereferenced.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentManager.add(R.id.frame_container, fragment);
        fragmentManager.commit();
    }

    /**
     * Keeps at most one entry per question id in markedQuestions: any existing entry for the shown
     * question is removed first, and a fresh one is appended only when marked is true, so
     * unchecking just removes it.
     */
    public void updateMarked(Boolean marked) {
        // The shown question's id is read back from the tag that showQuestion put on
        // questionNoView.
        String questionId = (String) questionNoView.getTag();

        try {
            for (int j = 0; j < markedQuestions.length(); j++) {
                JSONObject marked1 = markedQuestions.getJSONObject(j);
                // optString returns an empty string for an entry without question_id, so such
                // entries never match and are kept.
                if (questionId.equalsIgnoreCase(marked1.optString("question_id"))) {
                    // Stops at the first match, which is enough while the add-once rule above
                    // holds.
                    markedQuestions = NetworkUtils.removeJsonItem(j, markedQuestions);
                    break;
                }
            }

            if (marked == true) {
                markedQuestion = new JSONObject();
                markedQuestion.put("question_id", questionNoView.getTag());
                markedQuestions.put(markedQuestion);
            }
            // The new array goes back to the activity's static field because removeJsonItem may
            // have replaced the array object shared by the two.
            RightDrawerForQuizOptionActivity.markedArray = markedQuestions;
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replace-or-remove pattern as updateMarked, applied to answers; mark false clears the
     * saved answer for the shown question, and true stores option as the user's answer together
     * with the correct answer and section id.
     */
    public void updateAnswer(String option, Boolean mark) {
        String questionId = (String) questionNoView.getTag();
        // Section id comes from the list entry at currentIndex, so currentIndex must point at the
        // question whose id sits in questionNoView's tag.
        SolutionQuestion pdfQuestion = questionList.get(currentIndex);
        try {


            for (int i = 0; i < answers.length(); i++) {
                JSONObject marked = answers.getJSONObject(i);
                if (questionId.equalsIgnoreCase(marked.optString("question_id"))) {
                    answers = NetworkUtils.removeJsonItem(i, answers);
                    break;
                }
            }

            if (mark == true) {
                answer = new JSONObject();
                answer.put("question_id", String.valueOf(questionNoView.getTag()));
                // The correct answer is read back from the tag showQuestion set on
                // questionWebView.
                answer.put("correct_ans", (String) questionWebView.getTag());
                answer.put("user_ans", option);
                answer.put("section_id", pdfQuestion.getSectionId());
                answers.put(answer);
            }


            // Saved to preferences under "ans" after every change; submitAnswers reads this stored
            // copy, not the field, when building the request.
            PrefsHelper.putString("ans", answers.toString());
            PrefsHelper.save();
            RightDrawerForQuizOptionActivity.answeredArray = answers;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the option WebView touch handlers before they disable the touched option, so
     * exactly one of the four is disabled afterwards.
     */
    public void enableOptions() {
        optionFourWebView.setEnabled(true);
        optionThreeWebView.setEnabled(true);
        optionTwoWebView.setEnabled(true);
        optionOneWebView.setEnabled(true);
    }

    // Wraps the content in a stylesheet that embeds the font for the given language code
    public void loadHtmlContent(WebView webView, String htmlContent, int fontId) {
        // Default head embeds the kap_gujarati asset font; cases 4 and 10 keep it, while ids with
        // no case get a bare head with no style.
        String contentType = "text/html";
        String encoding = "utf-8";
        String htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;" +
                "src: url(\"file:///android_asset/kap_gujarati.ttf\")}" +
                "body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";

        // Blank or whitespace-only content loads about:blank instead of an empty styled page,
        // which clears whatever the WebView showed for the previous question.
        if (!htmlContent.trim().equalsIgnoreCase("")) {
            switch (fontId) {
                case 1:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;" +
                            "src: url(\"file:///android_asset/GopikaTwo.TTF\")}" +
                            "body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 2:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;" +
                            "src: url(\"file:///android_asset/Shruti.ttf\")}" +
                            "body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 3:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;" +
                            "src: url(\"file:///android_asset/EKLG-13B.OTF\")}" +
                            "body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 4:
                    break;
                case 5:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;" +
                            "src: url(\"file:///android_asset/ARPAN_H1.TTF\")}" +
                            "body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 6:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;" +
                            "src: url(\"file:///android_asset/ARPAN_2.TTF\")}" +
                            "body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 7:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;" +
                            "src: url(\"file:///android_asset/EduTech-Normal.ttf\")}" +
                            "body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 8:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;" +
                            "src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}" +
                            "body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 9:
                    htmlHead = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;" +
                            "src: url(\"file:///android_asset/TRILO1.TTF\")}" +
                            "body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                case 10:
                    break;
                default:
                    htmlHead = "<html><head></head><body>";
                    break;
            }
            String htmlEnd = "</body></html>";

            webView.loadDataWithBaseURL("file:///android_asset/", htmlHead + htmlContent.trim() + htmlEnd, contentType, encoding, null);
        } else {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Fills every view for one question and restores its saved state; i is used both for the
     * displayed number (i + 1) and to detect the last question. Everything runs inside one try, so
     * an exception part-way leaves later steps undone.
     */
    public void showQuestion(SolutionQuestion pdfQuestion, int i) {
        try {
            int lastElement = questionList.size() - 1;

            // Example: with 10 questions the last index is 9, so i = 9 turns Next into Submit with
            // no arrow, and any smaller i shows Next with the right arrow.
            if (lastElement == i) {
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nextButton.setText(R.string.submit_upper);
            } else {
                nextButton.setText(R.string.next_upper);
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }


            questionNumberView.setText("" + (i + 1)); //Question No. in TextView
            questionNoView.setText("" + (i + 1));
            // The tag carries the question id for updateAnswer and updateMarked.
            questionNoView.setTag(pdfQuestion.getQuestionId());

            questionWebView.setTag(pdfQuestion.getCorrectAnswer());
            // getLanguage is parsed as an integer font id for loadHtmlContent; a non-numeric value
            // throws and the catch at the end skips the rest of the method.
            loadHtmlContent(questionWebView, pdfQuestion.getQuestion(), Integer.valueOf(pdfQuestion.getLanguage()));

            loadHtmlContent(optionOneWebView, pdfQuestion.getOptionA(), Integer.valueOf(pdfQuestion.getLanguage()));
            loadHtmlContent(optionTwoWebView, pdfQuestion.getOptionB(), Integer.valueOf(pdfQuestion.getLanguage()));
            loadHtmlContent(optionThreeWebView, pdfQuestion.getOptionC(), Integer.valueOf(pdfQuestion.getLanguage()));
            loadHtmlContent(optionFourWebView, pdfQuestion.getOptionD(), Integer.valueOf(pdfQuestion.getLanguage()));

            String imageUrl = pdfQuestion.getQuestionImage();
            // The image view is shown only for a valid URL and hidden otherwise, so an image from
            // the previous question never lingers.
            if (NetworkUtils.isValidString(imageUrl)) {
                questionImage.setVisibility(View.VISIBLE);
                questionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each question installs its own listener, so the preview opens the URL of
                        // the question shown when it was set.
                        new ImagePreviewDialog(getActivity(), imageUrl).show();
                    }
                });

                RequestBuilder<Drawable> builder = Glide.with(getActivity()).load(imageUrl);
                builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false lets Glide carry on with its default handling, showing
                        // the error state or the loaded image in the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
                // The placeholder animation stays in the view until the image arrives.
                builder.placeholder(R.drawable.progress_dialog_anim).into(questionImage);
            } else {
                questionImage.setVisibility(View.GONE);
            }
            loadOptionImage(optionOneImage, 0, pdfQuestion);
            loadOptionImage(optionTwoImage, 1, pdfQuestion);
            loadOptionImage(optionThreeImage, 2, pdfQuestion);
            loadOptionImage(optionFourImage, 3, pdfQuestion);
            // Cleared first, then set only if the shown question's id appears in markedQuestions.
            markCheckBox.setChecked(false);
            for (int j = 0; j < markedQuestions.length(); j++) {
                JSONObject marked = markedQuestions.getJSONObject(j);
                // getInt converts a numeric string id such as "12" to 12, which is then compared
                // as text; a non-numeric id throws and the outer catch ends the method.
                if (pdfQuestion.getQuestionId().equalsIgnoreCase("" + marked.getInt("question_id"))) {
                    markCheckBox.setChecked(true);
                    break;
                }
            }


            // All four headers are reset to the plain background before the saved answer, if any,
            // is highlighted below.
            optionOneHeader.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_bg_blue));
            optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_bg_blue));
            optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_bg_blue));
            optionFourHeader.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_bg_blue));

            for (int j = 0; j < answers.length(); j++) {
                JSONObject marked = answers.getJSONObject(j);
                if (pdfQuestion.getQuestionId().equalsIgnoreCase("" + marked.getInt("question_id"))) {
                    String selectedOption = answers.getJSONObject(j).getString("user_ans");

                    // Stored answers are compared case-insensitively with the A to D string
                    // resources; a value matching none of them leaves all headers plain.
                    if (selectedOption.equalsIgnoreCase(getString(R.string.a_upper))) {
                        optionOneHeader.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.a_selected));
                    } else if (selectedOption.equalsIgnoreCase(getString(R.string.b_upper))) {
                        optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.b_selected));
                    } else if (selectedOption.equalsIgnoreCase(getString(R.string.c_upper))) {
                        optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.c_selected));
                    } else if (selectedOption.equalsIgnoreCase(getString(R.string.d_upper))) {
                        optionFourHeader.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.d_selected));
                    }
                    break;
                }
            }

            // refreshDrawer receives the shown question id and returns the adapter the answer and
            // mark updates later notify; the cast assumes the host is
            // RightDrawerForQuizOptionActivity.
            adapter = ((RightDrawerForQuizOptionActivity) getActivity()).refreshDrawer(pdfQuestion.getQuestionId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final dialog of the flow, reached after a successful submit or from fetchTestResult on
     * either outcome; it cannot be cancelled, so the button is the only way out.
     */
    public void showCompletionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view2 = li.inflate(R.layout.test_completed_popup, null);
        TextView tvText = (TextView) view2.findViewById(R.id.tvTextCom);

        // A positive remainingMillis means the activity's countdown is still running, so it is
        // cancelled and the finished message shown; otherwise the time-over message is shown.
        if (RightDrawerForQuizOptionActivity.remainingMillis > 0) {
            RightDrawerForQuizOptionActivity.timer.cancel();
            tvText.setText(R.string.test_completed_answer_saved);
        } else {
            tvText.setText(R.string.time_over_answer_saved);
        }
        Button bt = (Button) view2.findViewById(R.id.btResultCom);
        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
                // Setting test_given to 1 makes the next submitAnswers call use the retest
                // endpoint.
                PrefsHelper.putInt("test_given", 1);
                PrefsHelper.save();
                Intent intent = new Intent(activity, FragmentHelperActivity.class);
                // The flags bring an existing FragmentHelperActivity forward if there is one, and
                // the extras identifier 1 and quizBack true go to it before this activity
                // finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("identifier", 1);
                intent.putExtra("quizBack", true);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.setView(view2);
        builder.setCancelable(false);

        try {
            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation before submitting; elapsedText is the caller's value and is used only when the
     * fragment is no longer visible, as explained at the Yes handler.
     */
    public void showSubmitDialog(final Activity activity, final String elapsedText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view2 = li.inflate(R.layout.test_submit_popup, null);
        TextView tvPreviewCount = (TextView) view2.findViewById(R.id.tvPreviewCount);
        if (markedQuestions != null && markedQuestions.length() > 0) {
            // Example: 1 marked entry yields the singular question string, 3 yield the plural,
            // each between the you-have and for-review strings.
            tvPreviewCount.setText(getString(R.string.you_have) + " " + markedQuestions.length() + (markedQuestions.length() > 1 ? " " + getString(R.string.questions) : " " + getString(R.string.question)) + " " + getString(R.string.for_review));
            tvPreviewCount.setVisibility(View.VISIBLE);
        } else {
            tvPreviewCount.setVisibility(View.GONE);
        }
        Button btNo = (Button) view2.findViewById(R.id.btNoSubmit);
        LinearLayout btYes = (LinearLayout) view2.findViewById(R.id.llbtYesSubmit);
        TextView tvText = (TextView) view2.findViewById(R.id.tvTextCom);

        btNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // While the fragment is added, not being removed, not hidden and visible, No just
                // closes the dialog; otherwise it keeps the dialog open and asks the user to press
                // Yes.
                if (isAdded() && !QuestionFragment.this.isRemoving() && !QuestionFragment.this.isHidden() && QuestionFragment.this.isVisible()) {
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Your test timing is over.Click on Yes button to Submit your result else it will be unsaved.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
                // The current run is folded into elapsedBefore and the timer stopped, so a later
                // restart from the error handler of submitAnswers continues the count instead of
                // losing it.
                elapsedBefore += sessionElapsed;
                handler.removeCallbacks(timerTask);
                // When the fragment is still visible the timer's own elapsedText field is sent;
                // otherwise the value passed into this dialog is used.
                if (isAdded() && !QuestionFragment.this.isRemoving() && !QuestionFragment.this.isHidden() && QuestionFragment.this.isVisible()) {
                    submitAnswers(activity, QuestionFragment.this.elapsedText);
                } else {
                    submitAnswers(activity, elapsedText);
                }

            }
        });
        // Same remainingMillis check as the completion dialog, choosing between the end-test
        // confirmation and the time-over wording.
        if (RightDrawerForQuizOptionActivity.remainingMillis > 0) {
            tvText.setText(R.string.this_will_end_your_test_and_generate_result_nare_you_sure_to_continue);
        } else {
            tvText.setText(R.string.time_over_answer_saved_new);
        }

        builder.setView(view2);
        builder.setCancelable(false);
        builder.create();
        // builder.show() creates and displays the dialog, and its result is kept in the dialog
        // field so the button handlers can dismiss it.
        dialog = builder.show();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Test type and paper URL must be read here because onCreateView uses them to pick the
        // layout and open the PDF viewer.
        testType = PrefsHelper.getString("test_type", "");
        paperUrl = PrefsHelper.getString("test_paper_url", "");
        PrefsHelper.getString("test_paper_original_url", "");
    }

    /**
     * Asks the server for the result after a submit; the endpoint is chosen by the rescore flag
     * first, then by in_time (1 is the default), and either outcome ends in the completion dialog.
     */
    public void fetchTestResult(final Activity activity) {
        String url;
        if (PrefsHelper.getBoolean("rescore", false) == true) {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/update_retest");
        } else if (PrefsHelper.getInt("in_time", 1) == 1) {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/check_in_time");
        } else {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/out_time_percentile");
        }

        Map<String, String> params = new HashMap<>();
        // test_id defaults to null here, unlike the "1" default in submitAnswers.
        String testId = PrefsHelper.getString("test_id", null);
        String instituteId = AppUtils.SessionPrefs.getInstituteOrStudentId();
        params.put("test_id", testId);
        params.put("institute_user_id", instituteId);
        JsonObjectRequest jsObjRequest = null;
        jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtils.dismissProgressDialog();
                        // A null response gives a toast and leaves the user on this screen with no
                        // completion dialog.
                        if (response != null) {
                            showCompletionDialog(activity);
                        } else {
                            Toast.makeText(activity, R.string.response_null, Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.dismissProgressDialog();
                        // Errors still move on to the completion dialog, since the answers were
                        // already submitted by the time this runs.
                        showCompletionDialog(activity);
                    }
                });

        // 20 second timeout with 0 retries and backoff multiplier 1.0, so each request is sent
        // once.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0,
                1.0f));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "testList");

    }

    /**
     * Index 0 to 3 maps to options A to D; any other index also reads option D. Visibility, click
     * preview and Glide loading follow the same rules as the question image in showQuestion.
     */
    public void loadOptionImage(ImageView optionImage, int i,
                                final SolutionQuestion pdfQuestion) {
        final String imageUrl;
        if (i == 0) {
            imageUrl = pdfQuestion.getOptionAImage();
        } else if (i == 1) {
            imageUrl = pdfQuestion.getOptionBImage();
        } else if (i == 2) {
            imageUrl = pdfQuestion.getOptionCImage();
        } else {
            imageUrl = pdfQuestion.getOptionDImage();
        }

        if (NetworkUtils.isValidString(imageUrl)) {
            optionImage.setVisibility(View.VISIBLE);
            optionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImagePreviewDialog(getActivity(), imageUrl).show();
                }
            });

            RequestBuilder<Drawable> builder = Glide.with(getActivity()).load(imageUrl);
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            builder.placeholder(R.drawable.progress_dialog_anim).into(optionImage);
        } else {
            optionImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the saved answers with the duration; the first attempt goes to the answer endpoint
     * while test_given is 0, and later ones, after the completion dialog sets it to 1, to the
     * retest endpoint.
     */
    public void submitAnswers(final Activity activity, final String elapsedText) {
        String url;
        try {
            if (PrefsHelper.getInt("test_given", 0) == 0) {
                url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/test_answer");
            } else {
                url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/retest_ans");
            }

            Map<String, String> params = new HashMap<>();
            // Defaults differ from fetchTestResult: test_id falls back to "1" and the answers to
            // an empty JSON array when nothing was saved.
            String testId = PrefsHelper.getString("test_id", "1");
            String instituteId = AppUtils.SessionPrefs.getInstituteOrStudentId();
            String answers = PrefsHelper.getString("ans", "[]");
            params.put("test_id", testId);
            params.put("institute_user_id", instituteId);
            // The answers go as the JSON text stored by updateAnswer, not as the in-memory array.
            params.put("answer", answers);
            params.put("test_duration", elapsedText);
            // Logs the endpoint and every parameter, including the answers, under this fragment's
            // tag.
            AppUtils.logRequest(tag, url, params);

            JsonObjectRequest jsObjRequest = null;
            jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                    url, params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                // in_time of 1 (also the default) goes straight to the completion
                                // dialog; any other value first requests the result through
                                // fetchTestResult.
                                if (PrefsHelper.getInt("in_time", 1) == 1) {
                                    showCompletionDialog(activity);
                                } else {
                                    fetchTestResult(activity);
                                }
                            } else {
                                Toast.makeText(activity, R.string.response_null, Toast.LENGTH_LONG).show();
                            }

                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // After a failure the clock restarts from a fresh startTime while
                            // elapsedBefore still holds the earlier total, so the shown time
                            // continues from where submitting stopped it; the restart is skipped
                            // once the fragment is detached.
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(activity, "Submission failed, please try again", Toast.LENGTH_LONG).show();
                            if (isAdded()) {
                                startTime = SystemClock.uptimeMillis();
                                handler.postDelayed(timerTask, 0);
                            }
                        }
                    });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0,
                    1.0f));
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "testList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Drawable getDrawable(String url) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        // Level 0 holds the launcher icon so the drawable has something to draw before the
        // download finishes.
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        // Arguments are passed as url then drawable, the order doInBackground reads them in.
        new DrawableLoadTask().execute(url, d);
        return d;
    }

    @Override
    public void onClick(View v) {
        Boolean checked = null;
        switch (v.getId()) {
            case R.id.tvAnsOneHeaderQuestion:
                // Selection is detected by comparing the background's ConstantState with a freshly
                // loaded selected drawable, which matches when both come from the same resource.
                if (optionOneHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionOneHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    checked = true;
                }

                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));
                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                // checked false removes the stored answer for this question; true replaces it with
                // A.
                updateAnswer("A", checked);

                break;


            case R.id.tvAnsTwoHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionTwoHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionTwoHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    checked = true;
                }

                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                updateAnswer("B", checked);
                break;

            case R.id.tvAnsThreeHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));

                if (optionThreeHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionThreeHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.c_selected));
                    checked = true;
                }
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                updateAnswer("C", checked);
                break;

            case R.id.tvAnsFourHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));
                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionFourHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionFourHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionFourHeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.d_selected));
                    checked = true;
                }

                updateAnswer("D", checked);
                break;

            case R.id.btNextQuestions:
                int lastElement = questionList.size() - 1;

                // Example: with 5 questions lastElement is 4, so Next from index 3 moves to 4 and
                // Next at 4 opens the submit dialog.
                if (lastElement > currentIndex) {
                    currentIndex++;
                    SolutionQuestion pdfQuestion = questionList.get(currentIndex);
                    // indexOf returns the first position holding an equal element, which is
                    // currentIndex unless the list contains duplicates.
                    showQuestion(pdfQuestion, questionList.indexOf(questionList.get(currentIndex)));
                } else {
                    // An empty elapsedText is passed, so submission relies on the timer's field
                    // while the fragment is visible.
                    showSubmitDialog(getActivity(), "");
                }
                break;

            case R.id.btPreviousQuestions:
                if (currentIndex > 0) {
                    currentIndex--;
                    SolutionQuestion pdfQuestion = questionList.get(currentIndex);
                    showQuestion(pdfQuestion, questionList.indexOf(questionList.get(currentIndex)));
                }
                break;
            case R.id.cbMarkQuestion:
                // Checkbox state has already flipped when the click arrives, so isChecked gives
                // the new value.
                if (((CheckBox) v).isChecked()) {
                    updateMarked(true);
                } else {
                    updateMarked(false);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.question_fragment;
        // Test type "2" swaps in the PDF layout and stacks a PdfViewerFragment for the stored
        // paper URL on top.
        if (testType.equalsIgnoreCase("2")) {
            layoutId = R.layout.question_fragment_pdf;
            Bundle bundle = new Bundle();
            bundle.putString("filePath", paperUrl);
            bundle.putString("purpose", "quiz");
            Fragment fragment = new PdfViewerFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
        startTime = SystemClock.uptimeMillis();
        // Posting defers the first tick until this method has returned, by which time timerView
        // below has been assigned.
        handler.postDelayed(timerTask, 0);

        View view = inflater.inflate(layoutId,
                container, false);
        CommonUtil.logAnalyticsEvent("Quiz start page");
        timerView = (TextView) view.findViewById(R.id.tvTimer);
        questionNumberView = (TextView) view.findViewById(R.id.txtQuestionName);
        questionNoView = (TextView) view.findViewById(R.id.tvQueNoQuestion);
        questionWebView = (WebView) view.findViewById(R.id.tvQueQuestion);

        optionOneWebView = (WebView) view.findViewById(R.id.tvAnsOneQuestion);
        optionOneImage = (ImageView) view.findViewById(R.id.ivAnsOneQuestion);
        optionOneHeader = (TextView) view.findViewById(R.id.tvAnsOneHeaderQuestion);

        optionTwoWebView = (WebView) view.findViewById(R.id.tvAnsTwoQuestion);
        optionTwoImage = (ImageView) view.findViewById(R.id.ivAnsTwoQuestion);
        optionTwoHeader = (TextView) view.findViewById(R.id.tvAnsTwoHeaderQuestion);

        optionThreeWebView = (WebView) view.findViewById(R.id.tvAnsThreeQuestion);
        optionThreeImage = (ImageView) view.findViewById(R.id.ivAnsThreeQuestion);
        optionThreeHeader = (TextView) view.findViewById(R.id.tvAnsThreeHeaderQuestion);

        optionFourWebView = (WebView) view.findViewById(R.id.tvAnsFourQuestion);
        optionFourImage = (ImageView) view.findViewById(R.id.ivAnsFourQuestion);
        optionFourHeader = (TextView) view.findViewById(R.id.tvAnsFourHeaderQuestion);

        previousButton = (Button) view.findViewById(R.id.btPreviousQuestions);
        previousButton.setOnClickListener(this);

        nextButton = (Button) view.findViewById(R.id.btNextQuestions);
        nextButton.setOnClickListener(this);

        markCheckBox = (CheckBox) view.findViewById(R.id.cbMarkQuestion);
        adContainer = (RelativeLayout) view.findViewById(R.id.ad_container_layout);
        questionImage = (ImageView) view.findViewById(R.id.ivQuestionImage);
        optionOneHeader.setOnClickListener(this);
        optionTwoHeader.setOnClickListener(this);
        optionThreeHeader.setOnClickListener(this);
        optionFourHeader.setOnClickListener(this);

        // The fragment works on the activity's static question list and JSON arrays, so the
        // activity must fill them before this view is created.
        questionList = RightDrawerForQuizOptionActivity.questionList;
        answers = RightDrawerForQuizOptionActivity.answeredArray;
        markedQuestions = RightDrawerForQuizOptionActivity.markedArray;
        markCheckBox.setOnClickListener(this);

        optionOneWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on an option's WebView acts as a tap on its header, then re-enables all
                // options and disables this one; returning true keeps the WebView from handling
                // the event.
                optionOneHeader.performClick();
                enableOptions();
                optionOneWebView.setEnabled(false);
                return true;
            }
        });
        optionTwoWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionTwoHeader.performClick();
                enableOptions();
                optionTwoWebView.setEnabled(false);
                return true;
            }
        });
        optionThreeWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionThreeHeader.performClick();
                enableOptions();
                optionThreeWebView.setEnabled(false);
                return true;
            }
        });
        optionFourWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionFourHeader.performClick();
                enableOptions();
                optionFourWebView.setEnabled(false);
                return true;
            }
        });
        Bundle bundle = getArguments();
        try {
            // A missing id gives an empty string, which matches no question, so nothing is shown
            // and currentIndex stays 0; a null bundle throws and is caught below.
            String questionId = bundle.getString("questionId", "");
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getQuestionId().equalsIgnoreCase(questionId)) {
                    // indexOf gives the same index as i unless the list holds equal elements
                    // earlier.
                    currentIndex = questionList.indexOf(questionList.get(i));
                    showQuestion(questionList.get(i), currentIndex);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RealmRecord institute = new DatabaseHelper().getCurrentInstitute();
        // Banner ad is created only when an institute record exists and its checksum equals "0";
        // the returned view is kept for onDestroy.
        if (institute != null
                && institute.getChecksum().equalsIgnoreCase("0")) {
            adView = CommonUtil.createBannerAd(adContainer, getActivity(), getString(R.string.quiz_question_bottom_placement_id));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here matters because it reposts itself indefinitely and would keep
        // touching timerView after the fragment is gone.
        handler.removeCallbacks(timerTask);
        CommonUtil.destroyAdView(adView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Boolean checked;
        switch (v.getId()) {
            case R.id.llAHeaderQuestion:
                if (optionOneHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionOneHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionOneHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.a_selected));
                    checked = true;
                }
                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));
                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                updateAnswer("A", checked);


                break;


            case R.id.llBHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionTwoHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionTwoHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    checked = true;
                }

                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                updateAnswer("B", checked);
                break;

            case R.id.llCHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));

                if (optionThreeHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionThreeHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.c_selected));
                    checked = true;
                }
                optionFourHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                updateAnswer("C", checked);
                break;

            case R.id.llDHeaderQuestion:
                optionOneHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionTwoHeader.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.round_bg_blue));
                optionThreeHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionFourHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionFourHeader.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                    checked = false;
                } else {
                    optionFourHeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.d_selected));
                    checked = true;
                }

                updateAnswer("D", checked);
                break;


            default:
                break;
        }
        return true;
    }

    /**
     * Downloads one bitmap off the main thread for getDrawable and installs it into that call's
     * placeholder drawable.
     */
    private class DrawableLoadTask extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... p) {
            String source = (String) p[0];
            mDrawable = (LevelListDrawable) p[1];
            try {
                // The stream is closed in the finally block whether or not decoding succeeds; an
                // IOException from opening or reading yields null.
                InputStream is = new URL(source).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap, from a failed download or an undecodable stream, leaves the launcher
            // placeholder showing at level 0.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Bounds are resized to the bitmap's pixel size and the level switched to 1 so the
                // downloaded image replaces the placeholder.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
            }
        }
    }
}
