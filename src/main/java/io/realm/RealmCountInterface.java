/*
 * Declares int and String accessors without any getter and setter pair, so each property is
 * read-only or write-only here; group count, seats, amount, entries, height and sort order are the
 * int ones.
 */
package io.realm;

public interface RealmCountInterface {

  int getGroupCount();

  void setNote2(String note2);

  int getNumberOfSeats();

  void setAlphabet(String alphabet);

  void setCoupon(String coupon);

  int getAmount();

  String getExtraInfo();

  void setVersionTag(String versionTag);

  void setJobTitle(String jobTitle);

  String getQualifierText();

  void setHomeCity(String homeCity);

  void setEntries(int entries);

  String getBrand();

  String getBio();

  String getTag();

  String getSlug();

  void setHeight(int height);

  String getAddressLine();

  void setSortOrder(int sortOrder);

  void setTagLine(String tagLine);
}
