package com.lorriro.hostel.model;

/**
 * Reply of institute_hostel/search_user_by_uniqueCode: the resident whose QR code was scanned.
 */
public class HostelQrUserDirectorySearch {
    private int status;
    private String message = "";
    private HostelStudentData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public HostelStudentData getData() {
        return data;
    }
}
