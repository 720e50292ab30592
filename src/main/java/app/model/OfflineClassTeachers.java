package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v0;

/**
 * Realm entity for one class teacher. Unlike most models here, it has public setters, and they
 * also route through the v0 accessors so a managed proxy persists the write.
 */
public class OfflineClassTeachers extends RealmObject implements v0 {


    /**
     * Read by Q3 and written by t2, with its Realm column named classteacher_id, as the toString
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
        return Q3();
    }

    public String getClassteacherName() {
        return Pb();
    }

    public int getInstituteUserId() {
        return j();
    }

    /**
     * Calls t2 instead of assigning the field, because on a managed proxy a direct field write
     * would not be stored.
     */
    public void setClassteacherId(int classteacherId) {
        t2(classteacherId);
    }

    /**
     * The parameter is spelled classTeacherName but is stored through U1 into classteacherName.
     */
    public void setClassteacherName(String classTeacherName) {
        U1(classTeacherName);
    }

    public void setInstituteUserId(int instituteUserId) {
        s(instituteUserId);
    }

    /**
     * Goes through the accessors for the same proxy reason as the getters, so the output matches
     * the database on managed objects.
     */
    @Override
    public String toString() {
        return "OfflineClassTeachers{" +
                "classteacher_id=" + Q3() +
                ", classteacher_name='" + Pb() + '\'' +
                ", institute_user_id=" + j() +
                '}';
    }

    @Override
    public String Pb() {
        return classteacherName;
    }

    @Override
    public int Q3() {
        return classteacherId;
    }

    @Override
    public void U1(String classteacherName) {
        this.classteacherName = classteacherName;
    }

    @Override
    public int j() {
        return instituteUserId;
    }

    @Override
    public void s(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    @Override
    public void t2(int classteacherId) {
        this.classteacherId = classteacherId;
    }
}
