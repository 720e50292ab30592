package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ChequeStatus {
    private String chequeStatusName;
    private String chequeStatusType;
    private int value0;

    public ChequeStatus(int value0, String chequeStatusName) {
        this.value0 = value0;
        this.chequeStatusName = chequeStatusName;
    }

    public ChequeStatus() {
    }

    public String getChequeStatusName() {
        return chequeStatusName;
    }

    public String getChequeStatusType() {
        return chequeStatusType;
    }

    public int getValue0() {
        return value0;
    }
}
