// Stands in for the device's media scanner: a Robolectric shadow of MediaStore.scanFile (which Robolectric's media store does not answer) that adds a row for the file to the media store and reads and writes its content as that file. Android calls it for an app targeting SDK < 30 that hands a camera a file:// EXTRA_OUTPUT (the Uri the camera gets is the row's).
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(MediaStore.class)
public class MediaScannerHost {

    @Implementation
    protected static Uri scanFile(ContentResolver resolver, File file) {
        String found = URLConnection.guessContentTypeFromName(file.getName());
        String type = found == null ? "application/octet-stream" : found;
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, type);
        Uri uri = resolver.insert(type.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : type.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI, row);
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(resolver).registerOutputStreamSupplier(uri, () -> {
            try {
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }
}
