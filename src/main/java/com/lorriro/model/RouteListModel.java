/*
 * Holds a list of route records, each with origin and destination names and coordinates as
 * strings, route and vehicle numbers, driver details, and two nested lists of stop and contact
 * entries, all reached through plain getters and setters. Every class here implements Parcelable,
 * so the whole tree can be flattened into an Android Parcel and rebuilt. The outer writeToParcel
 * hands the data list to writeTypedList, which calls each DataBean's writeToParcel, and DataBean
 * in turn writes its two nested lists element by element. Each protected Parcel constructor must
 * read values in exactly the order its writeToParcel wrote them, and each CREATOR routes
 * rebuilding back to that constructor.
 */
package com.lorriro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RouteListModel  implements Parcelable {

    private String status;
    private String msg;
    /**
     * Null until set or rebuilt from a parcel; setData keeps the caller's list reference rather
     * than a copy, so later edits to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order status, msg, data is mirrored by the Parcel constructor; changing one
        // side alone would make each readString return a neighbouring field's value.
        dest.writeString(this.status);
        dest.writeString(this.msg);
        // writeTypedList writes a count and then each DataBean's own writeToParcel output with no
        // class names, which is why the reader supplies DataBean.CREATOR; a null list is written
        // as a count of -1.
        dest.writeTypedList(this.data);
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public RouteListModel() {
    }

    /**
     * Called from CREATOR to rebuild an instance, reading values in the same order writeToParcel
     * wrote them.
     */
    protected RouteListModel(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        // createTypedArrayList reads the count back and rebuilds each element through
        // DataBean.CREATOR; a count of -1 yields null, so a null list stays null after the round
        // trip while an empty list comes back empty.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Parcelable needs this public static CREATOR field; the platform looks it up to rebuild
     * instances and arrays of this type.
     */
    public static final Parcelable.Creator<RouteListModel> CREATOR = new Parcelable.Creator<RouteListModel>() {
        @Override
        public RouteListModel createFromParcel(Parcel source) {
            return new RouteListModel(source);
        }

        @Override
        public RouteListModel[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, for the caller to
            // populate.
            return new RouteListModel[size];
        }
    };

    /**
     * One route entry; coordinates are strings rather than numbers, and its two nested lists are
     * written with class names rather than as a typed list, unlike the outer data list.
     */
    public static class DataBean implements Parcelable {

        private String origin_name;
        private String origin_lat;
        private String origin_long;
        private String destination_name;
        private String destination_lat;
        private String destination_long;
        /**
         * route_id and vehicle_id are ints, so they default to 0 when never set and travel through
         * writeInt and readInt instead of the string calls.
         */
        private int route_id;
        private String route_name;

        private int vehicle_id;
        private String vehicle_no;
        private String vehicle_name;
        private String driver_name;
        private String driver_number;
        private List<WaypointsBean> waypoints;
        private List<CoordinatorBean> coordinator_list;

        public List<CoordinatorBean> getCoordinator_list() {
            return coordinator_list;
        }

        public String getDestination_lat() {
            return destination_lat;
        }

        public String getDestination_long() {
            return destination_long;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_number() {
            return driver_number;
        }

        public String getOrigin_lat() {
            return origin_lat;
        }

        public String getOrigin_long() {
            return origin_long;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        public void setCoordinator_list(List<CoordinatorBean> coordinator_list) {
            this.coordinator_list = coordinator_list;
        }

        public void setDestination_lat(String destination_lat) {
            this.destination_lat = destination_lat;
        }

        public void setDestination_long(String destination_long) {
            this.destination_long = destination_long;
        }

        public void setDestination_name(String destination_name) {
            this.destination_name = destination_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public void setDriver_number(String driver_number) {
            this.driver_number = driver_number;
        }

        public void setOrigin_lat(String origin_lat) {
            this.origin_lat = origin_lat;
        }

        public void setOrigin_long(String origin_long) {
            this.origin_long = origin_long;
        }

        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public void setRoute_id(int route_id) {
            this.route_id = route_id;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public void setWaypoints(List<WaypointsBean> waypoints) {
            this.waypoints = waypoints;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen scalar fields go first in this fixed order, with the two ints in the
            // seventh and ninth slots; the Parcel constructor reads them in the same order, so a
            // new field must be added at the same position on both sides.
            dest.writeString(this.origin_name);
            dest.writeString(this.origin_lat);
            dest.writeString(this.origin_long);
            dest.writeString(this.destination_name);
            dest.writeString(this.destination_lat);
            dest.writeString(this.destination_long);
            dest.writeInt(this.route_id);
            dest.writeString(this.route_name);
            dest.writeInt(this.vehicle_id);
            dest.writeString(this.vehicle_no);
            dest.writeString(this.vehicle_name);
            dest.writeString(this.driver_name);
            dest.writeString(this.driver_number);
            // writeList passes each element to writeValue, which records the element's class name
            // before its Parcelable content, so the reader needs a class loader able to find that
            // class.
            dest.writeList(this.waypoints);
            dest.writeList(this.coordinator_list);
        }

        /**
         * Reads the thirteen scalars in write order, then the two lists.
         */
        protected DataBean(Parcel in) {
            this.origin_name = in.readString();
            this.origin_lat = in.readString();
            this.origin_long = in.readString();
            this.destination_name = in.readString();
            this.destination_lat = in.readString();
            this.destination_long = in.readString();
            this.route_id = in.readInt();
            this.route_name = in.readString();
            this.vehicle_id = in.readInt();
            this.vehicle_no = in.readString();
            this.vehicle_name = in.readString();
            this.driver_name = in.readString();
            this.driver_number = in.readString();
            // The list is created empty first because readList appends into an existing list; if a
            // null list was written, readList adds nothing and the field ends up an empty list,
            // not null.
            this.waypoints = new ArrayList<WaypointsBean>();
            // The class loader lets readList resolve the class name stored by writeList and reach
            // WaypointsBean.CREATOR by reflection.
            in.readList(this.waypoints, WaypointsBean.class.getClassLoader());
            this.coordinator_list = new ArrayList<CoordinatorBean>();
            in.readList(this.coordinator_list, CoordinatorBean.class.getClassLoader());
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each route
         * entry.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One stop on a route; id, name and both coordinates are all strings.
         */
        public static class WaypointsBean implements Parcelable {

            private String waypoint_id;
            private String waypoint_name;
            private String waypoint_lat;
            private String waypoint_long;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_lat() {
                return waypoint_lat;
            }

            public String getWaypoint_long() {
                return waypoint_long;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public void setWaypoint_id(String waypoint_id) {
                this.waypoint_id = waypoint_id;
            }

            public void setWaypoint_lat(String waypoint_lat) {
                this.waypoint_lat = waypoint_lat;
            }

            public void setWaypoint_long(String waypoint_long) {
                this.waypoint_long = waypoint_long;
            }

            public void setWaypoint_name(String waypoint_name) {
                this.waypoint_name = waypoint_name;
            }

            @Override
            public String toString() {
                // String concatenation turns a null field into the text null inside the quotes, so
                // an unset field prints as 'null'.
                return "WaypointsBean{" +
                        "waypoint_id='" + waypoint_id + '\'' +
                        ", waypoint_name='" + waypoint_name + '\'' +
                        ", waypoint_lat='" + waypoint_lat + '\'' +
                        ", waypoint_long='" + waypoint_long + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Four strings in a fixed order that the Parcel constructor below reads back
                // identically.
                dest.writeString(this.waypoint_id);
                dest.writeString(this.waypoint_name);
                dest.writeString(this.waypoint_lat);
                dest.writeString(this.waypoint_long);
            }

            public WaypointsBean() {
            }

            protected WaypointsBean(Parcel in) {
                this.waypoint_id = in.readString();
                this.waypoint_name = in.readString();
                this.waypoint_lat = in.readString();
                this.waypoint_long = in.readString();
            }

            /**
             * Reached by reflection when DataBean's readList meets a stored WaypointsBean class
             * name.
             */
            public static final Creator<WaypointsBean> CREATOR = new Creator<WaypointsBean>() {
                @Override
                public WaypointsBean createFromParcel(Parcel source) {
                    return new WaypointsBean(source);
                }

                @Override
                public WaypointsBean[] newArray(int size) {
                    return new WaypointsBean[size];
                }
            };
        }

        /**
         * Contact entry whose five string fields are public as well as wrapped by getters and
         * setters, so code may read or assign them either way.
         */
        public static class CoordinatorBean implements Parcelable {

            public String coordinator_name;
            public String coordinator_mobile;
            public String vehicle_no;
            public String vehicle_name;
            public String coordinator_photo;

            public String getCoordinator_mobile() {
                return coordinator_mobile;
            }

            public String getCoordinator_name() {
                return coordinator_name;
            }

            public String getCoordinator_photo() {
                return coordinator_photo;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public String getVehicle_no() {
                return vehicle_no;
            }

            public void setCoordinator_mobile(String coordinator_mobile) {
                this.coordinator_mobile = coordinator_mobile;
            }

            public void setCoordinator_name(String coordinator_name) {
                this.coordinator_name = coordinator_name;
            }

            public void setCoordinator_photo(String coordinator_photo) {
                this.coordinator_photo = coordinator_photo;
            }

            public void setVehicle_name(String vehicle_name) {
                this.vehicle_name = vehicle_name;
            }

            public void setVehicle_no(String vehicle_no) {
                this.vehicle_no = vehicle_no;
            }

            public CoordinatorBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings in fixed order; the Parcel constructor reads the same sequence.
                dest.writeString(this.coordinator_name);
                dest.writeString(this.coordinator_mobile);
                dest.writeString(this.vehicle_no);
                dest.writeString(this.vehicle_name);
                dest.writeString(this.coordinator_photo);
            }

            protected CoordinatorBean(Parcel in) {
                this.coordinator_name = in.readString();
                this.coordinator_mobile = in.readString();
                this.vehicle_no = in.readString();
                this.vehicle_name = in.readString();
                this.coordinator_photo = in.readString();
            }

            public static final Parcelable.Creator<CoordinatorBean> CREATOR = new Parcelable.Creator<CoordinatorBean>() {
                @Override
                public CoordinatorBean createFromParcel(Parcel source) {
                    return new CoordinatorBean(source);
                }

                @Override
                public CoordinatorBean[] newArray(int size) {
                    return new CoordinatorBean[size];
                }
            };
        }

    }
}
