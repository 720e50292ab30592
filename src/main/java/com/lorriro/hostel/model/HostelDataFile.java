/*
 * Holds a response with a status code, a message and a list of HostelData entries. Each entry has
 * a string id, a name, int default_institute and is_staff values, and an isChecked flag that
 * starts false and changes only through setChecked. Values are stored and returned exactly as
 * given.
 */
package com.lorriro.hostel.model;

import java.util.ArrayList;

public class HostelDataFile {

    private int status = 0;

    private String message = "";

    private ArrayList<HostelData> data = new ArrayList<>();

    public ArrayList<HostelData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ArrayList<HostelData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "HostelDataFile{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner, so creating one needs an existing HostelDataFile instance.
     */
    public class HostelData {

        private String id = "";
        private String name = "";
        private int default_institute = 0;
        /**
         * Has no initializer, so it starts at Java's int default of 0, like default_institute.
         */
        private int is_staff;
        private boolean isChecked = false;

        /**
         * Named getChecked, not isChecked, so bean-style tools see a property called "checked"
         * rather than "isChecked".
         */
        public boolean getChecked() {
            return isChecked;
        }

        public int getDefault_institute() {
            return default_institute;
        }

        public String getId() {
            return id;
        }

        public int getIs_staff() {
            return is_staff;
        }

        public String getName() {
            return name;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setDefault_institute(int default_institute) {
            this.default_institute = default_institute;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_staff(int is_staff) {
            this.is_staff = is_staff;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // The two int fields are printed inside single quotes, as if they were strings.
            return "HostelData{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", default_institute='" + default_institute + '\'' +
                    ", is_staff='" + is_staff + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

}
