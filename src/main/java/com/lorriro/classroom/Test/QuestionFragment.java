/*
 * Runs one multiple-choice question screen of a test at a time. It reads the question list and the
 * answered and marked JSON arrays from static fields on RightDrawerActivity, and it writes each
 * change back to them so the drawer's grid can refresh. The user can pick or clear an option, mark
 * a question for review, or step forward and back; answers are also written to PrefsHelper under
 * "ans". An elapsed-time ticker starts when the view is created. On the last question, Next opens
 * a submit dialog that stops the ticker and posts the answers, may then request a result check,
 * and ends in a completion dialog that opens another activity. When the test type is "2", a PDF
 * viewer fragment is added over the container.
 */
package com.lorriro.classroom.Test;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ImagePreviewDialog;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.pdfViewer.PdfViewerFragment;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the navigation buttons, the mark checkbox and the four option
 * headers. Its onTouch repeats the header toggle for the option-row layouts, and its getDrawable
 * returns placeholder images that are replaced once a download finishes.
 */
public class QuestionFragment extends Fragment implements View.OnTouchListener, View.OnClickListener, Html.ImageGetter {
    private WebView questionWebView;
    private WebView optionAWebView;
    private WebView optionBWebView;
    private WebView optionCWebView;
    private WebView optionDWebView;
    private ImageView questionImage;
    private ImageView optionAImage;
    private ImageView optionBImage;
    private ImageView optionCImage;
    private ImageView optionDImage;
    private Button previousButton;
    private Button nextButton;
    /**
     * The empty list is only a default; onCreateView swaps in the shared
     * RightDrawerActivity.questions list.
     */
    private ArrayList<SolutionQuestion> questions = new ArrayList<>();
    /**
     * Assigned from refreshDrawer in showQuestion. markQuestion and saveAnswer call
     * notifyDataSetChanged on it, so a question must have been shown before either of them runs.
     */
    private RightDrawerActivity.SectionGridAdapter questionAdapter;
    private TextView questionNoText;
    private com.facebook.ads.AdView bannerAd;
    /**
     * Holds whichever popup was shown last; the button listeners in both popups dismiss through
     * this field.
     */
    private AlertDialog dialog;
    /**
     * Objects with question_id, correct_ans, user_ans and section_id. saveAnswer removes any entry
     * for a question before adding one, so each question id appears at most once.
     */
    private JSONArray answers;
    /**
     * Objects holding only question_id; markQuestion keeps at most one entry per id in the same
     * way.
     */
    private JSONArray markedQuestions;
    private JSONObject answerJson;
    private JSONObject markedQuestion;
    private TextView optionAHeader;
    private TextView optionBHeader;
    private TextView optionCHeader;
    private TextView optionDHeader;
    private CheckBox markCheckBox;
    private TextView questionNumberText;
    private TextView timerText;
    /**
     * Position in questions of the question on screen; the Next and Previous handlers keep it
     * within 0..size-1.
     */
    private int currentIndex;
    private RelativeLayout adContainer;
    /**
     * Read from prefs in onCreate; the value "2" switches onCreateView to the PDF layout.
     */
    private String testType = "";
    private String paperUrl = "";
    /**
     * Created with no looper argument, so it posts to the thread that builds the fragment, where
     * the views can be touched.
     */
    private final Handler timerHandler = new Handler();
    /**
     * Uptime at which the current timing session began; it is reset on view creation and when a
     * failed submit restarts the ticker.
     */
    private long startTime = 0L;
    /**
     * savedElapsed holds time from finished sessions, sessionElapsed the time since startTime, and
     * totalElapsed their sum shown on screen.
     */
    long savedElapsed = 0L, totalElapsed = 0L, sessionElapsed = 0L;
    /**
     * Last formatted HH:MM:SS value; submitTest sends it as test_duration. It stays null until the
     * ticker has run once.
     */
    String elapsedTime;
    private String logTag = QuestionFragment.class.getSimpleName();
    /**
     * Recomputes the total on each run. Example: totalElapsed 3,725,000 ms gives seconds 3725 % 60
     * = 5, minutes 62 % 60 = 2 and hours 1, shown as "01:02:05". Hours wrap at 24.
     */
    private Runnable timerRunnable = new Runnable() {
        public void run() {
            sessionElapsed = SystemClock.uptimeMillis() - startTime;
            totalElapsed = savedElapsed + sessionElapsed;
            int seconds = (int) (totalElapsed / 1000) % 60;
            int minutes = (int) ((totalElapsed / (1000 * 60)) % 60);
            int hours = (int) ((totalElapsed / (1000 * 60 * 60)) % 24);
            elapsedTime = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            timerText.setText("Elapsed Time : " + elapsedTime);
            // Reposts itself with no delay, so the text refreshes each time the message queue
            // reaches it. It stops only through removeCallbacks in the submit Yes handler or in
            // onDestroy.
            timerHandler.postDelayed(this, 0);
        }
    };

