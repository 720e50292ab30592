/*
 * Shows a finished test's solutions one question at a time after loading them from the server.
 * onCreateView picks a layout by the stored test type, binds the widgets and posts the request.
 * onResponse flattens the sections-of-questions JSON into one list and draws the first entry, and
 * the previous and next buttons move currentIndex and redraw. Each draw writes text as HTML into
 * WebViews with a font chosen by the question's language code, loads images and colours the option
 * headers. When the response names a paper file, that PDF is fetched once and handed to a
 * PdfViewerFragment.
 */
package com.lorriro.classroom.Test;

import app.storage.prefs.PrefsHelper;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.ImagePreviewDialog;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.pdfViewer.PdfViewerFragment;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SolutionFragment extends Fragment
        implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = SolutionFragment.class.getSimpleName();
    private TextView questionNoView;
    private WebView questionView;
    private ImageView questionImageView;
    private WebView optionAView;
    private ImageView optionAImageView;
    private TextView optionAHeader;
    private WebView optionBView;
    private ImageView optionBImageView;
    private TextView optionBHeader;
    private WebView optionCView;
    private ImageView optionCImageView;
    private TextView optionCHeader;
    private WebView optionDView;
    private ImageView optionDImageView;
    private TextView optionDHeader;
    private WebView solutionView;
    private ImageView solutionImageView;
    private Button previousButton;
    private Button nextButton;
    /**
     * Index into questions of the question on screen. onClick checks the bounds before moving it,
     * so it stays within 0..size-1.
     */
    private int currentIndex = 0;
    /**
     * Rebuilt from scratch on every successful response, in server order: all questions of the
     * first section, then those of the next section, and so on.
     */
    private List<SolutionQuestion> questions;
    /**
     * Set in onCreateView and used later by the download callbacks for toasts and for the download
     * directory lookup.
     */
    private Context context;
    /**
     * Read in onCreate; the value "2" selects the PDF layout in onCreateView.
     */
    private String testType = "";




    /**
     * Starts from the stored paper URL read in onCreate, but is overwritten by test_file whenever
     * the response has that key.
     */
    private String paperUrl = "";

    /**
     * Passes the fragment and R.id.frame_container to a transaction from the host activity's
     * support fragment manager. Once the fragment has left its activity, nothing is shown; while
     * the activity is stopped (a download ending after Home), the viewer is added for its return.
     */
    private void replaceFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The local file name is the text after the URL's last slash, so a URL ending in
     * /papers/t12.pdf is cached as t12.pdf in the download directory. An existing file is opened
     * at once without any network call. Otherwise it is downloaded and opened from the success
     * callback. Either way the viewer gets filePath and purpose "quiz".
     */
    private void downloadAndShowPaper() {
        String basePath = CommonUtil.getDownloadDirectory(context);
        File dirPath = new File(basePath);
        // Creates the download directory on first use; mkdir makes only the last path level.
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }

        // A URL with no slash gives lastIndexOf -1, so the substring starts at 0 and the whole URL
        // becomes the file name.
        File outputFile = new File(dirPath, paperUrl.substring(paperUrl.lastIndexOf('/') + 1, paperUrl.length()));
        // Reusing an existing file means each file name is fetched at most once; two papers whose
        // URLs end in the same segment share one cached file.
        if (!outputFile.exists()) {

            // The current time cast to int serves as the download id. The cast keeps only the low
            // 32 bits, so the id can be negative.
            FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), paperUrl, outputFile.getAbsolutePath(), new FileDownloadHelper.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    CommonUtils.dismissProgressDialog();
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                @Override
                public void onSuccess(File file) {
                    // The success path builds the same viewer arguments as the cached-file branch
                    // below, using the path the helper reports.
                    CommonUtils.dismissProgressDialog();
                    Toast.makeText(context, "Quiz is downloaded", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onSuccess: file >> " + file.getAbsolutePath());

                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", file.getAbsolutePath());
                    bundle.putString("purpose", "quiz");

                    PdfViewerFragment fragment = new PdfViewerFragment();
                    fragment.setArguments(bundle);

                    replaceFragment(fragment);
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", outputFile.getAbsolutePath());
            bundle.putString("purpose", "quiz");

            PdfViewerFragment fragment = new PdfViewerFragment();
            fragment.setArguments(bundle);

            replaceFragment(fragment);
        }
    }


    /**
     * Wraps content in an HTML page whose CSS loads a font from the app assets and applies it to
     * the body, then loads the page into webView. Content that is blank after trimming hides the
     * view and loads nothing, so the hidden view keeps its previous page. content must not be
     * null, or trim() throws.
     */
    public void loadHtmlContent(WebView webView, String content, int language) {
        if (!content.trim().equalsIgnoreCase("")) {
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }

        // This head survives only for codes 4 and 10. Every other code, listed or not, replaces it
        // in the switch below.
        String fontContentUrl = "<html><head>" +
                "<style type=\"text/css\">@font-face {" +
                "font-family: kap_gujarati;" +
                "src: url(\"file:///android_asset/kap_gujarati.ttf\")" +
                "}body {" +
                "font-family: kap_gujarati;" +
                "font-size: medium;" +
                "text-align: justify;" +
                "}</style></head>" +
                "<body>";


        // Each listed code points @font-face at a different font file in the assets and keeps the
        // rest of the style the same (medium size, justified text). For example, code 2 yields a
        // head naming one font file, while code 11 falls to default.
        switch (language) {
            case 1:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: GopikaTwo;" +
                        "src: url(\"file:///android_asset/GopikaTwo.TTF\")" +
                        "}body {" +
                        "font-family: GopikaTwo;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 2:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: Shruti;" +
                        "src: url(\"file:///android_asset/Shruti.ttf\")" +
                        "}body {" +
                        "font-family: Shruti;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 3:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: EKLG-13B;" +
                        "src: url(\"file:///android_asset/EKLG-13B.OTF\")" +
                        "}body {" +
                        "font-family: EKLG-13B;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 4:
            case 10:
                // keep the default font
                break;
            case 5:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: ARPAN_H1;" +
                        "src: url(\"file:///android_asset/ARPAN_H1.TTF\")" +
                        "}body {" +
                        "font-family: ARPAN_H1;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 6:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: ARPAN_2;" +
                        "src: url(\"file:///android_asset/ARPAN_2.TTF\")" +
                        "}body {" +
                        "font-family: ARPAN_2;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";

                break;
            case 7:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: EduTech-Normal;" +
                        "src: url(\"file:///android_asset/EduTech-Normal.ttf\")" +
                        "}body {" +
                        "font-family: EduTech-Normal;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 8:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: TeraFont-Akash;" +
                        "src: url(\"file:///android_asset/TeraFont-Akash.ttf\")" +
                        "}body {" +
                        "font-family: TeraFont-Akash;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            case 9:
                fontContentUrl = "<html><head>" +
                        "<style type=\"text/css\">@font-face {" +
                        "font-family: TRILO1;" +
                        "src: url(\"file:///android_asset/TRILO1.TTF\")" +
                        "}body {" +
                        "font-family: TRILO1;" +
                        "font-size: medium;" +
                        "text-align: justify;" +
                        "}</style></head>" +
                        "<body>";
                break;
            default:
                // Unknown codes, for example 0 or 11, get no style at all, so the WebView's own
                // default font is used.
                fontContentUrl = "<html><head></head><body>";
                break;
        }

        // content is inserted as raw HTML, so tags sent by the server render as markup.
        String endUrl = content + "</body></html>";

        String url = fontContentUrl + endUrl;

        if (!content.trim().equalsIgnoreCase("")) {
            webView.loadDataWithBaseURL("file:///android_asset/", url, "text/html", "utf-8", null);
        }
    }

    /**
     * Redraws every view from one question. The header number and the next button label come from
     * currentIndex, not from the argument, so callers pass questions.get(currentIndex). Any
     * exception is caught and logged, which leaves the views drawn up to that point.
     */
    public void showQuestion(SolutionQuestion solutionQuestion) {
        try {
            // On the last index the next button loses its arrow and shows the exit text. With 3
            // questions this happens at index 2, and onClick then calls getFragmentManager().popBackStack()
            // instead of advancing.
            if (questions.size() - 1 == currentIndex) {
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nextButton.setText(getString(R.string.solutionExit));
            } else {
                nextButton.setText(getString(R.string.solutionNext));
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }
            // Numbering is 1-based: index 0 shows "Q : 1".
            questionNoView.setText("Q : " + (currentIndex + 1));

            // The language text is parsed on each call. A non-numeric value makes Integer.valueOf
            // throw, and the catch ends the redraw here.
            loadHtmlContent(questionView, solutionQuestion.getQuestion(), Integer.valueOf(solutionQuestion.getLanguage()));

            loadHtmlContent(optionAView, solutionQuestion.getOptionA(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionBView, solutionQuestion.getOptionB(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionCView, solutionQuestion.getOptionC(), Integer.valueOf(solutionQuestion.getLanguage()));
            loadHtmlContent(optionDView, solutionQuestion.getOptionD(), Integer.valueOf(solutionQuestion.getLanguage()));

            loadHtmlContent(solutionView, solutionQuestion.getAnswerDescription(), Integer.valueOf(solutionQuestion.getLanguage()));

            // Letters are reset on each draw because the previous question may have left an "X" on
            // one of these headers.
            optionAHeader.setText("A");
            optionBHeader.setText("B");
            optionCHeader.setText("C");
            optionDHeader.setText("D");

            // Type codes 1 to 4 are options A to D, 5 is the question image and 6 is the solution
            // image.
            bindOptionImage(optionAImageView, 1, solutionQuestion);
            bindOptionImage(optionBImageView, 2, solutionQuestion);
            bindOptionImage(optionCImageView, 3, solutionQuestion);
            bindOptionImage(optionDImageView, 4, solutionQuestion);
            bindOptionImage(questionImageView, 5, solutionQuestion);
            bindOptionImage(solutionImageView, 6, solutionQuestion);

            // All headers go back to the neutral blue background before marking. setBackground
            // exists only from API 16, so older devices use setBackgroundDrawable.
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

            // The user's pick is marked first, with a red background and X. A value other than A
            // to D, for example an empty string, marks nothing.
            String answers = solutionQuestion.getUserAnswer();

            if (answers.equalsIgnoreCase("A")) {
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionAHeader.setText("X");
            } else if (answers.equalsIgnoreCase("B")) {
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionBHeader.setText("X");
            } else if (answers.equalsIgnoreCase("C")) {
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionCHeader.setText("X");
            } else if (answers.equalsIgnoreCase("D")) {
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                optionDHeader.setText("X");
            }

            // The correct option is marked after the user's pick so that it wins when both are the
            // same. User A with key A ends as a green A; user B with key A leaves B red with X and
            // A green.
            String key = solutionQuestion.getCorrectAnswer();

            if (key.equalsIgnoreCase("A")) {
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionAHeader.setText("A");
            } else if (key.equalsIgnoreCase("B")) {
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionBHeader.setText("B");
            } else if (key.equalsIgnoreCase("C")) {
                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionCHeader.setText("C");
            } else if (key.equalsIgnoreCase("D")) {
                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                optionDHeader.setText("D");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends institute_user_id and a trimmed test_id, falling back to "" and "1". This fragment is
     * both listener and error listener, so the reply arrives in onResponse or onErrorResponse.
     */
    public void fetchSolutions() {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("test_id", PrefsHelper.getString("test_id", "1").trim());
        Log.d(TAG, "getSolution: URL >> https://portal.example/api/test_solution ||| Param >> " + params);
        // Both onResponse and onErrorResponse dismiss this dialog.
        CommonUtils.showProgressDialog(getActivity(), "get data...");
        Request<JSONObject> jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/test_solution"), params, this, this);
        // A 20-second timeout with zero retries: a slow server fails after one attempt instead of
        // the request being sent again.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1.0F));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "SolutionList");
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();

        Log.d(TAG, "onResponse: resposne >> " + response);

        // Only status 1 counts as success. A missing status reads as 0 through optInt and, like a
        // null response, goes to the else branch with the not-available toast.
        if (response != null && response.optInt("status") == 1) {

            // A non-empty test_file replaces paperUrl and starts the PDF flow; the question list
            // below is still parsed either way.
            if (response.has("test_file")) {
                String pdfUrl = response.optString("test_file");
                paperUrl = pdfUrl;
                if (!pdfUrl.isEmpty()) {
                    downloadAndShowPaper();
                }
            }

            // Sections are flattened in order, and each question is tagged with its section's name
            // and id. Two sections with 3 and 2 questions give five entries: indexes 0-2, then
            // 3-4.
            questions = new ArrayList<>();
            JSONArray newsArray = response.optJSONArray("info");
            if (newsArray != null && newsArray.length() > 0) {
                for (int i = 0; i < newsArray.length(); i++) {
                    JSONArray questionArray = newsArray.optJSONObject(i).optJSONArray("que");
                    // A section whose que array is missing or empty adds nothing.
                    if (questionArray != null && questionArray.length() > 0) {
                        for (int j = 0; j < questionArray.length(); j++) {

                            SolutionQuestion question = new SolutionQuestion();
                            question.setSection(newsArray.optJSONObject(i).optString("section"));
                            question.setSectionId(newsArray.optJSONObject(i).optInt("section_id"));

                            question.setQuestionId(questionArray.optJSONObject(j).optString("question_id"));
                            question.setQuestionBankId(questionArray.optJSONObject(j).optString("question_bank_id"));
                            question.setQuestion(questionArray.optJSONObject(j).optString("question"));
                            question.setQuestionImage(questionArray.optJSONObject(j).optString("question_image"));
                            question.setLanguage(questionArray.optJSONObject(j).optString("question_language"));
                            question.setOptionA(questionArray.optJSONObject(j).optString("option_A"));
                            question.setOptionAImage(questionArray.optJSONObject(j).optString("A_img"));
                            question.setOptionB(questionArray.optJSONObject(j).optString("option_B"));
                            question.setOptionBImage(questionArray.optJSONObject(j).optString("B_img"));
                            question.setOptionC(questionArray.optJSONObject(j).optString("option_C"));
                            question.setOptionCImage(questionArray.optJSONObject(j).optString("C_img"));
                            question.setOptionD(questionArray.optJSONObject(j).optString("option_D"));
                            question.setOptionDImage(questionArray.optJSONObject(j).optString("D_img"));
                            question.setMark(questionArray.optJSONObject(j).optString("mark"));
                            question.setAnswerDescription(questionArray.optJSONObject(j).optString("ans_description"));
                            question.setCorrectAnswer(questionArray.optJSONObject(j).optString("correct_ans"));
                            // Both letters are compared with A to D in showQuestion.
                            question.setUserAnswer(questionArray.optJSONObject(j).optString("user_ans"));
                            question.setSolutionImage(questionArray.optJSONObject(j).optString("solution_img"));
                            questions.add(question);
                        }
                    }
                }
            }

            try {
                // An empty list draws nothing and gives no toast, so the views stay as inflated.
                if (questions.size() > 0) {
                    showQuestion(questions.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            getFragmentManager().popBackStack();
            Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error path matches onResponse's failure branch, except that showNotFoundError first
        // receives the raw error.
        CommonUtils.showNotFoundError(error, getActivity());

        CommonUtils.dismissProgressDialog();
        getFragmentManager().popBackStack();
        Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
    }


    /**
     * Picks one image URL by type code, stores it in currentImageUrl and in the view's tag, then
     * shows the view or hides it when the URL is empty. The click listener reads the tag, not the
     * field, because each later call overwrites the field. A tap on option A's image after all six
     * binds still previews option A's URL.
     */
    public void bindOptionImage(ImageView imageView, int solutionImageType, SolutionQuestion solutionQuestion) {
        // A code outside 1 to 6 matches no case and reuses whatever URL the previous call left in
        // currentImageUrl.
        switch (solutionImageType) {
            case 1:
                currentImageUrl = solutionQuestion.getOptionAImage();
                break;
            case 2:
                currentImageUrl = solutionQuestion.getOptionBImage();
                break;
            case 3:
                currentImageUrl = solutionQuestion.getOptionCImage();
                break;
            case 4:
                currentImageUrl = solutionQuestion.getOptionDImage();
                break;
            case 5:
                currentImageUrl = solutionQuestion.getQuestionImage();
                break;
            case 6:
                currentImageUrl = solutionQuestion.getSolutionImage();
                break;
        }
        imageView.setTag(currentImageUrl);

        if (!currentImageUrl.equalsIgnoreCase("")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(getActivity(), (String) imageView.getTag());
                    imagePreviewDialog.show();
                }
            });
            Picasso.with(getActivity()).load(currentImageUrl).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Scratch value shared by all bindOptionImage calls; it holds only the last bound URL.
     */
    String currentImageUrl = "";


    @Override
    public void onClick(View v) {
        // Previous stops at index 0 without feedback. Next advances until the last index, and
        // there it calls getFragmentManager().popBackStack() instead. With 4 questions, a tap on next at
        // index 3 leaves currentIndex at 3.
        switch (v.getId()) {
            case R.id.btPreviousSolution:
                if (currentIndex > 0) {
                    currentIndex--;
                    showQuestion(questions.get(currentIndex));
                }
                break;
            case R.id.btNextSolution:
                if (questions.size() - 1 > currentIndex) {
                    currentIndex++;
                    showQuestion(questions.get(currentIndex));
                } else {
                    getFragmentManager().popBackStack();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView runs, because the layout choice there depends on
        // testType.
        testType = PrefsHelper.getString("test_type", "");
        paperUrl = PrefsHelper.getString("test_paper_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        View view;

        // Either layout must contain every id looked up below. The buttons get listeners right
        // away, so a missing button id would throw.
        if (testType.equalsIgnoreCase("2")) {
            view = inflater.inflate(R.layout.solution_fragment_pdf, container, false);
        } else {
            view = inflater.inflate(R.layout.solution_fragment, container, false);
        }

        questionNoView = view.findViewById(R.id.tvQueNoSolution);

        questionView = view.findViewById(R.id.tvQueSolution);
        optionAView = view.findViewById(R.id.tvAnsOneSolution);
        questionImageView = view.findViewById(R.id.ivQueSolution);
        optionAImageView = view.findViewById(R.id.ivAnsOneSolution);

        optionAHeader = view.findViewById(R.id.tvAnsOneHeaderSolution);

        optionBView = view.findViewById(R.id.tvAnsTwoSolution);
        optionBImageView = view.findViewById(R.id.ivAnsTwoSolution);
        optionBHeader = view.findViewById(R.id.tvAnsTwoHeaderSolution);

        optionCView = view.findViewById(R.id.tvAnsThreeSolution);
        optionCImageView = view.findViewById(R.id.ivAnsThreeSolution);
        optionCHeader = view.findViewById(R.id.tvAnsThreeHeaderSolution);

        optionDView = view.findViewById(R.id.tvAnsFourSolution);
        optionDImageView = view.findViewById(R.id.ivAnsFourSolution);
        optionDHeader = view.findViewById(R.id.tvAnsFourHeaderSolution);

        solutionView = view.findViewById(R.id.tvAnsSolution);
        solutionImageView = view.findViewById(R.id.ivAnsSolution);

        previousButton = view.findViewById(R.id.btPreviousSolution);
        previousButton.setOnClickListener(this);

        nextButton = view.findViewById(R.id.btNextSolution);
        nextButton.setOnClickListener(this);

        // The request starts only after every view is bound, so onResponse can draw into them.
        // Exceptions while queuing are only logged.
        try {
            fetchSolutions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
