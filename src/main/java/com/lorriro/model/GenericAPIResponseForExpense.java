/*
 * Same shape as GenericAPIResponse, an int status and a String message set by constructor or
 * setters, but without a toString override, so printing one shows the default class name and hash.
 */
package com.lorriro.model;

/**
 * Generic API Response Model for expenses.
 *
 */
public class GenericAPIResponseForExpense {

    private int status;
    private String message;

    public GenericAPIResponseForExpense(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public GenericAPIResponseForExpense() {
    }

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