    /**
     * Uses the question id that showQuestion stored as the tag of questionNoText. It first drops
     * any existing mark for that id, then adds a fresh one if isAdded is true, so checking twice
     * never creates duplicates and unchecking just removes. The result is published back to
     * RightDrawerActivity.markedArray and the drawer adapter is told to redraw.
     */
    public void markQuestion(Boolean isAdded) {
        String isQuestionAdded = (String) questionNoText.getTag();
        try {
            for (int i = 0; i < markedQuestions.length(); i++) {
                // Ids are compared as strings, ignoring case; only the first match is removed.
                if (isQuestionAdded.equalsIgnoreCase(markedQuestions.getJSONObject(i).optString("question_id"))) {
                    // removeFromArray's return value replaces the field, which is why the static
                    // is assigned again below.
                    markedQuestions = NetworkUtils.removeFromArray(i, markedQuestions);
                    break;
                }
            }
            if (isAdded) {
                markedQuestion = new JSONObject();
                markedQuestion.put("question_id", questionNoText.getTag());
                markedQuestions.put(markedQuestion);
            }
            RightDrawerActivity.markedArray = markedQuestions;
            questionAdapter.notifyDataSetChanged();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Follows the same remove-then-add pattern for the current question. Example: picking A and
     * then B first stores user_ans "A"; on the second call that entry is removed and a new one
     * with "B" is added. Clearing an option passes isAdded false, which only removes. The whole
     * array is then saved to prefs under "ans", and that saved text is what submitTest sends.
     */
    public void saveAnswer(String ans, Boolean isAdded) {
        String isQuestionAdded = (String) questionNoText.getTag();
        try {
            for (int i = 0; i < answers.length(); i++) {
                if (isQuestionAdded.equalsIgnoreCase(answers.getJSONObject(i).optString("question_id"))) {
                    answers = NetworkUtils.removeFromArray(i, answers);
                    break;
                }
            }
            if (isAdded) {
                answerJson = new JSONObject();
                answerJson.put("question_id", String.valueOf(questionNoText.getTag()));
                // The correct answer comes from the tag that showQuestion put on questionWebView.
                answerJson.put("correct_ans", (String) questionWebView.getTag());
                answerJson.put("user_ans", ans);
                // The section id is looked up through currentIndex, so currentIndex must match the
                // question on screen when this runs.
                answerJson.put("section_id", questions.get(currentIndex).getSectionId());
                answers.put(answerJson);
            }
            // Saving on every change means the stored "ans" always reflects the latest selection
            // when the test is submitted.
            PrefsHelper.putString("ans", answers.toString());
            PrefsHelper.save();
            RightDrawerActivity.answeredArray = answers;
            questionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The WebView touch listeners call this to re-enable every option and then disable only the
     * one just touched.
     */
    public void enableOptions() {
        optionDWebView.setEnabled(true);
        optionCWebView.setEnabled(true);
        optionBWebView.setEnabled(true);
        optionAWebView.setEnabled(true);
    }

    public void loadHtmlContent(WebView webView, final String text, int languageId) {
        // Empty content clears the view
        if (!text.trim().equalsIgnoreCase("")) {
            String head = "<html><head></head><body>";
            switch (languageId) {
                case 0:
                    break;
                case 1:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 2:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 3:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 5:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 6:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 7:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 8:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 9:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 4:
                // Ids 4 and 10 share the same font.
                case 10:
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
            }
            // The trimmed text is placed between the chosen head and the closing tags and loaded
            // as UTF-8.
            webView.loadDataWithBaseURL("file:///android_asset/", head + text.trim() + "</body></html>", "text/html", "utf-8", null);
        } else {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Draws the question at index. In order, it sets the section title on the activity and the
     * Next or Submit label, then the numbers and tags, the five HTML blocks and the images. It
     * then restores the mark checkbox and the selected-option highlight from the shared arrays,
     * and finally refreshes the drawer. Any exception is printed and skips the remaining steps;
     * for example, a non-numeric language makes Integer.valueOf throw before the options load.
     */
    public void showQuestion(SolutionQuestion solutionQuestion, int index) {
        ((RightDrawerActivity) getActivity()).testNameView.setText(getString(R.string.questionSection) + " " + solutionQuestion.getSection());
        try {
            // On the last question the button becomes Submit with no arrow. For example, with 10
            // questions, index 9 shows Submit.
            if (questions.size() - 1 == index) {
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nextButton.setText(R.string.submit_upper);
            } else {
                nextButton.setText(R.string.next_upper);
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }
            // Positions are shown 1-based.
            questionNumberText.setText("" + (index + 1));
            questionNoText.setText("" + (index + 1));
            // These tags carry the question id and correct answer to markQuestion and saveAnswer.
            questionNoText.setTag(solutionQuestion.getQuestionId());
            questionWebView.setTag(solutionQuestion.getCorrectAnswer());
            loadHtmlContent(questionWebView, solutionQuestion.getQuestion(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionAWebView, solutionQuestion.getOptionA(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionBWebView, solutionQuestion.getOptionB(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionCWebView, solutionQuestion.getOptionC(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionDWebView, solutionQuestion.getOptionD(), Integer.valueOf(solutionQuestion.getLanguage()));
            final String imageUrl = solutionQuestion.getQuestionImage();
            // The image view is shown only for a valid URL; tapping it opens a full preview, and
            // Picasso loads the thumbnail.
            if (NetworkUtils.isValid(imageUrl)) {
                questionImage.setVisibility(View.VISIBLE);
                questionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagePreviewDialog(getActivity(), imageUrl).show();
                    }
                });
                com.squareup.picasso.Picasso
                        .with(getActivity())
                        .load(imageUrl)
                        .into(questionImage);
            } else {
                questionImage.setVisibility(View.GONE);
            }
            loadOptionImage(optionAImage, 0, solutionQuestion);
            loadOptionImage(optionBImage, 1, solutionQuestion);
            loadOptionImage(optionCImage, 2, solutionQuestion);
            loadOptionImage(optionDImage, 3, solutionQuestion);
            // The checkbox is cleared first so the previous question's state does not carry over.
            // The stored id is read with getInt, so marked ids are expected to be numeric.
            markCheckBox.setChecked(false);
            for (int i = 0; i < markedQuestions.length(); i++) {
                if (solutionQuestion.getQuestionId()
                        .equalsIgnoreCase("" + markedQuestions.getJSONObject(i).getInt("question_id"))) {
                    markCheckBox.setChecked(true);
                    break;
                }
            }
            // All four headers go back to the plain background before the saved answer, if any, is
            // highlighted again.
            optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            for (int i = 0; i < answers.length(); i++) {
                if (solutionQuestion.getQuestionId()
                        .equalsIgnoreCase("" + answers.getJSONObject(i).getInt("question_id"))) {
                    String answer = answers.getJSONObject(i).getString("user_ans");
                    // The stored user_ans is compared, ignoring case, with the letter string
                    // resources to choose which header to highlight.
                    if (answer.equalsIgnoreCase(getString(R.string.a_upper))) {
                        optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    } else if (answer.equalsIgnoreCase(getString(R.string.b_upper))) {
                        optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    } else if (answer.equalsIgnoreCase(getString(R.string.c_upper))) {
                        optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    } else if (answer.equalsIgnoreCase(getString(R.string.d_upper))) {
                        optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    }
                    break;
                }
            }
            // The adapter returned by the activity is the one that markQuestion and saveAnswer
            // later notify.
            questionAdapter = ((RightDrawerActivity) getActivity()).refreshDrawer(solutionQuestion.getQuestionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its message depends on whether time remained; if it
     * did, the activity's test timer is cancelled. The Result button sets test_given, opens
     * OldFragmentHelperActivity with identifier 1 and quizBack true, and finishes the given
     * activity.
     */
    public void showTestCompletedPopup(final Activity context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.test_completed_popup, null);

        TextView tvText = (TextView) dialogView.findViewById(R.id.tvTextCom);
        if (RightDrawerActivity.remainingTime > 0) {
            RightDrawerActivity.testTimer.cancel();
            tvText.setText(R.string.test_completed_answer_saved);
        } else {
            tvText.setText(R.string.time_over_answer_saved);
        }

        Button btResult = (Button) dialogView.findViewById(R.id.btResultCom);

        btResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // With test_given set to 1, any later submitTest call posts to the retest endpoint
                // instead of the first-attempt one.
                PrefsHelper.putInt("test_given", 1);
                PrefsHelper.save();
                Intent intent = new Intent(context, OldFragmentHelperActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("identifier", 1);
                intent.putExtra("quizBack", true);
                context.startActivity(intent);
                context.finish();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        try {
            dialog = alertDialog.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before asking for confirmation, reports how many questions are marked for review: a count of
     * 1 uses the singular string and 3 uses the plural, and the line is hidden when none are
     * marked. No only closes the dialog. Yes freezes the timer and submits.
     */
    public void showSubmitPopup(final Activity context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.test_submit_popup, null);

        TextView tvText = (TextView) dialogView.findViewById(R.id.tvPreviewCount);
        if (markedQuestions != null && markedQuestions.length() > 0) {
            tvText.setText(getString(R.string.you_have) + " " + markedQuestions.length() +
                    (markedQuestions.length() > 1 ? " " + getString(R.string.questions) + " " : " " + getString(R.string.question) + " ") +
                    getString(R.string.for_review));
            tvText.setVisibility(View.VISIBLE);
        } else {
            tvText.setVisibility(View.GONE);
        }
        Button btNo = (Button) dialogView.findViewById(R.id.btNoSubmit);
        LinearLayout btYes = (LinearLayout) dialogView.findViewById(R.id.llbtYesSubmit);

        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The session time is folded into savedElapsed before the ticker stops. If
                // submitTest fails and restarts the ticker from a new startTime, the displayed
                // total then continues from where it stopped.
                savedElapsed += sessionElapsed;
                timerHandler.removeCallbacks(timerRunnable);
                // Submits only while the fragment is still attached and on screen, because
                // submitTest uses getString and fragment state.
                if (isAdded() && !isRemoving() && !isHidden() && isVisible()) {
                    submitTest(context);
                }
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.create();
        dialog = alertDialog.show();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the endpoint by prefs: rescore true gives update_retest; otherwise in_time equal to 1
     * gives check_in_time, and anything else gives out_time_percentile. Reached from submitTest,
     * in_time is already not 1, so without rescore that path posts to out_time_percentile. It
     * sends test_id and institute_user_id.
     */
    public void requestResultCheck(final Activity activity) {

        String result_url = PrefsHelper.getBoolean("rescore", false) ?
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://exam.example/api/update_retest") : PrefsHelper.getInt("in_time", 1) == 1 ?
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://exam.example/api/check_in_time") : com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://exam.example/api/out_time_percentile");

        Map<String, String> params = new HashMap<>();
        params.put("test_id", PrefsHelper.getString("test_id", null));
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));

        JsonObjectRequest stringRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, result_url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-null reply leads to the completion dialog; a null reply shows a
                        // toast instead.
                        CommonUtils.dismissProgressDialog();
                        if (response != null) {
                            showTestCompletedPopup(activity);
                        } else {
                            Toast.makeText(activity, R.string.response_null, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the progress dialog is closed and the completion
                        // dialog is still shown.
                        CommonUtils.dismissProgressDialog();
                        showTestCompletedPopup(activity);
                    }
                });
        // The policy sets a 20-second timeout, zero retries and a backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "testList");
    }

    /**
     * Maps 0, 1 and 2 to options A, B and C; any other value, including 3, uses option D. With a
     * valid URL the view is shown, opens a preview on tap and loads through Picasso; otherwise it
     * is hidden.
     */
    public void loadOptionImage(ImageView imageView, int currentOption, SolutionQuestion solutionQuestion) {
        String imageUrl;

        if (currentOption == 0) {
            imageUrl = solutionQuestion.getOptionAImage();
        } else if (currentOption == 1) {
            imageUrl = solutionQuestion.getOptionBImage();
        } else if (currentOption == 2) {
            imageUrl = solutionQuestion.getOptionCImage();
        } else {
            imageUrl = solutionQuestion.getOptionDImage();
        }

        if (NetworkUtils.isValid(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // A final copy is needed so the click listener can capture the URL.
            final String finalURL = imageUrl;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImagePreviewDialog(getActivity(), finalURL).show();
                }
            });
            com.squareup.picasso.Picasso
                    .with(getActivity())
                    .load(imageUrl)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog and posts the saved answers. test_given 0 selects test_answer and
     * any other value selects retest_ans. On success with in_time 1, the progress dialog closes
     * and the completion dialog opens; other in_time values chain to requestResultCheck, which
     * closes the progress dialog itself. On error a toast is shown and, if the fragment is still
     * attached, the ticker restarts so the user can try again.
     */
    public void submitTest(final Activity activity) {
        try {
            CommonUtils.showProgressDialog(activity, getString(R.string.wait_));
            String test_url = PrefsHelper.getInt("test_given", 0) == 0 ?
                    com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://exam.example/api/test_answer") : com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://exam.example/api/retest_ans");

            Map<String, String> params = new HashMap<>();
            params.put("test_id", PrefsHelper.getString("test_id", "1"));
            params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
            // Sends the JSON kept in prefs by saveAnswer; when nothing was saved, the default "[]"
            // is sent.
            params.put("answer", PrefsHelper.getString("ans", "[]"));
            // Duration as of the last tick, which the Yes handler froze just before this call.
            params.put("test_duration", elapsedTime);
            AppUtils.logRequest(logTag, test_url, params);
            JsonObjectRequest stringRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, test_url, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                if (PrefsHelper.getInt("in_time", 1) == 1) {
                                    CommonUtils.dismissProgressDialog();
                                    showTestCompletedPopup(activity);
                                } else {
                                    requestResultCheck(activity);
                                }
                            } else {
                                Toast.makeText(activity, R.string.response_null, Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(activity, "Submission failed, please try again", Toast.LENGTH_LONG).show();
                            if (isAdded()) {
                                // A new startTime plus the savedElapsed total from the Yes handler
                                // makes the displayed time continue rather than reset.
                                startTime = SystemClock.uptimeMillis();
                                timerHandler.postDelayed(timerRunnable, 0);
                            }
                        }
                    }
            );
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "testList");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once with a LevelListDrawable whose level 0 is the launcher icon at its own size.
     * An ImageLoadTask then fetches source, and when a bitmap arrives it adds level 1 and switches
     * to it, so callers first see the placeholder.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new ImageLoadTask().execute(source, d);
        return d;
    }

    /**
     * Downloads and decodes the image in the background. params[0] is the URL string and params[1]
     * is the drawable to update. Both are cast without checks, so callers must pass exactly that
     * pair.
     */
    private class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable drawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String url = (String) params[0];
            drawable = (LevelListDrawable) params[1];

            try {
                // The stream is closed in finally even if decoding throws. An IOException yields
                // null, which leaves the placeholder in place.
                InputStream is = new URL(url).openStream();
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

            // A null bitmap, from a failed download or data that cannot be decoded, keeps the
            // drawable on level 0.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // The bitmap becomes level 1 and the bounds take its size before the level
                // switches, so it is drawn at full size.
                drawable.addLevel(1, 1, d);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
            }
        }
    }

    /**
     * Sends clicks by view id to navigation, review marking or one of the four option toggles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btNextQuestions:
                // Moves forward only if a later question exists; on the last question this opens
                // the submit dialog instead. indexOf passes the first position holding an equal
                // element.
                if (questions.size() - 1 > currentIndex) {
                    currentIndex = currentIndex + 1;
                    showQuestion(questions.get(currentIndex), questions.indexOf(questions.get(currentIndex)));
                } else {
                    showSubmitPopup(getActivity());

                }
                break;
            case R.id.btPreviousQuestions:
                // Previous does nothing on the first question.
                if (currentIndex > 0) {
                    currentIndex = currentIndex - 1;
                    showQuestion(questions.get(currentIndex), questions.indexOf(questions.get(currentIndex)));
                }
                break;
            case R.id.cbMarkQuestion:
                // By the time the click listener runs, the checkbox has already toggled, so
                // isChecked is the new state.
                if (((CheckBox) v).isChecked()) {
                    markQuestion(true);
                } else {
                    markQuestion(false);
                }
                break;
            // Compares the header's background ConstantState with that of a_selected to decide
            // whether A is already chosen. If it is, A is cleared and its answer removed; if not,
            // A is set. The other headers are reset either way. Example: tapping A twice saves "A"
            // and then deletes that entry.
            case R.id.tvAnsOneHeaderQuestion:
                Boolean selected;
                if (optionAHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    selected = false;
                } else {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    selected = true;
                }
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("A", selected);
                break;

            // Same toggle for option B, resetting A, C and D.
            case R.id.tvAnsTwoHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionBHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    selected = false;
                } else {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    selected = true;
                }
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("B", selected);
                break;

            // Same toggle for option C, resetting A, B and D.
            case R.id.tvAnsThreeHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionCHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    selected = false;
                } else {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    selected = true;
                }
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("C", selected);
                break;

            // Same toggle for option D, resetting A, B and C.
            case R.id.tvAnsFourHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionDHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    selected = false;
                } else {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    selected = true;
                }
                saveAnswer("D", selected);
                break;
        }
    }

    /**
     * Reads the test type and paper path here because onCreateView needs them before it inflates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testType = PrefsHelper.getString("test_type", "");
        paperUrl = PrefsHelper.getString("test_paper_url", "");
        String testOriginalUrl = PrefsHelper.getString("test_paper_original_url", "");
    }

    /**
     * For test type "2" it uses the PDF layout and adds a PdfViewerFragment with the paper path.
     * It then starts the ticker, binds the views and listeners, and adopts the shared question and
     * answer data. Last, it shows the question whose id came in the arguments and adds a banner ad
     * when the institute record allows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int fragmentRes = R.layout.question_fragment;
        if (testType.equalsIgnoreCase("2")) {
            fragmentRes = R.layout.question_fragment_pdf;
            Bundle args = new Bundle();
            args.putString("filePath", paperUrl);
            args.putString("purpose", "quiz");
            Fragment fragment = new PdfViewerFragment();
            fragment.setArguments(args);
            replaceFragment(fragment);
        }
        // The first tick is queued here but runs only after this method returns, by which time
        // timerText is assigned below.
        startTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(timerRunnable, 0);

        final View rootView = inflater.inflate(fragmentRes, container, false);

        CommonUtil.trackScreen("Quiz start page");

        timerText = (TextView) rootView.findViewById(R.id.tvTimer);
        questionNumberText = (TextView) rootView.findViewById(R.id.txtQuestionName);
        questionNoText = (TextView) rootView.findViewById(R.id.tvQueNoQuestion);

        questionWebView = (WebView) rootView.findViewById(R.id.tvQueQuestion);

        optionAWebView = (WebView) rootView.findViewById(R.id.tvAnsOneQuestion);
        optionAImage = (ImageView) rootView.findViewById(R.id.ivAnsOneQuestion);
        optionAHeader = (TextView) rootView.findViewById(R.id.tvAnsOneHeaderQuestion);

        optionBWebView = (WebView) rootView.findViewById(R.id.tvAnsTwoQuestion);
        optionBImage = (ImageView) rootView.findViewById(R.id.ivAnsTwoQuestion);
        optionBHeader = (TextView) rootView.findViewById(R.id.tvAnsTwoHeaderQuestion);

        optionCWebView = (WebView) rootView.findViewById(R.id.tvAnsThreeQuestion);
        optionCImage = (ImageView) rootView.findViewById(R.id.ivAnsThreeQuestion);
        optionCHeader = (TextView) rootView.findViewById(R.id.tvAnsThreeHeaderQuestion);

        optionDWebView = (WebView) rootView.findViewById(R.id.tvAnsFourQuestion);
        optionDImage = (ImageView) rootView.findViewById(R.id.ivAnsFourQuestion);
        optionDHeader = (TextView) rootView.findViewById(R.id.tvAnsFourHeaderQuestion);

        previousButton = (Button) rootView.findViewById(R.id.btPreviousQuestions);
        previousButton.setOnClickListener(this);
        nextButton = (Button) rootView.findViewById(R.id.btNextQuestions);
        nextButton.setOnClickListener(this);
        markCheckBox = (CheckBox) rootView.findViewById(R.id.cbMarkQuestion);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.ad_container_layout);
        questionImage = (ImageView) rootView.findViewById(R.id.ivQuestionImage);
        optionAHeader.setOnClickListener(this);
        optionBHeader.setOnClickListener(this);
        optionCHeader.setOnClickListener(this);
        optionDHeader.setOnClickListener(this);

        // These are the same objects RightDrawerActivity holds, so the drawer and this fragment
        // read shared state. saveAnswer and markQuestion reassign the statics after they replace
        // their arrays.
        questions = RightDrawerActivity.questions;
        answers = RightDrawerActivity.answeredArray;
        markedQuestions = RightDrawerActivity.markedArray;
        markCheckBox.setOnClickListener(this);

        // Touching an option's text acts like tapping its header, and returning true consumes the
        // event. Android calls a touch listener only on enabled views, so disabling this WebView
        // stops the rest of the same gesture from toggling the option again. It stays disabled
        // until another option's text is touched, which calls enableOptions.
        optionAWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionAHeader.performClick();
                enableOptions();
                optionAWebView.setEnabled(false);
                return true;
            }
        });

        // Same forwarding for option B's text.
        optionBWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                optionBHeader.performClick();
                enableOptions();
                optionBWebView.setEnabled(false);
                return true;
            }
        });

        // Same forwarding for option C's text.
        optionCWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                optionCHeader.performClick();
                enableOptions();
                optionCWebView.setEnabled(false);
                return true;
            }
        });

        // Same forwarding for option D's text.
        optionDWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                optionDHeader.performClick();
                enableOptions();
                optionDWebView.setEnabled(false);
                return true;
            }
        });
        // With no arguments the bundle is null; the exception is caught and no question is shown.
        Bundle bundle = getArguments();
        try {
            String questionId = bundle.getString("questionId", "");
            for (int i = 0; i < this.questions.size(); i++) {
                // The first question whose id matches, ignoring case, becomes current.
                if (this.questions.get(i).getQuestionId().equalsIgnoreCase(questionId)) {
                    currentIndex = this.questions.indexOf(this.questions.get(i));
                    showQuestion(this.questions.get(i), currentIndex);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmRecord realmRecord = databaseHelper.getCurrentInstitute();
        // The banner is created only when an institute record exists and its checksum is "0".
        if (realmRecord != null) {
            if (realmRecord.getChecksum().equalsIgnoreCase("0")) {
                bannerAd = CommonUtil.createBannerAd(adContainer, getActivity(), getString(R.string.quiz_question_bottom_placement_id));
            }
        }
        return rootView;
    }

    /**
     * Adds the fragment on top of R.id.frame_container in the host activity without removing what
     * is there. commit schedules the change rather than applying it immediately.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the self-reposting ticker from running after the fragment
        // is gone.
        timerHandler.removeCallbacks(timerRunnable);
        CommonUtil.destroyAdView(bannerAd);
    }

    /**
     * Repeats the header toggles for the option-row layouts with ids llA to llD HeaderQuestion,
     * saving the answer the same way. It returns true for every view, so any touch routed here is
     * consumed, including one from a view whose id matches no case.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Boolean isWantToDraw;
        switch (v.getId()) {
            case R.id.llAHeaderQuestion:
                if (optionAHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    isWantToDraw = false;
                } else {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    isWantToDraw = true;
                }
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("A", isWantToDraw);
                break;

            case R.id.llBHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionBHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    isWantToDraw = false;
                } else {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    isWantToDraw = true;
                }
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("B", isWantToDraw);
                break;

            case R.id.llCHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionCHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    isWantToDraw = false;
                } else {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    isWantToDraw = true;
                }
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                saveAnswer("C", isWantToDraw);
                break;

            case R.id.llDHeaderQuestion:
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                if (optionDHeader.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                    isWantToDraw = false;
                } else {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    isWantToDraw = true;
                }
                saveAnswer("D", isWantToDraw);
                break;
        }
        return true;
    }
}
