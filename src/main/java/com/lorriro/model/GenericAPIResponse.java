/*
 * Plain holder for an int status and a String message, set by constructor or setters, whose
 * toString prints both, for example GenericAPIResponse{status=1, message='ok'}.
 */
package com.lorriro.model;

/**
 * Generic API Response Model
 *
 */
public class GenericAPIResponse {
    @Override
    public String toString() {
        return "GenericAPIResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    private int status;
    private String message;

    public GenericAPIResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public GenericAPIResponse() {
    }

    /**
     * getMsg and setMsg read and write the field named message; no accessor carries that name.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
