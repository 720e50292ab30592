/*
 * Holds a salary detail reply of status, message and a list of name/value pairs. Each pair
 * implements Parcelable, so it can be written to and rebuilt from an Android Parcel. The outer
 * class offers only a constructor, so its three fields are fixed once built.
 */
package com.lorriro.hrmsModule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FacultySalaryDetailModel {

    private int status;
    private String msg;
    private List<SalaryDetail> salary_detail;

    public FacultySalaryDetailModel(int status, String msg, List<SalaryDetail> salary_detail) {
        this.status = status;
        this.msg = msg;
        this.salary_detail = salary_detail;
    }

    public static class SalaryDetail implements Parcelable {

        private String field_name;
        private String field_value;


        /**
         * Reads field_name first and then field_value; this order must match writeToParcel, or the
         * two strings come back swapped.
         */
        protected SalaryDetail(Parcel in) {
            field_name = in.readString();
            field_value = in.readString();
        }

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public String getField_value() {
            return field_value;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(field_name);
            dest.writeString(field_value);
        }

        /**
         * Android looks up this static CREATOR to rebuild SalaryDetail objects. createFromParcel
         * delegates to the protected constructor, and newArray supplies typed arrays of the
         * requested size.
         */
        public static final Creator<SalaryDetail> CREATOR = new Creator<SalaryDetail>() {
            @Override
            public SalaryDetail createFromParcel(Parcel in) {
                return new SalaryDetail(in);
            }

            @Override
            public SalaryDetail[] newArray(int size) {
                return new SalaryDetail[size];
            }
        };
    }
}
