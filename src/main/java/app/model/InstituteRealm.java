/*
 * Realm entity holding an institute's contact and profile data: id, name, email, phone, website,
 * code, logo, address, student count and founding year. It has no public getters or setters of its
 * own. Every value goes in and out only through the realmSet$ and realmGet$ methods of
 * InstituteRealmRealmProxyInterface, each a direct field assignment or return.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.InstituteRealmRealmProxyInterface;

/**
 * Realm entity for an institute; each accessor is named after the field it reads or writes.
 */
public class InstituteRealm extends RealmObject implements InstituteRealmRealmProxyInterface {

    private int instituteId;

    /**
     * The String fields left unset read back as null, and the int fields read back as 0.
     */
    private String instituteName;

    private String email;

    private String phone;

    private String website;

    private String code;

    /**
     * logo is a String like the contact fields, and nothing here checks its form.
     */
    private String logo;

    private String instituteAddress;

    /**
     * An int count with no bound check; it stays 0 until set.
     */
    private int studentCount;

    /**
     * Kept as a plain int year, not as a date.
     */
    private int establishedYear;

    /**
     * Setters come first, then getters. Each one touches only its own field, so the order of calls
     * does not matter.
     */
    @Override
    public void realmSet$instituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$instituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$instituteAddress(String instituteAddress) {
        this.instituteAddress = instituteAddress;
    }

    @Override
    public void realmSet$studentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    @Override
    public void realmSet$establishedYear(int establishedYear) {
        this.establishedYear = establishedYear;
    }

    @Override
    public int realmGet$instituteId() {
        return instituteId;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$instituteName() {
        return instituteName;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$instituteAddress() {
        return instituteAddress;
    }

    @Override
    public int realmGet$studentCount() {
        return studentCount;
    }

    @Override
    public int realmGet$establishedYear() {
        return establishedYear;
    }
}
