/*
 * Carries one file's description between screens as a Parcelable. The Parcel constructor reads
 * filePath, fileName, fileType, fileId and secure in exactly the order writeToParcel writes them.
 * Adding or moving a field therefore means changing both methods together, or every later value is
 * read into the wrong field.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file to show, open or download: its name, id, type (extension), path or URL, and whether it
 * is a secure PDF (1) or not (0).
 */
public class DownloadFileModel implements Parcelable {
    private String filePath;
    private String fileName;
    private String fileType;
    private String fileId;
    private int secure;

    /**
     * The parameters come in the order name, id, type, path, not the field order. secure keeps its
     * default of 0 here.
     */
    public DownloadFileModel(String fileName, String fileId, String fileType, String filePath) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileId = fileId;
    }
    public DownloadFileModel(String fileName, String fileId, String fileType, String filePath, int secure) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileId = fileId;
        this.secure = secure;
    }

    public DownloadFileModel() {
    }

    /**
     * Called by CREATOR; it reads back the four strings and then the int, in the order
     * writeToParcel writes them.
     */
    protected DownloadFileModel(Parcel in) {
        filePath = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        fileId = in.readString();
        secure = in.readInt();
    }

    public static final Creator<DownloadFileModel> CREATOR = new Creator<DownloadFileModel>() {
        @Override
        public DownloadFileModel createFromParcel(Parcel in) {
            return new DownloadFileModel(in);
        }

        @Override
        public DownloadFileModel[] newArray(int size) {
            return new DownloadFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(fileId);
        dest.writeInt(secure);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileId() {
        return fileId;
    }

    public int getSecure() {
        return secure;
    }
}
