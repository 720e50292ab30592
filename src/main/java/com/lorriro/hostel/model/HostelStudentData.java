/*
 * Carries one student's hostel record: identity and institute ids, contact details, two parent
 * names and numbers, and a profile picture value. It also records the bed, room, floor and wing
 * the student is placed in, with the bed's id and price. Each field has a plain getter and setter,
 * and no setter checks or converts its argument. Strings start as empty text and ints as 0, so an
 * object that was never filled reads as blanks and zeros rather than nulls.
 */
package com.lorriro.hostel.model;

public class HostelStudentData {
    /**
     * userName is the only camel-case field; the rest keep underscore names. The getters and
     * setters mirror each spelling exactly, so renaming a field means renaming its accessor pair
     * and its toString label too.
     */
    private String userName = "";
    /**
     * institute_user_id and user_institute_id are two separate int fields with similar names. Each
     * has its own getter and setter, and neither is derived from the other.
     */
    private int institute_user_id = 0;
    private int user_institute_id = 0;
    private String user_institute_name = "";
    private String unique_code = "";
    private int active_year_id = 0;
    private int user_id = 0;
    private String phone_number = "";
    private String email = "";
    /**
     * dob and joining_date are kept as raw text with no parsing or format check. Any comparison or
     * arithmetic on these dates has to parse them first.
     */
    private String dob = "";
    private String joining_date = "";
    private String parent1_name = "";
    private String parent2_name = "";
    /**
     * The parent numbers, like phone_number, are Strings. A String keeps leading zeros and
     * characters such as a plus sign, which an int would lose.
     */
    private String parent1_number = "";
    private String parent2_number = "";
    /**
     * student_hostel_id is text while bed_id is an int. The two ids are not interchangeable, and
     * comparing them needs one of them converted.
     */
    private String student_hostel_id = "";
    private String profile_pic = "";
    private String bed_name = "";
    private String room_name = "";
    private String floor_name = "";
    private String wing_name = "";
    private int bed_id = 0;
    /**
     * bed_price is a whole-number int, so a fractional amount has to be rounded before
     * setBed_price. The default of 0 cannot be told apart from a real zero price.
     */
    private int bed_price = 0;

    public int getActive_year_id() {
        return active_year_id;
    }

    public int getBed_id() {
        return bed_id;
    }

    public String getBed_name() {
        return bed_name;
    }

    public int getBed_price() {
        return bed_price;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public String getJoining_date() {
        return joining_date;
    }

    public String getParent1_name() {
        return parent1_name;
    }

    public String getParent1_number() {
        return parent1_number;
    }

    public String getParent2_name() {
        return parent2_name;
    }

    public String getParent2_number() {
        return parent2_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getStudent_hostel_id() {
        return student_hostel_id;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public String getUserName() {
        return userName;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_institute_id() {
        return user_institute_id;
    }

    public String getUser_institute_name() {
        return user_institute_name;
    }

    public String getWing_name() {
        return wing_name;
    }

    public void setActive_year_id(int active_year_id) {
        this.active_year_id = active_year_id;
    }

    public void setBed_id(int bed_id) {
        this.bed_id = bed_id;
    }

    public void setBed_name(String bed_name) {
        this.bed_name = bed_name;
    }

    public void setBed_price(int bed_price) {
        this.bed_price = bed_price;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    public void setParent1_name(String parent1_name) {
        this.parent1_name = parent1_name;
    }

    public void setParent1_number(String parent1_number) {
        this.parent1_number = parent1_number;
    }

    public void setParent2_name(String parent2_name) {
        this.parent2_name = parent2_name;
    }

    public void setParent2_number(String parent2_number) {
        this.parent2_number = parent2_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setStudent_hostel_id(String student_hostel_id) {
        this.student_hostel_id = student_hostel_id;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_institute_id(int user_institute_id) {
        this.user_institute_id = user_institute_id;
    }

    public void setUser_institute_name(String user_institute_name) {
        this.user_institute_name = user_institute_name;
    }

    public void setWing_name(String wing_name) {
        this.wing_name = wing_name;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all twenty-three fields in declaration order. Text fields are
        // wrapped in single quotes and ints are printed bare, so an empty string shows as '' and
        // an unset id shows as 0.
        return "HostelStudentData{" +
                "userName='" + userName + '\'' +
                ", institute_user_id=" + institute_user_id +
                ", user_institute_id=" + user_institute_id +
                ", user_institute_name='" + user_institute_name + '\'' +
                ", unique_code='" + unique_code + '\'' +
                ", active_year_id=" + active_year_id +
                ", user_id=" + user_id +
                ", phone_number='" + phone_number + '\'' +
                ", email='" + email + '\'' +
                ", dob='" + dob + '\'' +
                ", joining_date='" + joining_date + '\'' +
                ", parent1_name='" + parent1_name + '\'' +
                ", parent2_name='" + parent2_name + '\'' +
                ", parent1_number='" + parent1_number + '\'' +
                ", parent2_number='" + parent2_number + '\'' +
                ", student_hostel_id='" + student_hostel_id + '\'' +
                ", profile_pic='" + profile_pic + '\'' +
                ", bed_name='" + bed_name + '\'' +
                ", room_name='" + room_name + '\'' +
                ", floor_name='" + floor_name + '\'' +
                ", wing_name='" + wing_name + '\'' +
                ", bed_id=" + bed_id +
                ", bed_price=" + bed_price +
                '}';
    }
}
