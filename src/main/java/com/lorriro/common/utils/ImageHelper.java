package com.lorriro.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorriro.classroom.utill.CommonUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Starts a photo pick from the gallery (request 10) or the camera (request 100, into the file at
 * getImageUri()), turns the picked Uri into a file path and shows the chosen image.
 */
public class ImageHelper {

    private static final int REQUEST_GALLERY = 10;
    private static final int REQUEST_CAMERA = 100;

    private final Activity activity;
    private Uri imageUri;

    public ImageHelper(Activity activity) {
        this.activity = activity;
    }

    public void startImageSelection(Fragment fragment, Activity activity, boolean fromGallery) {
        if (fromGallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo));
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /** The file the camera was asked to write its photo to. */
    public Uri getImageUri() {
        return imageUri;
    }

    /** The file path of a gallery item, from the media store. */
    public String getPathFromContentUri(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return uri.getPath();
    }

    public String getFilePathFromUri(Activity activity, Uri uri) {
        return CommonUtil.getFilePathFromUri(activity, uri);
    }

    /** Shows the image file in the view, turned by the given degrees. */
    public void loadImage(ImageView imageView, Activity activity, String filePath, boolean fromGallery, int rotation) {
        Picasso.with(activity).load(new File(filePath)).rotate(rotation).fit().centerInside().into(imageView);
    }
}
