/*
 * Composes a class discussion post, edits an existing one, or gathers store material, with
 * attachments taken from the camera, file pickers and the audio chooser and capped at five by the
 * button checks and picker limits. Each picked file becomes a JSON object (type, file_path,
 * file_name, secure) appended to the static attachmentsJson and editAttachmentsJson arrays, with a
 * matching type word added to typeList and editTypeList. AttachmentAdapter shows and deletes rows
 * from those shared arrays. Intent extras pick the mode: check true means store mode and did means
 * edit mode. On submit, posts with attachments are handed to a background upload service through
 * PrefsHelper keys, and posts without attachments are sent as a Volley POST whose reply onResponse
 * handles.
 */
package com.lorriro.discussionModule;

import app.storage.prefs.PrefsHelper;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.RealPathUtil;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.services.UploadDiscussionFileService;
import com.lorriro.services.UploadStoreFileService;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.FilePickerBuilder;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDiscussion extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * File URI string that case 3 of onActivityResult parses to build a video entry; the shown
     * code never assigns it, so that case depends on it being set before the result arrives.
     */
    String videoCaptureUri;
    EditText titleInput;
    EditText descriptionInput;
    ListView attachmentList;
    ImageView postIcon;
    TextView attachmentHint;
    LinearLayout rootLayout;
    ImageView imageButton;
    ImageView videoButton;
    Button postButton;
    /**
     * Type words ("images", "video", "file", "audio", or an existing attachment's attachment_file)
     * kept in step with attachmentsJson, so the delete handler can remove the same position from
     * both. Its size also sets how many more items the pickers allow.
     */
    public static ArrayList<String> typeList;
    /**
     * Every attachment row shown on screen, as JSON objects; new-post and store uploads send this
     * array. It is static and rebuilt in onCreate, and getView can swap it for the adapter's own
     * array in edit mode.
     */
    public static JSONArray attachmentsJson;
    ImageView documentButton;
    ImageView audioButton;
    ImageView youtubeButton;
    RelativeLayout postLayout;
    LinearLayout materialLayout;
    LinearLayout listLayout;
    LinearLayout menuLayout;
    AttachmentAdapter attachmentAdapter;
    EmojiconsPopup emojiPopup;
    /**
     * Counter that makes each camera capture's MyCC file name distinct within one activity
     * instance: 0 gives MyCC0.jpg, then MyCC1.jpg.
     */
    int cameraCaptureCount = 0;
    private String logTag = "AddDiscussion";
    private MenuItem doneMenuItem;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private ArrayList<String> selectedVideos = new ArrayList<>();
    /**
     * Set just before the camera intent starts and saved in onSaveInstanceState, because case 2 of
     * onActivityResult reads its path and would throw if it were null after the activity was
     * recreated.
     */
    private Uri cameraImageUri;
    /**
     * Absolute path of the file the camera writes into, set by setImageUri; this is the path
     * actually added as the photo attachment.
     */
    String cameraImagePath;
    private TextView secureDescription;
    /**
     * attachment_id values of rows that came from the server and were deleted here, sent as a
     * comma-joined string on edit.
     */
    public static ArrayList<String> deletedAttachmentIds;
    /**
     * Type words for newly added files only, kept parallel to editAttachmentsJson for the edit
     * upload; existing server attachments never enter it.
     */
    public static ArrayList<String> editTypeList;
    /**
     * Holds the same JSONObject instances as attachmentsJson for files picked in this session, so
     * indexOfSame can find them by reference and a secure flag change shows in both arrays.
     */
    public static JSONArray editAttachmentsJson;
    private CheckBox commentCheckBox;

    private void setIconResource(ImageView imageView, int drawable) {
        imageView.setImageResource(drawable);
    }

    /**
     * Queues a new post that has attachments: PrefsHelper keys carry everything the upload service
     * needs, and the activity finishes right away with RESULT_OK and the title and encoded
     * description. The flag is saved first, before the data keys, in its own save call.
     */
    private void submitDiscussionUpload() {
        PrefsHelper.putBoolean("discussion_upload", true);
        PrefsHelper.save();

        // List.toString gives "[images, video]"; stripping the brackets and spaces yields
        // "images,video". A space inside any entry would be stripped too.
        PrefsHelper.putString("d_type", typeList.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        PrefsHelper.putString("d_file_list", attachmentsJson.toString());
        PrefsHelper.putString("d_title", titleInput.getText().toString());
        // The description is stored in DiscussionText's encoded form, the same form used for the
        // result extra and for both server requests.
        PrefsHelper.putString("d_desc", DiscussionText.encode(descriptionInput.getText().toString()));
        PrefsHelper.putString("d_can_comment", commentCheckBox.isChecked() ? "1" : "0");
        // Copies the current class id under a separate key so the service reads the class chosen
        // when the post was submitted.
        PrefsHelper.putString("class_discusstion_id", PrefsHelper.getString("class_id", ""));

        PrefsHelper.save();

        // check true marks this as a new post; submitEditedDiscussionUpload starts the same
        // service with check false.
        startService(new Intent(AddDiscussion.this, UploadDiscussionFileService.class).putExtra("check", true));

        Toast.makeText(AddDiscussion.this, R.string.uploading_in_progress, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra("title", titleInput.getText().toString());
        intent.putExtra("desc", DiscussionText.encode(descriptionInput.getText().toString()));
        intent.putExtra("check", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Store-mode counterpart of submitDiscussionUpload: it writes the type list, the attachment
     * JSON and the store_id and class_id extras to PrefsHelper, starts UploadStoreFileService, and
     * closes the screen without waiting for the upload.
     */
    private void submitStoreUpload() {
        PrefsHelper.putBoolean("store_upload", true);
        PrefsHelper.save();


        String type = typeList.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        String log = "doUploadStore: " + type;
        PrefsHelper.putString("storeType", type);
        PrefsHelper.putString("storeFileList", attachmentsJson.toString());
        PrefsHelper.putString("storeUploadId", getIntent().getStringExtra("store_id"));
        PrefsHelper.putString("storeClassId", getIntent().getStringExtra("class_id"));

        PrefsHelper.save();

        startService(new Intent(AddDiscussion.this, UploadStoreFileService.class));

        Toast.makeText(this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        // The caller gets no data here, unlike the RESULT_OK result sent after a discussion
        // upload.
        setResult(RESULT_CANCELED);
        finish();


    }

    /**
     * Resets all static attachment state, binds views, and then sets up one of three modes from
     * intent extras: store (check true), edit (did present), or new discussion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discussion_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.logEvent("Add Discussion page");
        // Restores the camera target after recreation, so a photo taken while the activity was
        // destroyed can still be found in case 2 of onActivityResult.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        // These lists are static, so they are replaced here on every creation; otherwise entries
        // from an earlier visit to the screen would carry over.
        typeList = new ArrayList<>();
        editTypeList = new ArrayList<>();
        deletedAttachmentIds = new ArrayList<>();
        attachmentsJson = new JSONArray();
        editAttachmentsJson = new JSONArray();
        rootLayout = findViewById(R.id.rootView);
        // Must run before the focus and click listeners below, because they call
        // emojiPopup.isShowing().
        setupEmojiPopup(rootLayout);
        titleInput = findViewById(R.id.etDiscussionAttachmentTital);
        descriptionInput = findViewById(R.id.etDiscussionAttachmentDescription);
        imageButton = findViewById(R.id.btDiscussionAttachmentImage);
        videoButton = findViewById(R.id.btDiscussionAttachmentVideo);
        documentButton = findViewById(R.id.btDiscussionAttachmentDocument);
        audioButton = findViewById(R.id.btDiscussionAttachmentAudio);
        youtubeButton = findViewById(R.id.btDiscussionAttachmentYoutube);
        postIcon = findViewById(R.id.icDiscussionAttachmentPost);
        postButton = findViewById(R.id.btDiscussionAttachmentPost);
        attachmentList = findViewById(R.id.lvDiscussionAttachmentList);
        postLayout = findViewById(R.id.rlDiscussionAttachmentPost);
        materialLayout = findViewById(R.id.llDiscussionAttachmentMaterial);
        listLayout = findViewById(R.id.llAddDiscussionList);
        menuLayout = findViewById(R.id.llAddDiscussionMenu);
        attachmentHint = findViewById(R.id.tvDiscussionAttachmentAdd);
        // Posted to the root view so it runs after layout, when listLayout has a measured height;
        // called straight away, getMeasuredHeight would still be 0. The description is then capped
        // at half that height.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                descriptionInput.setMaxHeight(listLayout.getMeasuredHeight() / 2);
            }
        });
        // The YouTube link button only shows when a store_id extra is present.
        if (getIntent().getStringExtra("store_id") == null) {
            youtubeButton.setVisibility(View.GONE);
        }
        imageButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        documentButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        commentCheckBox = findViewById(R.id.cbCanCommentCb);
        postIcon.setOnClickListener(this);
        titleInput.setOnClickListener(this);
        // Moving focus to the title closes the emoji panel, since emojis are only ever inserted
        // into the description.
        titleInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (emojiPopup.isShowing()) {
                        emojiPopup.dismiss();
                        setIconResource(postIcon, R.drawable.smile_attachment);
                    }
                }
            }
        });
        secureDescription = findViewById(R.id.txtSecureDescription);
        // The notice text is an HTML string resource, turned into styled text through
        // fromHtmlCompat.
        secureDescription.setText(fromHtmlCompat(getResources().getString(R.string.securePdfDesc)));
        descriptionInput.setOnClickListener(this);
        if (getIntent().getBooleanExtra("check", false)) {
            menuLayout.setVisibility(View.GONE);
            getSupportActionBar().setTitle(R.string.add_store_material);
            secureDescription.setVisibility(View.VISIBLE);
        } else {
            secureDescription.setVisibility(View.GONE);
            // Edit mode fills the form from the caller's extras; c_dec is decoded here because it
            // is encoded again on submit.
            if (getIntent().hasExtra("did")) {
                titleInput.setText(getIntent().getStringExtra("c_title"));
                descriptionInput.setText(DiscussionText.decode(getIntent().getStringExtra("c_dec")));
                getSupportActionBar().setTitle("Edit Discussion");

                // Only an explicit "1" or any other non-empty value changes the checkbox; a
                // missing or empty is_comment leaves the layout's default state.
                if (getIntent().getStringExtra("is_comment") != null && !getIntent().getStringExtra("is_comment").equalsIgnoreCase("")) {
                    if (getIntent().getStringExtra("is_comment").equalsIgnoreCase("1"))
                        commentCheckBox.setChecked(true);
                    else
                        commentCheckBox.setChecked(false);
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("attachments"))) {
                    try {
                        // Existing attachments are shown through an adapter over this parsed
                        // array, not attachmentsJson, which is still empty at this point. getView
                        // later points attachmentsJson at this array when it renders a row that
                        // has an attachment_id.
                        JSONArray array = new JSONArray(getIntent().getStringExtra("attachments"));
                        attachmentAdapter = new AttachmentAdapter(AddDiscussion.this, array);
                        attachmentList.setAdapter(attachmentAdapter);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Each existing attachment takes a slot in typeList, so the five-item
                            // picker limits count it.
                            typeList.add(object.optString("attachment_file"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    /**
     * Html.fromHtml with a flags argument only exists from API 24 (N); older devices use the
     * one-argument form.
     */
    private Spanned fromHtmlCompat(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(content);
        }
    }


    /**
     * Result code 9999 is not handled in onActivityResult, so nothing is added to the attachment
     * list when this screen returns.
     */
    private void openYoutubeLinkInput() {
        Intent intent = new Intent(AddDiscussion.this, AddYoutubeVideoLinkActivity.class);
        intent.putExtra("store_id", getIntent().getStringExtra("store_id"));
        startActivityForResult(intent, 9999);
    }

    /**
     * Creates the emoji panel over the root layout and wires it to the description field and the
     * smiley icon. The icon shows smile_attachment while the panel is closed and smile_keyboard
     * while it is open, and every close path resets it.
     */
    private void setupEmojiPopup(LinearLayout rootLayout) {
        emojiPopup = new EmojiconsPopup(rootLayout, this);
        emojiPopup.setSizeForSoftKeyboard();
        emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setIconResource(postIcon, R.drawable.smile_attachment);
            }
        });

        emojiPopup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

            @Override
            public void onKeyboardClose() {

                // Closing the soft keyboard also closes the emoji panel, which is sized to the
                // keyboard area by setSizeForSoftKeyboard.
                if (emojiPopup.isShowing()) {

                    emojiPopup.dismiss();
                }


            }

            @Override
            public void onKeyboardOpen(int height) {
            }

        });

        emojiPopup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {

            @Override
            public void onEmojiconClicked(Emojicon emojicon) {

                if (descriptionInput == null || emojicon == null) {
                    return;
                }
                // Selection ends can be reversed when text is selected backwards, hence min and
                // max below; a negative start means no cursor, so the emoji is appended. For
                // example, with start 7 and end 3, characters 3 to 7 are replaced by the emoji.
                int start = descriptionInput.getSelectionStart();
                int end = descriptionInput.getSelectionEnd();
                if (start < 0) {
                    descriptionInput.append(emojicon.getEmoji());
                } else {
                    descriptionInput.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
                }
            }
        });

        emojiPopup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

            @Override
            public void onEmojiconBackspaceClicked(View mTargetView) {


                // Simulate a soft-keyboard delete key press in the description field
                KeyEvent event = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                descriptionInput.dispatchKeyEvent(event);


            }
        });


    }

    /**
     * Judges by file-name extension only: "a.jpg" guesses "image/jpeg", which starts with "image",
     * so the result is true; a name with no known extension guesses null, so the result is false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;

    }

    /**
     * Routes each returned picker or camera result by request code, turns it into an attachment
     * entry, and adds a type word only when the entry was accepted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Photo from the camera intent started in imageUploadDialog; the image is read from
            // cameraImagePath, the file named in EXTRA_OUTPUT.
            case 2:
                if (resultCode == RESULT_OK) {
                    File check = new File(cameraImageUri.getPath());
                    if (addJsonObject(cameraImagePath, 1, false)) {
                        typeList.add("images");
                        editTypeList.add("images");
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {

                    // Selects a path resolver by API level: below 11, 11 to 18, and 19 and up.
                    int osVersion = android.os.Build.VERSION.SDK_INT;
                    String path;

                    if (osVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        path = RealPathUtil.getRealPathFromURI_BelowAPI11(this, data.getData(), false);
                    } else {
                        if (osVersion < android.os.Build.VERSION_CODES.KITKAT) {
                            path = RealPathUtil.getRealPathFromURI_API11to18(this, data.getData(), false);
                        } else {
                            path = CommonUtil.getPath(this, data.getData());
                        }

                    }
                    Uri tempUri = Uri.parse(videoCaptureUri);
                    if (addJsonObject(new File(tempUri.getPath()).getAbsolutePath(), 2, false)) {
                        typeList.add("video");
                        editTypeList.add("video");
                    }
                }
                break;
            // Camera video from the take-video option; the path comes from
            // CommonUtil.getCapturedVideoPath, not from the result intent.
            case 4:

                if (resultCode == RESULT_OK) {
                    if (addJsonObject(CommonUtil.getCapturedVideoPath(this), 2, false)) {
                        typeList.add("video");
                        editTypeList.add("video");
                    }
                }
                break;
            // Picked document: CommonUtil.getFileType's code chooses the toast, and code 4 goes
            // through showPdfSecureDialog so the user picks the secure flag before the entry is
            // added. Unknown codes add nothing.
            case 5:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        int fileType = CommonUtil.getFileType(CommonUtil.getPath(this, uri));

                        switch (fileType) {
                            case 1:
                                Toast.makeText(AddDiscussion.this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 3:
                                Toast.makeText(AddDiscussion.this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 4:
                                Toast.makeText(AddDiscussion.this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();

                                showPdfSecureDialog(uri);

                                break;
                            case 2:
                                Toast.makeText(AddDiscussion.this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            default:
                                Toast.makeText(AddDiscussion.this, getString(R.string.wrong_file), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                break;
            // Audio from uploadAudio; the content URI is turned into a file path so addJsonObject
            // can check its size.
            case 7:
                if (resultCode == RESULT_OK) {
                    String path = CommonUtil.getPath(this, data.getData());
                    if (addJsonObject(path, 4, false)) {
                        typeList.add("audio");
                        editTypeList.add("audio");
                    }
                }
                break;
            // Result of the photo picker, and also of pickupVideoFromGallery, which calls
            // pickPhoto too; both return SELECTED_PHOTOS. A path that isImageFile rejects (a
            // video) goes through addJsonObject as type 2 and is recorded as "video".
            case 233:
                if (resultCode == RESULT_OK) {
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {

                            if (isImageFile(selectedPhotos.get(i))) {
                                // Image entries are built here directly, without addJsonObject's
                                // 40 MB check or secure key, and are added to both arrays and both
                                // type lists.
                                JSONObject object = new JSONObject();
                                try {
                                    String extension = selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("."));
                                    if (extension.equalsIgnoreCase(".mp4")) {
                                        object.put("type", 2);
                                    } else {
                                        object.put("type", 1);
                                    }

                                    object.put("file_path", selectedPhotos.get(i));
                                    object.put("file_name", selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentsJson.put(object);
                                editAttachmentsJson.put(object);
                                typeList.add("images");
                                editTypeList.add("images");
                            } else {
                                if (addJsonObject(selectedPhotos.get(i), 2, false)) {
                                    typeList.add("video");
                                    editTypeList.add("video");
                                }
                            }

                        }

                        // The adapter holds a reference to the array, so after the loop it is
                        // either created or told to refresh over the current attachmentsJson.
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachmentsJson);
                            attachmentList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateAttachments(attachmentsJson);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Result of uploadDocument's picker: image files become type 1 entries here, and
            // anything else goes through addData as a type 3 file.
            case 234:
                if (resultCode == RESULT_OK) {
                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocs != null) {
                        for (int i = 0; i < selectedDocs.size(); i++) {
                            if (isImageFile(selectedDocs.get(i))) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("type", 1);
                                    object.put("file_path", selectedDocs.get(i));
                                    object.put("file_name", selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentsJson.put(object);
                                editAttachmentsJson.put(object);
                                typeList.add("images");
                                editTypeList.add("images");
                            } else {
                                addData(Uri.parse(selectedDocs.get(i)), false);
                            }
                        }
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachmentsJson);
                            attachmentList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateAttachments(attachmentsJson);
                        }
                    }
                }
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the URI's string form as the file path with type 3, so its size check runs on that
     * string; a content URI string names no real file, and File.length() then gives 0, which
     * passes the check.
     */
    public void addData(Uri uri, boolean isPdfSecure) {
        if (addJsonObject(String.valueOf(uri), 3, isPdfSecure)) {
            typeList.add("file");
            editTypeList.add("file");
        }
    }

    /**
     * Accepts a file only if its size in whole megabytes is below 40; integer division floors, so
     * 41,943,039 bytes gives 39 and is accepted while 41,943,040 bytes gives 40 and is refused.
     * The same object goes into both arrays, which later lets delete and secure edits reach both.
     * It returns true only when the entry was added, and callers add a type word only then.
     */
    public boolean addJsonObject(String path, int type, boolean isSecure) {
        try {
            // File.length() returns 0 for a path that does not exist, so such paths always count
            // as 0 MB.
            long file_size = new File(path).length() / 1024 / 1024;
            if (file_size < 40) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", type);
                    object.put("file_path", path);
                    String encoded = URLUtil.guessFileName(path, null, null).replaceAll(" ", "_");
                    object.put("file_name", path.substring(path.lastIndexOf("/") + 1));
                    if (isSecure) {
                        object.put("secure", 1);
                    } else {
                        object.put("secure", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                attachmentsJson.put(object);
                editAttachmentsJson.put(object);
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(this, attachmentsJson);
                    attachmentList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateAttachments(attachmentsJson);
                }
                return true;
            } else {
                Toast.makeText(this, getString(R.string.cant_add_more_than) + "40" + " " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Shows a three-item chooser for photo or video and acts on the chosen item by comparing its
     * text with the string resources; choose_from_gallery and cancel appear in both variants, and
     * isPhoto decides which gallery picker opens.
     */
    public void imageUploadDialog(final Boolean isPhoto) {

        final CharSequence[] items = isPhoto ? new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)} : new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(AddDiscussion.this);
        if (isPhoto) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_photo))) {
                    cameraImageUri = null;
                    File photo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // This file URI is stored only in cameraImageUri; the camera writes to the
                    // FileProvider URI from setImageUri.
                    File file = new File(photo, "MyCC" + cameraCaptureCount + ".jpg");
                    cameraImageUri = Uri.fromFile(file);
                    cameraCaptureCount++;
                    Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // setImageUri also records cameraImagePath, which the result handler for code
                    // 2 reads.
                    intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
                    startActivityForResult(Intent.createChooser(intentPicture, getString(R.string.select_camera_picture)), 2);

                } else if (items[item].equals(getString(R.string.take_video))) {
                    Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intentVideo, getString(R.string.select_video)), 4);
                } else if (items[item].equals(getString(R.string.choose_from_gallery))) {
                    if (isPhoto)
                        uploadPhotos();
                    else
                        pickupVideoFromGallery();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Each attachment button opens its source only while fewer than five rows are listed. Post
     * validates the title and description, then routes by mode and attachment count: new posts
     * with files use the upload service, and those without use the direct request; edits decide by
     * editAttachmentsJson, which holds only newly added files.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btDiscussionAttachmentImage:
                if (attachmentsJson.length() < 5) {
                    imageUploadDialog(true);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentVideo:
                if (attachmentsJson.length() < 5) {
                    imageUploadDialog(false);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentDocument:
                if (attachmentsJson.length() < 5) {
                    uploadDocument();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentAudio:
                if (attachmentsJson.length() < 5) {
                    uploadAudio();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_audio, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentYoutube:
                openYoutubeLinkInput();
                break;
            case R.id.etDiscussionAttachmentDescription:
            case R.id.etDiscussionAttachmentTital:
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setIconResource(postIcon, R.drawable.smile_attachment);
                }
                break;
            case R.id.btDiscussionAttachmentPost:
                UiUtils.hideKeyboard(AddDiscussion.this);
                CommonUtil.logEvent("Topic POST");
                // trim makes a title or description of only spaces count as empty, though the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(titleInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_enter_title, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(descriptionInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_enter_description, Toast.LENGTH_SHORT).show();
                } else {
                    if (!getIntent().hasExtra("did")) {
                        if (attachmentsJson.length() > 0) {
                            submitDiscussionUpload();
                        } else {
                            sendAddDiscussionRequest();
                        }
                    } else {
                        if (editAttachmentsJson.length() > 0) {
                            submitEditedDiscussionUpload();
                        } else {
                            sendEditDiscussionRequest();
                        }
                    }
                }
                break;
            case R.id.icDiscussionAttachmentPost:
                // The smiley icon toggles the panel. If the keyboard is up, the panel shows at
                // once; otherwise the description gets focus and the panel is queued with
                // showAtBottomPending while the keyboard opens below.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setIconResource(postIcon, R.drawable.smile_attachment);
                } else if (emojiPopup.isKeyBoardOpen()) {
                    emojiPopup.showAtBottom();
                    setIconResource(postIcon, R.drawable.smile_keyboard);
                } else {
                    descriptionInput.setFocusableInTouchMode(true);
                    descriptionInput.requestFocus();
                    emojiPopup.showAtBottomPending();
                    setIconResource(postIcon, R.drawable.smile_keyboard);
                }
                UiUtils.showKeyboard(AddDiscussion.this, descriptionInput);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        // The done item is only visible in store mode, where it is the sole submit action because
        // the post menu layout is hidden.
        doneMenuItem = menu.findItem(R.id.action_done);
        if (!getIntent().getBooleanExtra("check", false)) {
            doneMenuItem.setVisible(false);
        }
        return true;
    }


    /**
     * super is called first and true is returned for every item, so the done and home cases and
     * any other item are all reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_done:
                // Store uploads need at least one attachment; otherwise a toast is shown and the
                // screen stays open.
                if (attachmentsJson.length() > 0) {
                    submitStoreUpload();
                } else {
                    Toast.makeText(this, R.string.please_add_attachment, Toast.LENGTH_SHORT).show();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;


        }


        return true;
    }


    /**
     * Back and the action-bar up arrow both ask for confirmation; only Yes finishes, with
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // This returns RESULT_CANCELED to the caller, the same as a store or edit submit.
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Builds a timestamped .png file under the external DCIM folder when external storage is
     * mounted, or in the app's files directory when it is not, and returns a FileProvider URI for
     * it (authority: package name plus ".provider") so the camera app can write to it. The file's
     * absolute path is kept in cameraImagePath.
     */
    public Uri setImageUri() {
        Uri imgUri;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            final File imgFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imgFile);
            cameraImagePath = imgFile.getAbsolutePath();
        } else {
            final File imgFile = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imgFile);
            cameraImagePath = imgFile.getAbsolutePath();
        }
        return imgUri;
    }

    /**
     * Opens the document picker limited to the free slots: with 2 items in typeList the limit is 5
     * - 2 = 3. Results come back through case 234.
     */
    private void uploadDocument() {
        selectedDocs.clear();
        FilePickerBuilder docPicker = FilePickerBuilder.getInstance();
        docPicker.setMaxCount(5 - typeList.size());
        docPicker.setSelectedFiles(selectedDocs);
        docPicker.setActivityTheme(R.style.FilePickerTheme);
        docPicker.pickFile(this);
    }

    private void uploadPhotos() {
        // Images picked here count against the same five slots as every other type, since typeList
        // holds all of them.
        int remaining = 5 - typeList.size();
        String msg = getString(R.string.you_can_select_upto) + " " + remaining + " " + getString(R.string.images);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        selectedPhotos.clear();
        FilePickerBuilder photoPicker = FilePickerBuilder.getInstance();
        photoPicker.setMaxCount(remaining);
        photoPicker.setSelectedFiles(selectedPhotos);
        photoPicker.enableVideoPicker(false);
        photoPicker.enableImagePicker(true);
        photoPicker.setActivityTheme(R.style.FilePickerTheme);
        photoPicker.enableCameraSupport(false);
        photoPicker.pickPhoto(this);
    }

    /**
     * Limited to one video per pick; the result arrives as SELECTED_PHOTOS under case 233 because
     * pickPhoto launches it.
     */
    private void pickupVideoFromGallery() {
        selectedPhotos.clear();
        FilePickerBuilder videoPicker = FilePickerBuilder.getInstance();
        videoPicker.setMaxCount(1);
        videoPicker.enableVideoPicker(true);
        videoPicker.enableImagePicker(false);
        videoPicker.setSelectedFiles(selectedVideos);
        videoPicker.setActivityTheme(R.style.FilePickerTheme);
        videoPicker.pickPhoto(this);
    }

    /**
     * Posts a new discussion with no attachments straight to the server. Missing prefs fall back
     * to the session user id, 0 for department and year, and "" for the rest. The reply goes to
     * onResponse or onErrorResponse on this activity, and a progress dialog stays up until one of
     * them dismisses it.
     */
    public void sendAddDiscussionRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
        params.put("api_key", "123");
        params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("is_comment", commentCheckBox.isChecked() ? "1" : "0");
        params.put("class_id", PrefsHelper.getString("class_id", ""));
        params.put("title", titleInput.getText().toString());
        params.put("desc", DiscussionText.encode(descriptionInput.getText().toString()));
        // The key is spelled "rquest" here and must match what the server reads.
        params.put("rquest", "addDiscussion");

        String log = "addDiscussion: params >> " + params;
        CommonUtils.showProgressDialog(AddDiscussion.this, "Getting data");
        ReportingJsonRequest ReportingJsonRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/add_discussion"), params, this, this);
        // 20-second timeout with 0 retries, so a slow server gives one attempt and then an error.
        ReportingJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(ReportingJsonRequest, "Add Discussion");
    }

    /**
     * Shared by the add and edit requests: it closes the progress dialog, shows a generic error,
     * and clears the discussion_upload flag; the screen stays open so the user can retry.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showErrorMessage(AddDiscussion.this);
        PrefsHelper.putBoolean("discussion_upload", false);
        PrefsHelper.save();
    }

    /**
     * The switch matches the same two values the add and edit requests send as api_key; both
     * branches close the dialog and finish with RESULT_OK and check false. Any other API_key
     * leaves the dialog showing and the screen open.
     */
    @Override
    public void onResponse(JSONObject response) {
        switch (response.optInt("API_key")) {
            case 123:
                CommonUtils.dismissProgressDialog();
                // Only the add branch clears discussion_upload; the edit branch does not touch it.
                PrefsHelper.putBoolean("discussion_upload", false);
                PrefsHelper.save();
                Toast.makeText(AddDiscussion.this, response.optString("message"), Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.putExtra("check", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 125:
                CommonUtils.dismissProgressDialog();
                Toast.makeText(AddDiscussion.this, response.optString("msg"), Toast.LENGTH_LONG).show();
                Intent intentOut = new Intent();
                intentOut.putExtra("check", false);
                setResult(RESULT_OK, intentOut);
                finish();
                break;
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back to
     * ACTION_GET_CONTENT; both return to request code 7.
     */
    public void uploadAudio() {
        if (Build.VERSION.SDK_INT <= 18) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("audio/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(i, 7);
        } else {
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("audio/*");
            startActivityForResult(i, 7);
        }
    }

    /**
     * Edit-mode counterpart of submitDiscussionUpload: it sends only files added in this session
     * (editAttachmentsJson with editTypeList), plus the comma-joined attachment_id values to
     * delete, under d_edit_ keys, and starts the service with check false. For example, deleted
     * ids [12, 15] are stored as "12,15".
     */
    public void submitEditedDiscussionUpload() {
        String delIdsString = deletedAttachmentIds.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        PrefsHelper.putString("d_edit_type", editTypeList.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        PrefsHelper.putString("d_edit_delete_file", delIdsString);
        PrefsHelper.putString("d_edit_file_list", editAttachmentsJson.toString());
        PrefsHelper.putString("d_edit_can_comment", commentCheckBox.isChecked() ? "1" : "0");
        PrefsHelper.putString("d_edit_title", titleInput.getText().toString());
        PrefsHelper.putString("d_edit_desc", DiscussionText.encode(descriptionInput.getText().toString()));
        PrefsHelper.putString("d_edit_discussion_id", getIntent().getStringExtra("did"));
        PrefsHelper.putString("class_discusstion_id", PrefsHelper.getString("class_id", ""));

        PrefsHelper.save();

        startService(new Intent(AddDiscussion.this, UploadDiscussionFileService.class).putExtra("check", false));

        Toast.makeText(AddDiscussion.this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Edits a discussion directly when no new files were added; deleted attachment ids go as one
     * comma-joined string under "del_attachments[]". The 300-second timeout with 2 retries allows
     * far longer than the add request.
     */
    public void sendEditDiscussionRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", "125");
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
        params.put("class_id", PrefsHelper.getString("class_id", ""));
        params.put("did", getIntent().getStringExtra("did"));
        params.put("c_title", titleInput.getText().toString());
        params.put("is_comment", commentCheckBox.isChecked() ? "1" : "0");
        params.put("c_desc", DiscussionText.encode(descriptionInput.getText().toString()));
        params.put("is_active", "1");
        params.put("del_attachments[]", deletedAttachmentIds.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));

        String log = "editDiscussion: params >> " + params;
        CommonUtils.showProgressDialog(AddDiscussion.this, "Getting data");
        ReportingJsonRequest ReportingJsonRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/edit_discussion"), params, this, this);
        ReportingJsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(ReportingJsonRequest, "Discussion Edit Delete");
    }

    /**
     * Renders one row per JSON object in its array. Rows without attachment_id are local files
     * shown by numeric type, and rows with one are server attachments shown by attachment_type.
     * Its delete handler keeps the adapter array, typeList, attachmentsJson and the edit lists in
     * step.
     */
    class AttachmentAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        Context context;

        JSONArray attachments;

        public AttachmentAdapter(Context context, JSONArray attachments) {
            this.context = context;
            this.attachments = attachments;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return attachments.length();
        }

        @Override
        public Object getItem(int index) {
            return attachments.optJSONObject(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        /**
         * Replaces the backing array reference and redraws; callers pass attachmentsJson after
         * appending to it.
         */
        public void updateAttachments(JSONArray attachments) {
            this.attachments = attachments;
            notifyDataSetChanged();
        }

        /**
         * Uses reference equality (==), not equals, so only the very JSONObject instance that
         * addJsonObject or the picker cases put into both arrays matches; server attachments give
         * -1.
         */
        private int indexOfSame(JSONArray array, Object item) {
            for (int i = 0; i < array.length(); i++) {
                if (array.opt(i) == item) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call and convertView is ignored, so the listeners
            // below are always bound to this position and object.
            final View v = inflater.inflate(R.layout.element_attechment, null);
            ImageView type = v.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView thumbnail = v.findViewById(R.id.ivElementAttachment);
            TextView nameTextView = v.findViewById(R.id.tvElementAttechmentName);
            ImageView delete = v.findViewById(R.id.ivElementAttechmentDelete);
            String path;
            final JSONObject attachment = attachments.optJSONObject(position);

            LinearLayout linearSecureParent = v.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = v.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = v.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = v.findViewById(R.id.txtSecure);
            // The extension comes from file_name for local files and from attachment_url
            // otherwise; for "notes.PDF" it is ".PDF", which lower-cases to contain "pdf", so the
            // secure/normal radio row is shown. No dot means no extension, and the row stays
            // hidden.
            if (attachment.optString("file_name").length() > 0) {
                String log = "file_name: " + attachment.optString("file_name");
                path = attachment.optString("file_name");
            } else {
                String log = "attachment_url: " + attachment.optString("attachment_url");
                path = attachment.optString("attachment_url");
            }
            String log = "getView: " + path;
            String extension = "";
            if (path.contains(".")) {
                extension = path.substring(path.lastIndexOf("."));
            }
            if (!extension.isEmpty()) {
                if (extension.toLowerCase().contains("pdf")) {
                    linearSecureParent.setVisibility(View.VISIBLE);
                } else {
                    linearSecureParent.setVisibility(View.GONE);
                }
            } else {
                linearSecureParent.setVisibility(View.GONE);
            }

            // Radio states are set before the change listener is attached below, so showing the
            // saved value does not write it back.
            if (attachment.has("secure") && attachment.optInt("secure") == 1) {
                radioButtonNormal.setChecked(false);
                radioButtonSecure.setChecked(true);
            } else {
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {

                        RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);

                        if (checkedRadioButton != null && checkedId > -1) {
                            if (checkedId == R.id.radioButtonSecure) {
                                if (checkedRadioButton.isChecked()) {
                                    // The row position indexes attachmentsJson, and the row's
                                    // own object, which editAttachmentsJson shares, is written
                                    // too, so the secure flag reaches both. The value is stored as the string "1"
                                    // here, while addJsonObject stores the integer 1; getView
                                    // reads it back with optInt, which accepts either.
                                    attachmentsJson.getJSONObject(position).put("secure", "1");
                                    attachment.put("secure", "1");
                                }
                            } else if (checkedId == R.id.radioButtonNormal) {
                                if (checkedRadioButton.isChecked()) {
                                    attachmentsJson.getJSONObject(position).put("secure", "0");
                                    attachment.put("secure", "0");
                                }

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Removes this row by position from the adapter array, typeList and attachmentsJson.
            // It then finds the same object in editAttachmentsJson by reference, because positions
            // there differ when server rows come first, and removes it and its editTypeList entry.
            // A server row's attachment_id is queued for deletion on edit.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachments = NetworkUtils.removeFromJsonArray(position, attachments);
                    typeList.remove(position);
                    attachmentsJson = NetworkUtils.removeFromJsonArray(position, attachmentsJson);
                    int editIndex = indexOfSame(editAttachmentsJson, attachment);
                    if (editIndex >= 0) {
                        editAttachmentsJson = NetworkUtils.removeFromJsonArray(editIndex, editAttachmentsJson);
                        editTypeList.remove(editIndex);
                    }
                    if (attachment.has("attachment_id")) {
                        deletedAttachmentIds.add(attachment.optString("attachment_id"));
                    }
                    attachmentAdapter.notifyDataSetChanged();
                }
            });
            // Local files carry no attachment_id: type 1 gets a 512×512 center-cropped bitmap
            // decoded from disk, type 2 a frame from the video file, and types 3 and 4 only an
            // icon.
            if (!attachment.has("attachment_id")) {
                nameTextView.setText(attachment.optString("file_name"));
                if (attachment.optInt("type") == 1) {
                    thumbnail.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(attachment.optString("file_path")), 512, 512));
                    thumbnail.setVisibility(View.VISIBLE);
                    type.setImageResource(R.drawable.ic_image_photo_album);
                } else if (attachment.optInt("type") == 2) {
                    thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(attachment.optString("file_path")).getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
                    thumbnail.setVisibility(View.VISIBLE);

                    type.setImageResource(R.drawable.ic_video);
                } else if (attachment.optInt("type") == 3) {
                    type.setImageResource(R.drawable.ic_post_file);
                } else if (attachment.optInt("type") == 4) {
                    type.setImageResource(R.drawable.ic_audio_new);
                }
            } else {
                // Points the static attachmentsJson at this adapter's array when a server row is
                // drawn, so later additions and position-based deletes in edit mode act on the
                // list that is shown.
                attachmentsJson = attachments;
                nameTextView.setText(attachment.optString("file_name_display"));
                if (attachment.optString("attachment_type").equalsIgnoreCase("images")) {
                    thumbnail.setVisibility(View.VISIBLE);
                    type.setImageResource(R.drawable.ic_image_photo_album);
                    // Server images load from thumb_url through Picasso with a placeholder until
                    // the download finishes; other server types get only an icon.
                    RequestCreator requestCreator = Picasso.with(context).load(attachment.optString("thumb_url"));

                    requestCreator.placeholder(R.drawable.img_placeholder);
                    requestCreator.into(thumbnail);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("video")) {
                    type.setImageResource(R.drawable.ic_video);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("document")) {
                    type.setImageResource(R.drawable.ic_post_file);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("audio")) {
                    type.setImageResource(R.drawable.ic_audio_new);
                }
            }
            return v;
        }
    }

    /**
     * Not cancelable, so the picked PDF is always added, either as secure (secure 1) or as normal
     * (secure 0), through addData.
     */
    private void showPdfSecureDialog(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddDiscussion.this);
        builder.setTitle(R.string.upload_pdf);
        builder.setCancelable(false);
        builder.setMessage(R.string.how_you_want_upload_pdf);
        builder.setPositiveButton(R.string.secure_upper, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                addData(uri, true);
            }
        });
        builder.setNegativeButton(R.string.normal_upper, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                addData(uri, false);
            }
        });
        builder.show();
    }


}
