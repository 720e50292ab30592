/*
 * Holds status, message and a list of KeyValueData label-value pairs under customdata rather than
 * data.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/institute_detail_data: the resident's custom fields.
 */
public class InstituteDetailDataFile {
    private int status;
    private String message = "";
    /**
     * Starts empty, so a reply with no fields gives a list of size 0, not null.
     */
    private ArrayList<KeyValueData> customdata = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<KeyValueData> getCustomdata() {
        return customdata;
    }
}
