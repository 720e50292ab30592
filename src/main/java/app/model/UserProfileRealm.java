package app.model;

import io.realm.RealmObject;
import io.realm.UserProfileRealmRealmProxyInterface;

/**
 * Realm entity for a user profile with links to an institute and user detail record.
 */
public class UserProfileRealm extends RealmObject implements UserProfileRealmRealmProxyInterface {

    private int userId;

    private int sessionId;

    private String city;

    private String address;

    private String fatherName;

    private int age;

    private String motherName;

    private String phone;

    private String lastName;

    private String firstName;

    private int gender;

    private int grade;

    private int term;

    private int year;

    private InstituteRealm institute;

    private UserDetailRealm userDetail;

    /**
     * The only getter named with the realmGet$ prefix; the rest use the short interface names, so
     * match a field by what it returns, not by name.
     */
    @Override
    public int realmGet$user_id() {
        return userId;
    }

    @Override
    public void N0(int user_id) {
        this.userId = user_id;
    }

    @Override
    public void e(int session_id) {
        this.sessionId = session_id;
    }

    @Override
    public void r5(String address) {
        this.address = address;
    }

    @Override
    public void L3(String city) {
        this.city = city;
    }

    @Override
    public void E6(String father_name) {
        this.fatherName = father_name;
    }

    @Override
    public void N(int age) {
        this.age = age;
    }

    @Override
    public void w5(String mother_name) {
        this.motherName = mother_name;
    }

    @Override
    public void o9(String phone) {
        this.phone = phone;
    }

    @Override
    public void A(String last_name) {
        this.lastName = last_name;
    }

    @Override
    public void v(String first_name) {
        this.firstName = first_name;
    }

    @Override
    public void F7(int gender) {
        this.gender = gender;
    }

    /**
     * Sets a link to another Realm object; null clears the link.
     */
    @Override
    public void t6(InstituteRealm institute) {
        this.institute = institute;
    }

    @Override
    public void x1(UserDetailRealm userDetail) {
        this.userDetail = userDetail;
    }

    @Override
    public void G(int grade) {
        this.grade = grade;
    }

    @Override
    public void f(int year) {
        this.year = year;
    }

    @Override
    public void x(int term) {
        this.term = term;
    }

    /**
     * Returns sessionId, not userId; the user id comes from realmGet$user_id.
     */
    @Override
    public int a() {
        return sessionId;
    }

    @Override
    public String a3() {
        return address;
    }

    @Override
    public String k7() {
        return city;
    }

    @Override
    public String C4() {
        return fatherName;
    }

    @Override
    public int i() {
        return age;
    }

    @Override
    public String y3() {
        return motherName;
    }

    @Override
    public String n7() {
        return phone;
    }

    @Override
    public String B() {
        return lastName;
    }

    @Override
    public String t() {
        return firstName;
    }

    @Override
    public int i9() {
        return gender;
    }

    @Override
    public InstituteRealm x2() {
        return institute;
    }

    @Override
    public UserDetailRealm q9() {
        return userDetail;
    }

    @Override
    public int k() {
        return grade;
    }

    @Override
    public int b() {
        return year;
    }

    @Override
    public int p() {
        return term;
    }
}
