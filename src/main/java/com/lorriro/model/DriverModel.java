/*
 * Plain data holders for a driver and coordinator listing, with setters and getters over a status
 * number, a message and a payload. The envelope's payload holds two lists that share one element
 * type, DriverListBean. Each entry carries vehicle, driver and route fields, single coordinator
 * fields, and its own nested list of coordinator entries. Every field starts as 0, an empty string
 * or an empty ArrayList. A new instance therefore hands out no nulls until a setter stores one. No
 * method here checks or changes values.
 */
package com.lorriro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope type: the code only stores the status, message and payload given to it and never checks
 * them against each other.
 */
public class DriverModel {

    /**
     * Starting values keep the getters non-null on a new object, so code that reads before
     * anything is set sees 0, "" and an empty DataBean.
     */
    private int status = 0;
    private String msg = "";
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the reference as given, null included, after which getData returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload with two lists of the same element type, so driver and coordinator entries carry the
     * same set of fields.
     */
    public static class DataBean {
        /**
         * Both lists start as empty ArrayLists, so an empty listing reads as size 0 rather than
         * null.
         */
        private List<DriverListBean> driver_list = new ArrayList<>();
        private List<DriverListBean> coordinator_list = new ArrayList<>();

        public List<DriverListBean> getCoordinator_list() {
            return coordinator_list;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this bean.
         */
        public List<DriverListBean> getDriver_list() {
            return driver_list;
        }

        public void setCoordinator_list(List<DriverListBean> coordinator_list) {
            this.coordinator_list = coordinator_list;
        }

        /**
         * Replaces the whole list reference; a null passed here is kept and then returned by the
         * getter.
         */
        public void setDriver_list(List<DriverListBean> driver_list) {
            this.driver_list = driver_list;
        }

        /**
         * One row of either list, keeping single coordinator fields and a nested coordinator list
         * side by side.
         */
        public static class DriverListBean {

            /**
             * Numeric id kept as int, starting at 0 when never set.
             */
            private int institute_user_id = 0;
            private String vehicle_no = "";
            private String vehicle_name = "";
            private String role = "";
            private String driver_name = "";
            private String driver_number = "";
            private String driver_photo = "";
            private String route_name = "";
            /**
             * Nested coordinators start empty; the getter returns this live list, and the setter
             * swaps it out wholesale.
             */
            private List<CoordinatorListBean> coordinator_list = new ArrayList<>();
            /**
             * These three single coordinator fields are separate from the nested list, and no code
             * here keeps the two in step.
             */
            private String coordinator_name = "";
            private String coordinator_mobile = "";
            private String coordinator_photo = "";

            public List<CoordinatorListBean> getCoordinator_list() {
                return coordinator_list;
            }

            public String getCoordinator_mobile() {
                return coordinator_mobile;
            }

            public String getCoordinator_name() {
                return coordinator_name;
            }

            public String getCoordinator_photo() {
                return coordinator_photo;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getDriver_number() {
                return driver_number;
            }

            public String getDriver_photo() {
                return driver_photo;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public String getRole() {
                return role;
            }

            public String getRoute_name() {
                return route_name;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public String getVehicle_no() {
                return vehicle_no;
            }

            public void setCoordinator_list(List<CoordinatorListBean> coordinator_list) {
                this.coordinator_list = coordinator_list;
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

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public void setDriver_number(String driver_number) {
                this.driver_number = driver_number;
            }

            public void setDriver_photo(String driver_photo) {
                this.driver_photo = driver_photo;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setRoute_name(String route_name) {
                this.route_name = route_name;
            }

            public void setVehicle_name(String vehicle_name) {
                this.vehicle_name = vehicle_name;
            }

            public void setVehicle_no(String vehicle_no) {
                this.vehicle_no = vehicle_no;
            }

            /**
             * Builds a one-line dump of every field in declaration order; the nested list appears
             * in List.toString form, and each CoordinatorListBean prints through Object's default
             * toString because it has no override.
             */
            @Override
            public String toString() {
                return "DriverListBean{" +
                        "institute_user_id=" + institute_user_id +
                        ", vehicle_no='" + vehicle_no + '\'' +
                        ", vehicle_name='" + vehicle_name + '\'' +
                        ", role='" + role + '\'' +
                        ", driver_name='" + driver_name + '\'' +
                        ", driver_number='" + driver_number + '\'' +
                        ", driver_photo='" + driver_photo + '\'' +
                        ", route_name='" + route_name + '\'' +
                        ", coordinator_list=" + coordinator_list +
                        ", coordinator_name='" + coordinator_name + '\'' +
                        ", coordinator_mobile='" + coordinator_mobile + '\'' +
                        ", coordinator_photo='" + coordinator_photo + '\'' +
                        '}';
            }

            /**
             * Nested coordinator entry holding only name, mobile and photo strings, each starting
             * as "".
             */
            public static class CoordinatorListBean {
                private String coordinator_name = "";
                private String coordinator_mobile = "";
                private String coordinator_photo = "";

                public String getCoordinator_mobile() {
                    return coordinator_mobile;
                }

                public String getCoordinator_name() {
                    return coordinator_name;
                }

                public String getCoordinator_photo() {
                    return coordinator_photo;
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
            }
        }
    }
}
