/*
 * Pairs a getter and a setter for nine fields of a stored classroom. Three of them are typed
 * RealmLists that link to other stored objects: two hold SubjectResponse and one holds
 * OfflineClassTeachers.
 */
package io.realm;

import app.model.OfflineClassTeachers;
import app.model.SubjectResponse;

public interface OfflineClassroomResponseRealmProxyInterface {
    int realmGet$standardId();

    String realmGet$rollNo();

    RealmList<SubjectResponse> realmGet$subjects();

    RealmList<OfflineClassTeachers> realmGet$classTeachers();

    boolean realmGet$isClassRoomSetup();

    String realmGet$rights();

    void realmSet$standardId(int value);

    /**
     * A second list with the same element type as subjects, with accessors of its own.
     */
    RealmList<SubjectResponse> realmGet$subjects2();

    String realmGet$className();

    void realmSet$isClassRoomSetup(boolean value);

    void realmSet$className(String value);

    void realmSet$subjects2(RealmList<SubjectResponse> value);

    void realmSet$rights(String value);

    int realmGet$class_id();

    void realmSet$class_id(int value);

    void realmSet$classTeachers(RealmList<OfflineClassTeachers> value);

    void realmSet$subjects(RealmList<SubjectResponse> value);

    void realmSet$rollNo(String value);
}
