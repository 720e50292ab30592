/*
 * Pairs an attachment path with an int id and a boolean isLocal flag.
 */
package com.lorriro.model;

public class AttachmentModal {
    private int id;
    private String path;
    private boolean isLocal;

    /**
     * The no and attachment arguments become id and path; the no-arg constructor instead leaves id
     * 0, path null and isLocal false.
     */
    public AttachmentModal(int no, String attachment, boolean isLocal) {
        this.id=no;
        this.path=attachment;
        this.isLocal=isLocal;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public AttachmentModal() {
    }
}
