/*
 * Declares int and String accessors with no getter and setter pair, so names set here, such as
 * given name, nickname or postcode, cannot be read back through this interface, while surname,
 * handle and language have no setter.
 */
package io.realm;

public interface RealmPersonInterface {
  int getEmploymentBand();

  void setGivenName(String givenName);

  void setKnownAs(String knownAs);

  void setInitials(String initials);

  String getZipLabel();

  void setNameCount(int nameCount);

  String getJamName();

  void setBirthplace(String birthplace);

  String getSurname();

  String getAgeGroup();

  void setGenderCode(int genderCode);

  void setBadgeNumber(String badgeNumber);

  void setXpLevel(int xpLevel);

  int getSeniority();

  void setAge2(String age2);

  String getHandle();

  int getVersionNumber();

  String getQueueName();

  void setNickName(String nickName);

  void setPostcode(String postcode);

  String getQuotaLimit();

  void setPassport(String passport);

  String getLanguage();

  String getHeight2();
}
