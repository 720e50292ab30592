/*
 * Realm entity for a user profile with a session id. It holds names, parents' names, phone, city
 * and address, plus int fields for age, gender, grade, term and year. It links to one
 * InstituteRealm and one UserDetailRealm, so a stored profile can carry both related objects. All
 * access goes through the realmGet$ and realmSet$ methods of UserProfileRealmRealmProxyInterface,
 * each a direct field return or assignment.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.UserProfileRealmRealmProxyInterface;

public class UserProfileRealm extends RealmObject implements UserProfileRealmRealmProxyInterface {

    private int userId;

    private int sessionId;

    private String city;

    private String address;

    private String fatherName;

    /**
     * age is stored as given and is not computed from any birth date.
     */
    private int age;

    private String motherName;

    private String phone;

    private String lastName;

    private String firstName;

    /**
     * gender is an int here, while UserDetailRealm keeps gender as a String; this class does not
     * define what each number means.
     */
    private int gender;

    /**
     * grade, term and year are plain ints with no range check; unset, they read 0.
     */
    private int grade;

    private int term;

    private int year;

    /**
     * Link to an InstituteRealm; it is null until realmSet$institute is called.
     */
    private InstituteRealm institute;

    /**
     * Link to a UserDetailRealm; it is null until realmSet$userDetail is called.
     */
    private UserDetailRealm userDetail;

    /**
     * Named by the user_id column; the Java field is userId.
     */
    @Override
    public int realmGet$user_id() {
        return userId;
    }

    /**
     * Writes userId; the interface calls it user_id, so callers use that name.
     */
    @Override
    public void realmSet$user_id(int user_id) {
        this.userId = user_id;
    }

    @Override
    public void realmSet$sessionId(int session_id) {
        this.sessionId = session_id;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$fatherName(String father_name) {
        this.fatherName = father_name;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$motherName(String mother_name) {
        this.motherName = mother_name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$lastName(String last_name) {
        this.lastName = last_name;
    }

    @Override
    public void realmSet$firstName(String first_name) {
        this.firstName = first_name;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    /**
     * Stores the reference exactly as passed, by plain assignment.
     */
    @Override
    public void realmSet$institute(InstituteRealm institute) {
        this.institute = institute;
    }

    @Override
    public void realmSet$userDetail(UserDetailRealm userDetail) {
        this.userDetail = userDetail;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    @Override
    public void realmSet$term(int term) {
        this.term = term;
    }

    @Override
    public int realmGet$sessionId() {
        return sessionId;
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
    public String realmGet$fatherName() {
        return fatherName;
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$motherName() {
        return motherName;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public InstituteRealm realmGet$institute() {
        return institute;
    }

    @Override
    public UserDetailRealm realmGet$userDetail() {
        return userDetail;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public int realmGet$term() {
        return term;
    }
}
