// Stands in for droidninja FilePicker's FilePickerBuilder (library not served): the picker is the system's content chooser; what it (or a shell/test) hands back under SELECTED_PHOTOS/SELECTED_DOCS reaches the caller's onActivityResult.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {
    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private boolean cameraSupport = true;
    private boolean imagePicker = true;
    private boolean videoPicker = false;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean status) {
        this.cameraSupport = status;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean status) {
        this.imagePicker = status;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean status) {
        this.videoPicker = status;
        return this;
    }

    public void pickPhoto(Activity context) {
        // pictures and videos together: the chooser is asked for either (its answer is media, SELECTED_PHOTOS, not documents)
        Intent intent = intent(videoPicker && !imagePicker ? "video/*" : "image/*");
        if (imagePicker && videoPicker) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        }
        context.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity context) {
        context.startActivityForResult(intent("*/*"), FilePickerConst.REQUEST_CODE_DOC);
    }

    private Intent intent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        intent.putExtra("MAX_COUNT", maxCount);
        intent.putExtra("ENABLE_CAMERA", cameraSupport);
        intent.putStringArrayListExtra("SELECTED_FILES", selectedFiles);
        return intent;
    }
}
