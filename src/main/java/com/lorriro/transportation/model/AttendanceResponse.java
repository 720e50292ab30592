/*
 * Carries a reply's status, message and data strings, which the constructor sets to empty text;
 * only status and message have getters, while toString prints all three.
 */
package com.lorriro.transportation.model;

public class AttendanceResponse {

    private String status = "";
    private String msg = "";
    private String data;

    public AttendanceResponse() {
        this.status = "";
        this.msg = "";
        this.data = "";
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "TransportationAttendanceModel{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
