/*
 * Declares String, int and long accessors where, apart from versionCode, each property is either
 * set or read here but not both, so values set through this interface, such as city, phone or
 * email address, cannot be read back through it.
 */
package io.realm;

public interface RealmRecordInterface {
  void setAddress(String address);

  void setAvatar(String avatar);

  void setAlias(String alias);

  void setHomeUrl(String homeUrl);

  String getNickname();

  void setValue(String value);

  /**
   * Uses the realmGet$ naming and has no setter here, so user_id is read-only through this
   * interface.
   */
  int realmGet$user_id();

  void setRank(int rank);

  String getRole();

  void setFirstName(String firstName);

  String getFax();

  String getVersion();

  String getHeader();

  String getDescription();

  String getTitleText();

  void setCity(String city);

  void setMiddleName(String middleName);

  void setNumber(int number);

  String getAddress2();

  String getToken();

  String getRegion();

  String getArea();

  String getEmail();

  void setLocale(String locale);

  void setLabel(String label);

  String getIdentifier();

  String getPhoto();

  void setKind(String kind);

  int getIndex();

  String getYearText();

  String getXml();

  long getJoinedAt();

  void setGrade(String grade);

  void setYardLabel(String yardLabel);

  void setOrigin(String origin);

  String getBirthday();

  void setGroup(String group);

  void setPhone(String phone);

  /**
   * Returns long and pairs with setVersionCode below, the only property here with both accessors.
   */
  long getVersionCode();

  String getVendor();

  String getYardBase();

  String getOwner();

  void setEmailAddress(String emailAddress);

  void setGender(String gender);

  void setCountry(String country);

  void setLabelText(String labelText);

  void setQuantity(long quantity);

  void setVersionCode(long versionCode);
}
