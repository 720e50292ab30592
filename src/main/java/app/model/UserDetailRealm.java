/*
 * Realm entity for a user's personal details: a numeric user id and flag, two long timestamps, and
 * String fields for address, city, state, country, pincode, birth date, contact, family,
 * background and photo. It has no getters of its own. Every value is read and written only through
 * the realmGet$ and realmSet$ methods of UserDetailRealmRealmProxyInterface, each a direct field
 * return or assignment. The user_id accessors map to the field userId, and several setters take
 * snake_case parameter names while writing camelCase fields.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.UserDetailRealmRealmProxyInterface;

public class UserDetailRealm extends RealmObject implements UserDetailRealmRealmProxyInterface {

    private int userId;

    /**
     * flag is a plain int, and no values for it are defined here.
     */
    private int flag;

    /**
     * createdAt and updatedAt are longs holding whatever the caller sets; no unit or conversion is
     * applied here.
     */
    private long createdAt;

    private String address;

    private String city;

    /**
     * dateOfBirth is kept as a String, so no date parsing or format check happens in this class.
     */
    private String dateOfBirth;

    private String state;

    private String website;

    private String occupation;

    /**
     * mobile is a String, so any formatting of the number is kept as given.
     */
    private String mobile;

    /**
     * caste, religion and nationality are free-text Strings with no validation here.
     */
    private String caste;

    private String nationality;

    /**
     * pincode is a String, so a value with leading zeros is kept exactly as given.
     */
    private String pincode;

    private String gender;

    private String firstName;

    private String lastName;

    private String country;

    private long updatedAt;

    private String religion;

    private String fatherName;

    private String motherName;

    private String qualification;

    private String photo;

    /**
     * bloodGroup is free text, and no set of allowed values is enforced.
     */
    private String bloodGroup;

    /**
     * Writes userId; the interface names it user_id.
     */
    @Override
    public void realmSet$user_id(int user_id) {
        this.userId = user_id;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$occupation(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$caste(String caste) {
        this.caste = caste;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void realmSet$pincode(String pincode) {
        this.pincode = pincode;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$firstName(String first_name) {
        this.firstName = first_name;
    }

    @Override
    public void realmSet$lastName(String last_name) {
        this.lastName = last_name;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    /**
     * updatedAt is set independently of createdAt, and nothing keeps it at or after createdAt.
     */
    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$religion(String religion) {
        this.religion = religion;
    }

    @Override
    public void realmSet$fatherName(String father_name) {
        this.fatherName = father_name;
    }

    @Override
    public void realmSet$motherName(String mother_name) {
        this.motherName = mother_name;
    }

    @Override
    public void realmSet$qualification(String qualification) {
        this.qualification = qualification;
    }

    /**
     * photo is stored as an opaque String; nothing here loads or checks it.
     */
    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public void realmSet$dateOfBirth(String date_of_birth) {
        this.dateOfBirth = date_of_birth;
    }

    @Override
    public void realmSet$bloodGroup(String blood_group) {
        this.bloodGroup = blood_group;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    /**
     * One getter per field follows, each returning the stored value. An unset String reads null,
     * and an unset int or long reads 0.
     */
    @Override
    public int realmGet$user_id() {
        return userId;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    /**
     * realmGet$createdAt() returns createdAt and realmGet$updatedAt() returns updatedAt.
     */
    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$dateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public String realmGet$occupation() {
        return occupation;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$caste() {
        return caste;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public String realmGet$pincode() {
        return pincode;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$religion() {
        return religion;
    }

    @Override
    public String realmGet$fatherName() {
        return fatherName;
    }

    @Override
    public String realmGet$motherName() {
        return motherName;
    }

    @Override
    public String realmGet$qualification() {
        return qualification;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$bloodGroup() {
        return bloodGroup;
    }
}
