/*
 * Lets the user put together up to five attachments and a caption for an attendance entry, then
 * hands them back to the calling screen. Existing attachments arrive as a JSON string extra and
 * seed uploadFileArray. The camera, the photo picker and the document picker add new JSONObject
 * rows to both uploadFileArray and sendFileArray. The inner adapter draws whatever JSONArray is in
 * the shared jsonArray field; tapping a row opens or downloads its file, and the delete icon
 * removes the row on the device or through a POST to the server. The save menu item returns the
 * full list, the newly added rows and the caption as result extras.
 */
package com.lorriro.calenderModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriro.Utils.FileDownloadHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activityViews.MediaPlayerActivity;
import com.lorriro.classroom.materialstore.MaterialImageActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AttendanceHistoryModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles its own button clicks through View.OnClickListener. The fields below are
 * shared by the activity callbacks, the Volley listeners and the inner adapter, and all of them
 * run on the main thread.
 */
public class AttendanceAttachmentActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = AttendanceAttachmentActivity.class.getSimpleName();
    /**
     * Request codes for the two camera captures. onActivityResult also handles 233 and 234, whose
     * results carry the picker's SELECTED_PHOTOS and SELECTED_DOCS lists.
     */
    private static final int reqCodeForCaptureImage = 2;
    private static final int reqCodeForCaptureVideo = 4;
    /**
     * The array the adapter currently shows. The adapter's constructor and its refresh method
     * assign it, and openAndDownload reads rows from it by list position.
     */
    JSONArray jsonArray;
    /**
     * Counter appended to the MyCC<n>.jpg name built for each photo capture; it goes up after
     * every use.
     */
    int count = 0;
    private DiscussionAttachmentAdapter adapter;
    private ListView lvDiscussionAttachmentList;
    private ImageView btDiscussionAttachmentImage, btDiscussionAttachmentVideo;
    private ImageView btDiscussionAttachmentDocument, btDiscussionAttachmentYoutubeVideo, btDiscussionAttachmentAudio;
    private ImageView icDiscussionAttachmentPost;
    private EditText etAttachmentContent;
    private String strCaption = "";
    private String strDocumentArray = "";
    private boolean isDataExist = false;
    /**
     * photosPath and docsPath are cleared before their pickers open and replaced by the lists that
     * come back in onActivityResult.
     */
    private ArrayList<String> photosPath = new ArrayList<>();
    private ArrayList<String> docsPath = new ArrayList<>();
    private ArrayList<String> videoPathArray = new ArrayList<>();
    private Activity mActivity;
    private Context mContext;
    /**
     * Absolute path of the file that setImageUri last created a capture Uri for. The camera result
     * adds this path as the new image row.
     */
    private String imgPath;
    private Uri outputFileURI;
    /**
     * Holds one tag per file added in this screen: "images", "video" or "file". The pickers allow
     * five minus its size.
     */
    private ArrayList<String> tempArraySelectFile = new ArrayList<>();
    private ArrayList<String> sendArraySelectFile = new ArrayList<>();
    /**
     * uploadFileArray holds every row shown, including rows passed in at start, and is returned as
     * "data". sendFileArray gets only rows added here and is returned as "sendData".
     */
    public JSONArray uploadFileArray, sendFileArray;
    /**
     * Collects the attachment_id of rows that had no id and were deleted on the device.
     */
    private ArrayList<String> sendDeleteAttachmentIdArray = new ArrayList<>();

    /**
     * Attaches the click handler to the attachment buttons. initialization finds these views, so
     * it must run first.
     */
    private void eventListener() {
        btDiscussionAttachmentImage.setOnClickListener(this);
        btDiscussionAttachmentVideo.setOnClickListener(this);
        btDiscussionAttachmentDocument.setOnClickListener(this);
        btDiscussionAttachmentYoutubeVideo.setOnClickListener(this);
        btDiscussionAttachmentAudio.setOnClickListener(this);


    }

    /**
     * Uses Gson to turn a JSON string into the given generic type, such as a TypeToken list type.
     * It returns Object, so the caller must cast the result.
     */
    public static Object fromJson(String jsonString, Type type) {
        Object json = new Gson().fromJson(jsonString, type);
        return json;
    }

    private void initialization() {
        mActivity = this;
        mContext = this;

        // Both arrays start empty before the extras are read. If parsing the document extra
        // throws, the screen still opens with an empty list.
        uploadFileArray = new JSONArray();
        sendFileArray = new JSONArray();

        Intent intent = getIntent();
        // Only a caller that passes a caption is treated as editing existing data. documentData is
        // then read as a JSON array of attachment rows, parsed once by Gson and again as the
        // JSONArray that becomes the visible list.
        if (intent.getStringExtra("caption") != null) {
            try {
                strCaption = intent.getStringExtra("caption");

                ArrayList<AttendanceHistoryModel.DocumentArrayBean> documentArray = new ArrayList<>();

                String strDocument = intent.getStringExtra("documentData");
                Type listOfExtraBeans = new TypeToken<ArrayList<AttendanceHistoryModel.DocumentArrayBean>>() {
                }.getType();
                documentArray = (ArrayList<AttendanceHistoryModel.DocumentArrayBean>) fromJson(strDocument, listOfExtraBeans);
                uploadFileArray = new JSONArray(strDocument);

                // Set only when both parses succeed, because any exception skips this line.
                isDataExist = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getSupportActionBar().setTitle(getString(R.string.attachments));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lvDiscussionAttachmentList = (ListView) findViewById(R.id.lvDiscussionAttachmentList);
        // The adapter is built after uploadFileArray is settled, so its constructor points
        // jsonArray at this same array object.
        adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
        lvDiscussionAttachmentList.setAdapter(adapter);

        etAttachmentContent = (EditText) findViewById(R.id.etAttachmentContent);
        etAttachmentContent.setText(strCaption);


        btDiscussionAttachmentImage = (ImageView) findViewById(R.id.btDiscussionAttachmentImage);
        btDiscussionAttachmentVideo = (ImageView) findViewById(R.id.btDiscussionAttachmentVideo);
        btDiscussionAttachmentDocument = (ImageView) findViewById(R.id.btDiscussionAttachmentDocument);
        btDiscussionAttachmentAudio = (ImageView) findViewById(R.id.btDiscussionAttachmentAudio);
        btDiscussionAttachmentYoutubeVideo = (ImageView) findViewById(R.id.btDiscussionAttachmentYoutube);
        // Only the image and document buttons stay visible, and onClick has cases for just those
        // two and the video button.
        btDiscussionAttachmentVideo.setVisibility(View.GONE);
        btDiscussionAttachmentYoutubeVideo.setVisibility(View.GONE);
        btDiscussionAttachmentAudio.setVisibility(View.GONE);
    }

    public static boolean isImageFile(String path) {
        // Decides from the file-name extension alone. "a.png" gives "image/png" and returns true,
        // "a.pdf" gives "application/pdf" and returns false, and an unknown extension gives null
        // and returns false.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }


    private void pickupVideoFromGallery() {
        // Opens the picker for a single selection; the result comes back through onActivityResult.
        photosPath.clear();
        // Set the filepicker options...
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .setSelectedFiles(videoPathArray)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickPhoto(this);
    }

    private void uploadDocument() {
        // Opens the document picker with an allowance of five minus the rows listed, so two
        // listed leaves three. Its result arrives as request code 234.
        docsPath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(5 - uploadFileArray.length())
                .setSelectedFiles(docsPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    private void uploadPhotos() {

        // With two rows already listed, selectLimit is 3. Rows passed in at start are counted
        // too. The photo picker's result arrives as request code 233.
        int selectLimit = 5 - uploadFileArray.length();
        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + selectLimit + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();
        photosPath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(selectLimit)
                .setSelectedFiles(photosPath)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }


    /**
     * Adds a picked non-image document as a type 3 row and tags it as "file" in both selection
     * lists. The Uri is stored in its string form.
     */
    public void addData(Uri path, boolean isFromCamera) {
            if (addJsonObject(String.valueOf(path), 3, isFromCamera)) {
                tempArraySelectFile.add("file");
                sendArraySelectFile.add("file");
            }
    }

    /**
     * Builds one attachment row, adds it to both arrays, then refreshes the adapter or creates it.
     * The row's secure value is always stored as 0.
     */
    public boolean addJsonObject(String path, int type, boolean isSecure) {
        try {
            File file = new File(path);
            // Size is cut to whole megabytes by integer division. 41,943,039 bytes gives 40,959
            // KB, then 39 MB, and is accepted. 41,943,040 bytes gives exactly 40 and is rejected
            // with a toast. File.length returns 0 for a path that does not name an existing file,
            // so such paths always pass.
            long fileSize = file.length() / 1024;
            long sizeInMb = fileSize / 1024;
            if (sizeInMb < 40) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", type);
                    jsonObject.put("file_path", path);
                    String fileName = URLUtil.guessFileName(path, null, null).replaceAll(" ", "_");
                    // file_name is the text after the last slash, so "/storage/Docs/report.pdf"
                    // gives "report.pdf". A path with no slash keeps its whole text, because
                    // lastIndexOf returns -1 and the substring starts at 0.
                    jsonObject.put("file_name", path.substring(path.lastIndexOf("/") + 1));
                    jsonObject.put("secure", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same JSONObject instance goes into both arrays, so a later change to it
                // shows in both.
                uploadFileArray.put(jsonObject);
                sendFileArray.put(jsonObject);

                // The adapter is rebuilt only if it does not exist yet. Otherwise its refresh
                // method points jsonArray at uploadFileArray and redraws.
                if (adapter == null) {
                    adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                    lvDiscussionAttachmentList.setAdapter(adapter);
                } else {
                    adapter.discussionAttachmentAdapter(uploadFileArray);
                }
                return true;
            } else {
                Toast.makeText(mActivity, getString(R.string.cant_add_more_than) + "40 " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the server to delete an attachment by its id. When the reply has status 0, the row at
     * position is removed and the list is redrawn. With no network connection, nothing is sent and
     * the list stays unchanged.
     */
    public void callWebServiceDeleteAttachments(String strAttachmentId, final int position) {
        if (CommonUtils.checkNetworkConnected(this)) {
            String strURL = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school-portal.example/api/calendar/remove_attendance_doc");
            Map<String, String> params = new HashMap<>();
            params.put("id", strAttachmentId);
            // This progress dialog is closed on both the success path and the error path below.
            CommonUtils.showProgressDialog(this, getString(R.string.get_data));
            Request<JSONObject> postMediaRequest = new JsonObjectRequest(Request.Method.POST, strURL, params, new Response.Listener<JSONObject>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(JSONObject response) {
                    // Only status 0 counts as deleted. Any other status leaves the list unchanged
                    // and just closes the dialog.
                    if (response.optInt("status") == 0) {
                        try {

                            // Both fields are reassigned from what removeJsonItem returns, and the
                            // adapter reads jsonArray when it redraws.
                            jsonArray = NetworkUtils.removeJsonItem(position, jsonArray);
                            uploadFileArray = NetworkUtils.removeJsonItem(position, uploadFileArray);

                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    CommonUtils.dismissProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    CommonUtils.dismissProgressDialog();
                }
            });
            // Volley timeout of 40 seconds, zero retries and a backoff multiplier of 1, so a slow
            // delete request is never resent.
            postMediaRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(postMediaRequest, "viewAttendance");
        }
    }

    /**
     * Shows a camera-or-gallery chooser, for photos when isImage is true and for videos otherwise.
     * The tapped item is found by comparing its label with the same string resources, so those
     * labels must stay different from each other.
     */
    public void imageUploadDialog(Boolean isImage) {
        final boolean check = isImage;

        //alert dialog to choose either camera or gallery
        final CharSequence[] options;
        if (check)
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        else
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (check)
            builder.setTitle(getString(R.string.choose_image));
        else
            builder.setTitle(getString(R.string.choose_video));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_photo))) {
                    // outputFileURI points at a separate MyCC<count>.jpg in DCIM and is read again
                    // when the capture result arrives. The camera itself gets the Uri from
                    // setImageUri, which also records imgPath.
                    outputFileURI = null;
                    File root = Environment.
                            getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File sdImageMainDirectory = new File(root, "MyCC" + count + ".jpg");
                    outputFileURI = Uri.fromFile(sdImageMainDirectory);
                    count++;
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
                    startActivityForResult(Intent.createChooser(takePhotoIntent, getString(R.string.select_camera_picture)), reqCodeForCaptureImage);
                } else if (options[item].equals(getString(R.string.take_video))) {
                    // No output Uri is given for video. The result handler takes the path from
                    // CommonUtil.getLastVideoPath instead.
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(takePhotoIntent, getString(R.string.select_video)), reqCodeForCaptureVideo);

                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {

                    // The gallery option uses the captured isImage flag to choose between the
                    // photo picker and the video picker.
                    if (check)
                        uploadPhotos();
                    else
                        pickupVideoFromGallery();
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch adds rows for new files, tags them in both selection lists and redraws. Any
        // result other than RESULT_OK changes nothing.
        switch (requestCode) {
            // Photo picker result. Image files become type 1 rows built here without the size
            // check. Any other file goes through addJsonObject as a type 2 row, tagged "video",
            // with the 40 MB check.
            case 233:
                if (resultCode == Activity.RESULT_OK) {
                    photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photosPath != null && photosPath.size() > 0) {
                        for (int i = 0; i < photosPath.size(); i++) {
                            if (isImageFile(photosPath.get(i))) {

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The extension runs from the last dot, so "IMG_01.jpg" gives
                                    // ".jpg" and a type 1 row.
                                    String extension = photosPath.get(i).substring(photosPath.get(i).lastIndexOf("."));
                                    if (extension.equalsIgnoreCase(".mp4")) {
                                        jsonObject.put("type", 2);
                                    } else
                                        jsonObject.put("type", 1);
                                    jsonObject.put("file_path", photosPath.get(i));
                                    String fileName = photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/") + 1);
                                    jsonObject.put("file_name", fileName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadFileArray.put(jsonObject);
                                sendFileArray.put(jsonObject);
                                tempArraySelectFile.add("images");
                                sendArraySelectFile.add("images");
                            } else {
                                if (addJsonObject(photosPath.get(i), 2, false)) {
                                    tempArraySelectFile.add("video");
                                    sendArraySelectFile.add("video");
                                }
                            }

                        }
                        // A single adapter refresh after the loop covers every row added above.
                        if (adapter == null) {
                            adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                            lvDiscussionAttachmentList.setAdapter(adapter);
                        } else {
                            adapter.discussionAttachmentAdapter(uploadFileArray);
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                }
                break;
            // Document picker result. Image files become type 1 rows directly; every other file
            // goes through addData as a type 3 row tagged "file".
            case 234:
                if (resultCode == Activity.RESULT_OK) {
                    docsPath = data.getStringArrayListExtra("SELECTED_DOCS");

                    // Unlike the photo branch, an empty list shows no message; the loop simply
                    // adds nothing.
                    if (docsPath != null) {
                        for (int i = 0; i < docsPath.size(); i++) {
                            if (isImageFile(docsPath.get(i))) {

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("type", 1);
                                    jsonObject.put("file_path", docsPath.get(i));
                                    String fileName = docsPath.get(i).substring(docsPath.get(i).lastIndexOf("/") + 1);
                                    jsonObject.put("file_name", fileName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                uploadFileArray.put(jsonObject);
                                sendFileArray.put(jsonObject);
                                tempArraySelectFile.add("images");
                                sendArraySelectFile.add("images");
                            } else {
                                addData(Uri.parse(docsPath.get(i)), false);
                            }

                        }
                        if (adapter == null) {
                            adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                            lvDiscussionAttachmentList.setAdapter(adapter);
                        } else {
                            adapter.discussionAttachmentAdapter(uploadFileArray);
                        }
                    }
                }
                // Only this branch passes the result on to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
            // Camera photo result. The row is built from imgPath, the file setImageUri named for
            // the camera, and goes through the 40 MB check.
            case reqCodeForCaptureImage:
                if (resultCode == Activity.RESULT_OK) {
                    File file = new File(outputFileURI.getPath());
                    if (addJsonObject(imgPath, 1, false)) {
                        tempArraySelectFile.add("images");
                        sendArraySelectFile.add("images");
                    }
                }
                break;
            // Video capture result. The path from CommonUtil.getLastVideoPath is added as a type 2
            // row with the 40 MB check.
            case reqCodeForCaptureVideo:
                if (resultCode == Activity.RESULT_OK) {
                    String path = CommonUtil.getCapturedVideoPath(this);
                    if (addJsonObject(path, 2, false)) {
                        tempArraySelectFile.add("video");
                        sendArraySelectFile.add("video");
                    }
                }
                break;


            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every button here checks uploadFileArray.length(), which counts rows passed in at start
        // as well as rows added here. Five rows of any kind therefore block the dialog and the
        // pickers.
        switch (v.getId()) {
            case R.id.btDiscussionAttachmentImage:
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(Boolean.valueOf(true));
                } else {
                    Toast.makeText(mActivity, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btDiscussionAttachmentVideo:
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(Boolean.valueOf(false));
                } else {
                    Toast.makeText(mActivity, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentDocument:
                if (uploadFileArray.length() < 5) {
                    uploadDocument();
                } else {
                    Toast.makeText(mActivity, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;



        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attedance_attachment);
        // initialization must come first, because it finds the buttons that eventListener attaches
        // to and builds the adapter.
        initialization();
        eventListener();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendace_attachment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The save action returns three extras and closes the screen: "data" holds every
            // listed row, "sendData" only the rows added in this screen, and "content" the edited
            // caption. The home item acts like the back button and sets no result.
            case R.id.action_save:
                Intent intent = new Intent();
                intent.putExtra("data", uploadFileArray.toString());
                intent.putExtra("sendData", sendFileArray.toString());
                intent.putExtra("content", etAttachmentContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Returning true marks every item as handled, including items with no case here.
        return true;
    }


    /**
     * Opens the attachment at the given position, downloading it first when it is a remote file
     * that is not stored locally yet.
     */
    public void openAndDownload(int pos) {
        try {

            // Reads the row from jsonArray, the array the adapter shows, so pos must be a position
            // in the adapter's current contents.
            JSONObject jsonObject = jsonArray.optJSONObject(pos);
            String fileName = jsonObject.optString("file_name");
            String filePath = jsonObject.optString("file_path");
            String fileType = jsonObject.optString("type");
            String ID = "";

            // A row with an id is treated as a stored server attachment; a row without one is
            // treated as a file on this device.
            if (jsonObject.has("id")) {
                ID = jsonObject.optString("id");
            }
            String fileNameInSd = null;
            // Only the last path part of file_name names the local copy, so "docs/report.pdf"
            // becomes "report.pdf".
            String storedFileName = localFileName(fileName);
            // Device-file branch. Images (type 1) and videos (type 2) are skipped, and the method
            // returns without opening anything. Other files are opened based on their extension.
            if (ID.isEmpty()) {
                File file = null;
                file = new File(filePath);
                String fileExtension = "";
                String type = "";
                // local images and videos are not opened here
                if (!fileType.equalsIgnoreCase("1") && !fileType.equalsIgnoreCase("2")) {
                    fileExtension = fileName.substring(fileName.lastIndexOf('/') + 1);
                    if (fileExtension.contains(".")) {
                        // split into an array
                        String[] a = fileExtension.split("\\.");
                        if (a.length > 0) {
                            //Get the extension
                            fileExtension = a[a.length - 1];
                            if (fileExtension.equals("doc")) {
                                type = "application/msword";
                            } else if (fileExtension.equals("docx")) {
                                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (fileExtension.equals("ppt")
                                    || fileExtension.equals("pptx")) {
                                type = "application/vnd.ms-powerpoint";
                            } else if (fileExtension.equals("pdf")) {
                                type = "application/pdf";
                            } else if (fileExtension.equals("xls")) {
                                type = "application/vnd.ms-excel";
                            } else if (fileExtension.equals("rtf")) {
                                type = "application/rtf";
                            } else {
                                type = "application/*";
                            }
                        } else {
                            type = "application/*";
                        }

                        // PDFs open through a chooser with a FileProvider Uri on API 23 and later
                        // and FLAG_ACTIVITY_NO_HISTORY, so the viewer is not kept in the back stack
                        // once the user leaves it.
                        if (type.equals("application/pdf")) {
                            Intent target = new Intent(Intent.ACTION_VIEW);
                            Uri pdfUri;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                pdfUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
                            } else {
                                pdfUri = Uri.fromFile(file);
                            }
                            target.setDataAndType(pdfUri, "application/pdf");
                            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Intent intent1 = Intent.createChooser(target, "Open File");
                            try {
                                mContext.startActivity(intent1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                            }
                        } else if (type.equals("video/*")) {
                            Intent intentForVideo = new Intent(mActivity, MediaPlayerActivity.class);
                            intentForVideo.putExtra("filePath", file.getPath());
                            intentForVideo.putExtra("fileName", fileName);
                            startActivity(intentForVideo);
                        } else if (type.equals("image/*")) {
                            Intent intentForImageActivity = new Intent(mActivity, MaterialImageActivity.class);
                            intentForImageActivity.putExtra("filePath", file.getPath());
                            intentForImageActivity.putExtra("fileName", file.getName());
                            startActivity(intentForImageActivity);
                        } else {
                            // Other documents are shared through the app's FileProvider on API 23
                            // and later, and as a file Uri before that. The provider authority
                            // must be the package name plus ".provider".
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            Uri outputFileUri;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                outputFileUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
                            } else {
                                outputFileUri = Uri.fromFile(file);
                            }

                            intent.setDataAndType(outputFileUri, type);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // Every app that can handle the view intent gets read and write access
                            // to the content Uri, because a receiving app needs an explicit grant
                            // to open a FileProvider Uri.
                            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }

                            // If no app can handle the intent, the exception is caught and shown
                            // as a toast instead of a crash.
                            try {
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A name with no dot cannot be given a type, so only the
                        // not-properly-downloaded toast is shown.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                }
                // The device-file branch always ends here; the download logic below applies only
                // to rows with an id.
                return;
            } else
                fileNameInSd = CommonUtil.getAllDirectory(mContext) + storedFileName;
            // check whether the file is already downloaded
            File file = new File(fileNameInSd);
            // Server-row branch. A copy already on the device is opened directly: type 1 as an
            // image, type 2 as a video, and anything else by its extension.
            if (file.exists()) {
                String type = "";
                if (fileType.equalsIgnoreCase("1")) {
                    type = "image/*";
                } else if (fileType.equalsIgnoreCase("2")) {
                    type = "video/*";
                } else {
                    String fileExtension = fileName.substring(fileName.lastIndexOf('/') + 1);
                    if (fileExtension.contains(".")) {
                        // split into an array
                        String[] a = fileExtension.split("\\.");
                        if (a.length > 0) {
                            //Get the extension
                            fileExtension = a[a.length - 1];
                            if (fileExtension.equals("doc")) {
                                type = "application/msword";
                            } else if (fileExtension.equals("docx")) {
                                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (fileExtension.equals("ppt")
                                    || fileExtension.equals("pptx")) {
                                type = "application/vnd.ms-powerpoint";
                            } else if (fileExtension.equals("pdf")) {
                                type = "application/pdf";
                            } else if (fileExtension.equals("xls")) {
                                type = "application/vnd.ms-excel";
                            } else if (fileExtension.equals("rtf")) {
                                type = "application/rtf";
                            } else {
                                type = "application/*";
                            }
                        } else {
                            type = "application/*";
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                        type = "*/*";
                    }
                }
                if (type.equals("application/pdf")) {
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.setDataAndType(FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file), "application/pdf");
                    target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent1 = Intent.createChooser(target, "Open File");
                    try {
                        mContext.startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("video/*")) {
                    // Videos open in MediaPlayerActivity and images in MaterialImageActivity; both
                    // receive the local path rather than a Uri.
                    Intent intentForVideo = new Intent(mActivity, MediaPlayerActivity.class);
                    intentForVideo.putExtra("filePath", file.getPath());
                    intentForVideo.putExtra("fileName", fileName);
                    startActivity(intentForVideo);
                } else if (type.equals("image/*")) {
                    Intent intentForImageActivity = new Intent(mActivity, MaterialImageActivity.class);
                    intentForImageActivity.putExtra("filePath", file.getPath());
                    intentForImageActivity.putExtra("fileName", file.getName());
                    startActivity(intentForImageActivity);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);

                    Uri outputFileUri;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        outputFileUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
                    } else {
                        outputFileUri = Uri.fromFile(file);
                    }

                    intent.setDataAndType(outputFileUri, type);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // No local copy exists. Only a file_path whose http or https scheme is all lower
                // or all upper case is downloaded. Anything else gets an invalid-URL toast, and
                // with no connection nothing happens.
                if (filePath.contains("http://") || filePath.contains("https://") || filePath.contains("HTTP://") || filePath.contains("HTTPS://")) {
                    if (NetworkUtils.isConnected(mContext)) {
                        CommonUtils.showProgressDialog(mActivity, "Downloading...");
                        // The download id is the current time in milliseconds cast to int, which
                        // keeps only its low 32 bits. The target is "/sdcard" plus
                        // CommonUtil.getAllUploadPath plus the stored name. Success only reports
                        // completion; the copy is opened on a later tap, and only if it sits at
                        // the getAllDirectory path checked above.
                        FileDownloadHelper.downloadFile((int) System.currentTimeMillis(), filePath, "/sdcard" + CommonUtil.getAllUploadPath(mContext) + storedFileName, new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                e.printStackTrace();
                                CommonUtils.dismissProgressDialog();
                                // These toasts use the application context, so they do not depend
                                // on this activity still being shown.
                                Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                CommonUtils.dismissProgressDialog();
                                Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String localFileName(String name) {
        // Strips any directory part, so "a/b/c.pdf" becomes "c.pdf". The special names "." and
        // ".." become an empty string, so the result never contains a separator or a parent
        // reference.
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }

    /**
     * @return Class {@link Uri}
     */
    public Uri setImageUri() {
        Uri imgUri;
        // Creates the capture target file, named by the current time in milliseconds plus ".png":
        // in external DCIM when storage is mounted, otherwise in app-private files. It records the
        // absolute path in imgPath and returns the FileProvider Uri. Call it when building the
        // camera intent so that imgPath matches the file the camera writes.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            final File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(mActivity, getApplicationContext().getPackageName() + ".provider", file);
            this.imgPath = file.getAbsolutePath();
        } else {
            final File file = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(mActivity, getApplicationContext().getPackageName() + ".provider", file);
            this.imgPath = file.getAbsolutePath();
        }
        return imgUri;
    }


    /**
     * Draws the rows of the shared jsonArray field and keeps no list of its own, so reassigning
     * jsonArray anywhere in the activity changes what shows on the next redraw.
     */
    class DiscussionAttachmentAdapter extends BaseAdapter {
        Context context;
        public LayoutInflater inf = null;

        public DiscussionAttachmentAdapter(Context context, JSONArray jsonArray) {
            this.context = context;
            // Setting the outer field here is what links the adapter to the array the activity
            // passes in.
            AttendanceAttachmentActivity.this.jsonArray = jsonArray;
            inf = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Points the shared array at the given one and redraws. The activity calls this after
         * adding rows.
         */
        public void discussionAttachmentAdapter(JSONArray jsonArray) {
            AttendanceAttachmentActivity.this.jsonArray = jsonArray;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return jsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            return jsonArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so they shift after any delete.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;

            try {
                // A new row view is inflated on every call and convertView is never reused, so no
                // listener or image carries over from another row.
                view = inf.inflate(R.layout.element_attechment, null);
                LinearLayout linearAttachmentParent = (LinearLayout) view.findViewById(R.id.linearAttachmentParent);
                ImageView ivElementAttechmentThumbnail = (ImageView) view.findViewById(R.id.ivElementAttechmentThumbnail);
                ImageView ivElementAttechmentImage = (ImageView) view.findViewById(R.id.ivElementAttachment);
                TextView tvElementAttechmentName = (TextView) view.findViewById(R.id.tvElementAttechmentName);
                ImageView ivElementAttechmentDelete = (ImageView) view.findViewById(R.id.ivElementAttechmentDelete);
                final JSONObject jsonObject = jsonArray.optJSONObject(position);


                LinearLayout linearLayoutSecure = (LinearLayout) view.findViewById(R.id.linearSecureParent);
                RadioGroup rgSecure = (RadioGroup) view.findViewById(R.id.radioGroup);
                RadioButton radioButtonNormal = (RadioButton) view.findViewById(R.id.radioButtonNormal);
                RadioButton radioButtonSecure = (RadioButton) view.findViewById(R.id.radioButtonSecure);
                TextView txtSecure = (TextView) view.findViewById(R.id.txtSecure);



                String fileName = "";
                if (jsonObject.optString("file_name").length() > 0) {
                    fileName = jsonObject.optString("file_name");
                } else {
                    fileName = jsonObject.optString("attachment_url");
                }

                // Tapping the row opens or downloads the file at this position through
                // openAndDownload.
                linearAttachmentParent.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                        openAndDownload(position);
                    }
                });

                // A row with an id is deleted on the server first and removed only after a status
                // 0 reply. Other rows are removed at once, and any attachment_id they carry is
                // recorded in sendDeleteAttachmentIdArray.
                ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (jsonObject.has("id")) {
                                String strAttachmentId = jsonObject.optString("id");
                                callWebServiceDeleteAttachments(strAttachmentId, position);
                            } else {
                                jsonArray = NetworkUtils.removeJsonItem(position, jsonArray);
                                uploadFileArray = NetworkUtils.removeJsonItem(position, uploadFileArray);
                                for (int i = 0; i < sendFileArray.length(); i++) {
                                    if (sendFileArray.opt(i) == jsonObject) {
                                        sendFileArray = NetworkUtils.removeJsonItem(i, sendFileArray);
                                        break;
                                    }
                                }
                                if (jsonObject.has("attachment_id"))
                                    sendDeleteAttachmentIdArray.add(jsonObject.optString("attachment_id"));

                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                // A row without attachment_id was built on this device and is drawn from its
                // numeric type and local file_path: 1 shows a Glide preview, 2 a video frame, 3 a
                // document icon and 4 an audio icon.
                if (!jsonObject.has("attachment_id")) {

                    tvElementAttechmentName.setText(jsonObject.optString("file_name"));
                    if (jsonObject.optInt("type") == 1) {
                        Glide.with(mActivity).load(jsonObject.optString("file_path")).into(ivElementAttechmentImage);
                        ivElementAttechmentImage.setVisibility(View.VISIBLE);
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    } else if (jsonObject.optInt("type") == 2) {
                        // Builds a full-size frame from the local video file. A null result leaves
                        // the preview empty.
                        ivElementAttechmentImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(jsonObject.optString("file_path")).getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
                        ivElementAttechmentImage.setVisibility(View.VISIBLE);
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
                    } else if (jsonObject.optInt("type") == 3) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
                    } else if (jsonObject.optInt("type") == 4) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new);
                    }
                } else {
                    // Server rows are drawn from their attachment_type strings and
                    // file_name_display. Drawing one also makes uploadFileArray refer to
                    // jsonArray, so both fields name the same array afterwards.
                    uploadFileArray = jsonArray;
                    tvElementAttechmentName.setText(jsonObject.optString("file_name_display"));
                    if (jsonObject.optString("attachment_type").equalsIgnoreCase("images")) {
                        ivElementAttechmentImage.setVisibility(View.VISIBLE);
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                        // Image rows load thumb_url into the preview with Picasso.
                        RequestCreator creator = Picasso.with(context).load(jsonObject.optString("thumb_url"));
                        creator.placeholder(R.drawable.img_placeholder);
                        creator.into(ivElementAttechmentImage);
                    } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("video")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
                    } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("document")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
                    } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("audio")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new);
                    }
                }

            } catch (Exception e) {
                // Any failure while filling a row is printed, and the view is returned as far as
                // it was filled.
                e.printStackTrace();
            }

            return view;
        }
    }


}
