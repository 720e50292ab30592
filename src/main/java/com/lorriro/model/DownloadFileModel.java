package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class DownloadFileModel {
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
