/*
 * Holds status, message and the residents found, as HostelStudentData records in data, which
 * starts as an empty list.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

/**
 * Reply of institute_hostel/user_data_by_room and user_directory_search: the residents found.
 */
public class HostelUserDirectorySearch {
    private int status;
    private String message = "";
    private ArrayList<HostelStudentData> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<HostelStudentData> getData() {
        return data;
    }
}
