/*
 * Where the chat and voice messages keep their files on the device: one folder each for received
 * and sent images, other files and voice notes, under the app's external (else internal) files
 * folder. Each folder path ends with a separator so callers can append a file name.
 */
package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileManager {

    /**
     * Created on first use by getInstance. The class has no other fields, so every caller shares
     * one instance.
     */
    private static FileManager instance;

    /**
     * synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    private static String folder(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used then.
        File root = context.getExternalFilesDir(null);
        File dir = new File(root == null ? context.getFilesDir() : root, name);
        // mkdirs also creates missing parents such as "chat" and does nothing when the folder
        // exists. Its result is not checked, so the path is returned either way.
        dir.mkdirs();
        // The trailing separator lets callers append a name, for example ".../chat/images/" +
        // "a.jpg".
        return dir.getAbsolutePath() + File.separator;
    }

    public String getImagesDir(Context context) {
        return folder(context, "chat/images");
    }

    public String getImagesSentDir(Context context) {
        return folder(context, "chat/images/sent");
    }

    public String getOtherDir(Context context) {
        return folder(context, "chat/files");
    }

    public String getOtherSentDir(Context context) {
        return folder(context, "chat/files/sent");
    }

    public String getReceivedImagesPath(Context context) {
        return getImagesDir(context);
    }

    public String getReceivedFilesPath(Context context) {
        return getOtherDir(context);
    }

    public String getSentFilesPath(Context context) {
        return getOtherSentDir(context);
    }

    public String getVoiceDir(Context context) {
        return folder(context, "voice");
    }

    public boolean isFileMissing(String dir, String fileName) {
        // A null name counts as missing; otherwise the file is looked up by name inside dir.
        return fileName == null || !new File(dir, fileName).exists();
    }

    /** A colour per kind of file: red PDF, blue documents, green sheets, orange slides, grey others. */
    public int getExtensionColor(Context context, String fileName) {
        // Lowercased with Locale.ROOT, so "Report.PDF" matches ".pdf" whatever the device
        // language. A null name becomes "" and gets grey.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf")) {
            return Color.parseColor("#E53935");
        }
        if (name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".txt")) {
            return Color.parseColor("#1E88E5");
        }
        if (name.endsWith(".xls") || name.endsWith(".xlsx") || name.endsWith(".csv")) {
            return Color.parseColor("#43A047");
        }
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return Color.parseColor("#FB8C00");
        }
        return Color.parseColor("#757575");
    }

    public void openFile(Context context, String filePath) {
        File file = new File(filePath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is shared as a content URI through the FileProvider with authority package +
        // ".provider". That provider must be declared and cover the file's folder, or
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), type == null ? "*/*" : type);
        // NEW_TASK allows starting from a non-activity context; the read grant lets the viewer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app can view the file, the exception is swallowed and nothing is shown.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
