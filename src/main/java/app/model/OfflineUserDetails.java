/*
 * Stores a user's name, contact, address and personal details as a Realm object, all twelve values
 * as Strings. Each realmSet$ assigns one field and each realmGet$ returns it. On a managed object,
 * Realm's generated proxy overrides both so they write and read the stored row instead.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineUserDetailsRealmProxyInterface;

/**
 * Realm entity holding a user's personal details. It has no public getters, so every read and
 * write must use the interface accessors from OfflineUserDetailsRealmProxyInterface, whose names must match the generated proxy.
 */
public class OfflineUserDetails extends RealmObject implements OfflineUserDetailsRealmProxyInterface {
    /**
     * Every field, including dateOfBirth and pincode, is a String with no format check, so a value
     * is stored exactly as given and may be null.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address;
    private String city;
    private String state;
    private String pincode;
    private String country;
    private String gender;
    /**
     * dateOfBirth is text, so sorting or comparing by it follows character order, not calendar
     * order, unless every value uses one fixed layout.
     */
    private String dateOfBirth;
    private String nationality;

    /**
     * Built with new, the object is unmanaged and all twelve Strings start as null.
     */
    public OfflineUserDetails() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * pincode is written by realmSet$pincode and read by realmGet$pincode.
     */
    @Override
    public void realmSet$pincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * The setters neither trim nor validate, so an empty string and null are kept as distinct
     * values.
     */
    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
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
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$pincode() {
        return pincode;
    }

    /**
     * The phone number is written by realmSet$phone and read by realmGet$phone.
     */
    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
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
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * No field in this class is marked as primary key, so two stored objects may hold the same
     * email.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$dateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }
}
