package io.realm;

/**
 * Field accessors of Subject, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface CountryObjRealmInterface {
    void setMobileCode(String mobileCode);
    void setShortcode(String shortcode);
    void setId(String id);
    String getId();
    String getShortcode();
    void setName(String name);
    String getName();
    String getMobileCode();
}
