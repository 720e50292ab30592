/*
 * Holds a user's first and last name, email, phone, address and city, each set and read one field
 * at a time.
 */
package com.lorriro.classroom.model;

public class ProfileDetails {
    /**
     * Each field starts as an empty string, so the getters return non-null text until a setter
     * stores null.
     */
    String firstName = "", lastName = "", email = "", phone = "", address = "", city = "";

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
