package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r1;

/**
 * Realm model for one standard with its id, name and classrooms text.
 */
public class StandardResponse extends RealmObject implements r1 {
    private String classrooms;
    private int standardId;
    private String standardName;

    /**
     * The y6 call on a managed proxy happens in the constructor; unmanaged instances start with
     * standardId 0 and null strings.
     */
    public StandardResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStandardId() {
        return E();
    }

    public String getStandardName() {
        return p3();
    }

    /**
     * Reads through the accessor methods rather than the fields so a managed proxy prints its
     * stored values.
     */
    @Override
    public String toString() {
        return "OfflineStandardResponse{" +
                "standard_id=" + E() +
                ", standard_name='" + p3() + '\'' +
                ", classrooms='" + r() + '\'' +
                '}';
    }

    @Override
    public int E() {
        return standardId;
    }

    @Override
    public void V5(String standardName) {
        this.standardName = standardName;
    }

    @Override
    public void c0(int standardId) {
        this.standardId = standardId;
    }

    @Override
    public String p3() {
        return standardName;
    }

    @Override
    public String r() {
        return classrooms;
    }

    /**
     * Sets classrooms, the value r() returns.
     */
    @Override
    public void s0(String classrooms) {
        this.classrooms = classrooms;
    }

}
