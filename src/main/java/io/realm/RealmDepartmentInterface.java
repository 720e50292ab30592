/*
 * Declares int and String accessors that are each one-way, except department_id; year_id is only
 * read, through realmGet$year_id.
 */
package io.realm;

public interface RealmDepartmentInterface {
  String getMotto();

  int getWeight();

  void setIntervalMinutes(int intervalMinutes);

  int getIdNumber();

  void setGrade2(String grade2);

  void setSubject(String subject);

  String getHome();

  /**
   * Pairs with realmGet$department_id below, the one property here with both a getter and a
   * setter.
   */
  void realmSet$department_id(String departmentId);

  void setZoneCode(int zoneCode);

  void setAbbreviation(String abbreviation);

  String getRoom();

  void setDescriptor(String descriptor);

  void setBadge(String badge);

  void setOffice(String office);

  String getEnrollment();

  void setNumberOfStaff(int numberOfStaff);

  void setCourse(String course);

  String getQuarter();

  void setSection(String section);

  String getYearName();

  String getAddressText();

  String getAlias2();

  String realmGet$department_id();

  int realmGet$year_id();
}
