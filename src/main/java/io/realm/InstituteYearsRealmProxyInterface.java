/*
 * Declares paired getters and setters for title, name, subtitle, an int count and a RealmList of
 * OfflineUserInfo items.
 */
package io.realm;

import app.model.OfflineUserInfo;

public interface InstituteYearsRealmProxyInterface {
  String getTitle();

  String getName();

  void setCount(int count);

  int getCount();

  void setItems(RealmList<OfflineUserInfo> items);

  void setSubtitle(String subtitle);

  void setTitle(String title);

  void setName(String name);

  RealmList<OfflineUserInfo> getItems();

  String getSubtitle();
}
