/*
 * Collects attachments (images, videos, documents and audio) for a material store entry and then
 * hands the list to a background upload service. Picker and camera results come back through
 * onActivityResult by request code. Each result becomes a JSON object with type, file_path,
 * file_name and sometimes secure, which is appended to the static attachments and storeAttachments
 * arrays while a matching tag goes into attachmentTypes. The nested AttachmentAdapter shows
 * attachments in the grid, lets a PDF switch between normal and secure, and deletes entries.
 * initLists in onCreate must run before any result arrives, because every handler writes into
 * those static collections, and uploadStore reads them when done is chosen.
 */
package com.lorriro.materialStoreModule.activity;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.RealPathUtil;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.lorriro.services.UploadMaterialFileService;
import com.myclasscampus.lorriro.R;

import droidninja.filepicker.FilePickerBuilder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFilesForStoreActivity extends BaseActivity {

    private static final String TAG = AddFilesForStoreActivity.class.getSimpleName();
    /**
     * Static, so these outlive one activity instance and are reset only by initLists.
     * attachmentTypes holds one tag per added entry ("images", "video", "file" or "audio"), and
     * its size sets how many more files the pickers allow. deletedAttachmentIds collects the
     * attachment_id of removed entries that already carried one.
     */
    public static ArrayList<String> attachmentTypes, attachmentTypeLog, deletedAttachmentIds;
    /**
     * Every add appends the same JSONObject instance to both arrays, so an entry sits at the same
     * position in each until a delete removes it from attachments only.
     */
    public static JSONArray attachments, storeAttachments;
    @BindView(R.id.btDiscussionAttachmentDocument)
    ImageView btDiscussionAttachmentDocument;
    @BindView(R.id.btDiscussionAttachmentImage)
    ImageView btDiscussionAttachmentImage;
    @BindView(R.id.btDiscussionAttachmentVideo)
    ImageView btDiscussionAttachmentVideo;
    @BindView(R.id.btDiscussionAttachmentAudio)
    ImageView btDiscussionAttachmentAudio;
    @BindView(R.id.btDiscussionAttachmentYoutube)
    ImageView btDiscussionAttachmentYoutube;
    @BindView(R.id.txtSecurePdfDescription)
    TextView txtSecurePdfDescription;
    @BindView(R.id.llDiscussionAttachmentMaterial)
    LinearLayout llDiscussionAttachmentMaterial;
    @BindView(R.id.llAddMaterialFileList)
    LinearLayout llAddMaterialFileList;
    @BindView(R.id.lvMaterialStoreAttachmentList)
    GridView lvMaterialStoreAttachmentList;
    @BindView(R.id.txtMaterialAddAttachment)
    TextView txtMaterialAddAttachment;
    /**
     * Created on the first successful add; later adds only call updateData on it.
     */
    AttachmentAdapter attachmentAdapter;
    /**
     * cameraImagePath is recorded by setImageUri when the camera is launched and read back in the
     * request-code-2 branch to build the image entry.
     */
    String videoPath, cameraImagePath;
    /**
     * Numbers the DCIM file named for each camera launch (MyCC0.jpg, MyCC1.jpg, ...), so two
     * photos in one session get different names.
     */
    int photoCounter = 0;
    /**
     * Passed to the picker as its preselection, cleared before each launch so the picker opens
     * empty, and replaced by the list the picker returns.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private ArrayList<String> selectedVideos = new ArrayList<>();
    private Uri cameraImageUri;
    private MenuItem doneMenuItem;

    /**
     * guessContentTypeFromName works only from the extension, e.g. "notes/pic.png" gives
     * "image/png", whose "image" prefix sits at index 0, so true. A path with an unknown or
     * missing extension yields null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * All values the service needs are written under fixed keys before the service starts, because
     * the Intent carries no extras.
     */
    private void uploadStore() {
        // Puts true under store_upload and then calls save, which runs again after the remaining keys
        // are written.
        PrefsHelper.putBoolean("store_upload", true);
        PrefsHelper.save();

        // ArrayList.toString gives "[images, video, file]"; removing the brackets and spaces
        // leaves "images,video,file" under storeType.
        String storeAttachmentString = attachmentTypes.toString();
        storeAttachmentString = storeAttachmentString.replace("[", "");
        storeAttachmentString = storeAttachmentString.replace(" ", "");
        storeAttachmentString = storeAttachmentString.trim();
        storeAttachmentString = storeAttachmentString.replace("]", "");

        PrefsHelper.putString("storeType", storeAttachmentString);
        PrefsHelper.putString("storeFileList", attachments.toString());
        // Store and class ids come from MaterialStoreListAdapter's static getters, so they reflect
        // whatever store that adapter last set.
        PrefsHelper.putInt("storeUploadId", MaterialStoreListAdapter.getStoreId());
        PrefsHelper.putInt("storeClassId", MaterialStoreListAdapter.getClassId());

        PrefsHelper.save();

        Intent intent = new Intent(AddFilesForStoreActivity.this, UploadMaterialFileService.class);
        startService(intent);
        Toast.makeText(this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        // Reports RESULT_CANCELED, the same code the back dialog sets, so the caller can't tell an
        // upload from a quit by result code alone.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Gives every collection a fresh empty instance; since they are static, this is what keeps
     * entries from an earlier visit out of a new one.
     */
    private void initLists() {
        attachmentTypes = new ArrayList<>();
        attachmentTypeLog = new ArrayList<>();
        deletedAttachmentIds = new ArrayList<>();
        attachments = new JSONArray();
        storeAttachments = new JSONArray();
    }

    /**
     * Not cancelable, so the user must choose. Secure adds the PDF with secure 1, and Normal adds
     * it with secure 0.
     */
    private void showPdfChoiceDialog(final Uri uri) {
        final AlertDialog.Builder imodel = new AlertDialog.Builder(this);
        imodel.setTitle(R.string.upload_pdf);
        imodel.setCancelable(false);
        imodel.setMessage(R.string.how_you_want_upload_pdf);
        imodel.setPositiveButton(R.string.secure_upper,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addData(uri, true);

                    }
                });
        imodel.setNegativeButton(R.string.normal_upper,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addData(uri, false);
                    }
                });
        imodel.show();
    }

    /**
     * Uses request code 9999, which no branch of onActivityResult handles, so that result only
     * reaches the superclass.
     */
    private void openYouTubeLink() {
        Intent intent = new Intent(AddFilesForStoreActivity.this, AddYouTubeLinkInMaterialStoreActivity.class);
        intent.putExtra("store_id", MaterialStoreListAdapter.getStoreId());
        startActivityForResult(intent, 9999);
    }

    /**
     * Allows a single video, preselected from selectedVideos. The picker result is handled by the
     * 233 branch, which sorts image paths from video paths.
     */
    private void pickupVideoFromGallery() {
        selectedPhotos.clear();

        FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();
        filePickerBuilder.setMaxCount(1);
        filePickerBuilder.enableVideoPicker(true);
        filePickerBuilder.enableImagePicker(false);
        filePickerBuilder.setSelectedFiles(selectedVideos);
        filePickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        filePickerBuilder.pickPhoto(this);


    }

    /**
     * The limit is five minus the tags already held, e.g. three attachments leave room for two
     * documents. Its result is handled by the 234 branch.
     */
    private void uploadDocument() {
        selectedDocs.clear();
        FilePickerBuilder.getInstance().setMaxCount(5 - attachmentTypes.size())
                .setSelectedFiles(selectedDocs)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * With two tags already added, counter is 3; the toast shows that number and the picker stops
     * at 3. Camera support is turned off because taking a photo has its own path through
     * imageUploadDialog.
     */
    private void uploadPhotos() {

        final int counter = 5 - attachmentTypes.size();

        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + counter + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();

        selectedPhotos.clear();

        FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();
        filePickerBuilder.setMaxCount(counter);
        filePickerBuilder.setSelectedFiles(selectedPhotos);
        filePickerBuilder.enableVideoPicker(false);
        filePickerBuilder.enableImagePicker(true);
        filePickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        filePickerBuilder.enableCameraSupport(false);
        filePickerBuilder.pickPhoto(this);


    }

    /**
     * Stores the URI's string form as file_path with type 3 and tags the entry "file" in both tag
     * lists.
     */
    public void addData(Uri pdfUri, boolean isSecure) {
        if (addJsonObject(String.valueOf(pdfUri), 3, isSecure)) {
            attachmentTypes.add("file");
            attachmentTypeLog.add("file");
        }


    }

    /**
     * The size check uses integer division twice, so the size is truncated to whole megabytes. For
     * example, 41,943,039 bytes gives 40959 KB and then 39 MB, which is accepted, while 41,943,040
     * bytes gives 40 MB, which is refused with a toast. File.length returns 0 for a path that is
     * not an existing file, so such paths always pass.
     */
    public boolean addJsonObject(String filepath, int typeOfAttachment, boolean isSecure) {
        try {

            long length = new File(filepath).length() / 1024; // Size in KB
            length = length / 1024; // Size in MB

            if (length < 40) {

                JSONObject json = new JSONObject();

                try {
                    json.put("type", typeOfAttachment);
                    json.put("file_path", filepath);

                    String fileNameFromUrlGet = URLUtil.guessFileName(filepath, null, null);
                    fileNameFromUrlGet = fileNameFromUrlGet.replaceAll(" ", "_");
                    // file_name is the text after the last '/', e.g. "/storage/DCIM/a.png" gives
                    // "a.png". A path with no slash keeps the whole string because lastIndexOf
                    // returns -1.
                    String fileName = filepath.substring(filepath.lastIndexOf("/") + 1);

                    json.put("file_name", fileName);
                    // Stored here as an int; the adapter's radio listener later writes the strings
                    // "1" or "0", and the adapter reads either form through optInt.
                    if (isSecure)
                        json.put("secure", 1);
                    else
                        json.put("secure", 0);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same object goes into both arrays, so later in-place changes such as the
                // secure flag are seen through either array.
                attachments.put(json);
                storeAttachments.put(json);

                // The adapter is given the attachments array itself, so later appends are shown
                // after notifyDataSetChanged.
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(this, attachments);
                    lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);

                } else {
                    attachmentAdapter.updateData(attachments);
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
     * isPhoto picks the labels and title. The tapped row is matched by comparing its localized
     * label, so the branches depend on getString returning the same text it did when the items
     * were built.
     */
    public void imageUploadDialog(Boolean isPhoto) {

        final CharSequence[] items;
        if (isPhoto) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery)
                    , getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery)
                    , getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isPhoto) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.take_photo))) {

                // Builds a DCIM file URI from photoCounter. The camera actually writes to the
                // FileProvider URI from setImageUri, whose path is what the result branch reads.
                cameraImageUri = null;
                File rnd_home = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                final File sdImageMainDirectory = new File(rnd_home, "MyCC" + photoCounter + ".jpg");

                cameraImageUri = Uri.fromFile(sdImageMainDirectory);
                photoCounter++;

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT, setImageUri());


                // Request code 2 routes the result to the camera-photo branch of onActivityResult.
                startActivityForResult(Intent.createChooser(cameraIntent, getString(R.string.select_camera_picture)),
                        2);

            } else if (items[item].equals(getString(R.string.take_video))) {
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Request code 4: that branch takes the path from CommonUtil.getLastVideoPath
                // rather than from the returned Intent.
                startActivityForResult(Intent.createChooser(takeVideoIntent, getString(R.string.select_video)), 4);
            } else if (items[item].equals(getString(R.string.choose_from_gallery))) {

                // Gallery choice reuses the picker flows: uploadPhotos for images,
                // pickupVideoFromGallery for a single video.
                if (isPhoto) {
                    uploadPhotos();
                } else {
                    pickupVideoFromGallery();
                }

            } else {
                if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Each request code maps to a source: 2 camera photo, 3 video by path, 4 camera video, 5
     * document, 7 audio, 233 picker media, 234 picker documents. Every branch acts only on
     * RESULT_OK, and super is called last so other codes still reach the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {

        Uri uri = null;
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = null;
                    selectedImage = cameraImageUri;

                    File f = new File(selectedImage.getPath());

                    String filepath = cameraImagePath;

                    // The camera image becomes type 1 and is tagged "images".
                    if (addJsonObject(filepath, 1, false)) {
                        attachmentTypes.add("images");
                        attachmentTypeLog.add("images");
                    }


                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        RealPathUtil.getRealPathFromURI_BelowAPI11(this
                                , resultIntent.getData(), false);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        RealPathUtil.getRealPathFromURI_API11to18(this
                                , resultIntent.getData(), false);
                    } else {
                        CommonUtil.getFilePathFromUri(this
                                , resultIntent.getData());
                    }
                    // The video entry is built from videoPath, parsed as a URI and reduced to an
                    // absolute path, then added as type 2 and tagged "video".
                    Uri augmentedUri = Uri.parse(videoPath);
                    File file = new File(augmentedUri.getPath());
                    String filePath = file.getAbsolutePath();
                    if (addJsonObject(filePath, 2, false)) {
                        attachmentTypes.add("video");
                        attachmentTypeLog.add("video");
                    }

                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    String filepath = CommonUtil.getCapturedVideoPath(this);
                    if (addJsonObject(filepath, 2, false)) {
                        attachmentTypes.add("video");
                        attachmentTypeLog.add("video");
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    uri = resultIntent.getData();
                    try {
                        // The resolved path is turned into a code, and the toasts show which is
                        // which: 1 doc, 2 ppt, 3 excel, 4 pdf. Only a PDF asks for secure or
                        // normal; the others are added as normal. Any other code adds nothing. An
                        // exception while resolving is caught, so nothing is added either.
                        final int fileTypeCode = CommonUtil.getFileType(CommonUtil.getFilePathFromUri(this, uri));
                        switch (fileTypeCode) {
                            case 1:
                                Toast.makeText(this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 3:
                                Toast.makeText(this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 2:
                                Toast.makeText(this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 4:
                                Toast.makeText(this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();
                                showPdfChoiceDialog(uri);
                                break;
                            default:
                                Toast.makeText(this, getString(R.string.wrong_file), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    // Audio picked through the document UI is resolved to a file path and stored
                    // as type 4.
                    String filepath = CommonUtil.getFilePathFromUri(this, resultIntent.getData());

                    if (addJsonObject(filepath, 4, false)) {
                        attachmentTypes.add("audio");
                        attachmentTypeLog.add("audio");
                    }
                }
                break;
            // photos and videos chosen in the file picker
            case 233:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the list with the picker's result; both picker launchers clear it
                    // again before reuse.
                    selectedPhotos = resultIntent.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // Images are built inline, not through addJsonObject, so they skip the
                            // 40 MB check and get no secure key. Other paths go through
                            // addJsonObject as type 2 videos and do get the size check.
                            if (isImageFile(selectedPhotos.get(i))) {

                                JSONObject json = new JSONObject();

                                try {
                                    // The extension is taken from the last '.', e.g. "x/pic.png"
                                    // gives ".png" and type 1; only ".mp4" in any case would give
                                    // type 2.
                                    if (selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf(".")).equalsIgnoreCase(".mp4")) {
                                        json.put("type", 2);
                                    } else {
                                        json.put("type", 1);
                                    }
                                    json.put("file_path", selectedPhotos.get(i));
                                    String fileName = selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1);

                                    json.put("file_name", fileName);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachments.put(json);
                                storeAttachments.put(json);
                                attachmentTypes.add("images");
                                attachmentTypeLog.add("images");
                            } else {
                                if (addJsonObject(selectedPhotos.get(i), 2, false)) {
                                    attachmentTypes.add("video");
                                    attachmentTypeLog.add("video");
                                }
                            }
                        }

                        // The grid is refreshed once after the whole batch instead of once per
                        // file.
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachments);
                            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);

                        } else {
                            attachmentAdapter.updateData(attachments);
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();

                }
                break;
            // documents chosen in the file picker
            case 234:
                if (resultCode == Activity.RESULT_OK) {
                    // No toast appears when the list is null. Image paths are added inline as type
                    // 1, and every other path is parsed as a URI and added through addData as a
                    // type 3 "file".
                    selectedDocs = resultIntent.getStringArrayListExtra("SELECTED_DOCS");

                    if (selectedDocs != null) {
                        for (int i = 0; i < selectedDocs.size(); i++) {
                            if (isImageFile(selectedDocs.get(i))) {

                                JSONObject json = new JSONObject();

                                try {
                                    json.put("type", 1);
                                    json.put("file_path", selectedDocs.get(i));
                                    String fileName = selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1);

                                    json.put("file_name", fileName);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachments.put(json);
                                storeAttachments.put(json);
                                attachmentTypes.add("images");
                                attachmentTypeLog.add("images");
                            } else {
                                Uri docUri = Uri.parse(selectedDocs.get(i));
                                addData(docUri, false);
                            }
                        }

                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachments);
                            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);

                        } else {
                            attachmentAdapter.updateData(attachments);
                        }
                    }
                }
                break;

        }

        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    /**
     * Asks before leaving. Yes finishes with RESULT_CANCELED and uploads nothing; the collected
     * entries stay in the static fields until the next initLists.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder imodel = new AlertDialog.Builder(this);
        imodel.setTitle(getString(R.string.quit_title));
        imodel.setMessage(getString(R.string.quit_msg));

        imodel.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        imodel.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        AlertDialog newalert = imodel.create();
        imodel.show();
    }

    /**
     * ButterKnife.bind must come before anything touches the bound views. initLists clears the
     * static state left by an earlier visit; a recreated instance keeps it and shows it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_files_for_store);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.add_store_material));
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        if (savedInstanceState == null || attachments == null) {
            initLists();
        } else if (attachments.length() > 0) {
            attachmentAdapter = new AttachmentAdapter(this, attachments);
            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    /**
     * The done item stays hidden unless the launching Intent has "check" set to true, and without
     * it this menu offers no way to start uploadStore.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience, menu);

        doneMenuItem = menu.findItem(R.id.action_done);

        boolean tempCheck = getIntent().getBooleanExtra("check", false);
        if (!tempCheck) {
            doneMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * The superclass runs first but its return value is ignored; every item reports itself
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_done:
                // Upload starts only with at least one entry; with none, a toast asks for an
                // attachment.
                if (attachments.length() > 0) uploadStore();
                else
                    Toast.makeText(this, R.string.please_add_attachment, Toast.LENGTH_SHORT).show();
                return true;
            default:
                return true;
        }
    }

    /**
     * The per-button cap checks attachments.length() against 5, while the picker counts use
     * attachmentTypes.size(). The YouTube button has no cap.
     */
    @OnClick({R.id.btDiscussionAttachmentImage, R.id.btDiscussionAttachmentAudio,
            R.id.btDiscussionAttachmentDocument, R.id.btDiscussionAttachmentVideo, R.id.btDiscussionAttachmentYoutube})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btDiscussionAttachmentImage:
                if (attachments.length() < 5) {
                    imageUploadDialog(true);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentDocument:
                if (attachments.length() < 5) {
                    uploadDocument();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentVideo:
                if (attachments.length() < 5) {
                    imageUploadDialog(false);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentAudio:
                if (attachments.length() < 5) {
                    uploadAudio();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_audio, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentYoutube:

                openYouTubeLink();

                break;
        }
    }

    /**
     * Names the file by the current time in milliseconds plus ".png". It goes under external DCIM
     * when storage is mounted, otherwise in the app's files directory, and is shared through the
     * FileProvider authority "<package>.provider". The absolute path is recorded in
     * cameraImagePath for the result branch.
     */
    public Uri setImageUri() {
        Uri imgUri;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                    , Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            this.cameraImagePath = file.getAbsolutePath();

        } else {
            File file = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            this.cameraImagePath = file.getAbsolutePath();

        }

        return imgUri;
    }

    /**
     * ACTION_OPEN_DOCUMENT exists only from API 19, so API 18 and below fall back to
     * ACTION_GET_CONTENT. Both paths return under request code 7.
     */
    public void uploadAudio() {
        if (Build.VERSION.SDK_INT <= 18) {
            Intent intent = new Intent();
            intent.setType("audio/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 7);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, 7);
        }

    }

    /**
     * Grid adapter over a JSONArray that is normally the activity's attachments array. Entries
     * without attachment_id are local picks described by type and file_path. Entries with
     * attachment_id are treated as already stored and described by attachment_type,
     * file_name_display and thumb_url.
     */
    class AttachmentAdapter extends BaseAdapter {

        Context context;
        public LayoutInflater inflater = null;
        JSONArray items;

        public AttachmentAdapter(Context c, JSONArray items) {
            this.context = c;
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Swaps the backing array and redraws; callers pass attachments after each append.
         */
        public void updateData(JSONArray items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.length();
        }

        @Override
        public Object getItem(int position) {
            return items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids because entries carry no stable local id.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A new row is inflated on every call, ignoring the recycled view, so each row's
            // listeners always close over its current position and never over an earlier one.
            View vi = inflater.inflate(R.layout.file_material_attachement, null);

            ImageView ivAttechmentThumbnail = vi.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView ivAttechment = vi.findViewById(R.id.ivElementAttachment);
            TextView tvAttachementNameText = vi.findViewById(R.id.tvElementAttechmentName);
            ImageView ivAttechmentDelete = vi.findViewById(R.id.ivElementAttechmentDelete);
            JSONObject currObject = items.optJSONObject(position);

            LinearLayout linearSecureParent = vi.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = vi.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = vi.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = vi.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = vi.findViewById(R.id.txtSecure);
            String filePath = "";
            // The label source falls back to attachment_url when file_name is absent or empty.
            if (currObject.optString("file_name").length() > 0) {
                filePath = currObject.optString("file_name");
            } else {
                filePath = currObject.optString("attachment_url");
            }

            String extension = "";

            // The extension runs from the last dot, e.g. "report.PDF" gives ".PDF", which
            // lowercases to contain "pdf" and shows the secure/normal row. A name with no dot
            // hides it.
            if (filePath.contains(".")) {
                extension = filePath.substring(filePath.lastIndexOf("."));
            }


            if (!extension.isEmpty()) {
                if (extension.toLowerCase().contains("pdf")) {
                    linearSecureParent.setVisibility(View.VISIBLE);
                } else
                    linearSecureParent.setVisibility(View.GONE);
            } else
                linearSecureParent.setVisibility(View.GONE);


            // optInt accepts both the int written by addJsonObject and the "1" string written by
            // the radio listener.
            if (currObject.has("secure") && currObject.optInt("secure") == 1) {
                // The checked state is set before the listener is attached, so showing the current
                // value writes nothing back.
                radioButtonNormal.setChecked(false);
                radioButtonSecure.setChecked(true);
            } else {
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }


            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGrp, int checkedId) {
                    try {

                        RadioButton checkedRadioButton = (RadioButton) radioGrp.findViewById(checkedId);
                        // A checkedId of -1 means the group was cleared, and nothing is written in
                        // that case.
                        if (null != checkedRadioButton && checkedId > -1) {
                            switch (checkedId) {
                                case R.id.radioButtonSecure:
                                    if (checkedRadioButton.isChecked()) {
                                        // Writes the flag by position into both arrays, which
                                        // relies on them still being aligned at this index.
                                        attachments.getJSONObject(position).put("secure", "1");
                                        storeAttachments.getJSONObject(position).put("secure", "1");
                                    }
                                    break;
                                case R.id.radioButtonNormal:
                                    if (checkedRadioButton.isChecked()) {
                                        attachments.getJSONObject(position).put("secure", "0");
                                        storeAttachments.getJSONObject(position).put("secure", "0");
                                    }
                                    break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            ivAttechmentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at this position from the adapter's items, the tag list
                    // and attachments, reassigning both arrays to what removeJsonItem returns. If
                    // the entry has an attachment_id, that id is queued in deletedAttachmentIds.
                    items = NetworkUtils.removeJsonItem(position, items);
                    attachmentTypes.remove(position);
                    attachments = NetworkUtils.removeJsonItem(position, attachments);
                    if (currObject.has("attachment_id"))
                        deletedAttachmentIds.add(currObject.optString("attachment_id"));
                    attachmentAdapter.notifyDataSetChanged();
                }
            });

            // Local entries get their preview from the file itself: a 512x512 thumbnail for
            // images, a generated frame for videos, a fixed icon chosen by extension for
            // documents, and an audio icon for type 4.
            if (!currObject.has("attachment_id")) {

                tvAttachementNameText.setText(currObject.optString("file_name"));

                if (currObject.optInt("type") == 1) {

                    Bitmap bmThumbnail = ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(currObject.optString("file_path")), 512, 512);
                    ivAttechment.setImageBitmap(bmThumbnail);
                    ivAttechment.setVisibility(View.VISIBLE);

                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                } else if (currObject.optInt("type") == 2) {
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(
                            new File(currObject.optString("file_path")).getAbsolutePath(),
                            2);

                    ivAttechment.setImageBitmap(thumb);
                    ivAttechment.setVisibility(View.VISIBLE);
                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                } else if (currObject.optInt("type") == 3) {
                    // Plain substring checks: "xlsx" also contains "xls" and "docx" contains
                    // "doc", so one test covers each pair. A PDF sets only the small icon and
                    // leaves the large preview as the layout has it.
                    if (extension.toLowerCase().contains("pdf")) {
                        ivAttechmentThumbnail.setImageResource(R.drawable.ic_pdf_new);
                    } else if (extension.toLowerCase().contains("xls") || extension.toLowerCase().contains("xlsx")) {
                        ivAttechmentThumbnail.setImageResource(R.drawable.ic_excel_new);
                        ivAttechment.setVisibility(View.VISIBLE);
                        ivAttechment.setImageResource(R.drawable.ic_material_file);
                    } else if (extension.toLowerCase().contains("ppt") || extension.toLowerCase().contains("pptx")) {
                        ivAttechmentThumbnail.setImageResource(R.drawable.ic_powerpoint_new);
                        ivAttechment.setVisibility(View.VISIBLE);
                        ivAttechment.setImageResource(R.drawable.ic_material_ppt);

                    } else if (extension.toLowerCase().contains("doc") || extension.toLowerCase().contains("docx")) {
                        ivAttechmentThumbnail.setImageResource(R.drawable.ic_doc_new);
                        ivAttechment.setVisibility(View.VISIBLE);
                        ivAttechment.setImageResource(R.drawable.ic_material_doc);
                    } else {
                        ivAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                        ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                        ivAttechment.setVisibility(View.VISIBLE);
                        ivAttechment.setImageResource(R.drawable.ic_material_file);
                    }
                } else if (currObject.optInt("type") == 4) {

                    RequestCreator requestCreator = Picasso.with(mContext).load(R.drawable.ic_material_audio);
                    requestCreator.noFade();
                    requestCreator.into(ivAttechment);

                    ivAttechment.setVisibility(View.VISIBLE);

                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                }
            } else {
                // Points the activity's attachments at this adapter's items, so the menu and
                // delete handlers see the same array the grid shows.
                attachments = items;
                tvAttachementNameText.setText(currObject.optString("file_name_display"));
                // Stored entries are labeled by file_name_display and marked by attachment_type;
                // only images use thumb_url for a preview.
                if (currObject.optString("attachment_type").equalsIgnoreCase("images")) {

                    ivAttechment.setVisibility(View.VISIBLE);
                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                    RequestCreator requestCreator = Picasso.with(context).load(currObject.optString("thumb_url"));
                    requestCreator.placeholder(R.drawable.img_placeholder);
                    requestCreator.into(ivAttechment);

                } else if (currObject.optString("attachment_type").equalsIgnoreCase("video")) {
                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                } else if (currObject.optString("attachment_type").equalsIgnoreCase("document")) {
                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                } else if (currObject.optString("attachment_type").equalsIgnoreCase("audio")) {
                    ivAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                }
            }
            return vi;

        }
    }
}
