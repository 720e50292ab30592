/*
 * Holds the route list, where each route carries its vehicle, driver number, end points,
 * live-sharing status and waypoints. Each route entry is Parcelable, so one screen can hand an
 * entry to another through an Intent extra. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * waypoint list is nested through its own CREATOR.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server response model, written from what its callers read (Gson fills the fields named after
 * the JSON keys).
 */
public class VehicleRouteListing {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String destination_name;
        private String driver_number;
        private String origin_name;
        private String route_id;
        private String route_name;
        private String vehicle_id;
        private String vehicle_name;
        private String vehicle_no;
        /**
         * The route detail screen treats 1 as sharing on and any other value as off.
         */
        private int vehicle_status;
        private List<WaypointsBean> waypoints;

        public String getDestination_name() {
            return destination_name;
        }

        public String getDriver_number() {
            return driver_number;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public int getVehicle_status() {
            return vehicle_status;
        }

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        /**
         * The no-argument constructor is kept beside the Parcel one so that an instance can exist
         * without a Parcel; it leaves every field at its default.
         */
        public DataBean() {
        }

        /**
         * Reads must match writeToParcel field for field and type for type: eight strings, one
         * int, then the typed list. Adding a field to one side without the other shifts every
         * later read.
         */
        protected DataBean(Parcel in) {
            destination_name = in.readString();
            driver_number = in.readString();
            origin_name = in.readString();
            route_id = in.readString();
            route_name = in.readString();
            vehicle_id = in.readString();
            vehicle_name = in.readString();
            vehicle_no = in.readString();
            vehicle_status = in.readInt();
            // createTypedArrayList rebuilds each waypoint through WaypointsBean.CREATOR, and a
            // null list written by writeTypedList comes back as null.
            waypoints = in.createTypedArrayList(WaypointsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(destination_name);
            dest.writeString(driver_number);
            dest.writeString(origin_name);
            dest.writeString(route_id);
            dest.writeString(route_name);
            dest.writeString(vehicle_id);
            dest.writeString(vehicle_name);
            dest.writeString(vehicle_no);
            dest.writeInt(vehicle_status);
            dest.writeTypedList(waypoints);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android looks this field up by the exact name CREATOR when unparcelling, for example in
         * getParcelableExtra("data"), so renaming it breaks that.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class WaypointsBean implements Parcelable {
            private String waypoint_id;
            private String waypoint_name;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public WaypointsBean() {
            }

            /**
             * The same order rule as the outer class applies here: id, then name.
             */
            protected WaypointsBean(Parcel in) {
                waypoint_id = in.readString();
                waypoint_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(waypoint_id);
                dest.writeString(waypoint_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WaypointsBean> CREATOR = new Creator<WaypointsBean>() {
                @Override
                public WaypointsBean createFromParcel(Parcel in) {
                    return new WaypointsBean(in);
                }

                @Override
                public WaypointsBean[] newArray(int size) {
                    return new WaypointsBean[size];
                }
            };
        }
    }
}
