/*
 * Declares accessors for a record with a title, a count, a string i_id, a RealmList of
 * OfflineClassInfo under subjects and a RealmList of LessonPlan under items. Only i_id uses the
 * realmGet$/realmSet$ names.
 */
package io.realm;

import app.model.LessonPlan;
import app.model.OfflineClassInfo;

public interface SubjectInterface {
    String getTitle();

    RealmList<OfflineClassInfo> getSubjects();

    void setItems(RealmList<LessonPlan> paramRealmList);

    int getCount();

    void setCount(int paramInt);

    RealmList<LessonPlan> getItems();

    String realmGet$i_id();

    void realmSet$i_id(String paramString);

    void setSubjects(RealmList<OfflineClassInfo> paramRealmList);

    void setTitle(String paramString);
}
