package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class CallLogs {
    private String callerName;
    private String phoneNumber;
    private String callDate;
    private String callDuration;
    private String callType;

    public String getCallerName() {
        return callerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getCallType() {
        return callType;
    }
}
