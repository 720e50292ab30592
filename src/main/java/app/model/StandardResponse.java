/*
 * Realm model for a standard, holding an int id, a name and a classrooms string. Public getters
 * and toString read through the realmGet$ methods so a managed proxy supplies the stored values.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.StandardResponseRealmProxyInterface;

public class StandardResponse extends RealmObject implements StandardResponseRealmProxyInterface {
    /**
     * No public getter returns classrooms; it is reached only through realmGet$classrooms and
     * toString.
     */
    private String classrooms;
    private int standardId;
    private String standardName;

    /**
     * The realm$injectObjectContext call on a managed proxy happens in the constructor; unmanaged instances start with
     * standardId 0 and null strings.
     */
    public StandardResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStandardId() {
        return realmGet$standardId();
    }

    public String getStandardName() {
        return realmGet$standardName();
    }

    /**
     * For standardId 5, standardName "X" and classrooms null, this yields
     * OfflineStandardResponse{standard_id=5, standard_name='X', classrooms='null'}; a null string
     * prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "OfflineStandardResponse{" +
                "standard_id=" + realmGet$standardId() +
                ", standard_name='" + realmGet$standardName() + '\'' +
                ", classrooms='" + realmGet$classrooms() + '\'' +
                '}';
    }

    @Override
    public int realmGet$standardId() {
        return standardId;
    }

    @Override
    public void realmSet$standardName(String standardName) {
        this.standardName = standardName;
    }

    @Override
    public void realmSet$standardId(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public String realmGet$standardName() {
        return standardName;
    }

    @Override
    public String realmGet$classrooms() {
        return classrooms;
    }

    /**
     * Sets classrooms, the value realmGet$classrooms() returns.
     */
    @Override
    public void realmSet$classrooms(String classrooms) {
        this.classrooms = classrooms;
    }

}
