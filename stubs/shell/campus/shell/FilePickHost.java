// Stands in for the device's pickers (the document chooser, the gallery, the camera app): answers the system chooser the screen opened for a result (GET_CONTENT, OPEN_DOCUMENT, PICK, the FilePicker stand-in of stubs/libs, a camera capture) with a user's file, as a device's picker does: the file is handed back as a content Uri of the device's media store (Robolectric's, which keeps a copy and answers the DATA column), as the FilePicker's list of paths (a copy in the device's shared storage), or, for a camera capture, written where EXTRA_OUTPUT points (else a picture in the result).
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;

public final class FilePickHost {

    private static final List<String> PICKS = Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK,
            MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE);

    private FilePickHost() {
    }

    /** Answers the chooser that screen opened last with file; returns what the screen was handed (a Uri or path). */
    public static String pick(Activity screen, File file) throws IOException {
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        ShadowActivity.IntentForResult request = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (PICKS.contains(target(started.intent).getAction())) {
                request = started;
            }
        }
        if (request == null) {
            throw new IllegalStateException("no chooser is open");
        }
        Intent asked = target(request.intent);
        String found = URLConnection.guessContentTypeFromName(file.getName());
        String type = found == null ? "application/octet-stream" : found;
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        String handed;
        if (output != null) {
            if ("file".equals(output.getScheme())) {
                new File(output.getPath()).getParentFile().mkdirs();
            }
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : screen.getContentResolver().openOutputStream(output)) {
                if (out == null) {
                    throw new FileNotFoundException(output.toString());
                }
                Files.copy(file.toPath(), out);
            }
            handed = output.toString();
        } else {
            if (asked.hasExtra("MAX_COUNT")) {
                // the FilePicker stand-in: a list of paths, photos or documents as its type says
                File stored = store(file, type);
                ArrayList<String> paths = new ArrayList<>(Arrays.asList(stored.getPath()));
                result = new Intent().putStringArrayListExtra("*/*".equals(asked.getType()) ? "SELECTED_DOCS" : "SELECTED_PHOTOS", paths);
                handed = stored.getPath();
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
                result = new Intent("inline-data").putExtra("data", BitmapFactory.decodeFile(file.getPath()));
                handed = "a picture of " + file.getName();
            } else {
                Uri uri = media(screen, file, type);
                result = new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                handed = uri.toString();
            }
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        return handed;
    }

    /** The intent a chooser offers, or the intent itself. */
    private static Intent target(Intent intent) {
        Intent offered = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        return offered != null ? offered : intent;
    }

    /** A copy of the file in the device's shared storage (Pictures, Movies, Music or Download). */
    private static File store(File file, String type) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(type.startsWith("image/") ? Environment.DIRECTORY_PICTURES
                : type.startsWith("video/") ? Environment.DIRECTORY_MOVIES : type.startsWith("audio/") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File stored = new File(dir, file.getName());
        Files.copy(file.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return stored;
    }

    /** The media store's row for the picked file (Robolectric's media store, which keeps its own copy), as the device's media scanner adds one. */
    private static Uri media(Context context, File file, String type) throws IOException {
        Uri table = type.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : type.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type.startsWith("audio/") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, type);
        Uri uri = context.getContentResolver().insert(table, row);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
        }
        return uri;
    }
}
