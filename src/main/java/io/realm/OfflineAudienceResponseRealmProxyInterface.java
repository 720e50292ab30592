/*
 * Declares 21 fields, each with a realmGet$ reader and a realmSet$ writer, for a record that links
 * to lists of subjects and classrooms; a concrete implementer must supply all 42 methods. The
 * explicit public on each method is already the default for interface members and changes nothing.
 */
package io.realm;

import app.model.OfflineClassroomResponse;
import app.model.SubjectResponse;

/**
 * Accessors for a model with string and int fields and two lists, one of SubjectResponse and one
 * of OfflineClassroomResponse.
 */
public interface OfflineAudienceResponseRealmProxyInterface {
    public void realmSet$parent1Number(java.lang.String value);
    public java.lang.String realmGet$parent1Number();
    public void realmSet$parent1InstituteUserId(java.lang.String value);
    public void realmSet$roleId(int value);
    /**
     * Both list accessors are typed by element class, so the compiler rejects a list of any other
     * model type for subjects or classrooms.
     */
    public RealmList<SubjectResponse> realmGet$subjects();
    public java.lang.String realmGet$email();
    public void realmSet$email(java.lang.String value);
    /**
     * obtainMarks is held as a String, so marks are text at this layer and any arithmetic needs an
     * explicit conversion.
     */
    public java.lang.String realmGet$obtainMarks();
    public void realmSet$cityName(java.lang.String value);
    public int realmGet$id();
    public int realmGet$status();
    public java.lang.String realmGet$roleName();
    public void realmSet$name(java.lang.String value);
    public void realmSet$parent2Number(java.lang.String value);
    public java.lang.String realmGet$name();
    public void realmSet$roleName(java.lang.String value);
    public java.lang.String realmGet$parent2Id();
    public void realmSet$id(int value);
    public java.lang.String realmGet$cityName();
    public void realmSet$parent1Id(java.lang.String value);
    public void realmSet$status(int value);
    public void realmSet$parent2Id(java.lang.String value);
    public java.lang.String realmGet$parent2InstituteUserId();
    public void realmSet$profilePic(java.lang.String value);
    public java.lang.String realmGet$profilePic();
    public java.lang.String realmGet$parent1Id();
    /**
     * instituteUserId is an int while parent1InstituteUserId and parent2InstituteUserId are
     * Strings, so values move between them only through an explicit conversion, and the int
     * readers can never return null.
     */
    public int realmGet$instituteUserId();
    public int realmGet$roleId();
    public void realmSet$classrooms(RealmList<OfflineClassroomResponse> value);
    public java.lang.String realmGet$parent2Number();
    public void realmSet$roleNo(java.lang.String value);
    public java.lang.String realmGet$roleNo();
    public java.lang.String realmGet$parent1InstituteUserId();
    public void realmSet$mobile(java.lang.String value);
    public int realmGet$subroleId();
    public java.lang.String realmGet$mobile();
    public RealmList<OfflineClassroomResponse> realmGet$classrooms();
    public void realmSet$instituteUserId(int value);
    public void realmSet$obtainMarks(java.lang.String value);
    public void realmSet$subroleId(int value);
    public void realmSet$subjects(RealmList<SubjectResponse> value);
    public void realmSet$parent2InstituteUserId(java.lang.String value);
  }
