/*
 * Declares String accessors only, none with a matching getter and setter, so values set here, such
 * as zip code, body or message, cannot be read back through this interface, and id, host and path
 * have no setter.
 */
package io.realm;

public interface LoginResponseInterface {
  void setZipCode(String zipCode);

  void setBody(String body);

  void setWidth(String width);

  void setQualifier(String qualifier);

  void setGroupName(String groupName);

  void setLocation(String location);

  void setHint(String hint);

  void setCode(String code);

  void setCategory(String category);

  String getRoute();

  void setTitleLine(String titleLine);

  String getId();

  String getDomain();

  void setMessage(String message);

  String getDisplayName();

  String getVersionCode();

  String getHost();

  String getPath();

  String getZone();

  String getKey();

  String getQuery();

  String getLabelName();

  void setContact(String contact);

  String getFormat();
}
