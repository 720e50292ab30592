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
     * Managed proxies get y6 during construction; plain instances start with floor, year and
     * capacity at 0.
     */
    public DepartmentRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * getTitle reads title through r(), which s0 writes.
     */
    public String getTitle() {
        return r();
    }

    public String getDescription() {
        return a5();
    }

    public String getDepartment_id() {
        return realmGet$department_id();
    }

    public int getCapacity() {
        return i();
    }

    public String getAddress() {
        return A2();
    }

    public int getFloor() {
        return w1();
    }

    public String getStatus() {
        return h();
    }

    public String getName() {
        return Y4();
    }

    public String getCode() {
        return M4();
    }

    /**
     * getYear returns the int year field through realmGet$year_id, which i6 sets; there is no
     * year_id string field.
     */
    public int getYear() {
        return realmGet$year_id();
    }

    // The child's names the dashboard uses for the same columns.
    public String getStudentName() {
        return M4();
    }

    public String getStudentUserId() {
        return Y4();
    }

    public String getProfilePic() {
        return h();
    }

    public String getStudentInstituteId() {
        return A2();
    }

    public String getClassroom() {
        return r();
    }

    public int getYearId() {
        return realmGet$year_id();
    }

    public String getYearName() {
        return Q();
    }

    public String getNote() {
        return E7();
    }

    @Override
    public String A2() {
        return address;
    }

    @Override
    public void Ab(String address) {
        this.address = address;
    }

    @Override
    public void B6(String description) {
        this.description = description;
    }

    /**
     * C writes location, read by Q(); no public getter exposes it.
     */
    @Override
    public void C(String location) {
        this.location = location;
    }

    @Override
    public String E7() {
        return note;
    }

    @Override
    public String M4() {
        return code;
    }

    @Override
    public void N(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void O9(String note) {
        this.note = note;
    }

    @Override
    public String Q() {
        return location;
    }

    @Override
    public String Y4() {
        return name;
    }

    /**
     * Z6 sets floor, read by w1 and getFloor; N sets capacity, read by i and getCapacity.
     */
    @Override
    public void Z6(int floor) {
        this.floor = floor;
    }

    @Override
    public String a5() {
        return description;
    }

    @Override
    public void d9(String code) {
        this.code = code;
    }

    /**
     * g writes status, which h() and getStatus return.
     */
    @Override
    public void g(String status) {
        this.status = status;
    }

    @Override
    public String h() {
        return status;
    }

    @Override
    public int i() {
        return capacity;
    }

    @Override
    public void i6(int year) {
        this.year = year;
    }

    @Override
    public String r() {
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
    public void s0(String title) {
        this.title = title;
    }

    @Override
    public void s3(String name) {
        this.name = name;
    }

    @Override
    public int w1() {
        return floor;
    }
}
