package io.realm;

/**
 * Accessors of the four CountryObj string fields. Every value may be null.
 */
public interface n_2 {
    // Sets mobile_code
    void I9(String mobileCode);

    // Sets shortcode
    void S2(String shortcode);

    // Sets id
    void Xa(String id);

    // Returns id
    public String a();

    // Returns shortcode
    public String ba();

    // Sets name
    void c(String name);

    // Returns name
    public String d();

    // Returns mobile_code
    public String w9();
}
