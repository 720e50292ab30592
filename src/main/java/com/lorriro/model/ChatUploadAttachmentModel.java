package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class ChatUploadAttachmentModel {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /** The address of the stored attachment, sent as the chat message. */
    public String getData() {
        return data;
    }
}
