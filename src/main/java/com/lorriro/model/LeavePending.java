/*
 * Holds one pending leave entry as seven strings, filled by the constructor or the setters, and is
 * Parcelable so it can be passed in an Android Parcel. writeToParcel and the protected Parcel
 * constructor move the strings in one shared order, and CREATOR hands the Parcel to that
 * constructor.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeavePending implements Parcelable {

    /**
     * The reason is kept in mReson and exposed as getReson and setReson; the constructor's reason
     * argument fills it.
     */
    private String mSrno, mFromDate, mToDate, mName, mGrno, mClassName, mReson;

    /**
     * Stores the arguments as given; null values are kept and survive parcelling, since
     * writeString and readString carry null.
     */
    public LeavePending(String srno, String fromDate, String toDate, String name, String grno, String className, String reason) {
        this.mSrno = srno;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mName = name;
        this.mGrno = grno;
        this.mClassName = className;
        this.mReson = reason;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public String getGrno() {
        return mGrno;
    }

    public String getName() {
        return mName;
    }

    public String getReson() {
        return mReson;
    }

    public String getSrno() {
        return mSrno;
    }

    public String getToDate() {
        return mToDate;
    }

    public void setClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public void setFromDate(String mFromDate) {
        this.mFromDate = mFromDate;
    }

    public void setGrno(String mGrno) {
        this.mGrno = mGrno;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setReson(String mReson) {
        this.mReson = mReson;
    }

    public void setSrno(String mSrno) {
        this.mSrno = mSrno;
    }

    public void setToDate(String mToDate) {
        this.mToDate = mToDate;
    }


    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order srno, fromDate, toDate, name, grno, className, reason must match the reads in
        // LeavePending(Parcel). All seven are strings, so a swap moves values between fields
        // without raising any error.
        dest.writeString(this.mSrno);
        dest.writeString(this.mFromDate);
        dest.writeString(this.mToDate);
        dest.writeString(this.mName);
        dest.writeString(this.mGrno);
        dest.writeString(this.mClassName);
        dest.writeString(this.mReson);
    }

    protected LeavePending(Parcel in) {
        this.mSrno = in.readString();
        this.mFromDate = in.readString();
        this.mToDate = in.readString();
        this.mName = in.readString();
        this.mGrno = in.readString();
        this.mClassName = in.readString();
        this.mReson = in.readString();
    }

    public static final Parcelable.Creator<LeavePending> CREATOR = new Parcelable.Creator<LeavePending>() {
        @Override
        public LeavePending createFromParcel(Parcel source) {
            return new LeavePending(source);
        }

        @Override
        public LeavePending[] newArray(int size) {
            return new LeavePending[size];
        }
    };
}
