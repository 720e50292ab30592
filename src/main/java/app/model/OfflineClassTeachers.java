package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.OfflineClassTeachersRealmProxyInterface;

/**
 * Realm entity for one class teacher. Unlike most models here, it has public setters, and they
 * also route through the realmSet$ accessors so a managed proxy persists the write.
 */
public class OfflineClassTeachers extends RealmObject implements OfflineClassTeachersRealmProxyInterface {


    /**
     * Read by realmGet$classteacherId and written by realmSet$classteacherId, with its Realm column named classteacher_id, as the toString
     * output shows.
     */
    private int classteacherId;
    private String classteacherName;
    private int instituteUserId;

    public OfflineClassTeachers() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getClassteacherId() {
        return realmGet$classteacherId();
    }

    public String getClassteacherName() {
        return realmGet$classteacherName();
    }

    public int getInstituteUserId() {
        return realmGet$instituteUserId();
    }

    /**
     * Calls realmSet$classteacherId instead of assigning the field, because on a managed proxy a direct field write
     * would not be stored.
     */
    public void setClassteacherId(int classteacherId) {
        realmSet$classteacherId(classteacherId);
    }

    /**
     * The parameter is spelled classTeacherName but is stored through realmSet$classteacherName into classteacherName.
     */
    public void setClassteacherName(String classTeacherName) {
        realmSet$classteacherName(classTeacherName);
    }

    public void setInstituteUserId(int instituteUserId) {
        realmSet$instituteUserId(instituteUserId);
    }

    /**
     * Goes through the accessors for the same proxy reason as the getters, so the output matches
     * the database on managed objects.
     */
    @Override
    public String toString() {
        return "OfflineClassTeachers{" +
                "classteacher_id=" + realmGet$classteacherId() +
                ", classteacher_name='" + realmGet$classteacherName() + '\'' +
                ", institute_user_id=" + realmGet$instituteUserId() +
                '}';
    }

    @Override
    public String realmGet$classteacherName() {
        return classteacherName;
    }

    @Override
    public int realmGet$classteacherId() {
        return classteacherId;
    }

    @Override
    public void realmSet$classteacherName(String classteacherName) {
        this.classteacherName = classteacherName;
    }

    @Override
    public int realmGet$instituteUserId() {
        return instituteUserId;
    }

    @Override
    public void realmSet$instituteUserId(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void realmSet$classteacherId(int classteacherId) {
        this.classteacherId = classteacherId;
    }
}
