package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineUserDetailsRealmProxyInterface;

/**
 * Realm entity holding a user's personal details. It has no public getters, so every read and
 * write must use the interface accessors from OfflineUserDetailsRealmProxyInterface, whose names must match the generated proxy.
 */
public class OfflineUserDetails extends RealmObject implements OfflineUserDetailsRealmProxyInterface {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address;
    private String city;
    private String state;
    /**
     * The pincode is kept as text, so leading zeros survive, and nothing checks its length or
     * characters.
     */
    private String pincode;
    private String country;
    private String gender;
    /**
     * Stored as a String, so no date format or range is enforced here. Whatever text the caller
     * passes is kept unchanged.
     */
    private String dateOfBirth;
    private String nationality;

    public OfflineUserDetails() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The setter names follow the interface, not the field names. For example, pincode is written
     * by B8 and read by Zb.
     */
    @Override
    public void B8(String pincode) {
        this.pincode = pincode;
    }

    @Override
    public void C(String state) {
        this.state = state;
    }

    @Override
    public void C1(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String F5() {
        return gender;
    }

    @Override
    public void G1(String country) {
        this.country = country;
    }

    @Override
    public void Hb(String gender) {
        this.gender = gender;
    }

    @Override
    public String L7() {
        return dateOfBirth;
    }

    @Override
    public String Q() {
        return state;
    }

    @Override
    public void Q7(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public String Rb() {
        return country;
    }

    @Override
    public String V0() {
        return firstName;
    }

    @Override
    public String Zb() {
        return pincode;
    }

    /**
     * The phone number is written by c and read by d. These short names also appear in other
     * entities with unrelated meanings.
     */
    @Override
    public void c(String phone) {
        this.phone = phone;
    }

    @Override
    public String d() {
        return phone;
    }

    @Override
    public String d3() {
        return nationality;
    }

    @Override
    public String h6() {
        return address;
    }

    @Override
    public String i() {
        return city;
    }

    @Override
    public String k() {
        return lastName;
    }

    @Override
    public void l7(String address) {
        this.address = address;
    }

    @Override
    public void m1(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String p() {
        return email;
    }

    @Override
    public void t9(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public void w(String city) {
        this.city = city;
    }

    @Override
    public void z5(String email) {
        this.email = email;
    }
}
