package com.lorriro.model;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class CheckGeneralSettingsModel {
    private String class_ui;
    private String comp_updt;
    private String coupon_active;
    private String instiute_id;
    private String reg_code;
    private String reg_line;
    private String update_role;
    private String version;

    public String getClass_ui() {
        return class_ui;
    }

    public String getComp_updt() {
        return comp_updt;
    }

    public String getCoupon_active() {
        return coupon_active;
    }

    public String getInstiute_id() {
        return instiute_id;
    }

    public String getReg_code() {
        return reg_code;
    }

    public String getReg_line() {
        return reg_line;
    }

    public String getUpdate_role() {
        return update_role;
    }

    public String getVersion() {
        return version;
    }
}
