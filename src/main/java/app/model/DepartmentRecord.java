package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.DepartmentRecordRealmProxyInterface;

/**
 * Realm model for a department row; public getters forward to DepartmentRecordRealmProxyInterface methods so a managed proxy can
 * replace field reads.
 */
public class DepartmentRecord extends RealmObject implements DepartmentRecordRealmProxyInterface {
    private String departmentId;
    @RealmField("student_user_id")
    private String name;
    @RealmField("institute_name")
    private String description;
    @RealmField("student_name")
    private String code;
    private int floor;
    @RealmField("year_id")
    private int year;
    private int capacity;
    @RealmField("profile_pic")
    private String status;
    private String note;
    @RealmField("student_institute_id")
    private String address;
    @RealmField("year_name")
    private String location;
    @RealmField("classroom")
    private String title;

    /**
     * Managed proxies get realm$injectObjectContext during construction; plain instances start with floor, year and
     * capacity at 0.
     */
    public DepartmentRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getTitle reads title through realmGet$title(), which realmSet$title writes.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDepartment_id() {
        return realmGet$department_id();
    }

    public int getCapacity() {
        return realmGet$capacity();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public int getFloor() {
        return realmGet$floor();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    /**
     * getYear returns the int year field through realmGet$year_id, which realmSet$year_id sets; there is no
     * year_id string field.
     */
    public int getYear() {
        return realmGet$year_id();
    }

    // The child's names the dashboard uses for the same columns.
    public String getStudentName() {
        return realmGet$code();
    }

    public String getStudentUserId() {
        return realmGet$name();
    }

    public String getProfilePic() {
        return realmGet$status();
    }

    public String getStudentInstituteId() {
        return realmGet$address();
    }

    public String getClassroom() {
        return realmGet$title();
    }

    public int getYearId() {
        return realmGet$year_id();
    }

    public String getYearName() {
        return realmGet$location();
    }

    public String getNote() {
        return realmGet$note();
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * realmSet$location writes location, read by realmGet$location(); no public getter exposes it.
     */
    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$capacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * realmSet$floor sets floor, read by realmGet$floor and getFloor; realmSet$capacity sets capacity, read by realmGet$capacity and getCapacity.
     */
    @Override
    public void realmSet$floor(int floor) {
        this.floor = floor;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    /**
     * realmSet$status writes status, which realmGet$status() and getStatus return.
     */
    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$capacity() {
        return capacity;
    }

    @Override
    public void realmSet$year_id(int year) {
        this.year = year;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$department_id() {
        return departmentId;
    }

    @Override
    public int realmGet$year_id() {
        return year;
    }

    @Override
    public void realmSet$department_id(String department_id) {
        this.departmentId = department_id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$floor() {
        return floor;
    }
}
