package app.model;

import io.realm.RealmObject;
import io.realm.l1;

/**
 * Realm entity for an institute; b() returns the code and q() the name, so a short accessor name
 * does not point to its field.
 */
public class InstituteRealm extends RealmObject implements l1 {

    private int instituteId;

    private String instituteName;

    private String email;

    private String phone;

    private String website;

    private String code;

    private String logo;

    private String instituteAddress;

    private int studentCount;

    private int establishedYear;

    @Override
    public void e(int instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public void t1(String email) {
        this.email = email;
    }

    @Override
    public void n(String instituteName) {
        this.instituteName = instituteName;
    }

    @Override
    public void J1(String phone) {
        this.phone = phone;
    }

    @Override
    public void Ha(String website) {
        this.website = website;
    }

    @Override
    public void c7(String code) {
        this.code = code;
    }

    @Override
    public void A(String logo) {
        this.logo = logo;
    }

    @Override
    public void v(String instituteAddress) {
        this.instituteAddress = instituteAddress;
    }

    @Override
    public void Sb(int studentCount) {
        this.studentCount = studentCount;
    }

    /**
     * Year stored as a plain int with no range check.
     */
    @Override
    public void H6(int establishedYear) {
        this.establishedYear = establishedYear;
    }

    @Override
    public int a() {
        return instituteId;
    }

    @Override
    public String Xb() {
        return email;
    }

    @Override
    public String q() {
        return instituteName;
    }

    @Override
    public String a7() {
        return phone;
    }

    @Override
    public String S4() {
        return website;
    }

    @Override
    public String b() {
        return code;
    }

    @Override
    public String B() {
        return logo;
    }

    @Override
    public String t() {
        return instituteAddress;
    }

    @Override
    public int n8() {
        return studentCount;
    }

    @Override
    public int G8() {
        return establishedYear;
    }
}
