package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ChequeStatus {
    private String chequeStatusName;
    private int chequeStatusType;

    public ChequeStatus(int chequeStatusType, String chequeStatusName) {
        this.chequeStatusType = chequeStatusType;
        this.chequeStatusName = chequeStatusName;
    }

    public ChequeStatus() {
    }

    public String getChequeStatusName() {
        return chequeStatusName;
    }

    public int getChequeStatusType() {
        return chequeStatusType;
    }
}
