/*
 * Declares getter and setter pairs for a class-name field and a class_id field.
 */
package io.realm;

public interface AnnounceClassResponseObjInterface {
    String getClassName();

    void setClassName(String className);

    String realmGet$class_id();

    void realmSet$class_id(String class_id);
}
