/*
 * Shows the solutions of a finished test one question at a time. When the view is created, it
 * posts the user id and test id to a solutions endpoint. The JSON reply is flattened from sections
 * into one list of SolutionQuestion, and the first entry is rendered. The Next and Previous
 * buttons then move a shared index through that list. Each text part is written into a WebView
 * with a font picked by the question's language code, and images load through Picasso. Option
 * badges are coloured to mark the user's answer and the correct one. If the reply names a test
 * file, that paper opens in a PDF viewer, downloading into the cache first when no copy exists.
 */
package com.lorriro.testAndPaperModule.leaderboard;

import app.storage.prefs.PrefsHelper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.classroom.Test.SolutionQuestion;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ImagePreviewDialog;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.pdfViewer.PdfViewerFragment;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own button click listener and as both Volley listeners, so the request built in
 * fetchSolutions reports back to onResponse or onErrorResponse on this same instance.
 */
public class TestSolutionFragment extends BaseFragment
        implements View.OnClickListener, Listener<JSONObject>, ErrorListener {
    private ImageView optionAImage;
    private ImageView optionBImage;
    private TextView optionAHeader;
    private TextView optionBHeader;
    private WebView optionAWeb;
    private WebView optionBWeb;
    private TextView optionCHeader;
    private WebView optionCWeb;
    private ImageView optionCImage;
    private TextView optionDHeader;
    private WebView optionDWeb;
    private ImageView optionDImage;
    private TextView queNumberView;
    private WebView questionWeb;
    private ImageView questionImage;
    private WebView solutionWeb;
    private ImageView solutionImage;
    private Button previousButton;
    private Button nextButton;
    /**
     * Built from scratch in onResponse; showQuestion and onClick read it and expect it to be set
     * by then.
     */
    private List<SolutionQuestion> questions;
    /**
     * Position of the shown question in questions; onClick keeps it within 0..size-1, and
     * showQuestion reads it for the number label and the Next/Exit choice.
     */
    private int questionIndex = 0;
    /**
     * Read from prefs in onCreate; the value "2" makes onCreateView inflate the PDF layout instead
     * of the plain one.
     */
    private String testType = "";
    /**
     * Starts from prefs in onCreate and is replaced by the reply's test_file field when that field
     * is present.
     */
    private String testPaperUrl = "";

    /**
     * Adds rather than replaces, so the new fragment is layered over the current content of
     * frame_container. It does nothing when detached, for example when a download callback arrives
     * after the user has left.
     */
    private void showFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Scratch value shared by every loadOptionImage call and overwritten on each one; each
     * ImageView keeps its own URL in its tag instead.
     */
    String currentImageUrl = "";

    /**
     * Reuses a cached copy named after the URL's last path segment, otherwise downloads to that
     * path first; both branches end by opening the file in PdfViewerFragment with purpose "quiz".
     */
    private void downloadQuizPaper() {
        String folderPath = CommonUtil.getDataCacheDirectory(context);
        File file = new File(folderPath);
        if (!file.exists()) {
            // mkdir creates only the last folder level of the cache path.
            file.mkdir();
        }
        String fileName = testPaperUrl.substring((testPaperUrl.lastIndexOf('/') + 1), testPaperUrl.length());
        File testPaper = new File(file, fileName);
        if (testPaper.exists()) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", testPaper.getAbsolutePath());
            bundle.putString("purpose", "quiz");
            Fragment fragment = new PdfViewerFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        } else {
            // The download id is the current time in milliseconds narrowed to an int, which keeps
            // only its low 32 bits.
            FileDownloadHelper.downloadFile((int) System.currentTimeMillis(),
                    testPaperUrl,
                    testPaper.getAbsolutePath(),
                    new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onFailure(Exception ex) {
                            // Dismisses the progress dialog shared with fetchSolutions, so a
                            // download that finishes after the reply closes the dialog again.
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Opens the file handed back by the helper, using the same bundle keys
                            // as the cached branch so PdfViewerFragment sees one format.
                            CommonUtils.dismissProgressDialog();
                            Toast.makeText(context, "Quiz is downloaded", Toast.LENGTH_SHORT).show();
                            Bundle bundle = new Bundle();
                            bundle.putString("filePath", file.getAbsolutePath());
                            bundle.putString("purpose", "quiz");
                            Fragment fragment = new PdfViewerFragment();
                            fragment.setArguments(bundle);
                            showFragment(fragment);
                        }
                    });
        }
    }

    public void loadHtmlContent(WebView webView, String content, int language) {
        if (!content.trim().equalsIgnoreCase("")) {
            webView.setVisibility(View.VISIBLE);
            // the language code picks the font the html is rendered with
            String header = "<html><head>" +
                    "<style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
            // Codes 1 to 3 and 5 to 9 each swap in their own bundled font, 4 and 10 keep the
            // kap_gujarati header set above, and any other code gets a header with no style at
            // all.
            switch (language) {
                case 1:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 2:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 3:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 4:
                case 10:
                    break;
                case 5:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 6:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 7:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 8:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 9:
                    header = "<html><head>" +
                            "<style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                default:
                    header = "<html><head></head><body>";
                    break;
            }
            // The content string is inserted as raw HTML without escaping, so markup from the
            // server renders as markup.
            String body = header + content + "</body></html>";
            if (!content.trim().equalsIgnoreCase("")) {
                // Loading with a base URL, rather than loadData, is what lets the page reach the
                // asset fonts and any relative asset paths.
                webView.loadDataWithBaseURL("file:///android_asset/", body, "text/html", "utf-8", null);
            }
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * The number label and Next/Exit state come from questionIndex, not from the passed question,
     * so callers set the index before calling, as onClick does. Any exception, such as a
     * non-numeric language, is caught at the end and leaves the remaining views as they were.
     */
    public void showQuestion(SolutionQuestion question) {
        try {
            // On the last question Next becomes Exit and loses its arrow, and onClick then pops
            // the fragment instead of advancing.
            if (questions.size() - 1 == questionIndex) {
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nextButton.setText(getString(R.string.solutionExit));
            } else {
                nextButton.setText(getString(R.string.solutionNext));
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }
            queNumberView.setText("Q : " + (questionIndex + 1));

            // The language arrives as a string and is parsed here for each part; a non-numeric
            // value throws before any part is loaded.
            loadHtmlContent(questionWeb, question.getQuestion(), Integer.valueOf(question.getLanguage()));
            loadHtmlContent(optionAWeb, question.getOptionA(), Integer.valueOf(question.getLanguage()));
            loadHtmlContent(optionBWeb, question.getOptionB(), Integer.valueOf(question.getLanguage()));
            loadHtmlContent(optionCWeb, question.getOptionC(), Integer.valueOf(question.getLanguage()));
            loadHtmlContent(optionDWeb, question.getOptionD(), Integer.valueOf(question.getLanguage()));
            loadHtmlContent(solutionWeb, question.getAnswerDescription(), Integer.valueOf(question.getLanguage()));

            optionAHeader.setText("A");
            optionBHeader.setText("B");
            optionCHeader.setText("C");
            optionDHeader.setText("D");

            // The numbers select the image source in loadOptionImage: 1 to 4 are options A to D, 5
            // the question and 6 the solution.
            loadOptionImage(optionAImage, 1, question);
            loadOptionImage(optionBImage, 2, question);
            loadOptionImage(optionCImage, 3, question);
            loadOptionImage(optionDImage, 4, question);
            loadOptionImage(questionImage, 5, question);
            loadOptionImage(solutionImage, 6, question);

            // All four badges are reset to blue first because the same views are reused for every
            // question, and marks from the previous one would otherwise remain.
            if (Build.VERSION.SDK_INT >= 16) {
                optionAHeader.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
            } else {
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            }

            String userAnswer = question.getUserAnswer();
            // The user's choice becomes a red X; an empty or other answer leaves all badges blue.
            if (userAnswer.equalsIgnoreCase("A")) {
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionAHeader.setText("X");
            } else if (userAnswer.equalsIgnoreCase("B")) {
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionBHeader.setText("X");
            } else if (userAnswer.equalsIgnoreCase("C")) {
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionCHeader.setText("X");
            } else if (userAnswer.equalsIgnoreCase("D")) {
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionDHeader.setText("X");
            }

            // Applied after the user's mark so it wins on the same badge. User B and correct B
            // leaves B green showing "B"; user A and correct C leaves A as a red X and C green.
            String correctAnswer = question.getCorrectAnswer();
            if (correctAnswer.equalsIgnoreCase("A")) {
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionAHeader.setText("A");
            } else if (correctAnswer.equalsIgnoreCase("B")) {
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionBHeader.setText("B");
            } else if (correctAnswer.equalsIgnoreCase("C")) {
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionCHeader.setText("C");
            } else if (correctAnswer.equalsIgnoreCase("D")) {
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionDHeader.setText("D");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id and the test id from prefs, falling back to "1" and trimmed, as POST
     * parameters. The progress dialog shown here is dismissed by either listener.
     */
    public void fetchSolutions() {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", AppUtils.SessionPrefs.getInstituteOrStudentId());
        params.put("test_id", PrefsHelper.getString("test_id", "1").trim());

        CommonUtils.showProgressDialog(getActivity(), "get data...");
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school-portal.example/api/test_solution"), params, TestSolutionFragment.this,
                TestSolutionFragment.this);
        // 20 second timeout and zero retries, so one slow reply goes straight to onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the tag "SolutionList" in the app's shared request queue.
        MyApplication.getInstance().addToRequestQueue(request, "SolutionList");
    }

    /**
     * Runs after fetchSolutions, builds questions and shows the first one; it may also start
     * downloadQuizPaper.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        // Any status other than 1 pops this fragment and shows the server's msg text.
        if (response == null || response.optInt("status") != 1) {
            getFragmentManager().popBackStack();
            Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-empty test_file opens the PDF paper on top, while the question list below is still
        // built from the same reply.
        if (response.has("test_file")) {
            testPaperUrl = response.optString("test_file");
            if (!testPaperUrl.isEmpty()) {
                downloadQuizPaper();
            }
        }
        // A fresh list is made for each reply, so entries from an earlier reply are dropped.
        questions = new ArrayList<>();
        JSONArray topicArray = response.optJSONArray("info");
        // info is an array of sections, each holding a "que" array. Sections without questions are
        // skipped, every question copies its section's name and id, and the server order is kept
        // in one flat list.
        if (topicArray != null && topicArray.length() > 0) {
            for (int i = 0; i < topicArray.length(); i++) {
                JSONArray questionArray = topicArray.optJSONObject(i).optJSONArray("que");
                if (questionArray == null || questionArray.length() <= 0) continue;
                for (int j = 0; j < questionArray.length(); j++) {
                    SolutionQuestion solutionQuestion = new SolutionQuestion();
                    //section
                    solutionQuestion.setSection(topicArray.optJSONObject(i).optString("section"));
                    solutionQuestion.setSectionId(topicArray.optJSONObject(i).optInt("section_id"));
                    //question
                    solutionQuestion.setQuestionId(questionArray.optJSONObject(j).optString("question_id"));
                    solutionQuestion.setQuestionBankId(questionArray.optJSONObject(j).optString("question_bank_id"));
                    solutionQuestion.setQuestion(questionArray.optJSONObject(j).optString("question"));
                    solutionQuestion.setQuestionImage(questionArray.optJSONObject(j).optString("question_image"));
                    // Stored as a string here and parsed to an int only when rendered in
                    // showQuestion.
                    solutionQuestion.setLanguage(questionArray.optJSONObject(j).optString("question_language"));

                    solutionQuestion.setOptionA(questionArray.optJSONObject(j).optString("option_A"));
                    solutionQuestion.setOptionAImage(questionArray.optJSONObject(j).optString("A_img"));
                    solutionQuestion.setOptionB(questionArray.optJSONObject(j).optString("option_B"));
                    solutionQuestion.setOptionBImage(questionArray.optJSONObject(j).optString("B_img"));
                    solutionQuestion.setOptionC(questionArray.optJSONObject(j).optString("option_C"));
                    solutionQuestion.setOptionCImage(questionArray.optJSONObject(j).optString("C_img"));
                    solutionQuestion.setOptionD(questionArray.optJSONObject(j).optString("option_D"));
                    solutionQuestion.setOptionDImage(questionArray.optJSONObject(j).optString("D_img"));

                    solutionQuestion.setMark(questionArray.optJSONObject(j).optString("mark"));
                    solutionQuestion.setAnswerDescription(questionArray.optJSONObject(j).optString("ans_description"));
                    solutionQuestion.setCorrectAnswer(questionArray.optJSONObject(j).optString("correct_ans"));
                    solutionQuestion.setUserAnswer(questionArray.optJSONObject(j).optString("user_ans"));
                    solutionQuestion.setSolutionImage(questionArray.optJSONObject(j).optString("solution_img"));

                    questions.add(solutionQuestion);
                }
            }
        }
        // Shows the first question; its labels use questionIndex, which starts at 0.
        try {
            if (questions.size() > 0) {
                showQuestion(questions.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the URL for the given slot, tags the view with it, and either shows the image with a
     * tap-to-preview listener or hides the view when the URL is empty. Any slot number outside 1
     * to 6 reuses whatever URL the previous call left in currentImageUrl.
     */
    public void loadOptionImage(ImageView imageView, int which, SolutionQuestion question) {
        switch (which) {
            case 1:
                currentImageUrl = question.getOptionAImage();
                break;
            case 2:
                currentImageUrl = question.getOptionBImage();
                break;
            case 3:
                currentImageUrl = question.getOptionCImage();
                break;
            case 4:
                currentImageUrl = question.getOptionDImage();
                break;
            case 5:
                currentImageUrl = question.getQuestionImage();
                break;
            case 6:
                currentImageUrl = question.getSolutionImage();
                break;
        }
        // The click listener reads the tag at click time instead of currentImageUrl, which later
        // calls overwrite before any tap can happen.
        imageView.setTag(currentImageUrl);
        if (!currentImageUrl.equalsIgnoreCase("")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImagePreviewDialog(getActivity(), (String) imageView.getTag()).show();
                }
            });

            // The animated placeholder shows until Picasso finishes loading the URL into the view.
            RequestCreator requestCreator = Picasso.with(getActivity()).
                    load(currentImageUrl);
            requestCreator.placeholder(R.drawable.progress_dialog_anim);
            requestCreator.into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Next advances until the last question and pops the fragment after it; Previous stops at the
     * first question and does nothing there.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btNextSolution:
                if (questions.size() - 1 > questionIndex) {
                    questionIndex++;
                    showQuestion(questions.get(questionIndex));
                } else
                    getFragmentManager().popBackStack();
                break;
            case R.id.btPreviousSolution:
                if (questionIndex > 0) {
                    questionIndex--;
                    showQuestion(questions.get(questionIndex));
                }
                break;
        }
    }

    /**
     * The prefs are read here, before onCreateView, because the layout choice there depends on
     * testType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testType = PrefsHelper.getString("test_type", "");
        testPaperUrl = PrefsHelper.getString("test_paper_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // The same view ids are looked up below whichever layout is inflated.
        if (testType.equalsIgnoreCase("2")) {
            view = layoutInflater.inflate(R.layout.solution_fragment_pdf, viewGroup, false);
        } else {
            view = layoutInflater.inflate(R.layout.solution_fragment, viewGroup, false);
        }
        queNumberView = view.findViewById(R.id.tvQueNoSolution);

        questionWeb = view.findViewById(R.id.tvQueSolution);
        optionAWeb = view.findViewById(R.id.tvAnsOneSolution);
        questionImage = view.findViewById(R.id.ivQueSolution);
        optionAImage = view.findViewById(R.id.ivAnsOneSolution);
        optionAHeader = view.findViewById(R.id.tvAnsOneHeaderSolution);

        optionBWeb = view.findViewById(R.id.tvAnsTwoSolution);
        optionBImage = view.findViewById(R.id.ivAnsTwoSolution);
        optionBHeader = view.findViewById(R.id.tvAnsTwoHeaderSolution);

        optionCWeb = view.findViewById(R.id.tvAnsThreeSolution);
        optionCImage = view.findViewById(R.id.ivAnsThreeSolution);
        optionCHeader = view.findViewById(R.id.tvAnsThreeHeaderSolution);

        optionDWeb = view.findViewById(R.id.tvAnsFourSolution);
        optionDImage = view.findViewById(R.id.ivAnsFourSolution);
        optionDHeader = view.findViewById(R.id.tvAnsFourHeaderSolution);

        solutionWeb = view.findViewById(R.id.tvAnsSolution);
        solutionImage = view.findViewById(R.id.ivAnsSolution);
        previousButton = view.findViewById(R.id.btPreviousSolution);
        previousButton.setOnClickListener(this);
        nextButton = view.findViewById(R.id.btNextSolution);
        nextButton.setOnClickListener(this);
        // The request starts every time the view is created, so returning to this fragment fetches
        // and rebuilds the list again.
        try {
            fetchSolutions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Reports the Volley error, closes the progress dialog from fetchSolutions, leaves the screen
     * and shows a not-available message.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.showNotFoundError(volleyError, getActivity());
        CommonUtils.dismissProgressDialog();
        getFragmentManager().popBackStack();
        Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
    }
}
