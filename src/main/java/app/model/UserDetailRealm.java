package app.model;

import io.realm.RealmObject;
import io.realm.UserDetailRealmRealmProxyInterface;

/**
 * Realm entity for extended user detail; gender is a String here, unlike the int in
 * UserProfileRealm.
 */
public class UserDetailRealm extends RealmObject implements UserDetailRealmRealmProxyInterface {

    private int userId;

    private int flag;

    private long createdAt;

    private String address;

    private String city;

    private String dateOfBirth;

    private String state;

    private String website;

    private String occupation;

    private String mobile;

    private String caste;

    private String nationality;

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

    private String bloodGroup;

    @Override
    public void N0(int user_id) {
        this.userId = user_id;
    }

    @Override
    public void N(int flag) {
        this.flag = flag;
    }

    /**
     * createdAt and updatedAt are longs; the unit is not fixed here, so keep both in the same
     * unit.
     */
    @Override
    public void Q1(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void c(String address) {
        this.address = address;
    }

    @Override
    public void H4(String state) {
        this.state = state;
    }

    @Override
    public void K1(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public void Oa(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void G9(String caste) {
        this.caste = caste;
    }

    @Override
    public void l8(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void e7(String pincode) {
        this.pincode = pincode;
    }

    @Override
    public void M5(String gender) {
        this.gender = gender;
    }

    @Override
    public void A6(String first_name) {
        this.firstName = first_name;
    }

    @Override
    public void F6(String last_name) {
        this.lastName = last_name;
    }

    @Override
    public void A5(String country) {
        this.country = country;
    }

    @Override
    public void v8(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void g9(String religion) {
        this.religion = religion;
    }

    @Override
    public void c8(String father_name) {
        this.fatherName = father_name;
    }

    @Override
    public void Lb(String mother_name) {
        this.motherName = mother_name;
    }

    @Override
    public void ya(String qualification) {
        this.qualification = qualification;
    }

    @Override
    public void A(String photo) {
        this.photo = photo;
    }

    @Override
    public void l3(String website) {
        this.website = website;
    }

    /**
     * Date of birth is stored as free text; no format or validity is checked.
     */
    @Override
    public void P(String date_of_birth) {
        this.dateOfBirth = date_of_birth;
    }

    @Override
    public void v(String blood_group) {
        this.bloodGroup = blood_group;
    }

    @Override
    public void g(String city) {
        this.city = city;
    }

    @Override
    public int realmGet$user_id() {
        return userId;
    }

    @Override
    public int i() {
        return flag;
    }

    /**
     * a() returns createdAt and j() returns updatedAt; the short names give no hint, so check the
     * return field before swapping them.
     */
    @Override
    public long a() {
        return createdAt;
    }

    @Override
    public String d() {
        return address;
    }

    @Override
    public String h() {
        return city;
    }

    @Override
    public String I() {
        return dateOfBirth;
    }

    @Override
    public String N9() {
        return state;
    }

    @Override
    public String r8() {
        return website;
    }

    @Override
    public String V6() {
        return occupation;
    }

    @Override
    public String a8() {
        return mobile;
    }

    @Override
    public String v6() {
        return caste;
    }

    @Override
    public String x5() {
        return nationality;
    }

    @Override
    public String f4() {
        return pincode;
    }

    @Override
    public String a2() {
        return gender;
    }

    @Override
    public String yb() {
        return firstName;
    }

    @Override
    public String P9() {
        return lastName;
    }

    @Override
    public String T2() {
        return country;
    }

    @Override
    public long j() {
        return updatedAt;
    }

    @Override
    public String y1() {
        return religion;
    }

    @Override
    public String E5() {
        return fatherName;
    }

    @Override
    public String o4() {
        return motherName;
    }

    @Override
    public String r9() {
        return qualification;
    }

    @Override
    public String B() {
        return photo;
    }

    @Override
    public String t() {
        return bloodGroup;
    }
}
