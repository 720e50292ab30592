/*
 * Declares int, long and String accessors where no property has both a getter and a setter, so
 * values set here, such as note or caption, cannot be read back through this interface.
 */
package io.realm;

public interface ChatMessageRealmInterface {
  int getQuota();

  int getCode();

  int getLevel();

  String getDetail();

  void setNumberOfItems(int numberOfItems);

  void setNote(String note);

  void setCaption(String caption);

  String getVersionName();

  void setSize(long size);

  void setAccount(String account);

  String getText();

  String getYield();

  void setVersionLabel(String versionLabel);

  void setHeading(String heading);

  void setHost(String host);

  int getUpdateCount();

  String getAnchor();

  long getCreatedAt();

  void setNodeCount(int nodeCount);

  void setVariant(String variant);

  void setRating(int rating);

  String getYearLabel();

  void setExtra(String extra);

  String getJobId();

  String getRegionName();
}
