/*
 * Holds a city's id and name. Instances are filled either from a JSON object or from an Android
 * Parcel, so they can be handed between Android components.
 */
package com.lorriro.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class City implements Parcelable {
    String cityId;
    String cityName;

    public City() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Swapping the order on either
     * side would put the id into the name and the name into the id.
     */
    protected City(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityId);
        parcel.writeString(cityName);
    }



    /**
     * optString never throws, so a missing "city_id" or "city" key leaves that field as an empty
     * string.
     */
    public City(JSONObject postObject) {

        this.setCityId(postObject.optString("city_id"));
        this.setCityName(postObject.optString("city"));

    }

    /**
     * Android uses this CREATOR to rebuild single City objects and arrays of them from a parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel parcel) {
            return new City(parcel);
        }

        @Override
        public City[] newArray(int i) {
            return new City[i];
        }
    };
}
