package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class GetStudentIdDataFile {
    private Data data;
    private String msg;
    private int status;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /** The student the fee page is opened for. */
    public static class Data {
        @com.google.gson.annotations.SerializedName("student_id")
        private String studentId;

        public String getStudentId() {
            return studentId;
        }
    }
}
