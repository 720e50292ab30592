/*
 * Lets the user gather images from the camera or a file picker, previews them, and hands their
 * paths back to the calling screen. The starting intent's "data" extra picks the source. The
 * camera result (request 1) or picker result (request 233) appends paths to imagePaths and a
 * matching ChatImageInformation to chatImageInfos, and these two lists back a full-size ViewPager
 * and a horizontal thumbnail row. A thumbnail tap moves the pager, and a page change marks only
 * that thumbnail as selected. The send button returns all collected paths under the "filePath"
 * extra with RESULT_OK; a non-OK result from either source, or a picker result with no paths,
 * closes the screen.
 */
package com.lorriro.lessonPlanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.ChatImageHorizontalRecyclerViewInfoAdapter;
import com.lorriro.lessonPlanner.adapter.ImagePagerAdapter;
import com.lorriro.model.ChatImageInformation;
import com.myclasscampus.lorriro.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonPlannerAttachmentActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = LessonPlannerAttachmentActivity.class.getSimpleName();
    @BindView(R.id.viewPagerChatImages)
    ViewPager viewPagerChatImages;
    @BindView(R.id.fabSendAttachment)
    FloatingActionButton fabSendAttachment;
    @BindView(R.id.guildLineChatImageInfo)
    Guideline guildLineChatImageInfo;
    @BindView(R.id.recyclerViewChatImages)
    RecyclerView recyclerViewChatImages;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Handed to the picker as its preselected set. It is cleared before each launch so the picker
     * opens with nothing chosen.
     */
    private ArrayList<String> pickedFilePaths = new ArrayList<>();
    /**
     * Paths and thumbnail entries are kept in step: each image appends one entry to both lists in
     * the same order, so index i means the same image in the pager and in the thumbnail row.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<ChatImageInformation> chatImageInfos = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    private ChatImageHorizontalRecyclerViewInfoAdapter chatImageAdapter;
    /**
     * Absolute path of the file the camera writes to. createImageFile sets it before the camera
     * starts, and it is read back when the result arrives; it is saved with the instance state
     * because the activity may be recreated while the camera app is in front.
     */
    private String currentPhotoPath;
    /**
     * True only when onCreate received saved state; initialization then skips launching a source a
     * second time.
     */
    private boolean restoredState;
    File storageDir;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_information);
        ButterKnife.bind(this);
        // Restoring rebuilds the thumbnails from the saved paths alone, so the previous selection
        // is not kept and the first entry is marked instead. For example, saved paths [a, b, c]
        // give three entries with only a selected.
        if (savedInstanceState != null) {
            restoredState = true;
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
            ArrayList<String> savedPaths = savedInstanceState.getStringArrayList("imagePaths");
            if (savedPaths != null) {
                for (int i = 0; i < savedPaths.size(); i++) {
                    imagePaths.add(savedPaths.get(i));
                    ChatImageInformation imageInformation = new ChatImageInformation();
                    imageInformation.setFileName(savedPaths.get(i));
                    if (i == 0) imageInformation.setFileSelected(true);
                    chatImageInfos.add(imageInformation);
                }
            }
        }
        initialization();
        eventListener();

    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Both adapters receive this activity's own list objects, so new images reach the screen
        // by appending to imagePaths or chatImageInfos and then calling notifyDataSetChanged.
        pagerAdapter = new ImagePagerAdapter(mContext, imagePaths);
        viewPagerChatImages.setAdapter(pagerAdapter);

        // A thumbnail tap moves the pager to that position; the page change listener set in
        // eventListener then updates which thumbnail is selected.
        chatImageAdapter = new ChatImageHorizontalRecyclerViewInfoAdapter(mContext, chatImageInfos, position -> viewPagerChatImages.setCurrentItem(position));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChatImages.setLayoutManager(linearLayoutManager);
        recyclerViewChatImages.setAdapter(chatImageAdapter);

        // The extra decides the source: "camera", in any letter case, opens the camera and any
        // other value opens the file picker; with no extra the screen closes at once. A recreated
        // screen keeps its images and opens neither.
        if (restoredState) {
            return;
        }
        if (getIntent().hasExtra("data")) {
            String source = getIntent().getStringExtra("data");

            if (source.equalsIgnoreCase("camera")) {
                openCamera();
            } else
                openFilePicker();
        } else
            finish();
    }

    private void openFilePicker() {
        pickedFilePaths.clear();
        // Allows up to five photos with the picker's own camera turned off; the picked paths are
        // read in the 233 case of onActivityResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(5)
                .setSelectedFiles(pickedFilePaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(mActivity);
    }

    /**
     * Request 1 starts only when some app can take the picture and the target file was created.
     * Otherwise nothing is launched and this screen stays open with no images.
     */
    private void openCamera(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for this app. The content URI lets the camera app write into this app's
                // pictures folder.
                Uri photoURI = FileProvider.getUriForFile(mContext, mActivity.getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the paths are saved; onCreate rebuilds the thumbnail list from them.
        outState.putStringArrayList("imagePaths", imagePaths);
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The photo was written to the file created before launch, so its path comes
                    // from currentPhotoPath; the result intent is not read in this case.
                    imagePaths.add(currentPhotoPath);

                    ChatImageInformation imageInformation = new ChatImageInformation();
                    imageInformation.setFileName(currentPhotoPath);
                    chatImageInfos.add(imageInformation);
                    pagerAdapter.notifyDataSetChanged();
                    chatImageAdapter.notifyDataSetChanged();
                } else {
                    // Cancelling the camera closes the whole screen, including any images already
                    // collected.
                    finish();
                }
                break;
            case 233:

                if (resultCode == RESULT_OK) {
                    // Every returned path is appended first, then one entry per path, and only the
                    // first new entry is marked selected. For example, on an empty screen with
                    // three picks, entries 0, 1 and 2 are added and entry 0 is selected.
                    List<String> path = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (path != null && path.size() > 0) {
                        for (int i = 0; i < path.size(); i++) {
                            imagePaths.add(path.get(i));
                        }
                        pagerAdapter.notifyDataSetChanged();

                        for (int i = 0; i < path.size(); i++) {
                            ChatImageInformation imageInformation = new ChatImageInformation();
                            imageInformation.setFileName(path.get(i));
                            if (i == 0) imageInformation.setFileSelected(true);

                            chatImageInfos.add(imageInformation);
                        }
                        chatImageAdapter.notifyDataSetChanged();
                    } else {
                        // An OK result with no paths shows a prompt and closes the screen.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                        finish();

                    }
                } else {
                    finish();
                }
                break;
        }
    }

    private void eventListener() {
        imgBack.setOnClickListener(this);
        // Returns the whole imagePaths list, camera and picker images together, as the filePath
        // extra.
        fabSendAttachment.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("filePath", imagePaths);
            setResult(RESULT_OK, intent);
            finish();
        });

        viewPagerChatImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets exactly one entry as selected. For position 1 among three entries, entries
                // 0 and 2 are cleared and entry 1 is set, then the whole row is redrawn.
                for (int i = 0; i < chatImageInfos.size(); i++) {
                    if (position == i) chatImageInfos.get(i).setFileSelected(true);
                    else chatImageInfos.get(i).setFileSelected(false);
                }
                chatImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Recorded here, before the camera starts, because onActivityResult takes the photo's path
        // from this field.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onClick(View v) {
        // Only imgBack is registered with this listener. It closes the screen without calling
        // setResult, so the caller gets no paths.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only home, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
