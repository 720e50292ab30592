package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class SearchUserUsingQrModel {
    private String data;

    public String getData() {
        return data;
    }
}
