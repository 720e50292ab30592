package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class DownloadFileModel implements Parcelable {
    private String filePath;
    private String fileName;
    private String fileType;
    private String value3;
    private int value4;

    public DownloadFileModel(String filePath, String fileName, String fileType, String value3) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.value3 = value3;
    }
    public DownloadFileModel(String filePath, String fileName, String fileType, String value3, int value4) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.value3 = value3;
        this.value4 = value4;
    }

    public DownloadFileModel() {
    }

    protected DownloadFileModel(Parcel in) {
        filePath = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        value3 = in.readString();
        value4 = in.readInt();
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(value3);
        dest.writeInt(value4);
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

    public String getValue3() {
        return value3;
    }

    public int getValue4() {
        return value4;
    }
}
