package app.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.e0;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity linking a user to a class. Public getters go through the io.realm interface
 * accessors so a managed proxy can supply stored values.
 */
public class OfflineUserInfo extends RealmObject implements e0 {
    @RealmField("id")
    private int classId;
    @RealmField("department_name")
    private String userId;
    @RealmField("materials")
    private String name;
    @RealmField("new_materials")
    private String title;

    /**
     * Needed on every Realm model. Only generated proxy subclasses take this branch.
     */
    public OfflineUserInfo() {
        // Managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads via a() rather than the field, because on a managed proxy the field itself stays at 0.
     */
    public int getClassId() {
        return a();
    }

    public String getUserId() {
        return d();
    }

    public String getTitle() {
        return g2();
    }

    public String getName() {
        return b4();
    }

    // The department names the dashboard uses for the same columns.
    public int getDepartmentId() {
        return a();
    }

    public String getDepartmentName() {
        return d();
    }

    @Override
    public void H1(String title) {
        this.title = title;
    }

    @Override
    public void K2(String name) {
        this.name = name;
    }

    @Override
    public int a() {
        return classId;
    }

    @Override
    public String b4() {
        return name;
    }

    @Override
    public void c(String userId) {
        this.userId = userId;
    }

    @Override
    public String d() {
        return userId;
    }

    @Override
    public void e(int classId) {
        this.classId = classId;
    }

    @Override
    public String g2() {
        return title;
    }
}
