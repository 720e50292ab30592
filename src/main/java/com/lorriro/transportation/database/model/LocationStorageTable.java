/*
 * Describes one stored location sample of a vehicle as a Room entity. Each private field maps to a
 * column of tbl_locationStorageForVehicle by its @ColumnInfo name, and the DAO reads and writes
 * the fields only through the public getters and setters. Every value, including coordinates,
 * speed and battery, is kept as a string, and every string field starts as an empty string rather
 * than null. The id is left to SQLite while it stays 0.
 */
package com.lorriro.transportation.database.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The DAO and database classes repeat this table name literally in their SQL, so it must match
 * those strings.
 */
@Entity(tableName = "tbl_locationStorageForVehicle")
public class LocationStorageTable {
    /**
     * With autoGenerate on an int key, a fresh entity keeps id 0, which the insert binds as NULL
     * so SQLite picks the next id; setting an existing id makes the insert replace that row
     * instead.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Defaults to an empty string, so an entity saved without a call to setVehicleId stores '';
     * only an explicit null is stored as SQL NULL. The same holds for every string field below.
     */
    @ColumnInfo(name = "vehicle_id")
    private String vehicleId = "";

    @ColumnInfo(name = "institute_id")
    private String instituteId = "";

    @ColumnInfo(name = "track_date_time")
    private String trackDateTime = "";

    @ColumnInfo(name = "tracking_date")
    private String trackingDate = "";

    @ColumnInfo(name = "tracking_time")
    private String trackingTime = "";

    @ColumnInfo(name = "latitude")
    private String latitude = "";

    @ColumnInfo(name = "longitude")
    private String longitude = "";

    @ColumnInfo(name = "speed")
    private String speed = "";

    @ColumnInfo(name = "heading")
    private String heading = "";

    /**
     * Column names here mix styles, such as routeID and driverName, with the snake_case names
     * above. Schema validation compares these exact names, so after renaming one, an existing file
     * that still has the old name fails validation on open.
     */
    @ColumnInfo(name = "routeID")
    private String routeId = "";

    @ColumnInfo(name = "driverName")
    private String driverName = "";

    @ColumnInfo(name = "vehicleNumber")
    private String vehicleNumber = "";

    @ColumnInfo(name = "instituteUserID")
    private String instituteUserId = "";

    @ColumnInfo(name = "deviceBattery")
    private String deviceBattery = "";

    @ColumnInfo(name = "deviceName")
    private String deviceName = "";

    @ColumnInfo(name = "appVersionCode")
    private String appVersionCode = "";

    @ColumnInfo(name = "appVersionName")
    private String appVersionName = "";

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTrackDateTime(String trackDateTime) {
        this.trackDateTime = trackDateTime;
    }

    public void setTrackingDate(String trackingDate) {
        this.trackingDate = trackingDate;
    }

    public void setTrackingTime(String trackingTime) {
        this.trackingTime = trackingTime;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceBattery() {
        return deviceBattery;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * Stays 0 after a save, because insert returns nothing and does not write the generated id
     * back; only entities read back from the table carry their real id.
     */
    public int getId() {
        return id;
    }

    public String getInstituteUserId() {
        return instituteUserId;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTrackDateTime() {
        return trackDateTime;
    }

    public String getTrackingDate() {
        return trackingDate;
    }

    public String getTrackingTime() {
        return trackingTime;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }


    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setDeviceBattery(String deviceBattery) {
        this.deviceBattery = deviceBattery;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }


    /**
     * The DAO's reads call this with the stored id; setting an existing id makes a later insert
     * overwrite that row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInstituteUserId(String instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    /**
     * Lists every field with a column-style label; string values are quoted, so a null prints as
     * 'null' and an empty value as ''.
     */
    @NonNull
    @Override
    public String toString() {
        return "LocationStorageTable{" +
                "id=" + id +
                ", vehicle_id='" + vehicleId + '\'' +
                ", institute_id='" + instituteId + '\'' +
                ", track_date_time='" + trackDateTime + '\'' +
                ", tracking_date='" + trackingDate + '\'' +
                ", tracking_time='" + trackingTime + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", speed='" + speed + '\'' +
                ", heading='" + heading + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", routeID='" + routeId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", instituteUserID='" + instituteUserId + '\'' +
                ", deviceBattery='" + deviceBattery + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                '}';
    }
}
