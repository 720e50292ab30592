// Stands in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo:android-image-cropper, not served): returns the given image uncropped, saved as the cropper saves its output, in a file of the app's cache (a file Uri).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        try (InputStream in = source == null ? null : getContentResolver().openInputStream(source)) {
            File cropped = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".png");
            Files.copy(in, cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        } catch (Exception | Error e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
