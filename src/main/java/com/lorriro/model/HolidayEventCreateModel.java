/*
 * Plain holder for four values with getters and setters: an int success and three Strings. Unlike
 * the other models here it is not Parcelable, so it cannot be placed in a Bundle or Intent as a
 * Parcelable.
 */
package com.lorriro.model;

public class HolidayEventCreateModel {

    private int success;
    private String msg;
    private String add_update;
    private String holiday_ids;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAdd_update() {
        return add_update;
    }

    public void setAdd_update(String add_update) {
        this.add_update = add_update;
    }

    public String getHoliday_ids() {
        return holiday_ids;
    }

    public void setHoliday_ids(String holiday_ids) {
        this.holiday_ids = holiday_ids;
    }
}
