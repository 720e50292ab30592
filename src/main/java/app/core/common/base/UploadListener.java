package app.core.common.base;

/**
 * Asks the screen to upload the attendance taken for a floor.
 */
public interface UploadListener {
    void onUpload(String floorId);
}
